/*
 * Checks, one screen per test, that each activity or fragment builds its views from resources and
 * intent extras and reacts to clicks, all under Robolectric with no device. Each test builds its
 * screen with setup(), which runs create, start and resume. It then reads views directly or drives
 * them with performClick, and inspects what Robolectric recorded: the latest dialog, toast or
 * started intent. Tests that post work to the main looper idle it before asserting. Static fields
 * on the activities, such as typeface and mediaPlayer, are read directly, so their values carry
 * over between screens built within one test.
 */
package com.welvodor.epstopiklistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.quiz.ZawgyiTextFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutShowsVersionSendsEmailAndGoesBack() {
        // The header is the action bar's custom view, so the title and back arrow are found
        // through it rather than through the activity's content.
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        View header = about.getActionBar().getCustomView();
        assertEquals("About us", ((TextView) header.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals("v 1.0", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());

        // The email button opens a two-item dialog, where item 0 sends mail and item 1 opens a web
        // page, so the button is clicked once for each choice.
        about.findViewById(R.id.btn_sendEmail).performClick();
        // getLatestAlertDialog returns the most recently shown dialog, so it is read right after
        // the click that opens it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(0);
        // getNextStartedActivity also takes the intent off Robolectric's queue, so the later call
        // sees only the intent from the second choice.
        Intent email = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals(about.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));

        // A second click shows a fresh dialog for the web page choice.
        about.findViewById(R.id.btn_sendEmail).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent site = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http", site.getData().getScheme());

        // isFinishing turns true once finish() has been called, which is how the back arrow is
        // checked without a real back stack.
        header.findViewById(R.id.imgBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void introShowsTheParagraphChosenByItsExtraInTheZawgyiFont() {
        // With "Eng_Or_MM" set to "Explanatory Notes" the screen shows R.string.paragraph. With no
        // extra it shows R.string.ep_paragraph, as checked below.
        Intent notes = new Intent(RuntimeEnvironment.getApplication(), Intro_Activity.class)
                .putExtra("Eng_Or_MM", "Explanatory Notes");
        Intro_Activity intro = Robolectric.buildActivity(Intro_Activity.class, notes).setup().get();
        TextViewEx text = intro.findViewById(R.id.tv_content);
        assertEquals(intro.getString(R.string.paragraph), text.getText().toString());
        // typeface is a static field on Intro_Activity, so assertSame proves the text view uses
        // that exact shared instance.
        assertNotNull(Intro_Activity.typeface);
        assertSame(Intro_Activity.typeface, text.getTypeface());

        intro = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        text = intro.findViewById(R.id.tv_content);
        assertEquals(intro.getString(R.string.ep_paragraph), text.getText().toString());
    }

    @Test
    public void automaticControlShowsTenRowsOfIconAndText() {
        AutomaticControl auto = Robolectric.buildActivity(AutomaticControl.class).setup().get();
        LinearLayout rows = auto.findViewById(R.id.layoutAuto);
        // The rows are built in code, indexes 0 to 9, each holding an ImageView and then a
        // TextView whose text begins with the row's index, as the first and last rows show.
        assertEquals(10, rows.getChildCount());
        LinearLayout first = (LinearLayout) rows.getChildAt(0);
        assertTrue(first.getChildAt(0) instanceof ImageView);
        assertTrue(((TextView) first.getChildAt(1)).getText().toString()
                .startsWith("0 Extra Text Extra Text =>  This is my first dynamic controls"));
        assertTrue(((TextView) ((LinearLayout) rows.getChildAt(9)).getChildAt(1)).getText().toString()
                .startsWith("9 Extra Text"));
    }

    @Test
    public void dynamicLayoutShowsItsButtonsButtonBBuildsThemAgainAndHasTheMainMenu() {
        TestingDynamicLayout screen = Robolectric.buildActivity(TestingDynamicLayout.class).setup().get();
        // The screen sets its content in code, so the button container is reached as the only
        // child of android.R.id.content instead of by an id of its own.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, buttons.getChildCount());
        assertEquals("Button B", ((TextView) buttons.getChildAt(1)).getText().toString());
        // Clicking "Button B" rebuilds the content. assertNotSame shows a new container replaced
        // the old one, and the new one still holds four buttons.
        buttons.getChildAt(1).performClick();
        ViewGroup again = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertNotSame(buttons, again);
        assertEquals(4, again.getChildCount());
        // RoboMenu lets onCreateOptionsMenu run without a real action bar. It returning true with
        // action_settings present shows the main menu was inflated.
        RoboMenu menu = new RoboMenu(screen);
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
    }

    @Test
    public void customListShowsTheNamedArrayAndPlaysTheRowSound() {
        // The extras pass resource names as plain strings: the row layout, four arrays for titles,
        // Korean, English and notes, and the screen title. They must match the resource names
        // exactly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestingCustomListViewDynamic.class)
                .putExtra("mykey_lay", "list_item_sound")
                .putExtra("mykey1", "sound_titles")
                .putExtra("mykey2", "sound_korean")
                .putExtra("mykey3", "sound_english")
                .putExtra("mykey4", "sound_notes")
                .putExtra("mykey_title", "Sounds");
        TestingCustomListViewDynamic screen = Robolectric.buildActivity(TestingCustomListViewDynamic.class, intent).setup().get();
        // Idling runs any work the activity posted to the main looper before the title and list
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sounds", screen.getTitle().toString());
        ListView list = screen.findViewById(android.R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        // Asking the adapter for position 1 with no convertView builds the second row, "At the
        // market", without needing a laid-out ListView.
        View row = list.getAdapter().getView(1, null, list);
        TextView title = row.findViewById(R.id.titletext);
        assertEquals("At the market", title.getText().toString());
        assertNotNull(title.getTypeface());

        // ShadowMediaPlayer must have media info registered for the exact data source before it
        // can prepare. Here the source is the android.resource URI of R.raw.sample_sound, with a
        // 100 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://" + screen.getPackageName() + "/" + R.raw.sample_sound),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // The first click toasts "Please wait!" and starts a player on sample_sound, kept in the
        // static mediaPlayer field.
        row.findViewById(R.id.playmusicaction).performClick();
        assertEquals("Please wait!", ShadowToast.getTextOfLatestToast());
        assertTrue(TestingCustomListViewDynamic.mediaPlayer.isPlaying());
        assertEquals(R.raw.sample_sound, shadowOf(TestingCustomListViewDynamic.mediaPlayer).getSourceResId());
        MediaPlayer first = TestingCustomListViewDynamic.mediaPlayer;
        // A second click ends the first player, whose shadow reaches END, and starts a new one, so
        // only one sound plays at a time.
        row.findViewById(R.id.playmusicaction).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(TestingCustomListViewDynamic.mediaPlayer.isPlaying());
    }

    @Test
    public void zawgyiTextFragmentShowsItsTitleAndJustifiedTexts() {
        // A plain Activity hosts the fragment so that only the fragment's own layout is under
        // test. commit only schedules the transaction, and idling the looper runs it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new ZawgyiTextFragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = host.findViewById(R.id.zawgyi_title);
        assertEquals("Download the Zawgyi font", title.getText().toString());
        assertNotNull(title.getTypeface());
        TextViewEx first = host.findViewById(R.id.download_info_1);
        TextViewEx second = host.findViewById(R.id.download_info_2);
        assertEquals(host.getString(R.string.download_zawgyi_info_1), first.getText().toString());
        assertEquals(host.getString(R.string.download_zawgyi_info_2), second.getText().toString());
        // JUSTIFICATION_MODE_INTER_WORD is the platform's justified mode, so this shows the long
        // texts are laid out justified.
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, first.getJustificationMode());
        // The same typeface instance on the title and the first text means they share one loaded
        // font.
        assertSame(title.getTypeface(), first.getTypeface());
    }
}
