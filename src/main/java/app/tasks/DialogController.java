package app.tasks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import res.Styleable;

/**
 * Per-dialog state. The view fields start null and are assigned later, so readers must check them
 * before use.
 */
public final class DialogController {
    public final DialogImpl host;
    public final MessageHandler handler;
    public final Context context;
    public final Window window;
    public final int listLayout;
    public final int multiChoiceLayout;
    public final int singleChoiceLayout;
    public final int alertLayout;
    public final boolean showTitle;
    public ListAdapter adapter;
    public int checkedItem = 0;
    public int checkedItemPosition = -1;
    public TextView messageView;
    public Button negativeButton;
    public Button neutralButton;
    public Button positiveButton;
    public CharSequence title;
    public TextView titleView;
    /**
     * Listener for the dialog's buttons. Type 0 posts a dismiss through the handler.
     */
    public final ClickDispatcher buttonHandler = new ClickDispatcher(this, 0);
    public Drawable icon;
    public ImageView iconView;
    public View customView;
    public NestedScrollView scrollView;
    public AlertController$RecycleListView listView;

    public DialogController(Context context, DialogImpl dialogImpl, Window window) {
        this.context = context;
        this.host = dialogImpl;
        this.window = window;
        this.handler = new MessageHandler(dialogImpl);
        // Resource ids default to 0 when the theme lacks the attribute, and showTitle defaults to
        // true. The array must be recycled once reading is done.
        TypedArray typedArray = context.obtainStyledAttributes(null, Styleable.alertDialog, 2130968656, 0);
        this.alertLayout = typedArray.getResourceId(0, 0);
        typedArray.getResourceId(2, 0);
        this.listLayout = typedArray.getResourceId(4, 0);
        typedArray.getResourceId(5, 0);
        this.multiChoiceLayout = typedArray.getResourceId(7, 0);
        this.singleChoiceLayout = typedArray.getResourceId(3, 0);
        this.showTitle = typedArray.getBoolean(6, true);
        typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();

        // Feature 1 is Window.FEATURE_NO_TITLE. It is requested in the constructor because window
        // features must be set before content is added.
        dialogImpl.getDelegate().requestWindowFeature(1);

    }

    /**
     * Each indicator is visible only while the view can scroll further that way: upper for up
     * (-1), lower for down (1). Null indicators are skipped.
     */
    public static void setScrollIndicators(View paramView1, View upper, View lower)
    {
        if (upper != null) {
            upper.setVisibility(paramView1.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (lower != null) {
            lower.setVisibility(paramView1.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * With a base, content is detached from its parent and the base is returned, inflated if it is
     * a stub. Without one, content is returned, inflated if a stub, and may be null.
     */
    public static ViewGroup attachToContainer(View base, View content)
    {
        if (base == null) {
            if ((content instanceof ViewStub))
                content = ((ViewStub)content).inflate();
            return (ViewGroup)content;
        }
        if (content != null)
        {
            ViewParent parentViewContent = content.getParent();
            if ((parentViewContent instanceof ViewGroup))
                ((ViewGroup)parentViewContent).removeView(content);
        }
        if ((base instanceof ViewStub)) {
            base = ((ViewStub)base).inflate();
        }
        return (ViewGroup)base;
    }
}
