/*
 * Backs three different list screens with one adapter, and the constructor overload chosen fixes
 * which one: the question list (mode 0), search results (mode 1) or the main menu (mode 2). Row
 * counts and row contents are read straight from parallel public lists on the host activity. Those
 * lists must have matching lengths and must be updated before the list is refreshed. Each mode
 * inflates its row layout once and caches the child views in a holder stored as the row's tag. On
 * every call it rebinds text, colors, typefaces and the stored text size.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopiklistening.EPSL_QuestionListActivity;
import com.welvodor.epstopiklistening.EPSL_SearchActivity;
import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;

import util.PrefsHelper;

public final class ContentListAdapter
extends BaseAdapter {
    /**
     * Selects both the host type and the row layout. getCount and getView cast activity to the
     * class matching this value, so mode and activity must be set together, as each constructor
     * does.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public final Context context;
    /**
     * Size in sp applied to every bound text view. It is read once from the "TextSize" preference
     * and is 14 when that value is absent or not an integer.
     */
    public int textSize;
    public final PrefsHelper prefs;

    /**
     * Main-menu variant (mode 2).
     */
    public ContentListAdapter(MenuMainActivity menuMainActivity, Context context) {
        this.mode = 2;
        this.activity = menuMainActivity;
        this.textSize = 14;
        this.prefs = new PrefsHelper(19, (Object)null);
        this.context = context;
        // Falls back to the default size when the stored value is missing or not a number
        try {
            Integer.parseInt(PrefsHelper.getString(context, "TextSize"));
            this.textSize = Integer.parseInt(PrefsHelper.getString(context, "TextSize"));
        }
        catch (Exception exception) {
            this.textSize = 14;
        }
    }

    /**
     * Question-list variant (mode 0). Apart from the mode and host, the setup is the same as the
     * other two constructors.
     */
    public ContentListAdapter(EPSL_QuestionListActivity questionListActivity, Context context) {
        this.mode = 0;
        this.activity = questionListActivity;
        this.textSize = 14;
        this.prefs = new PrefsHelper(19, (Object)null);
        this.context = context;
        try {
            Integer.parseInt(PrefsHelper.getString(context, "TextSize"));
            this.textSize = Integer.parseInt(PrefsHelper.getString(context, "TextSize"));
        }
        catch (Exception exception) {
            this.textSize = 14;
        }
    }

    /**
     * Search-results variant (mode 1).
     */
    public ContentListAdapter(EPSL_SearchActivity searchActivity, Context context) {
        this.mode = 1;
        this.activity = searchActivity;
        this.textSize = 14;
        this.prefs = new PrefsHelper(19, (Object)null);
        this.context = context;
        try {
            Integer.parseInt(PrefsHelper.getString(context, "TextSize"));
            this.textSize = Integer.parseInt(PrefsHelper.getString(context, "TextSize"));
        }
        catch (Exception exception) {
            this.textSize = 14;
        }
    }

    @Override
    public final int getCount() {
        // Mode 2 falls into default, as would any unknown value, so the main menu's refNos list
        // sets the row count.
        switch (this.mode) {
            default: {
                return ((MenuMainActivity)this.activity).refNos.size();
            }
            case 1: {
                return ((EPSL_SearchActivity)this.activity).summaries.size();
            }
            case 0: {
                return ((EPSL_QuestionListActivity)this.activity).displayItems.size();
            }
        }
    }

    @Override
    public final Object getItem(int position) {
        // Every mode returns the position itself; ItemClickHandler reads row data from the host's
        // lists by position rather than from the adapter.
        switch (this.mode) {
            default: {
                return position;
            }
            case 1: {
                return position;
            }
            case 0: {
                return position;
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they change whenever the host's lists are reordered or shrink.
        switch (this.mode) {
            default: {
                return position;
            }
            case 1: {
                return position;
            }
            case 0: {
                return position;
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        switch (this.mode) {
            default: {
                View rowView;
                QuestionViewHolder holder;
                // A recycled row already carries its holder in its tag, so view lookups happen
                // only when a row is first inflated.
                if (convertView == null) {
                    rowView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.list_item_content, viewGroup, false);
                    holder = new QuestionViewHolder();
                    holder.rowLayout = (LinearLayout)rowView.findViewById(2131362550);
                    holder.iconView = (ImageView)rowView.findViewById(2131362443);
                    holder.titleView = (TextView)rowView.findViewById(2131363101);
                    holder.subtitleView = (TextView)rowView.findViewById(2131363084);
                    holder.timeView = (TextView)rowView.findViewById(2131363077);
                    holder.dateView = (TextView)rowView.findViewById(2131363097);
                    holder.countView = (TextView)rowView.findViewById(2131363098);
                    rowView.setTag(holder);
                } else {
                    holder = (QuestionViewHolder)convertView.getTag();
                    rowView = convertView;
                }
                // Alternates row backgrounds: odd positions get one drawable, and even positions,
                // including 0, get the other.
                if (position % 2 != 0) {
                    rowView.setBackgroundResource(2131230996);
                } else {
                    rowView.setBackgroundResource(2131231110);
                }
                MenuMainActivity menuMainActivity = (MenuMainActivity)this.activity;
                // myanmarWords, koreanWords, refNos, questionRanges, questionCounts and sizes are
                // all indexed by the same position. None may be shorter than refNos, which sets
                // the count.
                holder.timeView.setText((CharSequence)menuMainActivity.myanmarWords.get(position));
                holder.timeView.setTextColor(Color.BLACK);
                holder.timeView.setTypeface(MyAudio.fontTypeface);
                holder.timeView.setPadding(0, 0, 0, 10);
                holder.titleView.setText((CharSequence)menuMainActivity.koreanWords.get(position));
                holder.titleView.setTextColor(Color.BLACK);
                holder.titleView.setTypeface(MyAudio.koreanTypeface);
                holder.timeView.setTextSize(this.textSize);
                holder.titleView.setTextSize(this.textSize);
                // A refNo of "8" marks a special entry. Its subtitle turns red, it gets a
                // different icon and the detail layout is hidden. The method returns before the
                // date and count fields are bound.
                if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "8")) {
                    holder.subtitleView.setPadding(0, 0, 0, 0);
                    holder.subtitleView.setText((CharSequence)menuMainActivity.questionRanges.get(position));
                    holder.subtitleView.setTextColor(Color.RED);
                    holder.subtitleView.setTextSize(this.textSize);
                    holder.subtitleView.setTypeface(MyAudio.fontTypeface);
                    holder.iconView.setImageResource(2131232019);
                    holder.rowLayout.setVisibility(View.GONE);
                    return rowView;
                }
                // The subtitle's padding, color and font are set again on this path, so a row
                // recycled from a refNo "8" entry does not keep its red text.
                holder.subtitleView.setPadding(0, 0, 0, 0);
                holder.subtitleView.setText((CharSequence)menuMainActivity.questionRanges.get(position));
                holder.subtitleView.setTextColor(menuMainActivity.getResources().getColorStateList(R.color.list_text_color));
                holder.subtitleView.setTextSize(this.textSize);
                holder.subtitleView.setTypeface(MyAudio.fontTypeface);
                holder.iconView.setImageResource(2131232018);
                holder.dateView.setText((CharSequence)menuMainActivity.questionCounts.get(position));
                holder.dateView.setTextSize(this.textSize);
                holder.dateView.setTypeface(MyAudio.fontTypeface);
                holder.countView.setText((CharSequence)menuMainActivity.sizes.get(position));
                holder.countView.setTextSize(this.textSize);
                holder.countView.setTypeface(MyAudio.fontTypeface);
                holder.countView.setTextColor(menuMainActivity.getResources().getColorStateList(R.color.list_text_color));
                // Must be set explicitly because this row may have been hidden the last time it
                // showed a refNo "8" entry.
                holder.rowLayout.setVisibility(View.VISIBLE);
                return rowView;
            }
            case 1: {
                View rowView;
                SearchViewHolder holder;
                if (convertView == null) {
                    // Search rows share the question-row layout, but only three of its text views
                    // are kept in the holder.
                    rowView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.list_item_question, viewGroup, false);
                    holder = new SearchViewHolder();
                    holder.blockText = (TextView)rowView.findViewById(2131363092);
                    rowView.findViewById(2131362550);
                    rowView.findViewById(2131362443);
                    holder.koreanText = (TextView)rowView.findViewById(2131363101);
                    rowView.findViewById(2131363084);
                    holder.myanmarText = (TextView)rowView.findViewById(2131363077);
                    rowView.findViewById(2131363097);
                    rowView.findViewById(2131363098);
                    rowView.setTag(holder);
                } else {
                    holder = (SearchViewHolder)convertView.getTag();
                    rowView = convertView;
                }
                EPSL_SearchActivity searchActivity = (EPSL_SearchActivity)this.activity;
                // summaries, koreanMenuWords and blockCodes are parallel lists read by position;
                // summaries also sets the count.
                holder.myanmarText.setText((CharSequence)searchActivity.summaries.get(position));
                holder.myanmarText.setTextColor(Color.DKGRAY);
                holder.myanmarText.setTypeface(MyAudio.koreanTypeface);
                holder.koreanText.setText((CharSequence)searchActivity.koreanMenuWords.get(position));
                holder.koreanText.setTextColor(Color.BLACK);
                holder.koreanText.setTypeface(MyAudio.koreanTypeface);
                holder.blockText.setText((CharSequence)searchActivity.blockCodes.get(position));
                holder.myanmarText.setTextSize(this.textSize);
                holder.koreanText.setTextSize(this.textSize);
                holder.blockText.setTextSize(this.textSize);
                return rowView;
            }
            case 0: {
                View rowView;
                QuestionViewHolder2 holder;
                if (convertView == null) {
                    // Same layout as the search rows, with an icon view added to the holder.
                    rowView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.list_item_question, viewGroup, false);
                    holder = new QuestionViewHolder2();
                    holder.icon = (ImageView)rowView.findViewById(2131362459);
                    holder.blockText = (TextView)rowView.findViewById(2131363092);
                    rowView.findViewById(2131362550);
                    rowView.findViewById(2131362443);
                    holder.koreanText = (TextView)rowView.findViewById(2131363101);
                    rowView.findViewById(2131363084);
                    holder.myanmarText = (TextView)rowView.findViewById(2131363077);
                    rowView.findViewById(2131363097);
                    rowView.findViewById(2131363098);
                    rowView.setTag(holder);
                } else {
                    holder = (QuestionViewHolder2)convertView.getTag();
                    rowView = convertView;
                }
                EPSL_QuestionListActivity questionListActivity = (EPSL_QuestionListActivity)this.activity;
                // displayItems sets the count, so koreanLabels, refNumbers and blockNumbers must
                // be at least as long.
                holder.myanmarText.setText((CharSequence)questionListActivity.displayItems.get(position));
                holder.myanmarText.setTextColor(Color.DKGRAY);
                holder.myanmarText.setTypeface(MyAudio.koreanTypeface);
                holder.koreanText.setText((CharSequence)questionListActivity.koreanLabels.get(position));
                holder.koreanText.setTextColor(Color.BLACK);
                holder.koreanText.setTypeface(MyAudio.koreanTypeface);
                holder.blockText.setText((CharSequence)questionListActivity.refNumbers.get(position));
                holder.myanmarText.setTextSize(this.textSize);
                holder.koreanText.setTextSize(this.textSize);
                holder.blockText.setTextSize(this.textSize);
                // blockNumbers holds Integer values: 1 selects one icon and any other value
                // selects the other. A null entry throws NullPointerException when unboxed.
                if (((Integer)questionListActivity.blockNumbers.get(position)).intValue() == 1) {
                    holder.icon.setImageResource(2131232063);
                } else {
                    holder.icon.setImageResource(2131232062);
                }
                return rowView;
            }
        }
    }
}
