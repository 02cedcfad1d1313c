/*
 * Handles taps on the quiz screen's buttons by switching on the action fixed at construction. Most
 * branches read the static lists, tasks and flags held on QuizFragment, so they act on whatever
 * question QuizFragment last stored there and hold no data of their own. Some branches write the
 * Q3 and RF_STATE preferences. Others drive the application-wide MyAudio player or rebuild the
 * answer views on the fragment's activity. The lists must already be filled before a tap arrives,
 * because the branches read fixed indexes from them.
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
import com.google.android.gms.internal.measurement.ViewHelpers;

import util.PrefsHelper;

/**
 * Per-button click handler for the quiz screen; the action value chosen at construction selects
 * the behavior.
 */
public final class OnNextItemClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch of onClick. Any value outside 0 to 6 takes the default branch, which starts
     * a new UnlockTask.
     */
    public final int action;
    /**
     * Source of the activity, text size, typeface, the engText view and the four explanation
     * views. Every branch that touches it calls requireActivity(), which throws
     * IllegalStateException when the fragment is not attached to an activity.
     */
    public final QuizFragment fragment;

    @Override
    public final void onClick(View view) {
        // default is written first, but Java matches cases by value and not by position, so only
        // unlisted actions reach it.
        switch (this.action) {
            default: {
                // Replaces the shared secondaryTask reference without touching the old task. Case
                // 0 cancels only whatever task the field holds at the time it runs.
                QuizFragment.secondaryTask = new UnlockTask(this.fragment, 0);
                // Starts the task with an empty String array, so it receives no parameters. A new
                // UnlockTask is built on every tap, so no task object is ever executed twice.
                QuizFragment.secondaryTask.execute(new String[0]);
                return;
            }
            case 0: {
                try {
                    // Stops in this order: audio, main task, player, secondary task. An exception
                    // at any step, such as a task that was never created, skips the remaining
                    // steps and is only printed.
                    MyAudio audio = (MyAudio) this.fragment.requireActivity().getApplication();
                    audio.stopAudio();
                    // Both task fields are static on QuizFragment, so the tasks cancelled are the
                    // latest ones stored there by any instance.
                    QuizFragment.MainTask.cancel(true);
                    audio.releasePlayer();
                    QuizFragment.secondaryTask.cancel(true);
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Reads and writes go through PrefsHelper with the tapped view's context, so this
            // branch does not use the fragment at all.
            case 1: {
                // Q3 holds saved question ids joined by commas. The first id is stored bare and
                // later ones are appended with a leading comma, e.g. "5", then "5,9", then
                // "5,9,12".
                if (TextUtils.equals(PrefsHelper.getString(view.getContext(), "Q3"), "")) {
                    // Requires questionIds to hold at least one entry. Only element 0 is ever
                    // saved, whichever question is on screen.
                    PrefsHelper.putString(view.getContext(), "Q3", QuizFragment.questionIds.get(0));
                } else if (!("," + PrefsHelper.getString(view.getContext(), "Q3") + ",").contains("," + QuizFragment.questionIds.get(0) + ",")) {
                    PrefsHelper.putString(view.getContext(), "Q3", PrefsHelper.getString(view.getContext(), "Q3") + "," + QuizFragment.questionIds.get(0));
                }
                // Marks that a refresh is due and disables the button so the same id cannot be
                // added by a second tap.
                PrefsHelper.putString(view.getContext(), "RF_STATE", "Refresh");
                view.setEnabled(false);
                return;
            }
            case 2: {
                // Clears Q3 and sets RF_STATE in the "EnterRegCode" preferences, each with its own
                // synchronous commit(), then disables the button.
                SharedPreferences prefs = view.getContext().getSharedPreferences("EnterRegCode", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Q3", "");
                editor.commit();
                prefs = view.getContext().getSharedPreferences("EnterRegCode", 0);
                editor = prefs.edit();
                editor.putString("RF_STATE", "Refresh");
                editor.commit();
                view.setEnabled(false);
                return;
            }
            case 3: {
                // Only ids 31, 32 and 33 are handled, each tied to its own container layout; any
                // other id does nothing. On the "R" result the player is released first, and a
                // release failure is printed without stopping the update.
                if (view.getId() == 31) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) this.fragment.requireActivity().getApplication()).releasePlayer();
                        }
                        catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The R result passes mark value 1 with one drawable, and the other result
                        // passes mark value 0 with another. The tapped view goes in with the
                        // container in both cases.
                        ViewHelpers.setBackgroundAndMark((LinearLayout) this.fragment.requireActivity().findViewById(2131361983), 2131232036, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) this.fragment.requireActivity().findViewById(2131361983), 2131232092, view, 0);
                    }
                } else if (view.getId() == 32) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) this.fragment.requireActivity().getApplication()).releasePlayer();
                        }
                        catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) this.fragment.requireActivity().findViewById(2131361985), 2131232036, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) this.fragment.requireActivity().findViewById(2131361985), 2131232092, view, 0);
                    }
                } else if (view.getId() == 33) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        try {
                            ((MyAudio) this.fragment.requireActivity().getApplication()).releasePlayer();
                        }
                        catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) this.fragment.requireActivity().findViewById(2131361987), 2131232036, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) this.fragment.requireActivity().findViewById(2131361987), 2131232092, view, 0);
                    }
                }
                return;
            }
            // Rebuilds the whole answer display for the current question from the static lists.
            // Every view lookup goes through requireActivity(), so the fragment must be attached
            // when the tap arrives.
            case 4: {
                // Requires titles to hold at least three entries and titles.get(2) to contain ")"
                // with text after it, or split()[1] throws. For example, "(abc)def" gives the
                // spelling "abc" and the answer "def".
                TextView question = this.fragment.requireActivity().findViewById(2131363058);
                // textSize is read from the fragment on each tap, so a change there takes effect
                // at the next tap.
                question.setTextSize(this.fragment.textSize);
                question.setTextColor(Color.RED);
                question.setText(QuizFragment.questionIds.get(0));
                // engText is a view the fragment already holds, so it is reused rather than looked
                // up by id.
                TextView spell = this.fragment.engText;
                String titles = QuizFragment.titles.get(2);
                // Spelling is shown when SPELL is "ON" or unset; any other stored value hides it.
                if (!TextUtils.equals(PrefsHelper.getString(this.fragment.requireActivity(), "SPELL"), "ON") && !TextUtils.equals(PrefsHelper.getString(this.fragment.requireActivity(), "SPELL"), "")) {
                    // GONE also frees the view's space in the layout, unlike INVISIBLE.
                    spell.setVisibility(View.GONE);
                } else {
                    spell.setTextSize(this.fragment.textSize);
                    spell.setTextColor(Color.GRAY);
                    // split takes a regular expression, so the parenthesis is escaped. replace
                    // drops every "(" in the part before the first ")", so "((ab)c" still gives
                    // "ab".
                    spell.setText(titles.split("\\)")[0].replace("(", ""));
                    spell.setTypeface(this.fragment.typeface);
                }
                TextView answer = this.fragment.requireActivity().findViewById(2131363055);
                answer.setTextSize(this.fragment.textSize);
                answer.setTextColor(Color.BLACK);
                answer.setText(QuizFragment.titles.get(2).split("\\)")[1]);
                // Padding is in pixels, in the order left, top, right, bottom: 5 on the right and
                // 10 at the bottom.
                answer.setPadding(0, 0, 5, 10);
                answer.setTypeface(this.fragment.typeface);
                // Fresh wrap-content params with a 30 px bottom margin. setLayoutParams replaces
                // any width, weight or margins the block had before.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout textBlock = (LinearLayout) this.fragment.requireActivity().findViewById(2131363062);
                textParams.bottomMargin = 30;
                textBlock.setLayoutParams(textParams);
                // The four answer labels take entry 0 of vocabTexts1 to vocabTexts4 in turn, so
                // label n shows the first entry of list n.
                TextView answerText1 = this.fragment.requireActivity().findViewById(2131362942);
                answerText1.setTextSize(this.fragment.textSize);
                answerText1.setTextColor(Color.BLACK);
                answerText1.setText(QuizFragment.vocabTexts1.get(0));
                answerText1.setPadding(0, 0, 5, 10);
                answerText1.setGravity(Gravity.CENTER);
                TextView answerText2 = this.fragment.requireActivity().findViewById(2131362944);
                answerText2.setTextSize(this.fragment.textSize);
                answerText2.setTextColor(Color.BLACK);
                answerText2.setText(QuizFragment.vocabTexts2.get(0));
                answerText2.setPadding(0, 0, 5, 10);
                answerText2.setGravity(Gravity.CENTER);
                TextView answerText3 = this.fragment.requireActivity().findViewById(2131362946);
                answerText3.setTextSize(this.fragment.textSize);
                answerText3.setTextColor(Color.BLACK);
                answerText3.setText(QuizFragment.vocabTexts3.get(0));
                answerText3.setPadding(0, 0, 5, 10);
                answerText3.setGravity(Gravity.CENTER);
                TextView answerText4 = this.fragment.requireActivity().findViewById(2131362948);
                answerText4.setTextSize(this.fragment.textSize);
                answerText4.setTextColor(Color.BLACK);
                answerText4.setText(QuizFragment.vocabTexts4.get(0));
                answerText4.setPadding(0, 0, 5, 10);
                answerText4.setGravity(Gravity.CENTER);
                // The explanation views are fields on the fragment and are not looked up by id.
                // Each gets entry 2 of the matching vocab list, in blue, centred, with 5 px of top
                // padding and the fragment's typeface.
                this.fragment.explainText1.setTextSize(this.fragment.textSize);
                this.fragment.explainText1.setTextColor(Color.BLUE);
                // Each vocab list needs at least three entries. Entry 2 goes through formatExample
                // and is then parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                this.fragment.explainText1.setText(Html.fromHtml(this.fragment.formatExample(QuizFragment.vocabTexts1.get(2))));
                this.fragment.explainText1.setGravity(Gravity.CENTER);
                this.fragment.explainText1.setPadding(0, 5, 0, 0);
                this.fragment.explainText1.setTypeface(this.fragment.typeface);
                this.fragment.explainText2.setTextSize(this.fragment.textSize);
                this.fragment.explainText2.setTextColor(Color.BLUE);
                this.fragment.explainText2.setText(Html.fromHtml(this.fragment.formatExample(QuizFragment.vocabTexts2.get(2))));
                this.fragment.explainText2.setGravity(Gravity.CENTER);
                this.fragment.explainText2.setPadding(0, 5, 0, 0);
                this.fragment.explainText2.setTypeface(this.fragment.typeface);
                this.fragment.explainText3.setTextSize(this.fragment.textSize);
                this.fragment.explainText3.setTextColor(Color.BLUE);
                this.fragment.explainText3.setText(Html.fromHtml(this.fragment.formatExample(QuizFragment.vocabTexts3.get(2))));
                this.fragment.explainText3.setGravity(Gravity.CENTER);
                this.fragment.explainText3.setPadding(0, 5, 0, 0);
                this.fragment.explainText3.setTypeface(this.fragment.typeface);
                this.fragment.explainText4.setTextSize(this.fragment.textSize);
                this.fragment.explainText4.setTextColor(Color.BLUE);
                this.fragment.explainText4.setText(Html.fromHtml(this.fragment.formatExample(QuizFragment.vocabTexts4.get(2))));
                this.fragment.explainText4.setGravity(Gravity.CENTER);
                this.fragment.explainText4.setPadding(0, 5, 0, 0);
                this.fragment.explainText4.setTypeface(this.fragment.typeface);
                return;
            }
            case 5: {
                // Checks options 1 to 4 in order and highlights only the first whose entry 3
                // equals readyFlag; if none match, nothing is highlighted and the audio still
                // plays.
                if (TextUtils.equals(QuizFragment.vocabTexts1.get(3), QuizFragment.readyFlag)) {
                    // highlightButton receives the option number, 1 to 4, of the list that
                    // matched.
                    this.fragment.highlightButton(1);
                } else if (TextUtils.equals(QuizFragment.vocabTexts2.get(3), QuizFragment.readyFlag)) {
                    this.fragment.highlightButton(2);
                } else if (TextUtils.equals(QuizFragment.vocabTexts3.get(3), QuizFragment.readyFlag)) {
                    this.fragment.highlightButton(3);
                } else if (TextUtils.equals(QuizFragment.vocabTexts4.get(3), QuizFragment.readyFlag)) {
                    this.fragment.highlightButton(4);
                }
                // The clip name is built from the first question id, e.g. id "12" plays
                // "answer_12".
                try {
                    ((MyAudio) this.fragment.requireActivity().getApplication()).playAudio(view.getContext(), "answer_" + QuizFragment.questionIds.get(0));
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    // A toast duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.fragment.requireActivity(), (CharSequence) "Error!", (int) 1).show();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // Case 5 shows its toast on the activity. Case 6 below uses the tapped view's
                    // context.
                    Toast.makeText(this.fragment.requireActivity(), (CharSequence) "Error!", (int) 1).show();
                }
                return;
            }
            case 6: {
                // Plays "question_" plus the first question id; any failure shows a long "Error!"
                // toast and leaves the screen unchanged.
                try {
                    ((MyAudio) this.fragment.requireActivity().getApplication()).playAudio(view.getContext(), "question_" + QuizFragment.questionIds.get(0));
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), (CharSequence) "Error!", (int) 1).show();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), (CharSequence) "Error!", (int) 1).show();
                }
                return;
            }
        }
    }

    /**
     * Only stores the two values. Nothing is read until the first click, so the fragment's lists
     * may still be empty when the listener is attached.
     */
    public OnNextItemClickListener2(QuizFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
