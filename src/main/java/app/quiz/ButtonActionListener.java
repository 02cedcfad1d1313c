/*
 * Dispatches clicks from the listening-question screen according to the action value fixed at
 * construction, so one class serves several different buttons. Its branches stop or cancel audio,
 * add the current question's serial number to a comma-separated "Q1" preference or clear that
 * list, toggle marks on three button wrappers, fill four translation views, highlight and replay
 * the correct answer, or start a preload task. Data is shared through static fields of
 * ListeningQuestionFragment: the task handles, serialNos, the four choice lists and correctAnswer.
 * Those fields must be filled before the matching click arrives. Every branch returns as soon as
 * its work is done.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

import util.PrefsHelper;

public final class ButtonActionListener implements View.OnClickListener {
	public final int action;
	public final ListeningQuestionFragment fragment;

	public ButtonActionListener(ListeningQuestionFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.action) {
			// Action 0 stops playback through the application object, then cancels the audio task
			// and the preload task. The steps run in order, so an exception from an earlier step
			// skips the later ones. The exception is only printed, whether it is requireActivity's
			// IllegalStateException for a detached fragment or any other kind.
			case 0:
				try {
					((MyAudio) this.fragment.requireActivity().getApplication()).stopAudio();
					ListeningQuestionFragment.audioTask.cancel(true);
					ListeningQuestionFragment.preloadTask.cancel(true);
					return;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			// Action 1 appends the first serial number to the "Q1" list only when it is absent.
			// Wrapping both the stored list and the serial in commas makes the check match whole
			// entries. Example: with "Q1" = "12,130" and serial "13", ",12,130," does not contain
			// ",13,", so the list becomes "12,130,13". An empty list stores the serial alone, so
			// the value never begins with a comma.
			case 1:
				if (TextUtils.equals(PrefsHelper.getString(view.getContext(), "Q1"), "")) {
					PrefsHelper.putString(view.getContext(), "Q1", ListeningQuestionFragment.serialNos.get(0));
				} else if (!("," + PrefsHelper.getString(view.getContext(), "Q1") + ",").contains("," + ListeningQuestionFragment.serialNos.get(0) + ",")) {
					PrefsHelper.putString(view.getContext(), "Q1", PrefsHelper.getString(view.getContext(), "Q1") + "," + ListeningQuestionFragment.serialNos.get(0));
				}
				// RF_STATE is set to "Refresh" after the list changes, and disabling the button
				// blocks a second click from this view.
				PrefsHelper.putString(view.getContext(), "RF_STATE", "Refresh");
				view.setEnabled(false);
				return;
			// Action 2 writes the "EnterRegCode" preferences file (mode 0, private) directly
			// instead of going through PrefsHelper. It first empties "Q1", then sets RF_STATE to
			// "Refresh" through a second editor. Each commit writes synchronously.
			case 2:
				SharedPreferences.Editor editor = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
				editor.putString("Q1", "");
				editor.commit();
				view.setEnabled(false);
				SharedPreferences.Editor refreshEditor = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
				refreshEditor.putString("RF_STATE", "Refresh");
				refreshEditor.commit();
				return;
			// Action 3 picks one of three wrapper layouts by the clicked view's id, 31, 32 or 33.
			// When ViewHelpers.isUnmarked reports no "R" mark, the wrapper gets the explanation
			// drawable with flag 1. Otherwise it gets the merit drawable with flag 0. Any other id
			// reaches the final return and changes nothing.
			case 3:
				ListeningQuestionFragment questionFragment = this.fragment;
				if (view.getId() == 31) {
					if (ViewHelpers.isUnmarked(view, "R")) {
						ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.myButtonWrapper1), R.drawable.ico_explanation_image, view, 1);
						return;
					} else {
						ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.myButtonWrapper1), R.drawable.ico_merit_image, view, 0);
						return;
					}
				}
				if (view.getId() == 32) {
					if (ViewHelpers.isUnmarked(view, "R")) {
						ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.myButtonWrapper2), R.drawable.ico_explanation_image, view, 1);
						return;
					} else {
						ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.myButtonWrapper2), R.drawable.ico_merit_image, view, 0);
						return;
					}
				}
				if (view.getId() == 33) {
					if (ViewHelpers.isUnmarked(view, "R")) {
						ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.myButtonWrapper3), R.drawable.ico_explanation_image, view, 1);
						return;
					} else {
						ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.myButtonWrapper3), R.drawable.ico_merit_image, view, 0);
						return;
					}
				}
				return;
			// Action 4 fills one translation view for each of the four choices, looked up by its
			// numeric id. For each choice, entry 2 of its list goes through formatSpelling and is
			// parsed as HTML. The text is shown centered and blue, in the fragment's text size and
			// typeface, with 5 pixels of top padding.
			case 4:
				ListeningQuestionFragment listeningQuestionFragment = this.fragment;
				TextView choice1TranslationView = (TextView) listeningQuestionFragment.requireActivity().findViewById(2131363069);
				choice1TranslationView.setTextSize(listeningQuestionFragment.textSize);
				choice1TranslationView.setTextColor(Color.BLUE);
				choice1TranslationView.setText(Html.fromHtml(listeningQuestionFragment.formatSpelling(ListeningQuestionFragment.choice1Texts.get(2))));
				choice1TranslationView.setGravity(Gravity.CENTER);
				choice1TranslationView.setPadding(0, 5, 0, 0);
				choice1TranslationView.setTypeface(listeningQuestionFragment.typeface);
				TextView choice2TranslationView = (TextView) listeningQuestionFragment.requireActivity().findViewById(2131363071);
				choice2TranslationView.setTextSize(listeningQuestionFragment.textSize);
				choice2TranslationView.setTextColor(Color.BLUE);
				choice2TranslationView.setText(Html.fromHtml(listeningQuestionFragment.formatSpelling(ListeningQuestionFragment.choice2Texts.get(2))));
				choice2TranslationView.setGravity(Gravity.CENTER);
				choice2TranslationView.setPadding(0, 5, 0, 0);
				choice2TranslationView.setTypeface(listeningQuestionFragment.typeface);
				TextView choice3TranslationView = (TextView) listeningQuestionFragment.requireActivity().findViewById(2131363073);
				choice3TranslationView.setTextSize(listeningQuestionFragment.textSize);
				choice3TranslationView.setTextColor(Color.BLUE);
				choice3TranslationView.setText(Html.fromHtml(listeningQuestionFragment.formatSpelling(ListeningQuestionFragment.choice3Texts.get(2))));
				choice3TranslationView.setGravity(Gravity.CENTER);
				choice3TranslationView.setPadding(0, 5, 0, 0);
				choice3TranslationView.setTypeface(listeningQuestionFragment.typeface);
				TextView choice4TranslationView = (TextView) listeningQuestionFragment.requireActivity().findViewById(2131363075);
				choice4TranslationView.setTextSize(listeningQuestionFragment.textSize);
				choice4TranslationView.setTextColor(Color.BLUE);
				choice4TranslationView.setText(Html.fromHtml(listeningQuestionFragment.formatSpelling(ListeningQuestionFragment.choice4Texts.get(2))));
				choice4TranslationView.setGravity(Gravity.CENTER);
				choice4TranslationView.setPadding(0, 5, 0, 0);
				choice4TranslationView.setTypeface(listeningQuestionFragment.typeface);
				return;
			// Action 5 compares entry 3 of each choice list with correctAnswer and highlights the
			// first match as choice 1 to 4. If nothing matches, no choice is highlighted.
			case 5:
				if (TextUtils.equals(ListeningQuestionFragment.choice1Texts.get(3), ListeningQuestionFragment.correctAnswer)) {
					this.fragment.highlightChoice(1);
				} else if (TextUtils.equals(ListeningQuestionFragment.choice2Texts.get(3), ListeningQuestionFragment.correctAnswer)) {
					this.fragment.highlightChoice(2);
				} else if (TextUtils.equals(ListeningQuestionFragment.choice3Texts.get(3), ListeningQuestionFragment.correctAnswer)) {
					this.fragment.highlightChoice(3);
				} else if (TextUtils.equals(ListeningQuestionFragment.choice4Texts.get(3), ListeningQuestionFragment.correctAnswer)) {
					this.fragment.highlightChoice(4);
				}
				try {
					MyAudio myAudio = (MyAudio) this.fragment.requireActivity().getApplication();
					try {
						// Each cancel has its own try, so a null or failing task does not stop the
						// others from being cancelled.
						ListeningQuestionFragment.replayTask.cancel(true);
					} catch (Exception ignored) {
					}
					try {
						ListeningQuestionFragment.audioTask.cancel(true);
					} catch (Exception ignored) {
					}
					try {
						ListeningQuestionFragment.preloadTask.cancel(true);
					} catch (Exception ignored) {
					}
					// Current audio is stopped before correctAnswer is played, so two clips do not
					// run at once.
					myAudio.stopAudio();
					myAudio.playAudio(view.getContext(), ListeningQuestionFragment.correctAnswer);
					return;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(this.fragment.requireActivity(), "Error!", Toast.LENGTH_LONG).show();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this.fragment.requireActivity(), "Error!", Toast.LENGTH_LONG).show();
					return;
				}
			// Action 6 plays correctAnswer without stopping current audio or cancelling any task.
			// Its error toast uses the view's context rather than the activity.
			case 6:
				try {
					((MyAudio) this.fragment.requireActivity().getApplication()).playAudio(view.getContext(), ListeningQuestionFragment.correctAnswer);
					return;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
					return;
				}
			// Every other action value creates an AudioTask with argument 0 and stores it in the
			// static preloadTask before executing it. Storing it there is what lets actions 0 and
			// 5 cancel it later.
			default:
				ListeningQuestionFragment listeningQuestionFragment2 = this.fragment;
				ListeningQuestionFragment.preloadTask = new AudioTask(listeningQuestionFragment2, 0);
				ListeningQuestionFragment.preloadTask.execute(new String[0]);
				return;
		}
	}
}
