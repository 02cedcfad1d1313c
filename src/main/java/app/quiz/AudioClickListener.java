/*
 * Handles taps on the speaker buttons of a question screen, one listener per button, with the
 * index choosing which shared static list of QuestionBlockFragment is checked. Indexes 0 to 3 and
 * 4 to 7 map to the same four lists in the same order: questionTexts, answerTexts, optionsA, then
 * optionsB for 3 and for any index from 7 up. When the list's element 3 matches playFlag, the tap
 * plays feedback sound 1, shows the speech background and starts a MultiStepTask; otherwise
 * ViewHelpers plays feedback 0 and shows the tts background.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class AudioClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values of 7 and above, and negative ones, all take the
     * default branch, which checks optionsB.
     */
    public final int index;

    /**
     * Fragment handed to MultiStepTask; the lists themselves are static and are read through the
     * class, not through this instance.
     */
    public final QuestionBlockFragment fragment;

    /**
     * Container whose background is switched between the speech and tts drawables on each tap.
     */
    public final LinearLayout layout;

    public AudioClickListener(QuestionBlockFragment questionBlockFragment, LinearLayout linearLayout, int index) {
        this.index = index;
        this.fragment = questionBlockFragment;
        this.layout = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        LinearLayout linearLayout = this.layout;
        QuestionBlockFragment questionBlockFragment = this.fragment;
        switch (i) {
            case 0:
                // TextUtils.equals also counts two nulls as equal, so a null element 3 matches a
                // null playFlag; the list needs an element at position 3 for get(3) to succeed.
                if (TextUtils.equals(QuestionBlockFragment.questionTexts.get(3), QuestionBlockFragment.playFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.speech);
                    // A new MultiStepTask with index 4 is created on every matching tap because an
                    // AsyncTask instance can be executed only once; the empty String array is its
                    // argument list.
                    new MultiStepTask(questionBlockFragment, view.getContext(), 4).execute(new String[0]);
                    return;
                } else {
                    // Non-matching path: ViewHelpers handles the feedback and the background in
                    // one call, passing 0 where the matching path plays sound 1.
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.tts);
                    return;
                }
            case 1:
                if (TextUtils.equals(QuestionBlockFragment.answerTexts.get(3), QuestionBlockFragment.playFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.speech);
                    new MultiStepTask(questionBlockFragment, view.getContext(), 4).execute(new String[0]);
                    return;
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.tts);
                    return;
                }
            case 2:
                if (TextUtils.equals(QuestionBlockFragment.optionsA.get(3), QuestionBlockFragment.playFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.speech);
                    new MultiStepTask(questionBlockFragment, view.getContext(), 4).execute(new String[0]);
                    return;
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.tts);
                    return;
                }
            case 3:
                if (TextUtils.equals(QuestionBlockFragment.optionsB.get(3), QuestionBlockFragment.playFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.speech);
                    new MultiStepTask(questionBlockFragment, view.getContext(), 4).execute(new String[0]);
                    return;
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.tts);
                    return;
                }
            // Indexes 4 to 7 repeat the checks of 0 to 3, so two buttons can share one list; for
            // example index 5 behaves exactly like index 1.
            case 4:
                if (TextUtils.equals(QuestionBlockFragment.questionTexts.get(3), QuestionBlockFragment.playFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.speech);
                    new MultiStepTask(questionBlockFragment, view.getContext(), 4).execute(new String[0]);
                    return;
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.tts);
                    return;
                }
            case 5:
                if (TextUtils.equals(QuestionBlockFragment.answerTexts.get(3), QuestionBlockFragment.playFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.speech);
                    new MultiStepTask(questionBlockFragment, view.getContext(), 4).execute(new String[0]);
                    return;
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.tts);
                    return;
                }
            case 6:
                if (TextUtils.equals(QuestionBlockFragment.optionsA.get(3), QuestionBlockFragment.playFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.speech);
                    new MultiStepTask(questionBlockFragment, view.getContext(), 4).execute(new String[0]);
                    return;
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.tts);
                    return;
                }
            default:
                if (TextUtils.equals(QuestionBlockFragment.optionsB.get(3), QuestionBlockFragment.playFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.speech);
                    new MultiStepTask(questionBlockFragment, view.getContext(), 4).execute(new String[0]);
                    return;
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.tts);
                    return;
                }
        }
    }
}
