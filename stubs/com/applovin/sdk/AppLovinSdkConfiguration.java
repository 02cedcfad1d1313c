// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: the consent state the SDK reports.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }

    ConsentDialogState getConsentDialogState();
}
