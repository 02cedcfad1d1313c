/*
 * Handles clicks for one question screen with a single listener class, where the action number
 * given at construction picks what onClick does. The actions can play the question audio, start an
 * AudioLoadTask2, or stop playback. Others add to or clear the Q7 question list in shared
 * preferences, or switch the background of answer layouts A to C. The largest action fills the
 * whole answer screen from the owner fragment's static lists, and the last two restyle answer row
 * 1 or row 2. Every view is found through the owner fragment's activity and every piece of text
 * comes from static lists on QuestionBlockFragment2, so the fragment must be attached and those
 * lists filled before a click arrives. The audio actions share the application's MyAudio player
 * and the static firstTask, so load, play, stop and answer clicks act on the same player and task.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;
import util.PrefsHelper;

/**
 * One instance is made per clickable view, with a fixed action. The class keeps no changing state
 * of its own: everything a click alters lives in the fragment, its static lists, shared
 * preferences or the views.
 */
public final class QuizClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 7 select a case, and any other value, negative
     * ones included, runs the default branch that restyles answer row 2.
     */
    public final int action;
    /**
     * Source of requireActivity for view lookups, plus textSize, typeface, the cached summary and
     * number views, and the styling methods. It is read on every click, so its state at click time
     * matters, not its state when the listener was built.
     */
    public final QuestionBlockFragment2 owner;

    /**
     * The fragment comes first and the action number second, which is the reverse of the field
     * order; callers such as the row setup in case 6 pass (owner, number).
     */
    public QuizClickListener(QuestionBlockFragment2 fragment, int actionId) {
        this.action = actionId;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Boxed choice numbers 1 to 4, handed to the row styling methods in case 7 and in the
        // default branch to say which of choiceTexts1 to choiceTexts4 matched.
        Integer one = 1;
        Integer two = 2;
        Integer three = 3;
        Integer four = 4;

        // The action and the fragment are copied to locals once; the owner local hides the field
        // for the rest of onClick.
        int id = this.action;
        QuestionBlockFragment2 owner = this.owner;
        switch (id) {
            // Action 0 plays the audio for the current question; see playAudio for how the name is
            // built and how errors are shown.
            case 0: {
                playAudio(v);
                break;
            }
            // The new task is stored in the static firstTask before execute runs, so stopAudio can
            // cancel it later. Each click replaces the reference, so only the newest task can be
            // cancelled from here. The empty String array fills execute's varargs.
            case 1: {
                (QuestionBlockFragment2.firstTask = new AudioLoadTask2(owner, 0)).execute(new String[0]);
                break;
            }
            // Action 2 releases the shared player and cancels the task saved by action 1.
            case 2: {
                stopAudio();
                break;
            }
            // Action 3 adds the current question code to Q7 through PrefsHelper, then disables the
            // clicked view.
            case 3:
                markRefreshed(v);
                break;
            // Action 4 empties Q7 instead of adding to it. It writes directly to the
            // "EnterRegCode" preferences file, opened with mode 0 (MODE_PRIVATE), then sets
            // RF_STATE to "Refresh" just as markRefreshed does. Each commit writes synchronously,
            // so both values are stored before the view is disabled.
            case 4: {
                SharedPreferences.Editor editor = v.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("Q7", "");
                editor.commit();
                SharedPreferences.Editor editor1 = v.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor1.putString("RF_STATE", "Refresh");
                editor1.commit();
                // Disabling the clicked view blocks repeat clicks until other code enables it
                // again.
                v.setEnabled(false);

                break;
            }
            // Action 5 is shared by several views and tells them apart by view id. Id 31 maps to
            // answerLayoutA, 32 to answerLayoutB and 33 to answerLayoutC; any other id does
            // nothing.
            case 5: {
                if (v.getId() == 31) {
                    // Only when isUnmarked returns true is the shared player released, and then
                    // the layout is given the white drawable with flag 1. Otherwise it gets the
                    // grey drawable with flag 0 and playback is left untouched.
                    if (ViewHelpers.isUnmarked(v, "R")) {
                        // Errors from releasePlayer are printed and swallowed, so the background
                        // change below still runs. An IllegalStateException from requireActivity
                        // on a detached fragment is caught here too, but the lookup after the try
                        // is not protected.
                        try {
                            ((MyAudio) owner.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.answerLayoutA), R.drawable.simplebuttonwhite, v, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.answerLayoutA), R.drawable.simplebuttongrey, v, 0);
                    }
                } else if (v.getId() == 32) {
                    // Same pattern as for id 31, applied to answerLayoutB.
                    if (ViewHelpers.isUnmarked(v, "R")) {
                        try {
                            ((MyAudio) owner.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.answerLayoutB), R.drawable.simplebuttonwhite, v, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.answerLayoutB), R.drawable.simplebuttongrey, v, 0);
                    }
                } else if (v.getId() == 33) {
                    // Same pattern again, for answerLayoutC.
                    if (ViewHelpers.isUnmarked(v, "R")) {
                        try {
                            ((MyAudio) owner.requireActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.answerLayoutC), R.drawable.simplebuttonwhite, v, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) owner.requireActivity().findViewById(R.id.answerLayoutC), R.drawable.simplebuttongrey, v, 0);
                    }
                }
                break;
            }
            // Action 6 builds the full answer screen. It sets the header, the two fixed prompt
            // rows and rows 7 to 18, then the four summary views and four number views, all from
            // the fragment's static lists.
            case 6: {
                ScrollView scrollView = (ScrollView) owner.requireActivity().findViewById(R.id.scrollView2);
                // This scrolls to x 0 and to a y equal to the ScrollView's own top offset inside
                // its parent, not necessarily to 0.
                scrollView.scrollTo(0, scrollView.getTop());
                // Index 0 of questionCodes is used throughout this class as the current question's
                // code; playAudio and markRefreshed read the same element.
                int position = 0;
                TextView questionNumber = (TextView) owner.requireActivity().findViewById(R.id.numbercode);
                questionNumber.setTextSize(owner.textSize);
                questionNumber.setTextColor(Color.RED);
                questionNumber.setText((String) QuestionBlockFragment2.questionCodes.get(position));
                // This one params object is shared by rowLayout1 and rowLayout2, so a later change
                // to sharedRowParams affects both rows. Each row block below builds its own params
                // instead.
                LinearLayout.LayoutParams sharedRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout firstRowLayout = (LinearLayout) owner.requireActivity().findViewById(R.id.rowLayout1);
                LinearLayout secondRowLayout = (LinearLayout) owner.requireActivity().findViewById(R.id.rowLayout2);
                secondRowLayout.setLayoutParams(sharedRowParams);
                firstRowLayout.setLayoutParams(sharedRowParams);
                // setSpellText receives the whole prompt string, while the view below shows only
                // the part after the first ")".
                owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.buttonLeftAResult), (String) QuestionBlockFragment2.promptTexts.get(2));
                TextView leftAResultNum = (TextView) owner.requireActivity().findViewById(R.id.textLeftAResult);
                leftAResultNum.setTextSize(owner.textSize);
                leftAResultNum.setTextColor(Color.BLACK);
                // split("\\)")[1] keeps the piece between the first and second ")". For example,
                // "A) apple" gives " apple" and "a) b) c" gives " b". The element must contain a
                // ")" with text after it. Otherwise the split yields one piece, because trailing
                // empty strings are dropped, and index 1 throws ArrayIndexOutOfBoundsException.
                leftAResultNum.setText(((String) QuestionBlockFragment2.promptTexts.get(2)).split("\\)")[1]);
                leftAResultNum.setPadding(0, 0, 5, 10);
                leftAResultNum.setTypeface(owner.typeface);

                // The second fixed pair reads element 6 of promptTexts: extraViewA gets the full
                // string through setSpellText, and extraViewB gets the text after ")".
                owner.setSpellText(owner.extraViewA, (String) QuestionBlockFragment2.promptTexts.get(6));

                owner.extraViewB.setTextSize(owner.textSize);
                owner.extraViewB.setTextColor(Color.BLACK);
                owner.extraViewB.setText(((String) QuestionBlockFragment2.promptTexts.get(6)).split("\\)")[1]);
                owner.extraViewB.setPadding(0, 0, 5, 10);
                owner.extraViewB.setTypeface(owner.typeface);

                // Element 0 of each column list decides whether its row is shown. An empty string
                // collapses the row. Anything else, including null (TextUtils.equals treats null
                // and "" as unequal), fills the row and reads element 2, which must then contain
                // ")".
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnSeven.get(0), "")) {
                    LinearLayout.LayoutParams row7Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row7Layout5);
                    // Setting height to 0 on fresh WRAP_CONTENT params collapses the row to no
                    // height while keeping it in the layout. A later call with non-empty data
                    // re-applies params through setParamsAndFindView.
                    row7Params.height = 0;
                    layout.setLayoutParams(row7Params);
                } else {
                    LinearLayout.LayoutParams row7Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The row layout, its fresh params, the owner and the label id go to
                    // setParamsAndFindView, and the view it returns is used as the row label.
                    TextView row7Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row7Layout5), row7Params, owner, R.id.buttonY);
                    row7Label.setTextSize(owner.textSize);
                    row7Label.setTextColor(Color.BLACK);
                    row7Label.setText((String) QuestionBlockFragment2.columnSeven.get(0));
                    row7Label.setPadding(0, 0, 5, 10);
                    // This second setTextColor replaces the black set a few lines above, so the
                    // label shows the appCue color state list.
                    row7Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    // Across rows 7 to 18, the QuestionPlayListener numbers cover 0 to 25 and the
                    // ResultClickListener numbers cover 20 to 29, each exactly once. Changing one
                    // number changes which action that view fires, and can make two views share an
                    // action.
                    row7Label.setOnClickListener(new ResultClickListener(owner, 20));
                    // The right-hand button gets the full element 2 string, while textY below
                    // shows only the part after ")".
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiY), (String) QuestionBlockFragment2.columnSeven.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiY)).setOnClickListener(new QuestionPlayListener(owner, 1));
                    TextView row7Text = (TextView) owner.requireActivity().findViewById(R.id.textY);
                    row7Text.setTextSize(owner.textSize);
                    row7Text.setTextColor(Color.BLACK);
                    row7Text.setText(((String) QuestionBlockFragment2.columnSeven.get(2)).split("\\)")[1]);
                    row7Text.setPadding(0, 0, 5, 10);
                    row7Text.setTypeface(owner.typeface);
                    row7Text.setOnClickListener(new QuestionPlayListener(owner, 12));

                }
                // Rows 8 to 18 repeat the row 7 steps. Each uses its own column list, row layout,
                // label id, button and text ids, and listener numbers.
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnEight.get(0), "")) {
                    LinearLayout.LayoutParams row8Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row8Layout5);
                    row8Params.height = 0;
                    layout.setLayoutParams(row8Params);
                } else {
                    LinearLayout.LayoutParams row8Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView  row8Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row8Layout5), row8Params, owner, R.id.buttonNumber1);
                    row8Label.setTextSize(owner.textSize);
                    row8Label.setTextColor(Color.BLACK);
                    row8Label.setText((String) QuestionBlockFragment2.columnEight.get(0));
                    row8Label.setPadding(0, 0, 5, 10);
                    row8Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row8Label.setOnClickListener(new QuestionPlayListener(owner, 19));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber1), (String) QuestionBlockFragment2.columnEight.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber1)).setOnClickListener(new QuestionPlayListener(owner, 20));
                    TextView row8Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber1);
                    row8Text.setTextSize(owner.textSize);
                    row8Text.setTextColor(Color.BLACK);
                    row8Text.setText(((String) QuestionBlockFragment2.columnEight.get(2)).split("\\)")[1]);
                    row8Text.setPadding(0, 0, 5, 10);
                    row8Text.setTypeface(owner.typeface);
                    row8Text.setOnClickListener(new QuestionPlayListener(owner, 21));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnNine.get(0), "")) {
                    LinearLayout.LayoutParams row9Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row9Layout5);
                    row9Params.height = 0;
                    layout.setLayoutParams(row9Params);
                } else {
                    LinearLayout.LayoutParams row9Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row9Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row9Layout5), row9Params,owner, R.id.buttonNumber2);
                    row9Label.setTextSize(owner.textSize);
                    row9Label.setTextColor(Color.BLACK);
                    row9Label.setText((String) QuestionBlockFragment2.columnNine.get(0));
                    row9Label.setPadding(0, 0, 5, 10);
                    row9Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row9Label.setOnClickListener(new QuestionPlayListener(owner, 22));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber2), (String) QuestionBlockFragment2.columnNine.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber2)).setOnClickListener(new QuestionPlayListener(owner, 23));
                    TextView row9Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber2);
                    row9Text.setTextSize(owner.textSize);
                    row9Text.setTextColor(Color.BLACK);
                    row9Text.setText(((String) QuestionBlockFragment2.columnNine.get(2)).split("\\)")[1]);
                    row9Text.setPadding(0, 0, 5, 10);
                    row9Text.setTypeface(owner.typeface);
                    row9Text.setOnClickListener(new QuestionPlayListener(owner, 24));
                }
                // From row 10 on, the button and text listeners switch to ResultClickListener. Row
                // 13 and rows 14 to 18 switch back to QuestionPlayListener for some or all views.
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnTen.get(0), "")) {
                    LinearLayout.LayoutParams row10Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row10Layout5);
                    row10Params.height = 0;
                    layout.setLayoutParams(row10Params);
                } else {
                    LinearLayout.LayoutParams row10Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row10Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row10Layout5), row10Params , owner , R.id.buttonNumber3);
                    row10Label.setTextSize(owner.textSize);
                    row10Label.setTextColor(Color.BLACK);
                    row10Label.setText((String) QuestionBlockFragment2.columnTen.get(0));
                    row10Label.setPadding(0, 0, 5, 10);
                    row10Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row10Label.setOnClickListener(new QuestionPlayListener(owner, 25));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber3), (String) QuestionBlockFragment2.columnTen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber3)).setOnClickListener(new ResultClickListener(owner, 21));
                    TextView row10Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber3);
                    row10Text.setTextSize(owner.textSize);
                    row10Text.setTextColor(Color.BLACK);
                    row10Text.setText(((String) QuestionBlockFragment2.columnTen.get(2)).split("\\)")[1]);
                    row10Text.setPadding(0, 0, 5, 10);
                    row10Text.setTypeface(owner.typeface);
                    row10Text.setOnClickListener(new ResultClickListener(owner, 22));
                }

                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnEleven.get(0), "")) {
                    LinearLayout.LayoutParams row11Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row11Layout5);
                    row11Params.height = 0;
                    layout.setLayoutParams(row11Params);
                } else {
                    LinearLayout.LayoutParams row11Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row11Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row11Layout5), row11Params, owner, R.id.buttonNumber4);
                    row11Label.setTextSize(owner.textSize);
                    row11Label.setTextColor(Color.BLACK);
                    row11Label.setText((String) QuestionBlockFragment2.columnEleven.get(0));
                    row11Label.setPadding(0, 0, 5, 10);
                    row11Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row11Label.setOnClickListener(new ResultClickListener(owner, 23));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber4), (String) QuestionBlockFragment2.columnEleven.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber4)).setOnClickListener(new ResultClickListener(owner, 24));
                    TextView row11Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber4);
                    row11Text.setTextSize(owner.textSize);
                    row11Text.setTextColor(Color.BLACK);
                    row11Text.setText(((String) QuestionBlockFragment2.columnEleven.get(2)).split("\\)")[1]);
                    row11Text.setPadding(0, 0, 5, 10);
                    row11Text.setTypeface(owner.typeface);
                    row11Text.setOnClickListener(new ResultClickListener(owner, 25));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnTwelve.get(0), "")) {
                    LinearLayout.LayoutParams row12Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row12Layout5);
                    row12Params.height = 0;
                    layout.setLayoutParams(row12Params);
                } else {
                    LinearLayout.LayoutParams row12Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row12Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row12Layout5),row12Params , owner, R.id.buttonNumber5);
                    row12Label.setTextSize(owner.textSize);
                    row12Label.setTextColor(Color.BLACK);
                    row12Label.setText((String) QuestionBlockFragment2.columnTwelve.get(0));
                    row12Label.setPadding(0, 0, 5, 10);
                    row12Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row12Label.setOnClickListener(new ResultClickListener(owner, 26));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber5), (String) QuestionBlockFragment2.columnTwelve.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber5)).setOnClickListener(new ResultClickListener(owner, 27));
                    TextView row12Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber5);
                    row12Text.setTextSize(owner.textSize);
                    row12Text.setTextColor(Color.BLACK);
                    row12Text.setText(((String) QuestionBlockFragment2.columnTwelve.get(2)).split("\\)")[1]);
                    row12Text.setPadding(0, 0, 5, 10);
                    row12Text.setTypeface(owner.typeface);
                    row12Text.setOnClickListener(new ResultClickListener(owner, 28));
                }
                // Row 13 reads from mediaCodes rather than a numbered column list, and its button
                // id is rightBuiId6.
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.mediaCodes.get(0), "")) {
                    LinearLayout.LayoutParams row13Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row13Layout5);
                    row13Params.height = 0;
                    layout.setLayoutParams(row13Params);
                } else {
                    LinearLayout.LayoutParams row13Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row13Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row13Layout5),row13Params, owner, R.id.buttonNumber6);
                    row13Label.setTextSize(owner.textSize);
                    row13Label.setTextColor(Color.BLACK);
                    row13Label.setText((String) QuestionBlockFragment2.mediaCodes.get(0));
                    row13Label.setPadding(0, 0, 5, 10);
                    row13Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row13Label.setOnClickListener(new ResultClickListener(owner, 29));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiId6), (String) QuestionBlockFragment2.mediaCodes.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiId6)).setOnClickListener(new QuestionPlayListener(owner, 0));
                    TextView row13Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber6);
                    row13Text.setTextSize(owner.textSize);
                    row13Text.setTextColor(Color.BLACK);
                    row13Text.setText(((String) QuestionBlockFragment2.mediaCodes.get(2)).split("\\)")[1]);
                    row13Text.setPadding(0, 0, 5, 10);
                    row13Text.setTypeface(owner.typeface);
                    row13Text.setOnClickListener(new QuestionPlayListener(owner, 2));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnFourteen.get(0), "")) {
                    LinearLayout.LayoutParams row14Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row14Layout5);
                    row14Params.height = 0;
                    layout.setLayoutParams(row14Params);
                } else {
                    LinearLayout.LayoutParams row14Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row14Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row14Layout5), row14Params,owner, R.id.buttonNumber7);
                    row14Label.setTextSize(owner.textSize);
                    row14Label.setTextColor(Color.BLACK);
                    row14Label.setText((String) QuestionBlockFragment2.columnFourteen.get(0));
                    row14Label.setPadding(0, 0, 5, 10);
                    row14Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row14Label.setOnClickListener(new QuestionPlayListener(owner, 3));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber7), (String) QuestionBlockFragment2.columnFourteen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber7)).setOnClickListener(new QuestionPlayListener(owner, 4));
                    TextView row14Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber7);
                    row14Text.setTextSize(owner.textSize);
                    row14Text.setTextColor(Color.BLACK);
                    row14Text.setText(((String) QuestionBlockFragment2.columnFourteen.get(2)).split("\\)")[1]);
                    row14Text.setPadding(0, 0, 5, 10);
                    row14Text.setTypeface(owner.typeface);
                    row14Text.setOnClickListener(new QuestionPlayListener(owner, 5));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnFifteen.get(0), "")) {
                    LinearLayout.LayoutParams row15Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row15Layout5);
                    row15Params.height = 0;
                    layout.setLayoutParams(row15Params);
                } else {
                    LinearLayout.LayoutParams row15Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row15Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row15Layout5), row15Params,owner, R.id.buttonNumber8);
                    row15Label.setTextSize(owner.textSize);
                    row15Label.setTextColor(Color.BLACK);
                    row15Label.setText((String) QuestionBlockFragment2.columnFifteen.get(0));
                    row15Label.setPadding(0, 0, 5, 10);
                    row15Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row15Label.setOnClickListener(new QuestionPlayListener(owner, 6));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber8), (String) QuestionBlockFragment2.columnFifteen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber8)).setOnClickListener(new QuestionPlayListener(owner, 7));
                    TextView row15Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber8);
                    row15Text.setTextSize(owner.textSize);
                    row15Text.setTextColor(Color.BLACK);
                    row15Text.setText(((String) QuestionBlockFragment2.columnFifteen.get(2)).split("\\)")[1]);
                    row15Text.setPadding(0, 0, 5, 10);
                    row15Text.setTypeface(owner.typeface);
                    row15Text.setOnClickListener(new QuestionPlayListener(owner, 8));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnSixteen.get(0), "")) {
                    LinearLayout.LayoutParams row16Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row16Layout5);
                    row16Params.height = 0;
                    layout.setLayoutParams(row16Params);
                } else {
                    LinearLayout.LayoutParams row16Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row16Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row16Layout5), row16Params,owner, R.id.buttonNumber9);
                    row16Label.setTextSize(owner.textSize);
                    row16Label.setTextColor(Color.BLACK);
                    row16Label.setText((String) QuestionBlockFragment2.columnSixteen.get(0));
                    row16Label.setPadding(0, 0, 5, 10);
                    row16Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row16Label.setOnClickListener(new QuestionPlayListener(owner, 9));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber9), (String) QuestionBlockFragment2.columnSixteen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber9)).setOnClickListener(new QuestionPlayListener(owner, 10));
                    TextView row16Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber9);
                    row16Text.setTextSize(owner.textSize);
                    row16Text.setTextColor(Color.BLACK);
                    row16Text.setText(((String) QuestionBlockFragment2.columnSixteen.get(2)).split("\\)")[1]);
                    row16Text.setPadding(0, 0, 5, 10);
                    row16Text.setTypeface(owner.typeface);
                    row16Text.setOnClickListener(new QuestionPlayListener(owner, 11));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnSeventeen.get(0), "")) {
                    LinearLayout.LayoutParams row17Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row17Layout5);
                    row17Params.height = 0;
                    layout.setLayoutParams(row17Params);
                } else {
                    LinearLayout.LayoutParams row17Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row17Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row17Layout5), row17Params, owner, R.id.buttonNumber10);
                    row17Label.setTextSize(owner.textSize);
                    row17Label.setTextColor(Color.BLACK);
                    row17Label.setText((String) QuestionBlockFragment2.columnSeventeen.get(0));
                    row17Label.setPadding(0, 0, 5, 10);
                    row17Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row17Label.setOnClickListener(new QuestionPlayListener(owner, 13));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber10), (String) QuestionBlockFragment2.columnSeventeen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber10)).setOnClickListener(new QuestionPlayListener(owner, 14));
                    TextView row17Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber10);
                    row17Text.setTextSize(owner.textSize);
                    row17Text.setTextColor(Color.BLACK);
                    row17Text.setText(((String) QuestionBlockFragment2.columnSeventeen.get(2)).split("\\)")[1]);
                    row17Text.setPadding(0, 0, 5, 10);
                    row17Text.setTypeface(owner.typeface);
                    row17Text.setOnClickListener(new QuestionPlayListener(owner, 15));
                }

                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnEighteen.get(0), "")) {
                    LinearLayout.LayoutParams row18Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row18Layout5);
                    row18Params.height = 0;
                    layout.setLayoutParams(row18Params);
                } else {
                    LinearLayout.LayoutParams row18Params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView row18Label = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row18Layout5), row18Params, owner, R.id.buttonNumber11);
                    row18Label.setTextSize(owner.textSize);
                    row18Label.setTextColor(Color.BLACK);
                    row18Label.setText((String) QuestionBlockFragment2.columnEighteen.get(0));
                    row18Label.setPadding(0, 0, 5, 10);
                    row18Label.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    row18Label.setOnClickListener(new QuestionPlayListener(owner, 16));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber11), (String) QuestionBlockFragment2.columnEighteen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber11)).setOnClickListener(new QuestionPlayListener(owner, 17));
                    TextView row18Text = (TextView) owner.requireActivity().findViewById(R.id.textNumber11);
                    row18Text.setTextSize(owner.textSize);
                    row18Text.setTextColor(Color.BLACK);
                    row18Text.setText(((String) QuestionBlockFragment2.columnEighteen.get(2)).split("\\)")[1]);
                    row18Text.setPadding(0, 0, 5, 10);
                    row18Text.setTypeface(owner.typeface);
                    row18Text.setOnClickListener(new QuestionPlayListener(owner, 18));
                }

                // Each summary view shows element 2 of its choice list after extractExplanation,
                // rendered as HTML through Html.fromHtml. Each is centered, blue, and uses the
                // owner's size and typeface.
                owner.summaryViewA.setTextSize(owner.textSize);
                owner.summaryViewA.setTextColor(Color.BLUE);
                owner.summaryViewA.setText(Html.fromHtml(owner.extractExplanation((String) QuestionBlockFragment2.choiceTexts1.get(2))));


                owner.summaryViewA.setGravity(Gravity.CENTER);
                owner.summaryViewA.setPadding(0, 5, 0, 0);
                owner.summaryViewA.setTypeface(owner.typeface);

                owner.summaryViewB.setTextSize(owner.textSize);
                owner.summaryViewB.setTextColor(Color.BLUE);
                owner.summaryViewB.setText(Html.fromHtml(owner.extractExplanation((String) QuestionBlockFragment2.choiceTexts2.get(2))));
                owner.summaryViewB.setGravity(Gravity.CENTER);
                owner.summaryViewB.setPadding(0, 5, 0, 0);
                owner.summaryViewB.setTypeface(owner.typeface);

                owner.summaryViewC.setTextSize(owner.textSize);
                owner.summaryViewC.setTextColor(Color.BLUE);
                owner.summaryViewC.setText(Html.fromHtml(owner.extractExplanation((String) QuestionBlockFragment2.choiceTexts3.get(2))));
                owner.summaryViewC.setGravity(Gravity.CENTER);
                owner.summaryViewC.setPadding(0, 5, 0, 0);
                owner.summaryViewC.setTypeface(owner.typeface);

                owner.summaryViewD.setTextSize(owner.textSize);
                owner.summaryViewD.setTextColor(Color.BLUE);
                owner.summaryViewD.setText(Html.fromHtml(owner.extractExplanation((String) QuestionBlockFragment2.choiceTexts4.get(2))));
                owner.summaryViewD.setGravity(Gravity.CENTER);
                owner.summaryViewD.setPadding(0, 5, 0, 0);
                owner.summaryViewD.setTypeface(owner.typeface);

                //number
                owner.numberView1.setTextSize(owner.textSize);
                owner.numberView1.setTextColor(Color.BLUE);
                // The number views repeat the summary styling but read element 6 of each choice
                // list instead of element 2.
                owner.numberView1.setText(Html.fromHtml(owner.extractExplanation((String) QuestionBlockFragment2.choiceTexts1.get(6))));


                owner.numberView1.setGravity(Gravity.CENTER);
                owner.numberView1.setPadding(0, 5, 0, 0);
                owner.numberView1.setTypeface(owner.typeface);

                owner.numberView2.setTextSize(owner.textSize);
                owner.numberView2.setTextColor(Color.BLUE);
                owner.numberView2.setText(Html.fromHtml(owner.extractExplanation((String) QuestionBlockFragment2.choiceTexts2.get(6))));
                owner.numberView2.setGravity(Gravity.CENTER);
                owner.numberView2.setPadding(0, 5, 0, 0);
                owner.numberView2.setTypeface(owner.typeface);

                owner.numberView3.setTextSize(owner.textSize);
                owner.numberView3.setTextColor(Color.BLUE);
                owner.numberView3.setText(Html.fromHtml(owner.extractExplanation((String) QuestionBlockFragment2.choiceTexts3.get(6))));
                owner.numberView3.setGravity(Gravity.CENTER);
                owner.numberView3.setPadding(0, 5, 0, 0);
                owner.numberView3.setTypeface(owner.typeface);

                owner.numberView4.setTextSize(owner.textSize);
                owner.numberView4.setTextColor(Color.BLUE);
                owner.numberView4.setText(Html.fromHtml(owner.extractExplanation((String) QuestionBlockFragment2.choiceTexts4.get(6))));
                owner.numberView4.setGravity(Gravity.CENTER);
                owner.numberView4.setPadding(0, 5, 0, 0);
                owner.numberView4.setTypeface(owner.typeface);

                // None of the setup above checks for null lists or missing elements. An empty list
                // or a list with too few entries throws at the first get, leaving the screen
                // partly filled.
                break;
            }
            // Action 7 restyles answer row 1, and element 0 of choiceTexts1 alone chooses the
            // style. If it is empty, setTextStyleRow1 is used; otherwise setButtonsRow1 is. Either
            // way, the argument is the first list whose element 3 equals isInitialized.
            case 7: {
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(0), "")) {
                    // Lists are checked in the order 1 to 4, and the first match wins. For
                    // example, if only choiceTexts3.get(3) matches, 3 is passed. If none match,
                    // nothing is called.
                    if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(3), QuestionBlockFragment2.isInitialized)) {
                        owner.setTextStyleRow1(one);
                    } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts2.get(3), QuestionBlockFragment2.isInitialized)) {
                        owner.setTextStyleRow1(two);
                    } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts3.get(3), QuestionBlockFragment2.isInitialized)) {
                        owner.setTextStyleRow1(three);
                    } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts4.get(3), QuestionBlockFragment2.isInitialized)) {
                        owner.setTextStyleRow1(four);
                    }
                } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(3), QuestionBlockFragment2.isInitialized)) {
                    owner.setButtonsRow1((Integer) one);
                } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts2.get(3), QuestionBlockFragment2.isInitialized)) {
                    owner.setButtonsRow1((Integer) two);
                } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts3.get(3), QuestionBlockFragment2.isInitialized)) {
                    owner.setButtonsRow1((Integer) three);
                } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts4.get(3), QuestionBlockFragment2.isInitialized)) {
                    owner.setButtonsRow1((Integer) four);
                }
                break;
            }
            // Every action number not handled above lands here and restyles row 2. Element 4 of
            // choiceTexts1 picks setTextStyleRow2 when empty and setButtonsRow2 otherwise, and
            // element 7 is compared with isLoaded.
            default: {
                // As in case 7, the check goes through choiceTexts1 to choiceTexts4 in that order,
                // and the first one whose element 7 equals isLoaded is passed as 1 to 4. With no
                // match, no method is called.
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(4), "")) {
                    if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(7), QuestionBlockFragment2.isLoaded)) {
                        owner.setTextStyleRow2((Integer) one);
                    } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts2.get(7), QuestionBlockFragment2.isLoaded)) {
                        owner.setTextStyleRow2((Integer) two);
                    } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts3.get(7), QuestionBlockFragment2.isLoaded)) {
                        owner.setTextStyleRow2((Integer) three);
                    } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts4.get(7), QuestionBlockFragment2.isLoaded)) {
                        owner.setTextStyleRow2((Integer) four);
                    }
                } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(7), QuestionBlockFragment2.isLoaded)) {
                    owner.setButtonsRow2((Integer) one);
                } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts2.get(7), QuestionBlockFragment2.isLoaded)) {
                    owner.setButtonsRow2((Integer) two);
                } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts3.get(7), QuestionBlockFragment2.isLoaded)) {
                    owner.setButtonsRow2((Integer) three);
                } else if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts4.get(7), QuestionBlockFragment2.isLoaded)) {
                    owner.setButtonsRow2((Integer) four);
                }
                break;
            }
        }
    }

    /**
     * Builds the media name by putting "question_" in front of the current question code and
     * passes it, with the clicked view's context, to the application's MyAudio player. The
     * application object must be a MyAudio, or the cast throws.
     */
    private void playAudio(View v) {
        try {
            ((MyAudio) owner.requireActivity().getApplication()).playAudio(v.getContext(), "question_" + ((String) QuestionBlockFragment2.questionCodes.get(0)));
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Both catch blocks print the stack trace and show the same long "Error!" toast. A
            // failure, including a detached fragment in requireActivity or a failed cast, never
            // leaves the click handler.
            Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases the shared player first and then cancels the task that action 1 stored.
     */
    private void stopAudio() {
        try {
            ((MyAudio) owner.requireActivity().getApplication()).releasePlayer();
            // If no load has run yet, firstTask is null, and the NullPointerException here is
            // caught by the generic catch. By then the player has already been released, so
            // stopping still works without a prior load.
            QuestionBlockFragment2.firstTask.cancel(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    // Adds the current question code to the comma-separated "Q7" list
    private static void markRefreshed(View v) {
        // An empty or absent Q7 value gets the code alone, with no leading comma.
        if (TextUtils.equals(PrefsHelper.getString(v.getContext(), "Q7"), "")) {
            PrefsHelper.putString(v.getContext(), "Q7", (String) QuestionBlockFragment2.questionCodes.get(0));
        } else if (!("," + PrefsHelper.getString(v.getContext(), "Q7") + ",").contains("," + ((String) QuestionBlockFragment2.questionCodes.get(0)) + ",")) {
            PrefsHelper.putString(v.getContext(), "Q7", PrefsHelper.getString(v.getContext(), "Q7") + "," + ((String) QuestionBlockFragment2.questionCodes.get(0)));
        }
        // RF_STATE is set to "Refresh" whether or not the code was added, so a duplicate click
        // still marks the refresh.
        PrefsHelper.putString(v.getContext(), "RF_STATE", "Refresh");
        // The view is disabled after the preference writes, so a repeat click on this view cannot
        // add the code twice.
        v.setEnabled(false);
    }

}
