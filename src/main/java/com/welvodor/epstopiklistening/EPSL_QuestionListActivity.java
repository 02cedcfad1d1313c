/*
 * Lists the questions of one menu entry and opens the first one after an ad closes. onCreate reads
 * the range, filter mode and Ref_No extras, installs a custom header and calls loadQuestions,
 * which asks the user database which block codes pass the filter and then reads matching rows from
 * the main database into parallel lists. ContentListAdapter and the scroll and click handlers are
 * given this activity. The MaxAdListener callbacks retry failed ad loads with growing delays, and
 * onRestart reloads the list when MyAudio.ttsEnabled has been set.
 */
package com.welvodor.epstopiklistening;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.RetryOrSetupRunnable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import androidx.appcompat.app.ActionBar;
import app.tasks.ClickDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ui.ListScrollListener;

import app.quiz.UserDatabaseHelper;
import app.quiz.DatabaseHelper;
import app.quiz.ItemClickHandler;
import app.quiz.ContentListAdapter;

import util.PrefsHelper;

public class EPSL_QuestionListActivity extends AppCompatActivity implements MaxAdListener {

	/**
	 * Position passed to setSelection after a reload in onRestart.
	 */
	public int scrollPosition;
	public ListView listView;
	public String questionRange, refNo, filterMode;
	/**
	 * Text of each list entry; its size is the count shown in the header.
	 */
	public ArrayList displayItems;
	public ArrayList myanmarWords;
	public View headerView;
	public ArrayList koreanWords;
	public static final int NO_SELECTION = 0;
	public ArrayList myanmarLabels, koreanLabels, refTexts, sampleWords, refNumbers, questionRanges;
	public ArrayList column3Texts, column4Texts, column5Texts, koreanMeanings, myanmarMeanings, rangeValues, blockCodes, questionNumbers, koreanTexts, blockNumbers, extraColumns;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_list);
		boolean auto = MyAudio.ttsEnabled;
		final Intent intent = getIntent();
		String question_range = intent.getStringExtra("question_range");
		questionRange = question_range;
		filterMode = getIntent().getStringExtra("FavUnfav");
		// The range must look like "1~20", which gives 1 and 20; a null value, one without "~" or
		// one with non-numbers throws here, before the header is built.
		String [] questions= question_range.split("~");
		int startRange=Integer.parseInt(questions[0]);
		int endRange=Integer.parseInt(questions[1]);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = inflater.inflate(R.layout.custom_template_header, null);
		ActionBar.LayoutParams headerParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		((TextView) headerView.findViewById(R.id.txtHeader)).setTextColor(Color.BLACK);
		getSupportActionBar().setCustomView(headerView, headerParams);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		refNo= getIntent().getStringExtra("Ref_No");
		((ImageView) headerView.findViewById(R.id.imgBack)).setOnClickListener(new ClickDispatcher(this, 3));
		((ImageButton) headerView.findViewById(R.id.imgBookMark)).setVisibility(View.INVISIBLE);
		loadQuestions();
	}

	public final void loadQuestions() {
		// Every list is recreated, so a reload from onRestart replaces the earlier rows instead of
		// adding to them.
		displayItems = new ArrayList ();
		koreanWords = new ArrayList();
		refNumbers = new ArrayList ();
		sampleWords = new ArrayList ();
		myanmarWords = new ArrayList ();
		refTexts = new ArrayList ();
		koreanLabels = new ArrayList ();
		myanmarLabels = new ArrayList ();
		questionRanges = new ArrayList ();
		questionNumbers = new ArrayList ();
		koreanTexts = new ArrayList ();
		blockCodes = new ArrayList ();
		column3Texts = new ArrayList ();
		column4Texts = new ArrayList ();
		column5Texts = new ArrayList ();
		koreanMeanings = new ArrayList ();
		myanmarMeanings = new ArrayList ();
		rangeValues = new ArrayList ();
		blockNumbers = new ArrayList();
		extraColumns= new ArrayList();
		DatabaseHelper myDbHelper;
		myDbHelper = new DatabaseHelper(getApplicationContext());
		try {
			// A failure to prepare the database file is rethrown as an Error rather than leaving
			// an empty list.
			DatabaseHelper.checkDatabaseFile();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		ArrayList userCodes = new ArrayList();
		UserDatabaseHelper db = new UserDatabaseHelper(EPSL_QuestionListActivity.this);
		SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
		// Selects which block codes may appear: by default rows with DefaultNo = 1, one per
		// BlockCode; "Fav" and "Unfav" switch to FavoriteNo 1 or 0. A null or any other filter
		// mode keeps the default.
		String query = "Select * from tbl_User Where RefNo = ? And DefaultNo = 1 Group By BlockCode";
		if(TextUtils.equals(filterMode, "Fav")) {//Fav Q or Unfav Q
			query = "Select * from tbl_User Where RefNo = ? And FavoriteNo = 1";
		}else if(TextUtils.equals(filterMode, "Unfav")) {
			query = "Select * from tbl_User Where RefNo = ? And FavoriteNo = 0";
		}
		Cursor cursor = database.rawQuery(query, new String[] {String.valueOf(refNo)});
		while (cursor.moveToNext()) {
			// Column 0 feeds the IN filter and column 2 goes to blockNumbers; since the query uses
			// *, these positions follow the tbl_User column order.
			String bCode = cursor.getString(0);
			userCodes.add(bCode);
			blockNumbers.add(cursor.getInt(2));
		}
		cursor.close();
		database.close();
		db.close();
		// Main rows are limited to those whose Column19 is among the user codes, except in "All"
		// mode, where the filter is dropped and the user query result goes unused.
		String codeFilter = " And Column19 IN (" + PrefsHelper.joinList(userCodes) + ")";
		if(TextUtils.equals(filterMode, "All")) {
			codeFilter="";
		}
		database = DatabaseHelper.openDatabase();
		// Menu entry 7 merges pairs of rows into one entry; every other entry shows one row per
		// list item.
		if (TextUtils.equals(refNo, "7")) {
			String block = "";
			cursor = database.rawQuery("SELECT tbl_Main.Column1,tbl_Main.Column2,tbl_Main.Column3,tbl_Main.Column4,tbl_Main.Column5,"
					+ "tbl_Menu.Korean,tbl_Menu.Myanmar,tbl_Main.BlockCode,tbl_Menu.QuestionRange,tbl_Main.Column19 FROM tbl_Main "
					+ "Join tbl_Menu "
					+ "On tbl_Main.RefNo = tbl_Menu.SerialNo "
					+ "Where tbl_Main.RefNo = ? "
					+ "And tbl_Main.Column18 = '1' " + codeFilter, new String[] {String.valueOf(refNo)});
			while (cursor.moveToNext()) {
				questionNumbers.add(cursor.getString(0));
				koreanTexts.add(cursor.getString(1));
				column3Texts.add(cursor.getString(2));
				column4Texts.add(cursor.getString(3));
				column5Texts.add(cursor.getString(4));
				koreanMeanings.add(cursor.getString(5));
				myanmarMeanings.add(cursor.getString(6));
				blockCodes.add(cursor.getString(7));
				rangeValues.add(cursor.getString(8));
				// extraColumns gets one value per fetched row, while the lists filled in the loop
				// below get one per merged pair.
				extraColumns.add(cursor.getString(9));
			}
			cursor.close();
			// Rows sharing a block code are shown together with the row before them
			for (int i = 0; i < questionNumbers.size(); i++) {
				// A row whose block code equals the remembered one is merged with the row before
				// it, and the side lists take the later row's values; otherwise its code is
				// remembered. Codes A, A, B, B give two entries, rows 0+1 and 2+3. Because block
				// is not updated on a match, A, A, A gives rows 0+1 and 1+2.
				if (TextUtils.equals((CharSequence) blockCodes.get(i), block)) {
					displayItems.add(column5Texts.get(i - 1) + "\n" + '\u2460' + " " + questionNumbers.get(i - 1) + " "
							+ '\u2461' + " " + koreanTexts.get(i - 1) + " " + '\u2462' + " " + column3Texts.get(i - 1)
							+ " " + '\u2463' + " " + column4Texts.get(i - 1) + "\n\n" + column5Texts.get(i) + "\n"
							+ '\u2460' + " " + questionNumbers.get(i) + " " + '\u2461' + " " + koreanTexts.get(i)
							+ " " + '\u2462' + " " + column3Texts.get(i) + " " + '\u2463' + " " + column4Texts.get(i));
					koreanWords.add(koreanTexts.get(i));
					sampleWords.add(column3Texts.get(i));
					myanmarWords.add(column4Texts.get(i));
					refTexts.add(column5Texts.get(i));
					koreanLabels.add(koreanMeanings.get(i));
					myanmarLabels.add(myanmarMeanings.get(i));
					refNumbers.add(blockCodes.get(i));
					questionRanges.add(rangeValues.get(i));
				}else {
					block = (String) blockCodes.get(i);
				}
			}
		} else {
			cursor = database.rawQuery("SELECT tbl_Main.Column1,tbl_Main.Column2,tbl_Main.Column3,tbl_Main.Column4,tbl_Main.Column5,"
					+ "tbl_Menu.Korean,tbl_Menu.Myanmar,tbl_Main.BlockCode,tbl_Menu.QuestionRange,tbl_Main.Column19 FROM tbl_Main "
					+ "Join tbl_Menu "
					+ "On tbl_Main.RefNo = tbl_Menu.SerialNo "
					+ "Where tbl_Main.RefNo = ? "
					+ "And tbl_Main.Column18 = '1' " + codeFilter, new String[] {String.valueOf(refNo)});
			while (cursor.moveToNext()) {
				// Each entry shows columns 1 to 4 after the circled digits one to four.
				displayItems.add(
						'\u2460' + " " + cursor.getString(0) + " "
								+ '\u2461' + " " + cursor.getString(1) + " "
								+ '\u2462' + " " + cursor.getString(2) + " "
								+ '\u2463' + " " + cursor.getString(3));
				koreanWords.add(cursor.getString(1));
				sampleWords.add(cursor.getString(2));
				myanmarWords.add(cursor.getString(3));
				refTexts.add(cursor.getString(4));
				koreanLabels.add(cursor.getString(5));
				myanmarLabels.add(cursor.getString(6));
				refNumbers.add(cursor.getString(7));
				questionRanges.add(cursor.getString(8));
				extraColumns.add(cursor.getString(9));
			}
			cursor.close();
		}
		database.close();
		myDbHelper.close();
		TextView txtHeader = (TextView) headerView.findViewById(R.id.txtHeader);
		// Shows the range and the number of entries, e.g. "1~20 (15)" followed by the fixed
		// suffix.
		txtHeader.setText(questionRange+" ("+displayItems.size()+") 문항");
		listView = (ListView) findViewById(R.id.listView);
		listView.setVerticalFadingEdgeEnabled(true);
		listView.setBackgroundColor(Color.parseColor("#ccffff"));
        ContentListAdapter adapter = new ContentListAdapter(this,this);
        listView.setAdapter(adapter);
		listView.setOnScrollListener(new ListScrollListener(this, 1));
		listView.setOnItemClickListener(new ItemClickHandler(this, 0));
	}

	@Override
	public final void onAdLoaded(MaxAd ad) {
		// A successful load resets the backoff count used by onAdLoadFailed.
		retryCount = 0;
	}
	@Override
	public final void onAdHidden(MaxAd ad) {
		// Opens Unit_1 with the first loaded entry, so at least one entry must exist, since get(0)
		// throws on an empty list. Brackets are stripped from the display text passed as
		// question_range.
		Intent intent = new Intent();
		intent.putExtra("korean_word", (String) koreanWords.get(0));
		intent.putExtra("myanmar_word", (String) myanmarWords.get(0));
		intent.putExtra("question_range", ((String) displayItems.get(0)).replace("[","").replace("]", ""));
		intent.putExtra("REF_NO", (String) refNumbers.get(0));
		intent.putExtra("template_name","Template_1");
		intent.setClass(EPSL_QuestionListActivity.this, Unit_1.class);
		startActivity(intent);
	}

	@Override
	public final void onAdLoadFailed(String adUnitId, MaxError error) {
		retryCount++;
		// The delay is 2 to the power min(6, retryCount) seconds: 2 s after the first failure, 4 s
		// after the second, and 64 s from the sixth on.
		long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
		new Handler().postDelayed(new RetryOrSetupRunnable(this, 13), delayMillis);
	}

	@Override
	public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
	}

	@Override
	public final void onAdClicked(MaxAd ad) {

	}

	@Override
	public final void onAdDisplayed(MaxAd ad) {

	}

	@Override public final void onRestart() {
		super.onRestart();
		// The lists are rebuilt and the saved position restored only while MyAudio.ttsEnabled is
		// set; clearing it afterwards means later restarts keep the current list.
		if (MyAudio.ttsEnabled) {
			loadQuestions();
			listView.setSelection(scrollPosition);
			MyAudio.ttsEnabled = false;
		}
	}

	/**
	 * Count of consecutive failed ad loads, which sets the retry delay in onAdLoadFailed.
	 */
	public int retryCount = 0;

}
