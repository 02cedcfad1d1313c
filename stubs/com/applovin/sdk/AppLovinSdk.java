// Stand-in for the AppLovin SDK's AppLovinSdk (ads are not rebuilt): only its initialization callback type.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
