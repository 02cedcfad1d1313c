package app.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import commands.ViewCommand;
import encoding.EncodingMode;
import encoding.EncodingSpec;

/**
 * params is read differently by each method: as an EncodingMode, a ConvertTask, a List or a
 * BottomSheetBehavior. Calling a method on a builder set up for another throws ClassCastException.
 */
public final class DialogBuilder implements ViewCommand {
    public Object params;
    public int theme;

    /**
     * theme stays 0 here, so createStyle yields a spec with theme 0 and the default mode.
     */
    public static DialogBuilder create() {
        DialogBuilder builder = new DialogBuilder();
        builder.params = EncodingMode.DEFAULT;
        return builder;
    }

    public final EncodingSpec createStyle() {
        return new EncodingSpec(this.theme, (EncodingMode) this.params);
    }

    public final DialogImpl createDialog() {
        ConvertTask convertTask = (ConvertTask) this.params;
        DialogImpl dialogImpl = new DialogImpl(convertTask.context, this.theme);
        View view = convertTask.customView;
        DialogController controller = dialogImpl.controller;
        // A custom view takes precedence; the title and icon are applied only when none is set.
        if (view != null) {
            controller.customView = view;
        } else {
            CharSequence charSequence = convertTask.title;
            if (charSequence != null) {
                controller.title = charSequence;
                TextView textView = controller.titleView;
                // The title is stored on the controller even when its view does not exist yet.
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = convertTask.icon;
            if (drawable != null) {
                controller.icon = drawable;
                controller.checkedItem = 0;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(drawable);
                }
            }
        }
        // List setup runs only when the task supplies an adapter.
        if (convertTask.adapter != null) {
            AlertController$RecycleListView alertController$RecycleListView = (AlertController$RecycleListView) convertTask.inflater.inflate(controller.listLayout, null);
            int resourceId = convertTask.multiChoice ? controller.multiChoiceLayout : controller.singleChoiceLayout;
            ListAdapter simpleCursorAdapter = convertTask.adapter;
            if (simpleCursorAdapter == null) {
                simpleCursorAdapter = new ActivityHolder(convertTask.context, resourceId, android.R.id.text1, null);
            }
            controller.adapter = simpleCursorAdapter;
            // This overrides the controller's default of -1 with the task's checked item.
            controller.checkedItemPosition = convertTask.checkedItem;
            if (convertTask.clickListener != null) {
                alertController$RecycleListView.setOnItemClickListener(new ItemClickDispatcher(convertTask, 0, controller));
            }
            if (convertTask.multiChoice) {
                alertController$RecycleListView.setChoiceMode(1);
            }
            controller.listView = alertController$RecycleListView;
        }
        // Cancel and dismiss listeners are cleared; only the task's key listener, if any, is
        // attached.
        dialogImpl.setCancelable(true);
        dialogImpl.setCanceledOnTouchOutside(true);
        dialogImpl.setOnCancelListener(null);
        dialogImpl.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = convertTask.keyListener;
        if (onKeyListener != null) {
            dialogImpl.setOnKeyListener(onKeyListener);
        }
        return dialogImpl;
    }

    /**
     * theme keeps the first resolution, while the wrapper context uses resolveTheme applied again
     * to that result.
     */
    public DialogBuilder(Context context) {
        int resolveDialogTheme = DialogImpl.resolveTheme(context, 0);
        this.params = new ConvertTask(new ContextThemeWrapper(context, DialogImpl.resolveTheme(context, resolveDialogTheme)));
        this.theme = resolveDialogTheme;
    }

    public final boolean hasMoreItems() {
        // theme serves as a cursor here. For example, a value of 2 with 3 items gives true, and 3
        // gives false.
        return this.theme < ((List) this.params).size();
    }

    @Override
    public final boolean onClick(View view) {
        ((BottomSheetBehavior) this.params).B(this.theme);
        return true;
    }

    public DialogBuilder() {
    }
}
