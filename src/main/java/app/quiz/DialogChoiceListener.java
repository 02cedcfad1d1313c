/*
 * Handles choices from several dialogs in one listener, with the constructor index picking the
 * dialog and fixing what target and data must be. For list dialogs, data holds the item labels and
 * which is the tapped position. The chosen label is matched against fixed strings to open a
 * dialer, mail, web or document view, copy a number, or store a text size and rebuild the menu
 * list. For button dialogs, which is compared with -1 and -2, the DialogInterface positive and
 * negative button codes, to restart the quiz, close it, or open InformationForm.
 */
package app.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.AboutUs;
import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * Cast anew in each branch: AboutUs for index 0, QuestionFragment3 for 1,
     * InformationFormClickListener for 2, InformationForm for 3, MenuDialogClickListener for 4,
     * and ItemClickHandler otherwise. A wrong type throws ClassCastException only when clicked.
     */
    public final Object target;
    /**
     * Item labels as CharSequence[] for indexes 0, 2, 3 and 4; a Context for index 1; a View for
     * any other index.
     */
    public final Object data;

    public DialogChoiceListener(Object targetObject, int index, Object dataObject) {
        this.index = index;
        target = targetObject;
        data = dataObject;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                CharSequence[] items = (CharSequence[]) data;
                // The first two labels open the dialer with numbers taken from string resources.
                // Labels are compared by exact text, so a renamed item falls through to the final
                // web branch.
                if (TextUtils.equals("Telenor", items[which])) {
                    AboutUs activity = (AboutUs) target;
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(activity.getResources().getString(R.string.phone_number_1)));
                    activity.startActivity(intent);
                } else if (TextUtils.equals("Ooredoo", items[which])) {
                    AboutUs owner = (AboutUs) target;
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(owner.getResources().getString(R.string.phone_number_2)));
                    owner.startActivity(intent);
                } else if (TextUtils.equals("Email", items[which])) {
                    // The mail compose intent gets the app name as subject and an empty body.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setType("text/plain");
                    AboutUs owner = (AboutUs) target;
                    intent.putExtra("android.intent.extra.SUBJECT", owner.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", "");
                    intent.setData(Uri.parse("mailto:support@publisher.example"));
                    intent.addFlags(268435456);
                    owner.startActivity(intent);
                } else {
                    // Any label not matched above opens the web page, not only the fourth item.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.publisher.example"));
                    ((AboutUs) target).startActivity(intent);
                }
                return;
            case 1:
                QuestionFragment3 fragment = (QuestionFragment3) target;
                MyAudio app = (MyAudio) fragment.getActivity().getApplication();
                // Only the negative (-2) and positive (-1) buttons act; neutral (-3) or any other
                // code does nothing.
                if (which != -2) {
                    if (which == -1) {
                        // Restart path. It stops audio, sets the static
                        // QuestionFragment3.questionIndex to -1 and correctCount to 0, and
                        // rewrites the score label. It then starts MultiStepTask with step code 8,
                        // using the Context held in data.
                        app.stopAudio();
                        QuestionFragment3.questionIndex = -1;
                        fragment.correctCount = 0;
                        TextView label = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources res = fragment.getResources();
                        // The label is the text from ViewHelpers.stringByName, a space, then correctCount, which is
                        // always 0 at this point.
                        String text = ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", res) + " " + fragment.correctCount;
                        label.setText(text);
                        Context ctx = (Context) data;
                        new MultiStepTask(fragment, ctx, 8).execute(new String[0]);
                    }
                } else {
                    // The negative button stops audio and finishes the host activity without
                    // resetting questionIndex or correctCount.
                    app.stopAudio();
                    fragment.getActivity().finish();
                }
                return;
            case 2:
                CharSequence[] choices = (CharSequence[]) data;
                // Labels are matched in order. Only the SMS branch catches a failed startActivity,
                // so an exception from the dial or view intents here propagates out of onClick.
                if (TextUtils.equals("Call_1", choices[which])) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:09000000001"));
                    InformationFormClickListener formListener = (InformationFormClickListener) target;
                    formListener.form.startActivity(intent);
                } else if (TextUtils.equals("Call_2", choices[which])) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:09000000002"));
                    InformationFormClickListener formListener = (InformationFormClickListener) target;
                    formListener.form.startActivity(intent);
                } else if (TextUtils.equals("Telegram", choices[which])) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/exampleuser"));
                    InformationFormClickListener formListener = (InformationFormClickListener) target;
                    formListener.form.startActivity(intent);
                } else if (TextUtils.equals("SMS_2", choices[which])) {
                    try {
                        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("sms:09000000002"));
                        intent.putExtra("sms_body", "");
                        InformationFormClickListener formListener = (InformationFormClickListener) target;
                        formListener.form.startActivity(intent);
                    } catch (Exception e) {
                        // Any exception inside the SMS block ends with a short Error! toast on the
                        // form instead of propagating.
                        InformationFormClickListener formListener = (InformationFormClickListener) target;
                        Toast.makeText(formListener.form, "Error!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any label not matched above copies a fixed number to the clipboard as plain
                    // text and confirms with a long toast on the application context.
                    InformationFormClickListener formListener = (InformationFormClickListener) target;
                    ClipboardManager manager = (ClipboardManager) formListener.form.getSystemService("clipboard");
                    ClipData clip = ClipData.newPlainText("Viber/Telegram No.", "+959000000002");
                    manager.setPrimaryClip(clip);
                    Toast.makeText(((InformationFormClickListener) target).form.getApplicationContext(), "Copied!", Toast.LENGTH_LONG).show();
                }
                return;
            case 3:
                CharSequence[] segments = (CharSequence[]) data;
                // Only One and Two open a document; any other label does nothing.
                if (TextUtils.equals("One", segments[which])) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://service.publisher.example/EpsTopikListening/EPS-ToPIK_Listening_1-960.pdf"));
                    ((InformationForm) target).startActivity(intent);
                } else if (TextUtils.equals("Two", segments[which])) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://service.publisher.example/EpsTopikListening/EPS-TOPIK_LIstening_Voice_Data_Answers.pdf"));
                    ((InformationForm) target).startActivity(intent);
                }
                return;
            case 4:
                CharSequence[] sizes = (CharSequence[]) data;
                // The three size branches differ only in the stored value, 14, 18 or 22, which is
                // saved as a string under TextSize in the EnterRegCode preferences. An unmatched
                // label stores nothing and leaves the dialog open.
                if (TextUtils.equals("Text Size 14", sizes[which])) {
                    MenuDialogClickListener menuListener = (MenuDialogClickListener) target;
                    SharedPreferences prefs = menuListener.activity.getSharedPreferences("EnterRegCode", 0);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("TextSize", "14");
                    // commit() writes synchronously, so the new size is already stored before the
                    // dialog is cancelled and the list is rebuilt.
                    edit.commit();
                    dialog.cancel();
                    MenuMainActivity activity = menuListener.activity;
                    // The list is looked up again and given a new ContentListAdapter, so the menu
                    // is redrawn in place without restarting the activity.
                    activity.menuList = (ListView) activity.findViewById(R.id.menuList);
                    activity.menuList.setVerticalFadingEdgeEnabled(true);
                    activity.menuList.setBackgroundColor(Color.parseColor("#ccffff"));
                    ContentListAdapter adapter = new ContentListAdapter(activity, activity);
                    activity.menuList.setAdapter(adapter);
                } else if (TextUtils.equals("Text Size 18", sizes[which])) {
                    MenuDialogClickListener menuListener = (MenuDialogClickListener) target;
                    SharedPreferences prefs = menuListener.activity.getSharedPreferences("EnterRegCode", 0);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("TextSize", "18");
                    edit.commit();
                    dialog.cancel();
                    MenuMainActivity activity = menuListener.activity;
                    activity.menuList = (ListView) activity.findViewById(R.id.menuList);
                    activity.menuList.setVerticalFadingEdgeEnabled(true);
                    activity.menuList.setBackgroundColor(Color.parseColor("#ccffff"));
                    ContentListAdapter adapter = new ContentListAdapter(activity, activity);
                    activity.menuList.setAdapter(adapter);
                } else if (TextUtils.equals("Text Size 22", sizes[which])) {
                    MenuDialogClickListener menuListener = (MenuDialogClickListener) target;
                    SharedPreferences prefs = menuListener.activity.getSharedPreferences("EnterRegCode", 0);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("TextSize", "22");
                    edit.commit();
                    dialog.cancel();
                    MenuMainActivity activity = menuListener.activity;
                    activity.menuList = (ListView) activity.findViewById(R.id.menuList);
                    activity.menuList.setVerticalFadingEdgeEnabled(true);
                    activity.menuList.setBackgroundColor(Color.parseColor("#ccffff"));
                    ContentListAdapter adapter = new ContentListAdapter(activity, activity);
                    activity.menuList.setAdapter(adapter);
                }
                return;
            default:
                // Positive button only. The View in data supplies the context for an explicit
                // intent to InformationForm, which the ItemClickHandler's host, cast to
                // MenuMainActivity, starts.
                if (which == -1) {
                    Intent intent = new Intent();
                    MenuMainActivity mainActivity = (MenuMainActivity) ((ItemClickHandler) target).host;
                    Context ctx = ((View) data).getContext();
                    intent.setClass(ctx, InformationForm.class);
                    mainActivity.startActivity(intent);
                }
        }
    }
}
