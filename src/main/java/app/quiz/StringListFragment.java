/*
 * Shows a divider-free list of strings whose resource array, title and row layout come from static
 * fields of TestingCustomListViewDynamic.
 */
package app.quiz;

import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;

import com.welvodor.epstopiklistening.TestingCustomListViewDynamic;

public final class StringListFragment extends ListFragment {
    public Context context;

    public StringListFragment() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getListView().setDivider(null);
        this.getListView().setDividerHeight(0);
        this.getActivity().setTitle(TestingCustomListViewDynamic.title);
        this.setListAdapter(new TextListAdapter(this, this.getActivity(), this.getResources().getStringArray(TestingCustomListViewDynamic.arrayId1)));
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public StringListFragment(int i) {
    }
}
