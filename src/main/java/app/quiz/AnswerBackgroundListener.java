/*
 * Handles a tap on one of the answer boxes of the current question. The index fixed at
 * construction picks which shared choice list is checked against QuestionFragment.answerFlag.
 * Indices 0 to 3 check choice1 to choice4, indices 4 to 6 check choice1 to choice3 again, and
 * every other value, 7 included, checks choice4. A match plays feedback sound 1, turns the given
 * layout green and starts a new MultiStepTask for the fragment. A mismatch hands the tapped view
 * and the red drawable to ViewHelpers. The listener only reads the static lists on
 * QuestionFragment, so they must be filled before any tap.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class AnswerBackgroundListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. It never changes after construction, so one listener always
     * checks the same choice list.
     */
    public final int index;
    /**
     * Passed to each MultiStepTask started on a correct answer.
     */
    public final QuestionFragment fragment;
    /**
     * The box whose background is recolored. It need not be the tapped view, which only supplies
     * the Context and is passed to ViewHelpers.
     */
    public final LinearLayout layout;

    public AnswerBackgroundListener(QuestionFragment questionFragment, LinearLayout linearLayout, int id) {
        this.index = id;
        this.fragment = questionFragment;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        QuestionFragment questionFragment = this.fragment;
        LinearLayout linearLayout = this.layout;
        int drawableId;
        MultiStepTask task;
        switch (i) {
            case 0:
                // A choice is correct when its entry 3 equals answerFlag, so every choice list
                // needs at least four entries. Correct turns the box green; wrong hands the red
                // drawable to ViewHelpers.playFeedbackAndSetBackground with 0.
                if (TextUtils.equals((CharSequence) QuestionFragment.choice1.get(3), QuestionFragment.answerFlag)) {
                    // A correct answer plays feedback sound 1, while the wrong branch passes 0 to
                    // ViewHelpers instead.
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    drawableId = R.drawable.rounded_rect_green_curved;
                    linearLayout.setBackgroundResource(drawableId);
                    // A fresh task is built on each correct tap, with the fragment, the tapped
                    // view's Context and the value 5. The listener keeps no reference to it once
                    // execute returns.
                    task = new MultiStepTask(questionFragment, view.getContext(), 5);
                    task.execute(new String[0]);
                } else {
                    drawableId = R.drawable.rounded_rect_red_curved;
                    // On a wrong answer no MultiStepTask is started and MyAudio is not called
                    // here. Only ViewHelpers receives the tapped view, 0, the layout and the red
                    // drawable.
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, drawableId);
                }
                return;
            case 1:
                if (TextUtils.equals((CharSequence) QuestionFragment.choice2.get(3), QuestionFragment.answerFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    drawableId = R.drawable.rounded_rect_green_curved;
                    linearLayout.setBackgroundResource(drawableId);
                    task = new MultiStepTask(questionFragment, view.getContext(), 5);
                    task.execute(new String[0]);
                } else {
                    drawableId = R.drawable.rounded_rect_red_curved;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, drawableId);
                }
                return;
            case 2:
                if (TextUtils.equals((CharSequence) QuestionFragment.choice3.get(3), QuestionFragment.answerFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    drawableId = R.drawable.rounded_rect_green_curved;
                    linearLayout.setBackgroundResource(drawableId);
                    task = new MultiStepTask(questionFragment, view.getContext(), 5);
                    task.execute(new String[0]);
                } else {
                    drawableId = R.drawable.rounded_rect_red_curved;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, drawableId);
                }
                return;
            case 3:
                if (TextUtils.equals((CharSequence) QuestionFragment.choice4.get(3), QuestionFragment.answerFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    drawableId = R.drawable.rounded_rect_green_curved;
                    linearLayout.setBackgroundResource(drawableId);
                    task = new MultiStepTask(questionFragment, view.getContext(), 5);
                    task.execute(new String[0]);
                } else {
                    drawableId = R.drawable.rounded_rect_red_curved;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, drawableId);
                }
                return;
            // Indices 4 to 7 repeat the checks of 0 to 3. For example, index 5 reads entry 3 of
            // choice2 just as index 1 does.
            case 4:
                if (TextUtils.equals((CharSequence) QuestionFragment.choice1.get(3), QuestionFragment.answerFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    drawableId = R.drawable.rounded_rect_green_curved;
                    linearLayout.setBackgroundResource(drawableId);
                    task = new MultiStepTask(questionFragment, view.getContext(), 5);
                    task.execute(new String[0]);
                } else {
                    drawableId = R.drawable.rounded_rect_red_curved;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, drawableId);
                }
                return;
            case 5:
                if (TextUtils.equals((CharSequence) QuestionFragment.choice2.get(3), QuestionFragment.answerFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    drawableId = R.drawable.rounded_rect_green_curved;
                    linearLayout.setBackgroundResource(drawableId);
                    task = new MultiStepTask(questionFragment, view.getContext(), 5);
                    task.execute(new String[0]);
                } else {
                    drawableId = R.drawable.rounded_rect_red_curved;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, drawableId);
                }
                return;
            case 6:
                if (TextUtils.equals((CharSequence) QuestionFragment.choice3.get(3), QuestionFragment.answerFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    drawableId = R.drawable.rounded_rect_green_curved;
                    linearLayout.setBackgroundResource(drawableId);
                    task = new MultiStepTask(questionFragment, view.getContext(), 5);
                    task.execute(new String[0]);
                } else {
                    drawableId = R.drawable.rounded_rect_red_curved;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, drawableId);
                }
                return;
            // Reached for index 7 and for any index outside 0 to 6, negative ones included, and
            // all of them check choice4.
            default:
                if (TextUtils.equals((CharSequence) QuestionFragment.choice4.get(3), QuestionFragment.answerFlag)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    drawableId = R.drawable.rounded_rect_green_curved;
                    linearLayout.setBackgroundResource(drawableId);
                    task = new MultiStepTask(questionFragment, view.getContext(), 5);
                    task.execute(new String[0]);
                    return;
                }
                // A wrong answer runs to the end of the switch, so the method returns right after
                // ViewHelpers is called.
                drawableId = R.drawable.rounded_rect_red_curved;
                ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, drawableId);
        }
    }
}
