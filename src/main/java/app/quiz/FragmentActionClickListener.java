/*
 * Handles the action buttons of a question screen built by QuestionBlockFragment, one listener per
 * button with an index naming the action. Actions cover stopping playback and the audio tasks,
 * recording the current question id in a comma-separated "Q4" list, clearing that list, toggling
 * retry and submit states, filling the option views, highlighting the entry marked by playFlag,
 * playing the question clip and starting the preload task. Most actions read the static lists of
 * QuestionBlockFragment, with element 0 of questionIds used as the question's id. The default
 * action stores its task in preloadTask, which action 0 later cancels.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;
import util.PrefsHelper;

public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * Selects the action; any value above 6 or below 0 starts the preload task.
     */
    public final int index;

    public final QuestionBlockFragment fragment;

    public FragmentActionClickListener(QuestionBlockFragment questionBlockFragment, int index) {
        this.index = index;
        this.fragment = questionBlockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        QuestionBlockFragment questionBlockFragment = this.fragment;
        switch (i) {
            // The player is released first; if that throws, the catch returns before either task
            // is cancelled. A preloadTask or loadTask that is still null also lands in the general
            // catch, skipping whatever follows it.
            case 0:
                try {
                    ((MyAudio) questionBlockFragment.requireActivity().getApplication()).releasePlayer();
                    // cancel(true) also interrupts the worker thread if the task is running.
                    QuestionBlockFragment.preloadTask.cancel(true);
                    QuestionBlockFragment.loadTask.cancel(true);
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                // Q4 holds question ids joined by commas. An empty value takes the id alone;
                // otherwise the id is appended only when it is absent.
                if (TextUtils.equals(PrefsHelper.getString(view.getContext(), "Q4"), "")) {
                    PrefsHelper.putString(view.getContext(), "Q4", QuestionBlockFragment.questionIds.get(0));
                } else if (!("," + PrefsHelper.getString(view.getContext(), "Q4") + ",").contains("," + QuestionBlockFragment.questionIds.get(0) + ",")) {
                    PrefsHelper.putString(view.getContext(), "Q4", PrefsHelper.getString(view.getContext(), "Q4") + "," + QuestionBlockFragment.questionIds.get(0));
                }
                // RF_STATE is set to "Refresh" after each save, and the button is disabled so the
                // same tap cannot be repeated.
                PrefsHelper.putString(view.getContext(), "RF_STATE", "Refresh");
                view.setEnabled(false);
                return;
            case 2:
                // Writes straight to the "EnterRegCode" preferences with two separate commits,
                // clearing Q4 and then setting RF_STATE.
                SharedPreferences.Editor edit = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                edit.putString("Q4", "");
                edit.commit();
                SharedPreferences.Editor edit2 = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                edit2.putString("RF_STATE", "Refresh");
                edit2.commit();
                view.setEnabled(false);
                return;
            // Toggles a button between two states: when ViewHelpers.isUnmarked reports the view as
            // not marked with "R", playback is released and the matching layout gets the retry
            // background with mark 1; otherwise it gets the submit background with mark 0. Ids 31,
            // 32 and 33 drive try_reanswer_view, try_reset_view and try_show_view in that order;
            // other ids do nothing.
            case 3:
                // the buttons carry the fixed view ids 31, 32 and 33
                if (view.getId() == 31) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) questionBlockFragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e3) {
                            e3.printStackTrace();
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.try_reanswer_view), R.drawable.retry, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.try_reanswer_view), R.drawable.submit, view, 0);
                    }
                } else if (view.getId() == 32) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) questionBlockFragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e5) {
                            e5.printStackTrace();
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.try_reset_view), R.drawable.retry, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.try_reset_view), R.drawable.submit, view, 0);
                    }
                } else if (view.getId() == 33) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) questionBlockFragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e7) {
                            e7.printStackTrace();
                        } catch (Exception e8) {
                            e8.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.try_show_view), R.drawable.retry, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.try_show_view), R.drawable.submit, view, 0);
                    }
                }
                return;
            case 4:
                questionBlockFragment.getClass();
                // Fills the option rows for the current question: the block wraps its content and
                // the title shows the first question id in red.
                LinearLayout.LayoutParams questionBlockParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.question_block)).setLayoutParams(questionBlockParams);
                TextView questionTitleView = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.question_title);
                questionTitleView.setTextSize(questionBlockFragment.textSize);
                questionTitleView.setTextColor(Color.RED);
                questionTitleView.setText(QuestionBlockFragment.questionIds.get(0));
                TextView optionC1View = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_c1);
                optionC1View.setTextSize(questionBlockFragment.textSize);
                optionC1View.setTextColor(Color.BLACK);
                // Element 0 of each option list goes to the first view, and element 2 feeds both
                // showSpelling and the third view.
                optionC1View.setText(QuestionBlockFragment.optionsC.get(0));
                optionC1View.setPadding(0, 0, 5, 10);
                optionC1View.setTextColor(questionBlockFragment.getResources().getColorStateList(R.color.dark));
                questionBlockFragment.showSpelling(questionBlockFragment.optionTextLeft, QuestionBlockFragment.optionsC.get(2));
                TextView optionC3View = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_c3);
                optionC3View.setTextSize(questionBlockFragment.textSize);
                optionC3View.setTextColor(Color.BLACK);
                // split("\\)")[1] keeps the text between the first and second ")": "a) apple"
                // gives " apple" with its leading space; a value without ")" yields one element,
                // and index 1 throws ArrayIndexOutOfBoundsException.
                optionC3View.setText(QuestionBlockFragment.optionsC.get(2).split("\\)")[1]);
                optionC3View.setPadding(0, 0, 5, 10);
                optionC3View.setTypeface(questionBlockFragment.typeface);
                LinearLayout optionDBlock = (LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.option_d_block);
                LinearLayout optionEBlock = (LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.option_e_block);
                LinearLayout.LayoutParams optionDParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // An empty element 0 collapses the D row to zero height; a null element is not
                // equal to "", so its row is still filled.
                if (TextUtils.equals(QuestionBlockFragment.optionsD.get(0), "")) {
                    optionDParams.height = 0;
                    optionDBlock.setLayoutParams(optionDParams);
                } else {
                    optionDBlock.setLayoutParams(optionDParams);
                    TextView optionD1View = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_d1);
                    optionD1View.setTextSize(questionBlockFragment.textSize);
                    optionD1View.setTextColor(Color.BLACK);
                    optionD1View.setText(QuestionBlockFragment.optionsD.get(0));
                    optionD1View.setPadding(0, 0, 5, 10);
                    optionD1View.setTextColor(questionBlockFragment.getResources().getColorStateList(R.color.dark));
                    questionBlockFragment.showSpelling(questionBlockFragment.answerTextLeft, QuestionBlockFragment.optionsD.get(2));
                    TextView optionD3View = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_d3);
                    optionD3View.setTextSize(questionBlockFragment.textSize);
                    optionD3View.setTextColor(Color.BLACK);
                    optionD3View.setText(QuestionBlockFragment.optionsD.get(2).split("\\)")[1]);
                    optionD3View.setPadding(0, 0, 5, 10);
                    optionD3View.setTypeface(questionBlockFragment.typeface);
                }
                LinearLayout.LayoutParams optionEParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (TextUtils.equals(QuestionBlockFragment.optionsE.get(0), "")) {
                    optionEParams.height = 0;
                    optionEBlock.setLayoutParams(optionEParams);
                    // Returning here ends the action with the E row collapsed.
                    return;
                }
                optionEBlock.setLayoutParams(optionEParams);
                TextView optionE1View = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_e1);
                optionE1View.setTextSize(questionBlockFragment.textSize);
                optionE1View.setTextColor(Color.BLACK);
                optionE1View.setText(QuestionBlockFragment.optionsE.get(0));
                optionE1View.setPadding(0, 0, 5, 10);
                optionE1View.setTextColor(questionBlockFragment.getResources().getColorStateList(R.color.dark));
                // Unlike rows C and D, the spelling view for E is looked up by id rather than
                // taken from a fragment field.
                questionBlockFragment.showSpelling((TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_e2), QuestionBlockFragment.optionsE.get(2));
                TextView optionE3View = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_e3);
                optionE3View.setTextSize(questionBlockFragment.textSize);
                optionE3View.setTextColor(Color.BLACK);
                optionE3View.setText(QuestionBlockFragment.optionsE.get(2).split("\\)")[1]);
                optionE3View.setPadding(0, 0, 5, 10);
                optionE3View.setTypeface(questionBlockFragment.typeface);
                return;
            case 5:
                // Checks the four lists in order and highlights the first whose element 3 matches
                // playFlag, numbered 1 to 4; if questionTexts and optionsA both match, 1 wins.
                // With no match nothing changes.
                if (TextUtils.equals(QuestionBlockFragment.questionTexts.get(3), QuestionBlockFragment.playFlag)) {
                    questionBlockFragment.highlightSelected(1);
                    return;
                }
                if (TextUtils.equals(QuestionBlockFragment.answerTexts.get(3), QuestionBlockFragment.playFlag)) {
                    questionBlockFragment.highlightSelected(2);
                    return;
                }
                if (TextUtils.equals(QuestionBlockFragment.optionsA.get(3), QuestionBlockFragment.playFlag)) {
                    questionBlockFragment.highlightSelected(3);
                    return;
                } else {
                    if (TextUtils.equals(QuestionBlockFragment.optionsB.get(3), QuestionBlockFragment.playFlag)) {
                        questionBlockFragment.highlightSelected(4);
                        return;
                    }
                    return;
                }
            case 6:
                try {
                    ((MyAudio) questionBlockFragment.requireActivity().getApplication()).playAudio(view.getContext(), "question_" + QuestionBlockFragment.questionIds.get(0));
                    return;
                } catch (IllegalStateException e9) {
                    e9.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // The task is stored in preloadTask before it runs so that action 0 can cancel it;
                // index 0 ignores its arguments, so an empty array is enough.
                AudioLoadTask audioLoadTask = new AudioLoadTask(questionBlockFragment, 0);
                QuestionBlockFragment.preloadTask = audioLoadTask;
                audioLoadTask.execute(new String[0]);
                return;
        }
    }
}
