/*
 * Runs a paged quiz over tbl_Main. onCreateView reads the fragment arguments, draws rangeParts[0]
 * distinct block numbers at random, loads every row of those blocks into the static lists, then
 * inflates the layout and styles it from those rows. Each later step goes through advance, which
 * moves questionIndex on, reloads one block by its code and restyles the same views through
 * getActivity(). The first row's id picks one of seven row layouts, and an empty question text
 * switches option buttons from text to pictures. updateFirstRowButtons and updateSecondRowButtons
 * hold the per-row highlight, reset and enable steps that advance calls.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import android.widget.ScrollView;
import android.widget.TextView;

import util.PrefsHelper;
import status.StatusChecker;
import app.tasks.ClickDispatcher;
import text.StringHelper;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Quiz fragment that draws a random set of blocks from tbl_Main and shows one block per step as up
 * to two rows of four option buttons. It counts correct answers against total_mark. The question
 * data lives in static fields, so every instance of this class shares and overwrites the same
 * lists.
 */
public final class QuestionFragment3 extends Fragment {
    /**
     * Opened in onCreateView as the private "MenuMainActivity" preferences file and read there for
     * LANG_MYAN_ENG. It stays null until the first onCreateView of any instance, and because the
     * field is static, each later instance replaces it.
     */
    public static SharedPreferences preferences;
    /**
     * The option text chosen for the current block. For ids below 121 it is one of row 3's four
     * option columns, picked at random. For ids 121 to 960 it is the literal "TRUE". onCreateView
     * clears it to "" before its own pick.
     */
    public static String selectedOption;
    /**
     * Set to "TRUE" for ids 121 to 960. Ids below 121 never write it, so it keeps the "TRUE" of an
     * earlier block or the "" that onCreateView set.
     */
    public static String hintFlag;
    /**
     * Filled by splitting the question_range argument on "~". A range without "~" gives a
     * one-element array, so rangeParts[0] exists whenever the argument does. An empty range gives
     * [""], and parseInt then throws NumberFormatException.
     */
    public static String[] rangeParts;
    /**
     * Every layout branch and onResume store a newly built QuestionTask2 here and start it. The
     * task stored before is simply no longer reachable through this field. Being static, the field
     * is shared with any other instance of this class.
     */
    public static QuestionTask2 loadTask;
    /**
     * These lists are filled together from one cursor row at a time, so index i in each list
     * belongs to the same table row. Clearing or appending to only one of them breaks that
     * alignment.
     */
    public static ArrayList<String> questionIds = new ArrayList();
    /**
     * Reused for three different columns. In onCreateView it first holds column 0 of the grouped
     * block query, which sets the random range, and then column 13 of each full row. advance fills
     * it from column 7. Which column it holds therefore depends on which load ran last.
     */
    public static ArrayList blockCodes2 = new ArrayList();
    /**
     * Column 2 of each row, the question text. An empty value in row 0 switches the first button
     * row to pictures. advance lets an empty row 4 do the same for the second row, while
     * onCreateView decides both rows from row 0.
     */
    public static ArrayList ques = new ArrayList();
    /**
     * Columns 3, 4 and 5 of each row. With ques they give the four labels of a button row and the
     * four choices for the random pick in the range below 121.
     */
    public static ArrayList options1 = new ArrayList();
    public static ArrayList options2 = new ArrayList();
    public static ArrayList options3 = new ArrayList();
    /**
     * Column 6 of each row. onCreateView collapses the first caption row when row 0's caption is
     * empty, while advance writes row 0's caption whatever it holds. Row 4's caption fills the
     * second caption row.
     */
    public static ArrayList captions = new ArrayList();
    /**
     * Columns 7 to 12, one list per column. They are always appended in the same loop as the other
     * lists, so their indexes stay aligned with them.
     */
    public static ArrayList extrasSeven = new ArrayList();
    public static ArrayList extrasEight = new ArrayList();
    public static ArrayList extrasNine = new ArrayList();
    public static ArrayList extrasTen = new ArrayList();
    public static ArrayList extrasEleven = new ArrayList();
    public static ArrayList extrasTwelve = new ArrayList();
    /**
     * Second names for ques, options1, options2 and options3. Each load points them at the new
     * lists right after it creates them, so both names see the same entries and never a copy.
     */
    public static ArrayList<String> questionTexts, optionsOne, optionsTwo, optionsThree;
    /**
     * Static, so it outlives a single instance; onCreateView sets it back to 0. It indexes
     * blockCodeList for the block on screen, and is -1 once the last block has been passed.
     */
    public static Integer questionIndex = 0;
    public TextView leftLabel;
    public TextView rightLabel;
    /**
     * Built in onCreateView as a full-width, centred title at titleTextSize, with 35 px top and 20
     * px bottom padding, and added first to the header container.
     */
    public TextView questionHeader;
    /**
     * An image view built in code and added under the card layout, with view id 31 and a
     * ClickDispatcher of kind 5. It is created with image resource 0, so it starts with no
     * picture.
     */
    public ImageView answerImage;
    /**
     * Set from DatabaseHelper.openDatabase() on every load, once in onCreateView and again in each
     * advance. A load that succeeds closes it after reading its cursors.
     */
    public SQLiteDatabase myDataBase;
    /**
     * The raw total_mark argument. The header shows it followed by " %". advance parses it and
     * compares correctCount with it to choose the result icon and the closing text.
     */
    public String totalMark;
    /**
     * The question_range argument kept whole, so "5~9" appears in the header as "5~9" even though
     * only the 5 is used for the draw.
     */
    public String questionRange;
    /**
     * Compared with total_mark at the end: a count equal to or above it takes the passing message.
     */
    public Integer correctCount = 0;
    /**
     * Both flags are cleared in advance, so each new question starts with no pending answer state.
     */
    public boolean busy = false;
    public boolean locked = false;
    /**
     * Null until onCreateView copies MyAudio.fontTypeface into it. TextView.setTypeface(null)
     * falls back to the default typeface, so anything styled before that shows the default.
     */
    public Typeface typeface = null;
    /**
     * One block code per drawn block, in the order the grouped IN query returns them. advance
     * reads the code at questionIndex to reload that block.
     */
    public ArrayList blockCodeList = new ArrayList();
    /**
     * Built with 19 and no owner object. onCreateView reads the TextSize preference through it.
     */
    public final PrefsHelper prefsHelper = new PrefsHelper(19, (Object) null);
    /**
     * Both start at 14 and are overwritten in onCreateView from TextSize. With "16", titleTextSize
     * becomes 19 and textSize 16.
     */
    public int titleTextSize = 14;
    public int textSize = 14;
    /**
     * Recomputed from row 0's question text in both onCreateView and advance. onCreateView uses it
     * to choose text or pictures for both button rows. advance uses it only for the first row's
     * labels and tests ques directly for the buttons.
     */
    public boolean hasAnswerText = true;

    /**
     * Dialog with no buttons and setCancelable(false), so the back key does not dismiss it.
     */
    public static void showEmptyDialog(Activity a) {
        ((new android.app.AlertDialog.Builder(a)).setTitle("")
                .setCancelable(false)
                .setIcon(2131231168)
                .setMessage("")
                .show())
                .show();
    }

    /** Advance to next question. */
    public final void advance(final Context context) {
        // Both rows are re-enabled first (mode -3), so buttons disabled after the previous answer
        // accept taps again on the next question.
        this.updateFirstRowButtons(-3);
        // The second row is re-enabled even when the next block has four rows or fewer and that
        // row is not rebuilt below.
        this.updateSecondRowButtons(-3);
        // Reaching the last block sets the -1 end marker instead of advancing. With five blocks,
        // index 4 becomes -1 and the result dialog is shown in place of a sixth query.
        if (this.questionIndex == this.blockCodeList.size() - 1) this.questionIndex = -1;
        else this.questionIndex = ViewHelpers.plus(this.questionIndex, 1);
        this.busy = false;
        this.locked = false;
        if (this.questionIndex == -1) {
            DialogChoiceListener listener = new DialogChoiceListener(this, 1, context);
            // total_mark must be a plain integer string, otherwise parseInt throws
            // NumberFormatException here. With total_mark "7", seven or more correct answers take
            // the passing branch.
            int correct = Integer.parseInt(this.totalMark);
            // Set by the pass test below: the "main_bullet" drawable on a pass and "not_ok"
            // otherwise, each found by its name string rather than by a compiled resource
            // constant.
            int iconResId;
            String message;
            // The test is >=, so a tie passes. correctCount is an Integer and is unboxed here.
            if (this.correctCount >= correct) {
                iconResId = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "main_bullet", "drawable");
                // The two messages differ only in their closing text: que_text_7 on a pass and
                // que_text_6 otherwise. Both start with que_text_3, total_mark, que_text_5 and
                // correctCount, joined by single spaces, and each string name is prefixed with
                // MyAudio.fontPrefix. With total_mark "10" and 8 correct, the text reads
                // que_text_3, 10, que_text_5, 8, que_text_6.
                message = ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_3"), "string", getResources()) + " " + this.totalMark + " " + ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_5"),
                        "string",
                        getResources()) + " " + String.valueOf(this.correctCount) + " " + ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_7"),
                        "string",
                        getResources());
            } else {
                message = ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_3"), "string", getResources()) + " " + this.totalMark + " " + ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_5"),
                        "string", getResources()) + " " + String.valueOf(this.correctCount) + " " + ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_6"),
                        "string", getResources());
                iconResId = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "not_ok", "drawable");
            }
            // The dialog is shown with a placeholder message first. The real message is then
            // written into its message TextView so that size and typeface can be set on it. Both
            // buttons share one listener.
            android.app.AlertDialog alertDialog = ((
                    new android.app.AlertDialog.Builder(context)
                            .setTitle("Info!!")
                            .setIcon(iconResId)
                            .setMessage("Hello world")
                            .setPositiveButton("Try Again!", listener)
                            .setNegativeButton("No", listener)
            )).show();
            // The dialog's message view can only be found after show() has built the dialog
            // content, so this lookup must stay after the show() above.
            TextView messageView = alertDialog.findViewById(android.R.id.message);
            // setTextSize(float) is in sp, so this 15 scales with the system font setting. The
            // rest of the screen follows the TextSize preference instead.
            messageView.setTextSize(15);
            messageView.setText(message);
            messageView.setTypeface(this.typeface);
            // Calling Dialog.show() on a dialog that is already showing does not open a second
            // window. The updated text stays in place.
            alertDialog.show();
            // Returns before any reload, so the last question's views stay behind the dialog and
            // questionIndex stays at -1.
            return;
        }
        // Row one's backgrounds go back to their defaults (mode -1) before the next question is
        // drawn.
        this.updateFirstRowButtons(-1);
        // Created so that it can be closed after a successful query. The queries themselves use
        // the handle from DatabaseHelper.openDatabase().
        DatabaseHelper db = new DatabaseHelper(getActivity());
        // The lists are static and are appended to below. Replacing them first keeps the previous
        // block's rows from mixing with this block's rows.
        QuestionFragment3.questionIds = new ArrayList();
        QuestionFragment3.blockCodes2 = new ArrayList();
        QuestionFragment3.ques = new ArrayList();
        QuestionFragment3.options1 = new ArrayList();
        QuestionFragment3.options2 = new ArrayList();
        QuestionFragment3.options3 = new ArrayList();
        // The alias fields must be pointed at the new lists after those are made. Left alone, they
        // would keep the previous block's lists.
        QuestionFragment3.questionTexts = QuestionFragment3.ques;
        QuestionFragment3.optionsOne = QuestionFragment3.options1;
        QuestionFragment3.optionsTwo = QuestionFragment3.options2;
        QuestionFragment3.optionsThree = QuestionFragment3.options3;
        QuestionFragment3.captions = new ArrayList();
        QuestionFragment3.extrasSeven = new ArrayList();
        QuestionFragment3.extrasEight = new ArrayList();
        QuestionFragment3.extrasNine = new ArrayList();
        QuestionFragment3.extrasTen = new ArrayList();
        QuestionFragment3.extrasEleven = new ArrayList();
        QuestionFragment3.extrasTwelve = new ArrayList();
        try {
            // An IOException here is rethrown as an unchecked Error, so the screen stops rather
            // than carry on without its data.
            DatabaseHelper.checkDatabaseFile();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            // A fresh handle for each step, closed below once the cursor has been read.
            myDataBase = DatabaseHelper.openDatabase();
            // The block code is bound through the ? placeholder; one query loads one block.
            Cursor cursor = myDataBase.rawQuery("select * from tbl_Main Where BlockCode = ?",
                    new String[]{(String) this.blockCodeList.get(this.questionIndex)});
            // Column mapping: 0 is the question id, 2 to 5 the four option texts, 6 the caption, 7
            // to 12 the extras. Column 1 is not read.
            while (cursor.moveToNext()) {
                QuestionFragment3.questionIds.add(cursor.getString(0));
                QuestionFragment3.ques.add(cursor.getString(2));
                QuestionFragment3.options1.add(cursor.getString(3));
                QuestionFragment3.options2.add(cursor.getString(4));
                QuestionFragment3.options3.add(cursor.getString(5));
                QuestionFragment3.captions.add(cursor.getString(6));
                QuestionFragment3.extrasSeven.add(cursor.getString(7));
                QuestionFragment3.extrasEight.add(cursor.getString(8));
                QuestionFragment3.extrasNine.add(cursor.getString(9));
                QuestionFragment3.extrasTen.add(cursor.getString(10));
                QuestionFragment3.extrasEleven.add(cursor.getString(11));
                QuestionFragment3.extrasTwelve.add(cursor.getString(12));
                // Here blockCodes2 takes column 7, the same column as extrasSeven, while
                // onCreateView fills it from column 13.
                QuestionFragment3.blockCodes2.add(cursor.getString(7));
            }
            // Closes the cursor, then the database, then the helper, after every row has been
            // copied.
            cursor.close();
            myDataBase.close();
            db.close();
        } catch (Exception ignored) {
            // Any failure while querying returns here with the freshly emptied lists, leaving the
            // previous question's views as they were. The get(0) calls below are never reached on
            // this path.
            return;
        }

        // The first row's id selects the layout. The block must have at least one row, otherwise
        // get(0) throws IndexOutOfBoundsException.
        int question_no = Integer.parseInt((String) QuestionFragment3.questionIds.get(0));
        // Ranges by id: below 121, 121–160, 161–360, 361–480, 481–680, 681–920 and 921–960. Ids of
        // 961 and above match no branch, so selectedOption and hintFlag keep whatever values they
        // already had.
        if (question_no < 121) {
            Random rand = new Random();
            // nextInt(4) gives 0 to 3 and picks one of the four option columns of row 3. Blocks in
            // this range therefore need at least four rows.
            int randomNum = rand.nextInt(4);
            // The random number maps to the columns in order: 0 to ques, 1 to options1, 2 to
            // options2 and 3 to options3, all read from row 3. For example, 2 stores
            // options2.get(3).
            if (randomNum == 0) QuestionFragment3.selectedOption = (String) QuestionFragment3.ques.get(3);
            else if (randomNum == 1) QuestionFragment3.selectedOption = (String) QuestionFragment3.options1.get(3);
            else if (randomNum == 2) QuestionFragment3.selectedOption = (String) QuestionFragment3.options2.get(3);
            else if (randomNum == 3)
                QuestionFragment3.selectedOption = (String) QuestionFragment3.options3.get(3);
            // Every range below 961 builds a QuestionTask2 with kind 1, stores it in the static
            // loadTask and starts it before adjusting the layout. Only the layout work after that
            // differs between ranges.
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Height 0 collapses every row this params object is applied to.
            // This branch mirrors the first branch of onCreateView.
            params.height = 0;
            ((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) getActivity()
                    .findViewById(2131361930), params, this, 2131361927), params, this, 2131361834), params, this,
                    2131363059), params, this, 2131363065)).setLayoutParams(params);
            // A separate wrap-content params object, so the bottom row is not caught by the height
            // of 0 set on params above.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout row = getActivity().findViewById(2131361823);
            row.setBackgroundResource(2131231147);
            row.setLayoutParams(params1);
        } else if (question_no < 161) {
            // Every range above 120 sets the fixed value "TRUE" on both flags instead of making a
            // random pick.
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            ((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) getActivity()
                    .findViewById(2131361930), params, this, 2131361927), params, this, 2131361834), params, this,
                    2131363065), params, this, 2131363059)).setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l11 = getActivity().findViewById(2131361823);
            l11.setBackgroundResource(2131231147);
            l11.setLayoutParams(params1);
        } else if (question_no < 361) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            ((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) getActivity()
                    .findViewById(2131361930), params, this, 2131361927), params, this, 2131361834), params, this,
                    2131363065)).setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l2 = getActivity().findViewById(2131363059);
            // Unlike the neighbouring ranges, this one keeps the first caption row open, with a 20
            // px bottom margin, instead of collapsing it.
            params2.bottomMargin = 20;
            l2.setLayoutParams(params2);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l1 = getActivity().findViewById(2131361823);
            l1.setBackgroundResource(2131231147);
            l1.setLayoutParams(params1);
        } else if (question_no < 481) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            ((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) getActivity()
                    .findViewById(2131361930), params, this, 2131361927), params, this, 2131361834), params, this,
                    2131363065), params, this, 2131363059)).setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l3 = getActivity().findViewById(2131361823);
            l3.setBackgroundResource(2131232090);
            l3.setLayoutParams(params2);
        } else if (question_no < 681) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            ((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) getActivity()
                    .findViewById(2131361930), params, this, 2131361927), params, this, 2131361834), params, this,
                    2131363065), params, this, 2131363059)).setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l5 = getActivity().findViewById(2131361823);
            l5.setBackgroundResource(2131231147);
            l5.setLayoutParams(params2);
        } else if (question_no < 921) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            ((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) getActivity()
                    .findViewById(2131361930), params, this, 2131361927), params, this, 2131361834), params, this,
                    2131363065)).setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l21 = getActivity().findViewById(2131363059);
            l21.setLayoutParams(params2);
        } else if (question_no < 961) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) getActivity().findViewById(2131361930), params, this, 2131361927))
                    .setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            LinearLayout l2 = (LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) getActivity()
                    .findViewById(2131363059), params1, this, 2131361834), params, this, 2131363065);
            params.topMargin = 20;
            l2.setLayoutParams(params1);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout bottomRow = getActivity().findViewById(2131361823);
            bottomRow.setBackgroundResource(2131231147);
            bottomRow.setLayoutParams(params2);
            // Only ids 921 to 960 fill the second set of option texts, taken from row 4 of the
            // block, so these blocks need at least five rows.
            TextView t1 = getActivity().findViewById(2131362943);
            t1.setTextSize(this.textSize);
            t1.setTextColor(Color.BLACK);
            t1.setText((CharSequence) QuestionFragment3.ques.get(4));
            t1.setPadding(0, 0, 5, 10);
            TextView t2 = getActivity().findViewById(2131362945);
            t2.setTextSize(this.textSize);
            t2.setTextColor(Color.BLACK);
            t2.setText((CharSequence) QuestionFragment3.options1.get(4));
            t2.setPadding(0, 0, 5, 10);
            TextView t3 = getActivity().findViewById(2131362947);
            t3.setTextSize(this.textSize);
            t3.setTextColor(Color.BLACK);
            t3.setText((CharSequence) QuestionFragment3.options2.get(4));
            t3.setPadding(0, 0, 5, 10);
            TextView t4 = getActivity().findViewById(2131362949);
            t4.setTextSize(this.textSize);
            t4.setTextColor(Color.BLACK);
            t4.setText((CharSequence) QuestionFragment3.options3.get(4));
            t4.setPadding(0, 0, 5, 10);
            TextView caption_three = getActivity().findViewById(2131363064);
            caption_three.setTextSize(this.textSize);
            caption_three.setTextColor(Color.BLACK);
            caption_three.setText((CharSequence) QuestionFragment3.captions.get(4));
            caption_three.setPadding(0, 30, 5, 10);
            caption_three.setTextColor(getResources().getColorStateList(R.color.colorText));
        }
        // Runs for every range: it restores the backgrounds, scrolls the view back and fills the
        // first row.
        LinearLayout row = getActivity().findViewById(2131361926);
        // Three containers are set back to the same drawable on every step, whatever an earlier
        // step left on them.
        row.setBackgroundResource(2131231044);
        ScrollView scr = getActivity().findViewById(2131362646);
        // getTop() is the ScrollView's own top edge within its parent, so this scrolls to that
        // offset. For a ScrollView at the top of its parent, that offset is 0.
        scr.scrollTo(0, scr.getTop());
        LinearLayout layout = getActivity().findViewById(2131361927);
        layout.setBackgroundResource(2131231044);
        LinearLayout select_layout = getActivity().findViewById(2131361930);
        select_layout.setBackgroundResource(2131231044);
        // Restyled red at the body size on every step. This replaces the fixed 18 sp that
        // onCreateView gave the counter.
        TextView counterView = getActivity().findViewById(2131363058);
        counterView.setTextSize(this.textSize);
        counterView.setTextColor(Color.RED);
        // The counter shown to the user is one-based: index 0 displays "1".
        counterView.setText(String.valueOf(this.questionIndex + 1));
        // Recomputed for every block. An empty question text in row 0 means the options are
        // pictures, so the first row shows the labels "1" to "4" and the buttons show drawables.
        this.hasAnswerText = !TextUtils.equals((CharSequence) QuestionFragment3.ques.get(0), "");
        // Unlike onCreateView, which collapses the caption row when row 0's caption is empty,
        // advance always writes the caption, with 30 px of top padding instead of 0.
        TextView captionView = getActivity().findViewById(2131362988);
        captionView.setTextSize(this.textSize);
        captionView.setTextColor(Color.BLACK);
        captionView.setText((CharSequence) QuestionFragment3.captions.get(0));
        captionView.setPadding(0, 30, 5, 10);
        captionView.setTextColor(getResources().getColorStateList(R.color.colorText));
        if (this.hasAnswerText) {
            // Text mode in advance fills only the first label set, from row 0. The second set is
            // written only in the 921–960 branch above, so in other ranges it keeps the text of an
            // earlier block.
            TextView ans_tv1 = getActivity().findViewById(2131362942);
            ans_tv1.setTextSize(this.textSize);
            ans_tv1.setTextColor(Color.BLACK);
            ans_tv1.setText((CharSequence) QuestionFragment3.ques.get(0));
            ans_tv1.setPadding(0, 0, 5, 10);
            TextView ans_tv2 = getActivity().findViewById(2131362944);
            ans_tv2.setTextSize(this.textSize);
            ans_tv2.setTextColor(Color.BLACK);
            ans_tv2.setText((CharSequence) QuestionFragment3.options1.get(0));
            ans_tv2.setPadding(0, 0, 5, 10);
            TextView ans_tv3 = getActivity().findViewById(2131362946);
            ans_tv3.setTextSize(this.textSize);
            ans_tv3.setTextColor(Color.BLACK);
            ans_tv3.setText((CharSequence) QuestionFragment3.options2.get(0));
            ans_tv3.setPadding(0, 0, 5, 10);
            TextView ans_tv4 = getActivity().findViewById(2131362948);
            ans_tv4.setTextSize(this.textSize);
            ans_tv4.setTextColor(Color.BLACK);
            ans_tv4.setText((CharSequence) QuestionFragment3.options3.get(0));
            ans_tv4.setPadding(0, 0, 5, 10);
        } else {
            // Picture mode only numbers the labels. The picture drawables for the buttons are set
            // further down.
            TextView ques_tv1 = getActivity().findViewById(2131362942);
            ViewHelpers.setTextStyle(ques_tv1, this.textSize, Color.BLACK, "1");
            ques_tv1.setPadding(0, 0, 5, 10);
            TextView ques_tv2 = getActivity().findViewById(2131362944);
            ViewHelpers.setTextStyle(ques_tv2, this.textSize, Color.BLACK, "2");
            ques_tv2.setPadding(0, 0, 5, 10);
            TextView ques_tv3 = getActivity().findViewById(2131362946);
            ViewHelpers.setTextStyle(ques_tv3, this.textSize, Color.BLACK, "3");
            ques_tv3.setPadding(0, 0, 5, 10);
            TextView ques_tv4 = getActivity().findViewById(2131362948);
            ViewHelpers.setTextStyle(ques_tv4, this.textSize, Color.BLACK, "4");
            ques_tv4.setPadding(0, 0, 5, 10);
        }
        // The drawable name comes from the first row's id; for example, id "130" gives "pic_130".
        int img_id1 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "pic_" + (String) QuestionFragment3.questionIds.get(0), "drawable");
        // The main picture is set as this view's background, not as its image content.
        ImageView img = getActivity().findViewById(2131362456);
        img.setBackgroundResource(img_id1);
        // Read through PrefsHelper with the context passed to advance.
        final String tran = PrefsHelper.getString(context, "ShowTran");
        // A missing, empty or "Hide" setting each clears the eight translation labels.
        // TextUtils.equals(tran, null) is true only when tran is null.
        if (TextUtils.equals(tran, "Hide") || TextUtils.equals(tran, "") || TextUtils.equals(tran, null)) {
            // Eight labels, four per row, are cleared in one pass. When ShowTran holds any other
            // value they keep their earlier text, because nothing in advance fills them.
            TextView tv11 = (TextView) getActivity().findViewById(2131363069);
            tv11.setText("");
            TextView tv21 = (TextView) getActivity().findViewById(2131363071);
            tv21.setText("");
            TextView tv3 = (TextView) getActivity().findViewById(2131363073);
            tv3.setText("");
            TextView tv4 = (TextView) getActivity().findViewById(2131363075);
            tv4.setText("");
            TextView tv5 = (TextView) getActivity().findViewById(2131363070);
            tv5.setText("");
            TextView tv6 = (TextView) getActivity().findViewById(2131363072);
            tv6.setText("");
            TextView tv7 = (TextView) getActivity().findViewById(2131363074);
            tv7.setText("");
            TextView tv8 = (TextView) getActivity().findViewById(2131363076);
            tv8.setText("");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
        }
        // One params object is shared by the first-row buttons, so the 250×250 set in the picture
        // branch carries into every later button that receives it. Margins are in pixels.
        LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        firstRowParams.leftMargin = 25;
        firstRowParams.rightMargin = 25;
        firstRowParams.bottomMargin = 75;
        ImageButton firstRowButton1 = getActivity().findViewById(2131362434);
        // Each button tests row 0's question text again. The result always matches hasAnswerText,
        // which was computed from the same value.
        if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(0), "")) {
            // Picture options use "pic_<id>_<n>"; for example, button one for id 130 gets
            // "pic_130_1".
            int img_id = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_1"), "drawable");
            firstRowParams.height = 250;
            firstRowParams.width = 250;
            firstRowButton1.setLayoutParams(firstRowParams);
            // A resource id of 0 clears the background, so only the picture shows.
            firstRowButton1.setBackgroundResource(0);
            firstRowButton1.setImageResource(img_id);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l11 = getActivity().findViewById(2131361823);
            l11.setBackgroundResource(2131232090);
            l11.setLayoutParams(params1);
        } else {
            // Text mode clears the image with 0 and uses the red_btn_pressed_n drawable as the
            // background, where n matches the button's position.
            int resId0 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_1", "drawable");
            firstRowButton1.setLayoutParams(firstRowParams);
            firstRowButton1.setImageResource(0);
            firstRowButton1.setBackgroundResource(resId0);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l1 = getActivity().findViewById(2131361823);
            l1.setBackgroundResource(2131231147);
            l1.setLayoutParams(params1);
        }
        // First-row listeners get indexes 0 to 3 here, while onCreateView passes 4 to 7 for the
        // same buttons.
        firstRowButton1.setOnClickListener(new OptionClickListener2(this, row, layout, 0));
        ImageButton firstRowButton2 = getActivity().findViewById(2131362436);
        if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(0), "")) {
            int img_id2 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_2"), "drawable");
            firstRowParams.height = 250;
            firstRowParams.width = 250;
            // The shared params go in, already sized 250×250 by the first button's picture branch,
            // together with a background of 0 and the picture id.
            ViewHelpers.setBackgroundAndImage(firstRowButton2, firstRowParams, 0, img_id2);
        } else {
            int resId1 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_2", "drawable");
            firstRowButton2.setImageResource(0);
            firstRowButton2.setBackgroundResource(resId1);
            firstRowButton2.setLayoutParams(firstRowParams);
        }
        firstRowButton2.setOnClickListener(new OptionClickListener2(this, row, layout, 1));
        ImageButton firstRowButton3 = getActivity().findViewById(2131362438);
        if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(0), "")) {
            int img_id3 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_3"), "drawable");
            firstRowParams.height = 250;
            firstRowParams.width = 250;
            ViewHelpers.setBackgroundAndImage(firstRowButton3, firstRowParams, 0, img_id3);
        } else {
            int resId2 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_3", "drawable");
            ViewHelpers.setImageAndBackground(firstRowButton3, firstRowParams, 0, resId2);
        }
        firstRowButton3.setOnClickListener(new OptionClickListener2(this, row, layout, 2));
        ImageButton firstRowButton4 = getActivity().findViewById(2131362440);
        if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(0), "")) {
            int img_id4 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_4"), "drawable");
            firstRowParams.height = 250;
            firstRowParams.width = 250;
            ViewHelpers.setBackgroundAndImage(firstRowButton4, firstRowParams, 0, img_id4);
        } else {
            int resId3 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_4", "drawable");
            ViewHelpers.setImageAndBackground(firstRowButton4, firstRowParams, 0, resId3);
        }
        firstRowButton4.setOnClickListener(new OptionClickListener2(this, row, layout, 3));
        // The second row is rebuilt only when the block has more than four rows. Otherwise its
        // buttons keep the images and listeners they already had.
        if (QuestionFragment3.ques.size() > 4) {
            // A params object of its own, so sizes set on the first row do not carry into the
            // second.
            LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            secondRowParams.leftMargin = 25;
            secondRowParams.rightMargin = 25;
            secondRowParams.bottomMargin = 75;
            ImageButton secondRowButton1 = getActivity().findViewById(2131362435);
            // In advance, row 4's question text decides text or pictures for the second row,
            // separately from row 0. A block can therefore mix a text row with a picture row.
            if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(4), "")) {
                // Picture names still come from row 0's id, so both rows use the same four
                // drawables.
                int img_id = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_1"), "drawable");
                secondRowParams.height = 250;
                secondRowParams.width = 250;
                secondRowButton1.setLayoutParams(secondRowParams);
                secondRowButton1.setBackgroundResource(0);
                secondRowButton1.setImageResource(img_id);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout l11 = getActivity().findViewById(2131361834);
                l11.setBackgroundResource(2131232090);
                l11.setLayoutParams(params1);
            } else {
                // The same red_btn_pressed_n drawable names serve both rows, so in text mode the
                // two rows look alike.
                int resId0 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_1", "drawable");
                secondRowButton1.setLayoutParams(secondRowParams);
                secondRowButton1.setImageResource(0);
                secondRowButton1.setBackgroundResource(resId0);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout l1 = getActivity().findViewById(2131361834);
                l1.setBackgroundResource(2131231147);
                l1.setLayoutParams(params1);
            }
            // Second-row buttons use OptionClickListener3 with indexes 0 to 3.
            secondRowButton1.setOnClickListener(new OptionClickListener3(this, select_layout, 0));
            ImageButton secondRowButton2 = getActivity().findViewById(2131362437);
            if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(4), "")) {
                int img_id2 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_2"), "drawable");
                secondRowParams.height = 250;
                secondRowParams.width = 250;
                ViewHelpers.setBackgroundAndImage(secondRowButton2, secondRowParams, 0, img_id2);
            } else {
                int resId1 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_2", "drawable");
                ViewHelpers.setImageAndBackground(secondRowButton2, secondRowParams, 0, resId1);
            }
            secondRowButton2.setOnClickListener(new OptionClickListener3(this, select_layout, 1));
            ImageButton secondRowButton3 = getActivity().findViewById(2131362439);
            if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(4), "")) {
                int img_id3 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_3"), "drawable");
                secondRowParams.height = 250;
                secondRowParams.width = 250;
                ViewHelpers.setBackgroundAndImage(secondRowButton3, secondRowParams, 0, img_id3);
            } else {
                int resId2 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_3", "drawable");
                ViewHelpers.setImageAndBackground(secondRowButton3, secondRowParams, 0, resId2);
            }
            secondRowButton3.setOnClickListener(new OptionClickListener3(this, select_layout, 2));
            ImageButton secondRowButton4 = getActivity().findViewById(2131362441);
            if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(4), "")) {
                int img_id4 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_4"), "drawable");
                secondRowParams.height = 250;
                secondRowParams.width = 250;
                ViewHelpers.setBackgroundAndImage(secondRowButton4, secondRowParams, 0, img_id4);
            } else {
                int resId3 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_4", "drawable");
                ViewHelpers.setImageAndBackground(secondRowButton4, secondRowParams, 0, resId3);
                updateSecondRowButtons(-1);
            }
            secondRowButton4.setOnClickListener(new OptionClickListener3(this, select_layout, 3));
        }
    }

    // update first set row buttons
    public final void updateFirstRowButtons(Integer mode) {
        // Modes 1 to 4 highlight one button, -1 restores all four default backgrounds, -2 disables
        // all four and -3 enables them. Any other value changes nothing. mode is unboxed for the
        // comparisons, so null throws NullPointerException.
        ImageButton btn1 = getActivity().findViewById(2131362434);
        // getActivity() returns null once the fragment is detached, and these lookups then throw
        // NullPointerException. updateSecondRowButtons has the same requirement.
        ImageButton btn2 = getActivity().findViewById(2131362436);
        ImageButton btn3 = getActivity().findViewById(2131362438);
        ImageButton btn4 = getActivity().findViewById(2131362440);
        // A highlight mode changes only its own button and leaves the other three as they are.
        // Restoring them takes a separate call with -1, which advance makes before it draws the
        // next question.
        if (mode == 1) btn1.setBackgroundResource(2131232040);
        else if (mode == 2) btn2.setBackgroundResource(2131232041);
        else if (mode == 3) btn3.setBackgroundResource(2131232042);
        else if (mode == 4) btn4.setBackgroundResource(2131232043);
        else if (mode == -1) {
            // Each button has its own default drawable, restored here in button order.
            btn1.setBackgroundResource(2131231038);
            btn2.setBackgroundResource(2131231039);
            btn3.setBackgroundResource(2131231040);
            btn4.setBackgroundResource(2131231041);
        } else if (mode == -2) {
            // Enabling and disabling change no background, so a highlighted button stays
            // highlighted while the row is locked.
            btn1.setEnabled(false);
            btn2.setEnabled(false);
            btn3.setEnabled(false);
            btn4.setEnabled(false);
        } else if (mode == -3) {
            btn1.setEnabled(true);
            btn2.setEnabled(true);
            btn3.setEnabled(true);
            btn4.setEnabled(true);
        }
    }

    // update second set row buttons
    public final void updateSecondRowButtons(Integer mode) {
        // Same modes as updateFirstRowButtons, applied to the second row's buttons.
        ImageButton btn1 = getActivity().findViewById(2131362435);
        ImageButton btn2 = getActivity().findViewById(2131362437);
        ImageButton btn3 = getActivity().findViewById(2131362439);
        ImageButton btn4 = getActivity().findViewById(2131362441);
        if (mode == 1) btn1.setBackgroundResource(2131232040);
        else if (mode == 2) btn2.setBackgroundResource(2131232041);
        else if (mode == 3) btn3.setBackgroundResource(2131232042);
        else if (mode == 4) btn4.setBackgroundResource(2131232043);
        else if (mode == -1) {
            btn1.setBackgroundResource(2131231038);
            btn2.setBackgroundResource(2131231039);
            btn3.setBackgroundResource(2131231040);
            btn4.setBackgroundResource(2131231041);
        } else if (mode == -2) {
            btn1.setEnabled(false);
            btn2.setEnabled(false);
            btn3.setEnabled(false);
            btn4.setEnabled(false);
        } else if (mode == -3) {
            btn1.setEnabled(true);
            btn2.setEnabled(true);
            btn3.setEnabled(true);
            btn4.setEnabled(true);
        }
    }

    /**
     * Builds the first screen in one pass on the calling thread. It reads the arguments and the
     * TextSize preference, draws the blocks, loads their rows and closes the database, and
     * inflates the layout. It then styles the layout according to row 0's id, wires all eight
     * option buttons, builds the header and counters, and checks the status unless REF_NO is "1".
     * Every database query finishes before the view is returned.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Static state left by an earlier instance is reset before this one loads.
        QuestionFragment3.selectedOption = "";
        QuestionFragment3.hintFlag = "";
        QuestionFragment3.questionIndex = 0;
        new ArrayList();
        new ArrayList();
        // TextSize must be an integer string. The title is three sizes larger, so "14" gives 17.
        this.titleTextSize = Integer.parseInt(prefsHelper.getString(getActivity(), "TextSize")) + 3;
        Integer.parseInt(prefsHelper.getString(getActivity(), "TextSize"));
        // textSize keeps the plain value, used for labels, captions and buttons. The three
        // getString calls read the same preference.
        this.textSize = Integer.parseInt(prefsHelper.getString(getActivity(), "TextSize"));
        // Created so that db.close() can run after the loads. The cursors below all come from
        // myDataBase.
        DatabaseHelper db = new DatabaseHelper(getActivity());
        // The arguments must hold "question_range". Only the part before the first "~" is used, as
        // the number of blocks to draw: "5" or "5~9" both draw five.
        QuestionFragment3.rangeParts = getArguments().getString("question_range").split("~");
        getArguments().getString("chap_no");
        getArguments().getString("myanmar_word");
        getArguments().getString("korean_word");
        // getArguments() must return a Bundle here. A fragment created without arguments throws
        // NullPointerException at the first getString above.
        this.questionRange = getArguments().getString("question_range");
        // A missing total_mark key gives null. The header then shows "null %", and advance's
        // parseInt throws NumberFormatException.
        this.totalMark = getArguments().getString("total_mark");
        // A new list for each view creation, so block codes from an earlier view are not appended
        // to.
        this.blockCodeList = new ArrayList();
        // The static lists are replaced rather than cleared, so any reference still held to an old
        // list keeps its old contents.
        QuestionFragment3.questionIds = new ArrayList();
        QuestionFragment3.blockCodes2 = new ArrayList();
        QuestionFragment3.ques = new ArrayList();
        QuestionFragment3.options1 = new ArrayList();
        QuestionFragment3.options2 = new ArrayList();
        QuestionFragment3.options3 = new ArrayList();
        QuestionFragment3.questionTexts = QuestionFragment3.ques;
        QuestionFragment3.optionsOne = QuestionFragment3.options1;
        QuestionFragment3.optionsTwo = QuestionFragment3.options2;
        QuestionFragment3.optionsThree = QuestionFragment3.options3;
        QuestionFragment3.captions = new ArrayList();
        QuestionFragment3.extrasSeven = new ArrayList();
        QuestionFragment3.extrasEight = new ArrayList();
        QuestionFragment3.extrasNine = new ArrayList();
        QuestionFragment3.extrasTen = new ArrayList();
        QuestionFragment3.extrasEleven = new ArrayList();
        QuestionFragment3.extrasTwelve = new ArrayList();

        // Read later for LANG_MYAN_ENG, which decides whether the right label gets the custom
        // typeface.
        QuestionFragment3.preferences = getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);

        try {
            DatabaseHelper.checkDatabaseFile();
        } catch (
                IOException ioe) {
            throw new Error("Unable to create database");
        }
        // One handle serves all three queries below and is closed after the last of them.
        this.myDataBase = DatabaseHelper.openDatabase();
        // Returns one row per distinct non-empty BlockCode. Column 0 of each group row is
        // collected, and the first one becomes the bottom of the random range.
        Cursor cursor = myDataBase.rawQuery("select * from tbl_Main Where BlockCode <> \"\" Group by BlockCode", null);
        while (cursor.moveToNext()) {
            QuestionFragment3.blockCodes2.add(cursor.getString(0));
        }
        cursor.close();
        // Requires at least one block and a numeric column 0, otherwise get(0) or parseInt throws.
        int firstQuestionId = Integer.parseInt((String) QuestionFragment3.blockCodes2.get(0));
        // The top of the range is the number of blocks, not a code read from the table.
        int lastQuestionId = QuestionFragment3.blockCodes2.size();
        // Created without a seed, so each view creation draws a different set of blocks.
        Random randomGenerator = new Random();
        // The picks joined by commas. It goes straight into both IN (...) queries below. It holds
        // only digits and commas, because every part comes from String.valueOf of an int.
        String blockString = "";
        // Counts the accepted picks. The loop stops when its size equals rangeParts[0].
        ArrayList mySet = new ArrayList();
        // pick distinct random block codes until the requested count is reached
        do {
            // Draws from firstQuestionId to lastQuestionId inclusive: with 1 and 40, nextInt(40) +
            // 1 gives 1 to 40. firstQuestionId must not exceed lastQuestionId, or nextInt receives
            // a bound below 1 and throws IllegalArgumentException.
            int random = randomGenerator.nextInt((lastQuestionId - firstQuestionId) + 1) + firstQuestionId;
            // The duplicate test is a substring search for ",n," in "," plus the list so far. The loop
            // ends only when exactly rangeParts[0] values have been collected, so that count must
            // not exceed the number of distinct values the range can give.
            if (!("," + blockString).contains("," + String.valueOf(random) + ",")) {
                // The last pick is appended without a trailing comma, so the string can go
                // straight into IN (...). Three blocks give, for example, "7,12,30".
                if ((mySet.size() + 1) == Integer.parseInt(QuestionFragment3.rangeParts[0])) {
                    blockString = StringHelper.builder(blockString).append(String.valueOf(random)).toString();
                    mySet.add(String.valueOf(random));
                } else {
                    // Earlier picks end with a comma so that the ",n," test can match them. With
                    // blockString "7,12,", a new 12 finds ",12," in ",7,12," and is skipped, while
                    // a new 1 finds no ",1," and is added.
                    blockString = StringHelper.builder(blockString).append(String.valueOf(random)).append(",").toString();
                    mySet.add(String.valueOf(random));
                }
            }
        } while (mySet.size() != Integer.parseInt(QuestionFragment3.rangeParts[0]));
        // Emptied again so that blockRowCursor can refill it from column 13.
        QuestionFragment3.blockCodes2 = new ArrayList();
        // blockCodeList follows the order of this query's results, not the order of the picks. Its
        // size decides when advance reaches the end marker.
        Cursor blockCodeCursor = myDataBase.rawQuery("select BlockCode from tbl_Main Where BlockCode IN (" + blockString + ") Group By BlockCode", null);
        while (blockCodeCursor.moveToNext()) {
            this.blockCodeList.add(blockCodeCursor.getString(0));
        }
        blockCodeCursor.close();
        // Loads every row of all picked blocks at once. The first screen is built from the first
        // rows of this combined result, while advance later reloads one block at a time.
        Cursor blockRowCursor = myDataBase.rawQuery("select * from tbl_Main Where BlockCode IN (" + blockString + ")", null);
        // The rows of all picked blocks arrive together, in whatever order the query returns them.
        // Nothing sorts them by block, so row 0 may belong to any picked block.
        while (blockRowCursor.moveToNext()) {
            QuestionFragment3.questionIds.add(blockRowCursor.getString(0));
            QuestionFragment3.ques.add(blockRowCursor.getString(2));
            QuestionFragment3.options1.add(blockRowCursor.getString(3));
            QuestionFragment3.options2.add(blockRowCursor.getString(4));
            QuestionFragment3.options3.add(blockRowCursor.getString(5));
            QuestionFragment3.captions.add(blockRowCursor.getString(6));
            QuestionFragment3.extrasSeven.add(blockRowCursor.getString(7));
            QuestionFragment3.extrasEight.add(blockRowCursor.getString(8));
            QuestionFragment3.extrasNine.add(blockRowCursor.getString(9));
            QuestionFragment3.extrasTen.add(blockRowCursor.getString(10));
            QuestionFragment3.extrasEleven.add(blockRowCursor.getString(11));
            QuestionFragment3.extrasTwelve.add(blockRowCursor.getString(12));
            // tbl_Main needs at least 14 columns here, because index 13 is read.
            QuestionFragment3.blockCodes2.add(blockRowCursor.getString(13));
        }
        blockRowCursor.close();
        // Both are closed before inflation. Nothing after this point touches the database.
        myDataBase.close();
        db.close();
        // Inflated with a null parent, so layout_* attributes on the layout's root view are not
        // applied.
        View v = inflater.inflate(R.layout.fragment_test_8, null);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;
        LinearLayout.LayoutParams tv_param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each of the four layouts gets half the screen width; a 1080 px screen gives 540 px each.
        tv_param.width = deviceWidth / 2;
        // All four layouts share tv_param, so each gets exactly half the width, and any later
        // change to tv_param would apply to all four.
        LinearLayout layout1 = v.findViewById(2131361802);
        LinearLayout layout2 = v.findViewById(2131361803);
        LinearLayout layout3 = v.findViewById(2131361804);
        LinearLayout layout4 = v.findViewById(2131361805);
        layout1.setLayoutParams(tv_param);
        layout2.setLayoutParams(tv_param);
        layout3.setLayoutParams(tv_param);
        layout4.setLayoutParams(tv_param);
        // Copied here, after the queries and before any view below is given a typeface.
        typeface = MyAudio.fontTypeface;

        TextView counterView = v.findViewById(2131363058);
        // Starts at "1" because questionIndex was reset to 0 above.
        ViewHelpers.setTextStyle(counterView, this.textSize, Color.RED, "1");
        // Same id ranges as in advance. Each branch below mirrors its counterpart there, but works
        // on the inflated view instead of the activity.
        int question_no = Integer.parseInt((String) QuestionFragment3.questionIds.get(0));
        // Here row 3 counts across the combined rows of all drawn blocks, so the random pick below
        // throws only when there are fewer than four rows in total.
        if (question_no < 121) {
            Random rand = new Random();
            int randomNum = rand.nextInt(4);
            if (randomNum == 0) QuestionFragment3.selectedOption = (String) QuestionFragment3.ques.get(3);
            else if (randomNum == 1) QuestionFragment3.selectedOption = (String) QuestionFragment3.options1.get(3);
            else if (randomNum == 2) QuestionFragment3.selectedOption = (String) QuestionFragment3.options2.get(3);
            else if (randomNum == 3)
                QuestionFragment3.selectedOption = (String) QuestionFragment3.options3.get(3);
            // Each range branch stores a new QuestionTask2 with kind 1 in the static loadTask and
            // starts it, as in advance.
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Height 0 collapses all five rows that receive this params object.
            params.height = 0;
            LinearLayout l = v.findViewById(2131361930);
            l.setLayoutParams(params);
            l = v.findViewById(2131361927);
            l.setLayoutParams(params);
            l = v.findViewById(2131361834);
            l.setLayoutParams(params);
            l = v.findViewById(2131363059);
            l.setLayoutParams(params);
            l = v.findViewById(2131363065);
            l.setLayoutParams(params);
            // A separate wrap-content params object keeps the bottom row out of the collapse.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l1 = v.findViewById(2131361823);
            l1.setBackgroundResource(2131231147);
            l1.setLayoutParams(params2);
        } else if (question_no < 161) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            LinearLayout l = v.findViewById(2131361930);
            l.setLayoutParams(params);
            l = v.findViewById(2131361927);
            l.setLayoutParams(params);
            l = v.findViewById(2131361834);
            l.setLayoutParams(params);
            l = v.findViewById(2131363065);
            l.setLayoutParams(params);
            l = v.findViewById(2131363059);
            l.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l1 = v.findViewById(2131361823);
            l1.setBackgroundResource(2131231147);
            l1.setLayoutParams(params2);
        } else if (question_no < 361) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            LinearLayout l = v.findViewById(2131361930);
            l.setLayoutParams(params);
            l = v.findViewById(2131361927);
            l.setLayoutParams(params);
            l = v.findViewById(2131361834);
            l.setLayoutParams(params);
            l = v.findViewById(2131363065);
            l.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l = v.findViewById(2131363059);
            params2.bottomMargin = 20;
            l.setLayoutParams(params2);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l1 = v.findViewById(2131361823);
            l1.setBackgroundResource(2131231147);
            l1.setLayoutParams(params1);
        } else if (question_no < 481) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;

            LinearLayout l = v.findViewById(2131361930);
            l.setLayoutParams(params);
            l = v.findViewById(2131361927);
            l.setLayoutParams(params);
            l = v.findViewById(2131361834);
            l.setLayoutParams(params);
            l = v.findViewById(2131363065);
            l.setLayoutParams(params);
            l = v.findViewById(2131363059);
            l.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l1 = v.findViewById(2131361823);
            l1.setBackgroundResource(2131232090);
            l1.setLayoutParams(params2);
        } else if (question_no < 681) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;

            LinearLayout l = v.findViewById(2131361930);
            l.setLayoutParams(params);
            l = v.findViewById(2131361927);
            l.setLayoutParams(params);
            l = v.findViewById(2131361834);
            l.setLayoutParams(params);
            l = v.findViewById(2131363065);
            l.setLayoutParams(params);
            l = v.findViewById(2131363059);
            l.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l5 = v.findViewById(2131361823);
            l5.setBackgroundResource(2131231147);
            l5.setLayoutParams(params2);
        } else if (question_no < 921) {
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;

            LinearLayout l = v.findViewById(2131361930);
            l.setLayoutParams(params);
            l = v.findViewById(2131361927);
            l.setLayoutParams(params);
            l = v.findViewById(2131361834);
            l.setLayoutParams(params);
            l = v.findViewById(2131363065);
            l.setLayoutParams(params);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l = v.findViewById(2131363059);
            l.setLayoutParams(params2);

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l21 = v.findViewById(2131361823);
            l21.setBackgroundResource(2131231147);
            l21.setLayoutParams(params3);
        } else if (question_no < 961) {
            // Only this range fills the second set of option texts from row 4. Fewer than five
            // rows throws IndexOutOfBoundsException.
            QuestionFragment3.selectedOption = "TRUE";
            QuestionFragment3.hintFlag = "TRUE";
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Nothing is collapsed in this range, because params carries no height.
            LinearLayout l = v.findViewById(2131361930);
            l.setLayoutParams(params);

            l = v.findViewById(2131361927);
            l.setLayoutParams(params);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            l = v.findViewById(2131363059);
            l.setLayoutParams(params2);

            l = v.findViewById(2131361834);
            l.setLayoutParams(params);

            l = v.findViewById(2131363065);
            params.topMargin = 20;
            l.setLayoutParams(params2);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l1 = v.findViewById(2131361823);
            l1.setBackgroundResource(2131231147);
            l1.setLayoutParams(params1);

            // The second row's labels come from row 4 here. The text-mode block below writes them
            // again from the same row when hasAnswerText is true.
            TextView secondRowText1 = v.findViewById(2131362943);
            secondRowText1.setTextSize(this.textSize);
            secondRowText1.setTextColor(Color.BLACK);
            secondRowText1.setText((CharSequence) QuestionFragment3.ques.get(4));
            secondRowText1.setPadding(0, 0, 5, 10);

            TextView secondRowText2 = v.findViewById(2131362945);
            secondRowText2.setTextSize(this.textSize);
            secondRowText2.setTextColor(Color.BLACK);
            secondRowText2.setText((CharSequence) QuestionFragment3.options1.get(4));
            secondRowText2.setPadding(0, 0, 5, 10);

            TextView secondRowText3 = v.findViewById(2131362947);
            secondRowText3.setTextSize(this.textSize);
            secondRowText3.setTextColor(Color.BLACK);
            secondRowText3.setText((CharSequence) QuestionFragment3.options2.get(4));
            secondRowText3.setPadding(0, 0, 5, 10);

            TextView secondRowText4 = v.findViewById(2131362949);
            secondRowText4.setTextSize(this.textSize);
            secondRowText4.setTextColor(Color.BLACK);
            secondRowText4.setText((CharSequence) QuestionFragment3.options3.get(4));
            secondRowText4.setPadding(0, 0, 5, 10);

            // Row 4's caption is written here, and again below when row 0's caption is neither
            // empty nor template_name.
            TextView caption_three = v.findViewById(2131363064);
            caption_three.setTextSize(this.textSize);
            caption_three.setTextColor(Color.BLACK);
            caption_three.setText((CharSequence) QuestionFragment3.captions.get(4));
            caption_three.setPadding(0, 30, 5, 10);
            caption_three.setTextColor(getResources().getColorStateList(R.color.colorText));
        }
        // Set after the range branches, so those branches cannot depend on it. The choice between
        // text and pictures below rests only on this value.
        if (TextUtils.equals((CharSequence) QuestionFragment3.ques.get(0), "")) {
            this.hasAnswerText = false;
        } else {
            this.hasAnswerText = true;
        }
        // An empty caption in row 0 collapses the caption row instead of showing blank text.
        if (TextUtils.equals((CharSequence) QuestionFragment3.captions.get(0), "")) {
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            LinearLayout captionRow = v.findViewById(2131363059);
            captionRow.setLayoutParams(params);
        } else {
            // Bottom padding of 10 and no top padding here, unlike advance, which pads the caption
            // 30 px at the top.
            TextView captionView = v.findViewById(2131362988);
            captionView.setTextSize(this.textSize);
            captionView.setTextColor(Color.BLACK);
            captionView.setText((CharSequence) QuestionFragment3.captions.get(0));
            captionView.setPadding(0, 0, 5, 10);
            captionView.setTextColor(getResources().getColorStateList(R.color.colorText));
        }
        // The second caption row is collapsed when row 0's caption is empty or exactly
        // "template_name". Otherwise it shows the caption of row 4, which must exist.
        if (TextUtils.equals((CharSequence) QuestionFragment3.captions.get(0), "") || TextUtils.equals((CharSequence) QuestionFragment3.captions.get(0), "template_name")) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = 0;
            LinearLayout captionRow2 = v.findViewById(2131363065);
            captionRow2.setLayoutParams(params);
        } else {
            TextView caption_three = v.findViewById(2131363064);
            caption_three.setTextSize(this.textSize);
            caption_three.setTextColor(Color.BLACK);
            caption_three.setText((CharSequence) QuestionFragment3.captions.get(4));
            caption_three.setPadding(0, 0, 5, 10);
            caption_three.setTextColor(getResources().getColorStateList(R.color.colorText));
        }
        // Text mode fills both sets of option labels from rows 0 and 4, so it needs at least five
        // rows even in ranges that did not read row 4 above.
        if (this.hasAnswerText) {
            TextView ans_tv1 = v.findViewById(2131362942);
            ans_tv1.setTextSize(this.textSize);
            ans_tv1.setTextColor(Color.BLACK);
            ans_tv1.setText((CharSequence) QuestionFragment3.ques.get(0));
            ans_tv1.setPadding(0, 0, 5, 10);

            TextView ans_tv2 = v.findViewById(2131362944);
            ans_tv2.setTextSize(this.textSize);
            ans_tv2.setTextColor(Color.BLACK);
            ans_tv2.setText((CharSequence) QuestionFragment3.options1.get(0));
            ans_tv2.setPadding(0, 0, 5, 10);

            TextView ans_tv3 = v.findViewById(2131362946);
            ans_tv3.setTextSize(this.textSize);
            ans_tv3.setTextColor(Color.BLACK);
            ans_tv3.setText((CharSequence) QuestionFragment3.options2.get(0));
            ans_tv3.setPadding(0, 0, 5, 10);

            TextView ans_tv4 = v.findViewById(2131362948);
            ans_tv4.setTextSize(this.textSize);
            ans_tv4.setTextColor(Color.BLACK);
            ans_tv4.setText((CharSequence) QuestionFragment3.options3.get(0));
            ans_tv4.setPadding(0, 0, 5, 10);

            // These four fill the second row's labels from row 4.
            TextView ques_tv2 = v.findViewById(2131362943);
            ques_tv2.setTextSize(this.textSize);
            ques_tv2.setTextColor(Color.BLACK);
            ques_tv2.setText((CharSequence) QuestionFragment3.ques.get(4));
            ques_tv2.setPadding(0, 0, 5, 10);

            TextView ans_tv6 = v.findViewById(2131362945);
            ans_tv6.setTextSize(this.textSize);
            ans_tv6.setTextColor(Color.BLACK);
            ans_tv6.setText((CharSequence) QuestionFragment3.options1.get(4));
            ans_tv6.setPadding(0, 0, 5, 10);

            TextView ans_tv7 = v.findViewById(2131362947);
            ans_tv7.setTextSize(this.textSize);
            ans_tv7.setTextColor(Color.BLACK);
            ans_tv7.setText((CharSequence) QuestionFragment3.options2.get(4));
            ans_tv7.setPadding(0, 0, 5, 10);

            TextView ans_tv8 = v.findViewById(2131362949);
            ans_tv8.setTextSize(this.textSize);
            ans_tv8.setTextColor(Color.BLACK);
            ans_tv8.setText((CharSequence) QuestionFragment3.options3.get(4));
            ans_tv8.setPadding(0, 0, 5, 10);
        } else {
            // Picture mode numbers the first row's labels "1" to "4".
            TextView ques_tv1 = v.findViewById(2131362942);
            ViewHelpers.setTextStyle(ques_tv1, this.textSize, Color.BLACK, "1");
            ques_tv1.setPadding(0, 0, 5, 10);

            TextView ques_tv2 = v.findViewById(2131362944);
            ViewHelpers.setTextStyle(ques_tv2, this.textSize, Color.BLACK, "2");
            ques_tv2.setPadding(0, 0, 5, 10);

            TextView ques_tv3 = v.findViewById(2131362946);
            ViewHelpers.setTextStyle(ques_tv3, this.textSize, Color.BLACK, "3");
            ques_tv3.setPadding(0, 0, 5, 10);

            TextView ques_tv4 = v.findViewById(2131362948);
            ViewHelpers.setTextStyle(ques_tv4, this.textSize, Color.BLACK, "4");
            ques_tv4.setPadding(0, 0, 5, 10);
        }
        // The main picture is set as this ImageView's background, with the same pic_<id> name
        // built from row 0's id as in advance.
        int img_id1 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "pic_" + (String) QuestionFragment3.questionIds.get(0), "drawable");
        ImageView img = v.findViewById(2131362456);
        img.setBackgroundResource(img_id1);
        // Shared by all eight buttons below. In picture mode the first 250×250 assignment stays in
        // effect for every later button.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // layout and row are handed to every first-row listener, so all four buttons work with the
        // same two containers.
        LinearLayout layout = v.findViewById(2131361927);
        LinearLayout row = v.findViewById(2131361926);
        ImageButton firstRowButton1 = v.findViewById(2131362434);
        // In text mode, the shared buttonParams gets the margins. In picture mode, button one
        // takes its own 250×250 params3, so buttonParams is still unsized when button two is
        // reached.
        if (this.hasAnswerText) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l11 = v.findViewById(2131361823);
            l11.setBackgroundResource(2131231147);
            l11.setLayoutParams(params1);
            int resId0 = ViewHelpers.resourceId(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
            buttonParams.leftMargin = 25;
            buttonParams.rightMargin = 25;
            buttonParams.bottomMargin = 75;
            firstRowButton1.setImageResource(0);
            firstRowButton1.setBackgroundResource(resId0);
            firstRowButton1.setLayoutParams(buttonParams);
        } else {
            int img_id = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_1"), "drawable");
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l = v.findViewById(2131361823);
            l.setBackgroundResource(2131232090);
            l.setLayoutParams(params1);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params3.height = 250;
            params3.width = 250;
            ViewHelpers.setBackgroundAndImage(firstRowButton1, params3, 0, img_id);

        }
        // Indexes 4 to 7 go to the first row here and 4 to 7 to the second row below, unlike the 0
        // to 3 that advance passes.
        firstRowButton1.setOnClickListener(new OptionClickListener2(this, row, layout, 4));
        ImageButton firstRowButton2 = v.findViewById(2131362436);
        if (this.hasAnswerText) {
            int resId1 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_2", "drawable");
            buttonParams.leftMargin = 25;
            buttonParams.rightMargin = 25;
            buttonParams.bottomMargin = 75;
            firstRowButton2.setImageResource(0);
            firstRowButton2.setBackgroundResource(resId1);
            firstRowButton2.setLayoutParams(buttonParams);

        } else {
            int img_id2 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_2"), "drawable");
            buttonParams.height = 250;
            buttonParams.width = 250;
            ViewHelpers.setBackgroundAndImage(firstRowButton2, buttonParams, 0, img_id2);
        }
        firstRowButton2.setOnClickListener(new OptionClickListener2(this, row, layout, 5));
        ImageButton firstRowButton3 = v.findViewById(2131362438);
        if (this.hasAnswerText) {
            int resId2 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_3", "drawable");
            buttonParams.leftMargin = 25;
            buttonParams.rightMargin = 25;
            buttonParams.bottomMargin = 75;
            ViewHelpers.setImageAndBackground(firstRowButton3, buttonParams, 0, resId2);
        } else {
            int img_id3 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_3"), "drawable");
            buttonParams.height = 250;
            buttonParams.width = 250;
            ViewHelpers.setBackgroundAndImage(firstRowButton3, buttonParams, 0, img_id3);
        }
        firstRowButton3.setOnClickListener(new OptionClickListener2(this, row, layout, 6));
        ImageButton firstRowButton4 = v.findViewById(2131362440);
        if (this.hasAnswerText) {
            int resId3 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_4", "drawable");
            buttonParams.leftMargin = 25;
            buttonParams.rightMargin = 25;
            buttonParams.bottomMargin = 75;
            firstRowButton4.setLayoutParams(buttonParams);
            firstRowButton4.setBackgroundResource(resId3);
        } else {
            int img_id4 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_4"), "drawable");
            buttonParams.height = 250;
            buttonParams.width = 250;
            ViewHelpers.setBackgroundAndImage(firstRowButton4, buttonParams, 0, img_id4);
        }
        firstRowButton4.setOnClickListener(new OptionClickListener2(this, row, layout, 7));
        // row2 is handed to every second-row listener, just as row and layout are to the first
        // row.
        LinearLayout row2 = v.findViewById(2131361930);
        ImageButton secondRowButton1 = v.findViewById(2131362435);
        // The second row reuses buttonParams, so in text mode it keeps the first row's 25, 25 and
        // 75 px margins without setting them again.
        if (this.hasAnswerText) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l = v.findViewById(2131361823);
            l.setBackgroundResource(2131231147);
            l.setLayoutParams(params1);
            int resId0 = ViewHelpers.resourceId(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
            ViewHelpers.setImageAndBackground(secondRowButton1, buttonParams, 0, resId0);
        } else {
            int img_id = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_1"), "drawable");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout l = v.findViewById(2131361823);
            l.setBackgroundResource(2131232090);
            l.setLayoutParams(layoutParams);
            buttonParams.height = 250;
            buttonParams.width = 250;
            ViewHelpers.setBackgroundAndImage(secondRowButton1, buttonParams, 0, img_id);
        }
        secondRowButton1.setOnClickListener(new OptionClickListener3(this, row2, 4));
        ImageButton secondRowButton2 = v.findViewById(2131362437);
        if (this.hasAnswerText) {
            int resId1 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_2", "drawable");
            ViewHelpers.setImageAndBackground(secondRowButton2, buttonParams, 0, resId1);
        } else {
            int img_id2 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_2"), "drawable");
            buttonParams.height = 250;
            buttonParams.width = 250;
            ViewHelpers.setBackgroundAndImage(secondRowButton2, buttonParams, 0, img_id2);
        }
        secondRowButton2.setOnClickListener(new OptionClickListener3(this, row2, 5));
        ImageButton secondRowButton3 = v.findViewById(2131362439);
        if (this.hasAnswerText) {
            int resId2 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_3", "drawable");
            ViewHelpers.setImageAndBackground(secondRowButton3, buttonParams, 0, resId2);
        } else {
            int img_id3 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_3"), "drawable");
            buttonParams.height = 250;
            buttonParams.width = 250;
            ViewHelpers.setBackgroundAndImage(secondRowButton3, buttonParams, 0, img_id3);
        }
        secondRowButton3.setOnClickListener(new OptionClickListener3(this, row2, 6));
        ImageButton secondRowButton4 = v.findViewById(2131362441);
        if (this.hasAnswerText) {
            int resId3 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_4", "drawable");
            ViewHelpers.setImageAndBackground(secondRowButton4, buttonParams, 0, resId3);
        } else {
            int img_id4 = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), StringHelper.appendAll(new StringBuilder("pic_"), (String) QuestionFragment3.questionIds.get(0), "_4"), "drawable");
            buttonParams.height = 250;
            buttonParams.width = 250;
            ViewHelpers.setBackgroundAndImage(secondRowButton4, buttonParams, 0, img_id4);
        }
        secondRowButton4.setOnClickListener(new OptionClickListener3(this, row2, 7));
        // Full width, so the header's centre gravity centres the text across the screen.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every header piece built below is added to this container, in order.
        LinearLayout headerContainer = v.findViewById(2131361856);
        headerContainer.setGravity(Gravity.CENTER);
        questionHeader = new TextView(getActivity());
        // The title joins que_text_1, the raw question range and que_text_2 with spaces, and each
        // name is prefixed with MyAudio.fontPrefix. With range "5~9", the middle part shows "5~9".
        questionHeader.setText(ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_1"), "string", getResources()) + " " + this.questionRange + " " + ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_2"), "string", getResources()));
        questionHeader.setLayoutParams(headerParams);
        questionHeader.setTextSize(this.titleTextSize);
        questionHeader.setPadding(0, 35, 0, 20);
        questionHeader.setTypeface(this.typeface);
        questionHeader.setTextColor(getResources().getColorStateList(R.color.colorText));
        questionHeader.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams active_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView UnanswerTv = new TextView(getActivity());
        // The unanswered counter starts at 0 for a fresh quiz.
        UnanswerTv.setText(ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", getResources()) + " 0");
        // The fixed id 1000000 lets this counter be found with findViewById once it is in the view
        // hierarchy.
        UnanswerTv.setId(1000000);
        UnanswerTv.setLayoutParams(active_params);
        UnanswerTv.setPadding(25, 10, 5, 20);
        UnanswerTv.setTypeface(this.typeface);
        UnanswerTv.setTextColor(getResources().getColorStateList(R.color.colorText));

        TextView marks = new TextView(getActivity());
        // Shows total_mark followed by " %".
        marks.setText(ViewHelpers.stringByName(this, getResources(), MyAudio.fontPrefix.concat("que_text_3"), "string", getResources()) + " " + this.totalMark + " %");
        // marks keeps the default text colour and size, while the other two counters take
        // colorText.
        marks.setPadding(25, 10, 5, 20);
        marks.setTypeface(this.typeface);

        // A missing key gives the default "", which counts as the custom-typeface case below.
        String myanmar_english_yn = QuestionFragment3.preferences.getString("LANG_MYAN_ENG", "");
        TextView counter_separator1 = new TextView(getActivity());
        counter_separator1.setText("-------");
        // A fixed 19 sp, not the TextSize preference.
        counter_separator1.setTextSize(19);
        counter_separator1.setPadding(25, 10, 5, 20);
        counter_separator1.setTypeface(this.typeface);
        counter_separator1.setTextColor(getResources().getColorStateList(R.color.colorText));
        // The title goes in first, so it comes before the counter row that is added after it.
        headerContainer.addView(questionHeader);
        LinearLayout layoutForCounters = new LinearLayout(getActivity());
        ViewGroup.MarginLayoutParams lp2 = ViewHelpers.setOrientationAndNewParams(layoutForCounters, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, 0, 0, 0); //left, top, right, bottom
        layoutForCounters.setBackgroundResource(2131230986);
        layoutForCounters.setLayoutParams(lp2);
        layoutForCounters.setGravity(Gravity.CENTER);
        // The children are added in this order: unanswered count, separator, marks.
        layoutForCounters.addView(UnanswerTv);
        layoutForCounters.addView(counter_separator1);
        layoutForCounters.addView(marks);

        headerContainer.addView(layoutForCounters);
        LinearLayout layoutStatic = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lps_layoutStatic = ViewHelpers.setOrientationAndNewParams(layoutStatic, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fixed 250 px replaces the width requested just above.
        lps_layoutStatic.width = 250;
        lps_layoutStatic.setMargins(10, 30, 10, 30); //left, top, right, bottom
        lps_layoutStatic.gravity = Gravity.CENTER;
        layoutStatic.setLayoutParams(lps_layoutStatic);
        layoutStatic.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout layoutMain = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lps_layoutMain = ViewHelpers.setOrientationAndNewParams(layoutMain, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lps_layoutMain.gravity = Gravity.CENTER_HORIZONTAL;
        layoutMain.setLayoutParams(lps_layoutMain);
        layoutMain.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout versionStatic = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lps_versionStatic = ViewHelpers.setOrientationAndNewParams(versionStatic, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lps_versionStatic.gravity = Gravity.CENTER;
        versionStatic.setLayoutParams(lps_versionStatic);
        LinearLayout versionMain = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lps_versionMain = ViewHelpers.setOrientationAndNewParams(versionMain, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lps_versionMain.gravity = Gravity.CENTER;
        versionMain.setLayoutParams(lps_versionMain);

        this.leftLabel = new TextView(getActivity());
        LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpl.gravity = Gravity.CENTER;
        this.leftLabel.setLayoutParams(lpl);
        this.leftLabel.setTextSize(this.textSize);
        this.leftLabel.setGravity(Gravity.CENTER_HORIZONTAL);

        this.rightLabel = new TextView(getActivity());
        this.rightLabel.setId(234235);
        LinearLayout.LayoutParams lpr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpr.gravity = Gravity.CENTER;
        this.rightLabel.setLayoutParams(lpr);
        this.rightLabel.setGravity(Gravity.CENTER_HORIZONTAL);
        // The custom typeface is applied only when LANG_MYAN_ENG is empty or "0". Any other value
        // keeps the default typeface at the same size.
        if (!TextUtils.equals(myanmar_english_yn, "") && !TextUtils.equals(myanmar_english_yn, "0")) {
            this.rightLabel.setTextSize(this.textSize);
        } else {
            this.rightLabel.setTextSize(this.textSize);
            this.rightLabel.setTypeface(this.typeface);
        }
        counterView = v.findViewById(2131363058);
        counterView.setText("1");
        // Full width together with centre-horizontal gravity centres the digit across the screen.
        LinearLayout.LayoutParams counterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        counterParams.gravity = Gravity.CENTER;
        counterView.setLayoutParams(counterParams);
        counterView.setGravity(Gravity.CENTER_HORIZONTAL);
        // 18 replaces the textSize set on this counter earlier.
        counterView.setTextSize(18.0F);
        final int resId0 = ViewHelpers.resourceId(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
        final ImageView view0 = new ImageView(getActivity().getApplicationContext());
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vlp.topMargin = 10;
        vlp.bottomMargin = 15;
        vlp.gravity = Gravity.CENTER;
        view0.setLayoutParams(vlp);
        view0.setImageResource(resId0);
        final int resId1b = ViewHelpers.resourceId(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
        ImageView view1b = new ImageView(getActivity().getApplicationContext());
        LinearLayout.LayoutParams vlp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vlp2.topMargin = 10;
        vlp2.bottomMargin = 15;
        vlp2.gravity = Gravity.CENTER;
        view1b.setLayoutParams(vlp2);
        view1b.setImageResource(resId1b);
        final int resId1c = ViewHelpers.resourceId(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
        ImageView view1c = new ImageView(getActivity().getApplicationContext());
        LinearLayout.LayoutParams vlp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vlp3.topMargin = 10;
        vlp3.bottomMargin = 15;
        vlp3.gravity = Gravity.CENTER;
        view1c.setLayoutParams(vlp3);
        view1c.setImageResource(resId1c);
        final int resId1d = ViewHelpers.resourceId(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
        ImageView view1d = new ImageView(getActivity().getApplicationContext());
        LinearLayout.LayoutParams vlp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vlp4.topMargin = 10;
        vlp4.bottomMargin = 15;
        vlp4.gravity = Gravity.CENTER;
        view1d.setLayoutParams(vlp4);
        view1d.setImageResource(resId1d);
        this.answerImage = new ImageView(getActivity().getApplicationContext());
        LinearLayout.LayoutParams vlp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vlp5.topMargin = 10;
        vlp5.gravity = Gravity.CENTER;
        this.answerImage.setLayoutParams(vlp5);
        // Id 31 is also one of the three ids that case 3 of OnNextItemClickListener2 handles.
        this.answerImage.setId(31);
        this.answerImage.setImageResource(0);
        this.answerImage.setOnClickListener(new ClickDispatcher(this, 5));


        LinearLayout card_layout2 = v.findViewById(2131361932);
        // addView appends, so the image comes after the card's inflated children.
        card_layout2.addView(this.answerImage);
        // A missing REF_NO also counts as not "1". In that case the status is checked, and any
        // result other than "Status_OK" shows the blocking dialog. The view is returned either
        // way.
        String ref_no = getArguments().getString("REF_NO");

        if (!TextUtils.equals(ref_no, "1")) {
            String status = StatusChecker.getStatus(getActivity());
            if (!TextUtils.equals(status, "Status_OK")) {
                // The dialog goes up on the activity before this view is returned and attached.
                QuestionFragment3.showEmptyDialog(getActivity());
            }
        }
        return v;
    }

    /**
     * On every resume, checks the static MyAudio.resetEnabled flag. This start passes "1" to
     * execute, while every other start of QuestionTask2 in this class passes nothing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared after the task starts, so the reload runs once each time the flag is
        // set, not on every resume.
        if (MyAudio.resetEnabled) {
            QuestionFragment3.loadTask = new QuestionTask2(this, 1);
            QuestionFragment3.loadTask.execute("1");
            MyAudio.resetEnabled = false;
        }
    }
}
