/*
 * Builds each row of a menu list from an array of item codes. Codes "1" to "4" each pick an icon
 * and a string resource, which is looked up by name with MyAudio.fontPrefix in front. Every row
 * then gets MyAudio.fontTypeface, text size 16 and fixed padding. The menu activity supplies the
 * resources and package name for the lookup, while the context activity supplies the layout
 * inflater. The base adapter gets -1 as its layout id, and rows come from getView's own inflation.
 */
package app.quiz;

import android.content.Context;
import android.content.res.Resources;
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

public final class ExerciseMenuAdapter extends ArrayAdapter<String> {
    public final Context context;
    public final String[] items;
    public final MenuMainActivity activity;

    public ExerciseMenuAdapter(MenuMainActivity menuActivity, MenuMainActivity contextActivity, String[] itemCodes) {
        super(contextActivity, -1, itemCodes);
        this.activity = menuActivity;
        this.context = contextActivity;
        // Keeps its own reference to the codes so that getView can read them by position.
        this.items = itemCodes;
    }

    /**
     * 指定各列中顯示的圖示及文字
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, and convertView is never reused.
        View rowView = inflater.inflate(R.layout.item_list_menu, parent, false);
        TextView textView = rowView.findViewById(R.id.textView_mid);
        ImageView imageView = rowView.findViewById(R.id.imageView_mid);
        if (TextUtils.equals(items[position], "1")) {
            imageView.setImageResource(R.drawable.ic_baseline_spellcheck_24);
            Resources resources = activity.getResources();
            // The name looked up is fontPrefix followed by normal_exercise. If no string of that
            // name exists, getIdentifier returns 0 and getString(0) throws
            // Resources.NotFoundException.
            int resourceId = activity.getResources().getIdentifier(MyAudio.fontPrefix +
                    "normal_exercise", "string", activity.getPackageName());
            textView.setText(resources.getString(resourceId));
        } else if (TextUtils.equals(items[position], "2")) {
            imageView.setImageResource(R.drawable.ic_baseline_place_24);
            Resources resources = activity.getResources();
            int resourceId = activity.getResources().getIdentifier(MyAudio.fontPrefix +
                            "select_question",
                    "string", activity.getPackageName());
            textView.setText(resources.getString(resourceId));
        } else if (TextUtils.equals(items[position], "3")) {
            imageView.setImageResource(R.drawable.ic_baseline_explore_24);
            Resources resources = activity.getResources();
            int resourceId = activity.getResources().getIdentifier(MyAudio.fontPrefix +
                            "how_to_find_1",
                    "string", activity.getPackageName());
            textView.setText(resources.getString(resourceId));
        } else if (TextUtils.equals(items[position], "4")) {
            // Codes 3 and 4 use the same explore icon and differ only in their text.
            imageView.setImageResource(R.drawable.ic_baseline_explore_24);
            Resources resources = activity.getResources();
            int resourceId = activity.getResources().getIdentifier(MyAudio.fontPrefix +
                            "how_to_find_2",
                    "string", activity.getPackageName());
            textView.setText(resources.getString(resourceId));
        }
        // A code other than 1 to 4 matches no branch, so the icon and text stay empty, but the row
        // still gets this styling.
        imageView.setPadding(10, 0, 0, 0);
        textView.setTypeface(MyAudio.fontTypeface);
        textView.setTextSize(16);
        textView.setPadding(0, 30, 0, 30);
        return rowView;
    }
}
