package app.quiz;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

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
    public final QuestionFragment2 QuestionFragment2_Module;

    public QuizActionListener(QuestionFragment2 module, int action) {
        this.action = action;
        QuestionFragment2_Module = module;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    ((MyAudio) QuestionFragment2_Module.requireActivity().getApplication()).releasePlayer();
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
                            ((MyAudio) QuestionFragment2_Module.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.radio_group1), R.drawable.ic_radio_button_checked_black_24dp, view, 1);
                        return;
                    }
                    ViewHelpers.setBackgroundAndMark((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.radio_group1), R.drawable.ic_radio_button_unchecked_black_24dp, view, 0);
                } else if (view.getId() == 32) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) QuestionFragment2_Module.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.radio_group3), R.drawable.ic_radio_button_checked_black_24dp, view, 1);
                        return;
                    }
                    ViewHelpers.setBackgroundAndMark((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.radio_group3), R.drawable.ic_radio_button_unchecked_black_24dp, view, 0);
                } else if (view.getId() == 33) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) QuestionFragment2_Module.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.radio_group5), R.drawable.ic_radio_button_checked_black_24dp, view, 1);
                        return;
                    }
                    ViewHelpers.setBackgroundAndMark((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.radio_group5), R.drawable.ic_radio_button_unchecked_black_24dp, view, 0);
                }
                return;

            // Binds the whole page from the static lists. Index 0 of each list is the line shown
            // in the section header and index 2 is the longer text. Each split("\\)")[1] keeps the
            // part after the first ")", e.g. "A) text" gives " text" with the space kept and
            // "a)b)c" gives "b". Text with no ")", or with ")" only at the end, leaves one element
            // and throws ArrayIndexOutOfBoundsException.
            case 4:
                TextView textView1 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.header_text1);
                textView1.setTextSize(QuestionFragment2_Module.textSize);
                textView1.setTextColor(Color.RED);
                textView1.setText((CharSequence) QuestionFragment2.blockCodes.get(0));
                // -2 is WRAP_CONTENT. This one params object is set on head1 and on every section
                // that is shown below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.head1)).setLayoutParams(params);
                // Index 2 of titleTexts feeds both sub_text1 through applySpell and sub_text2
                // through the ")" split.
                QuestionFragment2_Module.applySpell((TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text1), (String) QuestionFragment2.titleTexts.get(2));
                TextView textView2 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text2);
                textView2.setTextSize(QuestionFragment2_Module.textSize);
                textView2.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                textView2.setText(((String) QuestionFragment2.titleTexts.get(2)).split("\\)")[1]);
                textView2.setPadding(0, 0, 5, 10);
                textView2.setTypeface(QuestionFragment2_Module.font);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
                ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.question_layout1)).setLayoutParams(params2);
                TextView textView3 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.option1_text);
                textView3.setTextSize(QuestionFragment2_Module.textSize);
                textView3.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                textView3.setText((CharSequence) QuestionFragment2.explanationTexts.get(0));
                textView3.setPadding(0, 0, 5, 10);
                // This colour state list replaces the black set a few lines above.
                textView3.setTextColor(QuestionFragment2_Module.getResources().getColorStateList(R.color.neutral_dark));
                textView3.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 10));
                TextView textView4 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text1_ans);
                QuestionFragment2_Module.applySpell(textView4, (String) QuestionFragment2.explanationTexts.get(2));
                textView4.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 19));
                TextView textView5 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text1_ans2);
                textView5.setTextSize(QuestionFragment2_Module.textSize);
                textView5.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                textView5.setText(((String) QuestionFragment2.explanationTexts.get(2)).split("\\)")[1]);
                textView5.setPadding(0, 0, 5, 10);
                textView5.setTypeface(QuestionFragment2_Module.font);
                textView5.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 20));

                // An empty index 0 collapses the section to zero height. Its text views are not
                // touched in that branch, so they keep whatever text and listeners an earlier bind
                // gave them.
                if (TextUtils.equals((CharSequence) QuestionFragment2.noteTexts.get(0), "")) {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.question_layout2)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.question_layout2)).setLayoutParams(params);
                    TextView textView6 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.option2_text);
                    textView6.setTextSize(QuestionFragment2_Module.textSize);
                    textView6.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView6.setText((CharSequence) QuestionFragment2.noteTexts.get(0));
                    textView6.setPadding(0, 0, 5, 10);
                    textView6.setTextColor(QuestionFragment2_Module.getResources().getColorStateList(R.color.neutral_dark));
                    // Each section gets three listener actions, one each for its header line, its
                    // applySpell view and its split view. Here they are 21, 22 and 23.
                    textView6.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 21));

                    TextView textView7 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text2_ans);
                    QuestionFragment2_Module.applySpell(textView7, (String) QuestionFragment2.noteTexts.get(2));
                    textView7.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 22));

                    TextView textView8 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text2_ans2);
                    textView8.setTextSize(QuestionFragment2_Module.textSize);
                    textView8.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView8.setText(((String) QuestionFragment2.noteTexts.get(2)).split("\\)")[1]);
                    textView8.setPadding(0, 0, 5, 10);
                    textView8.setTypeface(QuestionFragment2_Module.font);
                    textView8.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 23));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.tipTexts.get(0), "")) {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.question_layout3)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.question_layout3)).setLayoutParams(params);
                    TextView textView9 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.option3_text);
                    textView9.setTextSize(QuestionFragment2_Module.textSize);
                    textView9.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView9.setText((CharSequence) QuestionFragment2.tipTexts.get(0));
                    textView9.setPadding(0, 0, 5, 10);
                    textView9.setTextColor(QuestionFragment2_Module.getResources().getColorStateList(R.color.neutral_dark));
                    textView9.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 24));

                    TextView textView10 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text3_ans);
                    QuestionFragment2_Module.applySpell(textView10, (String) QuestionFragment2.tipTexts.get(2));
                    textView10.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 25));

                    TextView textView11 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text3_ans2);
                    textView11.setTextSize(QuestionFragment2_Module.textSize);
                    textView11.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView11.setText(((String) QuestionFragment2.tipTexts.get(2)).split("\\)")[1]);
                    textView11.setPadding(0, 0, 5, 10);
                    textView11.setTypeface(QuestionFragment2_Module.font);
                    textView11.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 26));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.remarkTexts.get(0), "")) {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.question_layout4)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.question_layout4)).setLayoutParams(params);
                    TextView textView12 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.option4_text);
                    textView12.setTextSize(QuestionFragment2_Module.textSize);
                    textView12.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView12.setText((CharSequence) QuestionFragment2.remarkTexts.get(0));
                    textView12.setPadding(0, 0, 5, 10);
                    textView12.setTextColor(QuestionFragment2_Module.getResources().getColorStateList(R.color.neutral_dark));
                    // 27 has no case of its own in QuestionClickListener2 and falls to its
                    // default, which reads remarkTexts like 11 and 12 below.
                    textView12.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 27));

                    TextView textView13 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text4_ans);
                    QuestionFragment2_Module.applySpell(textView13, (String) QuestionFragment2.remarkTexts.get(2));
                    textView13.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 11));

                    TextView textView14 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text4_ans2);
                    textView14.setTextSize(QuestionFragment2_Module.textSize);
                    textView14.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView14.setText(((String) QuestionFragment2.remarkTexts.get(2)).split("\\)")[1]);
                    textView14.setPadding(0, 0, 5, 10);
                    textView14.setTypeface(QuestionFragment2_Module.font);
                    textView14.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 12));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.commentTexts.get(0), "")) {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.title_layout1)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.title_layout1)).setLayoutParams(params);
                    TextView textView15 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.title_text1);
                    textView15.setTextSize(QuestionFragment2_Module.textSize);
                    textView15.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView15.setText((CharSequence) QuestionFragment2.commentTexts.get(0));
                    textView15.setPadding(0, 0, 5, 10);
                    textView15.setTextColor(QuestionFragment2_Module.getResources().getColorStateList(R.color.neutral_dark));
                    textView15.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 13));

                    TextView textView16 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text5_ans);
                    QuestionFragment2_Module.applySpell(textView16, (String) QuestionFragment2.commentTexts.get(2));
                    textView16.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 14));
                    TextView textView17 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.sub_text5_ans2);
                    textView17.setTextSize(QuestionFragment2_Module.textSize);
                    textView17.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView17.setText(((String) QuestionFragment2.commentTexts.get(2)).split("\\)")[1]);
                    textView17.setPadding(0, 0, 5, 10);
                    textView17.setTypeface(QuestionFragment2_Module.font);
                    textView17.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 15));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.answerTexts.get(0), "")) {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.answer_text_layout1)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) QuestionFragment2_Module.requireActivity().findViewById(R.id.answer_text_layout1)).setLayoutParams(params);
                    TextView textView18 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.answer_text1);
                    textView18.setTextSize(QuestionFragment2_Module.textSize);
                    textView18.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView18.setText((CharSequence) QuestionFragment2.answerTexts.get(0));
                    textView18.setPadding(0, 0, 5, 10);
                    textView18.setTextColor(QuestionFragment2_Module.getResources().getColorStateList(R.color.neutral_dark));
                    textView18.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 16));

                    TextView textView19 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.played_text5_ans);
                    QuestionFragment2_Module.applySpell(textView19, (String) QuestionFragment2.answerTexts.get(2));
                    textView19.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 17));
                    TextView textView20 = (TextView) QuestionFragment2_Module.requireActivity().findViewById(R.id.played_text5_ans2);
                    textView20.setTextSize(QuestionFragment2_Module.textSize);
                    textView20.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    textView20.setText(((String) QuestionFragment2.answerTexts.get(2)).split("\\)")[1]);
                    textView20.setPadding(0, 0, 5, 10);
                    textView20.setTypeface(QuestionFragment2_Module.font);
                    textView20.setOnClickListener(new QuestionClickListener2(QuestionFragment2_Module, 18));
                }
                // All four side texts are filled only when index 2 of option1Texts is non-empty.
                // The other three options are not checked, so each of them must also have an index
                // 2. Gravity 17 is Gravity.CENTER.
                if (!TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(2), "")) {
                    QuestionFragment2_Module.sideText1.setTextSize(QuestionFragment2_Module.textSize);
                    QuestionFragment2_Module.sideText1.setTextColor(Color.BLUE);
                    QuestionFragment2_Module.sideText1.setText(Html.fromHtml(QuestionFragment2_Module.parseSpell((String) QuestionFragment2.option1Texts.get(2))));
                    QuestionFragment2_Module.sideText1.setGravity(17);
                    QuestionFragment2_Module.sideText1.setPadding(0, 5, 0, 0);
                    QuestionFragment2_Module.sideText1.setTypeface(QuestionFragment2_Module.font);

                    QuestionFragment2_Module.sideText2.setTextSize(QuestionFragment2_Module.textSize);
                    QuestionFragment2_Module.sideText2.setTextColor(Color.BLUE);
                    QuestionFragment2_Module.sideText2.setText(Html.fromHtml(QuestionFragment2_Module.parseSpell((String) QuestionFragment2.option2Texts.get(2))));
                    QuestionFragment2_Module.sideText2.setGravity(17);
                    QuestionFragment2_Module.sideText2.setPadding(0, 5, 0, 0);
                    QuestionFragment2_Module.sideText2.setTypeface(QuestionFragment2_Module.font);

                    QuestionFragment2_Module.sideText3.setTextSize(QuestionFragment2_Module.textSize);
                    QuestionFragment2_Module.sideText3.setTextColor(Color.BLUE);
                    QuestionFragment2_Module.sideText3.setText(Html.fromHtml(QuestionFragment2_Module.parseSpell((String) QuestionFragment2.option3Texts.get(2))));
                    QuestionFragment2_Module.sideText3.setGravity(17);
                    QuestionFragment2_Module.sideText3.setPadding(0, 5, 0, 0);
                    QuestionFragment2_Module.sideText3.setTypeface(QuestionFragment2_Module.font);

                    QuestionFragment2_Module.sideText4.setTextSize(QuestionFragment2_Module.textSize);
                    QuestionFragment2_Module.sideText4.setTextColor(Color.BLUE);
                    QuestionFragment2_Module.sideText4.setText(Html.fromHtml(QuestionFragment2_Module.parseSpell((String) QuestionFragment2.option4Texts.get(2))));
                    QuestionFragment2_Module.sideText4.setGravity(17);
                    QuestionFragment2_Module.sideText4.setPadding(0, 5, 0, 0);
                    QuestionFragment2_Module.sideText4.setTypeface(QuestionFragment2_Module.font);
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
                // hasTranslation chooses between highlightButton and highlightText. Both take the
                // option number from 1 to 4.
                if (QuestionFragment2.hasTranslation) {
                    if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(3), str)) {
                        QuestionFragment2_Module.highlightButton(num2);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option2Texts.get(3), str)) {
                        QuestionFragment2_Module.highlightButton(num3);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option3Texts.get(3), str)) {
                        QuestionFragment2_Module.highlightButton(num4);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option4Texts.get(3), str)) {
                        QuestionFragment2_Module.highlightButton(num);
                        return;
                    } else {
                        return;
                    }
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(3), str)) {
                    QuestionFragment2_Module.highlightText(num2);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option2Texts.get(3), str)) {
                    QuestionFragment2_Module.highlightText(num3);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option3Texts.get(3), str)) {
                    QuestionFragment2_Module.highlightText(num4);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option4Texts.get(3), str)) {
                    QuestionFragment2_Module.highlightText(num);
                    return;
                } else {
                    return;
                }

            case 6:
                try {
                    ((MyAudio) QuestionFragment2_Module.requireActivity().getApplication()).playAudio(view.getContext(), "question_" + ((String) QuestionFragment2.blockCodes.get(0)));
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
                QuestionFragment2.pageTask = new QuestionTask(QuestionFragment2_Module, 0);
                QuestionFragment2.pageTask.execute(new String[0]);
                return;
        }
    }
}
