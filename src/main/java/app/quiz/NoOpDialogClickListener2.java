/*
 * Dialog click listener whose onClick has an empty body, so clicks do nothing here.
 */
package app.quiz;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
