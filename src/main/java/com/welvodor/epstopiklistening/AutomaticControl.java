/*
 * Fills the layoutAuto container at startup with ten rows built in code, each a horizontal
 * LinearLayout holding the launcher icon followed by a numbered text view.
 */
package com.welvodor.epstopiklistening;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.ViewHelpers;

public class AutomaticControl extends Activity {
	public LinearLayout rowLayout, linearLayout;
	public TextView txtHeader;
	public ImageView publisherLogo;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.automatic_control_view);
		String sentences = "Extra Text";
		// Each pass doubles sentences by appending a space and itself, so row i shows 2^(i+1)
		// copies of "Extra Text": 2 in row 0 and 1024 in row 9.
		for(int i = 0; i < 10; i++) {
			sentences += " " + sentences;
			rowLayout = new LinearLayout(this);
			rowLayout.setId(6);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout = (LinearLayout) findViewById(R.id.layoutAuto);
			LinearLayout.LayoutParams rowLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams txtHeaderLp = ViewHelpers.setOrientationAndNewParams(linearLayout,
					1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			txtHeaderLp.width = 15;
			txtHeaderLp.height = 15;
			publisherLogo = new ImageView(this);
			publisherLogo.setImageResource(R.drawable.ic_launcher);
			publisherLogo.setId(5);

			publisherLogo.setPadding(5, 5, 10, 5);
			txtHeader = new TextView(this);
			txtHeader.setText(i + " " + sentences + " =>  "
					+ "This is my first dynamic controls" + " "
					+ "so that I can save so much of dev time forward.");
			txtHeader.setId(5);
			// The text view gets the match-parent, wrap-content params; the icon keeps the default
			// params addView gives it.
			txtHeader.setLayoutParams(rowLayoutLp);
			txtHeader.setTextSize(18);
			txtHeader.setPadding(0, 0, 5, 10);
			rowLayout.addView(publisherLogo);
			rowLayout.addView(txtHeader);
			// Each row is appended after the previous one, so row 0 ends up on top.
			linearLayout.addView(rowLayout);
		}
	}
}
