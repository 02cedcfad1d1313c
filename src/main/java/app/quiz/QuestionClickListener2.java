/*
 * Responds to taps on the question page's text views, with the action code given at construction
 * picking which of QuestionFragment2's static text lists onClick reads. QuizActionListener's
 * action 4 creates one instance per section view, using codes 10 through 27. For the chosen code,
 * onClick reads the shared pageTask, calls requireActivity on the fragment, takes index 0 of one
 * list and reads MyAudio.ttsEnabled, then returns. Several codes read the same list, and every
 * code not named in the switch runs the default case.
 */
package app.quiz;

import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;

/**
 * Both fields are final and set once, so a listener keeps one behaviour for its whole life.
 */
public final class QuestionClickListener2 implements View.OnClickListener {

    /**
     * Picks the case in onClick. Values 0 to 26 have their own case, and anything else, negatives
     * included, runs the default.
     */
    public final int action;
    /**
     * Used only for requireActivity, which throws IllegalStateException when the fragment is not
     * attached to an activity. A tap in that state ends onClick with that exception before any
     * list is read.
     */
    public final QuestionFragment2 fragment;

    /**
     * Neither argument is checked, so any int is accepted as the action.
     */
    public QuestionClickListener2(QuestionFragment2 questionFragment, int action) {
        this.action = action;
        fragment = questionFragment;
    }

    /**
     * Each case returns right after its reads, so control never falls into the next case.
     */
    @Override
    public final void onClick(View view) {
        // Each action only reads the current task, the activity, the selected text and the TTS flag; nothing is played here.
        switch (this.action) {
            // Actions 0 and 9 both read index 0 of titleTexts. Each list read here must hold at
            // least one element and that element must be a String, or get or the cast throws.
            case 0:
                {
                    // pageTask is a static field shared by every listener. It is only read into a
                    // local, so a null value causes no error here.
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.titleTexts.get(0);
                    // ttsEnabled is a static flag on MyAudio, read into a local and not stored
                    // anywhere.
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Actions 1 to 4 map in order to option1Texts through option4Texts.
            case 1:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.option1Texts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 2:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.option2Texts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 3:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.option3Texts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 4:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.option4Texts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Actions 5 to 8 repeat the mapping of 1 to 4, so 5 reads option1Texts and 8 reads
            // option4Texts.
            case 5:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.option1Texts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 6:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.option2Texts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 7:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.option3Texts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 8:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.option4Texts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Reads the same list and index as action 0.
            case 9:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.titleTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // QuizActionListener puts code 10 on the explanation header. The explanation spelling
            // and detail views get 19 and 20, which read the same list.
            case 10:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.explanationTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Codes 11 and 12 go on the remark spelling and detail views. The remark header gets
            // 27, which lands in the default case and reads this same remarkTexts list.
            case 11:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.remarkTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 12:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.remarkTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Codes 13, 14 and 15 go on the comment header, spelling and detail views, so all
            // three read index 0 of commentTexts.
            case 13:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.commentTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 14:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.commentTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 15:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.commentTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Codes 16 to 18 go on the answer header, spelling and detail views and all read
            // answerTexts.
            case 16:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.answerTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 17:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.answerTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 18:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.answerTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Code 19 is on the explanation spelling view and 20 on its detail view. Both read the
            // explanation header text at index 0, not the index 2 text those views display.
            case 19:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.explanationTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 20:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.explanationTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Codes 21 to 23 go on the note header, spelling and detail views.
            case 21:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.noteTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 22:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.noteTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 23:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.noteTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Codes 24 to 26 go on the tip header, spelling and detail views.
            case 24:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.tipTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 25:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.tipTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 26:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.tipTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Catches code 27 from the remark header and any other unlisted value, and reads
            // remarkTexts like codes 11 and 12.
            default:
                {
                    QuestionTask task = QuestionFragment2.pageTask;
                    fragment.requireActivity();
                    String text = (String) QuestionFragment2.remarkTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
        }
    }
}
