/*
 * Handles clicks for the InformationForm screen, where an action code fixed at construction picks
 * one of ten behaviours, so one class serves many buttons. Codes 0 and 3 open chooser dialogs
 * built from a ContactOptionAdapter and a DialogChoiceListener. Code 1 closes the form, 2 counts
 * taps, and 4, 7 and the default open other screens; 8 opens a store page through ACTION_VIEW.
 * Codes 5 and 6 build a device key from the Android ID, store a new progress dialog in
 * InformationForm's static field, and start UnlockTask2 or MultiStepTask.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvodor.epstopiklistening.AboutUs;
import com.welvodor.epstopiklistening.EnterRegCode;
import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.InternetRegistrationForm;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;

public final class InformationFormClickListener implements View.OnClickListener {
    public final InformationForm form;
    /**
     * Chooses the branch in onClick; any value outside 0 to 8 opens AboutUs.
     */
    public final int action;

    public InformationFormClickListener(InformationForm form, int action) {
        this.action = action;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        InformationForm activityRef = this.form;
        switch (action) {
            case 0:
                // Define the contact sources and their labels
                final CharSequence[] contactLabels = {
                        "Call_2",
                        "Call_1",
                        "Telegram",
                        "VT"
                };

                // Define the corresponding contact sources
                final String[] contactSources = {
                        "2",
                        "1",
                        "3",
                        "5"
                };

                // Create a custom adapter to display the contact options
                ContactOptionAdapter adapter = new ContactOptionAdapter(
                        form, // Pass the form instance to the adapter
                        view.getContext(),
                        contactSources,
                        0
                );

                // Create the AlertDialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                TextView titleView = new TextView(view.getContext());
                // The title string is found by name, MyAudio.fontPrefix plus contact_title, so
                // every prefix in use needs that resource. For a missing name getIdentifier
                // returns 0, and getString then throws Resources.NotFoundException.
                titleView.setText(form.getResources().getString(form.getResources().getIdentifier(MyAudio.fontPrefix.concat("contact_title"), "string", form.getPackageName())));
                titleView.setBackgroundColor(Color.DKGRAY);
                titleView.setPadding(10, 10, 10, 10);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(20);
                titleView.setTypeface(InformationForm.typeface);
                builder.setCustomTitle(titleView);

                builder.setIcon(R.drawable.ic_share_black);
                // Labels match sources by position: the option at index i of contactSources is
                // named by contactLabels[i], so both arrays must keep the same length and order.
                // This listener is passed with mode 2, whereas case 3 passes the form.
                builder.setAdapter(adapter, new DialogChoiceListener(this, 2, contactLabels));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return;

            case 1:
                activityRef.finish();
                return;

            case 2:
                // The count lives on the form instance, so it carries over between clicks but
                // restarts with a new form. The message layout appears on the fifth tap and stays
                // visible after it.
                activityRef.counter++;
                if (activityRef.counter >= 5) {
                    InformationForm.messageLayout.setVisibility(View.VISIBLE);
                }
                return;

            case 3:
                Context dbContext = view.getContext();

                // Define the download options and their labels
                final CharSequence[] downDetails = {"One", "Two"};
                final String[] forDown = {"1", "2"};

                // Create a custom adapter to display the download options
                ContactOptionAdapter adapter5 = new ContactOptionAdapter(form, view.getContext(), forDown, 1);

                // Create the AlertDialog
                AlertDialog.Builder builder5 = new AlertDialog.Builder(view.getContext());

                TextView titleView4 = new TextView(dbContext);
                // Looked up by name in the same way as the contact title, with down_file after the
                // prefix.
                titleView4.setText(form.getResources().getString(form.getResources().getIdentifier(MyAudio.fontPrefix.concat("down_file"), "string", form.getPackageName())));
                titleView4.setBackgroundColor(Color.DKGRAY);
                titleView4.setPadding(10, 10, 10, 10);
                titleView4.setGravity(Gravity.CENTER);
                titleView4.setTextColor(Color.WHITE);
                titleView4.setTextSize(15);
                titleView4.setTypeface(MyAudio.fontTypeface);
                builder5.setCustomTitle(titleView4);

                builder5.setAdapter(adapter5, new DialogChoiceListener(activityRef, 3, downDetails));
                AlertDialog alertDialog5 = builder5.create();
                alertDialog5.show();
                return;

            case 4:
                Context dbContext2 = view.getContext();
                Intent it = new Intent(dbContext2,
                        InternetRegistrationForm.class);
                it.putExtra("SMSorInternet", "Internet");
                activityRef.startActivity(it);
                return;

            case 5:
                Context dbContext3 = view.getContext();
                // The dialog is created and configured but not shown here. It replaces any earlier
                // one in the static field and cannot be dismissed with back.
                InformationForm.progressDialog = new ProgressDialog(dbContext3);
                InformationForm.progressDialog.setMessage("Changing to Full Version ... ");
                InformationForm.progressDialog.setIndeterminate(true);
                InformationForm.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                InformationForm.progressDialog.setCancelable(false);

                SharedPreferences settings = activityRef.getSharedPreferences("EnterRegCode", 0);
                String featuredCode = settings.getString("FeaturedCode", null);

                String AppCode = activityRef.getApplicationContext().getString(R.string.app_code);

                String URL = "SELECT R.R_App_ID, A.App_Code_2 FROM tbl_registrar R Join tbl_apps A On R.R_App_Code = A.App_Code_1 WHERE R.R_App_ID = '";
                String androidId = null;
                Context dbContext4 = view.getContext();
                try {
                    // A failure while reading the ID leaves androidId null; it then becomes the
                    // literal Error instead of stopping the click.
                    androidId = Settings.Secure.getString(dbContext4.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(androidId != null) {
                    // Prepends 5, so an ID abc becomes 5abc; case 6 builds the same form.
                    androidId = "5" + androidId;
                } else {
                    androidId = "Error";
                }

                String deviceName = android.os.Build.BRAND;
                String deviceModel = android.os.Build.MODEL;
                String androidVersion = android.os.Build.VERSION.RELEASE;
                String errCode = dbContext4.getString(R.string.errCode);

                // The query keeps rows for this device and app whose R_Sale is nonzero, takes the
                // earliest sale date first, and returns at most one row.
                URL = URL + androidId + "' And R.R_App_Code = '" + AppCode + "' And R.R_Sale != 0 Order by R.R_Sale_Date Limit 1";
                UnlockTask2 unlockTask2 = new UnlockTask2(dbContext3, URL);
                // UnlockTask2 receives the finished query and the single parameter FullVersion.
                unlockTask2.execute(new String[]{"FullVersion"});
                return;

            case 6:
                Context dbContext5 = view.getContext();
                InformationForm.progressDialog = new ProgressDialog(dbContext5);
                InformationForm.progressDialog.setMessage("Checking your Payment status ... ");
                InformationForm.progressDialog.setIndeterminate(true);
                InformationForm.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                InformationForm.progressDialog.setCancelable(false);

                SharedPreferences settings2 = activityRef.getSharedPreferences("EnterRegCode", 0);
                String featuredCode2 = settings2.getString("FeaturedCode", null);

                String AppCode2 = activityRef.getApplicationContext().getString(R.string.app_code);

                Context dbContext6 = view.getContext();
                // A new task is created on every click and stored in the static infoHelper,
                // replacing the previous reference.
                InformationForm.infoHelper = new MultiStepTask(dbContext6);
                String androidId2 = null;
                StringBuilder inStr = new StringBuilder();
                // The key is app code, underscore, then prefixed ID; app code Q with ID abc gives
                // Q_5abc.
                inStr.append(AppCode2);
                inStr.append("_");
                try {
                    androidId2 = Settings.Secure.getString(dbContext6.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(androidId2 != null) {
                    androidId2 = "5" + androidId2;
                } else {
                    androidId2 = "Error";
                }

                String deviceName2 = android.os.Build.BRAND;
                String deviceModel2 = android.os.Build.MODEL;
                String androidVersion2 = android.os.Build.VERSION.RELEASE;
                String errCode2 = dbContext6.getString(R.string.errCode);
                inStr.append(androidId2);
                // The key is the only parameter passed to execute.
                InformationForm.infoHelper.execute(new String[]{inStr.toString()});
                return;

            case 7:
                // The base context builds the intent, and the form itself starts the activity.
                Context dbContext7 = activityRef.getBaseContext();
                Intent intent = new Intent(dbContext7, EnterRegCode.class);
                activityRef.startActivity(intent);
                return;

            case 8:
                // YOUR_DEVELOPER_ID is a placeholder: the store has no page for it until the maker's
                // developer id is put in its place.
                Uri uri0 = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri0);
                // ACTION_VIEW lets the system choose an app that can open the store URI.
                activityRef.startActivity(goToMarket);
                return;

            default:
                // Fallback for every other action code.
                activityRef.startActivity(new Intent(activityRef.getBaseContext(), AboutUs.class));

        }
    }
}
