/*
 * Handles clicks for eight choice buttons, chosen by the action value. Actions 0 to 3 and 4 to 7
 * each map to choices 1 to 4 in order. Every branch checks that the fragment is still attached. It
 * then reads the choice's first text entry and the static MyAudio.ttsEnabled flag into locals and
 * returns.
 */
package app.quiz;

import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;

public final class QuestionNavListener implements View.OnClickListener {
	public final int action;
	public final ListeningQuestionFragment fragment;

	public QuestionNavListener(ListeningQuestionFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// Each choice only reads the current state; nothing is played here.
		switch (this.action) {
			case 0: {
				// requireActivity throws IllegalStateException when the fragment is detached, and
				// nothing here catches it, so the exception leaves onClick.
				this.fragment.requireActivity();
				String text = ListeningQuestionFragment.choice1Texts.get(0);
				boolean ttsEnabled = MyAudio.ttsEnabled;
				return;
			}
			case 1: {
				this.fragment.requireActivity();
				String text = ListeningQuestionFragment.choice2Texts.get(0);
				boolean ttsEnabled = MyAudio.ttsEnabled;
				return;
			}
			case 2: {
				this.fragment.requireActivity();
				String text = ListeningQuestionFragment.choice3Texts.get(0);
				boolean ttsEnabled = MyAudio.ttsEnabled;
				return;
			}
			case 3: {
				this.fragment.requireActivity();
				String text = ListeningQuestionFragment.choice4Texts.get(0);
				boolean ttsEnabled = MyAudio.ttsEnabled;
				return;
			}
			case 4: {
				this.fragment.requireActivity();
				String text = ListeningQuestionFragment.choice1Texts.get(0);
				boolean ttsEnabled = MyAudio.ttsEnabled;
				return;
			}
			case 5: {
				this.fragment.requireActivity();
				String text = ListeningQuestionFragment.choice2Texts.get(0);
				boolean ttsEnabled = MyAudio.ttsEnabled;
				return;
			}
			case 6: {
				this.fragment.requireActivity();
				String text = ListeningQuestionFragment.choice3Texts.get(0);
				boolean ttsEnabled = MyAudio.ttsEnabled;
				return;
			}
			// Action 7 and every value above it land here and use choice 4.
			default: {
				this.fragment.requireActivity();
				String text = ListeningQuestionFragment.choice4Texts.get(0);
				boolean ttsEnabled = MyAudio.ttsEnabled;
				return;
			}
		}
	}
}
