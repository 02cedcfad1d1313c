/*
 * Checks a tapped answer option against QuestionFragment2.playState and shows right or wrong
 * feedback. The option number picks one of four static option lists, and that list's entry at
 * index 3 is compared with playState. A match plays feedback sound 1, paints the layout with the
 * right background and starts a MultiStepTask with step 6. A mismatch passes the view, 0, the
 * layout and the questionlayoutwrong drawable to ViewHelpers.playFeedbackAndSetBackground.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Option index from the caller; 0 to 3 pick option1Texts to option4Texts, and higher values
     * wrap back onto the same four lists.
     */
    public final int option;
    public final QuestionFragment2 owner;
    /**
     * Layout whose background is changed to show the outcome.
     */
    public final LinearLayout layout;

    public OptionClickListener(QuestionFragment2 questionFragment, LinearLayout linearLayout, int option) {
        this.option = option;
        this.owner = questionFragment;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.option;
        QuestionFragment2 fragment = this.owner;
        LinearLayout linearLayout = this.layout;
        // TextUtils.equals compares content and treats two nulls as equal, so a null playState
        // matches a null list entry. Each list must hold at least four entries, or get(3) throws
        // IndexOutOfBoundsException.
        switch (i) {
            case 0:
                // Example: if option1Texts holds [a, b, c, "B"] and playState is "B", this branch
                // counts the tap as correct.
                if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(3), QuestionFragment2.playState)) {
                    // Sound code 1 is used for a correct answer, while the wrong branch passes 0
                    // to the helper.
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.questionlayoutright);
                    // The task is built with the owning fragment and step 6, and is run with an
                    // empty argument array.
                    new MultiStepTask(fragment, view.getContext(), 6).execute(new String[0]);
                } else {
                    // A wrong answer starts no task.
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.questionlayoutwrong);
                }
                break;
            case 1:
                if (TextUtils.equals((CharSequence) QuestionFragment2.option2Texts.get(3), QuestionFragment2.playState)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.questionlayoutright);
                    new MultiStepTask(fragment, view.getContext(), 6).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.questionlayoutwrong);
                }
                break;
            case 2:
                if (TextUtils.equals((CharSequence) QuestionFragment2.option3Texts.get(3), QuestionFragment2.playState)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.questionlayoutright);
                    new MultiStepTask(fragment, view.getContext(), 6).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.questionlayoutwrong);
                }
                break;
            case 3:
                if (TextUtils.equals((CharSequence) QuestionFragment2.option4Texts.get(3), QuestionFragment2.playState)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.questionlayoutright);
                    new MultiStepTask(fragment, view.getContext(), 6).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.questionlayoutwrong);
                }
                break;
            // Cases 4 to 6 repeat cases 0 to 2; for example, option 5 reads option2Texts.get(3),
            // exactly as option 1 does.
            case 4:
                if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(3), QuestionFragment2.playState)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.questionlayoutright);
                    new MultiStepTask(fragment, view.getContext(), 6).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.questionlayoutwrong);
                }
                break;
            case 5:
                if (TextUtils.equals((CharSequence) QuestionFragment2.option2Texts.get(3), QuestionFragment2.playState)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.questionlayoutright);
                    new MultiStepTask(fragment, view.getContext(), 6).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.questionlayoutwrong);
                }
                break;
            case 6:
                if (TextUtils.equals((CharSequence) QuestionFragment2.option3Texts.get(3), QuestionFragment2.playState)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.questionlayoutright);
                    new MultiStepTask(fragment, view.getContext(), 6).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.questionlayoutwrong);
                }
                break;
            // Option 7 or more, and any negative option, land here and use option4Texts.get(3), as
            // option 3 does.
            default:
                if (TextUtils.equals((CharSequence) QuestionFragment2.option4Texts.get(3), QuestionFragment2.playState)) {
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    linearLayout.setBackgroundResource(R.drawable.questionlayoutright);
                    new MultiStepTask(fragment, view.getContext(), 6).execute(new String[0]);
                } else {
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, linearLayout, R.drawable.questionlayoutwrong);
                }
                break;
        }

    }
}
