/*
 * Builds one quiz page from two SQLite databases and several preference files. onCreateView picks
 * block codes from tbl_Main using the block_code argument or the saved Q2 list. It loads every row
 * of the lowest code into parallel lists, then reads a status for those rows from tbl_User through
 * the single database field. When a block was found, it fills the choice and translation views,
 * wires listeners that each receive this fragment plus an int code, builds the star and the button
 * row, and starts QuestionTask2 with "0"; otherwise it shows a dialog that has to be answered.
 * onResume starts a new task with "1" once per MyAudio.resetEnabled request, and highlightButton
 * swaps the answer buttons' backgrounds in the activity's view tree.
 */
package app.quiz;

import android.app.AlertDialog;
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
import util.PrefsHelper;
import status.StatusChecker;
import app.ui.FavoriteClickListener;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.SplashActivity;
import com.google.android.gms.internal.measurement.ViewHelpers;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Listener objects created in onCreateView are handed this instance, and the fields below are
 * public, so any code holding the instance can read and change the loaded lists and views.
 */
public class QuestionFragment4 extends Fragment {
    /**
     * Created once in the constructor and final; the preference reads in this class go through
     * PrefsHelper's static getString rather than this instance.
     */
    public final PrefsHelper preferenceHelper;
    /**
     * Filled with BlockCode strings in ascending order by the Group By query. Only element 0
     * selects the rows loaded here, and a size of zero is what routes onCreateView to the dialog.
     */
    public ArrayList blockCodes = new ArrayList();
    /**
     * These lists are static and shared by every instance. Each view creation replaces them with
     * new lists, so the most recently created view owns their contents.
     */
    public static ArrayList questionNumbers = new ArrayList();
    /**
     * Both stay 14 until onCreateView parses TextSize; largeTextSize is used only for the title
     * built from the korean_word argument.
     */
    public int largeTextSize = 14, textSize = 14;

    /**
     * All these lists and questionNumbers get exactly one add per tbl_Main row in the same loop,
     * so one index names one row across all of them.
     */
    public static ArrayList serialNumbers = new ArrayList();
    public static ArrayList koreanTexts = new ArrayList();
    public static ArrayList englishTexts = new ArrayList();
    public static ArrayList exampleTexts = new ArrayList();
    public static ArrayList noteTexts = new ArrayList();
    public static ArrayList extraTexts = new ArrayList();

    /**
     * Holds column 2 of each matching tbl_User row as an Integer. Its order follows the user
     * query, which has no Order By, and its length can differ from answerSerials when a serial has
     * no user row or has several.
     */
    public ArrayList userStatuses = new ArrayList();
    /**
     * Column 20 strings of the loaded rows, kept to build the IN list for the user query.
     */
    public ArrayList<String> answerSerials = new ArrayList();
    /**
     * Holds the main database first and the user database afterwards. Each is closed before the
     * field is reassigned, and the catches close whichever one it holds when the failure happens.
     */
    public SQLiteDatabase database;
    /**
     * Static, so it refers to the task started most recently by any instance, from either
     * onCreateView or onResume.
     */
    public static QuestionTask2 loadTask;

    public TextView titleView,answerView,choiceView2,choiceView3,choiceView4,choiceView1,translationView1,
            translationView2,translationView3,translationView4,
            numberView2,numberView3,numberView1;

    public ImageView closeButton;
    /**
     * Reassigned from the MenuMainActivity preference file on every view creation and read there
     * for LANG_MYAN_ENG.
     */
    public static SharedPreferences prefs;
    /**
     * Stays null until onCreateView copies MyAudio.fontTypeface in the branch that builds the
     * quiz.
     */
    public Typeface typeface=null;
    /**
     * Static like the lists, so its value comes from the most recent view creation of any
     * instance.
     */
    public static String answerFlag;
    /**
     * Reset to 0 on every view creation, so a new view starts from the first entry.
     */
    public static Integer currentIndex = 0;


    /**
     * AndroidX recreates fragments through this public no-argument constructor, so per-page inputs
     * arrive through the arguments Bundle read in onCreateView instead of constructor parameters.
     */
    public QuestionFragment4() {
        preferenceHelper = new PrefsHelper(19, (Object) null);
    }

    /**
     * Splits text on ")" and needs at least one ")" with text after it, or index 1 is out of
     * range. For "a)b" with SPELL neither "ON" nor empty, the result is "b". With SPELL "ON" or
     * empty, "REPLACE" in the string resource becomes "a", then "<br />b" is appended. For "a)b)c"
     * the "c" is dropped.
     */
    public final String formatQuestion(String text) {
        // A null SPELL fails both equality tests, so it takes the split branch like any other
        // value and returns only the part after the first ")". requireActivity throws
        // IllegalStateException when the fragment is not attached.
        return !TextUtils.equals("ON", PrefsHelper.getString(this.requireActivity(), "SPELL")) && !TextUtils.equals("", PrefsHelper.getString(this.requireActivity(), "SPELL")) ? text.split("\\)")[1] : this.getResources().getString(R.string.spell_template).replace("REPLACE", text.split("\\)")[0]) + "<br />" + text.split("\\)")[1];
    }

    /**
     * Values 1 to 4 set only that button's background and leave the others unchanged. -1 restores
     * all four. Any other value does nothing.
     */
    public final void highlightButton(Integer buttonIndex) {
        // The buttons are looked up in the activity rather than in this fragment's view, so the
        // fragment's layout must already be attached. A missing id gives null, and the later
        // setBackgroundResource then throws NullPointerException.
        ImageButton choiceButton1 = (ImageButton)this.requireActivity().findViewById(2131362434);
        ImageButton choiceButton2 = (ImageButton)this.requireActivity().findViewById(2131362436);
        ImageButton choiceButton3 = (ImageButton)this.requireActivity().findViewById(2131362438);
        ImageButton choiceButton4 = (ImageButton)this.requireActivity().findViewById(2131362440);

        // buttonIndex is an Integer compared with int literals, so it is unboxed; a null argument
        // throws NullPointerException before any branch runs.
        if (buttonIndex == 1) {
            choiceButton1.setBackgroundResource(2131232040);
        } else if (buttonIndex == 2) {
            choiceButton2.setBackgroundResource(2131232041);
        } else if (buttonIndex == 3) {
            choiceButton3.setBackgroundResource(2131232042);
        } else if (buttonIndex == 4) {
            choiceButton4.setBackgroundResource(2131232043);
        } else if (buttonIndex == -1) {
            choiceButton1.setBackgroundResource(2131231038);
            choiceButton2.setBackgroundResource(2131231039);
            choiceButton3.setBackgroundResource(2131231040);
            choiceButton4.setBackgroundResource(2131231041);
        }

    }

    @Override
    public final void onResume() {
        // Fragment requires this super call, and without it the framework throws
        // SuperNotCalledException.
        super.onResume();

        // The flag is static and is cleared right after the task starts, so one reset request
        // triggers one reload no matter how many resumes follow.
        if (MyAudio.resetEnabled) {
            loadTask = new QuestionTask2(this, 0);
            loadTask.execute(new String[]{"1"});
            MyAudio.resetEnabled = false;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_unit_2, container, false);
        // answerFlag is cleared for every new view and becomes "TRUE" only when at least one block
        // was found.
        answerFlag="";

        // Each lookup must find a TextView in fragment_unit_2. A missing id leaves a null field,
        // and the setOnClickListener calls below then throw.
        this.numberView2 = (TextView)view.findViewById(2131363054);
        this.numberView3 = (TextView)view.findViewById(2131363055);
        this.numberView1 = (TextView)view.findViewById(2131363051);
        this.choiceView1 = (TextView)view.findViewById(2131362942);
        this.choiceView2 = (TextView)view.findViewById(2131362944);
        this.choiceView3 = (TextView)view.findViewById(2131362946);
        this.choiceView4 = (TextView)view.findViewById(2131362948);
        this.translationView1 = (TextView)view.findViewById(2131363069);
        this.translationView2 = (TextView)view.findViewById(2131363071);
        this.translationView3 = (TextView)view.findViewById(2131363073);
        this.translationView4 = (TextView)view.findViewById(2131363075);

        this.numberView1.setOnClickListener(new ItemClickListener(this, 11));
        this.numberView2.setOnClickListener(new ItemClickListener(this, 11));
        this.numberView3.setOnClickListener(new ItemClickListener(this, 11));
        this.numberView1.setOnClickListener(new ItemClickListener(this, 0));
        this.numberView2.setOnClickListener(new ItemClickListener(this, 2));
        this.numberView3.setOnClickListener(new ItemClickListener(this, 3));
        // Every ItemClickListener receives this fragment and an int code, and that code is the
        // only thing that tells the listener on one view from another.
        this.choiceView1.setOnClickListener(new ItemClickListener(this, 4));
        this.choiceView2.setOnClickListener(new ItemClickListener(this, 5));
        this.choiceView3.setOnClickListener(new ItemClickListener(this, 6));
        this.choiceView4.setOnClickListener(new ItemClickListener(this, 7));
        this.translationView1.setOnClickListener(new ItemClickListener(this, 8));
        this.translationView2.setOnClickListener(new ItemClickListener(this, 9));
        this.translationView3.setOnClickListener(new ItemClickListener(this, 10));
        this.translationView4.setOnClickListener(new ItemClickListener(this, 1));
        currentIndex = 0;
        // TextSize must hold an integer string, or parseInt throws NumberFormatException. The
        // title size is three above the body size, e.g. 14 gives 17.
        this.largeTextSize = Integer.parseInt(PrefsHelper.getString(this.requireActivity(), "TextSize")) + 3;
        Integer.parseInt(PrefsHelper.getString(this.requireActivity(), "TextSize"));
        this.textSize = Integer.parseInt(PrefsHelper.getString(this.requireActivity(), "TextSize"));
        // Constructed before checkDatabaseFile and openDatabase, and closed only after the main
        // queries finish. The user database later follows the same order: construct, open, close.
        DatabaseHelper databaseHelper = new DatabaseHelper(this.requireActivity());
        this.mArguments.getString("question_range").split("~");
        this.mArguments.getString("chap_no");
        this.mArguments.getString("myanmar_word");
        // koreanWord becomes the title text. blockCode decides which query runs below, and only an
        // exact empty string falls through to the Q2 branches.
        String koreanWord = this.mArguments.getString("korean_word");
        String blockCode = this.mArguments.getString("block_code");
        // Fresh lists on every view creation keep rows from a previous view from accumulating.
        this.blockCodes = new ArrayList();
        this.questionNumbers = new ArrayList();
        this.serialNumbers = new ArrayList();
        this.koreanTexts = new ArrayList();
        this.englishTexts = new ArrayList();
        this.exampleTexts = new ArrayList();
        this.noteTexts = new ArrayList();
        this.extraTexts = new ArrayList();
        this.userStatuses = new ArrayList();
        this.answerSerials = new ArrayList();
        // "window" is the WINDOW_SERVICE key, and getMetrics fills widthPixels in physical pixels,
        // not dp.
        WindowManager windowManager = (WindowManager)this.requireActivity().getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Each side column gets half the screen width, e.g. 1080 pixels gives 540 per column.
        int screenWidth = displayMetrics.widthPixels;
        // One params object is set on both columns, so a later change to it would change both.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Integer division drops the remainder, e.g. 1081 pixels also gives 540 per column.
        layoutParams.width = screenWidth / 2;
        LinearLayout leftLayout = (LinearLayout)view.findViewById(2131361802);
        LinearLayout rightLayout = (LinearLayout)view.findViewById(2131361803);
        leftLayout.setLayoutParams(layoutParams);
        rightLayout.setLayoutParams(layoutParams);
        prefs = this.requireActivity().getSharedPreferences("MenuMainActivity", 0);


        // blockCodeCursor starts as null so the catches can tell whether the first query ever ran
        // before closing it.
        Cursor questionCursor;
        Cursor blockCodeCursor = null;

        // The database file must exist before it is opened. An IOException becomes an Error, which
        // none of the catches below handle.
        try {
            DatabaseHelper.checkDatabaseFile();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }

        try {
            // openDatabase is static, and its result is kept in the field so the catches can close
            // it on failure.
            this.database = DatabaseHelper.openDatabase();
            // Q2 comes from the EnterRegCode preference file, separate from the MenuMainActivity
            // file that is read into prefs.
            SharedPreferences savedPrefs = this.requireActivity().getSharedPreferences("EnterRegCode", 0);
            // A missing or empty Q2 value is normalized to "", which selects the full block range
            // below.
            String savedBlockCodes = savedPrefs.getString("Q2", "");
            if (TextUtils.equals(savedBlockCodes, "") || TextUtils.equals(savedBlockCodes, null)) {
                savedBlockCodes = "";
            }

            if (TextUtils.equals("Q2", "TextSize") && (TextUtils.equals(savedBlockCodes, "") || TextUtils.equals(savedBlockCodes, null))) {
                savedBlockCodes = "18";
            }

            String query;
            // A block_code argument takes precedence and loads from that code up to 160. Without
            // it, an empty Q2 value loads 121 to 160. Otherwise the Q2 value is spliced into NOT
            // IN, so it must be a comma-separated list of codes. Group By yields each code once,
            // in ascending order.
            if (!TextUtils.equals(blockCode, "")) {
                // For block_code "130", this loads the codes from 130 to 160 that occur in
                // tbl_Main and ignores Q2 entirely.
                query = "select BlockCode from tbl_Main Where BlockCode >=" + blockCode + " And BlockCode <=160 Group By BlockCode Order by BlockCode";
            } else if (TextUtils.equals(savedBlockCodes, "")) {
                query = "select BlockCode from tbl_Main Where BlockCode >=121 And BlockCode <=160 Group By BlockCode Order by BlockCode";
            } else {
                // For Q2 "121,125", this loads every code from 122 to 160 that occurs in tbl_Main
                // except 125.
                query = "select BlockCode from tbl_Main Where BlockCode NOT IN (" + savedBlockCodes + ") And BlockCode >= 121 And BlockCode <=160 Group By BlockCode Order by BlockCode";
            }

            // rawQuery returns a cursor positioned before the first row, so the moveToNext loop
            // below visits every row, including the first.
            blockCodeCursor = this.database.rawQuery(query, (String[])null);

            while (blockCodeCursor.moveToNext()) {
                // BlockCode is the only selected column; getString returns it as text whatever
                // type it is stored as.
                this.blockCodes.add(blockCodeCursor.getString(0));
            }

            // Only the lowest block code is loaded. If no code matched, get(0) throws
            // IndexOutOfBoundsException, which the catch below swallows, so the lists stay empty
            // and the dialog branch runs.
            questionCursor = this.database.rawQuery("select * from tbl_Main Where BlockCode = '" + this.blockCodes.get(0) + "'", (String[])null);

            // Column positions in tbl_Main are fixed: 0 is the question number, 2 to 6 are the
            // texts, 7 is the serial and 20 is the answer serial. Reordering the table's columns
            // shifts every list.
            while (questionCursor.moveToNext()) {
                this.questionNumbers.add(questionCursor.getString(0));
                this.koreanTexts.add(questionCursor.getString(2));
                this.englishTexts.add(questionCursor.getString(3));
                this.exampleTexts.add(questionCursor.getString(4));
                this.noteTexts.add(questionCursor.getString(5));
                this.extraTexts.add(questionCursor.getString(6));
                this.serialNumbers.add(questionCursor.getString(7));
                this.answerSerials.add(questionCursor.getString(20));
            }

            // The main database is closed before the user database is opened, because both reuse
            // the single database field.
            blockCodeCursor.close();
            questionCursor.close();
            this.database.close();
            databaseHelper.close();
            UserDatabaseHelper userDbHelper = new UserDatabaseHelper(this.requireActivity());
            // openUserDatabase is static like openDatabase. From here on the field holds the user
            // database, and that is the one the catches below would close.
            this.database = UserDatabaseHelper.openUserDatabase();
            // Builds the IN list from the answer serials collected above. Column 2 of each
            // matching tbl_User row is read as an int status.
            query = PrefsHelper.joinList(this.answerSerials);
            // The IN list is joined from every collected serial, so the user query covers exactly
            // the serials of the loaded block.
            Cursor userCursor = this.database.rawQuery("Select * from tbl_User Where SerialNo IN (" + query + ")", (String[])null);

            while (userCursor.moveToNext()) {
                // getInt(2) is autoboxed into the raw list, so readers cast the elements back to
                // Integer, as the star code below does.
                this.userStatuses.add(userCursor.getInt(2));
            }

            // The user cursor, database and helper close in the same order as the main ones above.
            userCursor.close();
            this.database.close();
            userDbHelper.close();
        } catch (SQLException ignored) {
            // android.database.SQLException is unchecked and more specific than Exception, so it
            // has to be caught first; this branch closes what is open and logs nothing.
            if (blockCodeCursor != null) blockCodeCursor.close();
            if (this.database != null) this.database.close();
        } catch (Exception e) {
            // This branch also receives the IndexOutOfBoundsException from an empty blockCodes and
            // any non-SQL failure in the user query. It logs the exception and closes the same
            // resources.
            e.printStackTrace();
            if (blockCodeCursor != null) blockCodeCursor.close();
            if (this.database != null) this.database.close();
        }

        TextView numberText;

        // Builds the quiz only when at least one block code was found. Otherwise it shows the info
        // dialog.
        if (this.blockCodes.size() > 0) {
            // The reference is copied once per view, so a later reassignment of
            // MyAudio.fontTypeface does not reach the views styled here.
            this.typeface = MyAudio.fontTypeface;
            // The static field is written through this, so every instance sees "TRUE".
            this.answerFlag="TRUE";
            // View creation starts the task with "0", while a reset in B starts it with "1".
            loadTask = new QuestionTask2(this, 0);
            loadTask.execute(new String[]{"0"});
            LinearLayout.LayoutParams layout1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout layout1 = (LinearLayout)view.findViewById(2131362543);
            // A height of 0 collapses this layout while keeping it in the tree.
            layout1Params.height = 0;
            layout1.setLayoutParams(layout1Params);
            // The same id is fetched again below as questionNumberView, which sets the same text
            // again and replaces its layout params.
            numberText = (TextView)view.findViewById(2131363058);
            // setTextSize(float) takes scaled pixels, so the TextSize preference is in sp.
            numberText.setTextSize((float)this.textSize);
            numberText.setTextColor(Color.RED);
            // Index 0 exists because every code in blockCodes came from tbl_Main itself, so the
            // row query for blockCodes.get(0) matched at least one row.
            numberText.setText((CharSequence)this.questionNumbers.get(0));
            this.choiceView1.setTextSize((float)this.textSize);
            this.choiceView1.setTextColor(Color.BLACK);
            // Choices 1 to 4 show columns 2 to 5 of row 0: the korean, english, example and note
            // texts.
            this.choiceView1.setText((CharSequence)this.koreanTexts.get(0));
            // setPadding takes left, top, right and bottom in pixels, so each choice gets 5 on the
            // right and 10 below.
            this.choiceView1.setPadding(0, 0, 5, 10);
            this.choiceView1.setGravity(Gravity.CENTER);
            this.choiceView2.setTextSize((float)this.textSize);
            this.choiceView2.setTextColor(Color.BLACK);
            this.choiceView2.setText((CharSequence)this.englishTexts.get(0));
            this.choiceView2.setPadding(0, 0, 5, 10);
            this.choiceView2.setGravity(Gravity.CENTER);
            this.choiceView3.setTextSize((float)this.textSize);
            this.choiceView3.setTextColor(Color.BLACK);
            this.choiceView3.setText((CharSequence)this.exampleTexts.get(0));
            this.choiceView3.setPadding(0, 0, 5, 10);
            this.choiceView3.setGravity(Gravity.CENTER);
            this.choiceView4.setTextSize((float)this.textSize);
            this.choiceView4.setTextColor(Color.BLACK);
            this.choiceView4.setText((CharSequence)this.noteTexts.get(0));
            this.choiceView4.setPadding(0, 0, 5, 10);
            this.choiceView4.setGravity(Gravity.CENTER);
            // Translations show only when ShowTran is set and is not "Hide". They read row index 2
            // of each list, so the block needs at least three rows. Each ")" gets a line break
            // after it, e.g. "a)b" becomes "a)\nb".
            if (!TextUtils.equals(PrefsHelper.getString(view.getContext(), "ShowTran"), "Hide") && !TextUtils.equals(PrefsHelper.getString(view.getContext(), "ShowTran"), "") && !TextUtils.equals(PrefsHelper.getString(view.getContext(), "ShowTran"), (String)null)) {
                this.translationView1.setTextSize((float)this.textSize);
                this.translationView1.setTextColor(Color.BLUE);
                // Row 2 is the third row of the block, while the choices above use row 0.
                this.translationView1.setText(((String)this.koreanTexts.get(2)).replace(")", ")\n"));
                this.translationView1.setGravity(Gravity.CENTER);
                this.translationView1.setPadding(0, 5, 0, 0);
                this.translationView1.setTypeface(this.typeface);
                this.translationView2.setTextSize((float)this.textSize);
                this.translationView2.setTextColor(Color.BLUE);
                this.translationView2.setText(((String)this.englishTexts.get(2)).replace(")", ")\n"));
                this.translationView2.setGravity(Gravity.CENTER);
                this.translationView2.setPadding(0, 5, 0, 0);
                this.translationView2.setTypeface(this.typeface);
                this.translationView3.setTextSize((float)this.textSize);
                this.translationView3.setTextColor(Color.BLUE);
                this.translationView3.setText(((String)this.exampleTexts.get(2)).replace(")", ")\n"));
                this.translationView3.setGravity(Gravity.CENTER);
                this.translationView3.setPadding(0, 5, 0, 0);
                this.translationView3.setTypeface(this.typeface);
                this.translationView4.setTextSize((float)this.textSize);
                this.translationView4.setTextColor(Color.BLUE);
                this.translationView4.setText(((String)this.noteTexts.get(2)).replace(")", ")\n"));
                this.translationView4.setGravity(Gravity.CENTER);
                this.translationView4.setPadding(0, 5, 0, 0);
                this.translationView4.setTypeface(this.typeface);
            }



            ((ImageButton)view.findViewById(2131362425)).setOnClickListener(new QuizClickListener2(this, 4));
            ((ImageButton)view.findViewById(2131362420)).setOnClickListener(new QuizClickListener2(this, 5));
            // All four answer buttons share layoutCenter, and their listener codes 4 to 7 follow
            // the button order.
            LinearLayout layoutCenter = (LinearLayout)view.findViewById(2131361926);
            ((ImageButton)view.findViewById(2131362434)).setOnClickListener(new UnitClickListener(this, layoutCenter, 4));
            ((ImageButton)view.findViewById(2131362436)).setOnClickListener(new UnitClickListener(this, layoutCenter, 5));
            ((ImageButton)view.findViewById(2131362438)).setOnClickListener(new UnitClickListener(this, layoutCenter, 6));
            ((ImageButton)view.findViewById(2131362440)).setOnClickListener(new UnitClickListener(this, layoutCenter, 7));

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams answerParams;
            LinearLayout.LayoutParams questionParams;

            // layoutTop receives, in add order, the title text, the star and the button row.
            LinearLayout layoutTop = (LinearLayout)view.findViewById(2131361856);
            layoutTop.setGravity(Gravity.CENTER);
            TextView koreanTextView = new TextView(this.requireActivity());
            koreanTextView.setText(koreanWord);
            koreanTextView.setLayoutParams(titleParams);
            koreanTextView.setTextSize((float)this.largeTextSize);
            // With 35 pixels on the left and 5 on the right, the centred title is shifted (35 - 5)
            // / 2 = 15 pixels to the right.
            koreanTextView.setPadding(35, 20, 5, 35);
            koreanTextView.setTextColor(this.getResources().getColorStateList(R.color.colorText));
            koreanTextView.setGravity(Gravity.CENTER);
            // An empty or "0" LANG_MYAN_ENG value is the case that applies the loaded typeface to
            // answerView below.
            String languageMode = prefs.getString("LANG_MYAN_ENG", "");
            if (!TextUtils.equals(languageMode, "") && !TextUtils.equals(languageMode, "0")) {
            }
            layoutTop.addView(koreanTextView);

            LinearLayout layoutButtons = new LinearLayout(this.requireActivity());
            // These views get fixed ids so findViewById can find them later. Keep the ids distinct
            // within this view tree.
            layoutButtons.setId(61);
            // Orientation 0 is LinearLayout.HORIZONTAL, so the buttons line up side by side.
            layoutButtons.setOrientation(0);
            LinearLayout.LayoutParams lpButtons = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpButtons.setMargins(0, 0, 0, 0);
            layoutButtons.setBackgroundResource(2131230986);
            layoutButtons.setLayoutParams(lpButtons);
            layoutButtons.setGravity(Gravity.CENTER);
            // Buttons and icons
            ImageView globeBtn = new ImageView(this.requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, globeBtn, 2131232053);
            globeBtn.setPadding(35, 10, 35, 10);
            globeBtn.setOnClickListener(new QuizClickListener2(this, 6));

            ImageView playBtn = new ImageView(this.requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, playBtn, 2131232054);
            playBtn.setPadding(35, 10, 35, 10);
            playBtn.setOnClickListener(new QuizClickListener2(this, 7));

            ImageView phoneBtn = new ImageView(this.requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, phoneBtn, 2131232067);
            phoneBtn.setPadding(35, 10, 35, 10);
            phoneBtn.setOnClickListener(new QuizClickListener2(this, 0));

            ImageView backBtn = new ImageView(this.requireActivity().getApplicationContext());
            LinearLayout.LayoutParams lpBack = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // backBtn and forwardBtn share one image and differ only in background, id and
            // listener code: 1 for back and 2 for forward.
            backBtn.setImageResource(2131231249);
            backBtn.setBackgroundResource(2131231142);
            backBtn.setLayoutParams(lpBack);
            backBtn.setId(1000000);
            backBtn.setOnClickListener(new QuizClickListener2(this, 1));

            ImageView forwardBtn = new ImageView(this.requireActivity().getApplicationContext());
            LinearLayout.LayoutParams lpForward = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            forwardBtn.setImageResource(2131231249);
            forwardBtn.setBackgroundResource(2131232035);
            forwardBtn.setId(2000000);
            forwardBtn.setLayoutParams(lpForward);
            forwardBtn.setOnClickListener(new QuizClickListener2(this, 2));

            ImageView starBtn = new ImageView(this.requireActivity().getApplicationContext());
            starBtn.setId(7000000);
            // The first user status picks the star image: 1 selects one drawable, anything else
            // the other. This needs at least one tbl_User row for the loaded serials, or get(0)
            // throws outside any catch.
            Integer starState = (Integer) this.userStatuses.get(0);
            // starState is an Integer compared with an int, so it is unboxed, and a null status
            // throws NullPointerException.
            if (starState == 1) starBtn.setImageResource(2131232063);
            else starBtn.setImageResource(2131232062);
            starBtn.setPadding(35, 30, 35, 70);
            // FavoriteClickListener is given starBtn itself along with code 2.
            starBtn.setOnClickListener(new FavoriteClickListener(this, 2, starBtn));

            // The order of addView calls sets the left-to-right order of the buttons. The star
            // goes into layoutTop above the button row.
            layoutButtons.addView(backBtn);
            layoutButtons.addView(globeBtn);
            layoutButtons.addView(phoneBtn);
            layoutButtons.addView(forwardBtn);
            layoutTop.addView(starBtn);
            layoutTop.addView(layoutButtons);


            LinearLayout nav1 = new LinearLayout(this.requireActivity());
            titleParams = ViewHelpers.setOrientationAndNewParams(nav1, 1, -1, -2);
            titleParams.width = 250;
            titleParams.setMargins(10, 30, 10, 30);
            // Gravity 17 is Gravity.CENTER and 1 is Gravity.CENTER_HORIZONTAL.
            titleParams.gravity = 17;
            nav1.setLayoutParams(titleParams);
            nav1.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout nav2 = new LinearLayout(this.requireActivity());
            titleParams = ViewHelpers.setOrientationAndNewParams(nav2, 1, -1, -2);
            titleParams.gravity = 1;
            nav2.setLayoutParams(titleParams);
            nav2.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout nav3 = new LinearLayout(this.requireActivity());
            titleParams = ViewHelpers.setOrientationAndNewParams(nav3, 1, -1, -2);
            titleParams.gravity = 17;
            nav3.setLayoutParams(titleParams);
            LinearLayout nav4 = new LinearLayout(this.requireActivity());
            titleParams = ViewHelpers.setOrientationAndNewParams(nav4, 1, -1, -2);
            titleParams.gravity = 17;
            nav4.setLayoutParams(titleParams);
            // titleView and answerView are fields assigned only in this branch, so they remain
            // null after a view creation that found no block.
            this.titleView = new TextView(this.requireActivity());
            titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = 17;
            this.titleView.setLayoutParams(titleParams);
            this.titleView.setTextSize((float)this.textSize);
            this.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            this.answerView = new TextView(this.requireActivity());
            this.answerView.setId(234235);
            answerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            answerParams.gravity = 17;
            this.answerView.setLayoutParams(answerParams);
            this.answerView.setGravity(Gravity.CENTER_HORIZONTAL);
            if (!TextUtils.equals(languageMode, "") && !TextUtils.equals(languageMode, "0")) {
                this.answerView.setTextSize((float)this.textSize);
            } else {
                this.answerView.setTextSize((float)this.textSize);
                this.answerView.setTypeface(this.typeface);
            }
            TextView questionNumberView = (TextView)view.findViewById(2131363058);
            questionNumberView.setText((CharSequence)this.questionNumbers.get(0));
            questionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            questionParams.gravity = 17;
            questionNumberView.setLayoutParams(questionParams);
            questionNumberView.setGravity(Gravity.CENTER_HORIZONTAL);
            // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) then
            // shows no image.
            int drawableId = this.requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1", "drawable", this.requireActivity().getApplicationContext().getPackageName());
            ImageView redButton1 = new ImageView(this.requireActivity().getApplicationContext());
            questionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            questionParams.topMargin = 10;
            questionParams.bottomMargin = 15;
            questionParams.gravity = 17;
            redButton1.setLayoutParams(questionParams);
            redButton1.setImageResource(drawableId);
            drawableId = this.requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.requireActivity().getApplicationContext().getPackageName());
            ImageView redButton2 = new ImageView(this.requireActivity().getApplicationContext());
            titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = 10;
            titleParams.bottomMargin = 15;
            titleParams.gravity = 17;
            redButton2.setLayoutParams(titleParams);
            redButton2.setImageResource(drawableId);
            drawableId = this.requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.requireActivity().getApplicationContext().getPackageName());
            ImageView redButton3 = new ImageView(this.requireActivity().getApplicationContext());
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageParams.topMargin = 10;
            imageParams.bottomMargin = 15;
            imageParams.gravity = 17;
            redButton3.setLayoutParams(imageParams);
            redButton3.setImageResource(drawableId);
            drawableId = this.requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.requireActivity().getApplicationContext().getPackageName());
            ImageView redButton4 = new ImageView(this.requireActivity().getApplicationContext());
            imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageParams.topMargin = 10;
            imageParams.bottomMargin = 15;
            imageParams.gravity = 17;
            redButton4.setLayoutParams(imageParams);
            redButton4.setImageResource(drawableId);
            this.closeButton = new ImageView(this.requireActivity().getApplicationContext());
            imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageParams.topMargin = 10;
            imageParams.gravity = 17;
            this.closeButton.setLayoutParams(imageParams);
            this.closeButton.setId(31);
            this.closeButton.setImageResource(0);
            this.closeButton.setOnClickListener(new QuizClickListener2(this, 3));


        } else {
            // Apart from this fragment, code 1 is the listener's only input.
            ExitOrResetListener dialogListener = new ExitOrResetListener(this, 1);
            // Both buttons share one listener, which tells them apart by the button it receives.
            // With cancelation off, the user has to choose one of them.
            AlertDialog.Builder builder = (new AlertDialog.Builder(this.requireActivity())).setTitle("Info!!").setCancelable(false).setIcon(2131231168).setMessage("Hello world").setPositiveButton("No", dialogListener).setNegativeButton("Reset!", dialogListener);
            AlertDialog dialog = builder.show();
            // The message view exists only after the dialog is shown, so show() must come before
            // findViewById.
            TextView dialogMessage = (TextView)dialog.findViewById(android.R.id.message);
            // The message string is chosen by MyAudio.fontPrefix plus "que_text_8". If no such
            // string exists, getIdentifier returns 0 and getString throws.
            dialogMessage.setText(this.requireActivity().getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", this.requireActivity().getPackageName())));
            // The message size is a fixed 15 and does not follow the TextSize preference.
            dialogMessage.setTextSize(15.0F);
            // typeface is assigned only in the branch above. Here it holds null on a first view
            // creation, or the value from an earlier onCreateView on this instance, and
            // setTypeface(null) keeps the default font.
            dialogMessage.setTypeface(this.typeface);
            dialog.show();
        }

        // The background task starts only when REF_NO is not "1" and the status check does not
        // return "Status_OK".
        if (!TextUtils.equals(this.mArguments.getString("REF_NO"), "1") && !TextUtils.equals(StatusChecker.getStatus(this.requireActivity()), "Status_OK")) {
            // startBackgroundTask is static on SplashActivity, so it runs without any reference to
            // this fragment.
            SplashActivity.startBackgroundTask();
        }

        // The same inflated view is returned whether the quiz was built or the dialog was shown.
        return view;
    }


}
