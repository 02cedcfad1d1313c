/*
 * Builds a quiz question screen from a bundled question database and a separate user database.
 * onCreateView picks the block codes from 681 to 920 that are not on a skipped list read from
 * preferences. It loads every row of the first such block into the public static lists,
 * index-aligned by row, then reads the user's flags for those rows' serial numbers. It lays out
 * text or picture choices, the title bar and toolbar icons, wires the click listeners, and starts
 * an audio task; when no block qualifies it shows a reset dialog instead. The highlight and
 * spelling helpers are called later, after the view exists.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.Unit_1;
import com.google.android.gms.internal.measurement.ViewHelpers;
import util.PrefsHelper;
import status.StatusChecker;
import app.ui.FavoriteClickListener;
import text.StringHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment that owns one question block; most of its state is public, and the row lists are
 * static, so code outside the fragment can read them without holding a reference.
 */
public class QuestionFragment2 extends Fragment {

    /**
     * Each list below gets one entry per tbl_Main row of the current block, appended in the same
     * loop, so index i in every list refers to the same row.
     */
    public static ArrayList blockCodes = new ArrayList();
    public static ArrayList questionNos = new ArrayList();
    public static ArrayList option1Texts = new ArrayList();
    public static ArrayList option2Texts = new ArrayList();
    public static ArrayList option3Texts = new ArrayList();
    public static ArrayList option4Texts = new ArrayList();
    public static ArrayList titleTexts = new ArrayList();
    public static ArrayList explanationTexts = new ArrayList();
    public static ArrayList noteTexts = new ArrayList();
    public static ArrayList tipTexts = new ArrayList();
    public static ArrayList remarkTexts = new ArrayList();
    public static ArrayList commentTexts = new ArrayList();
    public static ArrayList answerTexts = new ArrayList();

    /**
     * Static, so it would survive across views; onCreateView resets it to 0 so each new view
     * starts at the first entry.
     */
    public static Integer blockIndex = 0;
    /**
     * True when the first row's option 1 text is non-empty; false selects the picture layout, with
     * numbered labels and image choice buttons.
     */
    public static boolean hasAnswerText = true;
    /**
     * Set to "" at the start of onCreateView and to "TRUE" only when a block was found and audio
     * was started.
     */
    public static String playState;

    public TextView choice1View, choice2View, choice3View, choice4View;
    public TextView sideText1,sideText2,sideText3,sideText4;
    public TextView replayView, nextView, translateView;
    public TextView titleView, bodyView;
    public ImageView answerImage;

    public SQLiteDatabase db;
    public SQLiteDatabase database;
    /**
     * Static copy of the "MenuMainActivity" preferences, assigned in onCreateView and read there
     * for the LANG_MYAN_ENG language choice.
     */
    public static SharedPreferences menuPrefs;
    /**
     * Both tasks are static so the static stopAudio can cancel them without a fragment instance.
     */
    public static QuestionTask audioTask;
    public static QuestionTask pageTask;
    /**
     * Stays null until onCreateView finds a block, then takes MyAudio.fontTypeface; the body text
     * and the reset-dialog message use it.
     */
    public Typeface font = null;
    /**
     * Distinct block codes in ascending order from the selection query; only the first one is
     * loaded into the row lists.
     */
    public ArrayList blockCodeList = new ArrayList();

    /**
     * One column-2 value per matching tbl_User row; only index 0 is read, to choose the bookmark
     * icon.
     */
    public ArrayList userFlags = new ArrayList();
    public ArrayList serialNos = new ArrayList();

    public final PrefsHelper prefHelper = new PrefsHelper(19, null);
    /**
     * Both sizes are placeholders until onCreateView parses the TextSize preference; the title is
     * drawn 3 units larger than the body.
     */
    public int titleTextSize = 14;
    public int textSize = 14;


    /**
     * Shows a non-cancelable alert over the given activity; onCreateView calls it when REF_NO is
     * not "1" and the status check does not return "Status_OK".
     */
    public static void showBlankDialog(FragmentActivity context) {
        new AlertDialog.Builder(context)
                .setTitle("")
                .setCancelable(false)
                .setIcon(R.drawable.material_)
                .setMessage("")
                .show()
                .show();
    }
    /**
     * Stops playback through the application object first, then cancels both tasks. Any exception,
     * from the cast or from a task never created, silently ends the remaining steps.
     */
    public static void stopAudio(Unit_1 context) {
        try {
            MyAudio audio = (MyAudio) context.getApplication();
            audio.stopAudio();
            audioTask.cancel(true);
            pageTask.cancel(true);
        } catch (Exception e) {
        }
    }

    /**
     * Restarts the audio task only when the shared MyAudio.resetEnabled flag is set, and clears
     * the flag so the restart happens once per setting.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (MyAudio.resetEnabled) {
            // Started with "1" here, whereas onCreateView starts the same kind of task with "0".
            audioTask = new QuestionTask(this, 1);
            audioTask.execute(new String[]{"1"});
            MyAudio.resetEnabled = false;
        }
    }

    /**
     * Runs the whole setup in order: find views, read preferences and arguments, query both
     * databases, then build either the question layout or the reset dialog. The lists must be
     * filled before the layout code reads index 0 of them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_reading_question, container, false);

        // Cleared before any loading, so a failed load leaves playState empty rather than showing
        // an earlier "TRUE".
        playState = "";
        replayView = (TextView) rootView.findViewById(R.id.txt_replay);
        nextView = (TextView) rootView.findViewById(R.id.txt_next);
        translateView = (TextView) rootView.findViewById(R.id.txt_translate);
        choice1View = (TextView) rootView.findViewById(R.id.txt_question_1);
        choice2View = (TextView) rootView.findViewById(R.id.txt_question_2);
        choice3View = (TextView) rootView.findViewById(R.id.txt_question_3);
        choice4View = (TextView) rootView.findViewById(R.id.txt_question_4);

        sideText1 = (TextView) rootView.findViewById(R.id.txt_side_1);
        sideText2 = (TextView) rootView.findViewById(R.id.txt_side_2);
        sideText3 = (TextView) rootView.findViewById(R.id.txt_side_3);
        sideText4 = (TextView) rootView.findViewById(R.id.txt_side_4);


        // A view keeps only the last click listener set on it, so the translate view ends up with
        // code 0 while the replay and next views keep code 9.
        translateView.setOnClickListener(new QuestionClickListener2(this,9));
        replayView.setOnClickListener(new QuestionClickListener2(this,9));
        nextView.setOnClickListener(new QuestionClickListener2(this,9));

        translateView.setOnClickListener(new QuestionClickListener2(this,0));

        // Choice texts 1 to 4 get listener codes 1 to 4, and the side texts below get 5 to 8.
        choice1View.setOnClickListener(new QuestionClickListener2(this,1));
        choice2View.setOnClickListener(new QuestionClickListener2(this,2));
        choice3View.setOnClickListener(new QuestionClickListener2(this,3));
        choice4View.setOnClickListener(new QuestionClickListener2(this,4));

        sideText1.setOnClickListener(new QuestionClickListener2(this,5));
        sideText2.setOnClickListener(new QuestionClickListener2(this,6));
        sideText3.setOnClickListener(new QuestionClickListener2(this,7));
        sideText4.setOnClickListener(new QuestionClickListener2(this,8));
        blockIndex = 0;

        // TextSize is stored as a string; "14" gives a title size of 17. A value that is not a
        // decimal integer makes parseInt throw NumberFormatException, and the view is not created.
        titleTextSize = Integer.parseInt(prefHelper.getString(requireActivity(), "TextSize")) + 3;

        Integer.parseInt(prefHelper.getString(requireActivity(), "TextSize"));

        textSize = Integer.parseInt(prefHelper.getString(requireActivity(), "TextSize"));

        DatabaseHelper myDbHelper = new DatabaseHelper(requireActivity());
        // getArguments() must be non-null and question_range must be present, because split is
        // called on it without a check.
        String sub_block_code = getArguments().getString("block_code");
        String question_range = getArguments().getString("question_range");
        String[] rs = question_range.split("~");
        String chap_no = getArguments().getString("chap_no");
        String myanmarWord = getArguments().getString("myanmar_word");
        String koreanWord = getArguments().getString("korean_word");


        // Both answer columns get half the screen width using integer division, for example 1080
        // px gives 540 each and 1081 px also gives 540.
        WindowManager wm = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        LinearLayout.LayoutParams answerColumnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        answerColumnParams.width = (width / 2);
        LinearLayout leftAnswerLayout = (LinearLayout) rootView.findViewById(R.id.linear_left_ans);
        LinearLayout rightAnswerLayout = (LinearLayout) rootView.findViewById(R.id.linear_right_ans);
        leftAnswerLayout.setLayoutParams(answerColumnParams);
        rightAnswerLayout.setLayoutParams(answerColumnParams);
        // The static lists are replaced rather than cleared, so a recreated view never appends to
        // the previous block's rows.
        blockCodeList = new ArrayList();
        blockCodes = new ArrayList();
        questionNos = new ArrayList();
        option1Texts = new ArrayList();
        option2Texts = new ArrayList();
        option3Texts = new ArrayList();
        option4Texts = new ArrayList();
        titleTexts = new ArrayList();
        explanationTexts = new ArrayList();
        noteTexts = new ArrayList();
        tipTexts = new ArrayList();
        remarkTexts = new ArrayList();
        commentTexts = new ArrayList();
        answerTexts = new ArrayList();
        userFlags = new ArrayList();
        serialNos = new ArrayList();

        menuPrefs = requireActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
        try {
            // A failure to prepare the database file is turned into an Error, which ends view
            // creation.
            myDbHelper.checkDatabaseFile();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        Cursor tblquery = null;
        try {
            db = myDbHelper.openDatabase();

            // The skipped-codes string from key Q6 is pasted directly into a NOT IN list, so it
            // must be a comma-separated list of codes; null is normalised to empty.
            SharedPreferences prefs = requireActivity().getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
            String skippedCodes = prefs.getString("Q6", "");
            if (TextUtils.equals(skippedCodes, "") || TextUtils.equals(skippedCodes, null))
                skippedCodes = "";
            String keyName = "Q6";
            if (TextUtils.equals(keyName, "TextSize") && (TextUtils.equals(skippedCodes, "") || TextUtils.equals(skippedCodes, null))) {
                skippedCodes = "18";
            }
            // Picks one of three queries. A non-empty block_code argument starts the range at that
            // code and ignores the skip list, for example "700" selects 700 to 920. Otherwise an
            // empty skip list selects the whole range 681 to 920, and a non-empty one excludes the
            // listed codes. Group By yields each code once.
            String sql = "select BlockCode from tbl_Main Where BlockCode NOT IN (" + skippedCodes + ") And BlockCode >= 681 And BlockCode <=920 Group By BlockCode Order by BlockCode";
            if (!TextUtils.equals(sub_block_code, "")) {
                sql = "select BlockCode from tbl_Main Where BlockCode >=" + sub_block_code + " And BlockCode <=920 Group By BlockCode Order by BlockCode";
            } else {
                if (TextUtils.equals(skippedCodes, ""))
                    sql = "select BlockCode from tbl_Main Where BlockCode >=681 And BlockCode <=920 Group By BlockCode Order by BlockCode";
            }
            tblquery = db.rawQuery(sql, null);
            while (tblquery.moveToNext()) {
                blockCodeList.add(tblquery.getString(0));
            }
            // If the query returned no codes, get(0) throws IndexOutOfBoundsException. The generic
            // catch below handles it, the lists stay empty, and the reset dialog is shown.
            sql = "select * from tbl_Main Where BlockCode = '" + blockCodeList.get(0) + "'";
            Cursor tblMainQuery = db.rawQuery(sql, null);
            // Column order in tbl_Main fixes these indexes: 0 block code, 2 to 5 the four options,
            // 6 the title, 7 to 12 the text fields, 13 the question number and 20 the serial
            // number.
            while (tblMainQuery.moveToNext()) {
                blockCodes.add(tblMainQuery.getString(0));
                option1Texts.add(tblMainQuery.getString(2));
                option2Texts.add(tblMainQuery.getString(3));
                option3Texts.add(tblMainQuery.getString(4));
                option4Texts.add(tblMainQuery.getString(5));
                titleTexts.add(tblMainQuery.getString(6));
                explanationTexts.add(tblMainQuery.getString(7));
                noteTexts.add(tblMainQuery.getString(8));
                tipTexts.add(tblMainQuery.getString(9));
                remarkTexts.add(tblMainQuery.getString(10));
                commentTexts.add(tblMainQuery.getString(11));
                answerTexts.add(tblMainQuery.getString(12));
                questionNos.add(tblMainQuery.getString(13));
                serialNos.add(tblMainQuery.getString(20));
            }
            // The question database is closed before the db field is reused for the user database.
            tblquery.close();
            tblMainQuery.close();
            db.close();
            myDbHelper.close();

            UserDatabaseHelper userDbHelper = new UserDatabaseHelper(requireActivity());
            db = userDbHelper.openUserDatabase();
            // The serial numbers of this block are joined into an IN list; userFlags gets one
            // entry per matching tbl_User row, which can be fewer than the number of serials.
            String serialStr = PrefsHelper.joinList(serialNos);
            sql = "Select * from tbl_User Where SerialNo IN (" + serialStr + ")";
            Cursor serialQuery = db.rawQuery(sql, null);
            while (serialQuery.moveToNext()) {
                userFlags.add(serialQuery.getInt(2));
            }
            serialQuery.close();
            db.close();
            userDbHelper.close();
        } catch (SQLException sqle) {
            // Database errors propagate to the caller. Other exceptions are logged, not thrown, and the
            // view is built from whatever was loaded before it.
            throw sqle;
        } catch (Exception e) {
            e.printStackTrace();
            if (tblquery != null) tblquery.close();
            if (db != null) db.close();
        }
        // A non-empty code list means at least one row was loaded, so index 0 of the row lists is
        // readable below.
        if (blockCodeList.size() > 0) {
            font = MyAudio.fontTypeface;
            playState = "TRUE";
            audioTask = new QuestionTask(this, 1);
            audioTask.execute(new String[]{"0"});
            TextView blockCodeView = (TextView) rootView.findViewById(R.id.txt_block_code);
            blockCodeView.setTextSize(textSize);
            blockCodeView.setTextColor(Color.RED);
            blockCodeView.setText((CharSequence) blockCodes.get(0));
            // An empty option 1 marks a picture question; the same test decides the choice-button
            // images further down.
            hasAnswerText = !android.text.TextUtils.equals((CharSequence) option1Texts.get(0), "");

            translateView.setTextSize(textSize);
            translateView.setTextColor(Color.BLACK);
            translateView.setText((CharSequence) titleTexts.get(0));
            translateView.setPadding(0, 0, 5, 10);
            translateView.setTextColor(getResources().getColorStateList(R.color.white_color));

            TextView replayTextView = (TextView) rootView.findViewById(R.id.txt_replay);
            replayTextView.setText("");

            TextView nextTextView = (TextView) rootView.findViewById(R.id.txt_next);
            nextTextView.setText("");

            // The translation layout is collapsed to zero height, so it is hidden but stays in the
            // view tree for other code to expand.
            LinearLayout.LayoutParams explLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout explLayout = (LinearLayout) rootView.findViewById(R.id.linear_translation);
            explLP.height = 0;
            explLayout.setLayoutParams(explLP);

            // Text mode shows the four option strings; picture mode shows only the labels "1" to
            // "4", with extra top padding on the first two.
            if (hasAnswerText) {
                TextView choice1TextView = (TextView) rootView.findViewById(R.id.txt_question_1);
                choice1TextView.setTextSize(textSize);
                choice1TextView.setTextColor(Color.BLACK);
                choice1TextView.setText((CharSequence) option1Texts.get(0));
                choice1TextView.setPadding(0, 0, 5, 10);

                TextView choice2TextView = (TextView) rootView.findViewById(R.id.txt_question_2);
                choice2TextView.setTextSize(textSize);
                choice2TextView.setTextColor(Color.BLACK);
                choice2TextView.setText((CharSequence) option2Texts.get(0));
                choice2TextView.setPadding(0, 0, 5, 10);

                TextView choice3TextView = (TextView) rootView.findViewById(R.id.txt_question_3);
                choice3TextView.setTextSize(textSize);
                choice3TextView.setTextColor(Color.BLACK);
                choice3TextView.setText((CharSequence) option3Texts.get(0));
                choice3TextView.setPadding(0, 0, 5, 10);

                TextView choice4TextView = (TextView) rootView.findViewById(R.id.txt_question_4);
                choice4TextView.setTextSize(textSize);
                choice4TextView.setTextColor(Color.BLACK);
                choice4TextView.setText((CharSequence) option4Texts.get(0));
                choice4TextView.setPadding(0, 0, 5, 10);
            } else {
                TextView choice1TextView = (TextView) rootView.findViewById(R.id.txt_question_1);
                ViewHelpers.setTextStyle(choice1TextView, textSize, Color.BLACK, "1");
                choice1TextView.setPadding(0, 20, 5, 10);
                TextView choice2TextView = (TextView) rootView.findViewById(R.id.txt_question_2);
                ViewHelpers.setTextStyle(choice2TextView, textSize, Color.BLACK, "2");
                choice2TextView.setPadding(0, 20, 5, 10);
                TextView choice3TextView = (TextView) rootView.findViewById(R.id.txt_question_3);
                ViewHelpers.setTextStyle(choice3TextView, textSize, Color.BLACK, "3");
                choice3TextView.setPadding(0, 0, 5, 10);
                TextView choice4TextView = (TextView) rootView.findViewById(R.id.txt_question_4);
                ViewHelpers.setTextStyle(choice4TextView, textSize, Color.BLACK, "4");
                choice4TextView.setPadding(0, 0, 5, 10);

            }

            // The background drawable name is "pic_" followed by the block code, for example block
            // 681 gives "pic_681".
            String setPic = "pic_" + blockCodes.get(0);
            int picId = ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),setPic,"drawable");
            ImageView im = (ImageView) rootView.findViewById(R.id.img_background);
            im.setBackgroundResource(picId);

            // Translations are hidden when ShowTran is "Hide", empty or null. One shared
            // LayoutParams with height 0 collapses all six side rows.
            if (android.text.TextUtils.equals(prefHelper.getString(rootView.getContext(), "ShowTran"), "Hide") || android.text.TextUtils.equals(prefHelper.getString(rootView.getContext(), "ShowTran"), "") || android.text.TextUtils.equals(prefHelper.getString(rootView.getContext(), "ShowTran"), null)) {
                LinearLayout.LayoutParams sideTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                sideTextParams.height = 0;
                LinearLayout linearSide1 = (LinearLayout) rootView.findViewById(R.id.linear_side_1);
                linearSide1.setLayoutParams(sideTextParams);
                LinearLayout linearSide2 = (LinearLayout) rootView.findViewById(R.id.linear_side_2);
                linearSide2.setLayoutParams(sideTextParams);

                LinearLayout linearSide3 = (LinearLayout) rootView.findViewById(R.id.linear_side_3);
                linearSide3.setLayoutParams(sideTextParams);

                LinearLayout linearSide4 = (LinearLayout) rootView.findViewById(R.id.linear_side_4);
                linearSide4.setLayoutParams(sideTextParams);

                LinearLayout linearSide5 = (LinearLayout) rootView.findViewById(R.id.linear_side_5);
                linearSide5.setLayoutParams(sideTextParams);

                LinearLayout linearSide6 = (LinearLayout) rootView.findViewById(R.id.linear_side_6);
                linearSide6.setLayoutParams(sideTextParams);
            }

            ImageButton playerImageButton = (ImageButton) rootView.findViewById(R.id.btn_audio_play);
            playerImageButton.setOnClickListener(new QuizActionListener(this,4));

            ImageButton autoImageButton = (ImageButton) rootView.findViewById(R.id.btn_auto_play);
            autoImageButton.setOnClickListener(new QuizActionListener(this,5));
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linear_choice);
            // One LayoutParams object is shared by all four choice buttons with margins of 25, 25
            // and 75. In picture mode its size is set to 250 by 250, which applies to every button
            // holding it; in text mode it stays WRAP_CONTENT.
            LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parameter.leftMargin = 25;
            parameter.rightMargin = 25;
            parameter.bottomMargin = 75;
            ImageButton choiceButton1 = (ImageButton) rootView.findViewById(R.id.btn_ch1);
            // Picture mode uses a drawable named from "pic_", the block code and "_1", shows it as
            // the image and removes the background; text mode clears the image and uses a numbered
            // button background instead.
            if (android.text.TextUtils.equals((CharSequence) option1Texts.get(0), "")) {
                String picName = StringHelper.appendAll(new StringBuilder("pic_"), (String) blockCodes.get(0), "_1");
                int picId1 = ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),picName,"drawable");

                parameter.height = 250;
                parameter.width = 250;
                choiceButton1.setLayoutParams(parameter);
                choiceButton1.setBackgroundResource(0);
                choiceButton1.setImageResource(picId1);

                LinearLayout.LayoutParams linearImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout linearImageLayout = (LinearLayout) rootView.findViewById(R.id.linear_image);
                linearImageLayout.setBackgroundResource(R.drawable.blue_btn_with_bg);
                linearImageLayout.setLayoutParams(linearImageParams);
            } else {
                int picId1 = ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),"red_btn_pressed_1","drawable");
                choiceButton1.setLayoutParams(parameter);
                choiceButton1.setImageResource(0);
                choiceButton1.setBackgroundResource(picId1);

                LinearLayout.LayoutParams linearImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout linearImageLayout = (LinearLayout) rootView.findViewById(R.id.linear_image);
                linearImageLayout.setBackgroundResource(R.drawable.red_btn_pressed);
                linearImageLayout.setLayoutParams(linearImageParams);
            }
            // Choice buttons 1 to 4 get OptionClickListener codes 4 to 7, each given the
            // linear_choice layout.
            choiceButton1.setOnClickListener(new OptionClickListener(this,linearLayout,4));

            ImageButton choiceButton2 = (ImageButton) rootView.findViewById(R.id.btn_ch2);
            if (android.text.TextUtils.equals((CharSequence) option1Texts.get(0), "")) {
                String picName = StringHelper.appendAll(new StringBuilder("pic_"), (String) blockCodes.get(0), "_2");

                parameter.height = 250;
                parameter.width = 250;
                ViewHelpers.setBackgroundAndImage(choiceButton2,parameter,0,ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),picName,"drawable"));
            } else {
                ViewHelpers.setImageAndBackground(choiceButton2,parameter,0,ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),"red_btn_pressed_2","drawable"));
            }
            choiceButton2.setOnClickListener(new OptionClickListener(this,linearLayout,5));

            ImageButton choiceButton3 = (ImageButton) rootView.findViewById(R.id.btn_ch3);
            if (android.text.TextUtils.equals((CharSequence) option1Texts.get(0), "")) {
                String picName = StringHelper.appendAll(new StringBuilder("pic_"), (String) blockCodes.get(0), "_3");

                parameter.height = 250;
                parameter.width = 250;
                ViewHelpers.setBackgroundAndImage(choiceButton3,parameter,0,ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),picName,"drawable"));
            } else {
                ViewHelpers.setImageAndBackground(choiceButton3,parameter,0,ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),"red_btn_pressed_3","drawable"));
            }
            choiceButton3.setOnClickListener(new OptionClickListener(this,linearLayout,6));

            ImageButton choiceButton4 = (ImageButton) rootView.findViewById(R.id.btn_ch4);
            if (android.text.TextUtils.equals((CharSequence) option1Texts.get(0), "")) {
                String picName = StringHelper.appendAll(new StringBuilder("pic_"), (String) blockCodes.get(0), "_4");

                parameter.height = 250;
                parameter.width = 250;
                ViewHelpers.setBackgroundAndImage(choiceButton4,parameter,0,ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),picName,"drawable"));
            } else {
                ViewHelpers.setImageAndBackground(choiceButton4,parameter,0,ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),"red_btn_pressed_4","drawable"));
            }
            choiceButton4.setOnClickListener(new OptionClickListener(this,linearLayout,7));

            LinearLayout.LayoutParams layTitleLay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.linear_title);
            titleLayout.setGravity(Gravity.CENTER);

            // The title shows the korean_word argument at titleTextSize, centred in linear_title.
            TextView titleTextView = new TextView(requireActivity());
            titleTextView.setText(koreanWord);
            titleTextView.setLayoutParams(layTitleLay);
            titleTextView.setTextSize(titleTextSize);
            titleTextView.setPadding(35, 20, 5, 35);
            titleTextView.setTextColor(getResources().getColorStateList(R.color.white_color));
            titleTextView.setGravity(Gravity.CENTER);

            // An empty or "0" language setting later gives the body text the custom font; any
            // other value leaves the default typeface.
            String myanLang = menuPrefs.getString("LANG_MYAN_ENG", "");
            if (!android.text.TextUtils.equals(myanLang, ""))
            {
                android.text.TextUtils.equals(myanLang, "0");
            }

            titleLayout.addView(titleTextView);
            // Ids are set on views created in code so other code can find them with findViewById.
            LinearLayout imageLayout = new LinearLayout(requireActivity());
            imageLayout.setId(61);
            imageLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layLayout.setMargins(0, 0, 0, 0);

            imageLayout.setBackgroundResource(R.drawable.orange_border);
            imageLayout.setLayoutParams(layLayout);
            imageLayout.setGravity(Gravity.CENTER);
            ImageView replayIcon = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, replayIcon, R.drawable.replay_);
            replayIcon.setPadding(35, 10, 35, 10);
            replayIcon.setOnClickListener(new QuizActionListener(this,6));

            ImageView imageview7 = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imageview7, R.drawable.shuffle_off);
            imageview7.setPadding(35, 10, 35, 10);
            imageview7.setOnClickListener(new QuizActionListener(this,7));

            ImageView imageviewRedo = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imageviewRedo, R.drawable.redo_whitebg);
            imageviewRedo.setPadding(35, 10, 35, 10);
            imageviewRedo.setOnClickListener(new QuizActionListener(this,0));

            ImageView imageview9 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams ll9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageview9.setImageResource(R.drawable.red_padding);
            imageview9.setBackgroundResource(R.drawable.box_2_tran);
            imageview9.setLayoutParams(ll9);
            imageview9.setId(1000000);
            imageview9.setOnClickListener(new QuizActionListener(this,1));

            ImageView imageview10 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams ll10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageview10.setImageResource(R.drawable.red_padding);
            imageview10.setBackgroundResource(R.drawable.rounded_corner_2);
            imageview10.setId(2000000);
            imageview10.setLayoutParams(ll10);
            imageview10.setOnClickListener(new QuizActionListener(this,2));

            ImageView imageview_bookmark = new ImageView(requireActivity().getApplicationContext());
            imageview_bookmark.setId(7000000);
            // Precondition: at least one tbl_User row must match. This line is outside the try, so
            // an empty userFlags throws IndexOutOfBoundsException here. A value of "1" shows the
            // save_light icon, and anything else shows save_dark.
            int nowInFavorite = userFlags.get(0).toString().equals("1") ? 1 : 0;
            int imagename = nowInFavorite == 1 ? R.drawable.save_light : R.drawable.save_dark;
            imageview_bookmark.setImageResource(imagename);
            imageview_bookmark.setPadding(35, 30, 35, 70);
            imageview_bookmark.setOnClickListener(new FavoriteClickListener(this, 6, imageview_bookmark));

            // addView order sets child order: the toolbar row holds icon 9, replay, redo and icon
            // 10, while linear_title holds the title text, then the bookmark, then that row.
            imageLayout.addView(imageview9);
            imageLayout.addView(replayIcon);
            imageLayout.addView(imageviewRedo);
            imageLayout.addView(imageview10);
            titleLayout.addView(imageview_bookmark);
            titleLayout.addView(imageLayout);

            LinearLayout titleLayout2 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams layTitleLayout2 = ViewHelpers.setOrientationAndNewParams(titleLayout2, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layTitleLayout2.width = 250;
            layTitleLayout2.setMargins(10,30,10,30);
            layTitleLayout2.gravity = Gravity.CENTER;
            titleLayout2.setLayoutParams(layTitleLayout2);
            titleLayout2.setGravity( Gravity.CENTER_HORIZONTAL );
            LinearLayout titleLayout3 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams layTitleLayout3 = ViewHelpers.setOrientationAndNewParams(titleLayout3, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layTitleLayout3.gravity = Gravity.CENTER_HORIZONTAL;
            titleLayout3.setLayoutParams(layTitleLayout3);
            titleLayout3.setGravity( Gravity.CENTER_HORIZONTAL );
            LinearLayout titleLayout4 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams layTitleLayout4 = ViewHelpers.setOrientationAndNewParams(titleLayout4, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layTitleLayout4.gravity = Gravity.CENTER;
            titleLayout4.setLayoutParams(layTitleLayout4);
            LinearLayout titleLayout5 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams layTitleLayout5 = ViewHelpers.setOrientationAndNewParams(titleLayout5, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layTitleLayout5.gravity = Gravity.CENTER;
            titleLayout5.setLayoutParams(layTitleLayout5);
            // titleView and bodyView are kept in fields so later code can fill them after the view
            // is built.
            titleView = new TextView(requireActivity());
            LinearLayout.LayoutParams layTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layTitle.gravity = Gravity.CENTER;
            titleView.setLayoutParams(layTitle);
            titleView.setTextSize(textSize);
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);

            bodyView = new TextView(requireActivity());
            bodyView.setId(234235);
            LinearLayout.LayoutParams layBody = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layBody.gravity = Gravity.CENTER;
            bodyView.setLayoutParams(layBody);

            bodyView.setGravity(Gravity.CENTER_HORIZONTAL);

            // font was set from MyAudio.fontTypeface above, so the custom typeface applies only
            // for an empty or "0" language choice.
            if (android.text.TextUtils.equals(myanLang, "") || android.text.TextUtils.equals(myanLang, "0")) {
                bodyView.setTextSize(textSize);
                bodyView.setTypeface(font);
            } else {
                bodyView.setTextSize(textSize);
            }

            // Block code text is set again, now with match-parent width and centred, replacing the
            // layout params of the earlier lookup of the same view.
            TextView blockCodeText = (TextView) rootView.findViewById(R.id.txt_block_code);
            blockCodeText.setText((CharSequence) blockCodes.get(0));
            LinearLayout.LayoutParams layBoxbtn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layBoxbtn.gravity = Gravity.CENTER;
            blockCodeText.setLayoutParams(layBoxbtn);

            blockCodeText.setGravity(Gravity.CENTER_HORIZONTAL);
            int pic001 = ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),"red_btn_pressed_1","drawable");
            ImageView pic1_image = new ImageView(requireActivity().getApplicationContext());

            LinearLayout.LayoutParams ll_pic1_image = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_pic1_image.topMargin = 10;
            ll_pic1_image.bottomMargin = 15;
            ll_pic1_image.gravity = Gravity.CENTER;
            pic1_image.setLayoutParams(ll_pic1_image);
            pic1_image.setImageResource(pic001);

            int pic002 = ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),"red_btn_pressed_2","drawable");

            ImageView pic2_image = new ImageView(requireActivity().getApplicationContext());

            LinearLayout.LayoutParams ll_pic2_image = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_pic2_image.topMargin = 10;
            ll_pic2_image.bottomMargin = 15;
            ll_pic2_image.gravity = Gravity.CENTER;
            pic2_image.setLayoutParams(ll_pic2_image);
            pic2_image.setImageResource(pic002);

            int pic003 = ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),"red_btn_pressed_2","drawable");

            ImageView pic3_image = new ImageView(requireActivity().getApplicationContext());

            LinearLayout.LayoutParams ll_pic3_image = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_pic3_image.topMargin = 10;
            ll_pic3_image.bottomMargin = 15;
            ll_pic3_image.gravity = Gravity.CENTER;
            pic3_image.setLayoutParams(ll_pic3_image);
            pic3_image.setImageResource(pic003);

            int pic004 = ViewHelpers.resourceId(this,requireActivity().getApplicationContext().getResources(),"red_btn_pressed_2","drawable");

            ImageView pic4_image = new ImageView(requireActivity().getApplicationContext());

            LinearLayout.LayoutParams ll_pic4_image = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_pic4_image.topMargin = 10;
            ll_pic4_image.bottomMargin = 15;
            ll_pic4_image.gravity = Gravity.CENTER;
            pic4_image.setLayoutParams(ll_pic4_image);
            pic4_image.setImageResource(pic004);

            // answerImage starts with no image, id 31 and listener code 3; the field lets later
            // code set its picture.
            answerImage = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams ll_pic_image = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_pic_image.topMargin = 10;
            ll_pic_image.gravity = Gravity.CENTER;
            answerImage.setLayoutParams(ll_pic_image);
            answerImage.setId(31);
            answerImage.setImageResource(0);
            answerImage.setOnClickListener(new QuizActionListener(this,3));
        } else {
            // No block codes left to show: offer to reset
            ExitDialogClickListener2 resetListener = new ExitDialogClickListener2(this, 1);
            // Both buttons share one listener, which can tell them apart by the button argument of
            // DialogInterface.OnClickListener.
            Dialog dialog = new AlertDialog.Builder(requireActivity())
                    .setTitle("Info!!")
                    .setCancelable(false)
                    .setIcon(R.drawable.material_)
                    .setMessage("Hello world")
                    .setPositiveButton("No", resetListener)
                    .setNegativeButton("Reset!", resetListener)
                    .show();
            // The placeholder message is replaced by the string resource named MyAudio.fontPrefix
            // plus "que_text_8". If no such resource exists, getIdentifier returns 0 and getString
            // throws Resources.NotFoundException. font is still null on this path, so the default
            // typeface is used.
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            messageView.setText(requireActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", requireActivity().getPackageName())));
            messageView.setTextSize(15);
            messageView.setTypeface(font);
            dialog.show();
        }
        // Checked after either branch, so the alert can appear over the question screen or over
        // the reset dialog.
        if (!android.text.TextUtils.equals(getArguments().getString("REF_NO"), "1") && !android.text.TextUtils.equals(StatusChecker.getStatus(requireActivity()), "Status_OK"))
            showBlankDialog(requireActivity());
        return rootView;
    }

    /**
     * Splits on ")". With SPELL "ON" or unset, the first part replaces REPLACE in
     * que_spell_replace and "<br />" plus the second part follows; "(ka)word" yields the template
     * with "(ka", then "<br />word". Otherwise only "word" is returned. Text with no ")" makes
     * index 1 throw ArrayIndexOutOfBoundsException, and text after a second ")" is dropped.
     */
    public final String parseSpell(String spellText) {
        String str = "";
        if (android.text.TextUtils.equals(prefHelper.getString(requireActivity(), "SPELL"), "ON") || android.text.TextUtils.equals(prefHelper.getString(requireActivity(), "SPELL"), "")) {
            String first = spellText.split("\\)")[0];
            str = getResources().getString(R.string.que_spell_replace).replace("REPLACE", first);
            str += "<br />" + spellText.split("\\)")[1];
        } else {
            str = spellText.split("\\)")[1];
        }
        return str;
    }

    /**
     * Views are looked up through the activity, so this works only while the fragment's layout is
     * attached. Options 1 to 4 change only that button, and -1 resets all four; callers pass -1
     * first to clear an earlier highlight. Other values change nothing, and a null argument throws
     * on unboxing.
     */
    public final void highlightButton(Integer selectedOption) {
        ImageButton choiceButton1 = (ImageButton) requireActivity().findViewById(R.id.btn_ch1);
        ImageButton choiceButton2 = (ImageButton) requireActivity().findViewById(R.id.btn_ch2);
        ImageButton choiceButton3 = (ImageButton) requireActivity().findViewById(R.id.btn_ch3);
        ImageButton choiceButton4 = (ImageButton) requireActivity().findViewById(R.id.btn_ch4);

        if (selectedOption == 1) {
            choiceButton1.setBackgroundResource(R.drawable.rouned_blue);
        } else if (selectedOption == 2) {
            choiceButton2.setBackgroundResource(R.drawable.rounded_corner_blue);
        } else if (selectedOption == 3) {
            choiceButton3.setBackgroundResource(R.drawable.rounded_corner_blue_btn);
        } else if (selectedOption == 4) {
            choiceButton4.setBackgroundResource(R.drawable.rounded_corner_blue_number);
        } else if (selectedOption == -1) {
            choiceButton1.setBackgroundResource(R.drawable.rounded_bglightgray);
            choiceButton2.setBackgroundResource(R.drawable.rounded_corner_gray);
            choiceButton3.setBackgroundResource(R.drawable.rounded_corner_bggray_btn);
            choiceButton4.setBackgroundResource(R.drawable.rounded_corner_gray_number);
        }
    }

    /**
     * Same selection rule as highlightButton, for the choice texts: the chosen one turns red at
     * size 21, and -1 resets all four to black at 18. Both sizes are fixed and independent of the
     * TextSize preference.
     */
    public final void highlightText(Integer selectedOption) {
        TextView choiceText1 = (TextView) requireActivity().findViewById(R.id.txt_question_1);
        TextView choiceText2 = (TextView) requireActivity().findViewById(R.id.txt_question_2);
        TextView choiceText3 = (TextView) requireActivity().findViewById(R.id.txt_question_3);
        TextView choiceText4 = (TextView) requireActivity().findViewById(R.id.txt_question_4);

        if (selectedOption == 1) {
            choiceText1.setTextColor(Color.RED);
            choiceText1.setTextSize(21);
        } else if (selectedOption == 2) {
            choiceText2.setTextColor(Color.RED);
            choiceText2.setTextSize(21);
        } else if (selectedOption == 3) {
            choiceText3.setTextColor(Color.RED);
            choiceText3.setTextSize(21);
        } else if (selectedOption == 4) {
            choiceText4.setTextColor(Color.RED);
            choiceText4.setTextSize(21);
        } else if (selectedOption == -1) {
            choiceText1.setTextColor(Color.BLACK);
            choiceText1.setTextSize(18);
            choiceText2.setTextColor(Color.BLACK);
            choiceText2.setTextSize(18);
            choiceText3.setTextColor(Color.BLACK);
            choiceText3.setTextSize(18);
            choiceText4.setTextColor(Color.BLACK);
            choiceText4.setTextSize(18);
        }
    }

    /**
     * Uses the same SPELL test as parseSpell. "(ka)word" shows "ka" in gray with the custom font;
     * with spelling off the side view is set to GONE.
     */
    public final void applySpell(TextView sideView,String sideText) {
        if (android.text.TextUtils.equals(prefHelper.getString(requireActivity(), "SPELL"), "ON") || android.text.TextUtils.equals(prefHelper.getString(requireActivity(), "SPELL"), "")) {
            sideView.setTextSize(textSize);
            sideView.setTextColor(Color.GRAY);
            sideView.setText(sideText.split("\\)")[0].replace("(",""));
            sideView.setTypeface(font);
        } else {
            sideView.setVisibility(View.GONE);
        }
    }

}
