/*
 * Checks a tapped option in QuestionFragment4 against the static answerFlag and gives feedback.
 * The constructor's index selects one of four static text lists on QuestionFragment4, and the text
 * at position 3 of that list is compared with answerFlag. A match disables the tapped view, plays
 * feedback sound 1, marks the row with the selected background and starts a MultiStepTask for the
 * host. A mismatch sends the view and row to ViewHelpers with the false background.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class UnitClickListener implements View.OnClickListener {
   /**
    * Values 0 to 6 choose a list by their own case; any other value falls to the default branch,
    * which reads noteTexts just like 3.
    */
   public final  int index;
   /**
    * Passed to MultiStepTask when the compared text matches.
    */
   public final QuestionFragment4 host;
   /**
    * The option row whose background shows the outcome of the click.
    */
   public final LinearLayout layout;
   public UnitClickListener(QuestionFragment4 host, LinearLayout layout,  int index) {
        this.index = index;
        this.host = host;
        this.layout = layout;
    }

    @Override
    public final  void onClick(View view) {
        // The index picks which option list holds the text compared with the answer.
        switch ( this.index) {
            case 0:
                // Every branch reads element 3 of its list, so each list needs at least four
                // entries or get throws out of onClick; TextUtils.equals also counts two nulls as
                // equal.
                if (TextUtils.equals((CharSequence) QuestionFragment4.koreanTexts.get(3), QuestionFragment4.answerFlag)) {
                    // A disabled view gets no further clicks, so a matched option cannot start a
                    // second task.
                    view.setEnabled(false);
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.option_background_select2);
                    // MultiStepTask is built with mode 2 and the view's context and runs with no
                    // arguments.
                    new MultiStepTask(this.host, view.getContext(), 2).execute(new String[0]);
                    return;
                }
                // When the text does not match, the view, this row and the false-option background
                // go to ViewHelpers.playFeedbackAndSetBackground with 0, and no task is started.
                ViewHelpers.playFeedbackAndSetBackground(view, 0, this.layout, R.drawable.option_background_false);
                return;
            case 1:
                // Indexes 1 and 5 compare against englishTexts; the match and mismatch steps are
                // the same as for index 0.
                if (TextUtils.equals((CharSequence) QuestionFragment4.englishTexts.get(3), QuestionFragment4.answerFlag)) {
                    view.setEnabled(false);
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.option_background_select2);
                    new MultiStepTask(this.host, view.getContext(), 2).execute(new String[0]);
                    return;
                }
                ViewHelpers.playFeedbackAndSetBackground(view, 0, this.layout, R.drawable.option_background_false);
                return;
            case 2:
                // Indexes 2 and 6 compare against exampleTexts.
                if (TextUtils.equals((CharSequence) QuestionFragment4.exampleTexts.get(3), QuestionFragment4.answerFlag)) {
                    view.setEnabled(false);
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.option_background_select2);
                    new MultiStepTask(this.host, view.getContext(), 2).execute(new String[0]);
                    return;
                }
                ViewHelpers.playFeedbackAndSetBackground(view, 0, this.layout, R.drawable.option_background_false);
                return;
            case 3:
                // Index 3 and the default branch compare against noteTexts.
                if (TextUtils.equals((CharSequence) QuestionFragment4.noteTexts.get(3), QuestionFragment4.answerFlag)) {
                    view.setEnabled(false);
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.option_background_select2);
                    new MultiStepTask(this.host, view.getContext(), 2).execute(new String[0]);
                    return;
                }
                ViewHelpers.playFeedbackAndSetBackground(view, 0, this.layout, R.drawable.option_background_false);
                return;
            case 4:
                // Index 4 repeats the index 0 check, so listeners built with 0 and 4 act the same.
                if (TextUtils.equals((CharSequence) QuestionFragment4.koreanTexts.get(3), QuestionFragment4.answerFlag)) {
                    view.setEnabled(false);
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.option_background_select2);
                    new MultiStepTask(this.host, view.getContext(), 2).execute(new String[0]);
                    return;
                }
                ViewHelpers.playFeedbackAndSetBackground(view, 0, this.layout, R.drawable.option_background_false);
                return;
            case 5:
                if (TextUtils.equals((CharSequence) QuestionFragment4.englishTexts.get(3), QuestionFragment4.answerFlag)) {
                    view.setEnabled(false);
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.option_background_select2);
                    new MultiStepTask(this.host, view.getContext(), 2).execute(new String[0]);
                    return;
                }
                ViewHelpers.playFeedbackAndSetBackground(view, 0, this.layout, R.drawable.option_background_false);
                return;
            case 6:
                if (TextUtils.equals((CharSequence) QuestionFragment4.exampleTexts.get(3), QuestionFragment4.answerFlag)) {
                    view.setEnabled(false);
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.option_background_select2);
                    new MultiStepTask(this.host, view.getContext(), 2).execute(new String[0]);
                    return;
                }
                ViewHelpers.playFeedbackAndSetBackground(view, 0, this.layout, R.drawable.option_background_false);
                return;
            default:
                // Any index above 6, or below 0, ends up here and uses noteTexts.
                if (TextUtils.equals((CharSequence) QuestionFragment4.noteTexts.get(3), QuestionFragment4.answerFlag)) {
                    view.setEnabled(false);
                    MyAudio.playFeedbackSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.option_background_select2);
                    new MultiStepTask(this.host, view.getContext(), 2).execute(new String[0]);
                    return;
                }
                ViewHelpers.playFeedbackAndSetBackground(view, 0, this.layout, R.drawable.option_background_false);
                return;
        }
    }
}
