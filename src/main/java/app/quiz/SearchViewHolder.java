/*
 * Caches a search-result row's three text views between rebinds.
 */
package app.quiz;

import android.widget.TextView;

public final class SearchViewHolder {
    public TextView blockText;
    public TextView koreanText;
    public TextView myanmarText;
}
