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

/**
 * The index picks the action. 0 stops audio, 1 marks the current question and 2 clears the marks.
 * 3 swaps a button between submit and retry, and 4 renders the question. 5 highlights the playing
 * item, 6 plays the question audio, and any other value starts the preload task.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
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
            case 0:
                // If releasePlayer throws, the two tasks are not cancelled. Every exception is
                // logged and swallowed, so the click never propagates it.
                try {
                    ((MyAudio) questionBlockFragment.requireActivity().getApplication()).releasePlayer();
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
                // "Q4" holds question ids separated by commas. The first id is stored bare and
                // later ones get a leading comma, for example "" then "12" then "12,15".
                if (TextUtils.equals(PrefsHelper.getString(view.getContext(), "Q4"), "")) {
                    PrefsHelper.putString(view.getContext(), "Q4", QuestionBlockFragment.questionIds.get(0));
                } else if (!("," + PrefsHelper.getString(view.getContext(), "Q4") + ",").contains("," + QuestionBlockFragment.questionIds.get(0) + ",")) {
                    PrefsHelper.putString(view.getContext(), "Q4", PrefsHelper.getString(view.getContext(), "Q4") + "," + QuestionBlockFragment.questionIds.get(0));
                }
                PrefsHelper.putString(view.getContext(), "RF_STATE", "Refresh");
                // The button is disabled after one press.
                view.setEnabled(false);
                return;
            case 2:
                // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the cleared list is on
                // disk before the second editor opens.
                SharedPreferences.Editor edit = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                edit.putString("Q4", "");
                edit.commit();
                SharedPreferences.Editor edit2 = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                edit2.putString("RF_STATE", "Refresh");
                edit2.commit();
                view.setEnabled(false);
                return;
            case 3:
                // the buttons carry the fixed view ids 31, 32 and 33
                if (view.getId() == 31) {
                    // The three branches differ only in the layout they pass: reanswer, reset or
                    // show. Player release errors are logged so the button swap still runs.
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
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.question_block)).setLayoutParams(layoutParams);
                TextView textView = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.question_title);
                textView.setTextSize(questionBlockFragment.textSize);
                textView.setTextColor(Color.RED);
                textView.setText(QuestionBlockFragment.questionIds.get(0));
                TextView textView2 = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_c1);
                textView2.setTextSize(questionBlockFragment.textSize);
                textView2.setTextColor(Color.BLACK);
                textView2.setText(QuestionBlockFragment.optionsC.get(0));
                textView2.setPadding(0, 0, 5, 10);
                // This color state list replaces the black set a few lines above.
                textView2.setTextColor(questionBlockFragment.getResources().getColorStateList(R.color.dark));
                questionBlockFragment.showSpelling(questionBlockFragment.optionTextLeft, QuestionBlockFragment.optionsC.get(2));
                TextView textView3 = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_c3);
                textView3.setTextSize(questionBlockFragment.textSize);
                textView3.setTextColor(Color.BLACK);
                // split keeps the text after the first ')', so "A) apple" gives " apple". A string
                // with no ')' throws ArrayIndexOutOfBoundsException.
                textView3.setText(QuestionBlockFragment.optionsC.get(2).split("\\)")[1]);
                textView3.setPadding(0, 0, 5, 10);
                textView3.setTypeface(questionBlockFragment.typeface);
                LinearLayout linearLayout = (LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.option_d_block);
                LinearLayout linearLayout2 = (LinearLayout) questionBlockFragment.requireActivity().findViewById(R.id.option_e_block);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // An empty first element collapses the D block to height 0, but the block stays in
                // the layout. E is handled the same way below.
                if (TextUtils.equals(QuestionBlockFragment.optionsD.get(0), "")) {
                    layoutParams2.height = 0;
                    linearLayout.setLayoutParams(layoutParams2);
                } else {
                    linearLayout.setLayoutParams(layoutParams2);
                    TextView textView4 = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_d1);
                    textView4.setTextSize(questionBlockFragment.textSize);
                    textView4.setTextColor(Color.BLACK);
                    textView4.setText(QuestionBlockFragment.optionsD.get(0));
                    textView4.setPadding(0, 0, 5, 10);
                    textView4.setTextColor(questionBlockFragment.getResources().getColorStateList(R.color.dark));
                    questionBlockFragment.showSpelling(questionBlockFragment.answerTextLeft, QuestionBlockFragment.optionsD.get(2));
                    TextView textView5 = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_d3);
                    textView5.setTextSize(questionBlockFragment.textSize);
                    textView5.setTextColor(Color.BLACK);
                    textView5.setText(QuestionBlockFragment.optionsD.get(2).split("\\)")[1]);
                    textView5.setPadding(0, 0, 5, 10);
                    textView5.setTypeface(questionBlockFragment.typeface);
                }
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (TextUtils.equals(QuestionBlockFragment.optionsE.get(0), "")) {
                    layoutParams3.height = 0;
                    linearLayout2.setLayoutParams(layoutParams3);
                    // With E empty, rendering ends here.
                    return;
                }
                linearLayout2.setLayoutParams(layoutParams3);
                TextView textView6 = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_e1);
                textView6.setTextSize(questionBlockFragment.textSize);
                textView6.setTextColor(Color.BLACK);
                textView6.setText(QuestionBlockFragment.optionsE.get(0));
                textView6.setPadding(0, 0, 5, 10);
                textView6.setTextColor(questionBlockFragment.getResources().getColorStateList(R.color.dark));
                // E's spelling view is looked up by id, while C and D use fields on the fragment.
                questionBlockFragment.showSpelling((TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_e2), QuestionBlockFragment.optionsE.get(2));
                TextView textView7 = (TextView) questionBlockFragment.requireActivity().findViewById(R.id.option_e3);
                textView7.setTextSize(questionBlockFragment.textSize);
                textView7.setTextColor(Color.BLACK);
                textView7.setText(QuestionBlockFragment.optionsE.get(2).split("\\)")[1]);
                textView7.setPadding(0, 0, 5, 10);
                textView7.setTypeface(questionBlockFragment.typeface);
                return;
            case 5:
                // Element 3 of each list is compared with playFlag in a fixed order, and the first
                // match wins. The order is question 1, answer 2, A 3 and B 4. If none match,
                // nothing is highlighted.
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
                // A fresh task is built on each press because an AsyncTask executes only once.
                // Storing it in the static field lets index 0 cancel it.
                AudioLoadTask audioLoadTask = new AudioLoadTask(questionBlockFragment, 0);
                QuestionBlockFragment.preloadTask = audioLoadTask;
                audioLoadTask.execute(new String[0]);
                return;
        }
    }
}
