/*
 * Shows the registration-code entry screen, with an action bar built from the shared custom layout
 * and a localized instruction message. Texts are found by putting MyAudio.fontPrefix in front of a
 * resource name. The back icon and the submit button both go to RegCodeSubmitListener, which tells
 * them apart by the integer passed in. onCreateDialog supplies the progress dialog and the alert
 * dialog shown around a code submission.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import app.quiz.DialogClickListener;
import app.quiz.RegCodeSubmitListener;

public class EnterRegCode extends AppCompatActivity {

	// Progress Dialog object
	public ProgressDialog loadingDialog, submitDialog;

	public static String regCode;
	/**
	 * Static, and copied from MyAudio.fontTypeface in onCreate, so it stays null until the first
	 * onCreate has run.
	 */
	public static Typeface typeface;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_regcode);

		//Enter regcode button on Action bar
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflator.inflate(R.layout.custom_action_bar, null);
		ActionBar.LayoutParams searchAction = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

		// getIdentifier returns 0 when no string named fontPrefix plus "enter_code" exists, and
		// getString then throws Resources.NotFoundException, so every prefix in use needs this
		// string.
		String sText = getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("enter_code"), "string", getPackageName()));
		TextView cIconText = (TextView) v.findViewById(R.id.topic_text);
		cIconText.setText(sText);
		((TextView) v.findViewById(R.id.topic_text)).setTextColor(Color.BLACK);

		getSupportActionBar().setCustomView(v, searchAction);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		ImageView backSearch = (ImageView) v.findViewById(R.id.back_icon);
		backSearch.setOnClickListener(new RegCodeSubmitListener(this, 0));

		ImageButton soundButtonSearch = (ImageButton) v.findViewById(R.id.sound_btn);
		soundButtonSearch.setVisibility(View.INVISIBLE);

		typeface = MyAudio.fontTypeface;

		TextView cSpecTextView = (TextView) this.findViewById(R.id.specMsg);
		String sMessage = getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("sMessage"), "string", getPackageName()));
		// The message resource is parsed as HTML, so markup inside it is rendered rather than
		// shown as text.
		cSpecTextView.setText(Html.fromHtml(sMessage));
		cSpecTextView.setPadding(20, 30, 20, 10);
		cSpecTextView.setVisibility(View.VISIBLE);
		cSpecTextView.setTypeface(typeface);
		cSpecTextView.setTextSize(16);

		ImageButton cButton = findViewById(R.id.submit_button);
		cButton.setOnClickListener(new RegCodeSubmitListener(this, 1));
	}

	// Dialogs shown while submitting the registration code.
	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(int id) {

		final Dialog dialog;
		AlertDialog.Builder builder;
		// Serves the showDialog(id) mechanism. Id 1 makes a cancelable, indeterminate progress
		// dialog kept in submitDialog, and id 2 makes an alert whose single Ok button goes to
		// DialogClickListener with code 1. Any other id returns null.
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
				DialogClickListener cClickListener = new DialogClickListener(
						this, 1);
				builder = new AlertDialog.Builder(this)
						.setPositiveButton("Ok", cClickListener);
				dialog = builder.create();
				return dialog;
		}
		return null;
	}

}
