/*
 * Checks one answer option of ListeningQuestionFragment against the static correctAnswer and gives
 * feedback on the option's container. The index picks a choice list, and entry 3 of that list is
 * compared using TextUtils.equals, which also treats two nulls as equal. A match plays feedback
 * sound 1, sets one background resource on the container, and starts a new MultiStepTask with the
 * host, the view's context and 10. A mismatch passes the view, code 0, the container and a second
 * resource to ViewHelpers.playFeedbackAndSetBackground, and starts no task.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopiklistening.MyAudio;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class OptionClickListener4 implements View.OnClickListener {

    /**
     * The layout whose background changes; it is separate from the clicked view, which only
     * supplies the context.
     */
    public final LinearLayout container;

    /**
     * Choices repeat every four. 0 and 4 use choice1Texts, 1 and 5 use choice2Texts, and 2 and 6
     * use choice3Texts. 3 and every other value, for example 7 or -1, use choice4Texts.
     */
    public final int index;
    /**
     * Passed on to each MultiStepTask that a correct pick starts.
     */
    public final ListeningQuestionFragment host;

    public OptionClickListener4(ListeningQuestionFragment host, LinearLayout container, int index) {
        this.index = index;
        this.host = host;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ListeningQuestionFragment host = this.host;
        LinearLayout container = this.container;

        switch (index) {
            case 0:
                // get(3) needs at least four entries; with fewer, IndexOutOfBoundsException leaves
                // onClick uncaught. A non-CharSequence entry fails the cast in the same way.
                if(TextUtils.equals((CharSequence) ListeningQuestionFragment.choice1Texts.get(3),ListeningQuestionFragment.correctAnswer)) {
                    // On a correct pick, the sound, the background and a new MultiStepTask all run
                    // on every click. Each further click starts another task.
                    MyAudio.playFeedbackSound(view.getContext(),1);
                    // The container background changes before the task is launched.
                    container.setBackgroundResource(2131231058);
                    (new MultiStepTask(host,view.getContext(),10)).execute(new String[0]);
                } else {
                    // A wrong pick never starts a task, so repeated wrong clicks only repeat the
                    // helper's sound and background.
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, container, 2131231059);
                }
                break;
            case 1:
                if(TextUtils.equals((CharSequence) ListeningQuestionFragment.choice2Texts.get(3),ListeningQuestionFragment.correctAnswer)) {
                    MyAudio.playFeedbackSound(view.getContext(),1);
                    container.setBackgroundResource(2131231058);
                    (new MultiStepTask(host,view.getContext(),10)).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, container, 2131231059);
                }
                break;
            case 2:
                if(TextUtils.equals((CharSequence) ListeningQuestionFragment.choice3Texts.get(3),ListeningQuestionFragment.correctAnswer)) {
                    MyAudio.playFeedbackSound(view.getContext(),1);
                    container.setBackgroundResource(2131231058);
                    (new MultiStepTask(host,view.getContext(),10)).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, container, 2131231059);
                }
                break;
            case 3:
                if(TextUtils.equals((CharSequence) ListeningQuestionFragment.choice4Texts.get(3),ListeningQuestionFragment.correctAnswer)) {
                    MyAudio.playFeedbackSound(view.getContext(),1);
                    container.setBackgroundResource(2131231058);
                    (new MultiStepTask(host,view.getContext(),10)).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, container, 2131231059);
                }
                break;
            // Index 4 behaves exactly like index 0, 5 like 1, and 6 like 2.
            case 4:
                if(TextUtils.equals((CharSequence) ListeningQuestionFragment.choice1Texts.get(3),ListeningQuestionFragment.correctAnswer)) {
                    MyAudio.playFeedbackSound(view.getContext(),1);
                    container.setBackgroundResource(2131231058);
                    (new MultiStepTask(host,view.getContext(),10)).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, container, 2131231059);
                }
                break;
            case 5:
                if(TextUtils.equals((CharSequence) ListeningQuestionFragment.choice2Texts.get(3),ListeningQuestionFragment.correctAnswer)) {
                    MyAudio.playFeedbackSound(view.getContext(),1);
                    container.setBackgroundResource(2131231058);
                    (new MultiStepTask(host,view.getContext(),10)).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, container, 2131231059);
                }
                break;
            case 6:
                if(TextUtils.equals((CharSequence) ListeningQuestionFragment.choice3Texts.get(3),ListeningQuestionFragment.correctAnswer)) {
                    MyAudio.playFeedbackSound(view.getContext(),1);
                    container.setBackgroundResource(2131231058);
                    (new MultiStepTask(host,view.getContext(),10)).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, container, 2131231059);
                }
                break;
            // Reached for 7, any larger value and any negative value; behaves exactly like index
            // 3.
            default:
                if(TextUtils.equals((CharSequence) ListeningQuestionFragment.choice4Texts.get(3),ListeningQuestionFragment.correctAnswer)) {
                    MyAudio.playFeedbackSound(view.getContext(),1);
                    container.setBackgroundResource(2131231058);
                    (new MultiStepTask(host,view.getContext(),10)).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, container, 2131231059);
                }
        }
    }
}
