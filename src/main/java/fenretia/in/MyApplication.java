/*
 * Runs process-wide setup before any screen is created. It gives the Retrofit client behind
 * ServiceConnectionNewURL its backend URL, then initialises and starts AppsFlyer with a listener
 * that only writes what it receives to the debug log. On API 24 and later it turns default-network
 * changes into ConnectionEvent posts on the default EventBus. Other code reaches the single
 * instance through create, and its lazily built ApiHolder through getRestApi.
 */
package fenretia.in;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

import fenretia.in.network.ConnectionEvent;
import fenretia.in.notification.rest.RestApiFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts AppsFlyer attribution and the connectivity reports when the process starts, and creates
 * the shared REST client lazily.
 */
public class MyApplication extends Application
{
    /**
     * Built on the first getRestApi call and reused afterwards.
     */
    private       ApiHolder   restApi;
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any later ServiceConnectionNewURL.getClient call from activities or
        // fragments already has the backend address.
        fenretia.in.webservice.ServiceConnectionNewURL.setBaseUrl(getString(R.string.backend_url));

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Logs every attribution key with its value, one line each.
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };

        // init registers the key and the listener, and start then begins tracking for this
        // application, so the two calls keep this order.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this);
        AppsFlyerLib.getInstance().start(this);

        // Screens show the connectivity banners on ConnectionEvent: posted on the main thread when
        // the network goes and when it comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // ConnectivityManager calls the callback on its own thread, so each event is handed to
            // the main looper before posting. Below API 24 no callback is registered, and no
            // ConnectionEvent is ever posted.
            Handler main = new Handler(Looper.getMainLooper());
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    main.post(() -> EventBus.getDefault().post(new ConnectionEvent(true)));
                }

                @Override
                public void onLost(Network network) {
                    main.post(() -> EventBus.getDefault().post(new ConnectionEvent(false)));
                }
            });
        }
    }
    public static MyApplication create(Context context)
    {
        // The cast only succeeds when this class is the application declared in the manifest;
        // otherwise it throws ClassCastException.
        return (MyApplication) context.getApplicationContext();
    }

    public ApiHolder getRestApi()
    {
        if (restApi == null)
        {
            restApi = RestApiFactory.create();
        }
        return restApi;
    }

}
