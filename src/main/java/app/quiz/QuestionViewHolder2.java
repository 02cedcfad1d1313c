/*
 * Caches a question-list row's views so that rebinding skips lookups.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.TextView;

public final class QuestionViewHolder2 {
    public TextView blockText;
    public TextView koreanText;
    public TextView myanmarText;
    public ImageView icon;
}
