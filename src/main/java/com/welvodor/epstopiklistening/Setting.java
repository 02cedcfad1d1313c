/*
 * Builds the settings screen in two stages: it wires every control to one of two listener classes,
 * keyed by the control's index in an id array, and then restores the saved choices from
 * PrefsHelper. Text size, font type and speed are stored as strings and mapped onto button
 * positions by check. A MessageHandler of kind 4 on the main looper is kept for work that reports
 * back to this screen. onActivityResult handles the reply to the text-to-speech voice check.
 */
package com.welvodor.epstopiklistening;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import app.quiz.SettingFontClickListener;
import app.quiz.SettingOptionClickListener;
import app.tasks.MessageHandler;

import util.PrefsHelper;

/**
 * Audio downloads, text size, font type, speed, spelling, Korean font, text-to-speech and phone
 * change. Each control gets its listener with the index of its action.
 */
public class Setting extends AppCompatActivity {
    /**
     * A static copy of MyAudio.fontTypeface, refreshed on every onCreate, so it reflects the font
     * at the time the screen was last created.
     */
    public static Typeface typeface;
    public final PrefsHelper prefs = new PrefsHelper(19, null);
    public Handler handler;
    public View actionButton, loadingBar, statusLayout;
    public TextView phoneChangeText;
    public CheckBox spellCheckBox, koreanFontCheckBox;
    public RadioButton[] sizeButtons, fontButtons, speedButtons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        typeface = MyAudio.fontTypeface;
        handler = new MessageHandler(this, Looper.getMainLooper(), 4);

        // The array order fixes the index each SettingFontClickListener receives: download_audio
        // is 0, phone_change_button is 5 and size_22 is 11. Reordering these ids changes which
        // action a control runs.
        int[] fontIds = {R.id.download_audio, R.id.size_20, R.id.size_18, R.id.download_pad, R.id.import_zip,
                R.id.phone_change_button, R.id.font_uni_auto, R.id.font_uni_manual, R.id.font_zaw_auto,
                R.id.font_zaw_manual, R.id.size_24, R.id.size_22};
        for (int i = 0; i < fontIds.length; i++) {
            findViewById(fontIds[i]).setOnClickListener(new SettingFontClickListener(this, i));
        }
        // The same rule applies here: speed_4 is 0, close_button is 3 and speed_1 is 8, so the
        // order must stay in step with SettingOptionClickListener.
        int[] optionIds = {R.id.speed_4, R.id.spellCheckBox, R.id.koreanFontCheckBox, R.id.close_button,
                R.id.rate_app, R.id.tts_check, R.id.tts_settings, R.id.tts_store, R.id.speed_1, R.id.speed_2,
                R.id.speed_3};
        for (int i = 0; i < optionIds.length; i++) {
            findViewById(optionIds[i]).setOnClickListener(new SettingOptionClickListener(this, i));
        }

        // Each group must stay in ascending order for check: sizes 18, 20, 22, 24; fonts and
        // speeds 1 to 4.
        sizeButtons = new RadioButton[]{findViewById(R.id.size_18), findViewById(R.id.size_20),
                findViewById(R.id.size_22), findViewById(R.id.size_24)};
        fontButtons = new RadioButton[]{findViewById(R.id.font_uni_auto), findViewById(R.id.font_uni_manual),
                findViewById(R.id.font_zaw_auto), findViewById(R.id.font_zaw_manual)};
        speedButtons = new RadioButton[]{findViewById(R.id.speed_1), findViewById(R.id.speed_2),
                findViewById(R.id.speed_3), findViewById(R.id.speed_4)};
        actionButton = findViewById(R.id.phone_change_button);
        loadingBar = findViewById(R.id.loading_bar);
        statusLayout = findViewById(R.id.status_layout);
        phoneChangeText = findViewById(R.id.phone_change_text);
        spellCheckBox = findViewById(R.id.spellCheckBox);
        koreanFontCheckBox = findViewById(R.id.koreanFontCheckBox);

        // getString turns an empty TextSize into "18", so a fresh install parses cleanly. A saved
        // value that is not a number would throw NumberFormatException here.
        setTextSizeChoice(Integer.parseInt(PrefsHelper.getString(this, "TextSize")));
        // indexOf gives -1 for an empty or unknown FontType, so the value becomes 0 and no font
        // button is checked. "ZawgyiAuto" gives 2 + 1 = 3, which checks the third button.
        setFontChoice(Arrays.asList("UnicodeAuto", "UnicodeManual", "ZawgyiAuto", "ZawgyiManual").indexOf(PrefsHelper.getString(this, "FontType")) + 1);
        String speed = PrefsHelper.getString(this, "Speed");
        // An empty Speed falls back to 3, which checks speed_3.
        setSpeedChoice(TextUtils.isEmpty(speed) ? 3 : Integer.parseInt(speed));
        // Spelling counts as on unless the value is exactly "OFF", so an empty value means on. The
        // Korean font is on only for exactly "ON".
        spellCheckBox.setChecked(!TextUtils.equals(PrefsHelper.getString(this, "SPELL"), "OFF"));
        koreanFontCheckBox.setChecked(TextUtils.equals(PrefsHelper.getString(this, "KR_FONT"), "ON"));
        // The zaw_ prefix selects the Zawgyi text; any other prefix, including an empty one,
        // selects the Unicode text.
        phoneChangeText.setText(getResources().getString(TextUtils.equals(MyAudio.fontPrefix, "zaw_") ? R.string.phone_change_zaw : R.string.phone_change_uni));
        phoneChangeText.setTypeface(typeface);
    }

    // Text-to-speech check (request 0): a missing voice opens the install screen.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled. Any other pass result shows the toast, and every other
        // result for request 0 opens the voice-data installer.
        if (requestCode == 0 && resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            Toast.makeText(getApplicationContext(), "Already Installed", Toast.LENGTH_LONG).show();
        } else if (requestCode == 0) {
            startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
        }
    }

    public void setTextSizeChoice(int size) {
        check(sizeButtons, size, 18, 2);
    }

    public void setFontChoice(int font) {
        check(fontButtons, font, 1, 1);
    }

    public void setSpeedChoice(int speed) {
        check(speedButtons, speed, 1, 1);
    }

    // Marks the button whose value (first, first + step, ...) is the chosen one.
    static void check(RadioButton[] buttons, int value, int first, int step) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setChecked(value == first + step * i);
        }
    }
}
