/*
 * Runs the screen from which audio archives are fetched. onCreate sets up the texts, progress
 * widgets and three DownloadClickListener2 handlers, and decides which archive and file count
 * apply. A result for request 42 starts UnlockTask2 on the returned Uri and sets downloading,
 * which makes back presses show a wait message instead of leaving. The listeners and the task are
 * all given this activity, and onCreate resets downloading to false, so a recreated activity no
 * longer blocks back.
 */
package com.welvodor.epstopiklistening;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.quiz.DownloadClickListener2;
import app.quiz.UnlockTask2;

import status.StatusChecker;

import util.PrefsHelper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class Download_Unzip extends AppCompatActivity {
	public NotificationCompat.Builder notificationBuilder;
	public NotificationManagerCompat notificationManager;
	public TextView startMessageText, startDetailText;
	public TextView sectionTitle, sectionText;
	public ProgressBar progressBar;
	public Button firstButton;
	public String baseUrl, fileName;

	public int totalFiles;
	public TextView progressText;
	public ImageButton backButton;
	public LinearLayout progressLayout;
	public TextView headerText;
	public final int installedCode = 1;
	public Button secondButton;
	/**
	 * Set true when UnlockTask2 is started from onActivityResult; within this class only onCreate
	 * sets it back to false.
	 */
	public boolean downloading = false;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is checked before requestCode, so result 1 shows "Already Installed" whatever
		// was requested. A result for any request but 42 opens the TTS
		// data install screen.
		if(resultCode == installedCode) {
			Toast.makeText(getApplicationContext(), "Already Installed", Toast.LENGTH_LONG).show();
		}else if(requestCode == 42 && resultCode == RESULT_OK) {
			downloading = true;
			Uri uri = data.getData();
			new UnlockTask2(Download_Unzip.this, this, uri, 0).execute(new String[0]);
		}else if(requestCode != 42) {
			Intent intent = new Intent();
			intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
			startActivity(intent);
			Toast.makeText(getApplicationContext(), "Installed Now", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onBackPressed() {
		if(downloading) {
			Toast.makeText(this, "Please, wait!", Toast.LENGTH_LONG).show();
		}else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If requesting the feature or hiding the framework action bar throws, the catch still
		// makes the same hide() call on the support bar.
		try {
			this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			this.getActionBar().hide();
			getSupportActionBar().hide();
		}catch(Exception e) {
			getSupportActionBar().hide();
		}
		setContentView(R.layout.activity_download__unzip);
		progressBar = (ProgressBar) findViewById(R.id.progressBarlisten);
		progressText = (TextView) findViewById(R.id.progressText);
		// The progress bar and its text start hidden but keep their space in the layout.
		progressBar.setVisibility(View.INVISIBLE);
		progressText.setVisibility(View.INVISIBLE);
		firstButton = (Button) findViewById(R.id.firstButton);
		secondButton = (Button) findViewById(R.id.secondButton);
		firstButton.setOnClickListener(new DownloadClickListener2(this, 0));
		secondButton.setOnClickListener(new DownloadClickListener2(this, 1));
		startMessageText = (TextView) findViewById(R.id.start_message);
		startDetailText = (TextView) findViewById(R.id.start_detailText);
		startMessageText.setTypeface(MyAudio.fontTypeface);
		startDetailText.setTypeface(MyAudio.fontTypeface);
		// Each text is looked up by a resource name built from MyAudio.fontPrefix; a name with no
		// matching string makes getString throw.
		startMessageText.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("start_down_msg"), "string",getPackageName())));
		startDetailText.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("start_down_msg_1"), "string",getPackageName())));
		startDetailText.setTextColor(Color.BLACK);
		sectionTitle = (TextView) findViewById(R.id.down_msg_title);
		sectionText = (TextView) findViewById(R.id.down_msg_text);
		sectionTitle.setTypeface(MyAudio.fontTypeface);
		sectionText.setTypeface(MyAudio.fontTypeface);
		sectionTitle.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("msg_sec_title"), "string",getPackageName())));
		sectionText.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("msg_sec_text"), "string",getPackageName())));
		sectionTitle.setTextColor(Color.BLACK);
		headerText = (TextView) findViewById(R.id.txtDownHeader);
		baseUrl = "http://files.example/EpsTopikListening2024/";
		progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
		downloading = false;
		// The FileName and TotalFiles extras take precedence; the file checks below run only when
		// no file name was passed, and totalFiles defaults to 0.
		fileName = getIntent().getStringExtra("FileName");
		totalFiles = getIntent().getIntExtra("TotalFiles", 0);
		if(fileName == null) {
			// Two files decide which archive is needed. With status "Status_OK": neither present
			// gives audio.zip with 1840 files, only question_24 present gives audio_2.zip with
			// 1278, only question_960 present gives audio_1.zip with 562 (562 + 1278 = 1840), and
			// both present leave fileName null. With any other status, only a missing question_24
			// selects audio_1.zip with 562; otherwise fileName stays null.
			File f1 = new File(PrefsHelper.getDirectory(this) + "question_24.m4a");
			File f2 = new File(PrefsHelper.getDirectory(this) + "question_960.m4a");
			StatusChecker obj = new StatusChecker(17);
			String status = obj.checkStatus(getApplicationContext());
			if(TextUtils.equals(status, "Status_OK")) {
				if(!f1.exists() && !f2.exists()) {
					fileName = "audio.zip";
					totalFiles = 1840;
				}else if(f1.exists() && !f2.exists()) {
					fileName = "audio_2.zip";
					totalFiles = 1278;
				}else if(!f1.exists() && f2.exists()) {
					fileName = "audio_1.zip";
					totalFiles = 562;
				}
			}else {
				if(!f1.exists()) {
					fileName = "audio_1.zip";
					totalFiles = 562;
				}
			}
		}
		backButton = (ImageButton) findViewById(R.id.imgDownBack);
		backButton.setOnClickListener(new DownloadClickListener2(this, 2));
	}
}
