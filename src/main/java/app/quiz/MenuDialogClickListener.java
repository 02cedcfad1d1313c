/*
 * Handles item taps in the main menu dialogs, in two groups chosen by action. Action 0 serves
 * search: "ByWord" opens a find-by-word dialog and every other label opens a find-by-number
 * dialog. Both inflate the same layout, show a description picked by the current font prefix, and
 * pass the EditText to SearchDialogClickListener with 0 or 1. Any other action serves settings
 * labels: it toggles between Unicode and Zawgyi fonts, opens a text-size chooser, starts other
 * screens, shares the app or runs a BackgroundTask. The font toggle writes the preference and the
 * static MyAudio.fontPrefix and fontTypeface. Those same statics style the search dialogs, so a
 * toggle changes how later dialogs look.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.AboutUs;
import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.Setting;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

import util.PrefsHelper;

/**
 * Handles taps on items of the main menu dialogs. Items are matched by their label text in
 * options[which], not by position, so a renamed label silently loses its branch while reordering the
 * caller's array is harmless.
 */
public final class MenuDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the search group; every other value selects the settings group.
     */
    public final int action;
    public final MenuMainActivity activity;
    public final CharSequence[] options;

    public MenuDialogClickListener(MenuMainActivity activity, CharSequence[] options, int action) {
        this.action = action;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                // Only a label equal to "ByWord" takes the word search; every other label takes
                // the number search.
                if (this.options[which].equals("ByWord")) {
                    // With a null parent the inflater applies no layout params from the XML root,
                    // which is why params are built below.
                    View layout = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.find_dialog, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView desc = (TextView) layout.findViewById(2131362969);
                    Resources res = this.activity.getResources();
                    // The string name joins the current font prefix and a key, so with prefix
                    // "uni_" it is "uni_find_word_desc"; switching fonts changes which resource is
                    // shown.
                    desc.setText(ViewHelpers.stringByName(this.activity, this.activity.getResources(), MyAudio.fontPrefix.concat("find_word_desc"), "string", res));
                    // After the Unicode branch below runs, fontTypeface is null.
                    desc.setTypeface(MyAudio.fontTypeface);
                    desc.setTextColor(Color.BLACK);
                    desc.setTextSize(15.0f);
                    EditText input = (EditText) layout.findViewById(2131362357);
                    input.setLayoutParams(params);
                    input.setHint("Type the word here.");
                    // SearchDialogClickListener receives this listener, the input field and 0,
                    // marking a word search.
                    new AlertDialog.Builder(this.activity).setTitle("Find").setIcon(2131231105).setView(layout)
                            .setPositiveButton("OK", new SearchDialogClickListener(this, input, 0))
                            .setNegativeButton("Cancel", new NoOpDialogClickListener())
                            .show();
                } else {
                    View layout = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.find_dialog, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView desc = (TextView) layout.findViewById(2131362969);
                    Resources res = this.activity.getResources();
                    desc.setText(ViewHelpers.stringByName(this.activity, this.activity.getResources(), MyAudio.fontPrefix.concat("find_3"), "string", res));
                    desc.setTypeface(MyAudio.fontTypeface);
                    desc.setTextColor(Color.BLACK);
                    desc.setTextSize(15.0f);
                    EditText input = (EditText) layout.findViewById(2131362357);
                    input.setLayoutParams(params);
                    input.setHint("Type question number here.");
                    // Same dialog as the word search, but mode 1 marks the input as a question
                    // number.
                    new AlertDialog.Builder(this.activity).setTitle("Find by number").setIcon(2131231105).setView(layout)
                            .setPositiveButton("OK", new SearchDialogClickListener(this, input, 1))
                            .setNegativeButton("Cancel", new NoOpDialogClickListener())
                            .show();
                }
                return;
            }
            default: {
                // Switches to Unicode only when the stored value is set and not "Unicode". An
                // unset or "Unicode" value switches to Zawgyi, so the first tap with no preference
                // selects Zawgyi.
                if (TextUtils.equals("FontType", this.options[which])) {
                    if (!TextUtils.equals(PrefsHelper.getString(this.activity, "FontType"), "Unicode") && !TextUtils.equals(PrefsHelper.getString(this.activity.getApplicationContext(), "FontType"), "")) {
                        PrefsHelper.putString(this.activity, "FontType", "Unicode");
                        MyAudio.fontTypeface = null;
                        MyAudio.fontPrefix = "uni_";
                        Toast.makeText(this.activity, "Unicode Font!", Toast.LENGTH_SHORT).show();
                    } else {
                        PrefsHelper.putString(this.activity, "FontType", "Zawgyi");
                        // If the asset fails to load, the exception is printed and fontTypeface
                        // keeps its previous value, while the prefix still becomes "zaw_".
                        try {
                            MyAudio.fontTypeface = Typeface.createFromAsset(this.activity.getAssets(), "ZAWGYI-ONE-20051130.TTF");
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyAudio.fontPrefix = "zaw_";
                        Toast.makeText(this.activity, "Zawgyi Font!", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the preference and the static font fields have been updated.
                    this.activity.loadMenu();
                } else if (TextUtils.equals("ChangeFont", this.options[which])) {
                    // choices goes to DialogChoiceListener and texts feeds the adapter; they hold
                    // the same labels, so the row index means the same size in both.
                    CharSequence[] choices = new CharSequence[]{"Text Size 14", "Text Size 18", "Text Size 22"};
                    String[] texts = new String[]{"Text Size 14", "Text Size 18", "Text Size 22"};
                    ArrayAdapter adapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_list_item_single_choice, texts);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    TextView myMsg = new TextView(this.activity);
                    myMsg.setText("Font Size");
                    myMsg.setBackgroundColor(Color.DKGRAY);
                    myMsg.setPadding(10, 10, 10, 10);
                    myMsg.setGravity(Gravity.CENTER);
                    myMsg.setTextColor(Color.WHITE);
                    myMsg.setTextSize(20.0f);
                    int ft = 2;
                    // Converts the stored size to the checked row: 14 gives 0, 18 gives 1, 22
                    // gives 2 (the initial value of ft). An unset preference gives 1, and any
                    // other number passes through unchanged. A stored value that is not numeric
                    // makes Integer.valueOf throw NumberFormatException.
                    String pos = PrefsHelper.getString(this.activity, "TextSize");
                    if (TextUtils.equals(pos, "")) {
                        ft = 1;
                    } else {
                        int storedSize = Integer.valueOf(PrefsHelper.getString(this.activity, "TextSize"));
                        ft = storedSize == 14 ? 0 : (storedSize == 18 ? 1 : (storedSize == 22 ? ft : storedSize));
                    }
                    builder.setCustomTitle(myMsg);
                    // ft is the row shown as checked; DialogChoiceListener gets this listener,
                    // code 4 and the size labels.
                    builder.setSingleChoiceItems(adapter, ft, new DialogChoiceListener(this, 4, choices));
                    AlertDialog alert = builder.create();
                    alert.show();
                } else if (TextUtils.equals("Info", this.options[which])) {
                    // Info, Aboutus and Setting each start their own activity with an explicit
                    // Intent and no extras.
                    Intent in = new Intent();
                    in.setClass(this.activity, InformationForm.class);
                    this.activity.startActivity(in);
                } else if (TextUtils.equals("Privacy", this.options[which])) {
                    // Opens the privacy page in whichever app handles ACTION_VIEW for that
                    // address.
                    Intent browse = new Intent("android.intent.action.VIEW", Uri.parse("https://sites.example/privacy-policy"));
                    this.activity.startActivity(browse);
                } else if (TextUtils.equals("ShareThisApp", this.options[which])) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    // The shared text is a store link built from this app's package name, so it
                    // follows the package it runs as.
                    sendIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                    sendIntent.setType("text/plain");
                    // The chooser lets the user pick the target app instead of any default one.
                    this.activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                } else if (TextUtils.equals("Aboutus", this.options[which])) {
                    Intent in = new Intent();
                    in.setClass(this.activity, AboutUs.class);
                    this.activity.startActivity(in);
                } else if (TextUtils.equals("Setting", this.options[which])) {
                    Intent in = new Intent();
                    in.setClass(this.activity, Setting.class);
                    this.activity.startActivity(in);
                } else if (TextUtils.equals("Convert", this.options[which])) {
                    // The activity is passed both as the first and the second argument, and
                    // execute gets an empty String array.
                    new BackgroundTask(this.activity, this.activity, 2).execute(new String[0]);
                }
                // A label that matches none of the branches does nothing.
                return;
            }
        }
    }
}
