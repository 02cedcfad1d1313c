/*
 * Drives the Unit_1 lesson screen under Robolectric for templates 1 to 5. Each test builds the
 * activity from an intent that carries the template name, question range and optional block code.
 * setUp loads fixture data through TestData and makes paused AsyncTasks run inline, so a click
 * followed by idling the main looper puts the next block on screen before the assertions read it.
 * The tests check that a wrong answer keeps the block and a right one moves on. They also check
 * that dialogs, the star, the save button and the reset offer update the "EnterRegCode"
 * preferences or the TestData tables. The static lists on the question fragment classes are read
 * directly to find out which option is right.
 */
package com.welvodor.epstopiklistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

import app.quiz.ListeningQuestionFragment;
import app.quiz.QuestionBlockFragment;
import app.quiz.QuestionFragment4;
import app.quiz.QuizFragment;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LessonsOneTest {

    private static final int NUMBER = 2131363058;
    /**
     * Read in order by assertBlock, which checks only as many entries as it is given texts.
     */
    private static final int[] TEXTS = {2131362942, 2131362944, 2131362946, 2131362948};
    private static final int[] BUTTONS = {2131362434, 2131362436, 2131362438, 2131362440};
    /**
     * Indexed by the 0 to 3 result of rightOption, so the listening template's right button can be
     * clicked by position.
     */
    private static final int[] LISTENING_BUTTONS = {R.id.choice1Button, R.id.choice2Button, R.id.choice3Button, R.id.choice4Button};
    private static final int ANSWER_ROW = 2131361926;

    private Context context;

    @Before
    public void setUp() throws Exception {
        // The same application context backs the preferences, TestData and every launched Unit_1,
        // so state written by one start is seen by the next start in the same test.
        context = RuntimeEnvironment.getApplication();
        TestData.installSetup(context);
        // AsyncTask background work now runs on the calling thread during the click, and only the
        // result it posts waits for the looper idle in answer or click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The menu sets this before it opens a lesson.
        MyAudio.fontLoaded = true;
    }

    /**
     * An empty block code lets the lesson choose its starting block. For example, with Q1 holding
     * blocks 1 to 119 it opens at 120.
     */
    private Unit_1 start(String template, String range) {
        return start(template, range, "");
    }

    private Unit_1 start(String template, String range, String blockCode) {
        Intent intent = new Intent(context, Unit_1.class)
                .putExtra("block_code", blockCode)
                .putExtra("question_range", range)
                .putExtra("REF_NO", "1")
                .putExtra("template_name", template)
                .putExtra("korean_word", "듣기");
        // setup() runs the activity through create, start and resume, so the first block and any
        // startup dialog exist when this returns.
        return Robolectric.buildActivity(Unit_1.class, intent).setup().get();
    }

    private static String text(Unit_1 unit, int id) {
        return ((TextView) unit.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Drawables have no useful equality, so backgrounds are compared by the resource id they
        // were created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static void assertBlock(Unit_1 unit, String number, String... texts) {
        assertEquals(number, text(unit, NUMBER));
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], text(unit, TEXTS[i]));
        }
    }

    /** Clicks an answer; a right one runs the next-block task, whose result reaches the screen here. */
    private static void answer(Unit_1 unit, int button) {
        unit.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the index of the first list whose position 3 equals key, and falls through to 3
     * without checking a fourth list. For example, if only second.get(3) matches, the result is 1
     * and LISTENING_BUTTONS[1] is the right button.
     */
    private static int rightOption(List<String> first, List<String> second, List<String> third, String key) {
        return key.equals(first.get(3)) ? 0 : key.equals(second.get(3)) ? 1 : key.equals(third.get(3)) ? 2 : 3;
    }

    private String pref(String key) {
        // The file is opened in private mode 0. An unset key reads as null, so the "" assertions
        // below show that a list was cleared, not that it was never stored.
        return context.getSharedPreferences("EnterRegCode", 0).getString(key, null);
    }

    @Test
    public void unitOneAsksForTheAudioWhenItIsMissingAndHomeLeaves() throws Exception {
        // No audio is installed yet, so the launch shows the Info! dialog. Its positive button
        // records "FT" under F_T.
        start("Template_1", "1~120");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info!", shadowOf(dialog).getTitle().toString());
        assertEquals(context.getString(R.string.uni_start_down_msg_2),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("FT", pref("F_T"));

        // On a second launch the negative button starts One_Download_PAD with DownMethod "3".
        Unit_1 unit = start("Template_1", "1~120");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        Intent download = shadowOf(unit).getNextStartedActivity();
        assertEquals(One_Download_PAD.class.getName(), download.getComponent().getClassName());
        assertEquals("3", download.getStringExtra("DownMethod"));

        TestData.installAudio(context);
        unit = start("Template_1", "1~120");
        // With audio present no new dialog opens, so the latest dialog is still the one from the
        // earlier launch.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        View bar = unit.getActionBar().getCustomView();
        // The custom action bar title joins "Listening" with the question range.
        assertEquals("Listening 1~120", ((TextView) bar.findViewById(R.id.textView_tool_title)).getText().toString());
        bar.findViewById(R.id.imageView_home_activity).performClick();
        assertTrue(unit.isFinishing());
    }

    @Test
    public void listeningBlockMovesOnOnlyAfterTheRightChoice() throws Exception {
        TestData.installAudio(context);
        Unit_1 unit = start("Template_1", "1~120");
        assertBlock(unit, "1", "사과", "바나나", "포도", "딸기");
        int right = rightOption(ListeningQuestionFragment.choice1Texts, ListeningQuestionFragment.choice2Texts,
                ListeningQuestionFragment.choice3Texts, ListeningQuestionFragment.correctAnswer);
        assertTrue(ListeningQuestionFragment.correctAnswer.startsWith("answer_1_"));

        // (right + 1) % 4 always picks a button other than the right one. For example, right 3
        // gives button 0.
        answer(unit, LISTENING_BUTTONS[(right + 1) % 4]);
        assertBlock(unit, "1", "사과", "바나나", "포도", "딸기");
        assertEquals(2131231059, background(unit.findViewById(ANSWER_ROW)));

        answer(unit, LISTENING_BUTTONS[right]);
        assertBlock(unit, "2", "버스", "기차", "택시", "자전거");
        // After moving on, the static lists hold block 2's rows. Position 2 carries the romanised
        // meaning and position 0 of answerKeys the block's key.
        assertEquals("2", ListeningQuestionFragment.serialNos.get(0));
        assertEquals("(ja-jeon-geo)bicycle", ListeningQuestionFragment.choice4Texts.get(2));
        assertEquals("answer_2", ListeningQuestionFragment.answerKeys.get(0));
        assertTrue(ListeningQuestionFragment.correctAnswer.startsWith("answer_2_"));
        assertEquals(2131231044, background(unit.findViewById(ANSWER_ROW)));
    }

    @Test
    public void unitBlockMovesOnOnlyAfterTheRightChoice() throws Exception {
        TestData.installAudio(context);
        Unit_1 unit = start("Template_2", "121~160");
        assertBlock(unit, "121", "병원", "은행", "우체국", "시장");

        // With this fixture the second button is wrong for block 121 and the first is right.
        answer(unit, BUTTONS[1]);
        assertBlock(unit, "121", "병원", "은행", "우체국", "시장");

        answer(unit, BUTTONS[0]);
        assertBlock(unit, "122", "월요일", "화요일", "수요일", "목요일");
        assertEquals("TRUE", QuestionFragment4.exampleTexts.get(3));
        assertEquals("122", QuestionFragment4.questionNumbers.get(0));
    }

    @Test
    public void quizBlockMovesOnOnlyAfterTheRightChoice() throws Exception {
        TestData.installAudio(context);
        PrefsHelper.putString(context, "ShowTran", "Show");
        Unit_1 unit = start("Template_3", "161~360");
        assertBlock(unit, "161", "우산", "모자", "가방", "신발");
        assertEquals("무엇을 샀습니까?", text(unit, 2131363051));
        assertEquals("(u-san)\numbrella", text(unit, 2131363069));

        answer(unit, BUTTONS[0]);
        assertBlock(unit, "161", "우산", "모자", "가방", "신발");

        // The next-block step looks its picture up by the bare block number: MultiStepTask keeps the
        // blanked "pic_" prefix, so getIdentifier("162") gives 162 and the lookup fails after the
        // lists, the number and the title are loaded.
        Resources.NotFoundException blankedPrefix = assertThrows(Resources.NotFoundException.class, () -> answer(unit, BUTTONS[1]));
        assertEquals("Resource ID #0xa2", blankedPrefix.getMessage());
        assertEquals("162", text(unit, NUMBER));
        assertEquals("어느 계절입니까?", text(unit, 2131363051));
        assertEquals("봄", QuizFragment.vocabTexts1.get(0));
        assertEquals("(gyeo-ul)winter", QuizFragment.vocabTexts4.get(2));
        assertEquals("TRUE", QuizFragment.vocabTexts4.get(3));
        assertEquals("dialog_162", QuizFragment.DialogIds.get(0));
    }

    @Test
    public void blockQuestionMovesOnOnlyAfterTheRightPicture() throws Exception {
        TestData.installAudio(context);
        PrefsHelper.putString(context, "ShowTran", "Show");
        Unit_1 unit = start("Template_4", "361~480");
        assertEquals("361", text(unit, NUMBER));
        assertEquals("남자는 회사에 갑니다.", text(unit, 2131363051));
        // Template_4 shows two sentences, one in each of two views, for the same block.
        assertEquals("여자는 집에 있습니다.", text(unit, 2131362988));

        // The fourth button is wrong here and the first is right.
        answer(unit, BUTTONS[3]);
        assertEquals("361", text(unit, NUMBER));

        answer(unit, BUTTONS[0]);
        assertEquals("362", text(unit, NUMBER));
        assertEquals("오늘은 비가 옵니다.", text(unit, 2131363051));
        assertEquals("o-neu-reun bi-ga om-ni-da", text(unit, 2131363054));
        assertEquals("내일은 맑습니다.", text(unit, 2131362988));
        assertEquals("362", QuestionBlockFragment.questionIds.get(0));
        assertEquals("TRUE", QuestionBlockFragment.answerTexts.get(3));
    }

    @Test
    public void theStarTogglesTheFavouriteInTheUserTable() throws Exception {
        TestData.installAudio(context);
        Unit_1 unit = start("Template_1", "1~120");
        // The star is found by a fixed numeric id, not an R.id. It starts grey and each click
        // flips the user table flag for key 11.
        ImageView star = unit.findViewById(7000000);
        assertEquals(R.drawable.gray_heart, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        assertEquals(1, TestData.favourite(context, 11));
        assertEquals(2131232063, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The first click also leaves MyAudio.ttsEnabled true.
        assertTrue(MyAudio.ttsEnabled);

        star.performClick();
        assertEquals(0, TestData.favourite(context, 11));
        assertEquals(2131232062, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theEndOfTheListOffersAReset() throws Exception {
        TestData.installAudio(context);
        // Blocks 1 to 119 joined by commas, so 120 is the only block left in the range.
        String done = TestData.codes(1, 119, ",");
        PrefsHelper.putString(context, "Q1", done);
        Unit_1 unit = start("Template_1", "1~120");
        assertEquals("120", text(unit, NUMBER));
        int right = rightOption(ListeningQuestionFragment.choice1Texts, ListeningQuestionFragment.choice2Texts,
                ListeningQuestionFragment.choice3Texts, ListeningQuestionFragment.correctAnswer);
        // Answering the last open block brings up the "Info!!" reset offer. Its negative button
        // empties Q1 and finishes the lesson.
        answer(unit, LISTENING_BUTTONS[right]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info!!", shadowOf(dialog).getTitle().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", pref("Q1"));
        assertTrue(unit.isFinishing());

        // With all 120 blocks done, the offer appears at launch with the uni_que_text_8 message
        // instead.
        PrefsHelper.putString(context, "Q1", done + ",120");
        unit = start("Template_1", "1~120");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.uni_que_text_8),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", pref("Q1"));
        assertTrue(unit.isFinishing());
    }

    /** The save button (id 1000000) adds the block to the template's list once, matching whole entries only. */
    @Test
    public void theSaveButtonAddsEachBlockOnceToItsList() throws Exception {
        TestData.installAudio(context);
        // Each row gives the template, its range, its saved-list key and its first block.
        String[][] lessons = {{"Template_1", "1~120", "Q1", "1"}, {"Template_2", "121~160", "Q2", "121"},
                {"Template_3", "161~360", "Q3", "161"}, {"Template_4", "361~480", "Q4", "361"}};
        for (String[] lesson : lessons) {
            // A block opened from the list that is already the first saved entry stays saved once.
            PrefsHelper.putString(context, lesson[2], lesson[3]);
            Unit_1 unit = start(lesson[0], lesson[1], lesson[3]);
            assertEquals(lesson[3], text(unit, NUMBER));
            unit.findViewById(1000000).performClick();
            // The template name is the failure message, so a failing row can be identified.
            assertEquals(lesson[0], lesson[3], pref(lesson[2]));
        }

        // Block 1 is saved though "12" in the list begins with it.
        PrefsHelper.putString(context, "Q1", "2,12");
        Unit_1 unit = start("Template_1", "1~120");
        assertEquals("1", text(unit, NUMBER));
        unit.findViewById(1000000).performClick();
        // A new entry is appended after a comma.
        assertEquals("2,12,1", pref("Q1"));
    }

    /** Template_5's next block fills its explanation row and opens it (the row starts collapsed). */
    @Test
    public void theNextBlockShowsItsExplanationRow() throws Exception {
        TestData.installAudio(context);
        Unit_1 unit = start("Template_5", "481~680");
        answer(unit, R.id.ansB3);
        assertEquals("482", text(unit, R.id.choiceTv));
        assertEquals("약을 삽니다.", text(unit, 2131363052));
        assertEquals(-2, unit.findViewById(2131363061).getLayoutParams().height);
    }
}
