/*
 * Dialog button listener that ignores every click, so an AlertDialog button using it only closes
 * the dialog.
 */
package app.quiz;

import android.content.DialogInterface;

/**
 * A no-op click listener for dialog buttons.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No-op
    }

}
