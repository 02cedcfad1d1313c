/*
 * Reacts to a dialog being cancelled, for example by the back button, on behalf of one of three
 * activities chosen by the index given at construction. The index fixes both the cast applied to
 * the stored activity and the action taken: 0 finishes a One_Download_Unzip, 1 opens
 * PhoneChangeScreen again, and any other value finishes a Setting.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopiklistening.One_Download_Unzip;
import com.welvodor.epstopiklistening.PhoneChangeScreen;
import com.welvodor.epstopiklistening.Setting;

import java.util.ArrayList;

public final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    public final int index;

    public final AppCompatActivity activity;

    public ActivityCancelListener(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        int action = this.index;
        AppCompatActivity appCompatActivity = this.activity;
        // The stored activity has to be of the type its case casts to; index 0 given a Setting
        // activity throws ClassCastException.
        switch (action) {
            case 0:
                ArrayList arrayList = One_Download_Unzip.items;
                ((One_Download_Unzip) appCompatActivity).finish();
                return;
            case 1:
                int status = PhoneChangeScreen.screenCode;
                PhoneChangeScreen phoneChangeScreen = (PhoneChangeScreen) appCompatActivity;
                phoneChangeScreen.getClass();
                Intent intent = new Intent();
                intent.setClass(phoneChangeScreen, PhoneChangeScreen.class);
                phoneChangeScreen.startActivity(intent);
                return;
            default:
                Typeface typeface = Setting.typeface;
                ((Setting) appCompatActivity).finish();
                return;
        }
    }
}
