/*
 * Builds the question screen for one block of a quiz. onCreateView reads the text size preference
 * and selects block codes from tbl_Main. It loads every row of the first block into parallel
 * static lists, then reads tbl_User statuses for those rows' serial numbers. With no block it
 * shows an info dialog; otherwise it starts an AudioLoadTask with "0", fills the views and wires
 * listeners that receive this fragment. The static lists, tasks and menuPrefs are shared with
 * those listeners and with stopAudioAndTasks. onResume starts a fresh load with "1" only while
 * MyAudio.resetEnabled is set.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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
import app.ui.FavoriteClickListener;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.Unit_1;
import com.google.android.gms.internal.measurement.ViewHelpers;
import util.PrefsHelper;
import status.StatusChecker;

import java.io.IOException;
import java.util.ArrayList;

public class QuestionBlockFragment extends Fragment
{
    /**
     * Both tasks are static, so stopAudioAndTasks can cancel them without a fragment instance;
     * loadTask is replaced in onCreateView and onResume.
     */
    public static AudioLoadTask preloadTask;
    public static AudioLoadTask loadTask;
    /**
     * Assigned from the "MenuMainActivity" preferences in onCreateView and read there for
     * LANG_MYAN_ENG.
     */
    public static SharedPreferences menuPrefs;
    /**
     * Reset to "" at the start of onCreateView and set to "TRUE" only once a block has been found
     * and audio loading starts.
     */
    public static String playFlag;
    /**
     * The question lists are parallel: index i in each holds a column of the same tbl_Main row, in
     * cursor order. onCreateView replaces them with new lists on every call.
     */
    public static ArrayList<String> questionIds = new ArrayList();
    /**
     * Filled from column 7, the same column that feeds optionsD.
     */
    public static ArrayList<String> questionCodes = new ArrayList();
    public static ArrayList<String> questionTexts = new ArrayList();
    public static ArrayList<String> answerTexts = new ArrayList();
    public static ArrayList<String> optionsA = new ArrayList();
    public static ArrayList<String> optionsB = new ArrayList();
    public static ArrayList<String> optionsC = new ArrayList();
    public static ArrayList<String> optionsD = new ArrayList();
    public static ArrayList<String> optionsE = new ArrayList();
    /**
     * Reset to 0 by onCreateView so each new screen starts at the first question.
     */
    public static Integer currentPosition = 0;
    public TextView spellingText;
    public TextView hiddenWordText;
    public TextView questionText;
    public TextView answerText;
    public TextView optionTextLeft;
    public TextView optionTextRight;
    public TextView answerTextLeft;
    public TextView answerTextRight;
    public ImageView extraImage;
    public SQLiteDatabase database;
    public Typeface typeface = null;
    /**
     * BlockCode strings in ascending order; only the first one is used to load questions.
     */
    public ArrayList blockCodes = new ArrayList();
    /**
     * Integers from column 2 of the matching tbl_User rows, in the order the query returns them.
     * Only index 0 is read here, to pick the favorite icon.
     */
    public ArrayList userStatuses = new ArrayList();
    /**
     * Column 20 of each tbl_Main row; joined into the IN list of the tbl_User query.
     */
    public ArrayList<String> serialNumbers = new ArrayList();
    public final PrefsHelper prefsHelper = new PrefsHelper(19, null);
    /**
     * These defaults hold only until onCreateView builds the view. There textSize becomes the TextSize
     * preference and bigTextSize that value plus 3, so "15" gives 15 and 18.
     */
    public int bigTextSize = 14;
    public int textSize = 14;

    /**
     * Non-cancelable alert with the launcher icon; onCreateView calls it when the status check
     * fails.
     */
    public static void showEmptyAlert(FragmentActivity activity) {
        new AlertDialog.Builder(activity).setTitle("").setCancelable(false).setIcon(R.mipmap.ic_launcher).setMessage("").show().show();
    }

    /**
     * Stops the application's audio first, then cancels loadTask, then preloadTask. Any exception,
     * such as a task still being null or the application not being a MyAudio, ends the method at
     * once. The later steps are then skipped: a null loadTask leaves preloadTask running.
     */
    public static void stopAudioAndTasks(Unit_1 activity) {
        try {
            ((MyAudio) activity.getApplication()).stopAudio();
            loadTask.cancel(true);
            preloadTask.cancel(true);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Starts a new load with "1", where onCreateView uses "0". It clears MyAudio.resetEnabled
     * afterwards, so one reset triggers one reload.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (MyAudio.resetEnabled) {
            loadTask = new AudioLoadTask(this, 1);
            loadTask.execute(new String[]{"1"});
            MyAudio.resetEnabled = false;
        }
    }

    /**
     * The option views are looked up through the activity rather than the fragment's root view.
     * Values 1 to 4 turn only that option red at 21sp and leave the others as they are, so an
     * earlier highlight stays until -1 resets all four to black at 18sp. Any other value changes
     * nothing, and a null argument fails on unboxing.
     */
    public final void highlightSelected(Integer selectedOption) {
        TextView option1View = requireActivity().findViewById(R.id.option1_view);
        TextView option2View = requireActivity().findViewById(R.id.option2_view);
        TextView option3View = requireActivity().findViewById(R.id.option3_view);
        TextView option4View = requireActivity().findViewById(R.id.option4_view);
        if (selectedOption == 1) {
            option1View.setTextColor(Color.RED);
            option1View.setTextSize(21.0F);
        } else if (selectedOption == 2) {
            option2View.setTextColor(Color.RED);
            option2View.setTextSize(21.0F);
        } else if (selectedOption == 3) {
            option3View.setTextColor(Color.RED);
            option3View.setTextSize(21.0F);
        } else if (selectedOption == 4) {
            option4View.setTextColor(Color.RED);
            option4View.setTextSize(21.0F);
        } else if (selectedOption == -1) {
            option1View.setTextColor(Color.BLACK);
            option1View.setTextSize(18.0F);
            option2View.setTextColor(Color.BLACK);
            option2View.setTextSize(18.0F);
            option3View.setTextColor(Color.BLACK);
            option3View.setTextSize(18.0F);
            option4View.setTextColor(Color.BLACK);
            option4View.setTextSize(18.0F);
        }
    }

    /**
     * The view is shown when SPELL is "ON" or empty, and hidden (GONE) for any other value. The
     * text kept is everything before the first ")" with "(" removed, so "(abc)def" shows "abc". A
     * string without ")" is kept whole, minus any "(". The visibility is not set back to visible
     * here.
     */
    public final void showSpelling(TextView textView, String sourceText) {
        if (!TextUtils.equals(PrefsHelper.getString(requireActivity(), "SPELL"), "ON")) {
            if (!TextUtils.equals(PrefsHelper.getString(requireActivity(), "SPELL"), "")) {
                textView.setVisibility(View.GONE);
                return;
            }
        }
        textView.setTextSize(this.textSize);
        textView.setTextColor(Color.GRAY);
        String[] parts = sourceText.split("\\)");
        String myanVal = parts[0].replace("(", "");
        textView.setText(myanVal);
        textView.setTypeface(this.typeface);
    }

    /**
     * Builds the screen in one pass. It reads the preferences and arguments, loads block and
     * question data from the main database and statuses from the user database, then either shows
     * the no-block dialog or fills and wires the views. The status check at the end runs in both
     * cases.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.block_details, container, false);
        playFlag = "";
        optionTextLeft = rootView.findViewById(2131363054);
        optionTextRight = rootView.findViewById(2131363055);
        questionText = rootView.findViewById(2131363051);
        answerText = rootView.findViewById(2131362988);
        answerTextLeft = rootView.findViewById(2131362990);
        answerTextRight = rootView.findViewById(2131362992);
        // Each of the six text views gets its own FragmentClickListener, told apart by the codes 0
        // to 5.
        questionText.setOnClickListener(new FragmentClickListener(this, 0));
        optionTextLeft.setOnClickListener(new FragmentClickListener(this, 1));
        optionTextRight.setOnClickListener(new FragmentClickListener(this, 2));
        answerText.setOnClickListener(new FragmentClickListener(this, 3));
        answerTextLeft.setOnClickListener(new FragmentClickListener(this, 4));
        answerTextRight.setOnClickListener(new FragmentClickListener(this, 5));
        currentPosition = 0;
        FragmentActivity activity = requireActivity();
        // A TextSize value that isn't an integer makes parseInt throw, and nothing here catches
        // it, so view creation fails. A stored "15" gives bigTextSize 18 and textSize 15.
        this.bigTextSize = Integer.parseInt(PrefsHelper.getString(activity, "TextSize")) + 3;
        Integer.parseInt(PrefsHelper.getString(requireActivity(), "TextSize"));
        textSize = Integer.parseInt(PrefsHelper.getString(requireActivity(), "TextSize"));
        DatabaseHelper databaseHelper = new DatabaseHelper(requireActivity());
        // An empty block_code selects the 361–480 queries below; any other value is pasted into
        // the SQL as a lower bound.
        String blockCode = mArguments.getString("block_code");
        mArguments.getString("question_range").split("~");
        mArguments.getString("chap_no");
        mArguments.getString("myanmar_word");
        // Shown later in a TextView added to the top of the right section.
        String koreanWord = mArguments.getString("korean_word");
        // Fresh lists stop rows left over from an earlier fragment from mixing with this block's
        // rows, because most of these lists are static.
        blockCodes = new ArrayList();
        questionIds = new ArrayList();
        questionCodes = new ArrayList();
        questionTexts = new ArrayList();
        answerTexts = new ArrayList();
        optionsA = new ArrayList();
        optionsB = new ArrayList();
        optionsC = new ArrayList();
        optionsD = new ArrayList();
        optionsE = new ArrayList();
        userStatuses = new ArrayList();
        serialNumbers = new ArrayList();
        WindowManager windowManager = (WindowManager)requireActivity().getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Each section is set to half the screen width by integer division: 1080px gives 540 each,
        // and 1081px also gives 540.
        int screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams halfWidthParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        halfWidthParams.width = (screenWidth / 2);
        View leftSection = rootView.findViewById(R.id.left_section);
        View rightSection = rootView.findViewById(R.id.right_section);
        leftSection.setLayoutParams(halfWidthParams);
        rightSection.setLayoutParams(halfWidthParams);
        menuPrefs = requireActivity().getSharedPreferences("MenuMainActivity", 0);
        try {
            // An IOException becomes an Error, so a missing or unwritable database file stops view
            // creation instead of being ignored.
            DatabaseHelper.checkDatabaseFile();
        } catch (IOException ex) {
            throw new Error("Unable to create database");
        }
        Cursor blockCursor = null;
        try {
            database = DatabaseHelper.openDatabase();
            String untestedBlocks = requireActivity().getSharedPreferences("EnterRegCode", 0).getString("Q4", "");
            if (TextUtils.equals(untestedBlocks, ""))
                untestedBlocks = "";
            else if (TextUtils.equals(untestedBlocks, null))
                untestedBlocks = "";
            if ((TextUtils.equals("Q4", "TextSize")) && ((TextUtils.equals(untestedBlocks, "")) || (TextUtils.equals(untestedBlocks, null)))) {
                untestedBlocks = "18";
            }
            // Blocks from the given block code on, otherwise all blocks 361-480 except the stored list
            String selectQuery = !TextUtils.equals(blockCode, "") ? "select BlockCode from tbl_Main Where BlockCode >=" + blockCode + " And BlockCode <=480 " + "Group By BlockCode " + "Order by BlockCode" : TextUtils.equals(untestedBlocks, "") ? "select BlockCode from tbl_Main Where BlockCode >=361 And BlockCode <=480 Group By BlockCode Order by BlockCode" : "select BlockCode from tbl_Main Where BlockCode NOT IN (" + untestedBlocks + ")" + " And BlockCode >= 361 And BlockCode <=480 " + "Group By BlockCode " + "Order by BlockCode";
            // With block_code "400" the query returns each distinct BlockCode from 400 to 480 in
            // ascending order. A code in Q4 removes that block from the 361–480 range.
            blockCursor = database.rawQuery(selectQuery, null);
            while (blockCursor.moveToNext()) {
                blockCodes.add(blockCursor.getString(0));
            }
            // Only the first block's rows are read. With no blocks, get(0) throws, the generic
            // catch below handles it, and blockCodes stays empty, which leads to the info dialog.
            Cursor questionCursor = database.rawQuery("select * from tbl_Main Where BlockCode = ?", new String[]{(String) blockCodes.get(0)});
            while (questionCursor.moveToNext()) {
                questionIds.add(questionCursor.getString(0));
                questionTexts.add(questionCursor.getString(2));
                answerTexts.add(questionCursor.getString(3));
                optionsA.add(questionCursor.getString(4));
                optionsB.add(questionCursor.getString(5));
                optionsC.add(questionCursor.getString(6));
                optionsD.add(questionCursor.getString(7));
                optionsE.add(questionCursor.getString(8));
                questionCodes.add(questionCursor.getString(7));
                serialNumbers.add(questionCursor.getString(20));
            }
            // The main database and its helper are closed before the same field is reused for the
            // user database.
            blockCursor.close();
            questionCursor.close();
            database.close();
            databaseHelper.close();
            UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(requireActivity());
            database = UserDatabaseHelper.openUserDatabase();
            // The joined serial numbers go straight into the IN clause, so the result depends on
            // joinList producing valid SQL values.
            String serialList = PrefsHelper.joinList(serialNumbers);
            Cursor userCursor = database.rawQuery("Select * from tbl_User Where SerialNo IN (" + serialList + ")", null);
            while (userCursor.moveToNext()) {
                userStatuses.add(Integer.valueOf(userCursor.getInt(2)));
            }
            userCursor.close();
            database.close();
            userDatabaseHelper.close();
        } catch (SQLException ex1) {
            if (blockCursor != null) blockCursor.close();
            if (database != null) database.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (blockCursor != null) blockCursor.close();
            if (database != null) database.close();
        }
        // An empty blockCodes shows the info dialog, and the question views are left unfilled.
        if (blockCodes.size() <= 0) {
            // One listener instance with code 1 serves both the "No" and the "Reset!" buttons.
            DialogInterface.OnClickListener exitClickListener = new ExitDialogClickListener(this, 1);
            AlertDialog infoDialog = new AlertDialog.Builder(requireActivity()).setTitle("Info!!").setCancelable(false).setIcon(R.mipmap.ic_launcher).setMessage("Hello world").setPositiveButton("No", exitClickListener).setNegativeButton("Reset!", exitClickListener).show();
            TextView messageView = infoDialog.findViewById(android.R.id.message);
            Resources resources = requireActivity().getResources();
            // The message resource is found by name: if fontPrefix were "x_" the name would be
            // "x_que_text_8". getIdentifier returns 0 when no such string exists, and getString(0)
            // then throws Resources.NotFoundException.
            String messageName = MyAudio.fontPrefix.concat("que_text_8");
            int messageId = getResources().getIdentifier(messageName, "string", requireActivity().getPackageName());
            String message = resources.getString(messageId);
            messageView.setText(message);
            messageView.setTextSize(15.0F);
            // typeface is only assigned in the other branch, so here it still holds its initial
            // null unless an earlier call set it.
            messageView.setTypeface(typeface);
            infoDialog.show();
        } else {
            // The font, the play flag and the first audio load, with "0", are set only once a
            // block exists.
            typeface = MyAudio.fontTypeface;
            playFlag = "TRUE";
            loadTask = new AudioLoadTask(this, 1);
            loadTask.execute(new String[]{"0"});
            LinearLayout.LayoutParams collapsedParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View lay1 = rootView.findViewById(2131362543);
            View lay2 = rootView.findViewById(2131362544);
            View lay3 = rootView.findViewById(2131362545);
            // One params object with zero height is shared by all three layouts, so they collapse
            // together.
            collapsedParams.height = 0;
            lay3.setLayoutParams(collapsedParams);
            lay2.setLayoutParams(collapsedParams);
            lay1.setLayoutParams(collapsedParams);
            TextView questionNumberView = rootView.findViewById(2131363058);
            questionNumberView.setTextSize(this.textSize);
            questionNumberView.setTextColor(Color.RED);
            // The question number view shows the first question's id from column 0.
            questionNumberView.setText((CharSequence) questionIds.get(0));
            TextView option1View = rootView.findViewById(R.id.option1_view);
            ViewHelpers.setTextStyle(option1View, this.textSize, -16777216, "1");
            option1View.setPadding(0, 0, 5, 10);
            TextView option2View = rootView.findViewById(R.id.option2_view);
            ViewHelpers.setTextStyle(option2View, this.textSize, -16777216, "2");
            option2View.setPadding(0, 0, 5, 10);
            TextView option3View = rootView.findViewById(R.id.option3_view);
            ViewHelpers.setTextStyle(option3View, this.textSize, -16777216, "3");
            option3View.setPadding(0, 0, 5, 10);
            TextView option4View = rootView.findViewById(R.id.option4_view);
            ViewHelpers.setTextStyle(option4View, this.textSize, -16777216, "4");
            option4View.setPadding(0, 0, 5, 10);
            // Translations are hidden when ShowTran is "Hide", empty or null, so they appear only
            // for some other explicit value.
            boolean hideTranslation = (TextUtils.equals(PrefsHelper.getString(rootView.getContext(), "ShowTran"), "Hide")) || (TextUtils.equals(PrefsHelper.getString(rootView.getContext(), "ShowTran"), "")) || (TextUtils.equals(PrefsHelper.getString(rootView.getContext(), "ShowTran"), null));
            if (!hideTranslation) {
                TextView questionTextView = rootView.findViewById(2131363051);
                questionTextView.setTextSize(this.textSize);
                questionTextView.setTextColor(Color.BLACK);
                questionTextView.setText((CharSequence)questionTexts.get(0));
                questionTextView.setPadding(0, 0, 5, 10);
                questionTextView.setTextColor(getResources().getColorStateList(R.color.colorText));
                TextView optionLeftView = rootView.findViewById(2131363054);
                optionLeftView.setTextSize(this.textSize);
                optionLeftView.setTextColor(Color.BLACK);
                // The split texts come from index 2, the third row of the block, so at least three
                // rows are needed. The left part is the text before the first ")" with "("
                // removed, and the right part is element 1 of the split. So "(ab)cd" gives "ab"
                // and "cd".
                String questionPair = (String)questionTexts.get(2);
                String[] questionParts = questionPair.split("\\)");
                String questionLeft = questionParts[0].replace("(", "");
                optionLeftView.setText(questionLeft);
                optionLeftView.setPadding(0, 0, 5, 10);
                optionLeftView.setTypeface(this.typeface);
                TextView optionRightView = rootView.findViewById(2131363055);
                optionRightView.setTextSize(this.textSize);
                optionRightView.setTextColor(Color.BLACK);
                String optionRightViewString = (String)questionTexts.get(2);
                String[] optionRightViewStringArray = optionRightViewString.split("\\)");
                // A text with no ")" has no element 1, so this index throws
                // ArrayIndexOutOfBoundsException.
                String questionRight = optionRightViewStringArray[1];
                optionRightView.setText(questionRight);
                optionRightView.setPadding(0, 0, 5, 10);
                optionRightView.setTypeface(this.typeface);
                answerText.setTextSize(this.textSize);
                answerText.setTextColor(Color.BLACK);
                answerText.setText((CharSequence)answerTexts.get(0));
                answerText.setPadding(0, 0, 5, 10);
                answerText.setTextColor(getResources().getColorStateList(R.color.colorText));
                answerTextLeft.setTextSize(this.textSize);
                answerTextLeft.setTextColor(Color.BLACK);
                // Answers are split the same way as questions, again from index 2, and have the
                // same need for a ")".
                String answerPair = (String)answerTexts.get(2);
                String[] answerParts = answerPair.split("\\)");
                String answerLeft = answerParts[0].replace("(", "");
                answerTextLeft.setText(answerLeft);
                answerTextLeft.setPadding(0, 0, 5, 10);
                answerTextLeft.setTypeface(this.typeface);
                answerTextRight.setTextSize(this.textSize);
                answerTextRight.setTextColor(Color.BLACK);
                String answerRightPair = (String)answerTexts.get(2);
                String[] answerRightParts = answerRightPair.split("\\)");
                String answerRight = answerRightParts[1];
                answerTextRight.setText(answerRight);
                answerTextRight.setPadding(0, 0, 5, 10);
                answerTextRight.setTypeface(this.typeface);
            }
            ImageButton nextButton = rootView.findViewById(R.id.next_button);
            // The next and previous buttons share FragmentActionClickListener, told apart by the
            // codes 4 and 5.
            FragmentActionClickListener nextClickListener = new FragmentActionClickListener(this, 4);
            nextButton.setOnClickListener(nextClickListener);
            ImageButton previousButton = rootView.findViewById(R.id.pre_button);
            FragmentActionClickListener previousClickListener = new FragmentActionClickListener(this, 5);
            previousButton.setOnClickListener(previousClickListener);
            LinearLayout imageBlock = rootView.findViewById(2131361926);
            View imageButton1 = rootView.findViewById(2131362434);
            // Drawable names are built from the first question id: id "12" gives pic_12_1 through
            // pic_12_4. getIdentifier returns 0 when no drawable matches, and
            // setBackgroundResource(0) leaves the button with no background.
            String imageName1 = new StringBuilder("pic_").append((String)questionIds.get(0)).append("_1").toString();
            int imageId1 = requireActivity().getApplicationContext().getResources().getIdentifier(imageName1, "drawable", requireActivity().getApplicationContext().getPackageName());
            imageButton1.setBackgroundResource(imageId1);
            // All four image listeners get the same imageBlock layout and are told apart by the
            // codes 4 to 7.
            AudioClickListener imageClickListener1 = new AudioClickListener(this, imageBlock, 4);
            imageButton1.setOnClickListener(imageClickListener1);
            View imageButton2 = rootView.findViewById(2131362436);
            String imageName2 = new StringBuilder("pic_").append((String)questionIds.get(0)).append("_2").toString();
            int imageId2 = requireActivity().getApplicationContext().getResources().getIdentifier(imageName2, "drawable", requireActivity().getApplicationContext().getPackageName());
            imageButton2.setBackgroundResource(imageId2);
            AudioClickListener imageClickListener2 = new AudioClickListener(this, imageBlock, 5);
            imageButton2.setOnClickListener(imageClickListener2);
            View imageButton3 = rootView.findViewById(2131362438);
            String imageName3 = new StringBuilder("pic_").append((String)questionIds.get(0)).append("_3").toString();
            int imageId3 = requireActivity().getApplicationContext().getResources().getIdentifier(imageName3, "drawable", requireActivity().getApplicationContext().getPackageName());
            imageButton3.setBackgroundResource(imageId3);
            AudioClickListener imageClickListener3 = new AudioClickListener(this, imageBlock, 6);
            imageButton3.setOnClickListener(imageClickListener3);
            View imageButton4 = rootView.findViewById(2131362440);
            String imageName4 = new StringBuilder("pic_").append((String)questionIds.get(0)).append("_4").toString();
            int imageId4 = requireActivity().getApplicationContext().getResources().getIdentifier(imageName4, "drawable", requireActivity().getApplicationContext().getPackageName());
            imageButton4.setBackgroundResource(imageId4);
            AudioClickListener imageClickListener4 = new AudioClickListener(this, imageBlock, 7);
            imageButton4.setOnClickListener(imageClickListener4);
            LinearLayout.LayoutParams koreanWordParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout rightSectionTop = rootView.findViewById(R.id.right_section_top);
            rightSectionTop.setGravity(Gravity.CENTER);
            TextView koreanWordView = new TextView(requireActivity());
            koreanWordView.setText(koreanWord);
            koreanWordView.setLayoutParams(koreanWordParams);
            // Only this word uses bigTextSize, three points above the other texts.
            koreanWordView.setTextSize(this.bigTextSize);
            koreanWordView.setPadding(35, 20, 5, 35);
            ColorStateList textColor = getResources().getColorStateList(R.color.colorText);
            koreanWordView.setTextColor(textColor);
            koreanWordView.setGravity(Gravity.CENTER);
            // An empty LANG_MYAN_ENG counts the same as "0" in the hiddenWordText branch below.
            String languageSetting = menuPrefs.getString("LANG_MYAN_ENG", "");
            boolean isLanguageEmpty = TextUtils.equals(languageSetting, "");
            if (!isLanguageEmpty) {
                TextUtils.equals(languageSetting, "0");
            }
            rightSectionTop.addView(koreanWordView);
            LinearLayout actionBar = new LinearLayout(requireActivity());
            actionBar.setId(61);
            actionBar.setOrientation(0);
            LinearLayout.LayoutParams actionBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            actionBarParams.setMargins(0, 0, 0, 0);
            actionBar.setBackgroundResource(R.drawable.rbutton_jr);
            actionBar.setLayoutParams(actionBarParams);
            actionBar.setGravity(Gravity.CENTER);
            // The wrong, right and maybe images get action codes 6, 7 and 0; first and next below
            // get 1 and 2, and the extra image gets 3.
            ImageView wrongImage = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, wrongImage, R.drawable.wrong);
            wrongImage.setPadding(35, 10, 35, 10);
            wrongImage.setOnClickListener(new FragmentActionClickListener(this, 6));
            ImageView rightImage = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, rightImage, R.drawable.right);
            rightImage.setPadding(35, 10, 35, 10);
            rightImage.setOnClickListener(new FragmentActionClickListener(this, 7));
            ImageView maybeImage = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, maybeImage, R.drawable.maybe);
            maybeImage.setPadding(35, 10, 35, 10);
            maybeImage.setOnClickListener(new FragmentActionClickListener(this, 0));
            ImageView firstImage = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            firstImage.setImageResource(R.drawable.last);
            firstImage.setBackgroundResource(R.drawable.first);
            firstImage.setLayoutParams(firstParams);
            // Fixed ids are given to views created in code, which have none from the layout.
            firstImage.setId(1000000);
            FragmentActionClickListener firstClickListener = new FragmentActionClickListener(this, 1);
            firstImage.setOnClickListener(firstClickListener);
            ImageView nextImage = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            nextImage.setImageResource(R.drawable.last);
            nextImage.setBackgroundResource(R.drawable.next);
            nextImage.setId(2000000);
            nextImage.setLayoutParams(nextParams);
            FragmentActionClickListener nextImageClickListener = new FragmentActionClickListener(this, 2);
            nextImage.setOnClickListener(nextImageClickListener);
            ImageView favoriteImage = new ImageView(requireActivity().getApplicationContext());
            favoriteImage.setId(7000000);
            // Status 1 selects the favorite drawable and anything else the favorites drawable.
            // This needs at least one tbl_User row; with none, get(0) throws here, outside the try
            // block.
            if (((Integer)userStatuses.get(0)).intValue() == 1) {
                favoriteImage.setImageResource(R.drawable.favorite);
            } else {
                favoriteImage.setImageResource(R.drawable.favorites);
            }
            favoriteImage.setPadding(35, 30, 35, 70);
            // The listener receives the image itself so it can change the icon after a click.
            FavoriteClickListener favoriteClickListener = new FavoriteClickListener(this, 4, favoriteImage);
            favoriteImage.setOnClickListener(favoriteClickListener);
            // Children appear in the order they are added: first, wrong, maybe, next in the bar,
            // and in the top section the word, then the favorite image, then the bar.
            actionBar.addView(firstImage);
            actionBar.addView(wrongImage);
            actionBar.addView(maybeImage);
            actionBar.addView(nextImage);
            rightSectionTop.addView(favoriteImage);
            rightSectionTop.addView(actionBar);
            // Gravity 17 is Gravity.CENTER and 1 is Gravity.CENTER_HORIZONTAL. Only the first
            // column gets a fixed width of 250 pixels and margins.
            LinearLayout columnLayout1 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams columnParams1 = ViewHelpers.setOrientationAndNewParams(columnLayout1, 1, -1, -2);
            columnParams1.width = 250;
            columnParams1.setMargins(10, 30, 10, 30);
            columnParams1.gravity = 17;
            columnLayout1.setLayoutParams(columnParams1);
            columnLayout1.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout columnLayout2 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams columnParams2 = ViewHelpers.setOrientationAndNewParams(columnLayout2, 1, -1, -2);
            columnParams2.gravity = 1;
            columnLayout2.setLayoutParams(columnParams2);
            columnLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout columnLayout3 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams columnParams3 = ViewHelpers.setOrientationAndNewParams(columnLayout3, 1, -1, -2);
            columnParams3.gravity = 17;
            columnLayout3.setLayoutParams(columnParams3);
            LinearLayout columnLayout4 = new LinearLayout(requireActivity());
            LinearLayout.LayoutParams columnParams4 = ViewHelpers.setOrientationAndNewParams(columnLayout4, 1, -1, -2);
            columnParams4.gravity = 17;
            columnLayout4.setLayoutParams(columnParams4);
            spellingText = new TextView(requireActivity());
            LinearLayout.LayoutParams spellingLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            spellingLayoutParams.gravity = 17;
            spellingText.setLayoutParams(spellingLayoutParams);
            spellingText.setTextSize(this.textSize);
            spellingText.setGravity(Gravity.CENTER_HORIZONTAL);
            hiddenWordText = new TextView(requireActivity());
            hiddenWordText.setId(234235);
            LinearLayout.LayoutParams hiddenLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            hiddenLayoutParams.gravity = 17;
            hiddenWordText.setLayoutParams(hiddenLayoutParams);
            hiddenWordText.setGravity(Gravity.CENTER_HORIZONTAL);
            // The font is applied only when the language setting is empty or "0"; any other value
            // keeps the default font.
            if ((!isLanguageEmpty) && (!TextUtils.equals(languageSetting, "0"))) {
                hiddenWordText.setTextSize(this.textSize);
            } else {
                hiddenWordText.setTextSize(this.textSize);
                hiddenWordText.setTypeface(this.typeface);
            }
            // This looks up the same view as the question number above and replaces its layout
            // params to center it.
            TextView numberTextView = rootView.findViewById(2131363058);
            numberTextView.setText((CharSequence) questionIds.get(0));
            LinearLayout.LayoutParams numberLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            numberLayoutParams.gravity = 17;
            numberTextView.setLayoutParams(numberLayoutParams);
            numberTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The first red button uses the "_1" drawable and the other three use "_2"; a missing
            // name gives resource 0 and no image.
            String redButtonName1 = "red_btn_pressed_1";
            int resourceId1 = requireActivity().getApplicationContext().getResources().getIdentifier(redButtonName1, "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView redButtonImage1 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams redButtonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            redButtonParams1.topMargin = 10;
            redButtonParams1.bottomMargin = 15;
            redButtonParams1.gravity = 17;
            redButtonImage1.setLayoutParams(redButtonParams1);
            redButtonImage1.setImageResource(resourceId1);
            String redButtonName2 = "red_btn_pressed_2";
            int resourceId2 = requireActivity().getApplicationContext().getResources().getIdentifier(redButtonName2, "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView redButtonImage2 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams redButtonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            redButtonParams2.topMargin = 10;
            redButtonParams2.bottomMargin = 15;
            redButtonParams2.gravity = 17;
            redButtonImage2.setLayoutParams(redButtonParams2);
            redButtonImage2.setImageResource(resourceId2);
            String redButtonName3 = "red_btn_pressed_2";
            int resourceId3 = requireActivity().getApplicationContext().getResources().getIdentifier(redButtonName3, "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView redButtonImage3 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams redButtonParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            redButtonParams3.topMargin = 10;
            redButtonParams3.bottomMargin = 15;
            redButtonParams3.gravity = 17;
            redButtonImage3.setLayoutParams(redButtonParams3);
            redButtonImage3.setImageResource(resourceId3);
            String redButtonName4 = "red_btn_pressed_2";
            int resourceId4 = requireActivity().getApplicationContext().getResources().getIdentifier(redButtonName4, "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView redButtonImage4 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams redButtonParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            redButtonParams4.topMargin = 10;
            redButtonParams4.bottomMargin = 15;
            redButtonParams4.gravity = 17;
            redButtonImage4.setLayoutParams(redButtonParams4);
            redButtonImage4.setImageResource(resourceId4);
            // Created with id 31, no image (resource 0) and action code 3.
            extraImage = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams extraLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            extraLayoutParams.topMargin = 10;
            extraLayoutParams.gravity = 17;
            extraImage.setLayoutParams(extraLayoutParams);
            extraImage.setId(31);
            extraImage.setImageResource(0);
            FragmentActionClickListener extraOnClickListener = new FragmentActionClickListener(this, 3);
            extraImage.setOnClickListener(extraOnClickListener);
        }
        // The alert appears unless REF_NO is "1" or StatusChecker reports "Status_OK", whichever
        // branch ran above.
        String reportFlag = mArguments.getString("REF_NO");
        boolean isReportNotOne = !TextUtils.equals(reportFlag, "1");
        if ((isReportNotOne) && (!TextUtils.equals(StatusChecker.getStatus(requireActivity()), "Status_OK"))) {
            showEmptyAlert(requireActivity());
        }
        return rootView;
    }
}
