/*
 * Handles a tap on one answer option of a QuestionFragment3 question by comparing the entry at
 * index 3 of one of four static answer lists with the static selectedOption. The first entry of
 * questionIds picks the flow. Below 921, the tapped row is coloured, a sound plays, a
 * MultiStepTask starts, the score label is refreshed on a hit, and both the shared audio and the
 * static loadTask are stopped. From 921 up, feedback goes through ViewHelpers on frameView, and
 * the score and the task depend on the fragment's busy and locked flags. Every path ends with
 * updateFirstRowButtons(-2).
 */
package app.quiz;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopiklistening.MyAudio;
import com.google.android.gms.internal.measurement.ViewHelpers;

// Marks a tapped answer option as right or wrong and updates the score.
public final class OptionClickListener2 implements View.OnClickListener {
    /**
     * Chooses which answer list a tap is judged against. Values 0 to 6 have their own cases, and
     * any other value, negative ones included, falls into default.
     */
    public final int index;

    /**
     * Owns correctCount, busy and locked, which onClick reads and writes. It also supplies the
     * activity, the resources and the score label used to show the result.
     */
    public final QuestionFragment3 fragment;

    /**
     * Row whose background changes only in the below-921 flow. The other flow colours frameView
     * instead and leaves this row untouched.
     */
    public final LinearLayout optionView;

    /**
     * Is handed to ViewHelpers.playFeedbackAndSetBackground in the branch for question ids of 921 and above.
     */
    public final LinearLayout frameView;

    /**
     * Stores the four references without checking them. A null row, frame or fragment only fails
     * when a tap reaches the code that uses it.
     */
    public OptionClickListener2(QuestionFragment3 questionFragment, LinearLayout optionRow, LinearLayout frame, int i) {
        this.index = i;
        this.fragment = questionFragment;
        this.optionView = optionRow;
        this.frameView = frame;
    }

    /**
     * Each tap runs one of two flows, picked by the first entry of QuestionFragment3.questionIds.
     * Ids below 921 check the answer, play a sound and stop audio and loading. Higher ids go
     * through ViewHelpers.playFeedbackAndSetBackground and the fragment's busy and locked flags.
     */
    @Override
    public final void onClick(View view) {
        // The fields are final, so these locals always hold the same references as the fields for
        // the whole call.
        int index = this.index;
        LinearLayout optionView = this.optionView;
        LinearLayout frameView = this.frameView;
        QuestionFragment3 fragment = this.fragment;
        // In the id-below-921 branch, 0 and 4 check questionTexts, 1 and 5 optionsOne, 2 and 6
        // optionsTwo, and 3 and every other value optionsThree. In the other branch, 0 to 3 and
        // 4 to 7 use the same lists.
        switch (index) {
            // Because case 4 repeats this block line for line, tapping option 0 or option 4 gives
            // the same score change, sound and background for the same data.
            case 0:
                // The six clauses reduce to one test, id below 921, since any id under 121, 161,
                // 361, 481 or 681 is also under 921. Example: id 500 fails the first four clauses
                // and passes the fifth, so it takes the first flow. Id 921 fails all six and goes
                // to the else-if chain. Each clause parses the string again, so an empty
                // questionIds throws IndexOutOfBoundsException and a non-numeric id throws
                // NumberFormatException before any feedback is shown.
                if (Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 121 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 161 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 361 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 481 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 681 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 921) {
                    // TextUtils.equals treats two nulls as equal, so a null entry matches a null
                    // selectedOption and counts as correct. get(3) needs the list to hold at least
                    // four entries.
                    if (TextUtils.equals(QuestionFragment3.questionTexts.get(3), QuestionFragment3.selectedOption)) {
                        // The count is raised before the sound plays and before the label is
                        // rebuilt just below, so the label shows the new value. Example: 2 correct
                        // answers before this tap means the label ends in 3.
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        MyAudio.playFeedbackSound(view.getContext(), 1);
                        optionView.setBackgroundResource(2131231058);
                        // In this flow the task starts before the score label is set, and it
                        // starts on both correct and wrong answers.
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                        ((TextView) fragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", fragment.getResources()) + " " + fragment.correctCount);
                    } else {
                        // A wrong answer plays sound 0, sets the second background id on the same
                        // row and leaves correctCount as it was.
                        MyAudio.playFeedbackSound(view.getContext(), 0);
                        optionView.setBackgroundResource(2131231059);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    // Reached after both outcomes of this flow, right after the audio is stopped.
                    // loadTask is static, so it is shared by every fragment instance and must be
                    // non-null here. cancel(true) allows its running work to be interrupted.
                    QuestionFragment3.loadTask.cancel(true);
                } else if (TextUtils.equals(QuestionFragment3.questionTexts.get(3), QuestionFragment3.selectedOption)) {
                    // busy is set before ViewHelpers.playFeedbackAndSetBackground runs. The score only changes if busy and locked
                    // both still hold after that call.
                    fragment.busy = true;
                    // Passes the tapped view, 1 for a correct answer, frameView and the same
                    // background id that the first flow puts on a correct row.
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, frameView, 2131231058);
                    if (fragment.busy && fragment.locked) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        // In this flow the label is rebuilt before the task starts, which is the
                        // reverse of the first flow's order. The text is the string named by
                        // fontPrefix plus que_text_4, a space, then the new count.
                        TextView scoreView = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources resources = fragment.getResources();
                        scoreView.setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + fragment.correctCount);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    // A wrong answer in this flow sets busy but never changes correctCount or the
                    // label.
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, frameView, 2131231059);
                    if (fragment.busy && fragment.locked) {
                        // If either flag is false after the ViewHelpers call, a wrong tap here
                        // does nothing beyond the button update below.
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Runs after every flow of this case. The return stops control from falling into
                // case 1.
                fragment.updateFirstRowButtons(-2);
                return;
            // Index 1, and index 5 through an identical block, is judged against optionsOne, so
            // both taps score the same.
            case 1:
                // Same 921 threshold as case 0. Example: id 920 takes the first flow and id 921
                // takes the second.
                if (Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 121 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 161 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 361 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 481 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 681 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 921) {
                    // optionsOne needs at least four entries, otherwise get(3) throws
                    // IndexOutOfBoundsException before any feedback.
                    if (TextUtils.equals(QuestionFragment3.optionsOne.get(3), QuestionFragment3.selectedOption)) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        MyAudio.playFeedbackSound(view.getContext(), 1);
                        // The row's background id depends only on whether the answer matched,
                        // never on which option index was tapped.
                        optionView.setBackgroundResource(2131231058);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                        ((TextView) fragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", fragment.getResources()) + " " + fragment.correctCount);
                    } else {
                        MyAudio.playFeedbackSound(view.getContext(), 0);
                        optionView.setBackgroundResource(2131231059);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    // Only the first flow stops audio and cancels loadTask. The else-if chain
                    // below leaves both running.
                    QuestionFragment3.loadTask.cancel(true);
                } else if (TextUtils.equals(QuestionFragment3.optionsOne.get(3), QuestionFragment3.selectedOption)) {
                    // busy is written on the fragment itself, and nothing in this class sets it
                    // back to false, so it stays set after the tap unless other code clears it.
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, frameView, 2131231058);
                    if (fragment.busy && fragment.locked) {
                        // The score changes only when both flags hold after the ViewHelpers call.
                        // Example: locked false means a correct tap leaves correctCount and the
                        // label as they were.
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        TextView scoreView = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources resources = fragment.getResources();
                        scoreView.setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + fragment.correctCount);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, frameView, 2131231059);
                    if (fragment.busy && fragment.locked) {
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Same closing step as case 0. The argument is -2 on every path, whatever the
                // outcome.
                fragment.updateFirstRowButtons(-2);
                return;
            // Index 2, and index 6 through an identical block, is judged against optionsTwo.
            case 2:
                if (Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 121 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 161 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 361 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 481 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 681 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 921) {
                    // optionsTwo needs at least four entries for get(3). A null entry counts as
                    // correct only when selectedOption is also null.
                    if (TextUtils.equals(QuestionFragment3.optionsTwo.get(3), QuestionFragment3.selectedOption)) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        MyAudio.playFeedbackSound(view.getContext(), 1);
                        optionView.setBackgroundResource(2131231058);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                        ((TextView) fragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", fragment.getResources()) + " " + fragment.correctCount);
                    } else {
                        MyAudio.playFeedbackSound(view.getContext(), 0);
                        optionView.setBackgroundResource(2131231059);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    // Cancels the shared static loadTask, so any other fragment instance that
                    // relies on it is affected too.
                    QuestionFragment3.loadTask.cancel(true);
                } else if (TextUtils.equals(QuestionFragment3.optionsTwo.get(3), QuestionFragment3.selectedOption)) {
                    // Order matters: busy is set before the ViewHelpers call, so the flag check
                    // that follows sees any change that call makes.
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, frameView, 2131231058);
                    if (fragment.busy && fragment.locked) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        TextView scoreView = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources resources = fragment.getResources();
                        scoreView.setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + fragment.correctCount);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, frameView, 2131231059);
                    if (fragment.busy && fragment.locked) {
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Closing step for index 2. The return keeps case 3 from running.
                fragment.updateFirstRowButtons(-2);
                return;
            // Index 3 uses optionsThree, the same list as default, so indexes 3, 7 and -1 all give
            // the same result for the same data.
            case 3:
                // Same threshold: any first id from 0 up to 920 takes the first flow, and 921 or
                // above takes the else-if chain.
                if (Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 121 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 161 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 361 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 481 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 681 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 921) {
                    if (TextUtils.equals(QuestionFragment3.optionsThree.get(3), QuestionFragment3.selectedOption)) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        MyAudio.playFeedbackSound(view.getContext(), 1);
                        optionView.setBackgroundResource(2131231058);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                        ((TextView) fragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", fragment.getResources()) + " " + fragment.correctCount);
                    } else {
                        MyAudio.playFeedbackSound(view.getContext(), 0);
                        optionView.setBackgroundResource(2131231059);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    // Runs whether or not the answer matched, as in every other case of this flow.
                    QuestionFragment3.loadTask.cancel(true);
                } else if (TextUtils.equals(QuestionFragment3.optionsThree.get(3), QuestionFragment3.selectedOption)) {
                    // Same flag handling as cases 0 to 2, with optionsThree as the answer list.
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, frameView, 2131231058);
                    if (fragment.busy && fragment.locked) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        TextView scoreView = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources resources = fragment.getResources();
                        scoreView.setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + fragment.correctCount);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, frameView, 2131231059);
                    if (fragment.busy && fragment.locked) {
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Closing step for index 3. The return keeps case 4 from running.
                fragment.updateFirstRowButtons(-2);
                return;
            // Repeats case 0 with questionTexts. Example: with the same selectedOption, tapping 4
            // or 0 adds the same point and plays the same sound.
            case 4:
                // First id below 921 takes the row-colouring flow, as in case 0.
                if (Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 121 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 161 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 361 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 481 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 681 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 921) {
                    if (TextUtils.equals(QuestionFragment3.questionTexts.get(3), QuestionFragment3.selectedOption)) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        MyAudio.playFeedbackSound(view.getContext(), 1);
                        optionView.setBackgroundResource(2131231058);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                        ((TextView) fragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", fragment.getResources()) + " " + fragment.correctCount);
                    } else {
                        MyAudio.playFeedbackSound(view.getContext(), 0);
                        optionView.setBackgroundResource(2131231059);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    // As in case 0, loadTask must be non-null when this flow runs.
                    QuestionFragment3.loadTask.cancel(true);
                } else if (TextUtils.equals(QuestionFragment3.questionTexts.get(3), QuestionFragment3.selectedOption)) {
                    // Sets busy on the fragment before the ViewHelpers feedback, exactly as case 0
                    // does.
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, frameView, 2131231058);
                    if (fragment.busy && fragment.locked) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        TextView scoreView = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources resources = fragment.getResources();
                        scoreView.setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + fragment.correctCount);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, frameView, 2131231059);
                    if (fragment.busy && fragment.locked) {
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Closing step for index 4. The return keeps case 5 from running.
                fragment.updateFirstRowButtons(-2);
                return;
            // Repeats case 1 with optionsOne, so a tap on index 5 scores exactly like a tap on
            // index 1.
            case 5:
                // Same 921 threshold as every other case.
                if (Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 121 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 161 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 361 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 481 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 681 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 921) {
                    if (TextUtils.equals(QuestionFragment3.optionsOne.get(3), QuestionFragment3.selectedOption)) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        MyAudio.playFeedbackSound(view.getContext(), 1);
                        optionView.setBackgroundResource(2131231058);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                        ((TextView) fragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", fragment.getResources()) + " " + fragment.correctCount);
                    } else {
                        MyAudio.playFeedbackSound(view.getContext(), 0);
                        optionView.setBackgroundResource(2131231059);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    // Stops the shared loadTask after the score for index 5 has been handled.
                    QuestionFragment3.loadTask.cancel(true);
                } else if (TextUtils.equals(QuestionFragment3.optionsOne.get(3), QuestionFragment3.selectedOption)) {
                    // Correct-answer path of the else-if flow for optionsOne. The score still
                    // depends on both flags.
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, frameView, 2131231058);
                    if (fragment.busy && fragment.locked) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        TextView scoreView = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources resources = fragment.getResources();
                        scoreView.setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + fragment.correctCount);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, frameView, 2131231059);
                    if (fragment.busy && fragment.locked) {
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Closing step for index 5. The return keeps case 6 from running.
                fragment.updateFirstRowButtons(-2);
                return;
            // Repeats case 2 with optionsTwo, so indexes 2 and 6 are scored alike.
            case 6:
                // Same 921 threshold as every other case.
                if (Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 121 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 161 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 361 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 481 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 681 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 921) {
                    if (TextUtils.equals(QuestionFragment3.optionsTwo.get(3), QuestionFragment3.selectedOption)) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        MyAudio.playFeedbackSound(view.getContext(), 1);
                        optionView.setBackgroundResource(2131231058);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                        ((TextView) fragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", fragment.getResources()) + " " + fragment.correctCount);
                    } else {
                        MyAudio.playFeedbackSound(view.getContext(), 0);
                        optionView.setBackgroundResource(2131231059);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    // Stops the shared loadTask once index 6 has been judged.
                    QuestionFragment3.loadTask.cancel(true);
                } else if (TextUtils.equals(QuestionFragment3.optionsTwo.get(3), QuestionFragment3.selectedOption)) {
                    // Else-if flow for optionsTwo. busy is set before the ViewHelpers call, as in
                    // case 2.
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, frameView, 2131231058);
                    if (fragment.busy && fragment.locked) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        TextView scoreView = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources resources = fragment.getResources();
                        scoreView.setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + fragment.correctCount);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, frameView, 2131231059);
                    if (fragment.busy && fragment.locked) {
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Closing step for index 6. The return keeps default from running.
                fragment.updateFirstRowButtons(-2);
                return;
            // Also catches negative indexes and any index above 6. Checks optionsThree in both
            // branches.
            default:
                // Example: index 9 or -1 lands here and is judged against entry 3 of optionsThree,
                // exactly as index 3 would be.
                if (Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 121 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 161 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 361 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 481 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 681 || Integer.parseInt(QuestionFragment3.questionIds.get(0)) < 921) {
                    if (TextUtils.equals(QuestionFragment3.optionsThree.get(3), QuestionFragment3.selectedOption)) {
                        // Raises the score before the sound and the label refresh, so the label
                        // shows the new count.
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        MyAudio.playFeedbackSound(view.getContext(), 1);
                        optionView.setBackgroundResource(2131231058);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                        ((TextView) fragment.getActivity().findViewById(1000000)).setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", fragment.getResources()) + " " + fragment.correctCount);
                    } else {
                        MyAudio.playFeedbackSound(view.getContext(), 0);
                        optionView.setBackgroundResource(2131231059);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    // Reached on both outcomes of this flow, so audio and loadTask stop even after
                    // a wrong answer.
                    QuestionFragment3.loadTask.cancel(true);
                } else if (TextUtils.equals(QuestionFragment3.optionsThree.get(3), QuestionFragment3.selectedOption)) {
                    // Else-if flow for default. busy is set on the fragment before the ViewHelpers
                    // call.
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 1, frameView, 2131231058);
                    if (fragment.busy && fragment.locked) {
                        fragment.correctCount = ViewHelpers.plus(fragment.correctCount, 1);
                        TextView scoreView = (TextView) fragment.getActivity().findViewById(1000000);
                        Resources resources = fragment.getResources();
                        scoreView.setText(ViewHelpers.stringByName(fragment, fragment.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + fragment.correctCount);
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                } else {
                    fragment.busy = true;
                    ViewHelpers.playFeedbackAndSetBackground(view, 0, frameView, 2131231059);
                    if (fragment.busy && fragment.locked) {
                        new MultiStepTask(fragment, view.getContext(), 8).execute(new String[0]);
                    }
                }
                // Last closing step. Every path through onClick ends with
                // updateFirstRowButtons(-2) followed by a return.
                fragment.updateFirstRowButtons(-2);
                return;
        }
    }
}
