/*
 * Shows an introduction text. Before that, it decrypts a stored registration name and ID from the
 * "EnterRegCode" preferences and rebuilds an ID from the device value that the stored name
 * selects. The rebuilt ID is a one-digit prefix, then the device value, then the app_timestamp
 * string, and it is compared with the stored ID. Which text appears depends on the "Eng_Or_MM"
 * extra, and it is drawn in a font loaded from assets. The activity also supplies progress and Ok
 * dialogs and handles options-menu items.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.DialogClickListener;
import app.quiz.CryptoUtil;

public class Intro_Activity extends AppCompatActivity {
	public ProgressDialog submittingRegDialog;
	public static Typeface typeface;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		Intent intent = getIntent();
		String Eng_Or_MM = intent.getStringExtra("Eng_Or_MM");
		String androidVersion = getString(R.string.app_timestamp);
		String new_registrationID = null;
		// Both values are stored encrypted and are turned back into plain strings by
		// CryptoUtil.decryptWithAndroidId before they are compared.
		SharedPreferences prefs = getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
		String regname_crypted = prefs.getString("USED_REG_NAME", "");
		String my_regname = CryptoUtil.decryptWithAndroidId(getBaseContext(), regname_crypted);
		String regcode_crypted = prefs.getString("USED_REG_ID", "");
		String my_regid = CryptoUtil.decryptWithAndroidId(getBaseContext(), regcode_crypted);

		// Each source gets its own leading digit. For example, "AndroidID" with an id abc and a
		// timestamp T gives "5abcT". Any exception sets the ID to null, and a name matching no
		// branch also leaves it null.
		if (TextUtils.equals(my_regname, "CardSerialNo")) {
			try {
				TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String CardSerialNo = manager.getSimSerialNumber();
				new_registrationID = "1" + CardSerialNo + androidVersion;
			} catch (Exception e) {
				e.printStackTrace();
				new_registrationID = null;
			}
		} else if (TextUtils.equals(my_regname, "WiFi")) {
			try {
				WifiManager wMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
				new_registrationID = "2" + wMgr.getConnectionInfo().getMacAddress() + androidVersion;
			} catch (Exception e) {
				e.printStackTrace();
				new_registrationID = null;
			}
		} else if (TextUtils.equals(my_regname, "IMEI")) {
			try {
				TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String imeiString = telephonyManager.getDeviceId();
				new_registrationID = "3" + imeiString + androidVersion;
			} catch (Exception e) {
				e.printStackTrace();
				new_registrationID = null;
			}
		} else if (TextUtils.equals(my_regname, "Bluetooth")) {
			try {
				// getDefaultAdapter returns null on devices without Bluetooth; the resulting
				// exception is caught and gives a null ID.
				String bluetoothAddress = BluetoothAdapter.getDefaultAdapter().getAddress();
				new_registrationID = "4" + bluetoothAddress + androidVersion;
			} catch (Exception e) {
				e.printStackTrace();
				new_registrationID = null;
			}
		} else if (TextUtils.equals(my_regname, "AndroidID")) {
			try {
				String ANDROID_ID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
				new_registrationID = "5" + ANDROID_ID + androidVersion;
			} catch (Exception e) {
				e.printStackTrace();
				new_registrationID = null;
			}
		}

		// TextUtils.equals is null-safe and returns true when both sides are null.
		if (TextUtils.equals(new_registrationID, my_regid)) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.height = 0;
		}

		// If the asset fails to load, the static typeface keeps its previous value, which is null
		// on first use in the process; setTypeface(null) then uses the default font.
		try {
			typeface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This setText form takes a second boolean argument, which TextViewEx provides and a plain
		// TextView does not.
		TextViewEx tv = (TextViewEx) findViewById(R.id.tv_content);
		// Only the exact extra "Explanatory Notes" shows paragraph; anything else, including a
		// missing extra, shows ep_paragraph.
		if (TextUtils.equals(Eng_Or_MM, "Explanatory Notes")) {
			tv.setText(getResources().getString(R.string.paragraph), false);
		} else {
			tv.setText(getResources().getString(R.string.ep_paragraph), false);
		}
		tv.setTypeface(typeface);
		tv.setTextSize(18);
	}

	@Override
	public final Dialog onCreateDialog(int id) {
		switch (id) {
			case 1: //progress dialog shown while submitting
				submittingRegDialog = new ProgressDialog(this);
				submittingRegDialog.setTitle("Submitting");
				submittingRegDialog.setMessage("Please wait while submitting...");
				submittingRegDialog.setIndeterminate(true);
				submittingRegDialog.setCancelable(true);
				return submittingRegDialog;
			case 2: //alert with an Ok button
				// Pressing Ok calls DialogClickListener with code 5, where the registration form
				// uses 4.
				return new AlertDialog.Builder(this)
						.setPositiveButton("Ok", new DialogClickListener(this, 5))
						.create();
		}
		return null;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int selectedItemId = item.getItemId();
		// Home is consumed without any action.
		if (selectedItemId == R.id.home) {
			return true;
		} else if (selectedItemId == R.id.about_us) {
			Intent intent = new Intent();
			intent.setClass(this, AboutUs.class);
			startActivity(intent);
			return true;
		} else if (selectedItemId == R.id.settings) {
			Intent intent = new Intent();
			intent.setClass(this, Intro_Activity.class);
			startActivity(intent);
			return true;
		} else if (!item.hasSubMenu()) {
			Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
			return true;
		} else {

			return false;
		}
	}
}
