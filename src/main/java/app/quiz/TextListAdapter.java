/*
 * Binds each string from the arrayId1 resource to a row that shows the text in an asset font
 * beside a play image. Rows themselves are disabled, so taps only reach the image's
 * MultiActionClickListener, which uses this adapter to reach the fragment's context.
 */
package app.quiz;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.TestingCustomListViewDynamic;

public final class TextListAdapter extends ArrayAdapter {
    public final StringListFragment fragment;

    public TextListAdapter(StringListFragment listFragment, Activity activity, String[] items) {
        // Uses ArrayAdapter's constructor that takes a resource id and a text-view id, but getView
        // inflates its own layout and sets the text itself.
        super(activity, R.id.mainlayout, android.R.layout.simple_list_item_1, items);
        this.fragment = listFragment;
        // Storing the activity here gives MultiActionClickListener a context for its raw resource
        // lookup.
        listFragment.context = activity;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        StringListFragment listFragment = this.fragment;
        View view = convertView;
        if (convertView == null)
            view = layoutInflater.inflate(TestingCustomListViewDynamic.layoutId, (ViewGroup) null, false);
        Typeface fontType = null;
        try {
            // The font is loaded on every bind; if loading fails, fontType stays null and
            // setTypeface(null) falls back to the default face.
            fontType = Typeface.createFromAsset(listFragment.getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Titles come from the same array that StringListFragment passes in as items, so position
        // stays in range.
        String[] titles = listFragment.getResources().getStringArray(TestingCustomListViewDynamic.arrayId1);
        listFragment.getResources().getStringArray(TestingCustomListViewDynamic.arrayId2);
        listFragment.getResources().getStringArray(TestingCustomListViewDynamic.arrayId3);
        listFragment.getResources().getStringArray(TestingCustomListViewDynamic.arrayId4);

        ImageView imageView = view.findViewById(R.id.playmusicaction);
        TextView textView = view.findViewById(R.id.titletext);
        textView.setTypeface(fontType);
        if (titles[position].equals("1")) {
        }
        textView.setText(titles[position]);
        imageView.setOnClickListener(new MultiActionClickListener(position, 0, this));
        return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        return false;
    }
}
