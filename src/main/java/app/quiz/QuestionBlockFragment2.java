/*
 * Loads one quiz block from the bundled SQLite content database and builds its screen.
 * onCreateView reads the text-size preference and the fragment arguments, then chooses a list of
 * BlockCodes from tbl_Main. It reads every row of the first BlockCode into parallel static lists
 * and collects tbl_User values for those rows' serial numbers. If no BlockCode was found it shows
 * a message dialog. Otherwise it fills the texts, builds two rows of four answer buttons and a
 * header, and starts an AudioLoadTask2 with "0", which onResume can restart with "1" and
 * releaseAudio can cancel. The row helpers look views up through the activity, so they need this
 * view in the activity's hierarchy, and all static state is shared by every instance.
 */
package app.quiz;

import android.app.AlertDialog;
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

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.Unit_1;
import com.google.android.gms.internal.measurement.ViewHelpers;

import java.io.IOException;
import java.util.ArrayList;

import app.ui.FavoriteClickListener;
import status.StatusChecker;
import util.PrefsHelper;

/**
 * Builds one quiz block: loads the rows of a single BlockCode from tbl_Main into the static lists,
 * fills two rows of four answer choices and starts audio loading. The lists are static, so every
 * instance shares them, and each run of onCreateView replaces them with the latest block.
 */
public class QuestionBlockFragment2 extends androidx.fragment.app.Fragment {
    /**
     * Cancelled by releaseAudio, after task and only if cancelling task did not throw.
     */
    public static AudioLoadTask2 firstTask;
    /**
     * Holds the latest audio loader: onCreateView starts one with "0" and onResume with "1". Each
     * start overwrites this reference, so releaseAudio cancels only the task started most
     * recently.
     */
    public static AudioLoadTask2 task;
    /**
     * The "MenuMainActivity" preferences. onCreateView assigns this before reading LANG_MYAN_ENG,
     * which sets the subtitle typeface.
     */
    public static SharedPreferences menuPrefs;
    /**
     * Both flags are set to "" at the start of each onCreateView. They become "TRUE" only when at
     * least one BlockCode was found, and that same branch copies them into isInitialized and
     * isLoaded.
     */
    public static String checkLoad;
    public static String checkFirst;
    /**
     * The static lists run in parallel: index i in each one comes from the same tbl_Main row of
     * the current block. onCreateView assigns new list objects instead of clearing the old ones, so anyone
     * still holding an old reference keeps the previous block's data.
     */
    public static ArrayList questionCodeList = new ArrayList<>();
    /**
     * Filled from column 13, the same column as engList4, so for every row answerList.get(i)
     * equals engList4.get(i).
     */
    public static ArrayList answerList = new ArrayList<>();
    /**
     * optTxtList1 to optTxtList4 come from columns 2 to 5. Index 0 fills the first row of choices
     * and index 4 the second row. An empty optTxtList1 value at either index switches that row to
     * picture buttons and number labels.
     */
    public static ArrayList optTxtList1 = new ArrayList<>();
    public static ArrayList optTxtList2 = new ArrayList<>();
    public static ArrayList optTxtList3 = new ArrayList<>();
    public static ArrayList optTxtList4 = new ArrayList<>();
    /**
     * Column 6 of each row. Index 0 is shown in ukWTxt and index 4 in mywTxt, so a block needs at
     * least five rows.
     */
    public static ArrayList mywList = new ArrayList<>();
    /**
     * engList through myanList6 take columns 7 to 18 in order: engList 7, myanList 8, engList2 9,
     * up to myanList6 at 18.
     */
    public static ArrayList engList = new ArrayList<>();
    public static ArrayList myanList = new ArrayList<>();
    public static ArrayList engList2 = new ArrayList<>();
    public static ArrayList myanList2 = new ArrayList<>();
    public static ArrayList engList3 = new ArrayList<>();
    public static ArrayList myanList3 = new ArrayList<>();
    public static ArrayList engList4 = new ArrayList<>();
    public static ArrayList myanList4 = new ArrayList<>();
    public static ArrayList engList5 = new ArrayList<>();
    public static ArrayList myanList5 = new ArrayList<>();
    public static ArrayList engList6 = new ArrayList<>();
    public static ArrayList myanList6 = new ArrayList<>();
    /**
     * These names point at the same list objects as the lists above, once onCreateView reassigns
     * them. Adding through either name changes both. Until the first onCreateView they are null.
     */
    public static ArrayList questionCodes, answerTexts, extraTexts, choiceTexts1, choiceTexts2, choiceTexts3, choiceTexts4, promptTexts;
    /**
     * mediaCodes is the same object as engList4, so it holds column 13.
     */
    public static ArrayList columnSeven, columnEight, columnNine, columnTen, columnEleven, columnTwelve, mediaCodes;
    public static ArrayList columnFourteen, columnFifteen, columnSixteen, columnSeventeen, columnEighteen;
    /**
     * Copied from checkLoad and checkFirst only in the loaded branch. After an empty block they
     * keep whatever an earlier run stored, or stay null.
     */
    public static String isInitialized, isLoaded;
    /**
     * Reset to 0 each time onCreateView builds the view.
     */
    public static Integer blockIndex = 0;
    /**
     * First-row choice texts. The same IDs are looked up again in setTextStyleRow1.
     */
    public TextView optTxt1;
    public TextView optTxt2;
    public TextView optTxt3;
    public TextView optTxt4;
    public TextView ukWTxt;
    public TextView mywTxt;
    /**
     * ans5Tx to ans8Tx are also reachable as numberView1 to numberView4. The loaded branch clears
     * them to "".
     */
    public TextView ans5Tx;
    public TextView ans6Tx;
    public TextView ans7Tx;
    public TextView ans8Tx;
    public TextView ans1Tx;
    public TextView ans2Tx;
    public TextView ans3Tx;
    public TextView ans4Tx;
    public TextView ukWTxt2;
    public TextView ukWTxt3;
    public TextView mywTxt2;
    public TextView mywTxt3;
    /**
     * title and subTitle are created anew in each loaded onCreateView and sized with textSize.
     */
    public TextView title;
    public TextView subTitle;
    /**
     * Replaced in each loaded onCreateView by a new ImageView with ID 31, no image and
     * QuizClickListener code 5.
     */
    public ImageView imgView;
    /**
     * Reused for two databases in turn: the content database with tbl_Main, then the user database
     * with tbl_User. Each is closed before the next is opened.
     */
    public SQLiteDatabase sqLiteDatabase;
    public TextView opt5Tx;
    public TextView opt6Tx;
    public TextView opt7Tx;
    public TextView opt8Tx;
    /**
     * Aliases set in onCreateView. Each refers to the same TextView as the matching ansNTx,
     * ukWTxt2 or mywTxt3 field.
     */
    public TextView summaryViewA, summaryViewB, summaryViewC, summaryViewD, numberView1, numberView2, numberView3, numberView4, extraViewA, extraViewB;
    public boolean isAnswerShown = false;
    public boolean isReviewMode = false;
    /**
     * Null until the loaded branch copies MyAudio.fontTypeface. A null typeface passed to
     * setTypeface gives the default typeface.
     */
    public Typeface tf = null;
    public Typeface typeface = null;
    /**
     * Distinct BlockCodes returned by the first query, in ascending order. This list is per
     * instance, unlike the row lists, and onCreateView replaces it on every run. Only index 0 is
     * read here.
     */
    public ArrayList bankNumList = new ArrayList<>();
    /**
     * Column 2 of each matching tbl_User row, as an Integer. Index 0 chooses the bookmark icon.
     */
    public ArrayList bookMarkList = new ArrayList<>();
    /**
     * Column 20 of each tbl_Main row in the block. PrefsHelper.joinList turns it into the IN list
     * of the tbl_User query.
     */
    public ArrayList serialNoList = new ArrayList<>();
    /**
     * Aliases that onCreateView points at bankNumList and bookMarkList.
     */
    public ArrayList blockCodes = new ArrayList(), userTypes = new ArrayList();
    public ArrayList<String> serialNumbers = new ArrayList();
    /**
     * Read through getString(activity, key) for the SPELL and TextSize keys. ShowTran is read
     * through the static PrefsHelper.getString instead.
     */
    public final PrefsHelper prefsHelper = new PrefsHelper(19, (Object) null);
    /**
     * Recomputed in onCreateView as TextSize plus 3 and applied only to koreanTxt.
     */
    public int textSize2 = 14;
    /**
     * Replaced in onCreateView by the parsed TextSize preference. It sizes the choice texts, the
     * spell text and the header texts.
     */
    public int textSize = 14;
    /**
     * False when optTxtList1 at index 0 is empty. The first row then shows pictures and the
     * numbers 1 to 4 instead of choice text.
     */
    public boolean hasAnswerText = true;

    /**
     * Non-cancelable alert with an empty title and message and no buttons. onCreateView shows it when REF_NO
     * is not "1" and the status check does not return "Status_OK".
     */
    public static void showEmptyDialog(androidx.fragment.app.FragmentActivity context) {
        // Builder.show() creates, shows and returns the dialog, and the chained show() is then
        // called on that same dialog. Because the dialog cannot be cancelled and has no buttons,
        // back and outside taps do not close it.
        new AlertDialog.Builder(context).setTitle("").setCancelable(false).setIcon(2131231168).setMessage("").show().show();
    }

    /**
     * The application must be a MyAudio. Every exception is swallowed, and the steps run in order:
     * if task is null, the exception ends the try before firstTask is cancelled.
     */
    public static void releaseAudio(Unit_1 context) {
        try {
            ((MyAudio) context.getApplication()).stopAudio();

            // cancel(true) asks for interruption of a running task. A task that has already
            // finished is left as it is.
            task.cancel(true);
            firstTask.cancel(true);

        } catch (Exception e) {
        }
    }

    /**
     * Each time MyAudio.resetEnabled is set, this starts one fresh AudioLoadTask2 with "1" and
     * then clears the flag, so the reload happens once per set. The first load in onCreateView passes "0".
     */
    @Override
    public final void onResume() {
        // The flag is static on MyAudio, so any screen can set it and the next resume of this
        // fragment performs the reload.
        super.onResume();
        if (MyAudio.resetEnabled) {
            // The new task replaces the static reference. After this, releaseAudio cancels this
            // task and not the one started in onCreateView.
            task = new AudioLoadTask2(this, 1);
            task.execute(new String[]{"1"});
            MyAudio.resetEnabled = false;
        }
    }

    /**
     * Builds explanation HTML from an item of the form "x)y". With item "(abc)def" and SPELL "ON",
     * the result is spell_template with REPLACE swapped for "(abc", then "<br />", then "def".
     * With SPELL off the result is just "def". Because split breaks at every ")", "a)b)c" yields
     * "b" and drops "c". An item without ")" throws ArrayIndexOutOfBoundsException at index 1, an
     * empty item returns "", and a null item throws on isEmpty.
     */
    public final String extractExplanation(String item) {
        String explanation = "";
        if (item.isEmpty()) {
            explanation = "";
        } else {
            // Read on each call, so a SPELL change takes effect on the next explanation without a
            // rebuild.
            String prefText = prefsHelper.getString(requireActivity(), "SPELL");

            // An empty SPELL value is treated the same as "ON".
            if (TextUtils.equals(prefText, "ON") || TextUtils.equals(prefText, "")) {

                // Unlike setSpellText, this keeps the leading "(" of the first part inside the
                // template.
                explanation = (getResources().getString(R.string.spell_template)).replace("REPLACE", item.split("\\)")[0]) + "<br />" + item.split("\\)")[1];
            } else {
                explanation = item.split("\\)")[1];
            }

        }

        return explanation;
    }

    /**
     * Highlights one first-row button (1 to 4) with that button's own drawable, and leaves the
     * other three as they were. Pass -1 first to restore all four before highlighting another. Any
     * other value does nothing, and a null i throws on unboxing. These IDs are the buttons that onCreateView
     * wires to AnswerCheckListener codes 11 to 14.
     */
    public final void setButtonsRow1(Integer i) {

        // These lookups go through the activity, so they return null before the fragment view is
        // attached. The chosen branch would then throw NullPointerException.
        ImageButton imgBtn1 = (ImageButton) requireActivity().findViewById(2131362434);

        ImageButton imgBtn2 = (ImageButton) requireActivity().findViewById(2131362436);

        ImageButton imgBtn3 = (ImageButton) requireActivity().findViewById(2131362438);

        ImageButton imgBtn4 = (ImageButton) requireActivity().findViewById(2131362440);

        // The Integer is unboxed for each comparison. Only the branch for the given value runs, so
        // a highlight stays until a later -1 call.
        if (i == 1) {
            imgBtn1.setBackgroundResource(2131232040);

        } else if (i == 2) {
            imgBtn2.setBackgroundResource(2131232041);

        } else if (i == 3) {
            imgBtn3.setBackgroundResource(2131232042);

        } else if (i == 4) {
            imgBtn4.setBackgroundResource(2131232043);

        } else if (i == -1) {
            // The reset gives each button its own resting drawable, which differs from the
            // highlight drawable used for that position.
            imgBtn1.setBackgroundResource(2131231038);
            imgBtn2.setBackgroundResource(2131231039);
            imgBtn3.setBackgroundResource(2131231040);
            imgBtn4.setBackgroundResource(2131231041);

        }

    }

    /**
     * Same as setButtonsRow1 for the second-row buttons, which onCreateView wires to codes 15, 0, 1 and 2.
     */
    public final void setButtonsRow2(Integer i) {
        // These four IDs are the second-row buttons that onCreateView creates as secondRowButton1
        // to secondRowButton4.
        ImageButton imgBtn1 = (ImageButton) requireActivity().findViewById(2131362435);

        ImageButton imgBtn2 = (ImageButton) requireActivity().findViewById(2131362437);

        ImageButton imgBtn3 = (ImageButton) requireActivity().findViewById(2131362439);

        ImageButton imgBtn4 = (ImageButton) requireActivity().findViewById(2131362441);

        // The drawables are the same as in row 1, so position N in either row uses the same
        // highlight and the same resting image.
        if (i == 1) {
            imgBtn1.setBackgroundResource(2131232040);

        } else if (i == 2) {
            imgBtn2.setBackgroundResource(2131232041);

        } else if (i == 3) {
            imgBtn3.setBackgroundResource(2131232042);

        } else if (i == 4) {
            imgBtn4.setBackgroundResource(2131232043);

        } else if (i == -1) {
            imgBtn1.setBackgroundResource(2131231038);
            imgBtn2.setBackgroundResource(2131231039);
            imgBtn3.setBackgroundResource(2131231040);
            imgBtn4.setBackgroundResource(2131231041);

        }

    }

    /**
     * Marks choice i (1 to 4) of the first row red at size 21, and -1 resets all four to black at
     * size 18. The reset uses a fixed 18, not the TextSize preference that onCreateView applies. The IDs are
     * the views held in optTxt1 to optTxt4.
     */
    public final void setTextStyleRow1(Integer i) {

        // The lookups go through the activity, so the view must be attached. These IDs are the
        // same views held in optTxt1 to optTxt4.
        TextView ansTxt1 = (TextView) requireActivity().findViewById(2131362942);

        TextView ansTxt2 = (TextView) requireActivity().findViewById(2131362944);

        TextView ansTxt3 = (TextView) requireActivity().findViewById(2131362946);

        TextView ansTxt4 = (TextView) requireActivity().findViewById(2131362948);

        // TextView.setTextSize(float) uses sp units, so 21 here and 18 in the reset are scaled sp
        // sizes.
        if (i == 1) {
            ansTxt1.setTextColor(Color.RED);
            ansTxt1.setTextSize(21);
        } else if (i == 2) {
            ansTxt2.setTextColor(Color.RED);
            ansTxt2.setTextSize(21);

        } else if (i == 3) {
            ansTxt3.setTextColor(Color.RED);
            ansTxt3.setTextSize(21);

        } else if (i == 4) {
            ansTxt4.setTextColor(Color.RED);
            ansTxt4.setTextSize(21);

        } else if (i == -1) {
            // The reset does not restore the color state list or the padding that onCreateView
            // applies, only color and size.
            ansTxt1.setTextColor(Color.BLACK);
            ansTxt1.setTextSize(18);

            ansTxt2.setTextColor(Color.BLACK);
            ansTxt2.setTextSize(18);

            ansTxt3.setTextColor(Color.BLACK);
            ansTxt3.setTextSize(18);

            ansTxt4.setTextColor(Color.BLACK);
            ansTxt4.setTextSize(18);
        }
    }

    /**
     * Same as setTextStyleRow1 for the second-row texts held in opt5Tx to opt8Tx.
     */
    public final void setTextStyleRow2(Integer i) {

        // The same views that onCreateView holds in opt5Tx to opt8Tx.
        TextView ansTxt1 = (TextView) requireActivity().findViewById(2131362943);

        TextView ansTxt2 = (TextView) requireActivity().findViewById(2131362945);

        TextView ansTxt3 = (TextView) requireActivity().findViewById(2131362947);

        TextView ansTxt4 = (TextView) requireActivity().findViewById(2131362949);

        // As in row 1, only the selected text is changed, and the others keep any earlier red
        // highlight until a -1 call.
        if (i == 1) {
            ansTxt1.setTextColor(Color.RED);
            ansTxt1.setTextSize(21);
        } else if (i == 2) {
            ansTxt2.setTextColor(Color.RED);
            ansTxt2.setTextSize(21);

        } else if (i == 3) {
            ansTxt3.setTextColor(Color.RED);
            ansTxt3.setTextSize(21);

        } else if (i == 4) {
            ansTxt4.setTextColor(Color.RED);
            ansTxt4.setTextSize(21);

        } else if (i == -1) {
            ansTxt1.setTextColor(Color.BLACK);
            ansTxt1.setTextSize(18);

            ansTxt2.setTextColor(Color.BLACK);
            ansTxt2.setTextSize(18);

            ansTxt3.setTextColor(Color.BLACK);
            ansTxt3.setTextSize(18);

            ansTxt4.setTextColor(Color.BLACK);
            ansTxt4.setTextSize(18);
        }
    }

    /**
     * Shows the part before the first ")" with every "(" removed, so "(abc)def" becomes "abc". Any
     * SPELL value other than "ON" or empty hides the view with GONE, and nothing here makes it
     * visible again. tf stays null until onCreateView reaches its loaded branch, which means the default
     * typeface.
     */
    public final void setSpellText(TextView textView, String item) {
        // Read on each call, like extractExplanation.
        String prefSpell = prefsHelper.getString(requireActivity(), "SPELL");

        if (TextUtils.equals(prefSpell, "ON") || TextUtils.equals(prefSpell, "")) {
            // Uses the TextSize preference, while setTextStyleRow1 and setTextStyleRow2 use the
            // fixed sizes 18 and 21.
            textView.setTextSize(textSize);
            textView.setTextColor(Color.GRAY);
            // An item without ")" does not throw here. The whole string is shown with every "("
            // removed, so "(abc" becomes "abc".
            textView.setText(item.split("\\)")[0].replace("(", ""));
            textView.setTypeface(tf);
        } else {
            // Only this method changes the view's visibility here, and it never sets it back to
            // VISIBLE.
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the view after onCreateView
        // returns. Until then the activity-based lookups in the helper methods cannot find these
        // views.
        final View view = layoutInflater.inflate(R.layout.fragment_block_7, viewGroup, false);

        // Every lookup runs against the freshly inflated view, so the fields refer to this
        // instance's views and not to those of an earlier onCreateView.
        mywTxt = view.findViewById(2131363064);
        mywTxt2 = view.findViewById(2131363066);
        mywTxt3 = view.findViewById(2131363068);
        ukWTxt2 = view.findViewById(2131362990);
        ukWTxt3 = view.findViewById(2131362992);
        ukWTxt = view.findViewById(2131362988);

        ans5Tx = view.findViewById(2131363070);
        ans6Tx = view.findViewById(2131363072);
        ans7Tx = view.findViewById(2131363074);
        ans8Tx = view.findViewById(2131363076);

        optTxt1 = view.findViewById(2131362942);
        optTxt2 = view.findViewById(2131362944);
        optTxt3 = view.findViewById(2131362946);
        optTxt4 = view.findViewById(2131362948);

        opt5Tx = view.findViewById(2131362943);
        opt6Tx = view.findViewById(2131362945);
        opt7Tx = view.findViewById(2131362947);
        opt8Tx = view.findViewById(2131362949);

        ans1Tx = view.findViewById(2131363069);
        ans2Tx = view.findViewById(2131363071);
        ans3Tx = view.findViewById(2131363073);
        ans4Tx = view.findViewById(2131363075);
        // The alias fields are set after their targets so that each alias refers to the view just
        // looked up.
        summaryViewA = ans1Tx;
        summaryViewB = ans2Tx;
        summaryViewC = ans3Tx;
        summaryViewD = ans4Tx;
        numberView1 = ans5Tx;
        numberView2 = ans6Tx;
        numberView3 = ans7Tx;
        numberView4 = ans8Tx;
        extraViewA = ukWTxt2;
        extraViewB = mywTxt3;

        // The three word views get separate QuestionPlayListener instances that all use code 26.
        ukWTxt.setOnClickListener(new QuestionPlayListener(this, 26));
        ukWTxt2.setOnClickListener(new QuestionPlayListener(this, 26));
        ukWTxt3.setOnClickListener(new QuestionPlayListener(this, 26));

        // The twenty text views receive codes 0 to 19, each used exactly once. These are
        // ViewHelpers codes, distinct from the AnswerCheckListener codes given to the buttons
        // further down.
        ViewHelpers.setResultClickListener(this, 0, ukWTxt);
        ViewHelpers.setResultClickListener(this, 11, mywTxt);
        ViewHelpers.setResultClickListener(this, 12, mywTxt2);
        ViewHelpers.setResultClickListener(this, 13, mywTxt3);
        ViewHelpers.setResultClickListener(this, 14, optTxt1);
        ViewHelpers.setResultClickListener(this, 15, optTxt2);
        ViewHelpers.setResultClickListener(this, 16, optTxt3);
        ViewHelpers.setResultClickListener(this, 17, optTxt4);
        ViewHelpers.setResultClickListener(this, 18, ans1Tx);
        ViewHelpers.setResultClickListener(this, 19, ans2Tx);
        ViewHelpers.setResultClickListener(this, 1, ans3Tx);
        ViewHelpers.setResultClickListener(this, 2, ans4Tx);
        ViewHelpers.setResultClickListener(this, 3, opt5Tx);
        ViewHelpers.setResultClickListener(this, 4, opt6Tx);
        ViewHelpers.setResultClickListener(this, 5, opt7Tx);
        ViewHelpers.setResultClickListener(this, 6, opt8Tx);
        ViewHelpers.setResultClickListener(this, 7, ans5Tx);
        ViewHelpers.setResultClickListener(this, 8, ans6Tx);
        ViewHelpers.setResultClickListener(this, 9, ans7Tx);
        ViewHelpers.setResultClickListener(this, 10, ans8Tx);

        // Reset before any loading, so a run that finds no BlockCode leaves both flags empty.
        checkLoad = "";
        checkFirst = "";

        // blockIndex is static, so resetting it here also resets it for every other instance.
        blockIndex = 0;

        // The Korean word is shown slightly larger than the rest of the text
        textSize2 = Integer.parseInt(prefsHelper.getString(requireActivity(), "TextSize")) + 3;
        Integer.parseInt(prefsHelper.getString(requireActivity(), "TextSize"));
        // With TextSize "16", textSize2 is 19 and textSize is 16. A value that is not an integer
        // throws NumberFormatException before any database work, and onCreateView fails.
        textSize = Integer.parseInt(prefsHelper.getString(requireActivity(), "TextSize"));

        // Constructed before the content database is opened and closed at the end of the content
        // read, only when no exception came first.
        DatabaseHelper databaseHelper = new DatabaseHelper(requireActivity());

        // Arguments must be present and every key read here must be set. A null block_code does
        // not equal "", so it takes the first query branch with a null bind value, which SQLite
        // rejects with an exception that the generic catch below handles.
        String question_no = getArguments().getString("block_code");
        // question_range must be non-null, because split on null throws NullPointerException. For
        // example "1~5" splits into "1" and "5".
        String[] questionRange = getArguments().getString("question_range").split("~");
        String chap_no = getArguments().getString("chap_no");
        String myanmarWord = getArguments().getString("myanmar_word");
        String koreanWord = getArguments().getString("korean_word");

        WindowManager wm = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills displayMetrics with the default display's size in pixels, and the width
        // is taken from it.
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Each of the four layouts gets half the screen width, for example 540 px on a 1080 px
        // display. All four share one params object, so a later change to halfWidthParams affects all of
        // them.
        int width = displayMetrics.widthPixels;

        LinearLayout.LayoutParams halfWidthParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Integer division, so a 1081 px width gives 540.
        halfWidthParams.width = width / 2;

        LinearLayout ll1 = (LinearLayout) view.findViewById(2131361802);
        LinearLayout ll2 = (LinearLayout) view.findViewById(2131361803);
        LinearLayout ll3 = (LinearLayout) view.findViewById(2131361804);
        LinearLayout ll4 = (LinearLayout) view.findViewById(2131361805);


        ll1.setLayoutParams(halfWidthParams);
        ll2.setLayoutParams(halfWidthParams);
        ll3.setLayoutParams(halfWidthParams);
        ll4.setLayoutParams(halfWidthParams);

        // New list objects are created on each run instead of clearing the old ones. bankNumList,
        // bookMarkList and serialNoList are instance fields, while the others are static and
        // shared.
        bankNumList = new ArrayList();
        questionCodeList = new ArrayList();
        answerList = new ArrayList();
        optTxtList1 = new ArrayList();
        optTxtList2 = new ArrayList();
        optTxtList3 = new ArrayList();
        optTxtList4 = new ArrayList();
        mywList = new ArrayList();
        engList = new ArrayList();
        myanList = new ArrayList();
        engList2 = new ArrayList();
        myanList2 = new ArrayList();
        engList3 = new ArrayList();
        myanList3 = new ArrayList();
        engList4 = new ArrayList();
        myanList4 = new ArrayList();
        engList5 = new ArrayList();
        myanList5 = new ArrayList();
        engList6 = new ArrayList();
        myanList6 = new ArrayList();
        bookMarkList = new ArrayList();
        serialNoList = new ArrayList();
        // The aliases must be set after the new lists exist. Done earlier, they would still refer
        // to the previous run's lists and miss the rows added below.
        questionCodes = questionCodeList;
        answerTexts = answerList;
        choiceTexts1 = optTxtList1;
        choiceTexts2 = optTxtList2;
        choiceTexts3 = optTxtList3;
        choiceTexts4 = optTxtList4;
        promptTexts = mywList;
        columnSeven = engList;
        columnEight = myanList;
        columnNine = engList2;
        columnTen = myanList2;
        columnEleven = engList3;
        columnTwelve = myanList3;
        mediaCodes = engList4;
        columnFourteen = myanList4;
        columnFifteen = engList5;
        columnSixteen = myanList5;
        columnSeventeen = engList6;
        columnEighteen = myanList6;
        blockCodes = bankNumList;
        userTypes = bookMarkList;
        serialNumbers = serialNoList;

        // Read before the loaded branch, which needs it for LANG_MYAN_ENG.
        menuPrefs = requireActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);

        // IOException is turned into an Error, which is not an Exception, so it leaves onCreateView uncaught.
        try {
            // Runs before openDatabase. Its IOException is turned into the Error below.
            DatabaseHelper.checkDatabaseFile();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }

        // Declared outside the try so that the catch can close it when a later step throws.
        Cursor dbCursor = null;
        try {
            sqLiteDatabase = DatabaseHelper.openDatabase();

            // Q7 from the "EnterRegCode" preferences defaults to "". The check below also turns a
            // null value into "".
            String question7 = requireActivity().getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE).getString("Q7", "");
            if (TextUtils.equals(question7, "") || TextUtils.equals(question7, null)) {
                question7 = "";
            }

            if (TextUtils.equals("Q7", "TextSize") && (TextUtils.equals(question7, "") || TextUtils.equals(question7, null))) {
                question7 = "18";
            }

            String rawQuery = "";
            String[] queryArgs = null;

            // The first branch runs when block_code is set. For example "930" selects BlockCodes
            // 930 to 960. If block_code and Q7 are both empty, the second branch selects 921 to
            // 960. Otherwise the third selects 921 to 960 without the codes listed in Q7. Q7 is
            // placed into the SQL text as written, so it must form a valid IN list such as
            // "925,930", or rawQuery throws.
            if (!TextUtils.equals(question_no, "")) {
                rawQuery = "select BlockCode from tbl_Main Where BlockCode >= ? And BlockCode <=960 Group By BlockCode Order by BlockCode";
                queryArgs = new String[]{question_no};
            } else if (TextUtils.equals(question7, "")) {
                rawQuery = "select BlockCode from tbl_Main Where BlockCode >=921 And BlockCode <=960 Group By BlockCode Order by BlockCode";
            } else {
                rawQuery = "select BlockCode from tbl_Main Where BlockCode NOT IN (" + question7 + ") And BlockCode >= 921 And BlockCode <=960 Group By BlockCode Order by BlockCode";
            }

            // queryArgs stays null for the two branches without placeholders, as rawQuery allows.
            dbCursor = sqLiteDatabase.rawQuery(rawQuery, queryArgs);
            // GROUP BY gives one row per distinct BlockCode, and ORDER BY makes them ascending, so
            // index 0 is the lowest code in range.
            while (dbCursor.moveToNext()) {
                bankNumList.add(dbCursor.getString(0));
            }

            // Only the first BlockCode's rows are loaded. If the first query returned nothing,
            // get(0) throws IndexOutOfBoundsException, the generic catch logs it, and the empty
            // bankNumList leads to the message dialog.
            Cursor questionCursor = sqLiteDatabase.rawQuery("select * from tbl_Main Where BlockCode = ?", new String[]{(String) bankNumList.get(0)});

            // Column mapping per row: 0 is the question code, 2 to 5 are the choices, 6 goes to
            // mywList, 7 to 18 go to the eng and myan lists, 13 also goes to answerList, and 20 is
            // the serial number. Columns 1 and 19 are not read.
            while (questionCursor.moveToNext()) {
                questionCodeList.add(questionCursor.getString(0));
                optTxtList1.add(questionCursor.getString(2));
                optTxtList2.add(questionCursor.getString(3));
                optTxtList3.add(questionCursor.getString(4));
                optTxtList4.add(questionCursor.getString(5));
                mywList.add(questionCursor.getString(6));
                engList.add(questionCursor.getString(7));
                myanList.add(questionCursor.getString(8));
                engList2.add(questionCursor.getString(9));
                myanList2.add(questionCursor.getString(10));
                engList3.add(questionCursor.getString(11));
                myanList3.add(questionCursor.getString(12));
                engList4.add(questionCursor.getString(13));
                myanList4.add(questionCursor.getString(14));
                engList5.add(questionCursor.getString(15));
                myanList5.add(questionCursor.getString(16));
                engList6.add(questionCursor.getString(17));
                myanList6.add(questionCursor.getString(18));
                answerList.add(questionCursor.getString(13));
                serialNoList.add(questionCursor.getString(20));

            }

            // Closed only on success. On an exception, the catch closes dbCursor and
            // sqLiteDatabase but not questionCursor.
            dbCursor.close();
            questionCursor.close();
            sqLiteDatabase.close();
            databaseHelper.close();

            UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(requireActivity());
            // Reassigns the shared sqLiteDatabase field, which now refers to the user database.
            sqLiteDatabase = UserDatabaseHelper.openUserDatabase();

            // The joined serial numbers are placed into the SQL text directly, so their format
            // must form a valid IN list.
            String serialNos = PrefsHelper.joinList(serialNoList);
            // Results come back in cursor order, not serialNoList order, and serial numbers
            // without a tbl_User row add nothing. So bookMarkList index 0 belongs to the first
            // matching user row, which need not be the block's first question.
            Cursor userCursor = sqLiteDatabase.rawQuery("Select * from tbl_User Where SerialNo IN (" + serialNos + ")", null);
            while (userCursor.moveToNext()) {
                // Column 2 is read as an int and boxed, which is why the bookmark check later
                // casts it to Integer.
                bookMarkList.add(Integer.valueOf(userCursor.getInt(2)));
            }

            userCursor.close();
            sqLiteDatabase.close();
            userDatabaseHelper.close();

        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            e.printStackTrace();
            // The null checks cover a failure before the cursor or the database was assigned.
            if (dbCursor != null) dbCursor.close();
            if (sqLiteDatabase != null) sqLiteDatabase.close();
        }

        // A size is never negative, so this branch runs only for an empty BlockCode list.
        if (bankNumList.size() <= 0) {
            // One listener instance serves both buttons. DialogInterface passes BUTTON_POSITIVE
            // for "No" and BUTTON_NEGATIVE for "Reset!" as the which argument, which is how it can
            // tell them apart.
            ExitDialogListener2 dialogClickListener = new ExitDialogListener2(this, 0);

            // The "Hello world" message is only a placeholder for the message view, and its text
            // is replaced below.
            AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                    .setTitle("Info!!")
                    .setCancelable(false)
                    .setIcon(2131231168)
                    .setMessage("Hello world")
                    .setPositiveButton("No", dialogClickListener)
                    .setNegativeButton("Reset!", dialogClickListener).show();

            // Looked up after show(), because an AlertDialog creates its content views when it is
            // first shown, and before that the lookup returns null.
            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
            // The string name is built at run time: with a fontPrefix of "x_" it is
            // "x_que_text_8". If no such string exists, getIdentifier returns 0 and getString
            // throws Resources.NotFoundException.
            String textName = MyAudio.fontPrefix.concat("que_text_8");
            int textId = getResources().getIdentifier(textName, "string",
                    requireActivity().getPackageName());

            String text = requireActivity().getResources().getString(textId);


            messageText.setText(text);
            messageText.setTextSize(15);
            // tf is still null on this path, so the message uses the default typeface.
            messageText.setTypeface(tf);

            dialog.show();

        } else {
            // Setting tf here, before any text is filled, means every later setTypeface(tf) in
            // this branch uses the application font.
            tf = MyAudio.fontTypeface;
            checkLoad = "TRUE";
            checkFirst = "TRUE";
            isInitialized = checkLoad;
            isLoaded = checkFirst;
            typeface = tf;

            // Started before the views are filled and runs on its own schedule. onResume uses "1"
            // for its restart, which separates the two starts.
            task = new AudioLoadTask2(this, 1);
            task.execute(new String[]{"0"});

            // The same view is looked up again below as quesTxt, where its text is set a second
            // time and its layout params are replaced.
            TextView questionCodeView = (TextView) view.findViewById(2131363058);
            questionCodeView.setTextSize(textSize);
            questionCodeView.setTextColor(Color.RED);
            questionCodeView.setText((CharSequence) questionCodeList.get(0));

            // Only index 0 is checked here. The second row is decided separately from index 4
            // further down.
            if (TextUtils.equals((String) optTxtList1.get(0), "")) {
                hasAnswerText = false;
            } else {
                hasAnswerText = true;
            }

            ukWTxt.setTextSize(textSize);
            ukWTxt.setTextColor(Color.BLACK);
            // The color set on the line before is overridden by the color state list below, which
            // is the one that stays.
            ukWTxt.setText((String) mywList.get(0));
            ukWTxt.setPadding(0, 0, 5, 10);
            ukWTxt.setTextColor(getResources().getColorStateList(R.color.colorText));

            ((TextView) view.findViewById(2131362990)).setText("");
            ((TextView) view.findViewById(2131362992)).setText("");

            // One params object with height 0 is shared by both layouts, which collapses them.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout ll = (LinearLayout) view.findViewById(2131363067);
            LinearLayout llUk = (LinearLayout) view.findViewById(2131362991);
            params1.height = 0;

            llUk.setLayoutParams(params1);
            ll.setLayoutParams(params1);

            mywTxt.setTextSize(textSize);
            mywTxt.setTextColor(Color.BLACK);
            // Index 4 must exist: a block with fewer than five rows throws
            // IndexOutOfBoundsException here, outside any try.
            mywTxt.setText((String) mywList.get(4));
            mywTxt.setPadding(0, 0, 5, 10);
            mywTxt.setTextColor(getResources().getColorStateList(R.color.colorText));

            ((TextView) view.findViewById(2131363066)).setText("");
            ((TextView) view.findViewById(2131363068)).setText("");

            // This branch also fills opt5Tx to opt8Tx with padding 15. The second-row block after
            // it always runs on the same views, so its text and padding of 0 are what remain.
            if (hasAnswerText) {
                optTxt1.setTextSize(textSize);
                optTxt1.setTextColor(Color.BLACK);
                optTxt1.setText((String) optTxtList1.get(0));
                optTxt1.setPadding(0, 0, 5, 10);

                optTxt2.setTextSize(textSize);
                optTxt2.setTextColor(Color.BLACK);
                optTxt2.setText((String) optTxtList2.get(0));
                optTxt2.setPadding(0, 0, 5, 10);

                optTxt3.setTextSize(textSize);
                optTxt3.setTextColor(Color.BLACK);
                optTxt3.setText((String) optTxtList3.get(0));
                optTxt3.setPadding(0, 0, 5, 10);

                optTxt4.setTextSize(textSize);
                optTxt4.setTextColor(Color.BLACK);
                optTxt4.setText((String) optTxtList4.get(0));
                optTxt4.setPadding(0, 0, 5, 10);

                opt5Tx.setTextSize(textSize);
                opt5Tx.setTextColor(Color.BLACK);
                opt5Tx.setText((String) optTxtList1.get(4));
                opt5Tx.setPadding(15, 0, 5, 10);

                opt6Tx.setTextSize(textSize);
                opt6Tx.setTextColor(Color.BLACK);
                opt6Tx.setText((String) optTxtList2.get(4));
                opt6Tx.setPadding(15, 0, 5, 10);

                opt7Tx.setTextSize(textSize);
                opt7Tx.setTextColor(Color.BLACK);
                opt7Tx.setText((String) optTxtList3.get(4));
                opt7Tx.setPadding(15, 0, 5, 10);

                opt8Tx.setTextSize(textSize);
                opt8Tx.setTextColor(Color.BLACK);
                opt8Tx.setText((String) optTxtList4.get(4));
                opt8Tx.setPadding(15, 0, 5, 10);

            } else {
                // In picture mode the first row shows the labels "1" to "4" instead of choice
                // text.
                TextView numTxt1 = (TextView) view.findViewById(2131362942);

                ViewHelpers.setTextStyle(numTxt1, textSize, Color.BLACK, "1");
                numTxt1.setPadding(0, 0, 5, 10);

                TextView numTxt2 = (TextView) view.findViewById(2131362944);

                ViewHelpers.setTextStyle(numTxt2, textSize, Color.BLACK, "2");
                numTxt2.setPadding(0, 0, 5, 10);

                TextView numTxt3 = (TextView) view.findViewById(2131362946);

                ViewHelpers.setTextStyle(numTxt3, textSize, Color.BLACK, "3");
                numTxt3.setPadding(0, 0, 5, 10);

                TextView numTxt4 = (TextView) view.findViewById(2131362948);

                ViewHelpers.setTextStyle(numTxt4, textSize, Color.BLACK, "4");
                numTxt4.setPadding(0, 0, 5, 10);

            }

            // Decided by optTxtList1 at index 4, separately from hasAnswerText. For example, an
            // empty index 0 and a non-empty index 4 give number labels in the first row and choice
            // text in the second.
            if (TextUtils.equals((String) optTxtList1.get(4), "")) {
                TextView optTxt5 = (TextView) view.findViewById(2131362943);

                ViewHelpers.setTextStyle(optTxt5, textSize, Color.BLACK, "1");
                optTxt5.setPadding(0, 0, 5, 10);

                TextView optTxt6 = (TextView) view.findViewById(2131362945);

                ViewHelpers.setTextStyle(optTxt6, textSize, Color.BLACK, "2");
                optTxt6.setPadding(0, 0, 5, 10);

                TextView optTxt7 = (TextView) view.findViewById(2131362947);

                ViewHelpers.setTextStyle(optTxt7, textSize, Color.BLACK, "3");
                optTxt7.setPadding(0, 0, 5, 10);

                TextView optTxt8 = (TextView) view.findViewById(2131362949);

                ViewHelpers.setTextStyle(optTxt8, textSize, Color.BLACK, "4");
                optTxt8.setPadding(0, 0, 5, 10);

            } else {
                // These local views are the same objects as opt5Tx to opt8Tx.
                TextView optTxt5 = (TextView) view.findViewById(2131362943);
                optTxt5.setTextSize(textSize);
                optTxt5.setTextColor(Color.BLACK);
                optTxt5.setText((String) optTxtList1.get(4));
                optTxt5.setPadding(0, 0, 5, 10);

                TextView optTxt6 = (TextView) view.findViewById(2131362945);
                optTxt6.setTextSize(textSize);
                optTxt6.setTextColor(Color.BLACK);
                optTxt6.setText((String) optTxtList2.get(4));
                optTxt6.setPadding(0, 0, 5, 10);

                TextView optTxt7 = (TextView) view.findViewById(2131362947);
                optTxt7.setTextSize(textSize);
                optTxt7.setTextColor(Color.BLACK);
                optTxt7.setText((String) optTxtList3.get(4));
                optTxt7.setPadding(0, 0, 5, 10);

                TextView optTxt8 = (TextView) view.findViewById(2131362949);
                optTxt8.setTextSize(textSize);
                optTxt8.setTextColor(Color.BLACK);
                optTxt8.setText((String) optTxtList4.get(4));
                optTxt8.setPadding(0, 0, 5, 10);

            }

            // The summary texts start empty and are not filled anywhere in this method.
            ans1Tx.setText("");
            ans2Tx.setText("");
            ans3Tx.setText("");
            ans4Tx.setText("");

            ((TextView) view.findViewById(2131363070)).setText("");
            ((TextView) view.findViewById(2131363072)).setText("");
            ((TextView) view.findViewById(2131363074)).setText("");
            ((TextView) view.findViewById(2131363076)).setText("");

            // One params object with height 0 collapses all ten layouts. Changing it later would
            // affect every one of them.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.height = 0;

            // Collapse the answer/translation rows until they are needed
            ((LinearLayout) view.findViewById(2131363009)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363013)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363014)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363015)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363016)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363017)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363018)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363019)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363020)).setLayoutParams(params2);
            ((LinearLayout) view.findViewById(2131363010)).setLayoutParams(params2);

            if (!TextUtils.equals(PrefsHelper.getString(view.getContext(), "ShowTran"), "Hide")
                    && !TextUtils.equals(PrefsHelper.getString(view.getContext(), "ShowTran"), "")) {
                TextUtils.equals(PrefsHelper.getString(view.getContext(), "ShowTran"), null);
            }

            // QuizClickListener codes 6, 7 and 8 go to these three buttons. Codes 0 to 5 go to the
            // header images further down.
            ImageButton resultButton = (ImageButton) view.findViewById(2131362425);
            resultButton.setOnClickListener(new QuizClickListener(this, 6));

            ImageButton firstAnswerButton = (ImageButton) view.findViewById(2131362420);
            firstAnswerButton.setOnClickListener(new QuizClickListener(this, 7));

            ImageButton secondAnswerButton = (ImageButton) view.findViewById(2131362419);
            secondAnswerButton.setOnClickListener(new QuizClickListener(this, 8));

            // Passed to each first-row AnswerCheckListener with that button's code.
            LinearLayout row1Layout = (LinearLayout) view.findViewById(2131361927);

            LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The four first-row buttons share firstRowParams. In picture mode every branch sets the same
            // 250×250 size on it.
            firstRowParams.leftMargin = 25;
            firstRowParams.rightMargin = 25;
            firstRowParams.bottomMargin = 75;

            ImageButton firstRowButton1 = (ImageButton) view.findViewById(2131362434);

            // In picture mode each button shows a drawable named from the question code at index
            // 0. For example, code "12" gives "pic_12_1" to "pic_12_4".
            if (TextUtils.equals((String) optTxtList1.get(0), "")) {
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout ll4_2 = (LinearLayout) view.findViewById(2131361823);

                ll4_2.setBackgroundResource(2131232090);
                ll4_2.setLayoutParams(params4);

                String imgname = "pic_" + (String) questionCodeList.get(0) + "_1";

                int resid = ViewHelpers.resourceId(this, requireActivity().getApplicationContext().getResources(), imgname, "drawable");

                // Each picture branch sets 250 on the shared params, so the four buttons end up
                // the same size whichever branch runs first.
                firstRowParams.height = 250;
                firstRowParams.width = 250;

                ViewHelpers.setBackgroundAndImage(firstRowButton1, firstRowParams, 0, resid);
            } else {
                LinearLayout.LayoutParams params2_0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout ll4_2 = (LinearLayout) view.findViewById(2131361823);
                // Text mode uses a different container background from picture mode. Each mode
                // sets its own.
                ll4_2.setBackgroundResource(2131231147);
                ll4_2.setLayoutParams(params2_0);

                ViewHelpers.setImageAndBackground(firstRowButton1, firstRowParams, 0, ViewHelpers.resourceId(this, requireActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable"));
            }

            // The first-row buttons get AnswerCheckListener codes 11 to 14, matching positions 1
            // to 4 in setButtonsRow1.
            firstRowButton1.setOnClickListener(new AnswerCheckListener(this, row1Layout, 11));

            ImageButton firstRowButton2 = (ImageButton) view.findViewById(2131362436);

            if (TextUtils.equals((String) optTxtList1.get(0), "")) {
                String imgname = "pic_" + (String) questionCodeList.get(0) + "_2";

                int resid = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), imgname, "drawable");

                firstRowParams.height = 250;
                firstRowParams.width = 250;

                ViewHelpers.setBackgroundAndImage(firstRowButton2, firstRowParams, 0, resid);
            } else {
                ViewHelpers.setImageAndBackground(firstRowButton2, firstRowParams, 0, ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_2", "drawable"));
            }

            firstRowButton2.setOnClickListener(new AnswerCheckListener(this, row1Layout, 12));

            ImageButton firstRowButton3 = (ImageButton) view.findViewById(2131362438);

            if (TextUtils.equals((String) optTxtList1.get(0), "")) {
                String imgname = "pic_" + (String) questionCodeList.get(0) + "_3";

                int resid = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), imgname, "drawable");

                firstRowParams.height = 250;
                firstRowParams.width = 250;

                ViewHelpers.setBackgroundAndImage(firstRowButton3, firstRowParams, 0, resid);
            } else {
                ViewHelpers.setImageAndBackground(firstRowButton3, firstRowParams, 0, ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_3", "drawable"));

            }

            firstRowButton3.setOnClickListener(new AnswerCheckListener(this, row1Layout, 13));


            ImageButton firstRowButton4 = (ImageButton) view.findViewById(2131362440);

            if (TextUtils.equals((String) optTxtList1.get(0), "")) {
                String imgname = "pic_" + (String) questionCodeList.get(0) + "_4";

                int resid = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), imgname, "drawable");

                firstRowParams.height = 250;
                firstRowParams.width = 250;

                ViewHelpers.setBackgroundAndImage(firstRowButton4, firstRowParams, 0, resid);
            } else {
                ViewHelpers.setImageAndBackground(firstRowButton4, firstRowParams, 0, ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_4", "drawable"));

            }

            firstRowButton4.setOnClickListener(new AnswerCheckListener(this, row1Layout, 14));

            LinearLayout row2Layout = (LinearLayout) view.findViewById(2131361930);

            // A separate params object from firstRowParams, so picture sizing in one row does not
            // change the other.
            LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            secondRowParams.leftMargin = 25;
            secondRowParams.rightMargin = 25;
            secondRowParams.bottomMargin = 75;

            ImageButton secondRowButton1 = (ImageButton) view.findViewById(2131362435);

            if (TextUtils.equals((String) optTxtList1.get(4), "")) {
                LinearLayout.LayoutParams params3_0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout ll8 = (LinearLayout) view.findViewById(2131361834);
                ll8.setBackgroundResource(2131232090);
                ll8.setLayoutParams(params3_0);

                // Second-row pictures are also named from index 0 of questionCodeList, giving the
                // same names as the first row.
                String imgname = "pic_" + (String) questionCodeList.get(0) + "_1";

                int resid = ViewHelpers.resourceId(this, requireActivity().getApplicationContext().getResources(), imgname, "drawable");

                secondRowParams.height = 250;
                secondRowParams.width = 250;

                ViewHelpers.setBackgroundAndImage(secondRowButton1, secondRowParams, 0, resid);
            } else {
                LinearLayout.LayoutParams params3_0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout ll8 = (LinearLayout) view.findViewById(2131361834);
                ll8.setBackgroundResource(2131231147);
                ll8.setLayoutParams(params3_0);

                ViewHelpers.setImageAndBackground(secondRowButton1, secondRowParams, 0, ViewHelpers.resourceId(this, requireActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable"));

            }


            // The second-row codes are 15, 0, 1 and 2, in button order.
            secondRowButton1.setOnClickListener(new AnswerCheckListener(this, row2Layout, 15));

            ImageButton secondRowButton2 = (ImageButton) view.findViewById(2131362437);

            if (TextUtils.equals((String) optTxtList1.get(4), "")) {
                String imgname = "pic_" + (String) questionCodeList.get(0) + "_2";

                int resid = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), imgname, "drawable");

                secondRowParams.height = 250;
                secondRowParams.width = 250;

                ViewHelpers.setBackgroundAndImage(secondRowButton2, secondRowParams, 0, resid);
            } else {
                ViewHelpers.setImageAndBackground(secondRowButton2, secondRowParams, 0, ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_2", "drawable"));

            }

            secondRowButton2.setOnClickListener(new AnswerCheckListener(this, row2Layout, 0));

            ImageButton secondRowButton3 = (ImageButton) view.findViewById(2131362439);

            if (TextUtils.equals((String) optTxtList1.get(4), "")) {
                String imgname = "pic_" + (String) questionCodeList.get(0) + "_3";

                int resid = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), imgname, "drawable");

                secondRowParams.height = 250;
                secondRowParams.width = 250;

                ViewHelpers.setBackgroundAndImage(secondRowButton3, secondRowParams, 0, resid);
            } else {
                ViewHelpers.setImageAndBackground(secondRowButton3, secondRowParams, 0, ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_3", "drawable"));

            }

            secondRowButton3.setOnClickListener(new AnswerCheckListener(this, row2Layout, 1));

            ImageButton secondRowButton4 = (ImageButton) view.findViewById(2131362441);

            if (TextUtils.equals((String) optTxtList1.get(4), "")) {
                String imgname = "pic_" + (String) questionCodeList.get(0) + "_4";

                int resid = ViewHelpers.resourceId(this, ViewHelpers.appResources(this), imgname, "drawable");

                secondRowParams.height = 250;
                secondRowParams.width = 250;

                ViewHelpers.setBackgroundAndImage(secondRowButton4, secondRowParams, 0, resid);
            } else {
                ViewHelpers.setImageAndBackground(secondRowButton4, secondRowParams, 0, ViewHelpers.resourceId(this, ViewHelpers.appResources(this), "red_btn_pressed_4", "drawable"));

            }

            secondRowButton4.setOnClickListener(new AnswerCheckListener(this, row2Layout, 2));

            LinearLayout.LayoutParams koreanWordParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // headerContainer belongs to the freshly inflated view, so adding koreanTxt and the
            // buttons on each run does not pile up views from earlier runs.
            LinearLayout headerContainer = (LinearLayout) view.findViewById(2131361856);

            headerContainer.setGravity(Gravity.CENTER);

            TextView koreanTxt = new TextView(requireActivity());
            koreanTxt.setText(koreanWord);
            koreanTxt.setLayoutParams(koreanWordParams);
            // The only view sized with textSize2, which is 3 larger than textSize.
            koreanTxt.setTextSize(textSize2);
            koreanTxt.setPadding(35, 20, 5, 35);

            koreanTxt.setTextColor(getResources().getColorStateList(R.color.colorText));

            koreanTxt.setGravity(Gravity.CENTER);

            // An empty LANG_MYAN_ENG counts the same as "0" when the subtitle typeface is chosen
            // below.
            String lang_myan_eng = menuPrefs.getString("LANG_MYAN_ENG", "");

            if (!TextUtils.equals(lang_myan_eng, "")) {
                TextUtils.equals(lang_myan_eng, "0");
            }

            headerContainer.addView(koreanTxt);

            LinearLayout btnLayout = new LinearLayout(requireActivity());
            // btnLayout is created in code with the fixed ID 61.
            btnLayout.setId(61);
            btnLayout.setOrientation(LinearLayout.HORIZONTAL);

            ViewGroup.MarginLayoutParams marginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            marginParams.setMargins(0, 0, 0, 0);
            btnLayout.setBackgroundResource(2131230986);
            btnLayout.setLayoutParams(marginParams);
            btnLayout.setGravity(Gravity.CENTER);

            ImageView gotoListImg = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, gotoListImg, 2131232053);
            gotoListImg.setPadding(35, 10, 35, 10);

            // The header images use QuizClickListener codes 0 to 5: gotoListImg 0, imgView1 1,
            // bookMark 2, imgView2 3, imgView3 4 and imgView 5.
            gotoListImg.setOnClickListener(new QuizClickListener(this, 0));

            ImageView imgView1 = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imgView1, 2131232054);
            imgView1.setPadding(35, 10, 35, 10);
            imgView1.setOnClickListener(new QuizClickListener(this, 1));

            ImageView bookMark = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, bookMark, 2131232067);
            bookMark.setPadding(35, 10, 35, 10);
            bookMark.setOnClickListener(new QuizClickListener(this, 2));

            ImageView imgView2 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imgView2.setImageResource(2131231249);
            imgView2.setBackgroundResource(2131231142);
            imgView2.setLayoutParams(params7);
            // imgView2 and imgView3 show the same image with different backgrounds and get the
            // fixed IDs 1000000 and 2000000.
            imgView2.setId(1000000);
            imgView2.setOnClickListener(new QuizClickListener(this, 3));

            ImageView imgView3 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imgView3.setImageResource(2131231249);
            imgView3.setBackgroundResource(2131232035);
            imgView3.setId(2000000);
            imgView3.setLayoutParams(params8);
            imgView3.setOnClickListener(new QuizClickListener(this, 4));

            ImageView bookTxt = new ImageView(requireActivity().getApplicationContext());
            bookTxt.setId(7000000);

            // Unboxes bookMarkList index 0. A value of 1 selects one icon and any other value the
            // other. An empty list throws IndexOutOfBoundsException here.
            if (((Integer) bookMarkList.get(0)) == 1) {
                bookTxt.setImageResource(2131232063);
            } else {
                bookTxt.setImageResource(2131232062);
            }

            bookTxt.setPadding(35, 30, 35, 70);

            // The listener receives bookTxt itself along with code 7.
            bookTxt.setOnClickListener(new FavoriteClickListener(this, 7, bookTxt));

            // Buttons are added in this order: imgView2, gotoListImg, bookMark, imgView3. bookTxt
            // is placed in headerContainer above btnLayout, after the word text.
            btnLayout.addView(imgView2);
            btnLayout.addView(gotoListImg);
            btnLayout.addView(bookMark);
            btnLayout.addView(imgView3);
            headerContainer.addView(bookTxt);
            headerContainer.addView(btnLayout);

            LinearLayout ln2 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams params9 = ViewHelpers.setOrientationAndNewParams(ln2, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The width of 250 replaces the MATCH_PARENT width passed to the helper.
            params9.width = 250;
            params9.setMargins(10, 30, 10, 30);
            params9.gravity = Gravity.CENTER;

            ln2.setLayoutParams(params9);
            ln2.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout ln3 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams params10 = ViewHelpers.setOrientationAndNewParams(ln3, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params10.gravity = Gravity.CENTER_HORIZONTAL;
            ln3.setLayoutParams(params10);
            ln3.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout ln4 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams params11 = ViewHelpers.setOrientationAndNewParams(ln4, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params11.gravity = Gravity.CENTER;
            ln4.setLayoutParams(params11);

            LinearLayout ln5 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams params12 = ViewHelpers.setOrientationAndNewParams(ln5, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params12.gravity = Gravity.CENTER;
            ln5.setLayoutParams(params12);

            title = new TextView(requireActivity());

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER;

            title.setLayoutParams(titleParams);
            title.setTextSize(textSize);
            title.setGravity(Gravity.CENTER_HORIZONTAL);

            subTitle = new TextView(requireActivity());
            subTitle.setId(234235);

            LinearLayout.LayoutParams subTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            subTitleParams.gravity = Gravity.CENTER;

            subTitle.setLayoutParams(subTitleParams);

            subTitle.setGravity(Gravity.CENTER_HORIZONTAL);

            // The application typeface goes to the subtitle only when LANG_MYAN_ENG is "" or "0".
            // Any other value keeps the default typeface.
            if (TextUtils.equals(lang_myan_eng, "") || TextUtils.equals(lang_myan_eng, "0")) {
                subTitle.setTextSize(textSize);
                subTitle.setTypeface(tf);
            } else {
                subTitle.setTextSize(textSize);
            }

            // The same view as questionCodeView above. Setting the text again does not change it,
            // and the new params center it across the full width.
            TextView quesTxt = (TextView) view.findViewById(2131363058);
            quesTxt.setText((CharSequence) questionCodeList.get(0));
            LinearLayout.LayoutParams params15 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params15.gravity = Gravity.CENTER;

            quesTxt.setLayoutParams(params15);

            quesTxt.setGravity(Gravity.CENTER_HORIZONTAL);

            // imgView6 uses red_btn_pressed_1, and imgView7 to imgView9 each use
            // red_btn_pressed_2.
            int resid = ViewHelpers.resourceId(this, requireActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");

            ImageView imgView6 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams params16 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params16.topMargin = 10;
            params16.bottomMargin = 15;
            params16.gravity = Gravity.CENTER;

            imgView6.setLayoutParams(params16);
            imgView6.setImageResource(resid);

            int resid2 = ViewHelpers.resourceId(this, requireActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");

            ImageView imgView7 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams params17 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params17.topMargin = 10;
            params17.bottomMargin = 15;
            params17.gravity = Gravity.CENTER;
            imgView7.setLayoutParams(params17);
            imgView7.setImageResource(resid2);


            int resid3 = ViewHelpers.resourceId(this, requireActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");

            ImageView imgView8 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams params18 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params18.topMargin = 10;
            params18.bottomMargin = 15;
            params18.gravity = Gravity.CENTER;

            imgView8.setLayoutParams(params18);
            imgView8.setImageResource(resid3);

            int resid4 = ViewHelpers.resourceId(this, requireActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");

            ImageView imgView9 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams params19 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params19.topMargin = 10;
            params19.bottomMargin = 15;
            params19.gravity = Gravity.CENTER;

            imgView9.setLayoutParams(params19);
            imgView9.setImageResource(resid4);

            // Reassigns the field, so a fragment that rebuilds its view holds only the newest
            // imgView.
            imgView = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams params20 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params20.topMargin = 10;
            params20.gravity = Gravity.CENTER;

            imgView.setLayoutParams(params20);
            // Gets the fixed ID 31 and an empty image (resource 0).
            imgView.setId(31);
            imgView.setImageResource(0);

            imgView.setOnClickListener(new QuizClickListener(this, 5));
        }

        // Runs after both branches, so the status check also happens behind the empty-block
        // dialog. A missing REF_NO is not "1", so the check runs then too.
        String refNo = getArguments().getString("REF_NO");

        if (!TextUtils.equals(refNo, "1")) {
            // Any status other than "Status_OK", including null, shows the dialog that cannot be
            // dismissed.
            if (!TextUtils.equals(StatusChecker.getStatus(requireActivity()), "Status_OK")) {
                showEmptyDialog(requireActivity());
            }
        }

        // The view is returned even when no block was found. In that case its texts and buttons
        // keep the values from the layout.
        return view;
    }

}
