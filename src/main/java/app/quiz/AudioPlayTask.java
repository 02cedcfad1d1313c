/*
 * Plays quiz audio on a background thread through the application object cast to MyAudio, reading
 * clip names and flags from static fields of QuestionFragment. Mode 0 plays the fourth entry of
 * each of the four choice lists as one number sequence. Any other mode plays the first question
 * clip with answerFlag, as a pair when the first argument is "1" and otherwise followed by
 * "main_q_5". The pre- and post-execute hooks do nothing in either mode.
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.MyAudio;

public final class AudioPlayTask extends AsyncTask {
    public AudioPlayTask(QuestionFragment questionFragment, int taskMode)
    {
        mode = taskMode;
        fragment = questionFragment;
    }
    @Override
    public final Object doInBackground(Object[] params) {
        // Both branches pass the same arguments, and playAudio checks the mode again itself.
        switch(mode) {
            case 0:
                playAudio((String[]) params);
                break;
            default:
                playAudio((String[]) params);
                break;
        }
        // The result is never read, because onPostExecute ignores it.
        return "";
    }

    @Override
    public final void onPostExecute(Object result) {
        switch(mode) {
            case 0:
                break;
            default:
                break;

        }
    }
    public final QuestionFragment fragment;
    public final int mode;
    @Override
    public final void onPreExecute() {
        switch(mode) {
            case 0:
                break;
            default:
                break;
        }
    }
    public final void playAudio(String... params)
    {
        switch(mode) {
            case 0:
                // Each choice list needs at least four entries for get(3). A short list, a
                // detached fragment (requireActivity throws), or a failed cast is caught and
                // printed, so the task ends quietly.
                try{
                    ((MyAudio) fragment.requireActivity().getApplication()).playNumberSequence(fragment.requireActivity(), QuestionFragment.choice1.get(3), QuestionFragment.choice2.get(3), QuestionFragment.choice3.get(3), QuestionFragment.choice4.get(3));
                } catch(Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try{
                    MyAudio myAudio = ((MyAudio) fragment.requireActivity().getApplication());

                    // An empty params array throws here and is caught below. TextUtils.equals also
                    // accepts a null first argument.
                    if (TextUtils.equals(params[0], "1")) {
                        myAudio.playAudioPair(fragment.requireActivity(),  "question_" + QuestionFragment.questions.get(0), QuestionFragment.answerFlag);
                    } else {
                        myAudio.playSequence(fragment.requireActivity(), "question_" + QuestionFragment.questions.get(0), QuestionFragment.answerFlag, "main_q_5");
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
