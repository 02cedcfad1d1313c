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
 * Click handler whose behaviour is picked by an action number fixed at construction. It reads and
 * writes the static question lists of QuestionBlockFragment2 and views found through its owner, so
 * those lists must be filled before any click arrives.
 */
public final class QuizClickListener implements View.OnClickListener {
    public final int action;
    public final QuestionBlockFragment2 owner;

    /**
     * actionId 0 to 7 selects a case in onClick; any other value runs the default case.
     */
    public QuizClickListener(QuestionBlockFragment2 fragment, int actionId) {
        this.action = actionId;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Boxed once, so the same Integer values 1 to 4 are passed to the row methods in action 7
        // and the default case. Each number is the position of the matching list, choiceTexts1 to
        // choiceTexts4.
        Integer one = 1;
        Integer two = 2;
        Integer three = 3;
        Integer four = 4;

        // action is final, so one instance always performs the same action. A different action
        // needs a new listener.
        int id = this.action;
        QuestionBlockFragment2 owner = this.owner;
        switch (id) {
            case 0: {
                playAudio(v);
                break;
            }
            // The new task is kept in the static firstTask so that action 2 can cancel it.
            // Starting again replaces the reference, so only the latest task can be cancelled from
            // here.
            case 1: {
                (QuestionBlockFragment2.firstTask = new AudioLoadTask2(owner, 0)).execute(new String[0]);
                break;
            }
            case 2: {
                stopAudio();
                break;
            }
            case 3:
                markRefreshed(v);
                break;
            case 4: {
                // Mode 0 is Context.MODE_PRIVATE. Each write is committed synchronously through
                // its own editor, so "Q7" is written before "RF_STATE", and both are stored before
                // the view is disabled.
                SharedPreferences.Editor editor = v.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                // "Q7" is set to an empty string rather than removed, so a later read returns ""
                // and not a default.
                editor.putString("Q7", "");
                editor.commit();
                SharedPreferences.Editor editor1 = v.getContext().getSharedPreferences("EnterRegCode", 0).edit();
                editor1.putString("RF_STATE", "Refresh");
                editor1.commit();
                // Disabling the view stops a second tap from repeating the writes. Nothing in this
                // listener enables it again.
                v.setEnabled(false);

                break;
            }
            case 5: {
                // Only view ids 31, 32 and 33 are handled, mapping to answer layouts A, B and C in
                // that order. A view with any other id makes this case do nothing.
                if (v.getId() == 31) {
                    // When the check on v with "R" passes, the player is released and the layout
                    // gets the white background with 1. Otherwise it gets the grey background with
                    // 0 and the player is left alone.
                    if (ViewHelpers.isUnmarked(v, "R")) {
                        // A failure while releasing is only logged, so the layout update below
                        // still runs.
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
            // Fills the result screen from the static lists. Each column list needs entries at
            // index 0 and 2. promptTexts and choiceTexts1 to choiceTexts4 need at least seven
            // entries, since index 6 is read. A shorter list throws IndexOutOfBoundsException
            // partway through, leaving the screen half filled.
            case 6: {
                ScrollView sv = (ScrollView) owner.requireActivity().findViewById(R.id.scrollView2);
                // Scrolls scrollView2 to the vertical offset given by its own top edge within its
                // parent.
                sv.scrollTo(0, sv.getTop());
                int position = 0;
                TextView questionNumber = (TextView) owner.requireActivity().findViewById(R.id.numbercode);
                questionNumber.setTextSize(owner.textSize);
                questionNumber.setTextColor(Color.RED);
                // position is 0, so the header always shows the first question code, drawn in red
                // at owner.textSize.
                questionNumber.setText((String) QuestionBlockFragment2.questionCodes.get(position));
                // This one params object is shared by rowLayout1 and rowLayout2, so a later change
                // to layoutParams1 affects both rows. Each row block below builds its own params
                // instead.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout choiceA = (LinearLayout) owner.requireActivity().findViewById(R.id.rowLayout1);
                LinearLayout choiceA1 = (LinearLayout) owner.requireActivity().findViewById(R.id.rowLayout2);
                choiceA1.setLayoutParams(layoutParams1);
                choiceA.setLayoutParams(layoutParams1);
                owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.buttonLeftAResult), (String) QuestionBlockFragment2.promptTexts.get(2));
                TextView leftAResultNum = (TextView) owner.requireActivity().findViewById(R.id.textLeftAResult);
                leftAResultNum.setTextSize(owner.textSize);
                leftAResultNum.setTextColor(Color.BLACK);
                // Keeps only the text between the first and second ")" of the prompt. For example,
                // "B) red car" gives " red car" and "B) a) b" gives " a". The prompt must have
                // text after its first ")": "B)" alone splits to a one-element array, and index 1
                // then throws ArrayIndexOutOfBoundsException.
                leftAResultNum.setText(((String) QuestionBlockFragment2.promptTexts.get(2)).split("\\)")[1]);
                leftAResultNum.setPadding(0, 0, 5, 10);
                leftAResultNum.setTypeface(owner.typeface);

                owner.setSpellText(owner.extraViewA, (String) QuestionBlockFragment2.promptTexts.get(6));

                owner.extraViewB.setTextSize(owner.textSize);
                owner.extraViewB.setTextColor(Color.BLACK);
                // extraViewB uses prompt entry 6 rather than 2, with the same ")" rule.
                owner.extraViewB.setText(((String) QuestionBlockFragment2.promptTexts.get(6)).split("\\)")[1]);
                owner.extraViewB.setPadding(0, 0, 5, 10);
                owner.extraViewB.setTypeface(owner.typeface);

                // A row is hidden by giving its layout a height of 0 rather than removing it, so
                // its child views stay in the hierarchy and later lookups by id still find them.
                // Only an empty string at index 0 hides the row. A null there is not equal to ""
                // for TextUtils.equals, so it takes the fill branch.
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnSeven.get(0), "")) {
                    LinearLayout.LayoutParams n1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row7Layout5);
                    // Only the height is forced to 0; the width stays WRAP_CONTENT.
                    n1.height = 0;
                    layout.setLayoutParams(n1);
                } else {
                    LinearLayout.LayoutParams n1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // For each row, index 0 is the label drawn in the appCue colour, index 2 is
                    // spelled into the right-hand view, and the part of index 2 after its first
                    // ")" goes to the text view.
                    TextView textY = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row7Layout5), n1, owner, R.id.buttonY);
                    textY.setTextSize(owner.textSize);
                    textY.setTextColor(Color.BLACK);
                    textY.setText((String) QuestionBlockFragment2.columnSeven.get(0));
                    textY.setPadding(0, 0, 5, 10);
                    textY.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    // Each row wires its views to fixed action numbers on QuestionPlayListener or
                    // ResultClickListener. No number repeats within either listener class in this
                    // case, so changing one row's number changes which branch that view reaches.
                    textY.setOnClickListener(new ResultClickListener(owner, 20));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiY), (String) QuestionBlockFragment2.columnSeven.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiY)).setOnClickListener(new QuestionPlayListener(owner, 1));
                    TextView TexturesY = (TextView) owner.requireActivity().findViewById(R.id.textY);
                    TexturesY.setTextSize(owner.textSize);
                    TexturesY.setTextColor(Color.BLACK);
                    // The same ")" rule applies here. columnSeven.get(2) must hold text after its
                    // first ")", yet whether the row is shown depends only on get(0) being
                    // non-empty.
                    TexturesY.setText(((String) QuestionBlockFragment2.columnSeven.get(2)).split("\\)")[1]);
                    TexturesY.setPadding(0, 0, 5, 10);
                    TexturesY.setTypeface(owner.typeface);
                    TexturesY.setOnClickListener(new QuestionPlayListener(owner, 12));

                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnEight.get(0), "")) {
                    LinearLayout.LayoutParams n2= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row8Layout5);
                    n2.height = 0;
                    layout.setLayoutParams(n2);
                } else {
                    LinearLayout.LayoutParams n2= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView  textX2 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row8Layout5), n2, owner, R.id.buttonNumber1);
                    textX2.setTextSize(owner.textSize);
                    textX2.setTextColor(Color.BLACK);
                    textX2.setText((String) QuestionBlockFragment2.columnEight.get(0));
                    textX2.setPadding(0, 0, 5, 10);
                    textX2.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX2.setOnClickListener(new QuestionPlayListener(owner, 19));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber1), (String) QuestionBlockFragment2.columnEight.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber1)).setOnClickListener(new QuestionPlayListener(owner, 20));
                    TextView TextView1x2 = (TextView) owner.requireActivity().findViewById(R.id.textNumber1);
                    TextView1x2.setTextSize(owner.textSize);
                    TextView1x2.setTextColor(Color.BLACK);
                    TextView1x2.setText(((String) QuestionBlockFragment2.columnEight.get(2)).split("\\)")[1]);
                    TextView1x2.setPadding(0, 0, 5, 10);
                    TextView1x2.setTypeface(owner.typeface);
                    TextView1x2.setOnClickListener(new QuestionPlayListener(owner, 21));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnNine.get(0), "")) {
                    LinearLayout.LayoutParams n3= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row9Layout5);
                    n3.height = 0;
                    layout.setLayoutParams(n3);
                } else {
                    LinearLayout.LayoutParams n3= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX3 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row9Layout5), n3,owner, R.id.buttonNumber2);
                    textX3.setTextSize(owner.textSize);
                    textX3.setTextColor(Color.BLACK);
                    textX3.setText((String) QuestionBlockFragment2.columnNine.get(0));
                    textX3.setPadding(0, 0, 5, 10);
                    textX3.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX3.setOnClickListener(new QuestionPlayListener(owner, 22));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber2), (String) QuestionBlockFragment2.columnNine.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber2)).setOnClickListener(new QuestionPlayListener(owner, 23));
                    TextView TextView2x3 = (TextView) owner.requireActivity().findViewById(R.id.textNumber2);
                    TextView2x3.setTextSize(owner.textSize);
                    TextView2x3.setTextColor(Color.BLACK);
                    TextView2x3.setText(((String) QuestionBlockFragment2.columnNine.get(2)).split("\\)")[1]);
                    TextView2x3.setPadding(0, 0, 5, 10);
                    TextView2x3.setTypeface(owner.typeface);
                    TextView2x3.setOnClickListener(new QuestionPlayListener(owner, 24));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnTen.get(0), "")) {
                    LinearLayout.LayoutParams n4= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row10Layout5);
                    n4.height = 0;
                    layout.setLayoutParams(n4);
                } else {
                    LinearLayout.LayoutParams n4= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX4 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row10Layout5), n4 , owner , R.id.buttonNumber3);
                    textX4.setTextSize(owner.textSize);
                    textX4.setTextColor(Color.BLACK);
                    textX4.setText((String) QuestionBlockFragment2.columnTen.get(0));
                    textX4.setPadding(0, 0, 5, 10);
                    textX4.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX4.setOnClickListener(new QuestionPlayListener(owner, 25));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber3), (String) QuestionBlockFragment2.columnTen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber3)).setOnClickListener(new ResultClickListener(owner, 21));
                    TextView TextView3x4 = (TextView) owner.requireActivity().findViewById(R.id.textNumber3);
                    TextView3x4.setTextSize(owner.textSize);
                    TextView3x4.setTextColor(Color.BLACK);
                    TextView3x4.setText(((String) QuestionBlockFragment2.columnTen.get(2)).split("\\)")[1]);
                    TextView3x4.setPadding(0, 0, 5, 10);
                    TextView3x4.setTypeface(owner.typeface);
                    TextView3x4.setOnClickListener(new ResultClickListener(owner, 22));
                }

                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnEleven.get(0), "")) {
                    LinearLayout.LayoutParams n5= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row11Layout5);
                    n5.height = 0;
                    layout.setLayoutParams(n5);
                } else {
                    LinearLayout.LayoutParams n5= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX5 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row11Layout5), n5, owner, R.id.buttonNumber4);
                    textX5.setTextSize(owner.textSize);
                    textX5.setTextColor(Color.BLACK);
                    textX5.setText((String) QuestionBlockFragment2.columnEleven.get(0));
                    textX5.setPadding(0, 0, 5, 10);
                    textX5.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX5.setOnClickListener(new ResultClickListener(owner, 23));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber4), (String) QuestionBlockFragment2.columnEleven.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber4)).setOnClickListener(new ResultClickListener(owner, 24));
                    TextView TextView4x5 = (TextView) owner.requireActivity().findViewById(R.id.textNumber4);
                    TextView4x5.setTextSize(owner.textSize);
                    TextView4x5.setTextColor(Color.BLACK);
                    TextView4x5.setText(((String) QuestionBlockFragment2.columnEleven.get(2)).split("\\)")[1]);
                    TextView4x5.setPadding(0, 0, 5, 10);
                    TextView4x5.setTypeface(owner.typeface);
                    TextView4x5.setOnClickListener(new ResultClickListener(owner, 25));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnTwelve.get(0), "")) {
                    LinearLayout.LayoutParams n6= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row12Layout5);
                    n6.height = 0;
                    layout.setLayoutParams(n6);
                } else {
                    LinearLayout.LayoutParams n6= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX6 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row12Layout5),n6 , owner, R.id.buttonNumber5);
                    textX6.setTextSize(owner.textSize);
                    textX6.setTextColor(Color.BLACK);
                    textX6.setText((String) QuestionBlockFragment2.columnTwelve.get(0));
                    textX6.setPadding(0, 0, 5, 10);
                    textX6.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX6.setOnClickListener(new ResultClickListener(owner, 26));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber5), (String) QuestionBlockFragment2.columnTwelve.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber5)).setOnClickListener(new ResultClickListener(owner, 27));
                    TextView TextView5x6 = (TextView) owner.requireActivity().findViewById(R.id.textNumber5);
                    TextView5x6.setTextSize(owner.textSize);
                    TextView5x6.setTextColor(Color.BLACK);
                    TextView5x6.setText(((String) QuestionBlockFragment2.columnTwelve.get(2)).split("\\)")[1]);
                    TextView5x6.setPadding(0, 0, 5, 10);
                    TextView5x6.setTypeface(owner.typeface);
                    TextView5x6.setOnClickListener(new ResultClickListener(owner, 28));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.mediaCodes.get(0), "")) {
                    LinearLayout.LayoutParams n7= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row13Layout5);
                    n7.height = 0;
                    layout.setLayoutParams(n7);
                } else {
                    LinearLayout.LayoutParams n7= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX7 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row13Layout5),n7, owner, R.id.buttonNumber6);
                    textX7.setTextSize(owner.textSize);
                    textX7.setTextColor(Color.BLACK);
                    textX7.setText((String) QuestionBlockFragment2.mediaCodes.get(0));
                    textX7.setPadding(0, 0, 5, 10);
                    textX7.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX7.setOnClickListener(new ResultClickListener(owner, 29));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiId6), (String) QuestionBlockFragment2.mediaCodes.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiId6)).setOnClickListener(new QuestionPlayListener(owner, 0));
                    TextView TextView6x7 = (TextView) owner.requireActivity().findViewById(R.id.textNumber6);
                    TextView6x7.setTextSize(owner.textSize);
                    TextView6x7.setTextColor(Color.BLACK);
                    TextView6x7.setText(((String) QuestionBlockFragment2.mediaCodes.get(2)).split("\\)")[1]);
                    TextView6x7.setPadding(0, 0, 5, 10);
                    TextView6x7.setTypeface(owner.typeface);
                    TextView6x7.setOnClickListener(new QuestionPlayListener(owner, 2));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnFourteen.get(0), "")) {
                    LinearLayout.LayoutParams n8= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row14Layout5);
                    n8.height = 0;
                    layout.setLayoutParams(n8);
                } else {
                    LinearLayout.LayoutParams n8= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX8 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row14Layout5), n8,owner, R.id.buttonNumber7);
                    textX8.setTextSize(owner.textSize);
                    textX8.setTextColor(Color.BLACK);
                    textX8.setText((String) QuestionBlockFragment2.columnFourteen.get(0));
                    textX8.setPadding(0, 0, 5, 10);
                    textX8.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX8.setOnClickListener(new QuestionPlayListener(owner, 3));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber7), (String) QuestionBlockFragment2.columnFourteen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber7)).setOnClickListener(new QuestionPlayListener(owner, 4));
                    TextView TextView7x8 = (TextView) owner.requireActivity().findViewById(R.id.textNumber7);
                    TextView7x8.setTextSize(owner.textSize);
                    TextView7x8.setTextColor(Color.BLACK);
                    TextView7x8.setText(((String) QuestionBlockFragment2.columnFourteen.get(2)).split("\\)")[1]);
                    TextView7x8.setPadding(0, 0, 5, 10);
                    TextView7x8.setTypeface(owner.typeface);
                    TextView7x8.setOnClickListener(new QuestionPlayListener(owner, 5));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnFifteen.get(0), "")) {
                    LinearLayout.LayoutParams n9= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row15Layout5);
                    n9.height = 0;
                    layout.setLayoutParams(n9);
                } else {
                    LinearLayout.LayoutParams n9= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX9 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row15Layout5), n9,owner, R.id.buttonNumber8);
                    textX9.setTextSize(owner.textSize);
                    textX9.setTextColor(Color.BLACK);
                    textX9.setText((String) QuestionBlockFragment2.columnFifteen.get(0));
                    textX9.setPadding(0, 0, 5, 10);
                    textX9.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX9.setOnClickListener(new QuestionPlayListener(owner, 6));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber8), (String) QuestionBlockFragment2.columnFifteen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber8)).setOnClickListener(new QuestionPlayListener(owner, 7));
                    TextView TextView8x9 = (TextView) owner.requireActivity().findViewById(R.id.textNumber8);
                    TextView8x9.setTextSize(owner.textSize);
                    TextView8x9.setTextColor(Color.BLACK);
                    TextView8x9.setText(((String) QuestionBlockFragment2.columnFifteen.get(2)).split("\\)")[1]);
                    TextView8x9.setPadding(0, 0, 5, 10);
                    TextView8x9.setTypeface(owner.typeface);
                    TextView8x9.setOnClickListener(new QuestionPlayListener(owner, 8));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnSixteen.get(0), "")) {
                    LinearLayout.LayoutParams n10= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row16Layout5);
                    n10.height = 0;
                    layout.setLayoutParams(n10);
                } else {
                    LinearLayout.LayoutParams n10= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX10 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row16Layout5), n10,owner, R.id.buttonNumber9);
                    textX10.setTextSize(owner.textSize);
                    textX10.setTextColor(Color.BLACK);
                    textX10.setText((String) QuestionBlockFragment2.columnSixteen.get(0));
                    textX10.setPadding(0, 0, 5, 10);
                    textX10.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX10.setOnClickListener(new QuestionPlayListener(owner, 9));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber9), (String) QuestionBlockFragment2.columnSixteen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber9)).setOnClickListener(new QuestionPlayListener(owner, 10));
                    TextView TextView9x10 = (TextView) owner.requireActivity().findViewById(R.id.textNumber9);
                    TextView9x10.setTextSize(owner.textSize);
                    TextView9x10.setTextColor(Color.BLACK);
                    TextView9x10.setText(((String) QuestionBlockFragment2.columnSixteen.get(2)).split("\\)")[1]);
                    TextView9x10.setPadding(0, 0, 5, 10);
                    TextView9x10.setTypeface(owner.typeface);
                    TextView9x10.setOnClickListener(new QuestionPlayListener(owner, 11));
                }
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnSeventeen.get(0), "")) {
                    LinearLayout.LayoutParams n11= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row17Layout5);
                    n11.height = 0;
                    layout.setLayoutParams(n11);
                } else {
                    LinearLayout.LayoutParams n11= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX11 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row17Layout5), n11, owner, R.id.buttonNumber10);
                    textX11.setTextSize(owner.textSize);
                    textX11.setTextColor(Color.BLACK);
                    textX11.setText((String) QuestionBlockFragment2.columnSeventeen.get(0));
                    textX11.setPadding(0, 0, 5, 10);
                    textX11.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX11.setOnClickListener(new QuestionPlayListener(owner, 13));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber10), (String) QuestionBlockFragment2.columnSeventeen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber10)).setOnClickListener(new QuestionPlayListener(owner, 14));
                    TextView TextView10x11 = (TextView) owner.requireActivity().findViewById(R.id.textNumber10);
                    TextView10x11.setTextSize(owner.textSize);
                    TextView10x11.setTextColor(Color.BLACK);
                    TextView10x11.setText(((String) QuestionBlockFragment2.columnSeventeen.get(2)).split("\\)")[1]);
                    TextView10x11.setPadding(0, 0, 5, 10);
                    TextView10x11.setTypeface(owner.typeface);
                    TextView10x11.setOnClickListener(new QuestionPlayListener(owner, 15));
                }

                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.columnEighteen.get(0), "")) {
                    LinearLayout.LayoutParams n12= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout=(LinearLayout) owner.requireActivity().findViewById(R.id.row18Layout5);
                    n12.height = 0;
                    layout.setLayoutParams(n12);
                } else {
                    LinearLayout.LayoutParams n12= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textX12 = (TextView) ViewHelpers.setParamsAndFindView((LinearLayout) owner.requireActivity().findViewById(R.id.row18Layout5), n12, owner, R.id.buttonNumber11);
                    textX12.setTextSize(owner.textSize);
                    textX12.setTextColor(Color.BLACK);
                    textX12.setText((String) QuestionBlockFragment2.columnEighteen.get(0));
                    textX12.setPadding(0, 0, 5, 10);
                    textX12.setTextColor(owner.getResources().getColorStateList(R.color.appCue));
                    textX12.setOnClickListener(new QuestionPlayListener(owner, 16));
                    owner.setSpellText((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber11), (String) QuestionBlockFragment2.columnEighteen.get(2));
                    ((TextView) owner.requireActivity().findViewById(R.id.rightBuiNumber11)).setOnClickListener(new QuestionPlayListener(owner, 17));
                    TextView TextView11x12 = (TextView) owner.requireActivity().findViewById(R.id.textNumber11);
                    TextView11x12.setTextSize(owner.textSize);
                    TextView11x12.setTextColor(Color.BLACK);
                    TextView11x12.setText(((String) QuestionBlockFragment2.columnEighteen.get(2)).split("\\)")[1]);
                    TextView11x12.setPadding(0, 0, 5, 10);
                    TextView11x12.setTypeface(owner.typeface);
                    TextView11x12.setOnClickListener(new QuestionPlayListener(owner, 18));
                }

                owner.summaryViewA.setTextSize(owner.textSize);
                owner.summaryViewA.setTextColor(Color.BLUE);
                // Index 2 of each choice passes through extractExplanation and then Html.fromHtml,
                // so markup in the stored text is shown as styling, not as tags.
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
                // The number views use index 6 of the same four choice lists, with the same
                // conversion and styling as the summaries above.
                owner.numberView1.setTextColor(Color.BLUE);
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

                break;
            }
            case 7: {
                // The first choice's index 0 picks the path: empty uses the text-style path,
                // anything else uses the button path. In both paths the choices are tested in
                // order 1 to 4, and only the first whose index 3 equals isInitialized is applied.
                // If none matches, nothing changes.
                if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(0), "")) {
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
            default: {
                // Same scheme as action 7 but for the second row: index 4 of the first choice
                // picks the path, and index 7 is compared with isLoaded. Every action outside 0 to
                // 7, including negative ones, lands here. The choice lists therefore need at least
                // eight entries.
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
     * Plays the clip named "question_" plus the first question code, so code "12" gives
     * "question_12". Any exception, including IllegalStateException from the player, is logged and
     * shown as a long "Error!" toast instead of reaching the caller.
     */
    private void playAudio(View v) {
        try {
            ((MyAudio) owner.requireActivity().getApplication()).playAudio(v.getContext(), "question_" + ((String) QuestionBlockFragment2.questionCodes.get(0)));
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases the player, then cancels the task started by action 1 with interruption allowed.
     * Both steps share one try block, so if releasing throws, the cancel is skipped and the
     * exception is only logged.
     */
    private void stopAudio() {
        // Both catch branches only log, so a stop tap never shows an error to the user.
        try {
            ((MyAudio) owner.requireActivity().getApplication()).releasePlayer();
            QuestionBlockFragment2.firstTask.cancel(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    // Adds the current question code to the comma-separated "Q7" list
    private static void markRefreshed(View v) {
        // Worked example with codes "12" then "15": an empty list becomes "12", and the next code
        // turns it into "12,15". A second tap on the same code finds ",15" already present and
        // appends nothing.
        if (TextUtils.equals(PrefsHelper.getString(v.getContext(), "Q7"), "")) {
            PrefsHelper.putString(v.getContext(), "Q7", (String) QuestionBlockFragment2.questionCodes.get(0));
        } else if (!("," + PrefsHelper.getString(v.getContext(), "Q7") + ",").contains("," + ((String) QuestionBlockFragment2.questionCodes.get(0)) + ",")) {
            PrefsHelper.putString(v.getContext(), "Q7", PrefsHelper.getString(v.getContext(), "Q7") + "," + ((String) QuestionBlockFragment2.questionCodes.get(0)));
        }
        // "RF_STATE" is set to "Refresh" whether or not the code was appended.
        PrefsHelper.putString(v.getContext(), "RF_STATE", "Refresh");
        // As with action 4, disabling the view stops repeated taps from writing again.
        v.setEnabled(false);
    }

}
