// Stand-in for the AppLovin SDK's AppLovinPrivacySettings: no SDK runs here, so the flags go nowhere.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setIsAgeRestrictedUser(boolean value, Context context) {
    }

    public static void setDoNotSell(boolean value, Context context) {
    }

    public static void setHasUserConsent(boolean value, Context context) {
    }
}
