/*
 * Shows an about screen. onCreate puts a custom header view into the support action bar, hands the
 * email button's clicks to this activity and writes the installed version name into a text view.
 * Tapping that button runs onClick, which opens a dialog whose rows come from InfoListAdapter and
 * whose choice goes to DialogChoiceListener along with the same two labels. Title strings are
 * looked up by a name built from MyAudio.fontPrefix, so that prefix must already be set and a
 * matching string resource must exist.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import app.tasks.ClickDispatcher;

import app.quiz.DialogChoiceListener;
import app.quiz.InfoListAdapter;

public class AboutUs extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Both arrays have two entries: the adapter gets imageInfo and the listener gets items, so
        // adding a dialog row means extending both in the same order.
        CharSequence[] items = {"Email" , "Website"};
        String[] imageInfo = {"3", "4"};
        InfoListAdapter adapter = new InfoListAdapter(this, v.getContext(), imageInfo, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        TextView titleTv = new TextView(v.getContext());
        // getIdentifier returns 0 when no string of that name exists, and getString then throws
        // Resources.NotFoundException.
        int id=getResources().getIdentifier(MyAudio.fontPrefix.concat("title_info_1"), "string",getPackageName());
        titleTv.setText(getResources().getString(id));
        titleTv.setBackgroundColor(Color.DKGRAY);
        titleTv.setPadding(10, 10, 10, 10);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setTextSize(20);
        titleTv.setTypeface(MyAudio.fontTypeface);
        builder.setCustomTitle(titleTv);
        builder.setAdapter(adapter, new DialogChoiceListener(this, 0, items));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.custom_template_header, null);
        ActionBar.LayoutParams headerParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ((TextView) headerView.findViewById(R.id.txtHeader)).setText("About us");
        ((TextView) headerView.findViewById(R.id.txtHeader)).setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(headerView, headerParams);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ((ImageView) headerView.findViewById(R.id.imgBack)).setOnClickListener(new ClickDispatcher(this, 2));
        ((ImageButton) headerView.findViewById(R.id.imgBookMark)).setVisibility(View.INVISIBLE);
        ImageButton email = (ImageButton)findViewById(R.id.btn_sendEmail);
        // The click is handled by onClick of this same activity, which builds a fresh dialog on
        // every tap.
        email.setOnClickListener(this);

        Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Shown as the version when the package lookup below throws NameNotFoundException.
        String packageVersion = "not available";
        try {
            packageVersion = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
        txtVersion.setText("v "+packageVersion);
    };
}
