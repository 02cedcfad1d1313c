/*
 * Checks a tapped answer against a stored value and records the result on the owning
 * QuestionBlockFragment2. The constructor index picks one of the static lists choiceTexts1 to
 * choiceTexts4 and one position in it, 7 or 3. Position 7 is compared with isLoaded and sets
 * isReviewMode, while position 3 is compared with isInitialized and sets isAnswerShown. Each click
 * then calls ViewHelpers.playFeedbackAndSetBackground with the view and panel. When both fragment
 * flags are true, it starts a MultiStepTask with step code 7. The flags are fields of the
 * fragment, so every listener built for that fragment shares them, and the task starts only once a
 * position-7 check and a position-3 check have both matched.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.measurement.ViewHelpers;

/**
 * Instances differ only by index. Indexes 8 to 14 repeat the checks of 0 to 6 exactly, and any
 * index outside 0 to 14 repeats the check of index 7.
 */
public final class AnswerCheckListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction. Indexes 0 to 2, 7 to 10 and the default use position
     * 7 and isReviewMode. Indexes 3 to 6 and 11 to 14 use position 3 and isAnswerShown.
     */
    public final int index;
    /**
     * Owner whose isReviewMode or isAnswerShown is overwritten on every click; it is also passed
     * to any MultiStepTask this listener starts.
     */
    public final QuestionBlockFragment2 fragment;
    /**
     * Only passed through to ViewHelpers.playFeedbackAndSetBackground; this class never reads or
     * changes it.
     */
    public final LinearLayout panel;

    /**
     * The same panel is passed to ViewHelpers.playFeedbackAndSetBackground on both a match and a mismatch. Only the 1/0 argument and
     * the resource id differ.
     */
    public AnswerCheckListener(QuestionBlockFragment2 owner, LinearLayout panel, int index) {
        this.index = index;
        fragment = owner;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // The list element is cast to CharSequence before the compare, so a
                // non-CharSequence element throws ClassCastException here, before any flag
                // changes.
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts2.get(7), QuestionBlockFragment2.isLoaded)) {
                    // The flag is set before the feedback call and the both-flags test, so that
                    // test already sees the result of this click.
                    fragment.isReviewMode = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    // With isReviewMode just set true, this test depends only on isAnswerShown
                    // from an earlier position-3 match. Each further matching click while both
                    // flags stay true starts one more task.
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        // The task gets the fragment and the clicked view's context, and is
                        // started with an empty String array.
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    // A miss clears the flag even if an earlier click had matched, so this
                    // position must match again before any task can start.
                    fragment.isReviewMode = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Same steps as index 0, reading choiceTexts3 instead of choiceTexts2.
            case 1:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts3.get(7), QuestionBlockFragment2.isLoaded)) {
                    fragment.isReviewMode = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isReviewMode = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Same steps as index 0, reading choiceTexts4.
            case 2:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts4.get(7), QuestionBlockFragment2.isLoaded)) {
                    fragment.isReviewMode = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isReviewMode = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Position 3 is compared with isInitialized rather than isLoaded, and the result goes
            // to isAnswerShown; the remaining steps mirror the position-7 branches.
            case 3:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(3), QuestionBlockFragment2.isInitialized)) {
                    fragment.isAnswerShown = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    // Here the test depends only on isReviewMode, which was set by an earlier
                    // position-7 match.
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    // A miss here clears isAnswerShown, so a later position-7 match alone will not
                    // start the task.
                    fragment.isAnswerShown = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Same as index 3, reading choiceTexts2.
            case 4:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts2.get(3), QuestionBlockFragment2.isInitialized)) {
                    fragment.isAnswerShown = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isAnswerShown = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Same as index 3, reading choiceTexts3.
            case 5:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts3.get(3), QuestionBlockFragment2.isInitialized)) {
                    fragment.isAnswerShown = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isAnswerShown = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Same as index 3, reading choiceTexts4.
            case 6:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts4.get(3), QuestionBlockFragment2.isInitialized)) {
                    fragment.isAnswerShown = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isAnswerShown = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // The only position-7 branch that reads choiceTexts1; the default branch repeats it.
            case 7:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(7), QuestionBlockFragment2.isLoaded)) {
                    fragment.isReviewMode = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isReviewMode = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Indexes 8 to 14 repeat indexes 0 to 6 exactly, with the same list, position,
            // compared value and flag, so index 8 behaves like index 0.
            case 8:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts2.get(7), QuestionBlockFragment2.isLoaded)) {
                    fragment.isReviewMode = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isReviewMode = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            case 9:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts3.get(7), QuestionBlockFragment2.isLoaded)) {
                    fragment.isReviewMode = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isReviewMode = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            case 10:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts4.get(7), QuestionBlockFragment2.isLoaded)) {
                    fragment.isReviewMode = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isReviewMode = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Same as index 3: choiceTexts1 position 3 against isInitialized.
            case 11:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(3), QuestionBlockFragment2.isInitialized)) {
                    fragment.isAnswerShown = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isAnswerShown = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            case 12:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts2.get(3), QuestionBlockFragment2.isInitialized)) {
                    fragment.isAnswerShown = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isAnswerShown = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            case 13:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts3.get(3), QuestionBlockFragment2.isInitialized)) {
                    fragment.isAnswerShown = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isAnswerShown = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            case 14:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts4.get(3), QuestionBlockFragment2.isInitialized)) {
                    fragment.isAnswerShown = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isAnswerShown = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
            // Any index above 14 or below 0 lands here and behaves exactly like index 7.
            default:
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(7), QuestionBlockFragment2.isLoaded)) {
                    fragment.isReviewMode = true;
                    ViewHelpers.playFeedbackAndSetBackground(v, 1, panel, 2131231058);
                    if (fragment.isAnswerShown && fragment.isReviewMode) {
                        new MultiStepTask(fragment, v.getContext(), 7).execute(new String[0]);
                    }
                } else {
                    fragment.isReviewMode = false;
                    ViewHelpers.playFeedbackAndSetBackground(v, 0, panel, 2131231059);
                }
                return;
        }
    }
}
