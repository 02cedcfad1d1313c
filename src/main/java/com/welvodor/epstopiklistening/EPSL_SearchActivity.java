/*
 * Runs a search over the bundled SQLite database, lists the matching quiz rows, and also acts as
 * the listener for an ad whose dismissal opens the first result. onCreate reads the block-code
 * filter from the launching intent and makes sure the DatabaseHelper file is in place. It then
 * queries rows joined with their menu entries and fills ten parallel lists, where each index holds
 * one row. The list view, action-bar title and click handlers are wired only after those lists are
 * full. The ad callbacks read index 0 of the same lists, and after each failed load they retry
 * with a growing delay.
 */
package com.welvodor.epstopiklistening;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import app.quiz.ContentListAdapter;
import app.quiz.DatabaseHelper;
import app.quiz.ItemClickHandler;

public class EPSL_SearchActivity extends AppCompatActivity implements MaxAdListener {
    public static final int defaultRetry = 0;
    /**
     * Counts consecutive ad load failures; onAdLoaded resets it to defaultRetry, so the next
     * failure starts the backoff from 2 seconds again.
     */
    public int retryCount = defaultRetry;
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        retryCount = defaultRetry;
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Intent intent = new Intent();
        // Opens Unit_1 with the first result row only, so this relies on the query having returned
        // at least one row; index 0 of each list refers to that same row.
        intent.putExtra("korean_word", (String) koreanWords.get(0));
        intent.putExtra("myanmar_word", (String) myanmarWords.get(0));
        // The summary is passed with square brackets removed, so a summary containing "[x]"
        // arrives as "x".
        intent.putExtra("question_range", ((String) summaries.get(0)).replace("[","").replace("]",""));
        intent.putExtra("REF_NO", (String) blockCodes.get(0));
        intent.putExtra("template_name", "Template_1");
        intent.setClass(EPSL_SearchActivity.this, Unit_1.class);
        startActivity(intent);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {

        retryCount++;
        // Exponential backoff in seconds, capped at 2^6: failures 1, 2 and 3 wait 2, 4 and 8
        // seconds, and the sixth and every later failure waits 64 seconds.
        long retryDelay = (long) Math.pow(2, Math.min(6, retryCount));
        // Handler() binds to the calling thread's looper, so this callback must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new RetryOrSetupRunnable(this, 14), TimeUnit.SECONDS.toMillis(retryDelay));
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    public String searchWord;
    public String blockCode;

    /**
     * Parallel lists filled row by row in onCreate: index i of every list describes the same query
     * row. Being raw ArrayLists of String values, they need casts wherever they are read.
     */
    public ArrayList summaries;
    public ArrayList koreanWords;
    public ArrayList column3Texts;
    public ArrayList myanmarWords;
    public ArrayList column5Texts;
    public ArrayList koreanMenuWords;
    public ArrayList myanmarMenuWords;
    public ArrayList blockCodes;
    public ArrayList questionRanges;
    public ArrayList refNos;

    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchword);

        boolean ttsLanguage = MyAudio.ttsEnabled;

        //Get the keyword to search and the block codes from the intent
        Intent intent = getIntent();
        // bCodeString is pasted directly into the SQL IN (...) clause, so it must already be a
        // comma-separated list of SQL literals such as 'A','B'. A missing extra becomes IN (null)
        // and matches no rows.
        searchWord = intent.getStringExtra("FindWord");
        String questionSearch = intent.getStringExtra("tQuestion");
        blockCode = intent.getStringExtra("bCodeString");

        summaries = new ArrayList();

        koreanWords = new ArrayList();
        blockCodes = new ArrayList();
        refNos = new ArrayList();

        column3Texts = new ArrayList();
        myanmarWords = new ArrayList();
        column5Texts = new ArrayList();
        koreanMenuWords = new ArrayList();
        myanmarMenuWords = new ArrayList();
        questionRanges = new ArrayList();

        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();

        // Here the we initiallize the SQLiteHelper which helps us to
        // connect to database.
        new DatabaseHelper(getApplicationContext());
        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());

//==============================================================================
        //Create database in device
        try
        {
            // Prepares the database file on the device before it is opened; an IOException is
            // rethrown as an Error, so the screen never starts without a database.
            DatabaseHelper.checkDatabaseFile();
        } catch (IOException e)
        {
            throw new Error("Unable to create database");
        }
        try
        {
            // The path is formed by plain concatenation, so dbDirectory must already end with a
            // separator.
            dbHelper.database = SQLiteDatabase.openDatabase(DatabaseHelper.dbDirectory + DatabaseHelper.databaseName, null, SQLiteDatabase.OPEN_READWRITE); }
        catch(android.database.SQLException sqle)
        {
            throw sqle;
        }
//==============================================================================
        try
        {
            // Joins each main row to its menu row on RefNo = SerialNo and keeps rows whose
            // BlockCode is in the requested set and whose Column18 is '1'. The order of the select
            // list fixes the cursor indices 0 to 9 read below, so both must change together.
            String quickQuery =
                    "SELECT tbl_Main.Column1," +
                            "tbl_Main.Column2," +
                            "tbl_Main.Column3," +
                            "tbl_Main.Column4," +
                            "tbl_Main.Column5," +
                            "tbl_Menu.Korean," +
                            "tbl_Menu.Myanmar,"+
                            "tbl_Main.BlockCode,"+
                            "tbl_Menu.QuestionRange," +
                            "tbl_Main.RefNo "+
                            "FROM tbl_Main Join tbl_Menu On "+
                            "tbl_Main.RefNo = tbl_Menu.SerialNo "+
                            "Where tbl_Main.BlockCode IN ("+blockCode+") And tbl_Main.Column18 = '1'";

            SQLiteDatabase quickDB = dbHelper.database;
            Cursor cursor = quickDB.rawQuery(quickQuery, null);

            // Saving all the data fetched from the database.
            while (cursor.moveToNext()) {
                // One-line summary of the first four columns, each preceded by its own numbered
                // marker.
                summaries.add("\u2460 " + cursor.getString(0) +
                        " \u2461 " + cursor.getString(1) +
                        " \u2462 " + cursor.getString(2) +
                        " \u2463 " + cursor.getString(3));

                // koreanWords and myanmarWords take cursor indices 1 and 3, that is Column2 and
                // Column4, not the first column.
                koreanWords.add(cursor.getString(1));
                column3Texts.add(cursor.getString(2));
                myanmarWords.add(cursor.getString(3));
                column5Texts.add(cursor.getString(4));

                koreanMenuWords.add(cursor.getString(5));
                myanmarMenuWords.add(cursor.getString(6));
                blockCodes.add(cursor.getString(7));
                questionRanges.add(cursor.getString(8));

                refNos.add(cursor.getString(9));
            }
            // Finalizing all the database operations.
            cursor.close();
            // Every value needed later has already been copied into the lists, so the cursor,
            // database and helper can be closed before the UI is built.
            quickDB.close();
            dbHelper.close();
        }catch (android.database.SQLException e) {
            throw e;
        }
        //===============================================================
        //UI codes
        listView = findViewById(R.id.listView1);
        listView.setVerticalFadingEdgeEnabled(true);
        listView.setBackgroundColor(Color.parseColor("#ccffff"));
        ContentListAdapter cAdapter = new ContentListAdapter(this, this);
        listView.setAdapter(cAdapter);
        listView.setOnItemClickListener(new ItemClickHandler(this, 1));

        //Back button on Action bar
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View customView = inflator.inflate(R.layout.custom_action_bar, null);
        ActionBar.LayoutParams titlesearch = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        TextView searchTopic = (TextView) customView.findViewById(R.id.topic_text);
        // The title shows the search word followed by the number of matched rows, so it must run
        // after the query loop; with no matches the count shown is 0.
        searchTopic.setText(searchWord+ " ("+summaries.size()+" \ubb38\ud56d)");
        ((TextView) customView.findViewById(R.id.topic_text)).setTextColor(getResources().getColorStateList(R.color.black));

        getSupportActionBar().setCustomView(customView, titlesearch);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        ImageView backSearch = (ImageView) customView.findViewById(R.id.back_icon);
        backSearch.setOnClickListener(new ClickDispatcher(this, 4));

        ImageButton soundButtonSearch = (ImageButton) customView
                .findViewById(R.id.sound_btn);
        // The shared action-bar layout carries a sound button that this screen hides while keeping
        // its space.
        soundButtonSearch.setVisibility(View.INVISIBLE);

    }

}
