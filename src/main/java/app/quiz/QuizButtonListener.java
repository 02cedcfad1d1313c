/*
 * Handles the quiz screen's buttons for a QuestionFragment, with the index fixed at construction
 * choosing the action. The actions share static state on QuestionFragment: the question,
 * translation, explanation and four choice lists, answerFlag, and the dataLoader task, which the
 * default branch creates and starts and case 0 cancels. Other branches record the current question
 * in the "Q5" preference, clear that list, toggle star marks on three feedback boxes, reveal
 * answer text and translations, highlight the correct choice and play audio. Errors from the audio
 * application object are caught and printed, and in cases 5 and 6 a toast is also shown.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;
import util.PrefsHelper;

public final class QuizButtonListener implements View.OnClickListener {
    /**
     * Picks the action. The default branch covers 7 and every value not listed.
     */
    public final int index;
    public final QuestionFragment fragment;
    public QuizButtonListener(QuestionFragment fragment, int id) {
        this.index = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuestionFragment questionFragment =  this.fragment;
        switch (index) {
            case 0:
                try {
                    ((MyAudio) questionFragment.requireActivity().getApplication()).releasePlayer();
                    // cancel runs only if releasePlayer returned normally, because both share one
                    // try block. A null dataLoader or an application object that is not a MyAudio
                    // ends in the generic catch.
                    QuestionFragment.dataLoader.cancel(true);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                // "Q5" holds comma-separated question ids: from empty, id "12" gives "12", then id
                // "15" gives "12,15". An id is appended only when it is not already an entry
                // in the string.
                if (TextUtils.equals(PrefsHelper.getString(view.getContext(), "Q5"), "")) {
                    PrefsHelper.putString(view.getContext(), "Q5", (String) QuestionFragment.questions.get(0));
                } else if (!("," + PrefsHelper.getString(view.getContext(), "Q5") + ",").contains("," + QuestionFragment.questions.get(0) + ",")) {
                    PrefsHelper.putString(view.getContext(), "Q5", PrefsHelper.getString(view.getContext(), "Q5") + "," + QuestionFragment.questions.get(0));
                }
                // RF_STATE becomes "Refresh" whether or not the id was appended. Disabling the
                // view blocks a second tap on it.
                PrefsHelper.putString(view.getContext(), "RF_STATE", "Refresh");
                view.setEnabled(false);
                return;
            case 2:
                // Writes straight to the "EnterRegCode" file in mode 0, which is
                // Context.MODE_PRIVATE, using two separate synchronous commits. "Q5" is emptied
                // first, then the view is disabled, then RF_STATE is set to "Refresh".
                SharedPreferences.Editor editor = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("Q5", "");
                editor.commit();
                view.setEnabled(false);
                editor = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("RF_STATE", "Refresh");
                editor.commit();
                return;
            case 3:
                // The view id is compared with the literal values 31, 32 and 33, tied to
                // feedback_box_1 to feedback_box_3 in turn. A view with any other id makes this
                // case do nothing.
                int id = view.getId();
                // The same marker string goes to every isUnmarked check in this case.
                String marker = "R";
                if (id == 31) {
                    // When ViewHelpers.isUnmarked is true for the view, releasePlayer is called before the yellow
                    // star is passed with 1; otherwise the gray star is passed with 0.
                    if (ViewHelpers.isUnmarked(view, marker)) {
                        try {
                            ((MyAudio) questionFragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.feedback_box_1), R.drawable.star_yellow, view, 1);
                    } else {
                        // No player release happens on this path. Only the gray star, the view and
                        // 0 go to ViewHelpers.
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.feedback_box_1), R.drawable.star_gray, view, 0);
                    }
                } else if (view.getId() == 32) {
                    if (ViewHelpers.isUnmarked(view, marker)) {
                        try {
                            ((MyAudio) questionFragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.feedback_box_2), R.drawable.star_yellow, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.feedback_box_2), R.drawable.star_gray, view, 0);
                    }
                } else if (view.getId() == 33) {
                    if (ViewHelpers.isUnmarked(view, marker)) {
                        try {
                            ((MyAudio) questionFragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.feedback_box_3), R.drawable.star_yellow, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) questionFragment.requireActivity().findViewById(R.id.feedback_box_3), R.drawable.star_gray, view, 0);
                    }
                }
                return;
            case 4:
                // Reveal step. It shows the question in red, then entry 0 of translations and of
                // explanations, then the part of entry 2 after the first closing parenthesis, and
                // finally entry 2 of each choice as HTML.
                TextView textView = (TextView) questionFragment.requireActivity().findViewById(R.id.question);
                textView.setTextSize(questionFragment.baseTextSize);
                textView.setTextColor(Color.RED);
                textView.setText((CharSequence) QuestionFragment.questions.get(0));
                // Resetting question_container to wrap its content in both directions sizes it to
                // the text just set.
                LinearLayout.LayoutParams questionContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) questionFragment.requireActivity().findViewById(R.id.question_container)).setLayoutParams(questionContainerParams);
                textView = (TextView) questionFragment.requireActivity().findViewById(R.id.translations);
                textView.setTextSize(questionFragment.baseTextSize);
                // Black is set first, but the color state list three lines below replaces it.
                textView.setTextColor(Color.BLACK);
                textView.setText((CharSequence) QuestionFragment.translations.get(0));
                textView.setPadding(0, 0, 5, 10);
                textView.setTextColor(questionFragment.getResources().getColorStateList(R.color.custom_colors));
                questionFragment.setChoiceText((TextView) questionFragment.requireActivity().findViewById(R.id.choice5), (String) QuestionFragment.translations.get(2));
                textView = (TextView) questionFragment.requireActivity().findViewById(R.id.translation);
                textView.setTextSize(questionFragment.baseTextSize);
                textView.setTextColor(Color.BLACK);
                // Splitting on ")" keeps the text between the first and second parenthesis. "a)
                // word" gives " word", and "a) b) c" gives " b". An entry with no ")" yields a
                // one-element array, so index 1 throws ArrayIndexOutOfBoundsException.
                textView.setText(((String) QuestionFragment.translations.get(2)).split("\\)")[1]);
                textView.setPadding(0, 0, 5, 10);
                textView.setTypeface(questionFragment.typeface);
                LinearLayout.LayoutParams collapsedParams;
                // An empty first explanation collapses explanation_container to height 0 and
                // leaves the explanation views untouched. Any other value resizes the container to
                // wrap its content and fills those views the same way as the translation ones.
                if (TextUtils.equals((CharSequence) QuestionFragment.explanations.get(0), "")) {
                    collapsedParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll_explanation = (LinearLayout) questionFragment.requireActivity().findViewById(R.id.explanation_container);
                    collapsedParams.height = 0;
                    ll_explanation.setLayoutParams(collapsedParams);
                } else {
                    LinearLayout.LayoutParams explanationParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout) questionFragment.requireActivity().findViewById(R.id.explanation_container)).setLayoutParams(explanationParams);
                    textView = (TextView) questionFragment.requireActivity().findViewById(R.id.explanations);
                    textView.setTextSize(questionFragment.baseTextSize);
                    textView.setTextColor(Color.BLACK);
                    textView.setText((CharSequence) QuestionFragment.explanations.get(0));
                    textView.setPadding(0, 0, 5, 10);
                    textView.setTextColor(questionFragment.getResources().getColorStateList(R.color.custom_colors));
                    questionFragment.setChoiceText((TextView) questionFragment.requireActivity().findViewById(R.id.summary_title), (String) QuestionFragment.explanations.get(2));
                    textView = (TextView) questionFragment.requireActivity().findViewById(R.id.summary);
                    textView.setTextSize(questionFragment.baseTextSize);
                    textView.setTextColor(Color.BLACK);
                    // Same split rule as for the translation, so entry 2 of explanations needs at
                    // least one ")".
                    textView.setText(((String) QuestionFragment.explanations.get(2)).split("\\)")[1]);
                    textView.setPadding(0, 0, 5, 10);
                    textView.setTypeface(questionFragment.typeface);
                }
                // The four choice detail views get the same style; only the choice list read
                // differs.
                textView = questionFragment.choiceDetailView1;
                textView.setTextSize(questionFragment.baseTextSize);
                textView.setTextColor(Color.BLUE);
                // getAnswerText turns entry 2 of the choice into a string, which Html.fromHtml
                // then parses as markup.
                textView.setText(Html.fromHtml(questionFragment.getAnswerText((String) QuestionFragment.choice1.get(2))));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 5, 0, 0);
                textView.setTypeface(questionFragment.typeface);
                textView = questionFragment.choiceDetailView2;
                textView.setTextSize(questionFragment.baseTextSize);
                textView.setTextColor(Color.BLUE);
                textView.setText(Html.fromHtml(questionFragment.getAnswerText((String) QuestionFragment.choice2.get(2))));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 5, 0, 0);
                textView.setTypeface(questionFragment.typeface);
                textView = questionFragment.choiceDetailView3;
                textView.setTextSize(questionFragment.baseTextSize);
                textView.setTextColor(Color.BLUE);
                textView.setText(Html.fromHtml(questionFragment.getAnswerText((String) QuestionFragment.choice3.get(2))));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 5, 0, 0);
                textView.setTypeface(questionFragment.typeface);
                textView = questionFragment.choiceDetailView4;
                textView.setTextSize(questionFragment.baseTextSize);
                textView.setTextColor(Color.BLUE);
                textView.setText(Html.fromHtml(questionFragment.getAnswerText((String) QuestionFragment.choice4.get(2))));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 5, 0, 0);
                textView.setTypeface(questionFragment.typeface);
                return;
            case 5:
                // Choices are checked in order 1 to 4, and only the first whose entry 3 equals
                // answerFlag is highlighted. If none match, nothing is highlighted but the audio
                // still plays.
                if (TextUtils.equals((CharSequence) QuestionFragment.choice1.get(3), QuestionFragment.answerFlag)) {
                    questionFragment.highlightButton(1);
                } else if (TextUtils.equals((CharSequence) QuestionFragment.choice2.get(3), QuestionFragment.answerFlag)) {
                    questionFragment.highlightButton(2);
                } else if (TextUtils.equals((CharSequence) QuestionFragment.choice3.get(3), QuestionFragment.answerFlag)) {
                    questionFragment.highlightButton(3);
                } else if (TextUtils.equals((CharSequence) QuestionFragment.choice4.get(3), QuestionFragment.answerFlag)) {
                    questionFragment.highlightButton(4);
                }
                // The audio name is the prefix plus the question id, e.g. "12" gives "answer_12".
                // A failure only logs and shows a long toast.
                try {
                    ((MyAudio) questionFragment.requireActivity().getApplication())
                        .playAudio(view.getContext(), "answer_" + QuestionFragment.questions.get(0));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    // This toast uses the activity, while case 6 uses the view's Context.
                    Toast.makeText(questionFragment.requireActivity(), "Error!", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(questionFragment.requireActivity(), "Error!", Toast.LENGTH_LONG).show();
                }
                return;
            case 6:
                // Plays the audio named "question_" plus entry 0 of questions. A failure prints
                // the trace and shows a long toast.
                try {
                    ((MyAudio) questionFragment.requireActivity().getApplication())
                        .playAudio(view.getContext(), "question_" + QuestionFragment.questions.get(0));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                // Replaces the shared dataLoader with a new AudioPlayTask built from this fragment
                // and 0, then starts it. Case 0 cancels whichever task the field holds at that
                // moment.
                QuestionFragment.dataLoader = new AudioPlayTask(questionFragment, 0);
                QuestionFragment.dataLoader.execute(new String[0]);
                return;
        }
    }
}
