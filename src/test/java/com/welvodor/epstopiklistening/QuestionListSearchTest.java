/*
 * Robolectric tests for the question list and the search screens, and for the menu's find flow
 * that leads to them. questionList opens entry 1's list (range 1~120, Ref_No 1) with a chosen
 * FavUnfav filter. findDialog and find drive the search: MenuOptionsListener opens a chooser, its
 * row 0 (by word) or 1 (by number) opens the find dialog, and find types into v0235 and presses
 * the positive button. Results are checked as headers, row text, started intents and toasts; the
 * looper is idled after each step that posts work.
 */
package com.welvodor.epstopiklistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.quiz.MenuOptionsListener;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class QuestionListSearchTest {
    private Context context;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        TestData.installSetup(context);
        // Each test starts with ttsEnabled false; the reload test sets it true to see the list
        // screen clear it.
        MyAudio.ttsEnabled = false;
    }

    private ActivityController<EPSL_QuestionListActivity> questionList(String favUnfav) {
        Intent intent = new Intent(context, EPSL_QuestionListActivity.class)
                .putExtra("question_range", "1~120")
                .putExtra("Ref_No", "1")
                .putExtra("FavUnfav", favUnfav);
        return Robolectric.buildActivity(EPSL_QuestionListActivity.class, intent).setup();
    }

    private static String header(EPSL_QuestionListActivity list) {
        // The header reads the range, the row count in brackets, then 문항, for example "1~120 (120)
        // 문항".
        return ((TextView) list.headerView.findViewById(R.id.txtHeader)).getText().toString();
    }

    /** The search button's dialog, then its "ByWord" (0) or "ByNum" (1) row: the find dialog. */
    private static AlertDialog findDialog(MenuMainActivity menu, int byWordOrNum) {
        // The listener is built with the menu and 0 and clicked with a null view.
        new MenuOptionsListener(menu, 0).onClick(null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(byWordOrNum);
        // Idling lets the find dialog open, so the next getLatestAlertDialog returns it rather
        // than the chooser.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void find(AlertDialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.v0235)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the launch or toast the positive button posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void questionListShowsTheUnitRowsAndOpensTheTappedOne() {
        EPSL_QuestionListActivity list = questionList("All").get();
        assertEquals("1~120 (120) 문항", header(list));
        ListView listView = list.findViewById(R.id.listView);
        // Entry 1's range gives 120 rows. Row 1 shows the four circled options of question 2 and
        // its number "2" in v0514.
        assertEquals(120, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("\u2460 버스 \u2461 기차 \u2462 택시 \u2463 자전거", ((TextView) row.findViewById(R.id.v0505)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.v0514)).getText().toString());

        // Tapping row 1 opens Unit_1 at block_code "2", using the REF_NO key.
        listView.performItemClick(row, 1, 1);
        Intent unit = shadowOf(list).getNextStartedActivity();
        assertEquals(Unit_1.class.getName(), unit.getComponent().getClassName());
        assertEquals("Template_1", unit.getStringExtra("template_name"));
        assertEquals("2", unit.getStringExtra("block_code"));
        assertEquals("1", unit.getStringExtra("REF_NO"));
        assertEquals("1~120", unit.getStringExtra("question_range"));

        list.headerView.findViewById(R.id.imgBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void unitSevenListPairsTheTwoQuestionsOfEachBlock() {
        // Entry 7 covers 921~960, so 40 rows. Display item 1 holds two questions with their
        // options, separated by a blank line, and its refNumbers entry is "922".
        Intent intent = new Intent(context, EPSL_QuestionListActivity.class)
                .putExtra("question_range", "921~960")
                .putExtra("Ref_No", "7")
                .putExtra("FavUnfav", "All");
        EPSL_QuestionListActivity list = Robolectric.buildActivity(EPSL_QuestionListActivity.class, intent).setup().get();
        assertEquals("921~960 (40) 문항", header(list));
        assertEquals("언제 먹습니까?\n\u2460 아침 \u2461 점심 \u2462 저녁 \u2463 밤\n\n"
                + "어디에 있습니까?\n\u2460 집 \u2461 회사 \u2462 가게 \u2463 공원", list.displayItems.get(1));
        assertEquals("922", list.refNumbers.get(1));
    }

    @Test
    public void favouriteListFollowsTheUserDbAndTheListReloadsOnReturn() {
        // Before any change, entry 1 has no favourites, so the Fav list's header counts 0.
        assertEquals("1~120 (0) 문항", header(questionList("Fav").get()));
        ActivityController<EPSL_QuestionListActivity> all = questionList("All");
        ListView listView = all.get().findViewById(R.id.listView);
        View row = listView.getAdapter().getView(1, null, listView);
        // The favourite icon on row 1 is compared by the resource id the drawable was created
        // from; after marking, the id must change.
        assertEquals(2131232062, shadowOf(((ImageView) row.findViewById(R.id.v029b)).getDrawable()).getCreatedFromResId());

        // What a lesson's favourite button does: it marks the row in User.db and sets the flag.
        SQLiteDatabase user = SQLiteDatabase.openDatabase(PrefsHelper.getDirectory(context) + "User.db", null, 0);
        // The User.db row changed here is the one the list shows as question 2, as the Fav check
        // below confirms.
        user.execSQL("UPDATE tbl_User SET FavoriteNo = 1 WHERE SerialNo = 21");
        user.close();
        // The saved scroll position must survive the restart and be selected again once the looper
        // has idled.
        all.get().scrollPosition = 1;
        MyAudio.ttsEnabled = true;
        // A full pause, stop, restart, start, resume cycle, like a return from a lesson, reloads
        // the rows from User.db and clears ttsEnabled.
        all.pause().stop().restart().start().resume();
        assertFalse(MyAudio.ttsEnabled);
        assertEquals(1, all.get().scrollPosition);
        listView = all.get().findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listView.getSelectedItemPosition());
        row = listView.getAdapter().getView(1, null, listView);
        assertEquals(2131232063, shadowOf(((ImageView) row.findViewById(R.id.v029b)).getDrawable()).getCreatedFromResId());

        EPSL_QuestionListActivity fav = questionList("Fav").get();
        assertEquals("1~120 (1) 문항", header(fav));
        ListView favView = fav.findViewById(R.id.listView);
        assertEquals("2", ((TextView) favView.getAdapter().getView(0, null, favView).findViewById(R.id.v0514)).getText().toString());
        // The Unfav list holds the rest of the range: 120 rows minus the 1 favourite is 119.
        assertEquals("1~120 (119) 문항", header(questionList("Unfav").get()));
    }

    @Test
    public void searchByWordListsTheMatchingRowsAndOpensTheTappedOne() {
        MenuMainActivity menu = Robolectric.buildActivity(MenuMainActivity.class).setup().get();
        // The word matches blocks 121 to 160, handed over as one string of codes joined by ", ".
        find(findDialog(menu, 0), "어디에 갑니까");
        Intent found = shadowOf(menu).getNextStartedActivity();
        assertEquals(EPSL_SearchActivity.class.getName(), found.getComponent().getClassName());
        assertEquals(TestData.codes(121, 160, ", "), found.getStringExtra("bCodeString"));

        EPSL_SearchActivity search = Robolectric.buildActivity(EPSL_SearchActivity.class, found).setup().get();
        View bar = search.getActionBar().getCustomView();
        // The action bar title shows the searched words and the count, and the list has one row
        // per code.
        assertEquals("어디에 갑니까 (40 문항)", ((TextView) bar.findViewById(R.id.topic_text)).getText().toString());
        ListView listView = search.findViewById(R.id.listView1);
        assertEquals(40, listView.getAdapter().getCount());
        // Tapping position 1 with a null view opens block 122. It belongs to entry 2, so REF_NO is
        // "2" and the template is Template_2.
        listView.performItemClick(null, 1, 1);
        Intent unit = shadowOf(search).getNextStartedActivity();
        assertEquals(Unit_1.class.getName(), unit.getComponent().getClassName());
        assertEquals("Template_2", unit.getStringExtra("template_name"));
        assertEquals("122", unit.getStringExtra("block_code"));
        assertEquals("2", unit.getStringExtra("REF_NO"));

        bar.findViewById(R.id.back_icon).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void adCallbacksOfTheListAndSearchScreensOpenTheFirstEntryAndDoNotCrash() {
        EPSL_QuestionListActivity list = questionList("All").get();
        // Both ad callbacks take null arguments. The screen must not throw, and a Unit_1 launch
        // for the first entry is expected.
        list.onAdHidden(null);
        list.onAdDisplayFailed(null, null);
        assertEquals(Unit_1.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        Intent found = new Intent(context, EPSL_SearchActivity.class)
                .putExtra("FindWord", "어디에 갑니까").putExtra("bCodeString", TestData.codes(121, 160, ", "));
        EPSL_SearchActivity search = Robolectric.buildActivity(EPSL_SearchActivity.class, found).setup().get();
        search.onAdHidden(null);
        search.onAdDisplayFailed(null, null);
        assertEquals(Unit_1.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByNumberOpensTheUnitOfThatQuestion() {
        MenuMainActivity menu = Robolectric.buildActivity(MenuMainActivity.class).setup().get();
        // Question 161 lies in entry 3's range 161~360, so the lesson opens at that block with
        // entry 3's template and range.
        find(findDialog(menu, 1), "161");
        Intent unit = shadowOf(menu).getNextStartedActivity();
        assertEquals(Unit_1.class.getName(), unit.getComponent().getClassName());
        assertEquals("161", unit.getStringExtra("block_code"));
        assertEquals("3", unit.getStringExtra("REF_NO"));
        assertEquals("Template_3", unit.getStringExtra("template_name"));
        assertEquals("161~360", unit.getStringExtra("question_range"));
    }

    @Test
    public void searchesThatFindNothingSaySoAndOpenNothing() {
        MenuMainActivity menu = Robolectric.buildActivity(MenuMainActivity.class).setup().get();
        // A number past the last range, zero, empty and non-numeric input all toast "Nothing
        // Found!". The input is the assertion message, so a failure names it.
        for (String number : new String[]{"961", "0", "", "abc"}) {
            ShadowToast.reset();
            find(findDialog(menu, 1), number);
            assertEquals(number, "Nothing Found!", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        find(findDialog(menu, 0), "없는 말");
        assertEquals("Not Found!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // An empty word is ignored without a toast, and none of the searches start an activity.
        find(findDialog(menu, 0), "");
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
