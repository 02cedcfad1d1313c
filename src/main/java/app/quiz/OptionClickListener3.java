/*
 * Handles a tap on an answer option in QuestionFragment3. index picks the list whose element 7 is
 * compared with hintFlag: 0 and 4 use questionTexts, 1 and 5 use optionsOne, 2 and 6 use
 * optionsTwo, and all others use optionsThree. Indices 0 to 3 always lock the fragment, add to the
 * shown score on a match, and start MultiStepTask mode 8 on either result while busy. The other
 * indices never score, and on a mismatch they unlock and start no task. Every branch ends the same
 * way: updateSecondRowButtons(-2), audio stops and loadTask is cancelled.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class OptionClickListener3 implements View.OnClickListener {
    /**
     * Selects the compared list and whether a match adds to the score.
     */
    public final int index;
    /**
     * Holds the state read and written here: locked, busy and correctCount. The answer lists,
     * hintFlag and loadTask are static on QuestionFragment3.
     */
    public final QuestionFragment3 fragment;
    /**
     * Passed to ViewHelpers.playFeedbackAndSetBackground together with the tapped view.
     */
    public final LinearLayout container;

    public OptionClickListener3(QuestionFragment3 fragment, LinearLayout container, int i) {
        this.index = i;
        this.fragment = fragment;
        this.container = container;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // get(7) throws IndexOutOfBoundsException when the list has fewer than eight
                // entries. TextUtils.equals counts two nulls as equal, so a null element matches a
                // null hintFlag.
                if (TextUtils.equals(QuestionFragment3.questionTexts.get(7), QuestionFragment3.hintFlag)) {
                    // locked is set just before the check below, so the busy && locked test
                    // depends only on busy.
                    this.fragment.locked = true;
                    QuestionFragment3 questionFragment = this.fragment;
                    // The match branch passes 1 and correct_icon, and the mismatch branch passes 0
                    // and del_icon.
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, this.container, R.drawable.correct_icon);
                    if (questionFragment.busy && questionFragment.locked) {
                        // The score rises only on a match while busy. The activity's view with id
                        // 1000000 then shows the que_text_4 string, a space and the new count. If
                        // the activity has no such view, findViewById returns null and setText
                        // throws NullPointerException.
                        questionFragment.correctCount = ViewHelpers.plus(questionFragment.correctCount, 1);
                        ((TextView) questionFragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(questionFragment, questionFragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", questionFragment.getResources()) + " " + questionFragment.correctCount);
                        // MultiStepTask mode 8 runs with the tapped view's context. In indices 0
                        // to 3 it is started on a mismatch as well, whenever busy is set.
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    // A mismatch still locks the fragment in indices 0 to 3, unlike the higher
                    // indices.
                    this.fragment.locked = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, this.container, R.drawable.del_icon);
                    QuestionFragment3 questionFragment = this.fragment;
                    if (questionFragment.busy && questionFragment.locked) {
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Runs after either result, so the buttons are updated and audio stops even when
                // nothing was scored.
                this.fragment.updateSecondRowButtons(Integer.valueOf(-2));
                ((MyAudio) this.fragment.getActivity().getApplication()).stopAudio();
                // loadTask is static, so this cancels the one task shared by every
                // QuestionFragment3. It must not be null when an option is tapped. cancel(true)
                // may interrupt the task's thread if it is running.
                QuestionFragment3.loadTask.cancel(true);
                return;
            case 1:
                // The same steps as index 0, but comparing optionsOne.
                if (TextUtils.equals(QuestionFragment3.optionsOne.get(7), QuestionFragment3.hintFlag)) {
                    this.fragment.locked = true;
                    QuestionFragment3 questionFragment = this.fragment;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, this.container, R.drawable.correct_icon);
                    if (questionFragment.busy && questionFragment.locked) {
                        questionFragment.correctCount = ViewHelpers.plus(questionFragment.correctCount, 1);
                        ((TextView) questionFragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(questionFragment, questionFragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", questionFragment.getResources()) + " " + questionFragment.correctCount);
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    this.fragment.locked = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, this.container, R.drawable.del_icon);
                    QuestionFragment3 questionFragment = this.fragment;
                    if (questionFragment.busy && questionFragment.locked) {
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                this.fragment.updateSecondRowButtons(Integer.valueOf(-2));
                ((MyAudio) this.fragment.getActivity().getApplication()).stopAudio();
                QuestionFragment3.loadTask.cancel(true);
                return;
            case 2:
                // The same steps, comparing optionsTwo.
                if (TextUtils.equals(QuestionFragment3.optionsTwo.get(7), QuestionFragment3.hintFlag)) {
                    this.fragment.locked = true;
                    QuestionFragment3 questionFragment = this.fragment;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, this.container, R.drawable.correct_icon);
                    if (questionFragment.busy && questionFragment.locked) {
                        questionFragment.correctCount = ViewHelpers.plus(questionFragment.correctCount, 1);
                        ((TextView) questionFragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(questionFragment, questionFragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", questionFragment.getResources()) + " " + questionFragment.correctCount);
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    this.fragment.locked = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, this.container, R.drawable.del_icon);
                    QuestionFragment3 questionFragment = this.fragment;
                    if (questionFragment.busy && questionFragment.locked) {
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                this.fragment.updateSecondRowButtons(Integer.valueOf(-2));
                ((MyAudio) this.fragment.getActivity().getApplication()).stopAudio();
                QuestionFragment3.loadTask.cancel(true);
                return;
            case 3:
                // The same steps, comparing optionsThree.
                if (TextUtils.equals(QuestionFragment3.optionsThree.get(7), QuestionFragment3.hintFlag)) {
                    this.fragment.locked = true;
                    QuestionFragment3 questionFragment = this.fragment;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, this.container, R.drawable.correct_icon);
                    if (questionFragment.busy && questionFragment.locked) {
                        questionFragment.correctCount = ViewHelpers.plus(questionFragment.correctCount, 1);
                        ((TextView) questionFragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(questionFragment, questionFragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", questionFragment.getResources()) + " " + questionFragment.correctCount);
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    this.fragment.locked = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, this.container, R.drawable.del_icon);
                    QuestionFragment3 questionFragment = this.fragment;
                    if (questionFragment.busy && questionFragment.locked) {
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                this.fragment.updateSecondRowButtons(Integer.valueOf(-2));
                ((MyAudio) this.fragment.getActivity().getApplication()).stopAudio();
                QuestionFragment3.loadTask.cancel(true);
                return;
            // Indices 4 to 6 and the default compare the same lists as 0 to 3 but never change
            // correctCount.
            case 4:
                if (TextUtils.equals(QuestionFragment3.questionTexts.get(7), QuestionFragment3.hintFlag)) {
                    this.fragment.locked = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, this.container, R.drawable.correct_icon);
                    QuestionFragment3 questionFragment = this.fragment;
                    if (questionFragment.busy && questionFragment.locked) {
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    // A mismatch here clears locked and starts no MultiStepTask.
                    this.fragment.locked = false;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, this.container, R.drawable.del_icon);
                }
                this.fragment.updateSecondRowButtons(Integer.valueOf(-2));
                ((MyAudio) this.fragment.getActivity().getApplication()).stopAudio();
                QuestionFragment3.loadTask.cancel(true);
                return;
            case 5:
                // optionsOne again, without scoring.
                if (TextUtils.equals(QuestionFragment3.optionsOne.get(7), QuestionFragment3.hintFlag)) {
                    this.fragment.locked = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, this.container, R.drawable.correct_icon);
                    QuestionFragment3 questionFragment = this.fragment;
                    if (questionFragment.busy && questionFragment.locked) {
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    this.fragment.locked = false;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, this.container, R.drawable.del_icon);
                }
                this.fragment.updateSecondRowButtons(Integer.valueOf(-2));
                ((MyAudio) this.fragment.getActivity().getApplication()).stopAudio();
                QuestionFragment3.loadTask.cancel(true);
                return;
            case 6:
                // optionsTwo again, without scoring.
                if (TextUtils.equals(QuestionFragment3.optionsTwo.get(7), QuestionFragment3.hintFlag)) {
                    this.fragment.locked = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, this.container, R.drawable.correct_icon);
                    QuestionFragment3 questionFragment = this.fragment;
                    if (questionFragment.busy && questionFragment.locked) {
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    this.fragment.locked = false;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, this.container, R.drawable.del_icon);
                }
                this.fragment.updateSecondRowButtons(Integer.valueOf(-2));
                ((MyAudio) this.fragment.getActivity().getApplication()).stopAudio();
                QuestionFragment3.loadTask.cancel(true);
                return;
            // Every index outside 0 to 6 lands here and uses optionsThree.
            default:
                if (TextUtils.equals(QuestionFragment3.optionsThree.get(7), QuestionFragment3.hintFlag)) {
                    this.fragment.locked = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, this.container, R.drawable.correct_icon);
                    QuestionFragment3 questionFragment = this.fragment;
                    if (questionFragment.busy && questionFragment.locked) {
                        new MultiStepTask(questionFragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    this.fragment.locked = false;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, this.container, R.drawable.del_icon);
                }
                this.fragment.updateSecondRowButtons(Integer.valueOf(-2));
                ((MyAudio) this.fragment.getActivity().getApplication()).stopAudio();
                QuestionFragment3.loadTask.cancel(true);
                return;
        }
    }
}
