/*
 * Builds the rows of option and level lists for the main menu activity, with one adapter serving
 * three row designs picked by mode. Mode 0 gives icon-and-label rows, mode 1 gives two-line rows,
 * and any other value gives three-line level rows. Each entry of items is a string code that
 * getView maps to texts, and in mode 0 also to an icon. The same code means different things per
 * mode, so "5" is the fav row with a count in mode 0 but the to_do_m_5 option in mode 1. Codes a
 * mode does not list keep whatever the inflated layout holds.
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

import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class LevelDialogAdapter extends ArrayAdapter {
 
    /**
     * Supplies the resources for the named text lookups and, in mode 0, the favCounts values shown
     * beside the fav and unfav labels.
     */
    public final MenuMainActivity activity;
    public final Context context;
    /**
     * One code per row; getView reads items[position], so the array order is the display order.
     */
    public final String[] items;

    public final int mode;
 
    public LevelDialogAdapter(MenuMainActivity activity, Context context, String[] items, int mode) {
        // The -1 layout id given to the base class is never inflated for rows, because getView is
        // overridden and picks its own layout; the array still goes to super so getCount follows
        // its length.
        super(context, -1, items);
        this.mode = mode;
        this.activity = activity;
        this.context = context;
        this.items = items;
    }
 
    // The row layout depends on mode; texts are looked up by resource name with MyAudio's prefix.
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // Each branch inflates with attachToRoot false, so parent only supplies layout parameters
        // and the list itself adds the returned view.
        switch (mode) {
            case 0:
                LayoutInflater inflater0 = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View rowView0 = inflater0.inflate(R.layout.list_item_option, parent,
                        false);
                // Mode 0 and mode 1 both find their views by these same raw ids, so each layout
                // must provide them, or the setText and setImageResource calls below fail with a
                // null pointer.
                TextView headerTextView = (TextView) rowView0.findViewById(2131362734);
                ImageView headerImageView = (ImageView) rowView0.findViewById(2131362443);

                // TextUtils.equals accepts a null code, which matches no branch and leaves the
                // layout's own text and icon.
                if (TextUtils.equals(items[position], "1")) {
                    headerTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("normal_exercise"), "string", activity.getResources()));
                    headerImageView.setImageResource(2131231251);
                } else if (TextUtils.equals(items[position], "2")) {
                    headerImageView.setImageResource(2131232017);
                    headerTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("select_question"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "5")) {
                    headerImageView.setImageResource(2131232063);
                    // The label gains a count in parentheses taken from favCounts for 0; if that
                    // value is 4, the row shows the fav text followed by " (4)".
                    headerTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("fav"), "string", activity.getResources()) + " (" + activity.favCounts.get(0) + ")");
                } else if (TextUtils.equals(items[position], "6")) {
                    headerImageView.setImageResource(2131232062);
                    // Same pattern as the fav row, but using the unfav text and the favCounts
                    // value for 1.
                    headerTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("unfav"), "string", activity.getResources()) + " (" + activity.favCounts.get(1) + ")");
                }

                // Styling runs after the branch, so every mode 0 row, unmatched codes included,
                // gets the same 10 px left inset on its icon.
                headerImageView.setPadding(10, 0, 0, 0);

                // setTextSize with one argument is in sp while setPadding is in raw pixels, so the
                // 30 px vertical padding does not scale with the user's font size.
                headerTextView.setTypeface(MyAudio.fontTypeface);
                headerTextView.setTextSize(16);
                headerTextView.setPadding(0, 30, 0, 30);

                return rowView0;


            // Two-line rows: the upper line comes from a prefixed name lookup and the lower line
            // from a fixed string resource, and only the upper line receives the custom typeface
            // below.
            case 1:
                LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View rowView1 = inflater1.inflate(R.layout.list_item_option_1, parent, false);
                TextView upperTextView = (TextView) rowView1.findViewById(2131362734);
                TextView lowerTextView = (TextView) rowView1.findViewById(2131362736);
                ImageView imageView = (ImageView) rowView1.findViewById(2131362443);


                // Code 2 has no branch in this mode, so a mode 1 list containing it shows the
                // layout's default texts.
                if (TextUtils.equals(items[position], "1")) {
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_1));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_m_1"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "3")) {
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_2));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_m_3"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "4")) {
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_3));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_m_4"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "5")) {
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_4));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_m_5"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "6")) {
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_5));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_m_6"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "7")) {
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_6));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_m_7"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "8")) {
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_7));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_m_8"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "9")) {
                    // Resource suffixes stop following the code past 8: code 9 pairs option_text_9
                    // with to_do_a11, and code 11 pairs option_text_8 with to_do_m_9.
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_9));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_a11"), "string", activity.getResources()));
                } else if (TextUtils.equals(items[position], "10")) {
                    // Code 10 uses literal texts, so its wording stays the same whatever
                    // MyAudio.fontPrefix holds.
                    lowerTextView.setText("Convert");
                    upperTextView.setText("Unicode");
                } else if (TextUtils.equals(items[position], "11")) {
                    lowerTextView.setText(activity.getResources().getString(R.string.option_text_8));
                    upperTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("to_do_m_9"), "string", activity.getResources()));
                }
                // Both lines use 15 sp; the 10 px above the upper line and below the lower line
                // set the gap to neighbouring rows.
                upperTextView.setPadding(0, 10, 0, 0);
                lowerTextView.setPadding(0, 0, 0, 10);
                upperTextView.setTextSize(15);
                upperTextView.setTypeface(MyAudio.fontTypeface);
                lowerTextView.setTextSize(15);

                // The icon never gets an image in this mode, so it shows whatever the layout sets;
                // only its left inset changes here.
                imageView.setPadding(20, 0, 0, 0);
                return rowView1;

            // Three-line level rows for codes 1 to 5. The top and bottom ids differ from those of
            // the option layouts, while the middle shares 2131362736 with the lower line of mode
            // 1.
            default:
                LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View rowView2 = inflater2.inflate(R.layout.list_item_level, parent,
                        false);
                TextView topTextView = (TextView) rowView2.findViewById(2131362735);
                TextView middleTextView = (TextView) rowView2.findViewById(2131362736);
                TextView bottomTextView = (TextView) rowView2.findViewById(2131362737);

                if (TextUtils.equals(items[position], "1")) {
                    topTextView.setText(activity.getResources().getString(R.string.level_title_1));
                    // The middle line puts the level's question total between two prefixed
                    // phrases, joined by single spaces; a total of 20 yields the first phrase, "
                    // 20 ", then the second phrase.
                    middleTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_1"), "string", activity.getResources()) + " " + activity.getResources().getString(R.string.level_total_1)
                            + " " + ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_2"), "string", activity.getResources()));
                    // The bottom line pairs the total_mark string with the same level_total string
                    // used above, so a mark of 7 over a total of 20 reads 7/20. Both parts come
                    // from fixed resources and are not computed here.
                    bottomTextView.setText(activity.getResources().getString(R.string.total_mark_1) + "/" + activity.getResources().getString(R.string.level_total_1));
                } else if (TextUtils.equals(items[position], "2")) {
                    topTextView.setText(activity.getResources().getString(R.string.level_title_2));
                    middleTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_1"), "string", activity.getResources()) + " " + activity.getResources().getString(R.string.level_total_2)
                            + " " + ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_2"), "string", activity.getResources()));
                    bottomTextView.setText(activity.getResources().getString(R.string.total_mark_2) + "/" + activity.getResources().getString(R.string.level_total_2));
                } else if (TextUtils.equals(items[position], "3")) {
                    topTextView.setText(activity.getResources().getString(R.string.level_title_3));
                    middleTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_1"), "string", activity.getResources()) + " " + activity.getResources().getString(R.string.level_total_3)
                            + " " + ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_2"), "string", activity.getResources()));
                    bottomTextView.setText(activity.getResources().getString(R.string.total_mark_3) + "/" + activity.getResources().getString(R.string.level_total_3));
                } else if (TextUtils.equals(items[position], "4")) {
                    topTextView.setText(activity.getResources().getString(R.string.level_title_4));
                    middleTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_1"), "string", activity.getResources()) + " " + activity.getResources().getString(R.string.level_total_4)
                            + " " + ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_2"), "string", activity.getResources()));
                    bottomTextView.setText(activity.getResources().getString(R.string.total_mark_4) + "/" + activity.getResources().getString(R.string.level_total_4));
                } else if (TextUtils.equals(items[position], "5")) {
                    topTextView.setText(activity.getResources().getString(R.string.level_title_5));
                    middleTextView.setText(ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_1"), "string", activity.getResources()) + " " + activity.getResources().getString(R.string.level_total_5)
                            + " " + ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("que_text_2"), "string", activity.getResources()));
                    bottomTextView.setText(activity.getResources().getString(R.string.total_mark_5) + "/" + activity.getResources().getString(R.string.level_total_5));
                }

                // Only the middle line gets the custom typeface, since it is the only one built
                // from prefixed names; the title is set to 16 sp and the other two lines to 12 sp.
                topTextView.setTextSize(16);
                middleTextView.setTypeface(MyAudio.fontTypeface);
                middleTextView.setTextSize(12);
                bottomTextView.setTextSize(12);

                return rowView2;
        }
    }
}
