/*
 * Handles a tap on one answer row of QuizFragment. The row's index picks one of four shared static
 * lists, vocabTexts1 to vocabTexts4, and the element at position 3 of that list is compared with
 * QuizFragment.readyFlag. On a match it plays feedback sound 1, darkens the row's background and
 * starts a MultiStepTask with step 3 for the owning fragment. On a mismatch it plays feedback
 * sound 0 and sets a different background resource. Indices 0 to 3 map to lists 1 to 4, indices 4
 * to 6 wrap back to lists 1 to 3, and any other index uses list 4.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;

public final class QuestionClickListener implements View.OnClickListener {
    /**
     * Position of the row this listener is attached to. It is fixed at construction and only read
     * in onClick.
     */
    public final int index;
    public final QuizFragment owner;
    /**
     * The row whose background changes on each tap. Right and wrong answers restyle the same
     * layout, so the last tap decides how it looks.
     */
    public final LinearLayout layout;

    public QuestionClickListener(QuizFragment quizFragment, LinearLayout linearLayout, int index) {
        this.index = index;
        this.owner = quizFragment;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View v) {
        // Example: index 5 goes to case 5 and checks vocabTexts2.get(3), the same list that index
        // 1 checks.
        switch (index) {
            case 0: {
                // TextUtils.equals treats two nulls as equal, so a null element and a null
                // readyFlag count as a match. get(3) throws if the list has fewer than four
                // elements.
                if (TextUtils.equals(QuizFragment.vocabTexts1.get(3), QuizFragment.readyFlag)) {
                    MyAudio.playFeedbackSound(v.getContext(), 1);
                    (layout).setBackgroundResource(R.drawable.rounded_frame_dark);
                    // A new task is built for each correct tap, because an AsyncTask instance can
                    // run only once. Repeated correct taps therefore start several tasks.
                    new MultiStepTask(this.owner, v.getContext(), 3).execute(new String[0]);
                } else {
                    // wrong answer: feedback sound and highlight
                    MyAudio.playFeedbackSound(v.getContext(), 0);
                    (layout).setBackgroundResource(2131231059);
                }
                break;
            }
            case 1: {
                if (TextUtils.equals(QuizFragment.vocabTexts2.get(3), QuizFragment.readyFlag)) {
                    MyAudio.playFeedbackSound(v.getContext(), 1);
                    (layout).setBackgroundResource(R.drawable.rounded_frame_dark);
                    new MultiStepTask(this.owner, v.getContext(), 3).execute(new String[0]);
                } else {
                    MyAudio.playFeedbackSound(v.getContext(), 0);
                    (layout).setBackgroundResource(2131231059);
                }
                break;
            }
            case 2: {
                if (TextUtils.equals(QuizFragment.vocabTexts3.get(3), QuizFragment.readyFlag)) {
                    MyAudio.playFeedbackSound(v.getContext(), 1);
                    (layout).setBackgroundResource(R.drawable.rounded_frame_dark);
                    new MultiStepTask(this.owner, v.getContext(), 3).execute(new String[0]);
                } else {
                    MyAudio.playFeedbackSound(v.getContext(), 0);
                    (layout).setBackgroundResource(2131231059);
                }
                break;
            }
            case 3: {
                if (TextUtils.equals(QuizFragment.vocabTexts4.get(3), QuizFragment.readyFlag)) {
                    MyAudio.playFeedbackSound(v.getContext(), 1);
                    (layout).setBackgroundResource(R.drawable.rounded_frame_dark);
                    new MultiStepTask(this.owner, v.getContext(), 3).execute(new String[0]);
                } else {
                    MyAudio.playFeedbackSound(v.getContext(), 0);
                    (layout).setBackgroundResource(2131231059);
                }
                break;
            }
            case 4: {
                if (TextUtils.equals(QuizFragment.vocabTexts1.get(3), QuizFragment.readyFlag)) {
                    MyAudio.playFeedbackSound(v.getContext(), 1);
                    (layout).setBackgroundResource(R.drawable.rounded_frame_dark);
                    new MultiStepTask(this.owner, v.getContext(), 3).execute(new String[0]);
                } else {
                    MyAudio.playFeedbackSound(v.getContext(), 0);
                    (layout).setBackgroundResource(2131231059);
                }
                break;
            }
            case 5: {
                if (TextUtils.equals(QuizFragment.vocabTexts2.get(3), QuizFragment.readyFlag)) {
                    MyAudio.playFeedbackSound(v.getContext(), 1);
                    (layout).setBackgroundResource(R.drawable.rounded_frame_dark);
                    new MultiStepTask(this.owner, v.getContext(), 3).execute(new String[0]);
                } else {
                    MyAudio.playFeedbackSound(v.getContext(), 0);
                    (layout).setBackgroundResource(2131231059);
                }
                break;
            }
            case 6: {
                if (TextUtils.equals(QuizFragment.vocabTexts3.get(3), QuizFragment.readyFlag)) {
                    MyAudio.playFeedbackSound(v.getContext(), 1);
                    (layout).setBackgroundResource(R.drawable.rounded_frame_dark);
                    new MultiStepTask(this.owner, v.getContext(), 3).execute(new String[0]);
                } else {
                    MyAudio.playFeedbackSound(v.getContext(), 0);
                    (layout).setBackgroundResource(2131231059);
                }
                break;
            }
            // Example: index 7 and index -1 both land here and check vocabTexts4.
            default: {
                if (TextUtils.equals(QuizFragment.vocabTexts4.get(3), QuizFragment.readyFlag)) {
                    MyAudio.playFeedbackSound(v.getContext(), 1);
                    (layout).setBackgroundResource(R.drawable.rounded_frame_dark);
                    new MultiStepTask(this.owner, v.getContext(), 3).execute(new String[0]);
                } else {
                    MyAudio.playFeedbackSound(v.getContext(), 0);
                    (layout).setBackgroundResource(2131231059);
                }
                break;
            }
        }
    }
}
