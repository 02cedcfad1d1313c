/*
 * On creation this sets the layout, keeps the status TextView, and creates a MessageHandler with
 * the main looper and code 5. It then starts a TaskRunnable with code 14 on a new thread.
 * onCreateDialog serves the legacy managed-dialog ids. Id 1 is an indeterminate, cancelable
 * progress dialog that is also stored in progressDialog. Id 2 is an alert with only an Ok button
 * handled by DialogClickListener code 7. Every other id gives null.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.TaskRunnable;
import androidx.appcompat.app.AppCompatActivity;

import app.tasks.MessageHandler;

import app.quiz.DialogClickListener;

public class UnzipFreeAudio extends AppCompatActivity
{
    public static final int DEFAULT_CODE = 0 ;
    /**
     * This is set in onCreate and stays null before onCreate runs.
     */
    public TextView statusText;
    public MessageHandler messageHandler;

    public ProgressDialog progressDialog ;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unzip_free_audio_layout);
        statusText = (TextView) findViewById(R.id.status_text);
        // The handler is created before the thread below starts, so this field is already set when
        // that thread first runs.
        messageHandler = new MessageHandler(this, Looper.getMainLooper(),5);

        new Thread(new TaskRunnable(this,14)).start();
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        switch (id)
        {
            case 1:
                // step1: initialize dialog object
                progressDialog = new ProgressDialog(this) ;
                // step2: set properties & messages to dialog
                progressDialog.setTitle("Submitting") ;
                progressDialog.setMessage("Please wait while submitting...") ;
                progressDialog.setIndeterminate(true) ;
                // Cancelable means the Back key can close this dialog.
                progressDialog.setCancelable(true) ;

                // step3: return progress dialog object
                return progressDialog ;
            case 2:
                DialogClickListener listener=new DialogClickListener(this,7);
                // step1: create alertdialog builder object
                AlertDialog.Builder builder = new AlertDialog.Builder(this) ;

                // step2: add the button with its listener
                builder.setPositiveButton("Ok", listener);

                // step3: create dialog object & return it
                return builder.create() ;
            default:
                return null;
        }

    }
}
