/*
 * Handles the question screen's exit dialog, treating both action values the same way. The
 * positive button only finishes the host activity. The negative button first clears the "Q1" list
 * in the "EnterRegCode" preferences and then finishes.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
	public final int action;
	public final ListeningQuestionFragment fragment;

	public FinishDialogListener(ListeningQuestionFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.action) {
			case 0:
				// Any other button, such as neutral, leaves the activity open.
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						this.fragment.requireActivity().finish();
						return;
					}
					return;
				} else {
					// commit writes synchronously, so the empty list is stored before finish runs.
					SharedPreferences.Editor edit = this.fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
					edit.putString("Q1", "");
					edit.commit();
					this.fragment.requireActivity().finish();
					return;
				}
			default:
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						this.fragment.requireActivity().finish();
						return;
					}
					return;
				} else {
					SharedPreferences.Editor edit = this.fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
					edit.putString("Q1", "");
					edit.commit();
					this.fragment.requireActivity().finish();
					return;
				}
		}
	}
}
