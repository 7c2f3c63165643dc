// Stand-in for the AppsFlyer SDK's conversion listener (install attribution, an ad-attribution
// service). The served SDK versions need classes that no registry serves, so they cannot start here.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
