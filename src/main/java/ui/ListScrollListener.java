/*
 * Copies the list's first visible position into the host's public scrollPosition field whenever
 * scrolling comes to rest. The host can then read that field to restore the position.
 */
package ui;

import android.widget.AbsListView;

import com.welvodor.epstopiklistening.EPSL_QuestionListActivity;

/**
 * Keeps the first visible row of the question list once scrolling stops, so a reload can scroll
 * back to it.
 */
public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final EPSL_QuestionListActivity host;

    /**
     * kind is accepted but not stored.
     */
    public ListScrollListener(EPSL_QuestionListActivity host, int kind) {
        this.host = host;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Recording only at rest, rather than in onScroll, writes once per gesture and captures
        // where a fling actually stopped.
        if (scrollState == SCROLL_STATE_IDLE) {
            host.scrollPosition = view.getFirstVisiblePosition();
        }
    }

    /**
     * Left empty; the interface requires it, and this listener needs only the idle state.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
