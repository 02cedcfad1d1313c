/*
 * Robolectric tests that drive the main menu through its list rows, choice dialogs, ad callbacks
 * and lifecycle, and check the intents it starts and the state it keeps. Each test starts from the
 * data that TestData.installSetup installs in start. A test may then rewrite menu entry 1's rows
 * in User.db with favourites, and it opens the screen with openMenu. tapRow and
 * chooseInLatestDialog simulate a row tap and a dialog choice. The screen posts work to the main
 * looper, so the helpers idle it before the next started activity is read. rows flattens an
 * adapter into " | "-joined strings, so a whole dialog can be compared as one list.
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
import android.widget.ListAdapter;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.quiz.ItemClickHandler;
import app.quiz.LevelChoiceListener;
import app.quiz.LevelDialogAdapter;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept across a test so that stop().restart() can cycle the same activity, as a return from
     * another screen does.
     */
    private ActivityController<MenuMainActivity> controller;
    private MenuMainActivity menu;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test reads the same installed data and earlier changes
        // to User.db or prefs do not carry over.
        TestData.installSetup(app);
    }

    /** Gives menu entry 1 (RefNo 1) the given numbers of favourite and other questions in User.db. */
    private void favourites(int fav, int unfav) {
        // Flag 0 is SQLiteDatabase.OPEN_READWRITE; the path is the directory PrefsHelper returns
        // plus the database file name.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(PrefsHelper.getDirectory(app) + "User.db", null, 0);
        // Removing entry 1's rows first makes the counts exactly fav and unfav, whatever
        // installSetup left there.
        db.execSQL("DELETE FROM tbl_User WHERE RefNo = 1");
        // The first fav rows get FavoriteNo 1 and the rest get 0, with BlockCode equal to
        // SerialNo. For example, favourites(2, 1) inserts SerialNo 1 and 2 as favourites and
        // SerialNo 3 as not.
        for (int i = 0; i < fav + unfav; i++) {
            db.execSQL("INSERT INTO tbl_User (SerialNo, RefNo, FavoriteNo, DefaultNo, BlockCode) VALUES (?, 1, ?, 1, ?)",
                    new Object[]{i + 1, i < fav ? 1 : 0, i + 1});
        }
        // The handle is closed before openMenu, so the activity opens the database on its own.
        db.close();
    }

    private void openMenu() {
        // setup() runs create, start and resume. The idle then runs what the screen posted during
        // start-up, so the list contents and the interstitial's ready state can be checked right
        // away.
        controller = Robolectric.buildActivity(MenuMainActivity.class).setup();
        menu = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(int position) {
        ListView list = menu.findViewById(R.id.menu_options_list);
        // performItemClick needs a row view, so one is built from the adapter for that position;
        // the id passed is the position too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Inflates every adapter row with a null parent and reads the TextView under each given id, in
     * the given order. For example, ids v03af, v03b0 and v03b1 give "Level 1 | Test of 10
     * questions | 6/10". Every id must name a TextView in every row, or the cast or lookup fails.
     */
    private static List<String> rows(ListAdapter adapter, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, null);
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                // The separator goes only between fields, because the builder is still empty when
                // the first field is added.
                text.append(text.length() == 0 ? "" : " | ").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * Clicks the item in the most recent dialog and idles so that a launch posted by the click
     * happens. It then returns the next started intent, or null when nothing started, which the No
     * Data test relies on.
     */
    private Intent chooseInLatestDialog(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void startShowsTheMenuRowsAndHidesSearchWithoutRegistration() {
        openMenu();
        ListView list = menu.findViewById(R.id.menu_options_list);
        // The installed data gives eight menu rows; row 0 is entry 1, with range 1~120 shown in
        // brackets and its count of 120.
        assertEquals(8, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("듣기 유형 1", ((TextView) first.findViewById(R.id.v051d)).getText().toString());
        assertEquals("အပိုင်း ၁", ((TextView) first.findViewById(R.id.v0505)).getText().toString());
        assertEquals("[1~120]", ((TextView) first.findViewById(R.id.v050c)).getText().toString());
        assertEquals("120", ((TextView) first.findViewById(R.id.v051a)).getText().toString());
        // Row 7, the eighth row, hides v02f6 without registration, and v024f on the screen is
        // INVISIBLE, unlike the GONE the restart test expects.
        View test = list.getAdapter().getView(7, null, list);
        assertEquals(View.GONE, test.findViewById(R.id.v02f6).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.v024f).getVisibility());
    }

    @Test
    public void freeRowOffersStudyModesAndStartsEach() {
        // Two favourites and one other row make the dialog labels read "(2)" and "(1)".
        favourites(2, 1);
        openMenu();
        tapRow(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title is the range without the brackets the row shows.
        assertEquals("1~120", ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
        assertEquals(List.of("Normal exercise", "Select question", "Favourites (2)", "Not favourites (1)"),
                rows(dialog.getListView().getAdapter(), R.id.v03ae));

        // Item 0 starts Unit_1 directly with an empty block_code. Its key is REF_NO, while the
        // list launches below use Ref_No.
        Intent normal = chooseInLatestDialog(0);
        assertEquals(Unit_1.class.getName(), normal.getComponent().getClassName());
        assertEquals("", normal.getStringExtra("block_code"));
        assertEquals("듣기 유형 1", normal.getStringExtra("korean_word"));
        assertEquals("အပိုင်း ၁", normal.getStringExtra("myanmar_word"));
        assertEquals("1~120", normal.getStringExtra("question_range"));
        assertEquals("1", normal.getStringExtra("REF_NO"));
        assertEquals("Template_1", normal.getStringExtra("template_name"));

        // Items 1 to 3 map in order to FavUnfav values All, Fav and Unfav; the row is tapped again
        // each time so that each choice is made in a fresh dialog.
        String[] lists = {"All", "Fav", "Unfav"};
        for (int item = 1; item <= 3; item++) {
            tapRow(0);
            Intent intent = chooseInLatestDialog(item);
            assertEquals(EPSL_QuestionListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(lists[item - 1], intent.getStringExtra("FavUnfav"));
            assertEquals("1~120", intent.getStringExtra("question_range"));
            assertEquals("1", intent.getStringExtra("Ref_No"));
        }
    }

    @Test
    public void emptyFavouriteListShowsNoData() {
        // Entry 1 gets no favourites, so choosing item 2 (Favourites) must start nothing and toast
        // instead.
        favourites(0, 3);
        openMenu();
        tapRow(0);
        assertNull(chooseInLatestDialog(2));
        assertEquals("No Data!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedRowsShowTheBuyerInfoLeadingToInformationForm() {
        openMenu();
        String buyer = menu.getString(R.string.uni_buyer_message);
        // Without registration, rows 1, 6 and 7 show the same Info dialog. Its positive button
        // opens InformationForm once the looper has idled.
        for (int position : new int[]{1, 6, 7}) {
            tapRow(position);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Info!", shadowOf(dialog).getTitle().toString());
            assertEquals(buyer, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(InformationForm.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void levelDialogStartsTheTestWithItsRangeAndMark() {
        // Row 8 is behind the registration check (see the test above); the dialog is built here as
        // ItemClickHandler builds it for a registered user.
        openMenu();
        // The adapter is built directly with five level labels; each pass mark is 60 percent of
        // the question count, for example 30 of 50.
        LevelDialogAdapter adapter = new LevelDialogAdapter(menu, menu, new String[]{"1", "2", "3", "4", "5"}, 2);
        assertEquals(List.of("Level 1 | Test of 10 questions | 6/10", "Level 2 | Test of 30 questions | 18/30",
                "Level 3 | Test of 50 questions | 30/50", "Level 4 | Test of 70 questions | 42/70",
                "Level 5 | Test of 100 questions | 60/100"), rows(adapter, R.id.v03af, R.id.v03b0, R.id.v03b1));

        CharSequence[] levels = {"Level_1", "Level_2", "Level_3", "Level_4", "Level_5"};
        String[] ranges = {"10", "30", "50", "70", "100"};
        String[] marks = {"6", "18", "30", "42", "60"};
        ListView list = menu.findViewById(R.id.menu_options_list);
        View row = list.getAdapter().getView(7, null, list);
        for (int level = 0; level < 5; level++) {
            // The listener is given the row position 7 and row 7's view, as the menu would pass
            // them. Calling onClick with a null dialog chooses a level without showing one, and
            // the launch can be read at once.
            new LevelChoiceListener(new ItemClickHandler(menu, 2), levels, 7, row).onClick(null, level);
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(Unit_1.class.getName(), intent.getComponent().getClassName());
            assertEquals("Template_8", intent.getStringExtra("template_name"));
            assertEquals(ranges[level], intent.getStringExtra("question_range"));
            assertEquals(marks[level], intent.getStringExtra("total_mark"));
            assertEquals("실력 테스트", intent.getStringExtra("korean_word"));
            assertEquals("စာမေးပွဲ", intent.getStringExtra("myanmar_word"));
        }
    }

    @Test
    public void interstitialShowsBeforeTheLaunchAndFailedLoadsRetry() {
        // One favourite and one other row, so that the dialog offers a non-empty list for each
        // mode.
        favourites(1, 1);
        openMenu();
        // After openMenu has idled, the first interstitial has loaded.
        assertTrue(menu.interstitialAd.isReady());
        tapRow(0);
        // Picking "Select question" while the ad is ready runs the show and hide callbacks within
        // this click. The choice is saved in templateName, pendingMode and pendingIndex, and the
        // launch comes from onAdHidden.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The ad was shown and closed; onAdHidden launched the saved choice and asked for the next ad.
        assertEquals("Template_1", menu.templateName);
        assertEquals("Question", menu.pendingMode);
        assertEquals(0, menu.pendingIndex);
        // Just after the show the ad is not ready; the next load finishes only when the looper
        // idles.
        assertFalse(menu.interstitialAd.isReady());
        assertEquals("All", shadowOf(menu).getNextStartedActivity().getStringExtra("FavUnfav"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.interstitialAd.isReady());

        // Two failed loads: the first retry comes 2 s after the first failure.
        menu.onAdLoadFailed(menu.getString(R.string.max_interstitial_id), null);
        menu.onAdLoadFailed(menu.getString(R.string.max_interstitial_id), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(2, menu.retryCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, menu.retryCount);
    }

    @Test
    public void menuButtonOffersInfoSettingShareAndPrivacy() {
        openMenu();
        // The button is looked up in the whole window's decor view rather than only the content
        // layout.
        View button = menu.getWindow().getDecorView().findViewById(R.id.v0281);
        String[] targets = {InformationForm.class.getName(), Setting.class.getName()};
        // The dialog is reopened for each of its four items. Items 0 and 1 start InformationForm
        // and Setting, item 2 a chooser around a SEND of the store link, and item 3 a VIEW of the
        // privacy page.
        for (int item = 0; item < 4; item++) {
            button.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Select to do", shadowOf(dialog).getTitle().toString());
            if (item == 0) {
                assertEquals(List.of("Info | Registration and licence", "Setting | Audio, font and text size",
                        "Share this app | Send the store link", "Privacy policy | Read the privacy policy"),
                        rows(dialog.getListView().getAdapter(), R.id.v03ae, R.id.v03b0));
            }
            Intent intent = chooseInLatestDialog(item);
            if (item < 2) {
                assertEquals(targets[item], intent.getComponent().getClassName());
            } else if (item == 2) {
                assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
                Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("https://play.google.com/store/apps/details?id=com.welvodor.epstopiklistening",
                        send.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals("https://sites.example/privacy-policy", intent.getDataString());
            }
        }
    }

    @Test
    public void aBlockMarkedInALessonCountsOnReturn() throws Exception {
        // Audio data is installed and fontLoaded is set before Unit_1 is built from the exact
        // intent the menu started.
        TestData.installAudio(app);
        openMenu();
        tapRow(0);
        Intent normal = chooseInLatestDialog(0);
        MyAudio.fontLoaded = true;
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, normal).setup().get();
        // A click on the lesson's view with id 1000000 marks a block. The menu is then stopped and
        // restarted, and row 0's v0519 must read "1" with RF_STATE left at "NoRefresh".
        unit.findViewById(1000000).performClick();
        controller.stop().restart();
        ListView list = menu.findViewById(R.id.menu_options_list);
        assertEquals("1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.v0519)).getText().toString());
        assertEquals("NoRefresh", app.getSharedPreferences("EnterRegCode", 0).getString("RF_STATE", ""));
    }

    @Test
    public void restartReloadsOnceWhenAskedAndUpdatesTheSearchButton() {
        openMenu();
        // Q1 and RF_STATE are written after start-up, so only the restart below can pick them up.
        app.getSharedPreferences("EnterRegCode", 0).edit().putString("Q1", "3,7,9").putString("RF_STATE", "YES").commit();
        MyAudio.audioEnabled = true;
        // With RF_STATE "YES" the restart reloads: questionCounts[0] becomes "3", RF_STATE is set
        // to "NoRefresh", v024f becomes GONE and audioEnabled is cleared.
        controller.stop().restart();
        assertEquals("3", menu.questionCounts.get(0));
        assertEquals("NoRefresh", app.getSharedPreferences("EnterRegCode", 0).getString("RF_STATE", ""));
        assertEquals(View.GONE, menu.findViewById(R.id.v024f).getVisibility());
        assertFalse(MyAudio.audioEnabled);

        // RF_STATE is already "NoRefresh", so this restart does not reload and the emptied Q1
        // leaves the count at "3": a request causes one reload only.
        app.getSharedPreferences("EnterRegCode", 0).edit().putString("Q1", "").commit();
        controller.stop().restart();
        assertEquals("3", menu.questionCounts.get(0));
    }
}
