/*
 * Shows the main lesson menu and opens the screen for a chosen lesson and mode. loadMenu reads
 * each tbl_Menu row into parallel lists and counts the saved question lists Q1 to Q7 from
 * preferences, then binds the list view to an adapter and click handler that are given the
 * activity. showOptionsDialog counts favourite and unfavourite rows for one lesson into favCounts
 * and offers four modes; launchMode then opens a screen using the same row index into the parallel
 * lists. When the status check does not return Status_OK, a MAX interstitial is loaded, and
 * onAdHidden replays launchMode with pendingIndex, templateName and pendingMode, so these must
 * hold the pending choice before an ad closes.
 */
package com.welvodor.epstopiklistening;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.RetryOrSetupRunnable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;

import app.quiz.ContentListAdapter;
import app.quiz.DatabaseHelper;
import app.quiz.ItemClickHandler;
import app.quiz.LevelChoiceListener;
import app.quiz.LevelDialogAdapter;
import app.quiz.MenuOptionsListener;
import app.quiz.UserDatabaseHelper;

import util.PrefsHelper;
import status.StatusChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MenuMainActivity extends AppCompatActivity implements MaxAdListener {
    public static final int DEFAULT_FLAG = 0;
    public ArrayList unusedList;
    /**
     * Parallel lists indexed by menu row: entry i of refNos, questionRanges, koreanWords,
     * englishWords and myanmarWords all come from the same tbl_Menu row, so they must be filled
     * and cleared together. questionCounts and sizes hold seven fixed positions instead, and
     * favCounts holds the Favorite then Unfavorite count from the last options dialog.
     */
    public ArrayList<String> questionRanges, koreanWords, refNos, myanmarWords, englishWords, sizes, questionCounts, favCounts;
    public ListView menuList;
    public MaxInterstitialAd interstitialAd;
    /**
     * retryCount sets the ad reload backoff and is reset to 0 on each successful load;
     * pendingIndex starts at 0.
     */
    public int retryCount, pendingIndex = 0;
    /**
     * Mode label passed to launchMode after an interstitial closes, together with pendingIndex and
     * templateName.
     */
    public String pendingMode;
    public ProgressDialog checkingDialog, convertDialog;
    public String templateName;

    public FloatingActionButton floatingButton;

    /**
     * Counts the lesson's tbl_User rows with DefaultNo '1', split by FavoriteNo, stores them in
     * favCounts as Favorite then Unfavorite, and shows a four-choice dialog titled with the
     * lesson's question range. The counts must be in place before launchMode runs its Fav or Unfav
     * branch, which reads favCounts by position.
     */
    @SuppressLint({"SetTextI18n", "ResourceType"})
    public final void showOptionsDialog(int index, String templateName) {
        String query;

        // Determine query based on index
        if (index == 6) {
            query = "SELECT COUNT(CASE WHEN FavoriteNo = 0 THEN 1 END) AS Unfavorite,"
                    + " SUM(CASE WHEN FavoriteNo = 1 THEN 1 ELSE 0 END) Favorite"
                    + " FROM tbl_User Where RefNo = " + refNos.get(index)
                    + " And DefaultNo = '1'"
                    + " And SerialNo NOT IN (3685,3693,3701,3709,3717,3725,3733,3741,3749,3757,3765,3773,3781,3789,3797,3805,3813,3821,3829,3837,3845,3853,3861,3869,3877,3885,3893,3901,3909,3917,3925,3933,3941,3949,3957,3965,3973,3981,3989,3997)";
        } else {
            query = "SELECT COUNT(CASE WHEN FavoriteNo = 0 THEN 1 END) AS Unfavorite,"
                    + " SUM(CASE WHEN FavoriteNo = 1 THEN 1 ELSE 0 END) Favorite"
                    + " FROM tbl_User Where RefNo = " + refNos.get(index)
                    + " And DefaultNo = '1'";
        }

        ArrayList results = new ArrayList<>();
        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(this);
        SQLiteDatabase database = userDbHelper.openUserDatabase();
        try {
            Cursor resultSet = database.rawQuery(query, null);
            // An aggregate query without GROUP BY returns one row, so a successful query leaves
            // results with exactly two strings.
            while (resultSet.moveToNext()) {
                // With no matching rows COUNT gives 0 but SUM gives NULL, which is read as "0".
                results.add(resultSet.isNull(1) ? "0" : resultSet.getString(1)); // Favorite
                results.add(resultSet.getString(0)); // Unfavorite
            }
            resultSet.close();
            userDbHelper.close();
            database.close();
        } catch (SQLException e) {
            // SQL errors reach the caller; any other exception is printed and results keeps
            // whatever was added before it.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        favCounts = results;

        // items and itemValues are paired by position: Normal 1, Question 2, Fav 5, Unfav 6. The
        // adapter gets the values, the click listener gets the labels and the row index.
        final CharSequence[] items = {"Normal", "Question", "Fav", "Unfav"};
        final String[] itemValues = {"1", "2", "5", "6"};

        LevelDialogAdapter adapter = new LevelDialogAdapter(this, this, itemValues, DEFAULT_FLAG);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Create title TextView
        TextView titleView = new TextView(this);
        // The stored range is shown without its brackets, so a range stored as [1-40] appears as
        // 1-40.
        titleView.setText(questionRanges.get(index)
                .replace("[", "").replace("]", ""));
        titleView.setBackgroundResource(2131230992);
        titleView.setPadding(10, 10, 10, 10);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setTextSize(20);
        titleView.setTypeface(MyAudio.fontTypeface);

        LevelChoiceListener levelChoiceListener = new LevelChoiceListener(
                this, templateName, items, index
        );

        builder.setCustomTitle(titleView)
                .setAdapter(adapter, levelChoiceListener);

        builder.create().show();
    }

    /**
     * Rebuilds every menu list from new, empty lists, so a second call from onRestart does not
     * append duplicates, then attaches a fresh adapter and click handler. favCounts is left as it
     * was.
     */
    public final void loadMenu() {
        questionRanges = new ArrayList<>();
        koreanWords = new ArrayList<>();
        refNos = new ArrayList<>();
        englishWords = new ArrayList<>();
        myanmarWords = new ArrayList<>();
        sizes = new ArrayList<>();
        questionCounts = new ArrayList<>();

        // Each key Q1 to Q7 holds a comma-separated list whose count is its number of parts:
        // "12,15,20" gives 3. The empty case is tested first because "".split(",") returns one
        // empty part and would count as 1.
        if (TextUtils.equals(PrefsHelper.getString(this, "Q1"), ""))
            questionCounts.add("0");
        else
            questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q1").split(",").length));

        if (TextUtils.equals(PrefsHelper.getString(this, "Q2"), ""))
            questionCounts.add("0");
        else
            questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q2").split(",").length));

        if (TextUtils.equals(PrefsHelper.getString(this, "Q3"), ""))
            questionCounts.add("0");
        else
            questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q3").split(",").length));

        if (TextUtils.equals(PrefsHelper.getString(this, "Q4"), ""))
            questionCounts.add("0");
        else
            questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q4").split(",").length));

        if (TextUtils.equals(PrefsHelper.getString(this, "Q5"), ""))
            questionCounts.add("0");
        else
            questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q5").split(",").length));

        if (TextUtils.equals(PrefsHelper.getString(this, "Q6"), ""))
            questionCounts.add("0");
        else
            questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q6").split(",").length));

        if (TextUtils.equals(PrefsHelper.getString(this, "Q7"), ""))
            questionCounts.add("0");
        else
            questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q7").split(",").length));

        // Seven fixed values, one per position beside the seven question counts; they are not read
        // from the database.
        sizes.add("120");
        sizes.add("40");
        sizes.add("200");
        sizes.add("120");
        sizes.add("200");
        sizes.add("240");
        sizes.add("40");

        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        try {
            // The database file must be in place before it is opened; an I/O failure aborts with
            // an Error instead of showing an empty menu.
            dbHelper.checkDatabaseFile();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            dbHelper.database = SQLiteDatabase.openDatabase(
                    dbHelper.dbDirectory + dbHelper.databaseName, null,
                    SQLiteDatabase.OPEN_READWRITE);
            SQLiteDatabase database = dbHelper.openDatabase();
            // Columns read: 0 reference number, 1 question range, 2 Korean, 4 English, 5 Myanmar;
            // column 3 is not read. Rows are appended in query order, and that order fixes each
            // menu position.
            Cursor resultSet = database.rawQuery("SELECT * FROM tbl_Menu", null);
            while (resultSet.moveToNext()) {
                englishWords.add(resultSet.getString(4));
                myanmarWords.add(resultSet.getString(5));
                refNos.add(resultSet.getString(0));
                questionRanges.add(resultSet.getString(1));
                koreanWords.add(resultSet.getString(2));
            }
            resultSet.close();
            database.close();
            dbHelper.close();
        } catch (SQLException sqle) {
            throw sqle;
        }

        menuList = findViewById(R.id.menu_options_list);
        menuList.setVerticalFadingEdgeEnabled(true);
        menuList.setBackgroundColor(Color.parseColor("#ccffff"));

        // Created after the lists are filled, so the new adapter works on the current data.
        ContentListAdapter contentListAdapter = new ContentListAdapter(this, this);
        menuList.setAdapter(contentListAdapter);
        ItemClickHandler itemClickHandler = new ItemClickHandler(this, 2);
        menuList.setOnItemClickListener(itemClickHandler);
    }

    /**
     * Builds the dialogs and the custom action bar, decides whether ads run, wires the floating
     * and action-bar buttons, and calls loadMenu last so the list is filled once the views exist.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            setContentView(R.layout.menu_main);

            getSharedPreferences("MenuMainActivity", MODE_PRIVATE);

            // Not cancelable, so back cannot dismiss it; whatever shows it must dismiss it.
            convertDialog = new ProgressDialog(this);
            convertDialog.setIndeterminate(true);
            convertDialog.setMessage("Converting ...! Please, wait!");
            convertDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            convertDialog.setCancelable(false);

            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflate the custom action bar view
            View customActionBarView = inflater.inflate(
                    R.layout.menu_action_bar, null);

            ActionBar.LayoutParams actionBarConfig = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            ((TextView) customActionBarView
                    .findViewById(2131362969))
                    .setText(this.getResources().getString(R.string.app_name));
            ((TextView) customActionBarView
                    .findViewById(2131362969))
                    .setTextColor(Color.BLACK);
            // getSupportActionBar is used without a null check, so the activity's theme must
            // supply an action bar.
            getSupportActionBar().setCustomView(customActionBarView, actionBarConfig);

            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);

            checkingDialog = new ProgressDialog(this);
            checkingDialog.setMessage("Please wait while checking ...");
            checkingDialog.setIndeterminate(true);
            checkingDialog.setCancelable(true);

            floatingButton = findViewById(2131362383);

            // Any result other than Status_OK loads an interstitial and hides the floating button;
            // with Status_OK no ad object is created and interstitialAd stays null.
            if (!TextUtils.equals(new StatusChecker(17).checkStatus(getApplicationContext()), "Status_OK")) {
                interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.max_interstitial_id), this);
                interstitialAd.setListener(this);
                interstitialAd.loadAd();
                floatingButton.setVisibility(View.INVISIBLE);
            }

            floatingButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));

            // The floating button and the action-bar image button share MenuOptionsListener, told
            // apart by 0 and 1.
            floatingButton.setOnClickListener(new MenuOptionsListener(this, 0));

            ImageButton imageButton = customActionBarView
                    .findViewById(2131362433);

            imageButton.setOnClickListener(new MenuOptionsListener(this, 1));

            loadMenu();
        }
    }

    /**
     * Opens the screen for the chosen mode using row index. Normal goes to Unit_1 with the
     * lesson's words, range and reference number; Question, Fav and Unfav go to the question list
     * with a FavUnfav filter of All, Fav or Unfav. Fav and Unfav show No Data! and stop when their
     * count is "0". Any other mode does nothing.
     */
    public final void launchMode(int index, String templateName, String mode) {
        if (TextUtils.equals("Normal", mode)) {
            MyAudio.fontLoaded = true;
            Intent intent = new Intent();
            intent.putExtra("block_code", "");
            intent.putExtra("korean_word", koreanWords.get(index));
            intent.putExtra("myanmar_word", myanmarWords.get(index));
            intent.putExtra("question_range",
                    questionRanges.get(index)
                            .replace("[", "").replace("]", ""));
            // The key spelling differs by screen: Unit_1 gets REF_NO, the question list gets
            // Ref_No.
            intent.putExtra("REF_NO", refNos.get(index));
            intent.putExtra("template_name", templateName);
            intent.setClass(this, Unit_1.class);
            startActivity(intent);
        } else if (TextUtils.equals("Question", mode)) {
            MyAudio.fontLoaded = true;
            Intent intent = new Intent();
            intent.putExtra("FavUnfav", "All");
            intent.putExtra("question_range", questionRanges.get(index).replace("[", "").replace("]", ""));
            intent.putExtra("Ref_No", refNos.get(index));
            intent.setClass(this, EPSL_QuestionListActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals("Fav", mode)) {
            // Index 0 is the Favorite count and index 1 the Unfavorite count, in the order
            // showOptionsDialog added them.
            if (TextUtils.equals(favCounts.get(0), "0")) {
                Toast.makeText(this, "No Data!", Toast.LENGTH_LONG).show();
                return;
            }
            // Normal and Question set MyAudio.fontLoaded to true, while Fav and Unfav set it to
            // false.
            MyAudio.fontLoaded = false;
            Intent intent = new Intent();
            intent.putExtra("question_range", questionRanges.get(index).replace("[", "").replace("]", ""));
            intent.putExtra("Ref_No", refNos.get(index));
            intent.putExtra("FavUnfav", "Fav");
            intent.setClass(this, EPSL_QuestionListActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals("Unfav", mode)) {
            if (TextUtils.equals(favCounts.get(1), "0")) {
                Toast.makeText(this, "No Data!", Toast.LENGTH_LONG).show();
                return;
            }
            MyAudio.fontLoaded = false;
            Intent intent = new Intent();
            intent.putExtra("question_range", questionRanges.get(index).replace("[", "").replace("]", ""));
            intent.putExtra("Ref_No", refNos.get(index));
            intent.putExtra("FavUnfav", "Unfav");
            intent.setClass(this, EPSL_QuestionListActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Runs the choice held back until the ad closed, then loads the next ad at once so one is
        // ready for the next choice.
        launchMode(pendingIndex, templateName, pendingMode);
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryCount++;
        // The wait doubles with each failure and is capped at 2^6 seconds: failures 1, 2 and 3
        // wait 2, 4 and 8 s, and from the sixth failure on every wait is 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // new Handler() binds to the looper of the thread that receives this callback, and the
        // retry runnable is given the activity.
        new Handler().postDelayed(new RetryOrSetupRunnable(this, 15), delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display only loads a fresh ad; the pending choice is not launched here.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * On return to this screen, reloads the menu when RF_STATE asks for it, and updates the
     * floating button when MyAudio.audioEnabled is set.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        // RF_STATE is read from the EnterRegCode preferences and is empty when it was never
        // written.
        String refreshFlag = getSharedPreferences("EnterRegCode", 0)
                .getString("RF_STATE", "");
        if (TextUtils.equals(refreshFlag, "")
                || TextUtils.equals(refreshFlag, null))
            refreshFlag = "";

        String refreshWhatFlag = "RF_STATE";

        if (TextUtils.equals(refreshWhatFlag, "TextSize")) {
            if (TextUtils.equals(refreshFlag, "")
                    || TextUtils.equals(refreshFlag, null))
                refreshFlag = "18";
        }

        // "YES" (text size, font) and "Refresh" (lesson progress) each request one reload of the menu.
        // The flag is then overwritten with "NoRefresh" so later restarts do not reload again.
        // commit writes synchronously before continuing.
        if (TextUtils.equals(refreshFlag, "YES") || TextUtils.equals(refreshFlag, "Refresh")) {

            loadMenu();

            SharedPreferences prefs = getSharedPreferences("EnterRegCode", 0);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("RF_STATE", "NoRefresh");
            prefsEditor.commit();
        }

        // audioEnabled is a one-shot flag: the button is shown for Status_OK and removed from the
        // layout otherwise, then the flag is cleared so later restarts leave the button alone.
        if (MyAudio.audioEnabled) {

            if (TextUtils.equals(new PrefsHelper(19, null).readStatus(getApplicationContext()), "Status_OK"))
                floatingButton.setVisibility(View.VISIBLE);
            else
                floatingButton.setVisibility(View.GONE);

            MyAudio.audioEnabled = false;
        }

    }
}
