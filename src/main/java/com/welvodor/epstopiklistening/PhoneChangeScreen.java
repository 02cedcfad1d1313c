/*
 * Shows the phone-change explanation twice at once: as the screen's own text and in a dialog on
 * top of it. The text is looked up by resource name at runtime, so MyAudio.fontPrefix decides
 * which variant appears, and MyAudio.fontTypeface styles the screen copy. Pressing OK is handled
 * by PhoneChangeClickListener, and cancelling is handled by ActivityCancelListener with kind 1.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ActivityCancelListener;
import app.quiz.PhoneChangeClickListener;

/**
 * Tells how a registration moves to another phone. Cancelling the dialog opens the screen again.
 */
public class PhoneChangeScreen extends AppCompatActivity {
    public static int screenCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_change_screen);
        // The name is the prefix followed by phone_change_info, for example zaw_phone_change_info
        // when the prefix is zaw_. getIdentifier returns 0 when no string has that name, and
        // getString(0) then throws.
        String message = getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("phone_change_info"), "string", getPackageName()));
        TextView messageText = findViewById(R.id.phone_change_message);
        messageText.setText(message);
        messageText.setTypeface(MyAudio.fontTypeface);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Info!")
                .setMessage(message)
                .setPositiveButton("OK", new PhoneChangeClickListener())
                .create();
        // Only cancelling the dialog (back key or touching outside) reaches this listener. The OK
        // button goes to the positive-button listener instead.
        dialog.setOnCancelListener(new ActivityCancelListener(this, 1));
        dialog.show();
    }
}
