package com.welvodor.epstopiklistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import app.quiz.QuestionBlockFragment2;
import app.quiz.QuestionFragment;
import app.quiz.QuestionFragment2;
import app.quiz.QuestionFragment3;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LessonsTwoTest {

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

    private Unit_1 start(String template, String range, String totalMark) {
        Intent intent = new Intent(context, Unit_1.class)
                .putExtra("block_code", "")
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

    @Test
    public void listeningBlockMovesOnOnlyAfterTheRightChoice() {
        Unit_1 unit = start("Template_5", "481~680", null);
        assertEquals("481", text(unit, R.id.choiceTv));
        assertTexts(unit, new int[]{R.id.choiceTv1, R.id.choiceTv2, R.id.choiceTv3, R.id.choiceTv4}, "시계", "안경", "우유", "연필");

        answer(unit, R.id.ansB1);
        assertEquals("481", text(unit, R.id.choiceTv));
        assertEquals(R.drawable.rounded_rect_red_curved, background(unit, R.id.answerLL));

        answer(unit, R.id.ansB3);
        assertEquals("482", text(unit, R.id.choiceTv));
        assertTexts(unit, new int[]{R.id.choiceTv1, R.id.choiceTv2, R.id.choiceTv3, R.id.choiceTv4}, "식당", "약국", "공항", "학교");
        assertEquals("TRUE", QuestionFragment.choice2.get(3));
        assertEquals("(yak-guk)pharmacy", QuestionFragment.choice2.get(2));
    }
}
