/*
 * Shows the purchase and registration status screen: app name, price and description, a row of six
 * status icons, and buttons for buying, registering, checking and related actions. Each button
 * goes to a click listener, mostly InformationFormClickListener, chosen by an integer code.
 * refreshRegistrationState compares a decrypted stored ID with one rebuilt from the device, then
 * falls back to the RegDone and Payment flags in the same preferences to pick one of three states.
 * It runs at creation and again on every restart. Most views are static fields, so static helpers
 * such as showDearCustomerMessage can reach them once onCreate has assigned them.
 */
package com.welvodor.epstopiklistening;

import text.StringHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import app.quiz.CryptoUtil;
import app.quiz.DialogClickListener;
import app.quiz.InformationFormClickListener;
import app.quiz.MultiStepTask;
import app.quiz.NoOpDialogClickListener;

public class InformationForm extends AppCompatActivity {
	/**
	 * These static references point at the views of the most recently created instance; they are
	 * null before the first onCreate and are reassigned on every onCreate.
	 */
	public static ProgressDialog progressDialog;
	public static TextView priceView;
	public static TextView descView;
	public static TextView customerView;
	public static TextView footerView;
	public static TextView appNameView;
	public static TextView introView;
	public static ImageButton buyButton, registerButton, checkButton;
	public static LinearLayout messageLayout;
	public static LinearLayout detailsLayout;
    public static MultiStepTask infoHelper;

	public int counter = 0;
	public ProgressDialog submitDialog;
	public static Typeface typeface;

	public static ImageView statusIcon1, statusIcon2, statusIcon3, statusIcon4,
			statusIcon5, statusIcon6;

	@Override
	public Dialog onCreateDialog(int id) {
		// Serves the showDialog(id) mechanism. Id 1 gives a cancelable, indeterminate progress
		// dialog stored in submitDialog, and id 2 an alert whose Ok button goes to
		// DialogClickListener with code 3. Anything else returns null.
		final Dialog dialog;
		AlertDialog.Builder builder;
		switch (id) {

		case 1:
			submitDialog = new ProgressDialog(this);
			submitDialog.setTitle("Submitting");
			submitDialog
					.setMessage("Please wait while submitting...");
			submitDialog.setIndeterminate(true);
			submitDialog.setCancelable(true);
			return submitDialog;
		case 2:
			DialogClickListener cClickListener = new DialogClickListener(this, 3);
			builder = new AlertDialog.Builder(this)
					.setPositiveButton("Ok", cClickListener);
			dialog = builder.create();
			return dialog;

		default:
			return null;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_form);

		//Custom Title bar back key.
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflator.inflate(R.layout.custom_action_bar, null);
		ActionBar.LayoutParams titlesearch = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

		((TextView) v.findViewById(R.id.topic_text)).setText("Info!");
		((TextView) v.findViewById(R.id.topic_text)).setTextColor(Color.BLACK);

		getSupportActionBar().setCustomView(v, titlesearch);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		ImageView backQuestion = (ImageView) v.findViewById(R.id.back_icon);
		backQuestion.setOnClickListener(new InformationFormClickListener(this, 1));

		ImageButton soundButtonSearch = (ImageButton) v.findViewById(R.id.sound_btn);
		soundButtonSearch.setVisibility(View.INVISIBLE);

		typeface = MyAudio.fontTypeface;

		ImageView backQuestionButton = (ImageView) this.findViewById(R.id.img_back);
		backQuestionButton.setOnClickListener(new InformationFormClickListener(this, 2));

		appNameView = (TextView) this.findViewById(R.id.app_name);
		priceView = (TextView) this.findViewById(R.id.app_price);
		descView = (TextView) this.findViewById(R.id.app_desc);
		appNameView.setTypeface(typeface);
		priceView.setTypeface(typeface);
		descView.setTypeface(typeface);

		// Each text is looked up as MyAudio.fontPrefix plus a fixed name; a missing name gives
		// identifier 0, and getString then throws Resources.NotFoundException.
		appNameView.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("app_name_2"), "string", getPackageName())));
		priceView.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("app_price"), "string", getPackageName())));
		descView.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("app_desc"), "string", getPackageName())));

		customerView = (TextView) this.findViewById(R.id.dear_customer);
		// Stays hidden until refreshRegistrationState chooses which customer message to show.
		customerView.setVisibility(View.INVISIBLE);

		introView = (TextView) this.findViewById(R.id.intro);
		String intro = "";
		intro = getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("intro_1"), "string", getPackageName()));
		introView.setText(intro);
		introView.setTypeface(typeface);
		introView.setPadding(0, 0, 0, 30);

		ImageButton submitButton = (ImageButton) this.findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new InformationFormClickListener(this, 3));

		registerButton = (ImageButton) this.findViewById(R.id.btn_register);
		buyButton = (ImageButton) this.findViewById(R.id.btn_buy);
		checkButton = (ImageButton) this.findViewById(R.id.btn_check);
		registerButton.setOnClickListener(new InformationFormClickListener(this, 4));
		buyButton.setOnClickListener(new com.applovin.mediation.nativeAds.BuyOrStartClickListener(this, 1));
		checkButton.setOnClickListener(new InformationFormClickListener(this, 5));
		statusIcon1 = (ImageView) this.findViewById(R.id.ic_status_1);
		statusIcon2 = (ImageView) this.findViewById(R.id.ic_status_2);
		statusIcon3 = (ImageView) this.findViewById(R.id.ic_status_3);
		statusIcon4 = (ImageView) this.findViewById(R.id.ic_status_4);
		statusIcon5 = (ImageView) this.findViewById(R.id.ic_status_5);
		statusIcon6 = (ImageView) this.findViewById(R.id.ic_status_6);
		ImageButton showInfoButton = (ImageButton) this.findViewById(R.id.btn_show_info);

		// subviews
		messageLayout = (LinearLayout) this.findViewById(R.id.message_layout);
		detailsLayout = (LinearLayout) this.findViewById(R.id.details_layout);
		ViewGroup.LayoutParams detailsLayoutParameters = detailsLayout
				.getLayoutParams();
		// collapse the details layout
		detailsLayoutParameters.height = 0;
		priceView = (TextView) this.findViewById(R.id.app_price);
		descView = (TextView) this.findViewById(R.id.app_desc);
		// footerView is first assigned here and is hidden by refreshRegistrationState in the
		// registered state, so the call below must come after this lookup.
		footerView = (TextView) this.findViewById(R.id.disclaimer);

		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

		ImageButton backButton = (ImageButton) this.findViewById(R.id.btn_back);
		backButton.setOnClickListener(new InformationFormClickListener(this, 6));

		// Needs statusIcon1 to statusIcon6, the three buttons, introView, customerView,
		// messageLayout and footerView already assigned; called any earlier, it would hit a null
		// reference.
		refreshRegistrationState();

		showInfoButton.setOnClickListener(new InformationFormClickListener(this, 7));

		ImageButton bundd_textbook_Button  = (ImageButton) this.findViewById(R.id.btn_download_textbook);
		bundd_textbook_Button.setOnClickListener(new InformationFormClickListener(this, 8));

		ImageButton divies_spec_Button  = (ImageButton) this.findViewById(R.id.btn_devices_specs);
		divies_spec_Button.setOnClickListener(new InformationFormClickListener(this, 9));

		ImageButton regcode_Button  = (ImageButton) this.findViewById(R.id.btn_enter_regcode);
		regcode_Button.setOnClickListener(new InformationFormClickListener(this, 0));

	}
	@Override
	public void onRestart(){
		super.onRestart();
		// Preferences may have changed while this activity was stopped, so the status is worked
		// out again each time it comes back.
		refreshRegistrationState();
	}
	public final void refreshRegistrationState(){
		String android_id = "";
		String usedRegName = "";
		String usedRegID = "";
		String regReg = "";
		String regDone = "";
		String payment = "";

		// Absent entries are read as the empty string and then passed through
		// CryptoUtil.decryptWithAndroidId, which takes the context so it can use the Android ID.
		SharedPreferences cPref = getSharedPreferences("EnterRegCode", MODE_PRIVATE);
		usedRegName = cPref.getString("USED_REG_NAME", "");
		usedRegName = CryptoUtil.decryptWithAndroidId(getBaseContext(), usedRegName);
		usedRegID = cPref.getString("USED_REG_ID", "");
		usedRegID = CryptoUtil.decryptWithAndroidId(getBaseContext(), usedRegID);

		StringBuilder sb = new StringBuilder();
		try{
			android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		}catch (Exception ex){
			ex.printStackTrace();
			android_id = null;
		}
		// The expected ID is "5", then the Android ID, then the app_prefix string: for Android ID
		// "a1b2" and prefix "X" it is "5a1b2X". If the Android ID cannot be read it becomes
		// "Error" followed by the prefix.
		regReg = android_id != null ? "5".concat(android_id) : "Error";
		sb.append(regReg);
		regReg = Build.BRAND;
		regReg = Build.MODEL;
		regReg = Build.VERSION.RELEASE;
		regReg = getString(R.string.app_prefix);//android app prefix
		sb.append(getResources().getString(R.string.app_prefix));
		regReg = sb.toString();
		// Both flags default to null when absent; TextUtils.equals accepts null, so a missing
		// RegDone leads to the registration-pending branch.
		regDone = cPref.getString("RegDone", null);
		payment = cPref.getString("Payment", null);

		//Check usedRegID
		/////////////////////////////////////////
		boolean isRegisteredID = TextUtils.equals(regReg, usedRegID);

		if (isRegisteredID)
		{
			// registered on this device
			statusIcon1.setImageResource(R.drawable.status_completed);

			statusIcon2.setImageResource(R.drawable.status_completed);
			statusIcon3.setImageResource(R.drawable.status_pending);
			statusIcon4.setImageResource(R.drawable.status_requirement);
			statusIcon5.setImageResource(R.drawable.status_requirement);

			statusIcon6.setImageResource(R.drawable.status_requirement);

			// This method never sets buyButton or registerButton back to enabled, so they stay
			// disabled on this instance even if a later refresh reaches another branch.
			buyButton.setEnabled(false);
			registerButton.setEnabled(false);
			checkButton.setEnabled(false);
			introView.setText("");
			// show free full version
			priceView = (TextView) this.findViewById(R.id.app_price);
			descView = (TextView) this.findViewById(R.id.app_desc);
			footerView = (TextView) this.findViewById(R.id.disclaimer);
			priceView.setText("");
			// The price text is cleared and replaced by a background drawable, and the disclaimer
			// footer is hidden.
			priceView.setBackgroundResource(R.drawable.free_full_version_background);
			descView.setText("Acme Studio");
			introView.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("intro_2"), "string", getPackageName())));
			footerView.setVisibility(View.INVISIBLE);

			// show dear customer message
			showDearCustomerMessage(this);
			customerView.setText(Html.fromHtml(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("dear_customer_22"), "string", getPackageName()))));
			customerView.setPadding(0, 30, 0, 50);
			customerView.setVisibility(View.VISIBLE);
			customerView.setTypeface(typeface);
			customerView.setTextSize(17);
		}
		else
		{
			//is reg done?
			if (TextUtils.equals(regDone, "OK"))
			{
				// Registration submitted: icon 1 completed, icon 2 pending and icon 4 marked as a
				// requirement; the payment check below then adjusts icons 2, 3 and 5.
				statusIcon2.setImageResource(R.drawable.status_pending);
				statusIcon1.setImageResource(R.drawable.status_completed);
				statusIcon4.setImageResource(R.drawable.status_requirement);

				//is payment done
				if (TextUtils.equals(payment, "OK"))
				{
					// Payment done as well: checkButton is enabled and buying is disabled.
					statusIcon3.setImageResource(R.drawable.status_pending);
					statusIcon2.setImageResource(R.drawable.status_completed);
					statusIcon5.setImageResource(R.drawable.status_requirement);

					checkButton.setEnabled(true);
					buyButton.setEnabled(false);

				}
				else
				{
					//otherwise setup view for payment pending
					statusIcon2.setImageResource(R.drawable.status_pending);
					// Payment outstanding: icon 5 inactive and checking disabled, while buyButton
					// keeps whatever enabled state it already had.
					statusIcon5.setImageResource(R.drawable.status_inactive);
					checkButton.setEnabled(false);
				}
			}
			else
			{
				//otherwise setup view for reg_pending
				statusIcon1.setImageResource(R.drawable.status_pending);
				// Registration not done: icon 1 pending, icons 2 and 3 completed, icons 4 to 6
				// inactive.
				statusIcon2.setImageResource(R.drawable.status_completed);
				statusIcon3.setImageResource(R.drawable.status_completed);
				statusIcon4.setImageResource(R.drawable.status_inactive);
				statusIcon5.setImageResource(R.drawable.status_inactive);
				statusIcon6.setImageResource(R.drawable.status_inactive);
				checkButton.setEnabled(false);
			}

			//show default customer message
			customerView.setText(Html.fromHtml(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("dear_customer_2"), "string", getPackageName()))));
			customerView.setPadding(0, 30, 0, 50);
			customerView.setVisibility(View.VISIBLE);
			customerView.setTypeface(typeface);
			customerView.setTextSize(17);
		}
	}

	public static void showDearCustomerMessage(Context context) {
		LinearLayout.LayoutParams messageLayoutParameters = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A fresh LayoutParams with height 0 replaces messageLayout's own, so the message area
		// takes no space and is also invisible. messageLayout is the static field, so onCreate
		// must have run first.
		messageLayoutParameters.height = 0;
		messageLayout.setVisibility(View.INVISIBLE);
		messageLayout.setLayoutParams(messageLayoutParameters);
		// The cast requires context to be an Activity whose current layout contains
		// R.id.dear_customer.
		TextView customerView = (TextView) ((Activity) context).findViewById(R.id.dear_customer);
		customerView.setText(Html.fromHtml(context.getResources().getString(context.getResources().getIdentifier(StringHelper.appendAll(new StringBuilder(), MyAudio.fontPrefix, "dear_customer_22"), "string", context.getPackageName()))));
		customerView.setPadding(0, 30, 0, 50);
		customerView.setVisibility(View.VISIBLE);
		customerView.setTypeface(typeface);
		customerView.setTextSize(17);
	}

	public static void showInfoDialog(Context context, String message) {
		NoOpDialogClickListener cListener = new NoOpDialogClickListener();
		AlertDialog.Builder cBuilder = new AlertDialog.Builder(context)
				.setTitle("Info!")
				.setIcon(R.drawable.ic_lightbulb).setMessage("Hello world")
				.setNegativeButton("Ok", cListener);
		// The dialog's views exist only once it has been shown, so the message view is looked up
		// after show(). The message set on the builder ensures that view is present, and its text
		// is then replaced with the message argument in the shared typeface.
		Dialog cDialog = cBuilder.show();
		TextView cTextView = (TextView) cDialog
				.findViewById(android.R.id.message);
		cTextView.setText(message);
		cTextView.setTextSize(15.0f);
		cTextView.setTypeface(typeface);
		cDialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The method always returns false, so no menu item is consumed here and each selection
		// falls through to default handling.
		item.getItemId();

		return false;
	}

}
