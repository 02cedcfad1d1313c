/*
 * Handles the registration screen's buttons. Action 0 closes the screen, and any other action
 * checks the typed code. The code is AES-decrypted with a fixed key, and a result beginning with
 * "CODE" is cut to its second '|'-separated field. A code that starts with "5" must equal "5" +
 * android_id + a string resource. On a match, the encrypted name and code are stored and audio is
 * enabled. Separately, input whose device-bound encryption equals a fixed token grants full
 * access. Success dialogs close the activity through FinishAfterDialogListener.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.EnterRegCode;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;

public final class RegCodeSubmitListener implements View.OnClickListener {
	public final int action;
	public final EnterRegCode activity;

	public RegCodeSubmitListener(EnterRegCode activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				this.activity.finish();
				return;
			default:
				EnterRegCode enterRegCode = this.activity;
				EditText editText = (EditText) enterRegCode.findViewById(R.id.regCodeField);
				String regSuffix = enterRegCode.getApplicationContext().getString(R.string.androidIDReg);
				// The typed text is stored in the static EnterRegCode.regCode before it is
				// checked.
				EnterRegCode.regCode = editText.getText().toString();
				String mode = "offline";
				String code = "";
				// If decryption fails, the exception is swallowed and code stays "". An empty code
				// can never equal the null expectedCode.
				try {
					code = CryptoUtil.decryptAes(EnterRegCode.regCode, new String(new char[]{'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'}));
					// Example: "CODE|5abc" becomes "5abc". Text with no '|' makes the index throw,
					// and that exception is caught, so code keeps the full decrypted text.
					if (code.startsWith("CODE")) {
						code = code.split("\\|")[1];
					}
				} catch (Exception ignored) {
				}
				if (TextUtils.equals(mode, "offline")) {
					String expectedCode = null;
					String regName = null;
					// Only a code beginning with "5" gets an expected value. Any other code leaves
					// expectedCode null, so the first comparison fails.
					if (code.startsWith("5", 0)) {
						try {
							expectedCode = "5" + Settings.Secure.getString(enterRegCode.getContentResolver(), "android_id") + regSuffix;
							regName = "AndroidID";
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					SharedPreferences sharedPreferences = enterRegCode.getSharedPreferences("EnterRegCode", 0);
					// The raw typed code, not the decrypted one, is encrypted with the android_id
					// cipher for the comparison in the second branch.
					String encryptedInput = CryptoUtil.encryptWithAndroidId(enterRegCode, EnterRegCode.regCode);
					// On a match, the name and code are stored in encrypted form and committed
					// synchronously, and then the static audio flag is set.
					if (TextUtils.equals(code, expectedCode)) {
						String encryptedName = CryptoUtil.encryptWithAndroidId(enterRegCode.getBaseContext(), regName);
						SharedPreferences.Editor edit = sharedPreferences.edit();
						edit.putString("USED_REG_NAME", encryptedName);
						edit.putString("USED_REG_ID", CryptoUtil.encryptWithAndroidId(enterRegCode.getBaseContext(), code));
						edit.commit();
						MyAudio.audioEnabled = true;
						try {
							// The builder's message is replaced after show(), because the message
							// view is only found once the dialog exists. The replacement is looked
							// up by name as MyAudio.fontPrefix + "rMessage_2". If that name is
							// missing, getIdentifier returns 0 and getString throws, which lands
							// in the catch.
							AlertDialog show = new AlertDialog.Builder(view.getContext()).setTitle("Info!").setIcon(R.drawable.star_icon).setMessage("Hello world").setNegativeButton("OK", new FinishAfterDialogListener(this, 0)).show();
							TextView textView = (TextView) show.findViewById(android.R.id.message);
							textView.setText(enterRegCode.getResources().getString(enterRegCode.getResources().getIdentifier(MyAudio.fontPrefix.concat("rMessage_2"), "string", enterRegCode.getPackageName())));
							textView.setTextSize(15.0f);
							textView.setTypeface(EnterRegCode.typeface);
							show.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (TextUtils.equals(encryptedInput, "qbMOSM71P76e8Jo0CR3IPJGgA1iconKt")) {
						SharedPreferences.Editor edit2 = sharedPreferences.edit();
						edit2.putString("FULL_VERSION_ACCESS", "GRANT");
						edit2.commit();
						try {
							AlertDialog show2 = new AlertDialog.Builder(view.getContext()).setTitle("Info!").setIcon(R.drawable.star_icon).setMessage("Hello world").setNegativeButton("OK", new FinishAfterDialogListener(this, 1)).show();
							TextView textView2 = (TextView) show2.findViewById(android.R.id.message);
							textView2.setText("Now, the rest of the chapters are available for your review. Please, close and re-open the app.");
							textView2.setTextSize(16.0f);
							textView2.setTypeface(EnterRegCode.typeface);
							show2.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// Duration 1 is Toast.LENGTH_LONG.
						Toast.makeText(enterRegCode.getApplicationContext(), "You enter invalid code!", 1).show();
					}
				}
				if (TextUtils.equals(mode, "online")) {
					new MultiStepTask(enterRegCode, 1).execute(new String[0]);
				}
				if (TextUtils.equals(mode, "online_error") || TextUtils.equals(mode, "offline_error")) {
					Toast.makeText(enterRegCode.getApplicationContext(), "You enter invalid code!", 1).show();
					return;
				}
				return;
		}
	}
}
