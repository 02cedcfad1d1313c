/*
 * Handles a dialog button press in one of three ways, chosen by the mode given at construction,
 * and casts the stored context to the activity that mode expects. Mode 0 opens PhoneChangeScreen
 * when the negative button is pressed. Mode 1 passes the press to
 * One_Download_PAD.handleExitChoice. Any other mode treats the context as Setting: on the positive
 * button it swaps the action button for the loading bar, then either starts a TaskRunnable thread
 * or shows a network toast.
 */
package app.quiz;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.One_Download_PAD;
import com.welvodor.epstopiklistening.PhoneChangeScreen;
import com.welvodor.epstopiklistening.Setting;

import util.PrefsHelper;

public final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
	public final Context context;
	public final int mode;
	
	public ConfirmClickListener(Context ctx, int id) {
		mode = id;
		context = ctx;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Context c = context;
		switch (mode) {
		case 0: {
			ProgressDialog pd = InformationForm.progressDialog;
			// -2 is DialogInterface.BUTTON_NEGATIVE, the only button UnlockTask2 attaches this
			// listener to in mode 0.
			if(which == -2) {
			    Intent intent = new Intent();
			    intent.setClass(c, PhoneChangeScreen.class);
				c.startActivity(intent);
			}
			break;
		}
		case 1:
			One_Download_PAD.handleExitChoice((One_Download_PAD)c, which);
			break;
		default:
			Setting setting = (Setting)c;
		    if (which != DialogInterface.BUTTON_POSITIVE) {
				Typeface typeface = Setting.typeface;
		    } else {
	                setting.actionButton.setVisibility(View.GONE);
	                setting.loadingBar.setVisibility(View.VISIBLE);
	    			if (PrefsHelper.isOnline(setting)) {
	    				new Thread(new androidx.activity.TaskRunnable(setting, 13)).start();
	    				Toast.makeText(setting.getApplicationContext(), "Start", 0).show();
	    			}else {
	    				Toast.makeText(setting.getApplicationContext(), "Unable to start. Please, check your network connection.", 0).show();
	    			}
		    }
            break;
		}

	}
}
