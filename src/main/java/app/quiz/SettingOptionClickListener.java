/*
 * Handles the remaining settings clicks, again choosing the action by an index fixed at
 * construction. Speed options store Setting's speed choice and the "Speed" preference. The
 * checkbox options copy their checked state into the "SPELL" and "KR_FONT" preferences, and the
 * Korean option also sets or clears MyAudio.koreanTypeface. The other options close the screen,
 * open store pages, or launch text-to-speech check and settings intents.
 */
package app.quiz;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.Setting;
import com.welvodor.epstopiklistening.R;

public final class SettingOptionClickListener implements View.OnClickListener {

    /**
     * Indexes 0 to 9 have their own branches. Any other value falls to the default branch, which
     * stores speed 3.
     */
    public SettingOptionClickListener(Setting setting, int index){
        option= index; mySetting = setting;
    }
    public final int   option;
    public final Setting mySetting;

    @Override
    public final void onClick(View view) {
        switch(option){
            case 0:
                // Speed values map option 8 to 1, 9 to 2, the default to 3 and 0 to 4, each stored
                // as a string.
                mySetting.setSpeedChoice(4);
                mySetting.prefs.putString(view.getContext(),"Speed","4");
                mySetting.getResources().getString(R.string.tts_store_url);
                return;
            case 1:
                // The checkbox's current state is read and saved as "ON" or "OFF".
                if(mySetting.spellCheckBox.isChecked()){
                    //checked
                    mySetting.prefs.putString(view.getContext(),"SPELL","ON");
                } else {
                    //unchecked
                    mySetting.prefs.putString(view.getContext(),"SPELL","OFF");
                }
                return;
            case 2:
                if(mySetting.koreanFontCheckBox.isChecked()){
                    //checked
                    mySetting.prefs.putString(view.getContext(),"KR_FONT","ON");
                    try {
                        // If loading the asset throws, the assignment never happens, so
                        // koreanTypeface keeps its previous value while the preference still says
                        // "ON".
                        MyAudio.koreanTypeface = Typeface.createFromAsset(mySetting.getAssets(), "NotoSerifKR-Regular.otf");
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //unchecked
                    mySetting.prefs.putString(view.getContext(),"KR_FONT","OFF");
                    try {
                        MyAudio.koreanTypeface = null;
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                // Within this class, only the Korean font toggle writes "RF_STATE", and it passes
                // the activity itself as the context.
                mySetting.prefs.putString(mySetting,"RF_STATE","YES");
                return;
            case 3:
                // Click to EXIT
                mySetting.finish();
                return;
            case 4:
                //Open this app's store page
                mySetting.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mySetting.getPackageName())));
                return;
            case 5:
                //TTS Download or Manage Settings
                Intent ttsCheckIntent = new Intent();
                ttsCheckIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                // Request code 0 sends the check result back to Setting's onActivityResult.
                mySetting.startActivityForResult(ttsCheckIntent, 0);
                return;
            case 6:
                //Open tts settings
                Intent intentTtsSettings = new Intent();
                intentTtsSettings.setAction("com.android.settings.TTS_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK starts the system text-to-speech settings in its own
                // task.
                intentTtsSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mySetting.startActivity(intentTtsSettings);
                return;
            case 7:
                //Link to download GooGle Tts
                mySetting.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse ("https://play.google.com/store/apps/details?id=com.google.android.tts")));
                return;

            case 8:
                mySetting.setSpeedChoice(1);
                mySetting.prefs.putString(view.getContext(),"Speed","1");
                mySetting.getResources().getString(R.string.tts_store_url);
                return;
            case 9:
                mySetting.setSpeedChoice(2);
                mySetting.prefs.putString(view.getContext(),"Speed","2");
                mySetting.getResources().getString(R.string.tts_store_url);
                return;
            default:
                mySetting.setSpeedChoice(3);
                mySetting.prefs.putString(view.getContext(),"Speed","3");
                mySetting.getResources().getString(R.string.tts_store_url);
                return;
        }
    }
}
