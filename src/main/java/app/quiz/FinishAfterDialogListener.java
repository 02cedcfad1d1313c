/*
 * Closes the registration activity held by the given RegCodeSubmitListener when the dialog's
 * negative button (which == -2) is pressed. Both action values behave alike, and other buttons do
 * nothing.
 */
package app.quiz;

import android.content.DialogInterface;

public final class FinishAfterDialogListener implements DialogInterface.OnClickListener {
	public final int action;
	public final RegCodeSubmitListener listener;

	public FinishAfterDialogListener(RegCodeSubmitListener listener, int action) {
		this.action = action;
		this.listener = listener;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.action) {
			case 0:
				if (which == -2) {
					this.listener.activity.finish();
					return;
				}
				return;
			default:
				if (which == -2) {
					this.listener.activity.finish();
					return;
				}
				return;
		}
	}
}
