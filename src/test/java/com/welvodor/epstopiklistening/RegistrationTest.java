/*
 * Robolectric tests for the registration and licence screens: InformationForm, EnterRegCode,
 * InternetRegistrationForm and RegistrationForm. setUp fixes ANDROID_ID, so the device code the
 * screens build, "5" followed by that id, is known in advance. It also makes AsyncTask background
 * steps run inline, so only their results wait for the main looper that idle drains. Checks read
 * InformationForm's static view fields, the latest dialog, the clipboard, toasts and started
 * intents. Tests that need an answer from the licence service call TestData.startServer first.
 */
package com.welvodor.epstopiklistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import android.telephony.SmsManager;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Written into Settings.Secure before each test; every expected device code is "5" plus this
     * value.
     */
    private static final String ANDROID_ID = "a1b2c3d4e5f60718";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // The tasks run their background step at once; their results arrive through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Cleared so that the full-version test can show it stays false after a refusal.
        MyAudio.audioEnabled = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the message of the latest dialog of any kind, from android.R.id.message, where
        // AlertDialog puts its text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the text of the first item of the primary clip, so a clip must have been set
        // before this is called.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    // Job 1: InformationForm

    @Test
    public void informationFormDrawsTheRegistrationStateFromPrefs() {
        // The form's views are read through static fields, which hold the latest instance's views.
        ActivityController<InformationForm> controller = Robolectric.buildActivity(InformationForm.class).setup();
        InformationForm form = controller.get();
        assertFalse(InformationForm.checkButton.isEnabled());
        assertEquals(context.getString(R.string.uni_dear_customer_2), InformationForm.customerView.getText().toString());
        assertEquals(context.getString(R.string.uni_intro_1), InformationForm.introView.getText().toString());
        // A details_layout height of 0 keeps the details collapsed until btn_buy sets it to -2,
        // LayoutParams.WRAP_CONTENT.
        assertEquals(0, form.findViewById(R.id.details_layout).getLayoutParams().height);

        // With RegDone and Payment set to "OK", a restart redraws the buttons from prefs: check
        // and register become enabled and buy disabled.
        form.getSharedPreferences("EnterRegCode", 0).edit().putString("RegDone", "OK").putString("Payment", "OK").commit();
        controller.stop().restart();
        assertTrue(InformationForm.checkButton.isEnabled());
        assertFalse(InformationForm.buyButton.isEnabled());
        assertTrue(InformationForm.registerButton.isEnabled());
    }

    @Test
    public void informationFormButtonsOpenTheirScreens() {
        InformationForm form = Robolectric.buildActivity(InformationForm.class).setup().get();

        form.findViewById(R.id.btn_register).performClick();
        Intent register = shadowOf(form).getNextStartedActivity();
        assertEquals(InternetRegistrationForm.class.getName(), register.getComponent().getClassName());
        assertEquals("Internet", register.getStringExtra("SMSorInternet"));

        form.findViewById(R.id.btn_show_info).performClick();
        assertEquals(EnterRegCode.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        form.findViewById(R.id.btn_devices_specs).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        form.findViewById(R.id.btn_download_textbook).performClick();
        Intent store = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());

        form.findViewById(R.id.btn_buy).performClick();
        assertEquals(-2, form.findViewById(R.id.details_layout).getLayoutParams().height);

        View hiddenPanel = form.findViewById(R.id.message_layout);
        // Four taps on img_back leave message_layout INVISIBLE, and the fifth makes it VISIBLE.
        for (int i = 0; i < 4; i++) {
            form.findViewById(R.id.img_back).performClick();
        }
        assertEquals(View.INVISIBLE, hiddenPanel.getVisibility());
        form.findViewById(R.id.img_back).performClick();
        assertEquals(View.VISIBLE, hiddenPanel.getVisibility());

        form.getActionBar().getCustomView().findViewById(R.id.back_icon).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void informationFormDialogsOpenPdfsAndContacts() {
        InformationForm form = Robolectric.buildActivity(InformationForm.class).setup().get();

        form.findViewById(R.id.btn_submit).performClick();
        AlertDialog pdfs = ShadowAlertDialog.getLatestAlertDialog();
        // The PDF dialog offers two items, and item 1 opens a VIEW intent on a .pdf address.
        assertEquals(2, pdfs.getListView().getAdapter().getCount());
        shadowOf(pdfs).clickOnItem(1);
        Intent pdf = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith(".pdf"));

        form.findViewById(R.id.btn_enter_regcode).performClick();
        AlertDialog contacts = ShadowAlertDialog.getLatestAlertDialog();
        // The contact dialog offers four items: item 0 dials a number and item 3 copies one,
        // confirmed by a "Copied!" toast.
        assertEquals(4, contacts.getListView().getAdapter().getCount());
        shadowOf(contacts).clickOnItem(0);
        Intent call = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:09000000002", call.getDataString());

        form.findViewById(R.id.btn_enter_regcode).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("+959000000002", clipboardText());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullVersionCheckIsRefused() {
        // The prefs are set before the form is built, so it starts registered. The check runs
        // without a server, ends with uni_not_line in a dialog, closes the progress dialog and
        // writes no FullVersion.
        context.getSharedPreferences("EnterRegCode", 0).edit().putString("RegDone", "OK").putString("Payment", "OK").commit();
        InformationForm form = Robolectric.buildActivity(InformationForm.class).setup().get();
        form.findViewById(R.id.btn_check).performClick();
        idle();

        assertFalse(InformationForm.progressDialog.isShowing());
        assertEquals(context.getString(R.string.uni_not_line), dialogMessage());
        SharedPreferences prefs = form.getSharedPreferences("EnterRegCode", 0);
        assertNull(prefs.getString("FullVersion", null));
        assertFalse(MyAudio.audioEnabled);
    }

    @Test
    public void paymentCheckIsRefusedByTheLicenceService() throws Exception {
        // With the server running, the btn_back check is refused with uni_not_found. No
        // FullVersionJustDone is stored, and register stays enabled.
        TestData.startServer();
        InformationForm form = Robolectric.buildActivity(InformationForm.class).setup().get();
        form.findViewById(R.id.btn_back).performClick();
        idle();

        assertFalse(InformationForm.progressDialog.isShowing());
        assertEquals(context.getString(R.string.uni_not_found), dialogMessage());
        assertNull(form.getSharedPreferences("EnterRegCode", 0).getString("FullVersionJustDone", null));
        assertTrue(InformationForm.registerButton.isEnabled());
    }

    // Job 2: EnterRegCode

    @Test
    public void enterRegCodeRefusesAMadeUpCode() {
        EnterRegCode screen = Robolectric.buildActivity(EnterRegCode.class).setup().get();
        ((EditText) screen.findViewById(R.id.regCodeField)).setText("5" + ANDROID_ID + "MADEUP");
        screen.findViewById(R.id.submit_button).performClick();

        assertEquals("You enter invalid code!", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = screen.getSharedPreferences("EnterRegCode", 0);
        assertNull(prefs.getString("USED_REG_ID", null));
        assertNull(prefs.getString("FULL_VERSION_ACCESS", null));
        assertFalse(screen.isFinishing());

        screen.getActionBar().getCustomView().findViewById(R.id.back_icon).performClick();
        assertTrue(screen.isFinishing());
    }

    // Job 3: InternetRegistrationForm

    private static InternetRegistrationForm registrationForm(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternetRegistrationForm.class);
        // The mode extra decides which choices the form shows: "Internet" or "SMS".
        intent.putExtra("SMSorInternet", mode);
        return Robolectric.buildActivity(InternetRegistrationForm.class, intent).setup().get();
    }

    private static void fill(Activity form, String name, String phone, String email) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        // Submit is pressed after all three fields are set, so each call makes one full attempt.
        form.findViewById(R.id.submit).performClick();
    }

    @Test
    public void internetRegistrationSendsTheFormThroughTheChosenWay() {
        InternetRegistrationForm form = registrationForm("Internet");
        assertEquals("5" + ANDROID_ID, ((TextView) form.findViewById(R.id.tv_ID)).getText().toString());
        fill(form, "Min Min", "0912345678", "min@example.com");

        AlertDialog ways = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, ways.getListView().getAdapter().getCount());
        // The form offers four ways of sending. Item 2 copies six lines: name, phone, email,
        // device code, app_code and VERSION_NAME.
        shadowOf(ways).clickOnItem(2);
        String expected = "Min Min\n0912345678\nmin@example.com\n5" + ANDROID_ID + "\n"
                + form.getString(R.string.app_code) + "\n" + form.VERSION_NAME;
        assertEquals(expected, clipboardText());
        assertEquals("Copied into clipboard!", ShadowToast.getTextOfLatestToast());

        fill(form, "Min Min", "0912345678", "min@example.com");
        // The form is filled again because each submit shows a new dialog. Item 0 sends the same
        // text inside a chooser with its own title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send via Telegram", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void internetRegistrationChecksEachFieldInTurn() {
        InternetRegistrationForm form = registrationForm("Internet");
        // The fields are checked in order and the first failure gives its toast. "09-12345" is
        // refused as a wrong number, and no way dialog is ever shown.
        fill(form, "", "0912345678", "min@example.com");
        assertEquals("Enter Name!", ShadowToast.getTextOfLatestToast());
        fill(form, "Min Min", "", "min@example.com");
        assertEquals("Enter Phone Number!", ShadowToast.getTextOfLatestToast());
        fill(form, "Min Min", "09-12345", "min@example.com");
        assertEquals("Wrong Phone Number!", ShadowToast.getTextOfLatestToast());
        fill(form, "Min Min", "0912345678", "");
        assertEquals("Enter Email Address!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void internetRegistrationModesShowTheirChoices() {
        InternetRegistrationForm internet = registrationForm("Internet");
        // In Internet mode radioGroup1 is collapsed. radio2 hides v0179 at height 0, and radio3
        // shows it at WRAP_CONTENT (-2).
        assertEquals(0, internet.findViewById(R.id.radioGroup1).getLayoutParams().height);
        View panel = internet.findViewById(R.id.v0179);
        internet.findViewById(R.id.radio2).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(0, panel.getLayoutParams().height);
        internet.findViewById(R.id.radio3).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(-2, panel.getLayoutParams().height);

        // SMS mode collapses radioGroup2 and keeps radioGroup1 visible instead; its action_info
        // button finishes the screen.
        InternetRegistrationForm sms = registrationForm("SMS");
        assertEquals(0, sms.findViewById(R.id.radioGroup2).getLayoutParams().height);
        assertEquals(View.VISIBLE, sms.findViewById(R.id.radioGroup1).getVisibility());
        ((View) sms.getActionBar().getCustomView().findViewById(R.id.action_info)).performClick();
        assertTrue(sms.isFinishing());
    }

    // Job 4: RegistrationForm

    @Test
    public void registrationFormCopiesAndSharesItsCode() {
        RegistrationForm form = Robolectric.buildActivity(RegistrationForm.class).setup().get();
        assertEquals("5" + ANDROID_ID, form.deviceInfo);

        form.findViewById(R.id.btn_show_info).performClick();
        // The positive button copies the device code; the negative one, on a second dialog, shares
        // it through a chooser.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5" + ANDROID_ID, clipboardText());
        assertEquals("Code was copied into clipboard!", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.btn_show_info).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("5" + ANDROID_ID, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void registrationFormRegisterIsRefused() throws Exception {
        TestData.startServer();
        // The server refuses the registration: the progress dialog closes, an answer dialog shows,
        // and its OK button finishes the form.
        RegistrationForm form = Robolectric.buildActivity(RegistrationForm.class).setup().get();
        form.findViewById(R.id.btn_register).performClick();
        idle();

        assertFalse(form.progressDialog.isShowing());
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(answer.isShowing());
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void registrationFormSendsBySmsAndToastsTheResult() {
        RegistrationForm form = Robolectric.buildActivity(RegistrationForm.class).setup().get();
        form.findViewById(R.id.submit).performClick();
        // The shadow SmsManager records the last message: it goes to sms_number and carries
        // encryptedData.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(form.getString(R.string.sms_number), sms.getDestinationAddress());
        assertEquals(form.encryptedData, sms.getText());

        // Result code 2 is SmsManager.RESULT_ERROR_RADIO_OFF, toasted as "Radio off". The package
        // is set so the broadcast reaches the form's own receivers. RESULT_OK on SMS_SENT and a
        // plain SMS_DELIVERED give the next two toasts.
        form.sendOrderedBroadcast(new Intent("SMS_SENT").setPackage(form.getPackageName()), null, null, null, 2, null, null);
        idle();
        assertEquals("Radio off", ShadowToast.getTextOfLatestToast());
        form.sendOrderedBroadcast(new Intent("SMS_SENT").setPackage(form.getPackageName()), null, null, null, Activity.RESULT_OK, null, null);
        idle();
        assertEquals("Sending SMS ....", ShadowToast.getTextOfLatestToast());
        form.sendBroadcast(new Intent("SMS_DELIVERED").setPackage(form.getPackageName()));
        idle();
        assertEquals("Sending SMS is Ok!", ShadowToast.getTextOfLatestToast());
    }
}
