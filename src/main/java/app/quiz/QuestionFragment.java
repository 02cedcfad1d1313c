/*
 * Builds one quiz screen. onCreateView reads the fragment arguments and the text-size preference,
 * picks block codes between 481 and 680 from tbl_Main, loads every row of the lowest block into
 * parallel static lists, and reads matching user flags from tbl_User. It then fills the question,
 * the four choices and, when ShowTran allows, the translation and definition views from those
 * lists, and hands this fragment to each click listener it creates. The static lists,
 * questionIndex, answerFlag, prefs and the audio tasks keep what the last onCreateView loaded
 * until the next one replaces them. getAnswerText, setChoiceText and highlightButton format or
 * restyle views during play, and onResume restarts audio when MyAudio.resetEnabled is set.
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
import app.ui.FavoriteClickListener;
import util.PrefsHelper;
import status.StatusChecker;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Every listener created in onCreateView is handed this instance, so the listener classes can
 * reach its public views, lists and text sizes.
 */
public class QuestionFragment extends Fragment
{
    /**
     * Found in onCreateView from choiceTv1 to choiceTv4; the same four views are looked up again
     * there as choiceTextView1 to choiceTextView4 and filled with row 0.
     */
    public TextView choiceView1, choiceView2, choiceView3, choiceView4;
    /**
     * answerText and emptyView are created in code, not inflated, and only on the path where at
     * least one block code loads; the others come from fragment_q. All are null until onCreateView
     * runs.
     */
    public TextView translationView, choiceDetailView1, choiceDetailView2, choiceDetailView3, choiceDetailView4, explainView1, explainView2, answerText, emptyView;
    public ImageView playButton;
    /**
     * Reassigned during the load in onCreateView, first to the main question database and then to
     * the user database; each is closed there before the next step.
     */
    public SQLiteDatabase database;
    /**
     * Stays null until onCreateView assigns MyAudio.fontTypeface on the loaded path;
     * setTypeface(null) falls back to the default face.
     */
    public Typeface typeface = null;
    /**
     * Static, so stopAudioTasks can reach them from an activity without a fragment instance;
     * audioLoader is replaced by each onCreateView that loads data and by onResume after a reset.
     */
    public static AudioPlayTask audioLoader, dataLoader;
    /**
     * blockCodes holds the distinct block codes picked in onCreateView, in ascending order;
     * serialNos comes from the first block's rows and userFlags from the user table. Each
     * onCreateView replaces these lists rather than clearing them.
     */
    public ArrayList blockCodes = new ArrayList(), userFlags = new ArrayList(), serialNos = new ArrayList();
    /**
     * Parallel lists: index i in questions, choice1 to choice4, translations, explanations and
     * answerKeys all describe row i of the loaded block. Being static, they are shared by every
     * instance, and each onCreateView replaces them with new lists.
     */
    public static ArrayList questions = new ArrayList();
    public static ArrayList answerKeys = new ArrayList(), choice1 = new ArrayList(), choice2 = new ArrayList(), choice3 = new ArrayList(), choice4 = new ArrayList(), translations = new ArrayList(), explanations = new ArrayList();
    /**
     * Assigned in onCreateView from the MenuMainActivity preferences, where it is read for
     * LANG_MYAN_ENG.
     */
    public static SharedPreferences prefs;
    /**
     * Its getString(context, key) supplies the SPELL and TextSize values used below.
     */
    public final PrefsHelper prefsHelper = new PrefsHelper(19, (Object) null);
    /**
     * Empty while a view is being built, and TRUE once at least one block code has loaded; it
     * stays empty when the no-data dialog is shown.
     */
    public static String answerFlag;
    /**
     * Static Integer starting at 0. The static value outlives any one fragment, so onCreateView
     * resets it to 0 for each new view.
     */
    public static Integer questionIndex = 0;
    /**
     * baseTextSize is the TextSize preference and largeTextSize is that value plus 3, so 14 gives
     * 17. The 14 defaults apply only until onCreateView parses the preference.
     */
    public int largeTextSize = 14, baseTextSize = 14;
    public int textSize = 14;

    /**
     * Stops app-wide audio through MyAudio, then cancels audioLoader and then dataLoader. All
     * three steps share one try, so any exception, such as a task that was never assigned, ends
     * the method silently and skips the steps after it.
     */
    public static void stopAudioTasks(Unit_1 activity) {
        try {
            ((MyAudio) activity.getApplication()).stopAudio();

            audioLoader.cancel(true);

            dataLoader.cancel(true);
        } catch (Exception ignored) {
        }
    }
    /**
     * Shows a dialog with an empty title and message and the icon1 icon. No buttons are set, and
     * setCancelable(false) also blocks the back key. onCreateView calls it when both the REF_NO
     * test and the status test fail.
     */
    public static void showInfoDialog(FragmentActivity activity) {
        // Create the AlertDialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Set up the dialog
        AlertDialog dialog = builder.setTitle("") // Set the dialog title
                .setCancelable(false) // Make it non-dismissable on outside touch
                .setIcon(R.drawable.icon1) // Set the dialog icon
                .setMessage("")
                .show();

        // Show the dialog
        dialog.show();
    }
    /**
     * Runs on every resume but acts only when MyAudio.resetEnabled is true. It then starts a fresh
     * AudioPlayTask in mode 1 with argument "1" (onCreateView passes "0") and clears the flag, so
     * later resumes do nothing until the flag is set again.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        if (MyAudio.resetEnabled)
        {
            audioLoader = new AudioPlayTask(this, 1);
            audioLoader.execute(new String[]{"1"});
            MyAudio.resetEnabled = false;
        }
    }
    /**
     * Splits t on ')' and uses piece 1 as the body, so "(A) apple" yields "(A" and " apple". That
     * gives either " apple" alone or the spell prefix built from "(A", then "<br />" and " apple".
     * Text after a second ')' is dropped. t needs text after its first ')': "apple" or "(A)"
     * leaves no piece 1, because split drops trailing empty pieces, and
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public final String getAnswerText(String t)
    {
        String str = "";
        // SPELL set to something other than "ON" or empty returns the text alone. "ON" or unset
        // prefixes que_spell_replace with the label in place of REPLACE.
        if (!TextUtils.equals(prefsHelper.getString(requireActivity(),"SPELL"), "ON") && !TextUtils.equals(prefsHelper.getString(requireActivity(),"SPELL"), ""))
        {
            str = t.split("\\)")[1];
        }
        else
        {
            str = getResources().getString(R.string.que_spell_replace).replace ("REPLACE", t.split("\\)")[0]) + "<br />" + t.split("\\)")[1];
        }
        return str;
    }

    /**
     * num 1 to 4 gives only that answer button its ok background and leaves the other three
     * unchanged; -1 restores all four default backgrounds, and any other value changes nothing. A
     * null num throws on unboxing. Each call looks the buttons up through the activity, so they
     * must be in its current view hierarchy, or findViewById returns null and the setter throws.
     */
    public final void highlightButton(Integer num)
    {
        ImageButton answerButton1 = (ImageButton) requireActivity().findViewById(R.id.ansB1);
        ImageButton answerButton2 = (ImageButton) requireActivity().findViewById(R.id.ansB2);
        ImageButton answerButton3 = (ImageButton) requireActivity().findViewById(R.id.ansB3);
        ImageButton answerButton4 = (ImageButton) requireActivity().findViewById(R.id.ansB4);

        if (num == 1)
        {
            answerButton1.setBackgroundResource(R.drawable.option_ok_a);
        }
        else if (num == 2)
        {
            answerButton2.setBackgroundResource(R.drawable.option_ok_b);
        }
        else if (num == 3)
        {
            answerButton3.setBackgroundResource(R.drawable.option_ok_c);
        }
        else if (num == 4)
        {
            answerButton4.setBackgroundResource(R.drawable.option_ok_d);
        }
        else if (num == -1)
        {
            answerButton1.setBackgroundResource(R.drawable.optiona);
            answerButton2.setBackgroundResource(R.drawable.optionb);
            answerButton3.setBackgroundResource(R.drawable.optionc);
            answerButton4.setBackgroundResource(R.drawable.optiond);
        }
    }

    /**
     * Shows the label under the same SPELL condition that makes getAnswerText add its prefix. It
     * takes the part before the first ')' and drops '(', so "(A) apple" shows "A" in gray at
     * baseTextSize. A t without ')' is shown whole, minus any '('. Otherwise the view is set GONE,
     * and nothing here makes it visible again.
     */
    public final void setChoiceText(TextView textView, String t)
    {
        if (TextUtils.equals(prefsHelper.getString(requireActivity(),"SPELL"), "ON") || TextUtils.equals(prefsHelper.getString(requireActivity(),"SPELL"), ""))
        {
            textView.setTextSize(baseTextSize);
            textView.setTextColor(Color.GRAY);
            textView.setText(t.split("\\)")[0].replace("(", ""));
            textView.setTypeface(typeface);
        }
        else
        {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the quiz view from the arguments in mArguments, loads the data, and fills the first question.
     * All static lists are replaced here before anything is read.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // system attaches the returned view.
        View v = inflater.inflate(R.layout.fragment_q, container, false);

        // Cleared first so answerFlag stays empty if no block loads; only the loaded branch below
        // sets it to TRUE.
        answerFlag = "";
        explainView1 = (TextView) v.findViewById(R.id.expTv1);
        explainView2 = (TextView) v.findViewById(R.id.expTv2);
        translationView = (TextView) v.findViewById(R.id.tranTv);
        choiceView1 = (TextView) v.findViewById(R.id.choiceTv1);
        choiceView2 = (TextView) v.findViewById(R.id.choiceTv2);
        choiceView3 = (TextView) v.findViewById(R.id.choiceTv3);
        choiceView4 = (TextView) v.findViewById(R.id.choiceTv4);
        choiceDetailView1 = (TextView) v.findViewById(R.id.defTv1);
        choiceDetailView2 = (TextView) v.findViewById(R.id.defTv2);
        choiceDetailView3 = (TextView) v.findViewById(R.id.defTv3);
        choiceDetailView4 = (TextView) v.findViewById(R.id.defTv4);

        translationView.setOnClickListener(
                new QuizNavListener(this, 11));
        explainView1.setOnClickListener(
                new QuizNavListener(this, 11));
        explainView2.setOnClickListener(
                new QuizNavListener(this, 11));

        // These assignments replace the three just above, since a View keeps a single click
        // listener. The code passed with the fragment is what tells the listeners apart, so moving
        // a code to another view changes what a click on that view does.
        translationView.setOnClickListener(
                new QuizNavListener(this, 0));
        explainView1.setOnClickListener(
                new QuizNavListener(this, 2));
        explainView2.setOnClickListener(
                new QuizNavListener(this, 3));
        choiceView1.setOnClickListener(
                new QuizNavListener(this, 4));
        choiceView2.setOnClickListener(
                new QuizNavListener(this, 5));
        choiceView3.setOnClickListener(
                new QuizNavListener(this, 6));
        choiceView4.setOnClickListener(
                new QuizNavListener(this, 7));
        choiceDetailView1.setOnClickListener(
                new QuizNavListener(this, 8));
        choiceDetailView2.setOnClickListener(
                new QuizNavListener(this, 9));
        choiceDetailView3.setOnClickListener(
                new QuizNavListener(this, 10));
        choiceDetailView4.setOnClickListener(
                new QuizNavListener(this, 1));

        // Reset because the static index would otherwise carry over from a previous view.
        questionIndex = 0;
        // TextSize must parse as an integer; any non-numeric value, including an empty one, makes
        // Integer.parseInt throw NumberFormatException and view creation fails. With "14",
        // largeTextSize becomes 17 and baseTextSize and textSize become 14.
        largeTextSize = Integer.parseInt(prefsHelper.getString(requireActivity(),"TextSize")) + 3;
        Integer.parseInt(prefsHelper.getString(requireActivity(),"TextSize"));
        baseTextSize = Integer.parseInt(prefsHelper.getString(requireActivity(),"TextSize"));
        textSize = baseTextSize;
        DatabaseHelper dbHelper = new DatabaseHelper(requireActivity());
        // The arguments must be set before the view is created. question_range is split on '~', so
        // a missing key gives null and the split throws NullPointerException. An empty block_code
        // selects the default range in the query below.
        String block_code_fr = mArguments.getString("block_code");
        String question_range = mArguments.getString("question_range");
        String[] range_items = question_range.split("~");
        String chapno = mArguments.getString("chap_no");
        String myanmarWord = mArguments.getString("myanmar_word");
        String koreanWrd = mArguments.getString("korean_word");

        // Fresh lists on every call, so rows from a previous view never mix with this load.
        blockCodes = new ArrayList();
        questions = new ArrayList();
        answerKeys = new ArrayList();
        choice1 = new ArrayList();
        choice2 = new ArrayList();
        choice3 = new ArrayList();
        choice4 = new ArrayList();
        translations = new ArrayList();
        explanations = new ArrayList();
        userFlags = new ArrayList();
        serialNos = new ArrayList();

        // QuesLL and QuesLL1 each get a fixed width of half the screen in pixels, for example 540
        // on a display 1080 pixels wide. Both share this one LayoutParams object.
        WindowManager wm = (WindowManager)requireActivity().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;

        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.width = width/2;

        LinearLayout llBlock = (LinearLayout) v.findViewById(R.id.QuesLL);

        LinearLayout llBlock1 = (LinearLayout) v.findViewById(R.id.QuesLL1);

        llBlock.setLayoutParams(layout);
        llBlock1.setLayoutParams(layout);

        // Mode 0 is Context.MODE_PRIVATE.
        prefs = requireActivity().getSharedPreferences("MenuMainActivity", 0);

        try
        {
            // Makes sure the database file exists before openDatabase. An IOException here becomes
            // an Error, which ends view creation instead of continuing without data.
            DatabaseHelper.checkDatabaseFile();
        }
        catch (IOException e)
        {
            throw new Error("Unable to create database");
        }

        // Declared outside the try so that the generic catch can close whatever cursor was open
        // when the load failed.
        Cursor dbCursor = null;
        try
        {
            database = DatabaseHelper.openDatabase();


            SharedPreferences regPrefs = requireActivity().getSharedPreferences("EnterRegCode", 0);
            // Q5 is placed as-is between the NOT IN parentheses below, so it must be a
            // comma-separated list of block codes; null or empty means no block is excluded.
            String sharedQ = regPrefs.getString("Q5", "");

            if (TextUtils.equals(sharedQ,"") || TextUtils.equals(sharedQ, null))
            {
                sharedQ = "";
            }

            if (TextUtils.equals("Q5", "TextSize") && (TextUtils.equals(sharedQ, "") || TextUtils.equals(sharedQ, null)))
            {
                sharedQ = "18";
            }

            // With an empty block_code, the query returns every block code from 481 to 680 except
            // those in Q5. Otherwise it runs from block_code up to 680 and ignores Q5. GROUP BY
            // with ORDER BY returns each code once in ascending order, so block_code 600 gives
            // 600, 601 and so on up to 680, counting only codes that have rows.
            if (TextUtils.equals(block_code_fr,""))
            {
                if (TextUtils.equals(sharedQ,""))
                {
                    dbCursor = database.rawQuery("select BlockCode from tbl_Main Where BlockCode >=481 And BlockCode <=680 Group By BlockCode Order by BlockCode", null);
                }
                else
                {
                    dbCursor = database.rawQuery("select BlockCode from tbl_Main Where BlockCode NOT IN (" + sharedQ + ") And BlockCode >= 481 And BlockCode <=680 Group By BlockCode Order by BlockCode", null);
                }
            }
            else
            {
                dbCursor = database.rawQuery("select BlockCode from tbl_Main Where BlockCode >="+ block_code_fr + " And BlockCode <=680 Group By BlockCode Order by BlockCode", null);
            }
            while (dbCursor.moveToNext())
            {
                blockCodes.add(dbCursor.getString(0));
            }

            // Only the first, lowest block code is loaded. If no code matched, blockCodes.get(0)
            // throws IndexOutOfBoundsException, which is not an SQLException. The generic catch
            // then logs it and closes the cursor and the database, and the no-data dialog below is
            // shown.
            Cursor blockCursor = database.rawQuery("select * from tbl_Main Where BlockCode = '" + blockCodes.get(0) + "'", null);

            while (blockCursor.moveToNext()) {
                // Column positions: 0 question, 2 to 5 the four choices, 6 translation, 7 read
                // into both explanations and answerKeys, and 20 serial number. An out-of-range
                // column throws. Every list gains exactly one entry per row, which keeps them
                // index-aligned.
                questions.add(blockCursor.getString(0));
                choice1.add(blockCursor.getString(2));
                choice2.add(blockCursor.getString(3));
                choice3.add(blockCursor.getString(4));
                choice4.add(blockCursor.getString(5));
                translations.add(blockCursor.getString(6));
                explanations.add(blockCursor.getString(7));
                answerKeys.add(blockCursor.getString(7));
                serialNos.add(blockCursor.getString(20));
            }

            // Everything from the main database is closed before the user database is opened,
            // because the database field is reused for it.
            dbCursor.close();
            blockCursor.close();
            database.close();
            dbHelper.close();

            UserDatabaseHelper userDbHelper = new UserDatabaseHelper(requireActivity());
            database = UserDatabaseHelper.openUserDatabase();
            // The joined serial numbers go between the IN parentheses. userFlags takes column 2 of
            // each matching tbl_User row as an int, in the order the query returns the rows.
            String str = PrefsHelper.joinList(serialNos);
            dbCursor = database.rawQuery("Select * from tbl_User Where SerialNo IN (" + str + ")",null);
            while (dbCursor.moveToNext())
            {
                userFlags.add(dbCursor.getInt(2));
            }
            dbCursor.close();
            database.close();
            userDbHelper.close();
        }
        catch (SQLException sqle)
        {
            // SQL errors propagate. Other failures are logged, not thrown, which can leave the lists
            // partly filled.
            throw sqle;
        }
        catch (Exception e)
        {
            // Only dbCursor and database are closed here. On the no-block path, these are the
            // first query's cursor and the main database, which are still open when get(0) throws.
            e.printStackTrace();
            if (dbCursor != null) dbCursor.close();
            if (database != null) database.close();
        }

        if (blockCodes.size() <= 0)
        {
            // The positive ("No") and negative ("Reset!") buttons share this one
            // ExitDialogListener, mode 1.
            DialogInterface.OnClickListener dialog_listeners = new ExitDialogListener(this, 1);

            AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                    .setTitle("Info!!")
                    .setCancelable(false)
                    .setIcon(R.drawable.icon1)
                    .setMessage("Hello world")
                    .setPositiveButton("No", dialog_listeners)
                    .setNegativeButton("Reset!", dialog_listeners).show();
            // The message text is looked up by name as MyAudio.fontPrefix followed by que_text_8.
            // If no such string exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException. findViewById finds the message view only because show()
            // has already built the dialog.
            TextView messageView = (TextView)dialog.findViewById(android.R.id.message);
            messageView.setText(requireActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", requireActivity().getPackageName())));
            messageView.setTextSize(15);
            // typeface is assigned only in the branch below, so on a first call it is still null
            // here and the default face is used.
            messageView.setTypeface(typeface);
            dialog.show();
        }
        else
        {
            // Assigned before any view below reads typeface; setChoiceText and the definition
            // views use it too.
            typeface = MyAudio.fontTypeface;

            answerFlag = "TRUE";

            // Same mode as in onResume, but with argument "0".
            audioLoader = new AudioPlayTask(this, 1);

            audioLoader.execute(new String[]{"0"});
            // Row 0's question, in red at baseTextSize.
            TextView questionTextView = (TextView) v.findViewById(R.id.choiceTv);
            questionTextView.setTextSize(baseTextSize);
            questionTextView.setTextColor(Color.RED);
            questionTextView.setText((CharSequence) questions.get(0));


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            LinearLayout detailEnLayout = (LinearLayout) v.findViewById(R.id.detailEn);
            LinearLayout detailMyLayout = (LinearLayout) v.findViewById(R.id.detailMy);
            // Height 0 collapses both detail panes; they share one LayoutParams instance.
            layoutParams.height = 0;
            detailEnLayout.setLayoutParams(layoutParams);
            detailMyLayout.setLayoutParams(layoutParams);

            // These are the same views as choiceView1 to choiceView4. Each shows row 0's choice
            // centered at baseTextSize.
            TextView choiceTextView1 = (TextView) v.findViewById(R.id.choiceTv1);
            choiceTextView1.setTextSize(baseTextSize);
            choiceTextView1.setTextColor(Color.BLACK);
            choiceTextView1.setText((CharSequence) choice1.get(0));
            choiceTextView1.setPadding(0, 0, 5, 10);
            choiceTextView1.setGravity(Gravity.CENTER);


            TextView choiceTextView2 = (TextView) v.findViewById(R.id.choiceTv2);
            choiceTextView2.setTextSize(baseTextSize);
            choiceTextView2.setTextColor(Color.BLACK);
            choiceTextView2.setText((CharSequence) choice2.get(0));
            choiceTextView2.setPadding(0, 0, 5, 10);
            choiceTextView2.setGravity(Gravity.CENTER);

            TextView choiceTextView3 = (TextView) v.findViewById(R.id.choiceTv3);
            choiceTextView3.setTextSize(baseTextSize);
            choiceTextView3.setTextColor(Color.BLACK);
            choiceTextView3.setText((CharSequence) choice3.get(0));
            choiceTextView3.setPadding(0, 0, 5, 10);
            choiceTextView3.setGravity(Gravity.CENTER);

            TextView choiceTextView4 = (TextView) v.findViewById(R.id.choiceTv4);
            choiceTextView4.setTextSize(baseTextSize);
            choiceTextView4.setTextColor(Color.BLACK);
            choiceTextView4.setText((CharSequence) choice4.get(0));
            choiceTextView4.setPadding(0, 0, 5, 10);
            choiceTextView4.setGravity(Gravity.CENTER);

            // Runs only when ShowTran is set to something other than Hide; an empty or null value
            // leaves the translation and definition views as inflated. This uses the static
            // PrefsHelper.getString, unlike the instance calls for SPELL and TextSize.
            if(!TextUtils.equals(PrefsHelper.getString(v.getContext(),"ShowTran"),"Hide") && !TextUtils.equals(PrefsHelper.getString(v.getContext(),"ShowTran"),"") && !TextUtils.equals(PrefsHelper.getString(v.getContext(),"ShowTran"),null)) {
                TextView translationTextView = (TextView) v.findViewById(R.id.tranTv);
                translationTextView.setTextSize(baseTextSize);
                translationTextView.setTextColor(Color.BLACK);
                translationTextView.setText((CharSequence) translations.get(0));
                translationTextView.setPadding(0, 0, 5, 10);

                TextView expTv1 = (TextView) v.findViewById(R.id.expTv1);
                expTv1.setTextSize(baseTextSize);
                expTv1.setTextColor(Color.BLACK);
                // Reads row 2 of the block, not row 0, so the block needs at least three rows, or
                // get(2) throws outside any catch. For "(x) y", expTv1 shows "x" and expTv2 shows
                // " y"; a translation with no text after ')' makes split(...)[1] throw.
                expTv1.setText(((String) translations.get(2)).split("\\)")[0].replace("(", ""));
                expTv1.setPadding(0, 0, 5, 10);

                TextView expTv2 = (TextView) v.findViewById(R.id.expTv2);
                expTv2.setTextSize(baseTextSize);
                expTv2.setTextColor(Color.BLACK);
                expTv2.setText(((String) translations.get(2)).split("\\)")[1]);
                expTv2.setPadding(0, 0, 5, 10);


                // The four definition views also read row 2, from choice1 to choice4, in blue with
                // the loaded typeface.
                TextView defTv1 = (TextView) v.findViewById(R.id.defTv1);
                defTv1.setTextSize(baseTextSize);
                defTv1.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) choice1.get(2), ")", ")\n", defTv1, 17);

                defTv1.setPadding(0, 5, 0, 0);
                defTv1.setTypeface(typeface);

                TextView defTv2 = (TextView) v.findViewById(R.id.defTv2);
                defTv2.setTextSize(baseTextSize);
                defTv2.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) choice2.get(2), ")", ")\n", defTv2, 17);

                defTv2.setPadding(0, 5, 0, 0);
                defTv2.setTypeface(typeface);

                TextView defTv3 = (TextView) v.findViewById(R.id.defTv3);
                defTv3.setTextSize(baseTextSize);
                defTv3.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) choice3.get(2), ")", ")\n", defTv3, 17);
                defTv3.setPadding(0, 5, 0, 0);
                defTv3.setTypeface(typeface);

                TextView defTv4 = (TextView) v.findViewById(R.id.defTv4);
                defTv4.setTextSize(baseTextSize);
                defTv4.setTextColor(Color.BLUE);


                ViewHelpers.setReplacedText((String) choice4.get(2), ")", ")\n", defTv4, 17);

                defTv4.setPadding(0, 5, 0, 0);
                defTv4.setTypeface(typeface);
            }

            ((ImageButton) v.findViewById(R.id.soundButton))
                    .setOnClickListener(
                            new QuizButtonListener(this, 4));
            ((ImageButton) v.findViewById(R.id.comButton))
                    .setOnClickListener(
                            new QuizButtonListener(this, 5));
            // The answer buttons share the answerLL layout and get codes 4 to 7 in order from
            // ansB1 to ansB4. soundButton and comButton use QuizButtonListener codes 4 and 5.
            LinearLayout llQuiz = (LinearLayout) v.findViewById(R.id.answerLL);
            ((ImageButton) v.findViewById(R.id.ansB1))
                    .setOnClickListener(
                            new AnswerBackgroundListener(this, llQuiz, 4));
            ((ImageButton) v.findViewById(R.id.ansB2))
                    .setOnClickListener(
                            new AnswerBackgroundListener(this, llQuiz, 5));
            ((ImageButton) v.findViewById(R.id.ansB3))
                    .setOnClickListener(
                            new AnswerBackgroundListener(this, llQuiz, 6));
            ((ImageButton) v.findViewById(R.id.ansB4))
                    .setOnClickListener(
                            new AnswerBackgroundListener(this, llQuiz, 7));

            LinearLayout.LayoutParams koreanWordParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout superLayout = (LinearLayout) v.findViewById(R.id.detailLL);
            superLayout.setGravity(Gravity.CENTER);

            // Shows the korean_word argument at largeTextSize; a null argument shows as empty
            // text.
            TextView koreanWordView = new TextView(requireActivity());
            koreanWordView.setText(koreanWrd);
            koreanWordView.setLayoutParams(koreanWordParams);
            koreanWordView.setTextSize(largeTextSize);
            koreanWordView.setPadding(35, 20, 5, 35);

            koreanWordView.setTextColor(getResources().getColorStateList(R.color.colorAccent));
            koreanWordView.setGravity(Gravity.CENTER);

            // LANG_MYAN_ENG also decides below whether answerText gets the loaded typeface.
            String lang = prefs.getString("LANG_MYAN_ENG", "");

            if (!TextUtils.equals(lang, ""))
            {
                if (TextUtils.equals(lang, "0"))
                {
                }
                else
                {
                }
            }

            // The added views appear in addView order, top to bottom in detailLL and left to right
            // in iconRow.
            superLayout.addView(koreanWordView);

            // Fixed ids (61 here, and 1000000, 2000000, 7000000, 234235 and 31 below) let
            // findViewById locate these views built at run time.
            LinearLayout iconRow = new LinearLayout(requireActivity());
            iconRow.setId(61);
            iconRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams iconRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconRowParams.setMargins(0, 0, 0, 0);
            iconRow.setBackgroundResource(R.drawable.qsz);
            iconRow.setLayoutParams(iconRowParams);
            iconRow.setGravity(Gravity.CENTER);


            // The icon views are built with the application context. The two transicon views use
            // codes 6 and 7 and the minus view uses code 0.
            ImageView imgView = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imgView, R.drawable.transicon);

            imgView.setPadding(35, 10, 35, 10);
            imgView.setOnClickListener(new QuizButtonListener(this, 6));

            ImageView imgView2 = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imgView2, R.drawable.transicon1);

            imgView2.setPadding(35, 10, 35, 10);
            imgView2.setOnClickListener(new QuizButtonListener(this, 7));

            ImageView imgView1 = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imgView1, R.drawable.minus);

            imgView1.setPadding(35, 10, 35, 10);
            imgView1.setOnClickListener(new QuizButtonListener(this, 0));
            ImageView imgView3 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imgView3.setImageResource(R.drawable.voiceicon);
            imgView3.setBackgroundResource(R.drawable.radioplus);
            imgView3.setLayoutParams(layoutParams4);
            imgView3.setId(1000000);
            // The two voice icons differ in background and code: radioplus uses 1 and the timer
            // background uses 2.
            imgView3.setOnClickListener(new QuizButtonListener(this, 1));

            ImageView imgView4 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imgView4.setImageResource(R.drawable.voiceicon);
            imgView4.setBackgroundResource(R.drawable.ic_timer_black_2);
            imgView4.setId(2000000);
            imgView4.setLayoutParams(layoutParams5);
            imgView4.setOnClickListener(new QuizButtonListener(this, 2));


            ImageView flagView = new ImageView(requireActivity().getApplicationContext());
            flagView.setId(7000000);
            // Uses the first user row's column 2: 1 shows the filled flag and any other value
            // shows the empty one. userFlags needs at least one entry, or get(0) throws outside
            // any catch.
            if ((Integer) userFlags.get(0) == 1)
            {
                flagView.setImageResource(R.drawable.ic_flag);
            }
            else
            {
                flagView.setImageResource(R.drawable.ic_flag_no);
            }
            flagView.setPadding(35, 30, 35, 70);

            // The listener receives flagView along with this fragment and code 5.
            flagView.setOnClickListener(new FavoriteClickListener(this, 5, flagView));

            // The icon row reads left to right: radioplus voice icon, transicon, minus, timer
            // voice icon. detailLL then reads top to bottom: korean word, flag, icon row.
            iconRow.addView(imgView3);
            iconRow.addView(imgView);
            iconRow.addView(imgView1);
            iconRow.addView(imgView4);
            superLayout.addView(flagView);
            superLayout.addView(iconRow);

            LinearLayout tempLayout = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams tempParam = ViewHelpers.setOrientationAndNewParams(tempLayout, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // 250 is in pixels and replaces the MATCH_PARENT width passed to the helper.
            tempParam.width = 250;

            tempParam.setMargins(10,30,10,30);

            tempParam.gravity = Gravity.CENTER;

            tempLayout.setLayoutParams(tempParam);

            tempLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout paddingLayout = new LinearLayout(requireActivity());

            LinearLayout.LayoutParams paddingParam = ViewHelpers.setOrientationAndNewParams(paddingLayout, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            paddingParam.gravity = Gravity.CENTER_HORIZONTAL;

            paddingLayout.setLayoutParams(paddingParam);

            paddingLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout expLayout = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams expParam = ViewHelpers.setOrientationAndNewParams(expLayout, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            expParam.gravity = Gravity.CENTER;

            expLayout.setLayoutParams(expParam);

            LinearLayout paddingLayout1 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams paddingParam1 = ViewHelpers.setOrientationAndNewParams(paddingLayout1, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            paddingParam1.gravity = Gravity.CENTER;

            paddingLayout1.setLayoutParams(paddingParam1);


            emptyView = new TextView(requireActivity());

            LinearLayout.LayoutParams emptyParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            emptyParam.gravity = Gravity.CENTER;
            emptyView.setLayoutParams(emptyParam);
            emptyView.setTextSize(baseTextSize);
            emptyView.setGravity(Gravity.CENTER_HORIZONTAL);

            answerText = new TextView(requireActivity());
            answerText.setId(234235);
            LinearLayout.LayoutParams answerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            answerParam.gravity = Gravity.CENTER;
            answerText.setLayoutParams(answerParam);
            answerText.setGravity(Gravity.CENTER_HORIZONTAL);

            // The text size is the same either way; only an empty or "0" LANG_MYAN_ENG gives
            // answerText the loaded typeface.
            if (!TextUtils.equals(lang, "") && !TextUtils.equals(lang, "0"))
            {
                answerText.setTextSize(baseTextSize);
            }
            else
            {
                answerText.setTextSize(baseTextSize);
                answerText.setTypeface(typeface);
            }
            // Same choiceTv view as questionTextView above; it gets the same question again, now
            // with a full-width, centered layout.
            TextView ansText = (TextView) v.findViewById(R.id.choiceTv);

            ansText.setText((CharSequence) questions.get(0));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.gravity = Gravity.CENTER;
            ansText.setLayoutParams(params);
            ansText.setGravity(Gravity.CENTER_HORIZONTAL);

            // The drawables are resolved by name at run time. A missing name gives 0, and
            // setImageResource(0) leaves the ImageView without an image.
            int resId1 = requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView ansImg1 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams ansParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ansParam1.topMargin = 10;
            ansParam1.bottomMargin = 15;
            ansParam1.gravity = Gravity.CENTER;
            ansImg1.setLayoutParams(ansParam1);
            ansImg1.setImageResource(resId1);

            int resId2 = requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());

            ImageView ansImg2 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams ansParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ansParam2.topMargin = 10;
            ansParam2.bottomMargin = 15;
            ansParam2.gravity = Gravity.CENTER;
            ansImg2.setLayoutParams(ansParam2);
            ansImg2.setImageResource(resId2);

            int resId3 = requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());

            ImageView ansImg3 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams ansParam3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ansParam3.topMargin = 10;
            ansParam3.bottomMargin = 15;
            ansParam3.gravity = Gravity.CENTER;
            ansImg3.setLayoutParams(ansParam3);
            ansImg3.setImageResource(resId3);

            int resId4 = requireActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());

            ImageView ansImg4 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams ansParam4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ansParam4.topMargin = 10;
            ansParam4.bottomMargin = 15;
            ansParam4.gravity = Gravity.CENTER;
            ansImg4.setLayoutParams(ansParam4);
            ansImg4.setImageResource(resId4);

            // Gets id 31 and QuizButtonListener code 3; setImageResource(0) leaves it without a
            // drawable.
            playButton = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams playParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            playParam.topMargin = 10;
            playParam.gravity = Gravity.CENTER;
            playButton.setLayoutParams(playParam);
            playButton.setId(31);
            playButton.setImageResource(0);
            playButton.setOnClickListener(new QuizButtonListener(this, 3));
        }
        // mArguments.getString may return null, which TextUtils.equals treats as unequal. The info dialog
        // is shown only when REF_NO is not "1" and the status is not "Status_OK".
        if (TextUtils.equals(mArguments.getString("REF_NO"), "1") || TextUtils.equals(StatusChecker.getStatus(requireActivity()), "Status_OK"))
        {
        }
        else
        {
            showInfoDialog(requireActivity());
        }
        // Returned on both paths; on the no-data path the question and choice views keep their
        // inflated content.
        return v;
    }
}
