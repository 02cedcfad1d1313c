/*
 * Exercises Unit_1 for templates 5 to 8, and the random level test opened through
 * MenuMainActivity's level dialog. setUp installs data and audio and runs AsyncTasks inline, so a
 * click followed by a looper idle shows the next block before any assertion. The right choices of
 * the random test are found from QuestionFragment3's static lists by rightOption and answerTest.
 * keepFirstBlocks trims both databases so the draw has a known pool. Other tests cover the save
 * lists, the star and Template_8's audio banner.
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
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.HashSet;

import app.quiz.ItemClickHandler;
import app.quiz.LevelChoiceListener;
import app.quiz.QuestionBlockFragment2;
import app.quiz.QuestionFragment;
import app.quiz.QuestionFragment2;
import app.quiz.QuestionFragment3;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LessonsTwoTest {

    /**
     * First-question buttons. ROW_TWO holds the second question's buttons, used only for blocks
     * from 921 on.
     */
    private static final int[] ROW_ONE = {2131362434, 2131362436, 2131362438, 2131362440};
    private static final int[] ROW_TWO = {2131362435, 2131362437, 2131362439, 2131362441};
    private static final int[] ROW_ONE_TEXTS = {2131362942, 2131362944, 2131362946, 2131362948};
    private static final int[] ROW_TWO_TEXTS = {2131362943, 2131362945, 2131362947, 2131362949};

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        TestData.installSetup(context);
        TestData.installAudio(context);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The menu sets this before it opens a lesson.
        MyAudio.fontLoaded = true;
    }

    /**
     * Most tests pass a null total mark. Template_8 is the one given "2".
     */
    private Unit_1 start(String template, String range, String totalMark) {
        return start(template, range, totalMark, "");
    }

    /** Opens a lesson at a block, as the question list does. */
    private Unit_1 start(String template, String range, String totalMark, String blockCode) {
        Intent intent = new Intent(context, Unit_1.class)
                .putExtra("block_code", blockCode)
                .putExtra("question_range", range)
                .putExtra("REF_NO", "1")
                .putExtra("template_name", template)
                .putExtra("korean_word", "듣기")
                .putExtra("total_mark", totalMark);
        return Robolectric.buildActivity(Unit_1.class, intent).setup().get();
    }

    private static String text(Unit_1 unit, int id) {
        return ((TextView) unit.findViewById(id)).getText().toString();
    }

    /**
     * Only as many ids are checked as texts are passed, so ids may be longer than texts.
     */
    private static void assertTexts(Unit_1 unit, int[] ids, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], text(unit, ids[i]));
        }
    }

    private static int background(Unit_1 unit, int id) {
        return shadowOf(unit.findViewById(id).getBackground()).getCreatedFromResId();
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

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The right choice of the random test's question whose key is in row 3 (row two: 7). */
    private static int rightOption(String key, int row) {
        // Compares key with position row of ques, options1 and options2, and otherwise answers 3.
        // For example, if key equals options2.get(7), the result is 2 and ROW_TWO[2] is clicked.
        return key.equals(QuestionFragment3.ques.get(row)) ? 0 : key.equals(QuestionFragment3.options1.get(row)) ? 1
                : key.equals(QuestionFragment3.options2.get(row)) ? 2 : 3;
    }

    /** Answers the random test's question, right or wrong; blocks from 921 on ask two. */
    private static void answerTest(Unit_1 unit, boolean right) {
        // A shift of 1 turns (right + 1) % 4 into a button other than the right one.
        int shift = right ? 0 : 1;
        // For example, a first question id of "930" gives true, so the second row is also
        // answered.
        boolean two = Integer.parseInt(QuestionFragment3.questionIds.get(0)) >= 921;
        answer(unit, ROW_ONE[(rightOption(QuestionFragment3.selectedOption, 3) + shift) % 4]);
        if (two) {
            // The second question's key is taken from hintFlag and looked up at position 7.
            answer(unit, ROW_TWO[(rightOption(QuestionFragment3.hintFlag, 7) + shift) % 4]);
        }
    }

    @Test
    public void templateFiveMovesOnOnlyAfterTheRightChoice() {
        Unit_1 unit = start("Template_5", "481~680", null);
        int[] texts = {R.id.choiceTv1, R.id.choiceTv2, R.id.choiceTv3, R.id.choiceTv4};
        assertEquals("481", text(unit, R.id.choiceTv));
        assertTexts(unit, texts, "시계", "안경", "우유", "연필");

        answer(unit, R.id.ansB1);
        assertEquals("481", text(unit, R.id.choiceTv));
        // A wrong choice colours the answer row with the red curved drawable and keeps block 481.
        assertEquals(R.drawable.rounded_rect_red_curved, background(unit, R.id.answerLL));

        answer(unit, R.id.ansB3);
        assertEquals("482", text(unit, R.id.choiceTv));
        assertTexts(unit, texts, "식당", "약국", "공항", "학교");
        assertEquals(2131231044, background(unit, R.id.answerLL));
        // In each choice list, position 3 holds the "TRUE" flag and position 2 the romanised
        // meaning.
        assertEquals("TRUE", QuestionFragment.choice2.get(3));
        assertEquals("(yak-guk)pharmacy", QuestionFragment.choice2.get(2));
        assertEquals("약을 삽니다.", QuestionFragment.explanations.get(0));

        // The details button spells each choice with the spelling template.
        unit.findViewById(R.id.soundButton).performClick();
        assertEquals("Spelling: (sik-dang\nrestaurant", text(unit, R.id.defTv1));
        assertEquals("어디입니까?", text(unit, R.id.translations));
    }

    @Test
    public void templateFiveStarTogglesTheFavourite() {
        Unit_1 unit = start("Template_5", "481~680", null);
        ImageView star = unit.findViewById(7000000);
        // Template_5's star starts with ic_flag_no rather than Template_1's grey heart. The clicks
        // toggle the flag for key 4811.
        assertEquals(R.drawable.ic_flag_no, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        assertEquals(1, TestData.favourite(context, 4811));
        assertEquals(2131232063, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertTrue(MyAudio.ttsEnabled);

        star.performClick();
        assertEquals(0, TestData.favourite(context, 4811));
        assertEquals(2131232062, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void templateSixMovesOnOnlyAfterTheRightChoice() {
        // Blocks 683-920 done: 682 is the last one left.
        PrefsHelper.putString(context, "Q6", TestData.codes(683, 920, ","));
        // 681 and 682 are the only blocks not in Q6, so the lesson opens at 681.
        Unit_1 unit = start("Template_6", "681~920", null);
        int[] texts = {R.id.txt_question_1, R.id.txt_question_2, R.id.txt_question_3, R.id.txt_question_4};
        assertEquals("681", text(unit, R.id.txt_block_code));
        assertEquals("무엇을 마십니까?", text(unit, R.id.txt_translate));
        assertTexts(unit, texts, "커피", "주스", "물", "차");

        answer(unit, R.id.btn_ch2);
        assertEquals("681", text(unit, R.id.txt_block_code));
        // A wrong choice sets the questionlayoutwrong background and keeps the block.
        assertEquals(R.drawable.questionlayoutwrong, background(unit, R.id.linear_choice));

        // The next-block step looks its background picture up by the bare block number: MultiStepTask
        // keeps the blanked "pic_" prefix, so getIdentifier("682") gives 682 and the lookup fails
        // after the lists, the number and the texts are loaded.
        Resources.NotFoundException blankedPrefix = assertThrows(Resources.NotFoundException.class, () -> answer(unit, R.id.btn_ch1));
        assertEquals("Resource ID #0x2aa", blankedPrefix.getMessage());
        assertEquals("682", text(unit, R.id.txt_block_code));
        assertEquals("언제 만납니까?", text(unit, R.id.txt_translate));
        assertTexts(unit, texts, "월요일에", "화요일에", "수요일에", "목요일에");
        assertEquals("TRUE", QuestionFragment2.option4Texts.get(3));
        assertEquals("요일", QuestionFragment2.explanationTexts.get(0));
        assertEquals("682", QuestionFragment2.questionNos.get(0));

        // The fourth choice is right for 682. With no block left, the reset offer appears, and its
        // negative button empties Q6 and finishes.
        answer(unit, R.id.btn_ch4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info!!", shadowOf(dialog).getTitle().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", context.getSharedPreferences("EnterRegCode", 0).getString("Q6", null));
        assertTrue(unit.isFinishing());
    }

    @Test
    public void templateSevenMovesOnWhenBothQuestionsAreRight() {
        Unit_1 unit = start("Template_7", "921~960", null);
        // Template_7 asks two questions per block, with texts in two rows of four.
        assertEquals("921", text(unit, 2131363058));
        assertEquals("몇 개입니까?", text(unit, 2131362988));
        assertTexts(unit, ROW_ONE_TEXTS, "하나", "둘", "셋", "넷");
        assertTexts(unit, ROW_TWO_TEXTS, "빨강", "파랑", "노랑", "초록");
        // The result panel spells each question from its own prompt row (2 and 6).
        answer(unit, 2131362425);
        assertEquals("mu-seun", text(unit, 2131362990));

        // The first button is wrong and the second right, but the block stays 921 until the second
        // row is also answered right.
        answer(unit, ROW_ONE[0]);
        assertEquals(2131231059, background(unit, 2131361927));
        answer(unit, ROW_ONE[1]);
        assertEquals(2131231058, background(unit, 2131361927));
        assertEquals("921", text(unit, 2131363058));

        // The fourth button of row two completes block 921, so 922 loads with both prompts and
        // both rows.
        answer(unit, ROW_TWO[3]);
        assertEquals("922", text(unit, 2131363058));
        assertEquals("언제 먹습니까?", text(unit, 2131362988));
        assertEquals("어디에 있습니까?", text(unit, 2131363064));
        assertTexts(unit, ROW_ONE_TEXTS, "아침", "점심", "저녁", "밤");
        assertTexts(unit, ROW_TWO_TEXTS, "집", "회사", "가게", "공원");
        assertEquals(2131231044, background(unit, 2131361927));
        // Position 7 marks the second question's right choice, matching the row 7 used by
        // rightOption.
        assertEquals("TRUE", QuestionBlockFragment2.choiceTexts3.get(7));
    }

    /** Keeps only blocks 1 to last, so the random test draws from exactly those. */
    private void keepFirstBlocks(int last) {
        // Both database files are trimmed, so the random test finds no block above last in either
        // one.
        for (String name : new String[]{"EPSTOPIK_Listening_Uni.db", "EPSTOPIK_Listening_Zaw.db"}) {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(PrefsHelper.getDirectory(context) + name, null, SQLiteDatabase.OPEN_READWRITE)) {
                // The bound parameter removes every block whose code is above last. For example,
                // last 100 leaves 1 to 100.
                db.execSQL("delete from tbl_Main where BlockCode > ?", new Object[]{last});
            }
        }
    }

    /** Opens the random test as the menu's level dialog does for a registered user. */
    private Unit_1 startLevel(String level) {
        // The menu is built fully because the listener needs a real handler and the view of list
        // row 7. onClick(null, 0) picks the only level in the array.
        MenuMainActivity menu = Robolectric.buildActivity(MenuMainActivity.class).setup().get();
        ListView list = menu.findViewById(R.id.menu_options_list);
        new LevelChoiceListener(new ItemClickHandler(menu, 2), new CharSequence[]{level}, 7, list.getAdapter().getView(7, null, list)).onClick(null, 0);
        // The intent the menu started launches Unit_1, so the test sees the same extras the real
        // flow sends.
        return Robolectric.buildActivity(Unit_1.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    public void levelOneTestAsksTenQuestionsAndPassesOnTheMark() {
        Unit_1 unit = startLevel("Level_1");
        // On the test screen, id 1000000 is a score text, not the lessons' save button.
        assertEquals("Score: 0", text(unit, 1000000));
        for (int question = 1; question <= 10; question++) {
            assertEquals(String.valueOf(question), text(unit, 2131363058));
            answerTest(unit, true);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Ten right answers against a pass mark of 6 give the passed message and the main_bullet
        // icon.
        assertEquals("Pass mark: 6 Right answers: 10 Passed. Well done!", message(dialog));
        assertEquals(R.drawable.main_bullet, shadowOf(dialog).getIconId());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The positive button restarts at question 1 with the score back at 0.
        assertEquals("Score: 0", text(unit, 1000000));
        assertEquals("1", text(unit, 2131363058));

        for (int question = 1; question <= 10; question++) {
            assertEquals(String.valueOf(question), text(unit, 2131363058));
            answerTest(unit, false);
        }
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pass mark: 6 Right answers: 0 Not passed. Try again!", message(dialog));
        assertEquals(R.drawable.not_ok, shadowOf(dialog).getIconId());
        // The negative button on a failed result finishes the test.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(unit.isFinishing());
    }

    @Test
    public void levelFiveTestDrawsAHundredQuestions() {
        Unit_1 unit = startLevel("Level_5");
        // The HashSet counts distinct ids, so 100 means no question was drawn twice.
        assertEquals(100, new HashSet<>(QuestionFragment3.questionIds).size());
        // The level dialog sends the entry's Myanmar title, not its Korean one.
        assertEquals("실력 테스트", unit.getIntent().getStringExtra("korean_word"));
        assertEquals("စာမေးပွဲ", unit.getIntent().getStringExtra("myanmar_word"));
    }

    @Test
    public void levelFiveTestCanDrawEveryBlock() {
        // A hundred blocks for a hundred questions: each one must be drawn, 2 after 12 as well.
        keepFirstBlocks(100);
        // A draw that cannot finish spins on the main thread, where no timeout reaches it; after a
        // minute its wanted count is made unreadable, so it stops with an error instead.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(60000);
                QuestionFragment3.rangeParts = new String[]{"draw never ends"};
            } catch (InterruptedException drawn) {
                // The draw finished in time.
            }
        });
        watchdog.start();
        try {
            startLevel("Level_5");
        } finally {
            // Interrupting ends the sleep early, so a draw that finished leaves rangeParts
            // untouched.
            watchdog.interrupt();
        }
        assertEquals(100, new HashSet<>(QuestionFragment3.questionIds).size());
    }

    @Test
    public void savingAQuestionAgainKeepsOneEntry() {
        // Each lesson's save button (id 1000000) adds the block to its list once, also when it
        // is the list's first entry, which is stored without a leading comma.
        String[][] lessons = {{"Template_5", "481~680", "Q5", "481"}, {"Template_6", "681~920", "Q6", "681"},
                {"Template_7", "921~960", "Q7", "921"}};
        for (String[] lesson : lessons) {
            // First pass: the block is the only, comma-less entry, and saving must leave it
            // unchanged.
            PrefsHelper.putString(context, lesson[2], lesson[3]);
            start(lesson[0], lesson[1], null, lesson[3]).findViewById(1000000).performClick();
            assertEquals(lesson[3], context.getSharedPreferences("EnterRegCode", 0).getString(lesson[2], null));
            // Second pass: the block is first in a two-entry list such as "481,483", and saving
            // must still add nothing.
            PrefsHelper.putString(context, lesson[2], lesson[3] + "," + (Integer.parseInt(lesson[3]) + 2));
            start(lesson[0], lesson[1], null, lesson[3]).findViewById(1000000).performClick();
            assertEquals(lesson[3] + "," + (Integer.parseInt(lesson[3]) + 2),
                    context.getSharedPreferences("EnterRegCode", 0).getString(lesson[2], null));
        }
    }

    @Test
    public void templateEightAudioBannerToggles() {
        // Only blocks 1 to 3 remain, matching the single-block range "3" used below.
        keepFirstBlocks(3);
        Unit_1 unit = start("Template_8", "3", "2");
        // The banner has id 31. Each click switches the listening row between two backgrounds, and
        // a second click sets the other one.
        View banner = unit.findViewById(31);
        banner.performClick();
        assertEquals(2131232036, background(unit, R.id.linearListening2));
        banner.performClick();
        assertEquals(2131232092, background(unit, R.id.linearListening2));
    }
}
