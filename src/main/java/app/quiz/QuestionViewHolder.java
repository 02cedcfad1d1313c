/*
 * Holds references to one list row's text views, image view and layout in public mutable fields,
 * with no behavior of its own.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class QuestionViewHolder {
     public TextView titleView;
     public TextView countView;
     public TextView subtitleView;
     public TextView dateView;
     public TextView timeView;
     public ImageView iconView;
     public LinearLayout rowLayout;

}
