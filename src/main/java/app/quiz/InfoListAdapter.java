/*
 * Supplies list rows for three screens from one ArrayAdapter, choosing the row layout and text by
 * the mode fixed at construction. Each items entry is a code string from "1" to "4". getView maps
 * that code to a string resource whose name is MyAudio.fontPrefix joined to a fixed key, so the
 * shared prefix decides which strings are shown. The activity is cast to a screen class chosen by
 * mode, so callers must pair mode 0 with AboutUs, mode 1 with InternetRegistrationForm and any
 * other mode with Unit_1. Typeface, and in the default mode the text size, come from shared static
 * MyAudio fields.
 */
package app.quiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopiklistening.AboutUs;
import com.welvodor.epstopiklistening.InternetRegistrationForm;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.Unit_1;

public final class InfoListAdapter extends ArrayAdapter {

    public final Context context;
    /**
     * Selects the branch in getView: 0, 1, or any other value for the default branch. It is final
     * and never changes after construction.
     */
    public final int mode;
    /**
     * Holds row codes, not display text; position indexes this array and each entry is matched by
     * string equality.
     */
    public final String[] items;
    public final AppCompatActivity activity;

    public InfoListAdapter(final AppCompatActivity appCompatActivity, final Context context, final String[] items, final int mode) {
        // The -1 layout id is never used because getView builds every row itself; ArrayAdapter
        // still takes the row count and positions from items.
        super(context, -1, items);
        this.mode = mode;
        this.activity = appCompatActivity;
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup viewGroup) {
        View aboutView;
        View registrationView;
        View unitView;
        TextView titleView;
        ImageView iconView;
        switch (mode) {
            case 0:
                // Passing viewGroup with attach false gives the row its layout params without
                // adding it; the list adds the returned row itself.
                aboutView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.list_item_info, viewGroup, false);
                titleView = (TextView) aboutView.findViewById(R.id.tvTitle);
                iconView = (ImageView) aboutView.findViewById(R.id.imgSelect);
                if (TextUtils.equals(items[position], "1")) {
                    // The resource is looked up by name at run time, so with prefix p the key
                    // becomes p + "share_info_1". If no such string exists, getIdentifier yields 0
                    // and getString throws Resources.NotFoundException.
                    titleView.setText(((AboutUs) activity).getResources().getString(((AboutUs) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("share_info_1"), "string", ((AboutUs) activity).getPackageName())));
                    // Codes 1 and 2 share one background drawable, while codes 3 and 4 each use
                    // their own.
                    iconView.setBackgroundResource(2131231254);
                } else if (TextUtils.equals(items[position], "2")) {
                    titleView.setText(((AboutUs) activity).getResources().getString(((AboutUs) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("share_info_2"), "string", ((AboutUs) activity).getPackageName())));
                    iconView.setBackgroundResource(2131231254);
                }
                else if (TextUtils.equals(items[position], "3")){
                    titleView.setText(((AboutUs) activity).getResources().getString(((AboutUs) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("share_info_3"), "string", ((AboutUs) activity).getPackageName())));
                    iconView.setBackgroundResource(2131231098);
                }
                else if (TextUtils.equals(items[position], "4")) {
                    titleView.setText(((AboutUs) activity).getResources().getString(((AboutUs) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("share_info_4"), "string", ((AboutUs) activity).getPackageName())));
                    iconView.setBackgroundResource(2131232086);
                }
                // This runs after the branch, so every row of this mode gets the shared typeface
                // and a fixed size of 16 scaled pixels, whether or not a code matched.
                titleView.setTypeface(MyAudio.fontTypeface);
                titleView.setTextSize(16.0f);
                return aboutView;
            case 1:
                registrationView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.list_item_retry, viewGroup, false);
                titleView = (TextView) registrationView.findViewById(R.id.tvTitle);
                iconView = (ImageView) registrationView.findViewById(R.id.imgSelect);
                if (TextUtils.equals(items[position], "1")) {
                    // This mode resolves strings through an InternetRegistrationForm cast, and its
                    // four codes map to four separate keys.
                    titleView.setText(((InternetRegistrationForm) activity).getResources().getString(((InternetRegistrationForm) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("send_telegram"), "string", ((InternetRegistrationForm) activity).getPackageName())));
                } else if (TextUtils.equals(items[position], "2")) {
                    titleView.setText(((InternetRegistrationForm) activity).getResources().getString(((InternetRegistrationForm) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("copyinfo"), "string", ((InternetRegistrationForm) activity).getPackageName())));
                } else if (TextUtils.equals(items[position], "3")) {
                    titleView.setText(((InternetRegistrationForm) activity).getResources().getString(((InternetRegistrationForm) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("otherway"), "string", ((InternetRegistrationForm) activity).getPackageName())));
                } else if (TextUtils.equals(items[position], "4")) {
                    titleView.setText(((InternetRegistrationForm) activity).getResources().getString(((InternetRegistrationForm) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("send_viber"), "string", ((InternetRegistrationForm) activity).getPackageName())));
                }
                titleView.setTypeface(MyAudio.fontTypeface);
                titleView.setTextSize(16.0f);
                // Every row of this mode gets the same icon, set once after the text branch rather
                // than per code.
                iconView.setBackgroundResource(2131231151);

                return registrationView;
            default:
                // Reuses the info layout but shows text only, and only codes 1 and 2 receive text.
                unitView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.list_item_info, viewGroup, false);
                titleView = (TextView) unitView.findViewById(R.id.tvTitle);
                iconView = (ImageView) unitView.findViewById(R.id.imgSelect);
                // The icon is GONE, so it takes no space in this mode and the backgrounds set
                // below stay unseen.
                iconView.setVisibility(View.GONE);
                if (TextUtils.equals(items[position], "1")) {
                    titleView.setText(((Unit_1) activity).getResources().getString(((Unit_1) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("from_zip"), "string", ((Unit_1) activity).getPackageName())));
                    iconView.setBackgroundResource(2131231254);
                } else if (TextUtils.equals(items[position], "2")) {
                    titleView.setText(((Unit_1) activity).getResources().getString(((Unit_1) activity).getResources().getIdentifier(MyAudio.fontPrefix.concat("direct_down"), "string", ((Unit_1) activity).getPackageName())));
                    iconView.setBackgroundResource(2131231254);
                }
                titleView.setTypeface(MyAudio.fontTypeface);
                // Size here follows the shared MyAudio.textSize instead of the fixed 16 used by
                // the other two modes.
                titleView.setTextSize(MyAudio.textSize);
                return unitView;
        }
    }

}
