/*
 * Builds a listening quiz screen from two SQLite databases and the app's shared preferences.
 * onCreateView picks block codes between 161 and 360, loads the rows of the first block into
 * static lists, and reads a result column for those rows from the user database. If no block code
 * was found, it shows an info dialog with a reset choice; otherwise it fills the text views, wires
 * the click listeners and starts an UnlockTask with "0". onResume starts another UnlockTask with
 * "1" only after MyAudio.resetEnabled is set, and releaseAudio stops audio and cancels the tasks
 * held in the static fields. The static lists and settings are shared by every instance and are
 * replaced on each onCreateView.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import status.StatusChecker;
import app.ui.FavoriteClickListener;
import util.PrefsHelper;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.Unit_1;
import com.google.android.gms.internal.measurement.ViewHelpers;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Per-question data sits in static lists, while the views and text sizes are per-instance fields.
 * Index i of questionIds, vocabTexts1 to vocabTexts4, titles, DialogIds and serial_number_lst all
 * come from the same tbl_Main row.
 */
public class QuizFragment extends androidx.fragment.app.Fragment {
    /**
     * Set to "" at the start of each onCreateView and to "TRUE" only when at least one block code
     * was loaded, so it stays "" after a failed load.
     */
    public static String readyFlag;
    /**
     * Each onCreateView assigns these static lists new objects rather than clearing them, so any
     * reference taken to an old list keeps the previous screen's data.
     */
    public static ArrayList<String> questionIds = new ArrayList<>();
    public static ArrayList<String> DialogIds = new ArrayList<>();
    public static ArrayList<String> titles = new ArrayList<>();
    /**
     * vocabTexts1 to vocabTexts4 hold columns 2 to 5 of each tbl_Main row of the chosen block.
     */
    public static ArrayList<String> vocabTexts1 = new ArrayList<>();
    public static ArrayList<String> vocabTexts2 = new ArrayList<>();
    public static ArrayList<String> vocabTexts3 = new ArrayList<>();
    public static ArrayList<String> vocabTexts4 = new ArrayList<>();
    /**
     * Null until onCreateView assigns the "MenuMainActivity" preferences; the language mode is
     * read from it later in the same method.
     */
    public static SharedPreferences settings;
    /**
     * Replaced by onCreateView's success path and by onResume after a reset; releaseAudio cancels
     * whichever task it holds at that moment.
     */
    public static UnlockTask MainTask;
    public static UnlockTask secondaryTask = null;
    /**
     * onCreateView sets this back to 0, so each newly built view starts on the first row of the
     * block.
     */
    public static Integer position = 0;
    public TextView myanmarText, engText, hintText, translationText;
    public Typeface typeface = null;
    public TextView vocabText, vocabText2, vocabText3, vocabText4, questionhText, explainText1, explainText2, explainText3, explainText4;
    public ImageView picText;
    /**
     * Holds the content database first and the user database afterwards. Each is closed after use,
     * and the catch blocks close whichever one the field holds when the failure happens.
     */
    public SQLiteDatabase myDatabase;
    public ArrayList<String> BlockCodes = new ArrayList<>();
    /**
     * Filled from column 2 of tbl_User. The IN query has no ORDER BY, so the rows come back in
     * whatever order the database yields.
     */
    public ArrayList<Integer> user_result_lst = new ArrayList<>();
    public ArrayList<String> serial_number_lst = new ArrayList<>();
    /**
     * Both sizes stay at 14 until onCreateView reads the "TextSize" preference.
     */
    public int largeTextSize = 14;
    public int textSize = 14;
    public final PrefsHelper prefsH = new PrefsHelper(19, null);

    /**
     * Builds a dialog that the back key and outside touches cannot dismiss, then shows it.
     */
    public static void myDialogShow(FragmentActivity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setCancelable(false)
                .setIcon(R.drawable.ic_videocam_turca_24dp)
                .setMessage("").show();
        dialog.show();
    }

    /**
     * Stops audio, then cancels MainTask and secondaryTask in that order inside one try. Any
     * exception, including a null task, ends the sequence early and is swallowed, so a null
     * MainTask skips cancelling secondaryTask.
     */
    public static void releaseAudio(Unit_1 activity) {
        try {
            ((MyAudio) (activity.getApplication())).stopAudio();
            MainTask.cancel(true);
            secondaryTask.cancel(true);
        } catch (Exception e) {

        }

    }

    /**
     * Android calls this after onCreateView and again on every later resume, so the restart below
     * can happen many times over the fragment's life, once per reset.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // A fresh UnlockTask runs with "1" only when MyAudio.resetEnabled is set; clearing the flag
        // limits it to one restart per reset.
        if (MyAudio.resetEnabled) {
            MainTask = new UnlockTask(this, 1);
            MainTask.execute("1");
            MyAudio.resetEnabled = false;
        }


    }

    /**
     * Splits exampleText on ")": part 0 fills the REPLACE slot of spell_label and part 1 is the sentence.
     * For "ab)cd)ef" that gives "ab" and "cd", and "ef" is dropped. exampleText needs text after its first
     * ")", or index 1 throws; "ab)" splits to just ["ab"] because trailing empty strings are
     * removed.
     */
    public final String formatExample(String exampleText) {
        String returnsentence = "";
        // An empty "SPELL" value counts as ON, so the spell label is shown unless the preference
        // holds some other value.
        if (TextUtils.equals(prefsH.getString(requireActivity(), "SPELL"), "ON") || (TextUtils.equals(prefsH.getString(requireActivity(), "SPELL"), ""))) {
            returnsentence = getResources().getString(R.string.spell_label);
            returnsentence = returnsentence.replace("REPLACE", exampleText.split("\\)")[0]);
            // The label and the sentence are joined by an HTML line break tag rather than a
            // newline.
            returnsentence = returnsentence + "<br />" + exampleText.split("\\)")[1];
        } else {
            returnsentence = exampleText.split("\\)")[1];
        }
        return returnsentence;
    }

    /**
     * A value of 1 to 4 turns that one choice button red and leaves the other three as they are. A
     * value of -1 restores all four default images, and any other value changes nothing. A null
     * Integer throws on unboxing. The buttons are looked up on the activity, so its layout must
     * contain all four, or the set call throws on a null view.
     */
    public final void highlightButton(Integer buttonIndex) {
        @SuppressWarnings("static-access")

        ImageButton choiceButton1 = (ImageButton) requireActivity().findViewById(2131362434);
        @SuppressWarnings("static-access")
        ImageButton choiceButton2 = (ImageButton) requireActivity().findViewById(2131362436);
        @SuppressWarnings("static-access")
        ImageButton choiceButton3 = (ImageButton) requireActivity().findViewById(2131362438);
        @SuppressWarnings("static-access")
        ImageButton choiceButton4 = (ImageButton) requireActivity().findViewById(2131362440);
        if (buttonIndex == 1) {
            choiceButton1.setBackgroundResource(R.drawable.red_listening_1);
        } else if (buttonIndex == 2) {
            choiceButton2.setBackgroundResource(R.drawable.red_listening_2);
        } else if (buttonIndex == 3) {
            choiceButton3.setBackgroundResource(R.drawable.red_listening_3);
        } else if (buttonIndex == 4) {
            choiceButton4.setBackgroundResource(R.drawable.red_listening_4);
        } else if (buttonIndex == -1) {
            choiceButton1.setBackgroundResource(R.drawable.listen_one);
            choiceButton2.setBackgroundResource(R.drawable.listen_two);
            choiceButton3.setBackgroundResource(R.drawable.listen_three);
            choiceButton4.setBackgroundResource(R.drawable.listen_four);
        }
    }

    /**
     * Inflates the layout, loads the data, then builds one of two screens: the info dialog when
     * BlockCodes is empty, or the full quiz view. The status check at the end runs in both cases.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_unit_1, container, false);
        // readyFlag is cleared before any loading, so a load that fails cannot leave "TRUE" from
        // an earlier view.
        readyFlag = "";
        engText = (TextView) rootView.findViewById(2131363054);
        hintText = (TextView) rootView.findViewById(2131363055);
        questionhText = (TextView) rootView.findViewById(2131363051);
        vocabText = (TextView) rootView.findViewById(2131362942);
        vocabText2 = (TextView) rootView.findViewById(2131362944);
        vocabText3 = (TextView) rootView.findViewById(2131362946);
        vocabText4 = (TextView) rootView.findViewById(2131362948);

        explainText1 = (TextView) rootView.findViewById(2131363069);
        explainText2 = (TextView) rootView.findViewById(2131363071);
        explainText3 = (TextView) rootView.findViewById(2131363073);
        explainText4 = (TextView) rootView.findViewById(2131363075);

        questionhText.setOnClickListener(new OnTextItemClickListener(this, 11));
        engText.setOnClickListener(new OnTextItemClickListener(this, 11));
        hintText.setOnClickListener(new OnTextItemClickListener(this, 11));

        // After these calls, each of the eleven text views carries a listener with its own code,
        // from 0 to 10.
        questionhText.setOnClickListener(new OnTextItemClickListener(this, 0));
        engText.setOnClickListener(new OnTextItemClickListener(this, 2));
        hintText.setOnClickListener(new OnTextItemClickListener(this, 3));


        vocabText.setOnClickListener(new OnTextItemClickListener(this, 4));
        vocabText2.setOnClickListener(new OnTextItemClickListener(this, 5));
        vocabText3.setOnClickListener(new OnTextItemClickListener(this, 6));
        vocabText4.setOnClickListener(new OnTextItemClickListener(this, 7));

        explainText1.setOnClickListener(new OnTextItemClickListener(this, 8));
        explainText2.setOnClickListener(new OnTextItemClickListener(this, 9));
        explainText3.setOnClickListener(new OnTextItemClickListener(this, 10));
        explainText4.setOnClickListener(new OnTextItemClickListener(this, 1));
        position = 0;

        // "TextSize" must parse as an integer; an empty or non-numeric value throws
        // NumberFormatException outside the try. For "14", textSize is 14 and largeTextSize is 17.
        largeTextSize = Integer.parseInt(prefsH.getString(requireActivity(), "TextSize")) + 3;
        Integer.parseInt(prefsH.getString(requireActivity(), "TextSize"));
        textSize = Integer.parseInt(prefsH.getString(requireActivity(), "TextSize"));
        DatabaseHelper dbHelper = new DatabaseHelper(requireActivity());
        // block_code, question_range and korean_word come from the fragment arguments.
        // question_range must be present, or the split throws a NullPointerException before any
        // loading starts.
        String BlockCode = mArguments.getString("block_code");
        mArguments.getString("question_range").split("~");
        String koreanWord = mArguments.getString("korean_word");
        // Fresh lists mean a second call of onCreateView starts empty instead of appending to the
        // previous screen's rows.
        BlockCodes = new ArrayList<>();
        questionIds = new ArrayList<>();
        DialogIds = new ArrayList<>();
        vocabTexts1 = new ArrayList<>();
        vocabTexts2 = new ArrayList<>();
        vocabTexts3 = new ArrayList<>();
        vocabTexts4 = new ArrayList<>();
        titles = new ArrayList<>();
        user_result_lst = new ArrayList<>();
        serial_number_lst = new ArrayList<>();
        WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Each column gets half the screen width in pixels, using integer division: 1080 gives
        // 540, and 1081 also gives 540.
        int width = metrics.widthPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = (width / 2);
        LinearLayout left_column = (LinearLayout) rootView.findViewById(R.id.vocabsplit);
        LinearLayout right_column = (LinearLayout) rootView.findViewById(R.id.explainsplit);
        left_column.setLayoutParams(params);
        right_column.setLayoutParams(params);
        settings = requireActivity().getSharedPreferences("MenuMainActivity", 0);
        // A failed file check becomes an Error. Neither catch below handles Error, so it
        // propagates out of onCreateView.
        try {
            dbHelper.checkDatabaseFile();
        } catch (IOException io) {
            throw new Error("Unable to create database");
        }
        // Declared outside the try so that both catch blocks can close it.
        Cursor blockCodeCursor = null;
        try {
            myDatabase = dbHelper.openDatabase();
            SharedPreferences prefs = requireActivity().getSharedPreferences("EnterRegCode", 0);
            // "Q3" in the "EnterRegCode" preferences holds the list of block codes that the query
            // below excludes when no block_code argument is given.
            String savedBlockCodes = prefs.getString("Q3", "");

            if (TextUtils.equals(savedBlockCodes, "") || TextUtils.equals(savedBlockCodes, null)) {
                savedBlockCodes = "";
            }
            if (TextUtils.equals("Q3", "TextSize")) {
                if (TextUtils.equals(savedBlockCodes, "") || TextUtils.equals(savedBlockCodes, null)) {
                    savedBlockCodes = "18";
                }
            }
            String blockCodeQuery = "";
            blockCodeQuery = "select BlockCode from tbl_Main Where BlockCode >=161 And BlockCode <=360 Group By BlockCode Order by BlockCode";
            String blockQuery = null;
            // A non-empty block_code wins and only raises the lower bound; otherwise savedBlockCodes is
            // excluded. Both are pasted into the SQL text, so block_code must be a number and
            // savedBlockCodes a comma-separated list of values.
            if (!TextUtils.equals(BlockCode, ""))
                blockCodeQuery = "select BlockCode from tbl_Main Where BlockCode >=" + BlockCode + " And BlockCode <=360 Group By BlockCode Order by BlockCode";
            else if (!TextUtils.equals(savedBlockCodes, ""))
                blockCodeQuery = "select BlockCode from tbl_Main Where BlockCode NOT IN (" + savedBlockCodes + ") And BlockCode >= 161 And BlockCode <=360 Group By BlockCode Order by BlockCode";
            // Rows arrive in ascending BlockCode order with one row per code, so BlockCodes.get(0)
            // is the lowest code that matches.
            blockCodeCursor = myDatabase.rawQuery(blockCodeQuery, null);
            while (blockCodeCursor.moveToNext()) {

                BlockCodes.add(blockCodeCursor.getString(0));
            }
            blockQuery = "select * from tbl_Main Where BlockCode = ?";
            // Only the rows of the first block code are loaded. With no block codes, get(0) throws
            // IndexOutOfBoundsException, the generic catch handles it, and the lists stay empty,
            // which leads to the info dialog.
            Cursor cursor = myDatabase.rawQuery(blockQuery, new String[]{BlockCodes.get(0)});
            // Reads column indexes 0, 2 to 7 and 20, so tbl_Main needs at least 21 columns.
            while (cursor.moveToNext()) {
                questionIds.add(cursor.getString(0));
                vocabTexts1.add(cursor.getString(2));
                vocabTexts2.add(cursor.getString(3));
                vocabTexts3.add(cursor.getString(4));
                vocabTexts4.add(cursor.getString(5));
                titles.add(cursor.getString(6));
                DialogIds.add(cursor.getString(7));
                serial_number_lst.add(cursor.getString(20));
            }
            // The content database is closed before the user database is opened into the same
            // field.
            blockCodeCursor.close();
            cursor.close();
            myDatabase.close();
            dbHelper.close();
            UserDatabaseHelper userDbHelper = new UserDatabaseHelper(requireActivity());
            myDatabase = userDbHelper.openUserDatabase();
            String serialList = PrefsHelper.joinList(serial_number_lst);
            // The joined serial numbers are pasted into the IN list as literal text, not bound as
            // parameters.
            Cursor userCursor = myDatabase.rawQuery("Select * from tbl_User Where SerialNo IN (" + serialList + ")", null);

            while (userCursor.moveToNext()) {
                // Column 2 is read as an int; further down, 1 in the first element selects the
                // "on" favourite icon.
                user_result_lst.add(userCursor.getInt(2));

            }

            userCursor.close();
            myDatabase.close();
            userDbHelper.close();
        } catch (SQLException sqle) {
            if (blockCodeCursor != null) blockCodeCursor.close();
            if (myDatabase != null) myDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (blockCodeCursor != null) blockCodeCursor.close();
            if (myDatabase != null) myDatabase.close();
        }
        // With no block codes the user gets the info dialog; otherwise the method builds the full
        // quiz view.
        if (BlockCodes.size() <= 0) {
            // A single listener serves both buttons, and Android passes which button was pressed
            // as the which argument of its onClick.
            DialogInterface.OnClickListener dialogClickListener = new ExitDialogListener3(this, 1);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            AlertDialog alertDialog = builder.setTitle("Info!!").setCancelable(false)
                    .setIcon(R.drawable.ic_videocam_turca_24dp)
                    .setMessage("Hello world")
                    .setPositiveButton("No", dialogClickListener)
                    .setNegativeButton("Reset!", dialogClickListener).show();
            // The message view is looked up after show(), because an AlertDialog creates its
            // content views only once it is shown.
            final TextView infotext = (TextView) alertDialog.findViewById(android.R.id.message);
            // The string name is MyAudio.fontPrefix followed by "que_text_8", resolved at run
            // time. If no such string exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            String infoMessage = requireActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"),
                    "string", requireActivity().getPackageName()));
            infotext.setText(infoMessage);
            infotext.setTextSize(15);
            // typeface is assigned only in the else branch, so here it is still null on a
            // first build.
            infotext.setTypeface(typeface);

            alertDialog.show();
        } else {
            // typeface is set only on this path, before any view in this branch uses it.
            typeface = MyAudio.fontTypeface;
            readyFlag = "TRUE";
            // Started with "0" here; onResume() starts it with "1" after a reset.
            MainTask = new UnlockTask(this, 1);
            MainTask.execute("0");
            TextView chapHeader = (TextView) rootView.findViewById(2131363058);
            chapHeader.setTextSize(textSize);
            chapHeader.setTextColor(Color.RED);
            chapHeader.setText(questionIds.get(0));
            TextView questionLabel = (TextView) rootView.findViewById(2131363051);
            questionLabel.setTextSize(textSize);
            questionLabel.setTextColor(Color.BLACK);
            questionLabel.setText(titles.get(0));
            questionLabel.setPadding(0, 0, 5, 10);
            // This blue color list replaces the black set above, because the last setTextColor
            // call wins.
            questionLabel.setTextColor(getResources().getColorStateList(R.color.blue));
            ((TextView) rootView.findViewById(2131363054)).setText("");
            ((TextView) rootView.findViewById(2131363055)).setText("");
            // A height of 0 collapses this row inside its LinearLayout parent.
            LinearLayout image_row = (LinearLayout) rootView.findViewById(2131363062);
            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.height = (0);
            image_row.setLayoutParams(params);
            ImageView background_image = (ImageView) rootView.findViewById(2131362456);
            // The drawable is looked up by name: a question id of "12" gives "pic_12". If that
            // drawable is missing, the id is 0, and setBackgroundResource(0) removes the
            // background.
            int drawableResourceId = requireActivity().getApplicationContext().getResources().getIdentifier("pic_" + questionIds.get(0)
                    , "drawable", requireActivity().getApplicationContext().getPackageName());
            background_image.setBackgroundResource(drawableResourceId);
            // A "ShowTran" value of "Hide", empty or null leaves the answers and explanations as
            // the layout has them; any other value fills them.
            if (TextUtils.equals(prefsH.getString(rootView.getContext(), "ShowTran"), "Hide") || TextUtils.equals(prefsH.getString(rootView.getContext(), "ShowTran"), "") || TextUtils.equals(prefsH.getString(rootView.getContext(), "ShowTran"), null)) {
            } else {
                TextView answer_1 = (TextView) rootView.findViewById(2131362942);
                answer_1.setTextSize(textSize);
                answer_1.setTextColor(Color.BLACK);
                answer_1.setText(vocabTexts1.get(0));
                answer_1.setPadding(0, 0, 5, 10);
                answer_1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                TextView answer_2 = (TextView) rootView.findViewById(2131362944);
                answer_2.setTextSize(textSize);
                answer_2.setTextColor(Color.BLACK);
                answer_2.setText(vocabTexts2.get(0));
                answer_2.setPadding(0, 0, 5, 10);
                answer_2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                TextView answer_3 = (TextView) rootView.findViewById(2131362946);
                answer_3.setTextSize(textSize);
                answer_3.setTextColor(Color.BLACK);
                answer_3.setText(vocabTexts3.get(0));
                answer_3.setPadding(0, 0, 5, 10);
                answer_3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                TextView answer_4 = (TextView) rootView.findViewById(2131362948);
                answer_4.setTextSize(textSize);
                answer_4.setTextColor(Color.BLACK);
                answer_4.setText(vocabTexts4.get(0));
                answer_4.setPadding(0, 0, 5, 10);
                answer_4.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                TextView explain_1 = (TextView) rootView.findViewById(2131363069);
                explain_1.setTextSize(textSize);
                explain_1.setTextColor(Color.BLUE);
                // The explanations read index 2 of each list rather than index 0, so the first
                // block needs at least three rows or get(2) throws.
                ViewHelpers.setReplacedText(vocabTexts1.get(2), ")", ")\n", explain_1, Gravity.CENTER);
                explain_1.setPadding(0, 5, 0, 0);
                TextView explain_2 = (TextView) rootView.findViewById(2131363071);
                explain_2.setTextSize(textSize);
                explain_2.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText(vocabTexts2.get(2), ")", ")\n", explain_2, Gravity.CENTER);
                explain_2.setPadding(0, 5, 0, 0);
                TextView explain_3 = (TextView) rootView.findViewById(2131363073);
                explain_3.setTextSize(textSize);
                explain_3.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText(vocabTexts3.get(2), ")", ")\n", explain_3, Gravity.CENTER);
                explain_3.setPadding(0, 5, 0, 0);
                TextView explain_4 = (TextView) rootView.findViewById(2131363075);
                explain_4.setTextSize(textSize);
                explain_4.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText(vocabTexts4.get(2), ")", ")\n", explain_4, Gravity.CENTER);
                explain_4.setPadding(0, 5, 0, 0);
            }

            ImageButton next_btn = (ImageButton) rootView.findViewById(R.id.quiz_next);
            // Next and back use OnNextItemClickListener2 codes 4 and 5. Other views below use
            // codes 0, 1, 2, 3, 6 and 7, so each view gets its own code.
            next_btn.setOnClickListener(new OnNextItemClickListener2(this, 4));
            ImageButton previous_btn = (ImageButton) rootView.findViewById(R.id.quiz_back);
            previous_btn.setOnClickListener(new OnNextItemClickListener2(this, 5));
            //for listening Part
            LinearLayout mainButtons = (LinearLayout) rootView.findViewById(2131361926);
            ImageButton choiceButton1 = (ImageButton) rootView.findViewById(2131362434);
            // The four choice buttons get codes 4 to 7 for choices 1 to 4 and share the
            // mainButtons container. highlightButton recolors these same four buttons.
            choiceButton1.setOnClickListener(new QuestionClickListener(this, mainButtons, 4));
            ImageButton choiceButton2 = (ImageButton) rootView.findViewById(2131362436);
            choiceButton2.setOnClickListener(new QuestionClickListener(this, mainButtons, 5));
            ImageButton choiceButton3 = (ImageButton) rootView.findViewById(2131362438);
            choiceButton3.setOnClickListener(new QuestionClickListener(this, mainButtons, 6));
            ImageButton choiceButton4 = (ImageButton) rootView.findViewById(2131362440);
            choiceButton4.setOnClickListener(new QuestionClickListener(this, mainButtons, 7));
            LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            LinearLayout fifrow = (LinearLayout) rootView.findViewById(R.id.fifrow);
            fifrow.setGravity(Gravity.CENTER);
            TextView myText = new TextView(requireActivity());
            myText.setText(koreanWord);
            myText.setLayoutParams(titleParams);
            myText.setTextSize(largeTextSize);
            myText.setPadding(35, 20, 5, 35);
            myText.setTextColor(getResources().getColorStateList(R.color.blue));
            myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            // An empty value or "0" applies typeface to translationText below.
            String languageMode = settings.getString("LANG_MYAN_ENG", "");
            fifrow.addView(myText);
            LinearLayout LR = new LinearLayout(requireActivity());
            // Fixed ids are given to this row and to the created views below (31, 234235, 1000000,
            // 2000000 and 7000000), so they can be found by id later.
            LR.setId(61);
            LR.setOrientation(LinearLayout.HORIZONTAL);
            MarginLayoutParams Lbr = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            Lbr.setMargins(0, 0, 0, 0);
            LR.setBackgroundResource(R.drawable.weekpl);
            LR.setLayoutParams(Lbr);
            LR.setGravity(Gravity.CENTER);
            ImageView repeat = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, repeat, R.drawable.repeat);
            repeat.setPadding(35, 10, 35, 10);
            repeat.setOnClickListener(new OnNextItemClickListener2(this, 6));
            ImageView nextBut = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, nextBut, R.drawable.next);
            nextBut.setPadding(35, 10, 35, 10);
            nextBut.setOnClickListener(new OnNextItemClickListener2(this, 7));
            ImageView backbut = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, backbut, R.drawable.back);
            backbut.setPadding(35, 10, 35, 10);
            backbut.setOnClickListener(new OnNextItemClickListener2(this, 0));
            LayoutParams playAllParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ImageView playall = new ImageView(requireActivity().getApplicationContext());
            playall.setImageResource(R.drawable.playall);
            playall.setBackgroundResource(R.drawable.green_background);
            playall.setLayoutParams(playAllParams);
            playall.setId(1000000);
            playall.setOnClickListener(new OnNextItemClickListener2(this, 1));
            ImageView stopBut = new ImageView(requireActivity().getApplicationContext());
            LayoutParams stopParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The stop button reuses the playall image; only its stop_background and listener code
            // 2 set it apart from the play button.
            stopBut.setImageResource(R.drawable.playall);
            stopBut.setBackgroundResource(R.drawable.stop_background);
            stopBut.setId(2000000);
            stopBut.setLayoutParams(stopParams);
            stopBut.setOnClickListener(new OnNextItemClickListener2(this, 2));
            ImageView myChecker = new ImageView(requireActivity().getApplicationContext());
            myChecker.setId(7000000);
            // Reads the first user row. If the user query matched nothing, or failed before adding
            // a row, get(0) throws here, outside the try.
            if (user_result_lst.get(0) == 1)
                myChecker.setImageResource(R.drawable.fav_icon_on);
            else
                myChecker.setImageResource(R.drawable.fav_icon);
            myChecker.setPadding(35, 30, 35, 70);
            myChecker.setOnClickListener(new FavoriteClickListener(this, 3, myChecker));
            // The control row holds play, repeat, back and stop, in that order from left to right.
            LR.addView(playall);
            LR.addView(repeat);
            LR.addView(backbut);
            LR.addView(stopBut);

            // fifrow ends up with the korean_word text first, then the favourite icon, then the
            // control row.
            fifrow.addView(myChecker);
            fifrow.addView(LR);
            LinearLayout one_one_1 = new LinearLayout(requireActivity());
            params = ViewHelpers.setOrientationAndNewParams(one_one_1, 1, -1, -2);
            params.width = (250);
            params.setMargins(10, 30, 10, 30);
            params.gravity = Gravity.CENTER;
            one_one_1.setLayoutParams(params);
            one_one_1.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout one_one_2 = new LinearLayout(requireActivity());
            params = ViewHelpers.setOrientationAndNewParams(one_one_2, 1, -1, -2);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            one_one_2.setLayoutParams(params);
            one_one_2.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout one_one_3 = new LinearLayout(requireActivity());
            params = ViewHelpers.setOrientationAndNewParams(one_one_3, 1, -1, -2);
            params.gravity = Gravity.CENTER;
            one_one_3.setLayoutParams(params);
            LinearLayout one_one_4 = new LinearLayout(requireActivity());
            params = ViewHelpers.setOrientationAndNewParams(one_one_4, 1, -1, -2);
            params.gravity = Gravity.CENTER;
            one_one_4.setLayoutParams(params);
            myanmarText = new TextView(requireActivity());
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            myanmarText.setLayoutParams(params);
            myanmarText.setTextSize(textSize);
            myanmarText.setGravity(Gravity.CENTER_HORIZONTAL);
            translationText = new TextView(requireActivity());
            translationText.setId(234235);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            translationText.setLayoutParams(params);
            translationText.setGravity(Gravity.CENTER_HORIZONTAL);
            // Both branches use the same text size; only the custom typeface depends on the
            // language mode.
            if (TextUtils.equals(languageMode, "") || TextUtils.equals(languageMode, "0")) {
                translationText.setTextSize(textSize);
                translationText.setTypeface(typeface);
            } else {
                translationText.setTextSize(textSize);
            }

            // This id is the same one used for chapHeader, so it is the same view. The text is set
            // again, and the view now fills the width with centred text.
            TextView headerText = (TextView) rootView.findViewById(2131363058);
            headerText.setText(questionIds.get(0));
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            headerText.setLayoutParams(params);
            headerText.setGravity(Gravity.CENTER_HORIZONTAL);

            // The icon drawables are resolved by name at run time; the answer, vocab and explain
            // icons all use "red_btn_pressed_2".
            int que_icon = requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView que_icon_image = new ImageView(requireActivity().getApplicationContext());
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 15);
            params.gravity = Gravity.CENTER;
            que_icon_image.setLayoutParams(params);
            que_icon_image.setImageResource(que_icon);

            int ans_icon = requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView ans_icon_image = new ImageView(requireActivity().getApplicationContext());
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 15);
            params.gravity = Gravity.CENTER;
            ans_icon_image.setLayoutParams(params);
            ans_icon_image.setImageResource(ans_icon);

            int vocab_icon = requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView vocab_icon_image = new ImageView(requireActivity().getApplicationContext());
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 15);
            params.gravity = Gravity.CENTER;
            vocab_icon_image.setLayoutParams(params);
            vocab_icon_image.setImageResource(vocab_icon);

            int explain_icon = requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView explain_icon_image = new ImageView(requireActivity().getApplicationContext());
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 15);
            params.gravity = Gravity.CENTER;
            explain_icon_image.setLayoutParams(params);
            explain_icon_image.setImageResource(explain_icon);

            picText = new ImageView(requireActivity().getApplicationContext());
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 0);
            params.gravity = Gravity.CENTER;
            picText.setLayoutParams(params);
            picText.setId(31);
            // Resource 0 leaves the image empty until something sets one.
            picText.setImageResource(0);
            picText.setOnClickListener(new OnNextItemClickListener2(this, 3));

            LinearLayout hintlayahea = (LinearLayout) rootView.findViewById(R.id.hintlayahea);
        }
        // The check runs after either screen is built. A "REF_NO" of "1" skips it; any other
        // value, including a missing one, runs it, and any result other than "Status_OK" shows the
        // non-cancelable dialog.
        if (!TextUtils.equals(mArguments.getString("REF_NO"), "1")) {
            if (!TextUtils.equals(StatusChecker.checkStatus(requireActivity()), "Status_OK")) {

                myDialogShow(requireActivity());
            }
        }

        // The inflated view is returned on both paths, including the one that only shows the info
        // dialog.
        return rootView;
    }
}
