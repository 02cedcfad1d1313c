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

/**
 * One listener class for the quiz page controls; the fixed action number chooses the behaviour.
 * Every branch reads the static lists of QuestionFragment2 at click time.
 */
public final class QuizActionListener implements View.OnClickListener {

    public final int action;
    public final QuestionFragment2 fragment;

    public QuizActionListener(QuestionFragment2 questionFragment, int action) {
        this.action = action;
        fragment = questionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    ((MyAudio) fragment.requireActivity().getApplication()).releasePlayer();
                    QuestionFragment2.pageTask.cancel(true);
                    QuestionFragment2.audioTask.cancel(true);
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Q6 holds a comma-joined list of codes. The first code is stored bare and later ones
            // are appended with a leading comma, e.g. "" then "12" gives "12", then "15" gives
            // "12,15".
            case 1:
                if (TextUtils.equals(PrefsHelper.getString(view.getContext(), "Q6"), "")) {
                    PrefsHelper.putString(view.getContext(), "Q6", (String) QuestionFragment2.blockCodes.get(0));
                } else if (!("," + PrefsHelper.getString(view.getContext(), "Q6") + ",").contains("," + ((String) QuestionFragment2.blockCodes.get(0)) + ",")) {
                    PrefsHelper.putString(view.getContext(), "Q6", PrefsHelper.getString(view.getContext(), "Q6") + "," + ((String) QuestionFragment2.blockCodes.get(0)));
                }
                // RF_STATE is set to "Refresh" on every click, whether or not Q6 changed.
                // Disabling the view limits each view to one click.
                PrefsHelper.putString(view.getContext(), "RF_STATE", "Refresh");
                view.setEnabled(false);
                return;
            case 2:
                // Writes straight to the "EnterRegCode" file with mode 0 instead of going through
                // PrefsHelper. commit() is synchronous, and Q6 is cleared before RF_STATE is set
                // because the two editors commit separately.
                SharedPreferences.Editor editor = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("Q6", "");
                editor.commit();
                SharedPreferences.Editor editor2 = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor2.putString("RF_STATE", "Refresh");
                editor2.commit();
                view.setEnabled(false);
                return;

            case 3:
                // Ids 31, 32 and 33 map to radio_group1, radio_group3 and radio_group5. Any other
                // id does nothing.
                if (view.getId() == 31) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        // The player is released only on the path that draws the checked icon with
                        // 1. The unchecked path passes 0 and leaves playback alone.
                        try {
                            ((MyAudio) fragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) fragment.requireActivity().findViewById(R.id.radio_group1), R.drawable.ic_radio_button_checked_black_24dp, view, 1);
                        return;
                    }
                    ViewHelpers.setBackgroundAndMark((LinearLayout) fragment.requireActivity().findViewById(R.id.radio_group1), R.drawable.ic_radio_button_unchecked_black_24dp, view, 0);
                } else if (view.getId() == 32) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) fragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) fragment.requireActivity().findViewById(R.id.radio_group3), R.drawable.ic_radio_button_checked_black_24dp, view, 1);
                        return;
                    }
                    ViewHelpers.setBackgroundAndMark((LinearLayout) fragment.requireActivity().findViewById(R.id.radio_group3), R.drawable.ic_radio_button_unchecked_black_24dp, view, 0);
                } else if (view.getId() == 33) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) fragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) fragment.requireActivity().findViewById(R.id.radio_group5), R.drawable.ic_radio_button_checked_black_24dp, view, 1);
                        return;
                    }
                    ViewHelpers.setBackgroundAndMark((LinearLayout) fragment.requireActivity().findViewById(R.id.radio_group5), R.drawable.ic_radio_button_unchecked_black_24dp, view, 0);
                }
                return;

            // Binds the whole page from the static lists. Index 0 of each list is the line shown
            // in the section header and index 2 is the longer text. Each split("\\)")[1] keeps the
            // part after the first ")", e.g. "A) text" gives " text" with the space kept and
            // "a)b)c" gives "b". Text with no ")", or with ")" only at the end, leaves one element
            // and throws ArrayIndexOutOfBoundsException.
            case 4:
                TextView textView1 = (TextView) fragment.requireActivity().findViewById(R.id.header_text1);
                textView1.setTextSize(fragment.textSize);
                textView1.setTextColor(Color.RED);
                textView1.setText((CharSequence) QuestionFragment2.blockCodes.get(0));
                // This one params object is set on head1 and on every section
                // that is shown below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) fragment.requireActivity().findViewById(R.id.head1)).setLayoutParams(params);
                // Index 2 of titleTexts feeds both sub_text1 through applySpell and sub_text2
                // through the ")" split.
                fragment.applySpell((TextView) fragment.requireActivity().findViewById(R.id.sub_text1), (String) QuestionFragment2.titleTexts.get(2));
                TextView textView2 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text2);
                textView2.setTextSize(fragment.textSize);
                textView2.setTextColor(Color.BLACK);
                textView2.setText(((String) QuestionFragment2.titleTexts.get(2)).split("\\)")[1]);
                textView2.setPadding(0, 0, 5, 10);
                textView2.setTypeface(fragment.font);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout1)).setLayoutParams(params2);
                TextView textView3 = (TextView) fragment.requireActivity().findViewById(R.id.option1_text);
                textView3.setTextSize(fragment.textSize);
                textView3.setTextColor(Color.BLACK);
                textView3.setText((CharSequence) QuestionFragment2.explanationTexts.get(0));
                textView3.setPadding(0, 0, 5, 10);
                // This colour state list replaces the black set a few lines above.
                textView3.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                textView3.setOnClickListener(new QuestionClickListener2(fragment, 10));
                TextView textView4 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text1_ans);
                fragment.applySpell(textView4, (String) QuestionFragment2.explanationTexts.get(2));
                textView4.setOnClickListener(new QuestionClickListener2(fragment, 19));
                TextView textView5 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text1_ans2);
                textView5.setTextSize(fragment.textSize);
                textView5.setTextColor(Color.BLACK);
                textView5.setText(((String) QuestionFragment2.explanationTexts.get(2)).split("\\)")[1]);
                textView5.setPadding(0, 0, 5, 10);
                textView5.setTypeface(fragment.font);
                textView5.setOnClickListener(new QuestionClickListener2(fragment, 20));

                // An empty index 0 collapses the section to zero height. Its text views are not
                // touched in that branch, so they keep whatever text and listeners an earlier bind
                // gave them.
                if (TextUtils.equals((CharSequence) QuestionFragment2.noteTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout2)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout2)).setLayoutParams(params);
                    TextView textView6 = (TextView) fragment.requireActivity().findViewById(R.id.option2_text);
                    textView6.setTextSize(fragment.textSize);
                    textView6.setTextColor(Color.BLACK);
                    textView6.setText((CharSequence) QuestionFragment2.noteTexts.get(0));
                    textView6.setPadding(0, 0, 5, 10);
                    textView6.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    // Each section gets three listener actions, one each for its header line, its
                    // applySpell view and its split view. Here they are 21, 22 and 23.
                    textView6.setOnClickListener(new QuestionClickListener2(fragment, 21));

                    TextView textView7 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text2_ans);
                    fragment.applySpell(textView7, (String) QuestionFragment2.noteTexts.get(2));
                    textView7.setOnClickListener(new QuestionClickListener2(fragment, 22));

                    TextView textView8 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text2_ans2);
                    textView8.setTextSize(fragment.textSize);
                    textView8.setTextColor(Color.BLACK);
                    textView8.setText(((String) QuestionFragment2.noteTexts.get(2)).split("\\)")[1]);
                    textView8.setPadding(0, 0, 5, 10);
                    textView8.setTypeface(fragment.font);
                    textView8.setOnClickListener(new QuestionClickListener2(fragment, 23));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.tipTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout3)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout3)).setLayoutParams(params);
                    TextView textView9 = (TextView) fragment.requireActivity().findViewById(R.id.option3_text);
                    textView9.setTextSize(fragment.textSize);
                    textView9.setTextColor(Color.BLACK);
                    textView9.setText((CharSequence) QuestionFragment2.tipTexts.get(0));
                    textView9.setPadding(0, 0, 5, 10);
                    textView9.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    textView9.setOnClickListener(new QuestionClickListener2(fragment, 24));

                    TextView textView10 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text3_ans);
                    fragment.applySpell(textView10, (String) QuestionFragment2.tipTexts.get(2));
                    textView10.setOnClickListener(new QuestionClickListener2(fragment, 25));

                    TextView textView11 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text3_ans2);
                    textView11.setTextSize(fragment.textSize);
                    textView11.setTextColor(Color.BLACK);
                    textView11.setText(((String) QuestionFragment2.tipTexts.get(2)).split("\\)")[1]);
                    textView11.setPadding(0, 0, 5, 10);
                    textView11.setTypeface(fragment.font);
                    textView11.setOnClickListener(new QuestionClickListener2(fragment, 26));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.remarkTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout4)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout4)).setLayoutParams(params);
                    TextView textView12 = (TextView) fragment.requireActivity().findViewById(R.id.option4_text);
                    textView12.setTextSize(fragment.textSize);
                    textView12.setTextColor(Color.BLACK);
                    textView12.setText((CharSequence) QuestionFragment2.remarkTexts.get(0));
                    textView12.setPadding(0, 0, 5, 10);
                    textView12.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    // 27 has no case of its own in QuestionClickListener2 and falls to its
                    // default, which reads remarkTexts like 11 and 12 below.
                    textView12.setOnClickListener(new QuestionClickListener2(fragment, 27));

                    TextView textView13 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text4_ans);
                    fragment.applySpell(textView13, (String) QuestionFragment2.remarkTexts.get(2));
                    textView13.setOnClickListener(new QuestionClickListener2(fragment, 11));

                    TextView textView14 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text4_ans2);
                    textView14.setTextSize(fragment.textSize);
                    textView14.setTextColor(Color.BLACK);
                    textView14.setText(((String) QuestionFragment2.remarkTexts.get(2)).split("\\)")[1]);
                    textView14.setPadding(0, 0, 5, 10);
                    textView14.setTypeface(fragment.font);
                    textView14.setOnClickListener(new QuestionClickListener2(fragment, 12));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.commentTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.title_layout1)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.title_layout1)).setLayoutParams(params);
                    TextView textView15 = (TextView) fragment.requireActivity().findViewById(R.id.title_text1);
                    textView15.setTextSize(fragment.textSize);
                    textView15.setTextColor(Color.BLACK);
                    textView15.setText((CharSequence) QuestionFragment2.commentTexts.get(0));
                    textView15.setPadding(0, 0, 5, 10);
                    textView15.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    textView15.setOnClickListener(new QuestionClickListener2(fragment, 13));

                    TextView textView16 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text5_ans);
                    fragment.applySpell(textView16, (String) QuestionFragment2.commentTexts.get(2));
                    textView16.setOnClickListener(new QuestionClickListener2(fragment, 14));
                    TextView textView17 = (TextView) fragment.requireActivity().findViewById(R.id.sub_text5_ans2);
                    textView17.setTextSize(fragment.textSize);
                    textView17.setTextColor(Color.BLACK);
                    textView17.setText(((String) QuestionFragment2.commentTexts.get(2)).split("\\)")[1]);
                    textView17.setPadding(0, 0, 5, 10);
                    textView17.setTypeface(fragment.font);
                    textView17.setOnClickListener(new QuestionClickListener2(fragment, 15));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.answerTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.answer_text_layout1)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.answer_text_layout1)).setLayoutParams(params);
                    TextView textView18 = (TextView) fragment.requireActivity().findViewById(R.id.answer_text1);
                    textView18.setTextSize(fragment.textSize);
                    textView18.setTextColor(Color.BLACK);
                    textView18.setText((CharSequence) QuestionFragment2.answerTexts.get(0));
                    textView18.setPadding(0, 0, 5, 10);
                    textView18.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    textView18.setOnClickListener(new QuestionClickListener2(fragment, 16));

                    TextView textView19 = (TextView) fragment.requireActivity().findViewById(R.id.played_text5_ans);
                    fragment.applySpell(textView19, (String) QuestionFragment2.answerTexts.get(2));
                    textView19.setOnClickListener(new QuestionClickListener2(fragment, 17));
                    TextView textView20 = (TextView) fragment.requireActivity().findViewById(R.id.played_text5_ans2);
                    textView20.setTextSize(fragment.textSize);
                    textView20.setTextColor(Color.BLACK);
                    textView20.setText(((String) QuestionFragment2.answerTexts.get(2)).split("\\)")[1]);
                    textView20.setPadding(0, 0, 5, 10);
                    textView20.setTypeface(fragment.font);
                    textView20.setOnClickListener(new QuestionClickListener2(fragment, 18));
                }
                // All four side texts are filled only when index 2 of option1Texts is non-empty.
                // The other three options are not checked, so each of them must also have an index
                // 2.
                if (!TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(2), "")) {
                    fragment.sideText1.setTextSize(fragment.textSize);
                    fragment.sideText1.setTextColor(Color.BLUE);
                    fragment.sideText1.setText(Html.fromHtml(fragment.parseSpell((String) QuestionFragment2.option1Texts.get(2))));
                    fragment.sideText1.setGravity(Gravity.CENTER);
                    fragment.sideText1.setPadding(0, 5, 0, 0);
                    fragment.sideText1.setTypeface(fragment.font);

                    fragment.sideText2.setTextSize(fragment.textSize);
                    fragment.sideText2.setTextColor(Color.BLUE);
                    fragment.sideText2.setText(Html.fromHtml(fragment.parseSpell((String) QuestionFragment2.option2Texts.get(2))));
                    fragment.sideText2.setGravity(Gravity.CENTER);
                    fragment.sideText2.setPadding(0, 5, 0, 0);
                    fragment.sideText2.setTypeface(fragment.font);

                    fragment.sideText3.setTextSize(fragment.textSize);
                    fragment.sideText3.setTextColor(Color.BLUE);
                    fragment.sideText3.setText(Html.fromHtml(fragment.parseSpell((String) QuestionFragment2.option3Texts.get(2))));
                    fragment.sideText3.setGravity(Gravity.CENTER);
                    fragment.sideText3.setPadding(0, 5, 0, 0);
                    fragment.sideText3.setTypeface(fragment.font);

                    fragment.sideText4.setTextSize(fragment.textSize);
                    fragment.sideText4.setTextColor(Color.BLUE);
                    fragment.sideText4.setText(Html.fromHtml(fragment.parseSpell((String) QuestionFragment2.option4Texts.get(2))));
                    fragment.sideText4.setGravity(Gravity.CENTER);
                    fragment.sideText4.setPadding(0, 5, 0, 0);
                    fragment.sideText4.setTypeface(fragment.font);
                    return;
                }
                return;
            case 5:
                // Index 3 of each option list is compared with playState. The first match wins and
                // no match changes nothing. TextUtils.equals treats two nulls as equal, so a null
                // playState matches the first option whose index 3 is also null.
                String str = QuestionFragment2.playState;
                Integer num = 4;
                Integer num2 = 1;
                Integer num3 = 2;
                Integer num4 = 3;
                // hasAnswerText chooses between highlightButton and highlightText. Both take the
                // option number from 1 to 4.
                if (QuestionFragment2.hasAnswerText) {
                    if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(3), str)) {
                        fragment.highlightButton(num2);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option2Texts.get(3), str)) {
                        fragment.highlightButton(num3);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option3Texts.get(3), str)) {
                        fragment.highlightButton(num4);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option4Texts.get(3), str)) {
                        fragment.highlightButton(num);
                        return;
                    } else {
                        return;
                    }
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(3), str)) {
                    fragment.highlightText(num2);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option2Texts.get(3), str)) {
                    fragment.highlightText(num3);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option3Texts.get(3), str)) {
                    fragment.highlightText(num4);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option4Texts.get(3), str)) {
                    fragment.highlightText(num);
                    return;
                } else {
                    return;
                }

            case 6:
                try {
                    ((MyAudio) fragment.requireActivity().getApplication()).playAudio(view.getContext(), "question_" + ((String) QuestionFragment2.blockCodes.get(0)));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                // pageTask is a static field and is replaced before execute, so the task that case
                // 0 cancels is always the newest one started here.
                QuestionFragment2.pageTask = new QuestionTask(fragment, 0);
                QuestionFragment2.pageTask.execute(new String[0]);
                return;
        }
    }
}
