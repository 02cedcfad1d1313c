/*
 * Builds a vertical LinearLayout of four buttons entirely in code and makes it the content view,
 * with no XML layout. Only button B has the activity as its click listener. Clicking B rebuilds
 * the whole layout with fresh buttons and replaces the current content view. The options menu is
 * inflated from menu_main.
 */
package com.welvodor.epstopiklistening;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public  class TestingDynamicLayout extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v){
        createButtons();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        createButtons();
    }

    public final void createButtons() {
        Button btn_A = new Button(this);
        Button btn_B = new Button(this);
        Button btn_C = new Button(this);
        Button btn_D = new Button(this);
        // One params object is shared by all four buttons. WRAP_CONTENT sizes each button to its
        // text.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        btn_A.setText("Button A");
        btn_B.setText("Button B");
        btn_A.setTextColor(Color.BLACK);
        btn_B.setTextColor(Color.BLACK);
        btn_A.setLayoutParams(params);
        btn_B.setLayoutParams(params);
        // Only B is wired; A, C and D do nothing when tapped.
        btn_B.setOnClickListener(this);
        btn_C.setText("Button C");
        btn_D.setText("Button D");
        btn_C.setTextColor(Color.BLUE);
        btn_D.setTextColor(Color.BLUE);
        btn_C.setLayoutParams(params);
        btn_D.setLayoutParams(params);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(btn_A);
        layout.addView(btn_B);
        layout.addView(btn_C);
        layout.addView(btn_D);
        // setContentView replaces the previous content, so repeated clicks on B do not stack
        // layouts.
        setContentView(layout);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
