/*
 * Tests the Setting screen's text size and font radio groups, its spelling checkbox, download
 * buttons and phone change flow, and how those choices reach the menu screen. Choices are read
 * back from the "EnterRegCode" SharedPreferences file and from static fields on MyAudio and
 * DatabaseHelper, which the activities share. Tests that need seeded data call
 * TestData.installSetup or TestData.startServer first. Every choice is expected to write "YES"
 * under RF_STATE, so the loops clear that key before each click to prove each click writes it
 * again.
 */
package com.welvodor.epstopiklistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.quiz.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the app writes to; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("EnterRegCode", 0);

    /**
     * The order 18, 20, 22, 24 lines these ids up by index with the sizes array in the size test.
     */
    private static final int[] SIZE_IDS = {R.id.size_18, R.id.size_20, R.id.size_22, R.id.size_24};
    /**
     * Order matters: indexes 0 and 1 are Unicode, 2 and 3 are Zawgyi, and the odd indexes are the
     * manual variants. The index arithmetic in the font test relies on this.
     */
    private static final int[] FONT_IDS = {R.id.font_uni_auto, R.id.font_uni_manual, R.id.font_zaw_auto, R.id.font_zaw_manual};

    /**
     * Exactly one radio button of the group must be checked: each id's state has to equal whether
     * it is the expected id.
     */
    private static void assertOnlyChecked(Setting setting, int[] ids, int checked) {
        for (int id : ids) {
            assertEquals(id == checked, ((RadioButton) setting.findViewById(id)).isChecked());
        }
    }

    /**
     * Builds the menu's first row straight from the adapter and returns the text view with that
     * id, so size and typeface can be checked without a laid-out list.
     */
    private static TextView menuRowText(MenuMainActivity menu) {
        ListView list = menu.findViewById(R.id.menu_options_list);
        return list.getAdapter().getView(0, null, list).findViewById(2131363077);
    }

    @Test
    public void textSizeIsMarkedStoredAndSizesTheMenu() throws Exception {
        TestData.installSetup(app);
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // Before any click, 18 is the checked size.
        assertOnlyChecked(setting, SIZE_IDS, R.id.size_18);

        int[] sizes = {18, 20, 22, 24};
        for (int i = 0; i < sizes.length; i++) {
            // Clearing RF_STATE first proves each click sets it to "YES" again, rather than
            // leaving an earlier value.
            prefs.edit().putString("RF_STATE", "").commit();
            setting.findViewById(SIZE_IDS[i]).performClick();
            assertOnlyChecked(setting, SIZE_IDS, SIZE_IDS[i]);
            assertEquals(String.valueOf(sizes[i]), prefs.getString("TextSize", ""));
            // One click updates both the stored string and the static MyAudio.textSize.
            assertEquals(sizes[i], MyAudio.textSize);
            assertEquals("YES", prefs.getString("RF_STATE", ""));
        }

        MenuMainActivity menu = Robolectric.buildActivity(MenuMainActivity.class).setup().get();
        // The last size clicked was 24, and getTextSize returns pixels. The expected value is
        // therefore 24 sp times scaledDensity, for example 24 × 1.0 = 24.0 px at density 1.0,
        // within 0.01.
        float density = menu.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(24 * density, menuRowText(menu).getTextSize(), 0.01);
    }

    @Test
    public void fontTypeSetsPrefixTypefaceLabelAndDatabase() throws Exception {
        TestData.installSetup(app);
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        String[] types = {"UnicodeAuto", "UnicodeManual", "ZawgyiAuto", "ZawgyiManual"};
        for (int i = 0; i < types.length; i++) {
            prefs.edit().putString("RF_STATE", "").commit();
            setting.findViewById(FONT_IDS[i]).performClick();
            assertOnlyChecked(setting, FONT_IDS, FONT_IDS[i]);
            assertEquals(types[i], prefs.getString("FontType", ""));
            // Indexes 0 and 1 give "uni_" and 2 and 3 give "zaw_". The odd, manual indexes load a
            // typeface into MyAudio.fontTypeface, and the even, auto ones leave it null.
            assertEquals(i < 2 ? "uni_" : "zaw_", MyAudio.fontPrefix);
            assertEquals(i % 2 == 1, MyAudio.fontTypeface != null);
            assertEquals(setting.getString(i < 2 ? R.string.phone_change_uni : R.string.phone_change_zaw),
                    setting.phoneChangeText.getText().toString());
            assertSame(MyAudio.fontTypeface, setting.phoneChangeText.getTypeface());
            assertEquals("YES", prefs.getString("RF_STATE", ""));
        }

        // The last font clicked was ZawgyiManual, so the new menu uses the Zawgyi database name
        // and the loaded typeface in its rows.
        MenuMainActivity menu = Robolectric.buildActivity(MenuMainActivity.class).setup().get();
        assertEquals("EPSTOPIK_Listening_Zaw.db", DatabaseHelper.databaseName);
        assertSame(MyAudio.fontTypeface, menuRowText(menu).getTypeface());

        // After switching back to UnicodeAuto, a fresh menu screen is built, and the database name
        // follows the new choice.
        setting.findViewById(R.id.font_uni_auto).performClick();
        Robolectric.buildActivity(MenuMainActivity.class).setup();
        assertEquals("EPSTOPIK_Listening_Uni.db", DatabaseHelper.databaseName);
    }

    @Test
    public void spellingOptionIsStoredAndShownAgain() throws Exception {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        CheckBox spell = setting.findViewById(R.id.spellCheckBox);
        // With no stored choice, the box starts checked.
        assertTrue(spell.isChecked());
        spell.performClick();
        assertEquals("OFF", prefs.getString("SPELL", ""));
        // A new Setting instance reads the stored "OFF" back, so the box comes up unchecked.
        setting = Robolectric.buildActivity(Setting.class).setup().get();
        assertFalse(((CheckBox) setting.findViewById(R.id.spellCheckBox)).isChecked());
        setting.findViewById(R.id.spellCheckBox).performClick();
        assertEquals("ON", prefs.getString("SPELL", ""));
    }

    @Test
    public void downloadChoicesOpenTheirScreens() throws Exception {
        // Each button starts one activity. import_zip and download_pad pass DownMethod as the
        // strings "1" and "3".
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.findViewById(R.id.download_audio).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(Download_Unzip.class.getName(), intent.getComponent().getClassName());

        setting.findViewById(R.id.download_pad).performClick();
        intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(One_Download_PAD.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("DownMethod"));

        setting.findViewById(R.id.import_zip).performClick();
        intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(One_Download_Unzip.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("DownMethod"));
    }

    /**
     * Opens the phone change confirmation by clicking actionButton, checks its Unicode message,
     * and returns the dialog so each test can press a button or cancel it.
     */
    private static AlertDialog askPhoneChange(Setting setting) {
        setting.actionButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(setting.getString(R.string.uni_before_ph_change), message.getText().toString());
        return dialog;
    }

    @Test
    public void phoneChangeIsRefusedAndNothingIsReset() throws Exception {
        // The server is started and a registration id and full version are stored first, so the
        // test can show they survive a refused change.
        TestData.startServer();
        prefs.edit().putString("USED_REG_ID", "id").putString("FullVersion", "done").commit();
        MyAudio.audioEnabled = false;
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();

        // Confirming toasts "Start" and begins the request, with loadingBar visible until it ends.
        askPhoneChange(setting).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start", ShadowToast.getTextOfLatestToast());

        // The answer arrives off the main thread, so the looper is idled every 50 ms until the bar
        // hides or 20 seconds pass. The assertion after the loop then fails if time ran out.
        long end = System.currentTimeMillis() + 20000;
        while (setting.loadingBar.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(View.GONE, setting.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, setting.actionButton.getVisibility());
        // A refused change leaves the stored id, the full version flag and MyAudio.audioEnabled as
        // they were, and opens no other screen.
        assertEquals("id", prefs.getString("USED_REG_ID", ""));
        assertEquals("done", prefs.getString("FullVersion", ""));
        assertFalse(MyAudio.audioEnabled);
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void phoneChangeDialogWithoutNetworkOnlySaysSoAndCancelCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();

        askPhoneChange(setting).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a network, the toast appears while actionButton stays hidden and loadingBar
        // stays visible.
        assertEquals("Unable to start. Please, check your network connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, setting.actionButton.getVisibility());
        assertEquals(View.VISIBLE, setting.loadingBar.getVisibility());

        // Cancelling the dialog, rather than pressing a button, finishes the Setting screen.
        askPhoneChange(setting).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void phoneChangeScreenReopensWhenItsDialogIsCancelled() throws Exception {
        // The screen shows its dialog during setup, so it is already the latest dialog once setup
        // returns.
        PhoneChangeScreen screen = Robolectric.buildActivity(PhoneChangeScreen.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        String info = screen.getString(R.string.uni_phone_change_info);
        assertEquals(info, ((TextView) screen.findViewById(R.id.phone_change_message)).getText().toString());
        // Cancelling starts PhoneChangeScreen again, so dismissing the dialog does not leave the
        // screen.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneChangeScreen.class.getName(), again.getComponent().getClassName());
    }
}
