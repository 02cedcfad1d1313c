/*
 * A registration screen that builds this device's id from the Android ID, shows it, and offers
 * three ways to hand it over. These are an info dialog with Copy and Share, an SMS whose body is
 * the encrypted id, and a MultiStepTask of kind 11. Two SmsResultReceiver instances hear the sent
 * and delivered broadcasts of that SMS, and they live from onCreate until onDestroy.
 * onCreateDialog supplies a progress dialog for id 1 and a plain OK dialog for id 2 whenever one
 * of them is requested.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.CryptoUtil;
import app.quiz.MultiStepTask;
import app.quiz.RegistrationDialogListener;
import app.quiz.SmsResultReceiver;

public class RegistrationForm extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Holds "5" followed by the Android ID, for example "5abc" for an Android ID of abc, or
	 * "Error" when the ID could not be read. The same leading 5 marks the AndroidID mode in
	 * StatusChecker.
	 */
	public String deviceInfo;
	public String encryptedData;
	public ProgressDialog progressDialog;
	public SmsResultReceiver sentReceiver, deliveredReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_form);

		String ANDROID_ID = null;
		// If the lookup throws, ANDROID_ID stays null, and the next line then picks "Error".
		try {
			ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		deviceInfo = ANDROID_ID != null ? "5" + ANDROID_ID : "Error";
		// Computed once per onCreate, and only this value is sent as the SMS body. The plain
		// deviceInfo is what the screen and the info dialog show.
		encryptedData = CryptoUtil.encryptAes(deviceInfo, new String(new char[]{}));
		((TextView) findViewById(R.id.tv_ID)).setText(deviceInfo);

		findViewById(R.id.btn_show_info).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);

		// Kind 0 handles the "sent" result and kind 1 handles the "delivered" result of the same
		// message.
		sentReceiver = new SmsResultReceiver(this, 0);
		deliveredReceiver = new SmsResultReceiver(this, 1);
		// The overload that takes a flag exists from API 33. RECEIVER_NOT_EXPORTED keeps
		// broadcasts from other apps away from these receivers.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"), Context.RECEIVER_NOT_EXPORTED);
			registerReceiver(deliveredReceiver, new IntentFilter("SMS_DELIVERED"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"));
			registerReceiver(deliveredReceiver, new IntentFilter("SMS_DELIVERED"));
		}
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate. A receiver still registered when the activity
		// is destroyed is leaked.
		unregisterReceiver(sentReceiver);
		unregisterReceiver(deliveredReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_show_info) {
			RegistrationDialogListener listener = new RegistrationDialogListener(this, 1);
			new AlertDialog.Builder(this)
					.setTitle("Info!")
					.setMessage(deviceInfo)
					.setPositiveButton("Copy", listener)
					.setNegativeButton("Share", listener)
					.show();
		} else if (id == R.id.submit) {
			// setPackage makes the broadcast explicit to this app, so it still reaches the
			// not-exported receivers. Both pending intents use request code 0 but different
			// actions, so they stay distinct.
			PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent("SMS_SENT").setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
			PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent("SMS_DELIVERED").setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
			// The number comes from the sms_number resource. The outcome arrives asynchronously
			// through the two pending intents rather than as a return value.
			SmsManager.getDefault().sendTextMessage(getString(R.string.sms_number), null, encryptedData, sentPI, deliveredPI);
		} else {
			// The only other view given this listener is btn_register.
			new MultiStepTask(this, 11).execute(new String[0]);
		}
	}

	@Override
	public Dialog onCreateDialog(int id) {
		// Ids come from showDialog requests. Any id other than 1 or 2 yields null, so no dialog
		// appears.
		switch (id) {
			case 1:
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle("Submitting");
				progressDialog.setMessage("Please wait while submitting...");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(true);
				return progressDialog;
			case 2:
				// This dialog has no title or message here; it only carries an Ok button handled
				// by kind 0.
				return new AlertDialog.Builder(this)
						.setPositiveButton("Ok", new RegistrationDialogListener(this, 0))
						.create();
		}
		return null;
	}
}
