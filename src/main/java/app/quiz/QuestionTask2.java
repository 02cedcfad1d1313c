/*
 * Plays a question's audio from a background task, choosing what to play from the fragment it was
 * built with. doInBackground passes its arguments to processQuestion. For mode 0 that method reads
 * static answer data on QuestionFragment4, and for other modes it reads static question data on
 * QuestionFragment3; it then hands the clip names to the MyAudio application. The other-mode path
 * stops current audio and maps the first question id to one of seven numeric bands, each with its
 * own set name. Any exception inside processQuestion is printed and ends the call, and the task's
 * result is always the empty string.
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.MyAudio;

public final class QuestionTask2 extends AsyncTask {
    /**
     * 0 selects the QuestionFragment4 branch and needs a string argument; any other value selects
     * the QuestionFragment3 branch.
     */
    public  final int mode;
    /**
     * Cast to QuestionFragment4 when mode is 0 and to QuestionFragment3 otherwise; a mismatched
     * object makes the cast throw, and the catch in processQuestion prints it.
     */
    public final Object target;

    public final void processQuestion(String... strings) {
        try {
            switch (this.mode) {
                default: {
                    // Audio is stopped before the bands are checked, so a first id of 961 or above
                    // stops playback and starts nothing new.
                    MyAudio application = (MyAudio) ((QuestionFragment3)target).getActivity().getApplication();
                    application.stopAudio();
                    // The question number range picks the audio set to play.
                    if (Integer.parseInt((String) QuestionFragment3.questionIds.get(0)) < 121) {
                        // Below 121 the second clip is the selected option and playSequence is
                        // used rather than playSequenceWithSeek; with questionIndex 0 the first
                        // clip is "question_1".
                        String clipName = QuestionFragment3.selectedOption;
                        application.playSequence(((QuestionFragment3)target).getActivity(), "question_" + String.valueOf(QuestionFragment3.questionIndex.intValue() + 1), clipName, "main_q_1");
                    } else if (Integer.parseInt((String) QuestionFragment3.questionIds.get(0)) < 161) {
                        // Example: a first id of "150" fails the 121 test and passes the 161 test,
                        // giving clip "q_answer_150" with set "main_q_2".
                        String clipName = "q_answer_" + (String) QuestionFragment3.questionIds.get(0);
                        application.playSequenceWithSeek(((QuestionFragment3)target).getActivity(), "question_" + String.valueOf(QuestionFragment3.questionIndex.intValue() + 1), clipName, "main_q_2");
                    } else if (Integer.parseInt((String) QuestionFragment3.questionIds.get(0)) < 361) {
                        // From 161 up to 960 each band uses clip "question_" plus the id and
                        // differs only in its set name, main_q_3 through main_q_7.
                        String clipName = "question_" + (String) QuestionFragment3.questionIds.get(0);
                        application.playSequenceWithSeek(((QuestionFragment3)target).getActivity(), "question_" + String.valueOf(QuestionFragment3.questionIndex.intValue() + 1), clipName, "main_q_3");
                    } else if (Integer.parseInt((String) QuestionFragment3.questionIds.get(0)) < 481) {
                        String clipName = "question_" + (String) QuestionFragment3.questionIds.get(0);
                        application.playSequenceWithSeek(((QuestionFragment3)target).getActivity(), "question_" + String.valueOf(QuestionFragment3.questionIndex.intValue() + 1), clipName, "main_q_4");
                    } else if (Integer.parseInt((String) QuestionFragment3.questionIds.get(0)) < 681) {
                        String clipName = "question_" + (String) QuestionFragment3.questionIds.get(0);
                        application.playSequenceWithSeek(((QuestionFragment3)target).getActivity(), "question_" + String.valueOf(QuestionFragment3.questionIndex.intValue() + 1), clipName, "main_q_5");
                    } else if (Integer.parseInt((String) QuestionFragment3.questionIds.get(0)) < 921) {
                        String clipName = "question_" + (String) QuestionFragment3.questionIds.get(0);
                        application.playSequenceWithSeek(((QuestionFragment3)target).getActivity(), "question_" + String.valueOf(QuestionFragment3.questionIndex.intValue() + 1), clipName, "main_q_6");
                    } else if (Integer.parseInt((String) QuestionFragment3.questionIds.get(0)) < 961) {
                        String clipName = "question_" + (String) QuestionFragment3.questionIds.get(0);
                        application.playSequenceWithSeek(((QuestionFragment3)target).getActivity(), "question_" + String.valueOf(QuestionFragment3.questionIndex.intValue() + 1), clipName, "main_q_7");
                    }
                    return;
                }
                case 0: {
                    MyAudio application = (MyAudio) ((QuestionFragment4)target).requireActivity().getApplication();
                    // strings[0] must exist in this mode, or the index error is caught below. A
                    // value of "1" plays the answer clip and answerFlag through playAudioPair; any
                    // other value plays them as a sequence with "main_q_2".
                    if (TextUtils.equals(strings[0], "1")) {
                        application.playAudioPair(((QuestionFragment4)target).requireActivity(), "q_answer_" + (String) QuestionFragment4.questionNumbers.get(0), QuestionFragment4.answerFlag);
                        return;
                    }
                    application.playSequence(((QuestionFragment4)target).requireActivity(), "q_answer_" + (String) QuestionFragment4.questionNumbers.get(0), QuestionFragment4.answerFlag, "main_q_2");
                    return;
                }
            }
        } catch (Exception e) {
            // A non-numeric id, an empty list or a bad cast all end here, printed, with nothing
            // played.
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void onPostExecute( Object result) {
        String string = (String)result;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch ( this.mode) {
            case 0:
                // execute with String varargs hands a String array here, so the cast holds.
                this.processQuestion((String[]) params);
                return "";
            default:
                // The other mode reads no arguments, so an empty array is passed.
                this.processQuestion();
                return "";
        }
    }

    @Override
    public final void onPreExecute() {
    }

    public QuestionTask2(Object object, int mode) {
        super();
        this.mode = mode;
        this.target = object;
    }
}
