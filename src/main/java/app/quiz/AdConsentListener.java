/*
 * Applies fixed AppLovin privacy flags once the AppLovin SDK reports that it has finished
 * initializing, using the application object passed in at construction as the context. Age
 * restriction is always cleared and do-not-sell is always set. User consent is set to false only
 * when the consent dialog state is APPLIES, and to true for DOES_NOT_APPLY or any other state.
 */
package app.quiz;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.welvodor.epstopiklistening.MyAudio;

public final class AdConsentListener implements AppLovinSdk.SdkInitializationListener {

    public final MyAudio application;

    public AdConsentListener(MyAudio app) {
        this.application = app;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

        // AppLovin SDK is initialized, apply privacy settings
        Context context = this.application;

        // These two flags are set before the consent branch and do not depend on the
        // configuration.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context.getApplicationContext());
        AppLovinPrivacySettings.setDoNotSell(true, context.getApplicationContext());

        if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
            // Consent dialog applies: no user consent recorded
            AppLovinPrivacySettings.setHasUserConsent(false, context.getApplicationContext());
        } else if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY) {
            // Consent dialog does not apply
            AppLovinPrivacySettings.setHasUserConsent(true, context.getApplicationContext());
        } else {
            // Consent dialog state is unknown
            AppLovinPrivacySettings.setHasUserConsent(true, context.getApplicationContext());
        }
    }
}
