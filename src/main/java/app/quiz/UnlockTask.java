/*
 * Runs QuizFragment's audio playback off the UI thread as an AsyncTask. doInBackground calls
 * fetchQuestions whatever the action is, then returns an empty string that onPostExecute ignores.
 * Action 0 plays the fourth element of each of the four vocabTexts lists as a number sequence. Any
 * other action plays the current question's audio: it uses playAudioPair when the first argument
 * is "1", and playSequence with main_q_3 otherwise. Exceptions are printed and swallowed, so a
 * failed playback ends the task quietly.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.MyAudio;

@SuppressLint("StaticFieldLeak")
public final class UnlockTask extends AsyncTask<String, Void, String> {

    public final QuizFragment owner;
    public final int action;

    public UnlockTask(QuizFragment quizFragment, int action) {
        super();
        this.action = action;
        this.owner = quizFragment;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final String doInBackground(String... strings) {
        switch (this.action) {
            case (0):
                fetchQuestions(strings);
                break;
            default:
                fetchQuestions(strings);
                break;
        }
        return "";
    }

    @Override
    public final void onPostExecute(String result) {
        switch (this.action) {
            case (0): {
                break;
            }
            default: {
                break;
            }
        }

    }

    public final void fetchQuestions(String... strings) {
        switch (this.action) {
            case (0): {
                try {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached, and the catch below absorbs it.
                    MyAudio application = ((MyAudio) ((owner).requireActivity().getApplication()));
                    application.playNumberSequence(owner.requireActivity(), QuizFragment.vocabTexts1.get(3), QuizFragment.vocabTexts2.get(3), QuizFragment.vocabTexts3.get(3), QuizFragment.vocabTexts4.get(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    MyAudio application = ((MyAudio) ((owner).requireActivity().getApplication()));
                    // This needs at least one execute argument. With none, the
                    // ArrayIndexOutOfBoundsException that results is caught below.
                    if (TextUtils.equals(strings[0], "1")) {
                        application.playAudioPair(owner.requireActivity(),
                                "question_" + QuizFragment.questionIds.get(0), QuizFragment.readyFlag);
                    } else {
                        application.playSequence(owner.requireActivity(),
                                "question_" + QuizFragment.questionIds.get(0), QuizFragment.readyFlag, "main_q_3");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
