/*
 * Carries out one of seven QuestionFragment4 actions chosen by the index, working on static lists
 * in QuestionFragment4 and on stored preferences. Index 0 releases the MyAudio player. Index 1
 * adds the current question number to the comma-separated "Q2" preference and index 2 clears it;
 * both then set "RF_STATE" to "Refresh" and disable the clicked view. Index 3 switches the
 * background and mark of one of three button containers, and 4 fills the owner's text views for
 * the current item. Index 5 highlights the option matching answerFlag and plays that item's answer
 * clip, and 6 plays its q_answer clip.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;
import util.PrefsHelper;

/**
 * Click handler shared by several QuestionFragment4 controls. The index picks the action, and any index
 * outside 0 to 6 does nothing.
 */
public final class QuizClickListener2 implements View.OnClickListener {

    /**
     * Fixed per listener, so several controls share this class while each keeps its own action.
     */
    public final int index;

    public final QuestionFragment4 owner;

    public QuizClickListener2(QuestionFragment4 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        QuestionFragment4 owner = this.owner;

        switch (index) {
            case 1:
            {
                // An empty stored value means there is no list yet, so the number is stored alone
                // without a leading comma.
                if (TextUtils.equals(PrefsHelper.getString(view.getContext(), "Q2"), "")) {
                    PrefsHelper.putString(view.getContext(), "Q2", (String) QuestionFragment4.questionNumbers.get(0));
                }
                else if (!("," + PrefsHelper.getString(view.getContext(), "Q2") + ",").contains("," + (String) QuestionFragment4.questionNumbers.get(0) + ",")) {
                    // The stored list and the number are both wrapped in commas so only whole
                    // entries match. With "12,3" stored and number "2", the string ",12,3," lacks
                    // ",2,", so the result is "12,3,2". A number already present leaves Q2
                    // unchanged.
                    PrefsHelper.putString(view.getContext(), "Q2",
                            PrefsHelper.getString(view.getContext(), "Q2") + "," + (String) QuestionFragment4.questionNumbers.get(0));
                }
                // Set on every click, whether or not the number was added.
                PrefsHelper.putString(view.getContext(), "RF_STATE", "Refresh");
                view.setEnabled(false);
                break;
            }
            case 2:
            {
                // Writes the preferences file "EnterRegCode" directly in private mode (0), and
                // each of the two commits blocks until its edit is saved.
                SharedPreferences.Editor editor = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("Q2", "");
                editor.commit();
                view.setEnabled(false);
                editor = view.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("RF_STATE", "Refresh");
                editor.commit();
                break;
            }
            case 3:
            {
                // Buttons 31-33 carry ids assigned in code.
                if (view.getId() == 31) {
                    // The isUnmarked check chooses between applying mark 1 with one background and
                    // mark 0 with another. Ids 32 and 33 do the same on ButtonContainer2 and
                    // ButtonContainer3.
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.ButtonContainer1), 2131232036, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.ButtonContainer1), 2131232092, view, 0);
                    }
                } else if (view.getId() == 32) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.ButtonContainer2), 2131232036, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.ButtonContainer2), 2131232092, view, 0);
                    }
                } else if (view.getId() == 33) {
                    if (ViewHelpers.isUnmarked(view, "R")) {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.ButtonContainer3), 2131232036, view, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.ButtonContainer3), 2131232092, view, 0);
                    }
                }
                // An id other than 31, 32 or 33 falls through here with no change.
                break;
            }
            case 4:
            {
                // Replaces the layout's params so it wraps its content in both directions.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) owner.requireActivity().findViewById(2131362543)).setLayoutParams(params);
                TextView questionView = (TextView) owner.requireActivity().findViewById(2131363058);
                // Every view filled in this case uses owner.textSize, read at click time.
                questionView.setTextSize(owner.textSize);
                questionView.setTextColor(Color.RED);
                questionView.setText((CharSequence) QuestionFragment4.questionNumbers.get(0));
                owner.numberView1.setTextSize(owner.textSize);
                owner.numberView1.setTextColor(Color.BLUE);
                owner.numberView1.setText((CharSequence) QuestionFragment4.extraTexts.get(0));
                // This color state list replaces the blue set two lines above, so numberView1
                // shows R.color.colorText.
                owner.numberView1.setTextColor(owner.getResources().getColorStateList(R.color.colorText));
                TextView spellView = owner.numberView2;
                String extraText = (String) QuestionFragment4.extraTexts.get(2);
                // The spelling line shows when the "SPELL" preference is "ON" or empty; any other
                // value hides it.
                if (!TextUtils.equals(owner.preferenceHelper.getString(owner.requireActivity(), "SPELL"), "ON") && !TextUtils.equals(owner.preferenceHelper.getString(owner.requireActivity(), "SPELL"), "")) {
                    spellView.setVisibility(View.GONE);
                } else {
                    spellView.setTextSize(owner.textSize);
                    spellView.setTextColor(Color.GRAY);
                    // Takes the text before the first ")" and drops "(": for "(abc)def" the split
                    // gives "(abc" and "def", so this shows "abc".
                    spellView.setText(extraText.split("\\)")[0].replace("(", ""));
                    spellView.setTypeface(owner.typeface);
                }
                owner.numberView3.setTextSize(owner.textSize);
                owner.numberView3.setTextColor(Color.BLACK);
                // Shows the part after the first ")", which for "(abc)def" is "def". Text with no
                // ")" makes index 1 throw ArrayIndexOutOfBoundsException, which nothing catches.
                owner.numberView3.setText(((String) QuestionFragment4.extraTexts.get(2)).split("\\)")[1]);
                owner.numberView3.setTypeface(owner.typeface);
                owner.numberView3.setPadding(0, 0, 0, 30);
                owner.translationView1.setTextSize(owner.textSize);
                owner.translationView1.setTextColor(Color.BLUE);
                // Each translation view shows entry 2 of its list, passed through
                // owner.formatQuestion and then parsed as HTML, centered with 5 pixels of top
                // padding.
                owner.translationView1.setText(Html.fromHtml(owner.formatQuestion((String) QuestionFragment4.koreanTexts.get(2))));
                owner.translationView1.setGravity(Gravity.CENTER);
                owner.translationView1.setPadding(0, 5, 0, 0);
                owner.translationView1.setTypeface(owner.typeface);
                owner.translationView2.setTextSize(owner.textSize);
                owner.translationView2.setTextColor(Color.BLUE);
                owner.translationView2.setText(Html.fromHtml(owner.formatQuestion((String) QuestionFragment4.englishTexts.get(2))));
                owner.translationView2.setGravity(Gravity.CENTER);
                owner.translationView2.setPadding(0, 5, 0, 0);
                owner.translationView2.setTypeface(owner.typeface);
                owner.translationView3.setTextSize(owner.textSize);
                owner.translationView3.setTextColor(Color.BLUE);
                owner.translationView3.setText(Html.fromHtml(owner.formatQuestion((String) QuestionFragment4.exampleTexts.get(2))));
                owner.translationView3.setGravity(Gravity.CENTER);
                owner.translationView3.setPadding(0, 5, 0, 0);
                owner.translationView3.setTypeface(owner.typeface);
                owner.translationView4.setTextSize(owner.textSize);
                owner.translationView4.setTextColor(Color.BLUE);
                owner.translationView4.setText(Html.fromHtml(owner.formatQuestion((String) QuestionFragment4.noteTexts.get(2))));
                owner.translationView4.setGravity(Gravity.CENTER);
                owner.translationView4.setPadding(0, 5, 0, 0);
                owner.translationView4.setTypeface(owner.typeface);
                break;
            }
            case 5:
            {
                // Lists are checked at entry 3 in the order koreanTexts, englishTexts,
                // exampleTexts, noteTexts, giving highlights 1 to 4, and the first match wins. If
                // both englishTexts and noteTexts match, only 2 is highlighted; with no match,
                // nothing is.
                if (!TextUtils.equals((CharSequence) QuestionFragment4.koreanTexts.get(3), QuestionFragment4.answerFlag)) {
                    if (!TextUtils.equals((CharSequence) QuestionFragment4.englishTexts.get(3), QuestionFragment4.answerFlag)) {
                        if (!TextUtils.equals((CharSequence) QuestionFragment4.exampleTexts.get(3), QuestionFragment4.answerFlag)) {
                            if (TextUtils.equals((CharSequence) QuestionFragment4.noteTexts.get(3), QuestionFragment4.answerFlag)) {
                                owner.highlightButton(4);
                            }
                        } else {
                            owner.highlightButton(3);
                        }
                    } else {
                        owner.highlightButton(2);
                    }
                } else {
                    owner.highlightButton(1);
                }
                try {
                    MyAudio application = (MyAudio) owner.requireActivity().getApplication();
                    try {
                        // Any failure while cancelling loadTask is ignored, so the stop and play
                        // calls below still run.
                        owner.loadTask.cancel(true);
                    }
                    catch (Exception e){/* Leave blank */}
                    application.stopAudio();
                    application.playAudio(view.getContext(), "answer_" + (String) QuestionFragment4.questionNumbers.get(0));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(owner.requireActivity(), "Error!", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(owner.requireActivity(), "Error!", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 6:
            {
                try {
                    MyAudio application = (MyAudio) owner.requireActivity().getApplication();
                    // Unlike index 5, nothing is stopped or cancelled before this clip starts.
                    application.playAudio(view.getContext(), "q_answer_" + (String) QuestionFragment4.questionNumbers.get(0));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                }
                break;
            }
            // Index 0 only releases the player, and its errors are printed without a toast.
            case 0:
                try {
                    MyAudio application = (MyAudio) owner.requireActivity().getApplication();
                    application.releasePlayer();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
