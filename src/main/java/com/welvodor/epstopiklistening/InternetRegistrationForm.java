/*
 * Shows a registration form that collects a name, phone and email and also displays the app
 * version and a device identifier; on submit, it checks the fields and offers a list of ways to
 * send them. onCreate localises every label through string resources named MyAudio.fontPrefix plus
 * a fixed key. It also installs a custom action-bar view and collapses one of two radio groups
 * according to the "SMSorInternet" intent extra. onClick checks name, phone and email in that
 * order, and only when all pass does it open a dialog whose choice goes to ShareInfoListener with
 * the entered values. onCreateDialog supplies a progress dialog for id 1 and an Ok alert for id 2.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import app.quiz.InfoListAdapter;
import app.quiz.DialogClickListener;
import app.quiz.FormButtonListener;
import app.quiz.ShareInfoListener;

public class InternetRegistrationForm extends AppCompatActivity implements View.OnClickListener
{

	public ImageButton submit = null;
	/**
	 * Null when the extra is absent; any value other than "SMS", null included, takes the Internet
	 * layout branch.
	 */
	public String REG_MODE = null; //SMS or Internet, from the intent extra
	public static Typeface typeface;
	public TextView tvName, tvPhone, tvEmail;
	public ProgressDialog submittingRegDialog;
	public String ERROR_MESSAGE = "Error";
	/**
	 * Kept as is if the package lookup fails, so the form then shows "v not available".
	 */
	public String VERSION_NAME = "not available";

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internet_registration_form);

		//Version name shown on the form
		Context context = getApplicationContext();
		PackageManager manager = context.getPackageManager();
		String packageName = context.getPackageName();
		try {
			PackageInfo info = null;
			info = manager.getPackageInfo(packageName, 0);
			VERSION_NAME = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.actionbar_title, null);
		ActionBar.LayoutParams config = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		final TextView actionbar_title = v.findViewById(R.id.tv_title);

		// The resource name is built at runtime, for example prefix plus "register". getIdentifier
		// returns 0 when no such string exists, and getString(0) then throws, so each prefix needs
		// every key used in this file.
		actionbar_title.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("register"), "string", getPackageName())));
		actionbar_title.setTextColor(Color.BLACK);
		actionbar_title.setTypeface(MyAudio.fontTypeface);

		getSupportActionBar().setCustomView(v, config);
		// The default title is turned off so that only the custom view's title is drawn.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		ImageView action_info = v.findViewById(R.id.action_info);
		// The trailing int is passed to FormButtonListener to select its action: 0 here, and 1 and
		// 2 for the radio buttons below.
		action_info.setOnClickListener(new FormButtonListener(this, 0));
		ImageButton playControl = v.findViewById(R.id.playControl);
		// INVISIBLE keeps the control's space in the action bar while hiding it.
		playControl.setVisibility(View.INVISIBLE);
		Intent i = getIntent();
		REG_MODE = i.getStringExtra("SMSorInternet");
		tvName = (TextView) findViewById(R.id.tv_name);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvEmail = (TextView) findViewById(R.id.tv_email);

		TextView tvVersion = (TextView) findViewById(R.id.tv_version);
		tvVersion.setText("v " + VERSION_NAME);

		TextView tv_ID = (TextView) findViewById(R.id.tv_ID);
		String ANDROID_ID = null;
		// Any failure while reading ANDROID_ID leaves it null, which is shown below as the literal
		// "Error".
		try {
			ANDROID_ID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String manufacturer_info = android.os.Build.BRAND;
		String modelName_info = android.os.Build.MODEL;
		String version = android.os.Build.VERSION.RELEASE;
		String androidVersion = getString(R.string.app_timestamp);

		// The shown id is "5" followed by ANDROID_ID. Intro_Activity's "AndroidID" branch uses the
		// same prefix but also appends the app_timestamp string.
		if (ANDROID_ID != null) {
			ANDROID_ID = "5" + ANDROID_ID;
		} else {
			ANDROID_ID = "Error";
		}

		tv_ID.setText(ANDROID_ID);

		submit = (ImageButton) findViewById(R.id.submit);
		submit.setOnClickListener(this);

		RadioButton telegram = (RadioButton) findViewById(R.id.radio0);
		RadioButton viber = (RadioButton) findViewById(R.id.radio1);
		RadioButton copyData = (RadioButton) findViewById(R.id.radio2);
		RadioButton internet = (RadioButton) findViewById(R.id.radio3);

		// Each branch collapses views by making them INVISIBLE and forcing layout height 0, since
		// INVISIBLE alone would keep their space. SMS mode hides radioGroup2, and every other mode
		// hides radioGroup1 and wires radio2 and radio3.
		if (TextUtils.equals(REG_MODE, "SMS")) {
			submit.setImageResource(R.drawable.ic_send_white_48dp);
			RadioGroup method = (RadioGroup) findViewById(R.id.radioGroup2);
			method.setVisibility(View.INVISIBLE);
			method.getLayoutParams().height = 0;
			LinearLayout guide = (LinearLayout) findViewById(R.id.guide);
			guide.setVisibility(View.INVISIBLE);
			guide.getLayoutParams().height = 0;
		} else {
			submit.setImageResource(R.drawable.ic_send_white_48dp);
			RadioGroup method = (RadioGroup) findViewById(R.id.radioGroup1);
			method.setVisibility(View.INVISIBLE);
			method.getLayoutParams().height = 0;
			LinearLayout guide = (LinearLayout) findViewById(R.id.guide);
			guide.setVisibility(View.INVISIBLE);
			guide.getLayoutParams().height = 0;
			RadioButton CopyRobi = (RadioButton) findViewById(R.id.radio2);
			RadioButton InternetRobi = (RadioButton) findViewById(R.id.radio3);
			CopyRobi.setOnClickListener(new FormButtonListener(this, 1));
			InternetRobi.setOnClickListener(new FormButtonListener(this, 2));
		}

		// This is a static field, so all instances share it; it copies MyAudio's typeface for the
		// labels below.
		typeface = MyAudio.fontTypeface;

		TextView register_info = (TextView) findViewById(R.id.tv_info);
		register_info.setTextSize(15f);
		register_info.setTypeface(typeface, Typeface.BOLD);
		register_info.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("reg_message"), "string", getPackageName())));

		tvName.setTypeface(typeface, Typeface.BOLD);
		tvPhone.setTypeface(typeface, Typeface.BOLD);
		tvEmail.setTypeface(typeface, Typeface.BOLD);

		tvName.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("tv_name"), "string", getPackageName())));
		tvPhone.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("tv_phone"), "string", getPackageName())));
		tvEmail.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("tv_email"), "string", getPackageName())));
	}

	@Override
	public final Dialog onCreateDialog(int id) {
		// Reached through showDialog; any id other than 1 or 2 returns null.
		switch (id) {
			case 1: //progress dialog shown while submitting
				submittingRegDialog = new ProgressDialog(this);
				submittingRegDialog.setTitle("Submitting");
				submittingRegDialog.setMessage("Please wait while submitting...");
				submittingRegDialog.setIndeterminate(true);
				// Cancelable, so the back key dismisses it while submission continues elsewhere.
				submittingRegDialog.setCancelable(true);
				return submittingRegDialog;
			case 2: //alert with an Ok button
				// No title or message is set here; pressing Ok calls DialogClickListener with code
				// 4.
				return new AlertDialog.Builder(this)
						.setPositiveButton("Ok", new DialogClickListener(this, 4))
						.create();
		}
		return null;
	}

	@Override
	public void onClick(View arg0) {

		EditText User_Name = (EditText) findViewById(R.id.name);
		String name = User_Name.getText().toString();
		EditText User_Email = (EditText) findViewById(R.id.email);
		String email = User_Email.getText().toString();
		EditText User_Phone = (EditText) findViewById(R.id.phone);
		String phone = User_Phone.getText().toString();
		// Checks stop at the first failure, in this order: empty name, empty phone, unparsable
		// phone, empty email. Each failure shows a toast and moves focus to that field.
		if (name.equals("")) {
			Toast.makeText(this, "Enter Name!", Toast.LENGTH_SHORT).show();
			User_Name.requestFocus();
		} else if (phone.equals("")) {
			Toast.makeText(this, "Enter Phone Number!", Toast.LENGTH_SHORT).show();
			User_Phone.requestFocus();
		} else {
			try {
				// The phone is accepted whenever Double.parseDouble succeeds. So "0912345", "+95"
				// or " 42 " pass, because surrounding whitespace is trimmed, while "09-123" or "12
				// 34" fail with "Wrong Phone Number!".
				Double.parseDouble(phone);
			} catch (Exception e) {
				Toast.makeText(this, "Wrong Phone Number!", Toast.LENGTH_SHORT).show();
				User_Phone.requestFocus();
				return;
			}
			// The email is only checked for being non-empty, not for its format.
			if (email.equals("")) {
				Toast.makeText(this, "Enter Email Address!", Toast.LENGTH_SHORT).show();
				User_Email.requestFocus();
			} else {
				// Both arrays have four entries in a matching order. The adapter receives
				// pickedWay and the click listener receives sendOption, so reordering one without
				// the other changes which action an item triggers.
				CharSequence sendOption[] = new CharSequence[]{"SendTelegram", "SendViber", "CopyInfo", "OtherWay"};
				String[] pickedWay = {"1", "4", "2", "3"};
				InfoListAdapter adapter = new InfoListAdapter(this, arg0.getContext(), pickedWay, 1);
				AlertDialog.Builder builder = new AlertDialog.Builder(arg0.getContext());
				TextView myMsg = new TextView(arg0.getContext());
				myMsg.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("send_title"), "string", getPackageName())));
				myMsg.setBackgroundColor(Color.DKGRAY);
				myMsg.setPadding(10, 10, 10, 10);
				myMsg.setGravity(Gravity.CENTER);
				myMsg.setTextColor(Color.WHITE);
				myMsg.setTextSize(20);
				myMsg.setTypeface(MyAudio.fontTypeface);
				// A custom title TextView is used so the dialog heading can carry the app font,
				// colours and padding.
				builder.setCustomTitle(myMsg);
				builder.setAdapter(adapter, new ShareInfoListener(this, name, phone, email, sendOption));
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}
}
