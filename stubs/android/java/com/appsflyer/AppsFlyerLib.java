// Stand-in for the AppsFlyer SDK's entry point (install attribution, an ad-attribution service).
// It keeps what init was given and, on start, tells the listener that no attribution data could be
// fetched, as the SDK does when it cannot reach its servers; it sends nothing anywhere.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        if (devKey == null) {
            throw new IllegalStateException("init must be called before start");
        }
        if (listener != null) {
            AppsFlyerConversionListener current = listener;
            new Handler(Looper.getMainLooper()).post(() -> current.onConversionDataFail("attribution service not available"));
        }
    }
}
