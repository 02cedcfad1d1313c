/*
 * Handles the buttons of the question detail page, with the action code given at construction
 * picking one of eight behaviours in onClick. Most cases read or replace static state on
 * QuestionFragment2: the first block code, the text lists, playState, and the shared pageTask and
 * audioTask. Actions 1 and 2 edit the stored code list under key Q6 and set RF_STATE to Refresh.
 * Action 4 fills the page's text sections and attaches QuestionClickListener2 instances to them,
 * and action 5 highlights the option whose stored value matches playState. Action 0 stops playback
 * and cancels both tasks, and the default case starts a new pageTask.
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

public final class QuizActionListener implements View.OnClickListener {

    /**
     * Picks the case in onClick and never changes. Values 0 to 6 have their own case, and every
     * other value starts a new page task.
     */
    public final int action;
    /**
     * Supplies the activity for view lookups and the application, plus textSize, font, the four
     * side text views and the spell and highlight helpers used in actions 4 and 5.
     */
    public final QuestionFragment2 fragment;

    public QuizActionListener(QuestionFragment2 questionFragment, int action) {
        this.action = action;
        fragment = questionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Releases the player before cancelling the tasks. If releasePlayer throws, neither
            // task is cancelled, and if cancelling pageTask fails, audioTask is not cancelled. A
            // detached fragment reaches the first handler, and a null task reaches the second as a
            // NullPointerException.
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
            // Adds the first block code to the comma-separated list stored under Q6, at most once.
            // With Q6 empty and code A1 the value becomes A1. With A1,B2 and code B2 nothing
            // changes, and with code B it becomes A1,B2,B.
            case 1:
                if (TextUtils.equals(PrefsHelper.getString(view.getContext(), "Q6"), "")) {
                    PrefsHelper.putString(view.getContext(), "Q6", (String) QuestionFragment2.blockCodes.get(0));
                } else if (!("," + PrefsHelper.getString(view.getContext(), "Q6") + ",").contains("," + ((String) QuestionFragment2.blockCodes.get(0)) + ",")) {
                    PrefsHelper.putString(view.getContext(), "Q6", PrefsHelper.getString(view.getContext(), "Q6") + "," + ((String) QuestionFragment2.blockCodes.get(0)));
                }
                // RF_STATE is set whether or not the code was added.
                PrefsHelper.putString(view.getContext(), "RF_STATE", "Refresh");
                // Disabling the tapped view stops further taps on this button until something
                // enables it again.
                view.setEnabled(false);
                return;
            // Empties Q6 and sets RF_STATE by writing straight to the EnterRegCode preferences
            // rather than through PrefsHelper. Mode 0 is private mode, and commit writes
            // synchronously before returning.
            case 2:
                SharedPreferences.Editor editor = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("Q6", "");
                editor.commit();
                // A second editor is opened and committed, so Q6 is already saved as empty even if
                // this second write fails.
                SharedPreferences.Editor editor2 = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor2.putString("RF_STATE", "Refresh");
                editor2.commit();
                view.setEnabled(false);
                return;

            // Toggles one of three option rows by view id: 31 pairs with radio_group1, 32 with
            // radio_group3 and 33 with radio_group5. Any other id does nothing.
            case 3:
                if (view.getId() == 31) {
                    // When ViewHelpers.isUnmarked reports the view as unmarked, playback is
                    // released and the group gets the checked icon with mark 1. Otherwise it gets
                    // the unchecked icon with mark 0 and playback is left alone.
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) fragment.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached even when releasePlayer threw, since both handlers only print
                        // the trace.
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

            // Fills the answer detail page from the static text lists: the block code header, the
            // title, the explanation section, then up to five optional sections and the four side
            // texts. Each list uses index 0 for the header line and index 2 for a string that
            // applySpell gets whole and that is also split for the detail line.
            case 4:
                // The header shows the first block code in red at the fragment's text size.
                TextView blockCodeView = (TextView) fragment.requireActivity().findViewById(R.id.header_text1);
                blockCodeView.setTextSize(fragment.textSize);
                blockCodeView.setTextColor(Color.RED);
                blockCodeView.setText((CharSequence) QuestionFragment2.blockCodes.get(0));
                // This one params object is set on head1 and on every section
                // that is shown below.
                LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) fragment.requireActivity().findViewById(R.id.head1)).setLayoutParams(sectionParams);
                // applySpell receives the whole index 2 string, while sub_text2 below shows only
                // the part after its first closing parenthesis.
                fragment.applySpell((TextView) fragment.requireActivity().findViewById(R.id.sub_text1), (String) QuestionFragment2.titleTexts.get(2));
                TextView titleDetailView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text2);
                titleDetailView.setTextSize(fragment.textSize);
                titleDetailView.setTextColor(Color.BLACK);
                // split drops trailing empty parts. abc)def gives def, and abc)def)ghi also gives
                // def, but abc) or a string with no closing parenthesis gives one part, so index 1
                // throws ArrayIndexOutOfBoundsException. The same holds for every detail line
                // below.
                titleDetailView.setText(((String) QuestionFragment2.titleTexts.get(2)).split("\\)")[1]);
                titleDetailView.setPadding(0, 0, 5, 10);
                titleDetailView.setTypeface(fragment.font);
                // The explanation section has no empty check, so it is always shown, and it gets
                // its own params object instead of the shared one.
                LinearLayout.LayoutParams firstSectionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout1)).setLayoutParams(firstSectionParams);
                TextView explanationHeaderView = (TextView) fragment.requireActivity().findViewById(R.id.option1_text);
                explanationHeaderView.setTextSize(fragment.textSize);
                explanationHeaderView.setTextColor(Color.BLACK);
                explanationHeaderView.setText((CharSequence) QuestionFragment2.explanationTexts.get(0));
                explanationHeaderView.setPadding(0, 0, 5, 10);
                // This second setTextColor replaces the black set above, so header lines show the
                // neutral_dark color state list. The same pair recurs in every section header.
                explanationHeaderView.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                // The header, spelling and detail views get codes 10, 19 and 20 here. Notes get 21
                // to 23, tips 24 to 26, remarks 27, 11 and 12, comments 13 to 15 and answers 16 to
                // 18.
                explanationHeaderView.setOnClickListener(new QuestionClickListener2(fragment, 10));
                TextView explanationSpellView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text1_ans);
                fragment.applySpell(explanationSpellView, (String) QuestionFragment2.explanationTexts.get(2));
                explanationSpellView.setOnClickListener(new QuestionClickListener2(fragment, 19));
                TextView explanationDetailView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text1_ans2);
                explanationDetailView.setTextSize(fragment.textSize);
                explanationDetailView.setTextColor(Color.BLACK);
                explanationDetailView.setText(((String) QuestionFragment2.explanationTexts.get(2)).split("\\)")[1]);
                explanationDetailView.setPadding(0, 0, 5, 10);
                explanationDetailView.setTypeface(fragment.font);
                explanationDetailView.setOnClickListener(new QuestionClickListener2(fragment, 20));

                // An empty header text at index 0 hides the whole section by setting its height to
                // 0 and skips every index 2 read, so that list then needs no third element. The
                // same test guards the tip, remark, comment and answer sections.
                if (TextUtils.equals((CharSequence) QuestionFragment2.noteTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout2)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout2)).setLayoutParams(sectionParams);
                    TextView noteHeaderView = (TextView) fragment.requireActivity().findViewById(R.id.option2_text);
                    noteHeaderView.setTextSize(fragment.textSize);
                    noteHeaderView.setTextColor(Color.BLACK);
                    noteHeaderView.setText((CharSequence) QuestionFragment2.noteTexts.get(0));
                    noteHeaderView.setPadding(0, 0, 5, 10);
                    noteHeaderView.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    noteHeaderView.setOnClickListener(new QuestionClickListener2(fragment, 21));

                    TextView noteSpellView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text2_ans);
                    fragment.applySpell(noteSpellView, (String) QuestionFragment2.noteTexts.get(2));
                    noteSpellView.setOnClickListener(new QuestionClickListener2(fragment, 22));

                    TextView noteDetailView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text2_ans2);
                    noteDetailView.setTextSize(fragment.textSize);
                    noteDetailView.setTextColor(Color.BLACK);
                    noteDetailView.setText(((String) QuestionFragment2.noteTexts.get(2)).split("\\)")[1]);
                    noteDetailView.setPadding(0, 0, 5, 10);
                    noteDetailView.setTypeface(fragment.font);
                    noteDetailView.setOnClickListener(new QuestionClickListener2(fragment, 23));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.tipTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout3)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout3)).setLayoutParams(sectionParams);
                    TextView tipHeaderView = (TextView) fragment.requireActivity().findViewById(R.id.option3_text);
                    tipHeaderView.setTextSize(fragment.textSize);
                    tipHeaderView.setTextColor(Color.BLACK);
                    tipHeaderView.setText((CharSequence) QuestionFragment2.tipTexts.get(0));
                    tipHeaderView.setPadding(0, 0, 5, 10);
                    tipHeaderView.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    tipHeaderView.setOnClickListener(new QuestionClickListener2(fragment, 24));

                    TextView tipSpellView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text3_ans);
                    fragment.applySpell(tipSpellView, (String) QuestionFragment2.tipTexts.get(2));
                    tipSpellView.setOnClickListener(new QuestionClickListener2(fragment, 25));

                    TextView tipDetailView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text3_ans2);
                    tipDetailView.setTextSize(fragment.textSize);
                    tipDetailView.setTextColor(Color.BLACK);
                    tipDetailView.setText(((String) QuestionFragment2.tipTexts.get(2)).split("\\)")[1]);
                    tipDetailView.setPadding(0, 0, 5, 10);
                    tipDetailView.setTypeface(fragment.font);
                    tipDetailView.setOnClickListener(new QuestionClickListener2(fragment, 26));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.remarkTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout4)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.question_layout4)).setLayoutParams(sectionParams);
                    TextView remarkHeaderView = (TextView) fragment.requireActivity().findViewById(R.id.option4_text);
                    remarkHeaderView.setTextSize(fragment.textSize);
                    remarkHeaderView.setTextColor(Color.BLACK);
                    remarkHeaderView.setText((CharSequence) QuestionFragment2.remarkTexts.get(0));
                    remarkHeaderView.setPadding(0, 0, 5, 10);
                    remarkHeaderView.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    // Code 27 has no case of its own in QuestionClickListener2 and runs its
                    // default, which reads remarkTexts like codes 11 and 12.
                    remarkHeaderView.setOnClickListener(new QuestionClickListener2(fragment, 27));

                    TextView remarkSpellView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text4_ans);
                    fragment.applySpell(remarkSpellView, (String) QuestionFragment2.remarkTexts.get(2));
                    remarkSpellView.setOnClickListener(new QuestionClickListener2(fragment, 11));

                    TextView remarkDetailView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text4_ans2);
                    remarkDetailView.setTextSize(fragment.textSize);
                    remarkDetailView.setTextColor(Color.BLACK);
                    remarkDetailView.setText(((String) QuestionFragment2.remarkTexts.get(2)).split("\\)")[1]);
                    remarkDetailView.setPadding(0, 0, 5, 10);
                    remarkDetailView.setTypeface(fragment.font);
                    remarkDetailView.setOnClickListener(new QuestionClickListener2(fragment, 12));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.commentTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.title_layout1)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.title_layout1)).setLayoutParams(sectionParams);
                    TextView commentHeaderView = (TextView) fragment.requireActivity().findViewById(R.id.title_text1);
                    commentHeaderView.setTextSize(fragment.textSize);
                    commentHeaderView.setTextColor(Color.BLACK);
                    commentHeaderView.setText((CharSequence) QuestionFragment2.commentTexts.get(0));
                    commentHeaderView.setPadding(0, 0, 5, 10);
                    commentHeaderView.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    commentHeaderView.setOnClickListener(new QuestionClickListener2(fragment, 13));

                    TextView commentSpellView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text5_ans);
                    fragment.applySpell(commentSpellView, (String) QuestionFragment2.commentTexts.get(2));
                    commentSpellView.setOnClickListener(new QuestionClickListener2(fragment, 14));
                    TextView commentDetailView = (TextView) fragment.requireActivity().findViewById(R.id.sub_text5_ans2);
                    commentDetailView.setTextSize(fragment.textSize);
                    commentDetailView.setTextColor(Color.BLACK);
                    commentDetailView.setText(((String) QuestionFragment2.commentTexts.get(2)).split("\\)")[1]);
                    commentDetailView.setPadding(0, 0, 5, 10);
                    commentDetailView.setTypeface(fragment.font);
                    commentDetailView.setOnClickListener(new QuestionClickListener2(fragment, 15));
                }
                if (TextUtils.equals((CharSequence) QuestionFragment2.answerTexts.get(0), "")) {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.answer_text_layout1)).getLayoutParams().height = 0;
                } else {
                    ((LinearLayout) fragment.requireActivity().findViewById(R.id.answer_text_layout1)).setLayoutParams(sectionParams);
                    TextView answerHeaderView = (TextView) fragment.requireActivity().findViewById(R.id.answer_text1);
                    answerHeaderView.setTextSize(fragment.textSize);
                    answerHeaderView.setTextColor(Color.BLACK);
                    answerHeaderView.setText((CharSequence) QuestionFragment2.answerTexts.get(0));
                    answerHeaderView.setPadding(0, 0, 5, 10);
                    answerHeaderView.setTextColor(fragment.getResources().getColorStateList(R.color.neutral_dark));
                    answerHeaderView.setOnClickListener(new QuestionClickListener2(fragment, 16));

                    TextView answerSpellView = (TextView) fragment.requireActivity().findViewById(R.id.played_text5_ans);
                    fragment.applySpell(answerSpellView, (String) QuestionFragment2.answerTexts.get(2));
                    answerSpellView.setOnClickListener(new QuestionClickListener2(fragment, 17));
                    TextView answerDetailView = (TextView) fragment.requireActivity().findViewById(R.id.played_text5_ans2);
                    answerDetailView.setTextSize(fragment.textSize);
                    answerDetailView.setTextColor(Color.BLACK);
                    answerDetailView.setText(((String) QuestionFragment2.answerTexts.get(2)).split("\\)")[1]);
                    answerDetailView.setPadding(0, 0, 5, 10);
                    answerDetailView.setTypeface(fragment.font);
                    answerDetailView.setOnClickListener(new QuestionClickListener2(fragment, 18));
                }
                // All four side texts are filled only when index 2 of option1Texts is non-empty.
                // The other three options are not checked, so each of them must also have an index
                // 2.
                if (!TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(2), "")) {
                    fragment.sideText1.setTextSize(fragment.textSize);
                    fragment.sideText1.setTextColor(Color.BLUE);
                    // parseSpell's output goes through Html.fromHtml, so it is shown as HTML
                    // markup rather than plain text.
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
            // Highlights the option whose index 3 value equals playState, testing options 1 to 4
            // in order and stopping at the first match. With no match nothing changes.
            case 5:
                String playState = QuestionFragment2.playState;
                Integer option4 = 4;
                Integer option1 = 1;
                Integer option2 = 2;
                Integer option3 = 3;
                // hasAnswerText chooses between highlightButton and highlightText. Both take the
                // option number from 1 to 4.
                if (QuestionFragment2.hasAnswerText) {
                    // TextUtils.equals is true when both sides are null, so a null playState
                    // matches the first option whose index 3 is null. If two options hold the same
                    // value, the lower number wins.
                    if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(3), playState)) {
                        fragment.highlightButton(option1);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option2Texts.get(3), playState)) {
                        fragment.highlightButton(option2);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option3Texts.get(3), playState)) {
                        fragment.highlightButton(option3);
                        return;
                    } else if (TextUtils.equals((CharSequence) QuestionFragment2.option4Texts.get(3), playState)) {
                        fragment.highlightButton(option4);
                        return;
                    } else {
                        return;
                    }
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(3), playState)) {
                    fragment.highlightText(option1);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option2Texts.get(3), playState)) {
                    fragment.highlightText(option2);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option3Texts.get(3), playState)) {
                    fragment.highlightText(option3);
                    return;
                } else if (TextUtils.equals((CharSequence) QuestionFragment2.option4Texts.get(3), playState)) {
                    fragment.highlightText(option4);
                    return;
                } else {
                    return;
                }

            // Plays the sound named question_ plus the first block code, for example question_A1
            // for code A1.
            case 6:
                try {
                    ((MyAudio) fragment.requireActivity().getApplication()).playAudio(view.getContext(), "question_" + ((String) QuestionFragment2.blockCodes.get(0)));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    // Failures from requireActivity, the cast to MyAudio and playAudio all end
                    // here. The user sees a long Error! toast and nothing is retried.
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                // The new task replaces the shared static pageTask, so action 0 later cancels this
                // one. The task it replaces is not cancelled here.
                QuestionFragment2.pageTask = new QuestionTask(fragment, 0);
                // execute gets an empty String array, so no arguments reach the task this way.
                QuestionFragment2.pageTask.execute(new String[0]);
                return;
        }
    }
}
