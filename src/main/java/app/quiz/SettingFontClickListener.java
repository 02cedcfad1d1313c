/*
 * Handles clicks on the settings screen, with the action chosen by the option index fixed at
 * construction. Text-size options write the size to Setting's selection, the static
 * MyAudio.textSize and the "TextSize" preference. Font options write Setting's font choice, the
 * "FontType" preference, the static MyAudio typeface and string prefix, and relabel
 * phoneChangeText. Options 0, 3 and 4 open download activities, and option 5 shows a confirmation
 * dialog. The MyAudio statics act as shared state; the dialog in option 5 itself reads textSize,
 * fontPrefix and fontTypeface.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.welvodor.epstopiklistening.Download_Unzip;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.One_Download_PAD;
import com.welvodor.epstopiklistening.One_Download_Unzip;
import com.welvodor.epstopiklistening.Setting;
import com.welvodor.epstopiklistening.R;

public final class SettingFontClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 10 have their own branches. Any other value reaches the default branch, which
     * applies text size 22.
     */
    public SettingFontClickListener(Setting setting,int index){
        option= index; mySetting = setting;
    }
    public final int   option;
    public final Setting mySetting;
    @Override
    public final void onClick(View view) {
        switch(option){
            case 0:
                Typeface myTypeface = Setting.typeface;
                Intent downloadIntent = new Intent();
                // Unlike options 3 and 4, this launch passes no "DownMethod" extra.
                downloadIntent.setClass(mySetting, Download_Unzip.class);
                mySetting.startActivity(downloadIntent);
                return;
            case 1:
                // The size is applied in three places: the screen's selection, the static read by
                // later dialogs, and the preference, which is stored as a string ("20", not 20).
                mySetting.setTextSizeChoice(20);
                MyAudio.textSize = 20;
                //share pref for key , value
                mySetting.prefs.putString(mySetting.getApplicationContext(),"TextSize","20");
                // Every size and font branch ends by writing "RF_STATE" = "YES". The branches that
                // only open a screen or dialog (0, 3, 4, 5) never write it.
                mySetting.prefs.putString(view.getContext(),"RF_STATE","YES");
                return;
            case 2:
                mySetting.setTextSizeChoice(18);
                MyAudio.textSize = 18;
                mySetting.prefs.putString(mySetting.getApplicationContext(),"TextSize","18");
                mySetting.prefs.putString(view.getContext(),"RF_STATE","YES");
                return;
            case 3:
                myTypeface = Setting.typeface;
                Intent padIntent = new Intent();
                padIntent.putExtra("DownMethod", "3");
                padIntent.setClass(mySetting, One_Download_PAD.class);
                mySetting.startActivity(padIntent);
                return;
            case 4:
                myTypeface = Setting.typeface;
                Intent unzipIntent = new Intent();
                unzipIntent.putExtra("DownMethod", "1");
                unzipIntent.setClass(mySetting, One_Download_Unzip.class);
                mySetting.startActivity(unzipIntent);
                return;
            case 5:
                myTypeface = Setting.typeface;
                // One listener instance, built with index 2, serves both the Yes and No buttons.
                ConfirmClickListener confirmListener = new ConfirmClickListener(mySetting, 2);
                // The message given to the builder is replaced below once the dialog's views
                // exist.
                AlertDialog dialog = new AlertDialog.Builder(mySetting)
                        .setTitle("Info!")
                        .setIcon(2131231168)
                        .setMessage("Hello world")
                        .setPositiveButton("Yes", confirmListener)
                        .setNegativeButton("No", confirmListener)
                        .show();
                // The message TextView can only be found after show() has built the dialog
                // content, which is why show() is called in the builder chain first.
                TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
                // The resource name is the current prefix plus "before_ph_change", for example
                // "uni_before_ph_change" or "zaw_before_ph_change". If no such string exists,
                // getIdentifier returns 0 and getString throws Resources.NotFoundException.
                messageText.setText(mySetting.getResources().getString(mySetting.getResources().getIdentifier(MyAudio.fontPrefix.concat("before_ph_change"), "string", mySetting.getPackageName())));
                messageText.setTextSize(MyAudio.textSize);
                // fontTypeface is null after the automatic font options, which leaves the default
                // typeface.
                messageText.setTypeface(MyAudio.fontTypeface);
                // Dismissing the dialog with back or an outside touch goes to this cancel
                // listener, which is also built with index 2.
                dialog.setOnCancelListener(new ActivityCancelListener(mySetting, 2));
                dialog.show();
                return;
            case 6:
                //Non-Manual Unicode
                mySetting.setFontChoice(1);
                //share pref for key , value
                mySetting.prefs.putString(mySetting.getApplicationContext(),"FontType","UnicodeAuto");
                // The automatic variants clear the custom typeface, so text uses the system font.
                // The manual variants load a bundled asset instead.
                MyAudio.fontTypeface= null;
                // The prefix chooses between the "uni_" and "zaw_" families of string resources,
                // as used in option 5.
                MyAudio.fontPrefix = "uni_";
                // The label comes from a fixed resource per encoding, not from the prefix lookup.
                mySetting.phoneChangeText.setText(mySetting.getResources().getString(R.string.phone_change_uni));
                mySetting.phoneChangeText.setTypeface(MyAudio.fontTypeface);
                mySetting.prefs.putString(view.getContext(),"RF_STATE","YES");
                return;
            case 7:
                //Manual Unicode
                mySetting.setFontChoice(2);
                //share pref for key , value
                mySetting.prefs.putString(mySetting.getApplicationContext(),"FontType","UnicodeManual");
                // A new Typeface is created from the asset on every click of this option.
                MyAudio.fontTypeface= Typeface.createFromAsset(mySetting.getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
                MyAudio.fontPrefix = "uni_";
                mySetting.phoneChangeText.setText(mySetting.getResources().getString(R.string.phone_change_uni));
                mySetting.phoneChangeText.setTypeface(MyAudio.fontTypeface);
                mySetting.prefs.putString(view.getContext(),"RF_STATE","YES");
                return;
            case 8:
                //Non-Manual Zawgyi
                mySetting.setFontChoice(3);
                //share pref for key , value
                mySetting.prefs.putString(mySetting.getApplicationContext(),"FontType","ZawgyiAuto");
                MyAudio.fontTypeface= null;
                // The Zawgyi options use "zaw_" where the Unicode ones use "uni_"; the rest of the
                // steps are the same.
                MyAudio.fontPrefix = "zaw_";
                mySetting.phoneChangeText.setText(mySetting.getResources().getString(R.string.phone_change_zaw));
                mySetting.phoneChangeText.setTypeface(MyAudio.fontTypeface);
                mySetting.prefs.putString(view.getContext(),"RF_STATE","YES");

                return;
            case 9:
                // Manual Zawgyi
                mySetting.setFontChoice(4);
                //share pref for key , value
                mySetting.prefs.putString(mySetting.getApplicationContext(),"FontType","ZawgyiManual");
                // This loads the bundled Zawgyi font file, the counterpart of the Unicode asset in
                // option 7.
                MyAudio.fontTypeface= Typeface.createFromAsset(mySetting.getAssets(), "ZAWGYI-ONE-20051130.TTF");
                MyAudio.fontPrefix = "zaw_";
                mySetting.phoneChangeText.setText(mySetting.getResources().getString(R.string.phone_change_zaw));
                mySetting.phoneChangeText.setTypeface(MyAudio.fontTypeface);
                mySetting.prefs.putString(view.getContext(),"RF_STATE","YES");
                return;
            case 10:
                // Option 10 gives the largest size. Any unmatched index gets 22 in the default
                // branch below.
                mySetting.setTextSizeChoice(24);
                MyAudio.textSize = 24;
                //share pref for key , value
                mySetting.prefs.putString(mySetting.getApplicationContext(),"TextSize","24");
                mySetting.prefs.putString(view.getContext(),"RF_STATE","YES");
                return;
            default: //22
                mySetting.setTextSizeChoice(22);
                MyAudio.textSize = 22;
                //share pref for key , value
                mySetting.prefs.putString(mySetting.getApplicationContext(),"TextSize","22");
                mySetting.prefs.putString(view.getContext(),"RF_STATE","YES");
                return;
        }

        }
}
