/*
 * Plays question audio off the main thread through the application object, which must be a
 * MyAudio. execute hands its String arguments to doInBackground, which passes them to playAudio
 * whatever the index; index 0 plays a number sequence built from element 3 of four shared lists,
 * and other indexes choose between two playback calls by the first argument. The pre and post
 * hooks only call the base class.
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.MyAudio;

public final class AudioLoadTask extends AsyncTask {
    public final int index;

    public final QuestionBlockFragment fragment;

    public AudioLoadTask(QuestionBlockFragment questionBlockFragment, int index) {
        this.index = index;
        this.fragment = questionBlockFragment;
    }

    /**
     * Any exception, including IllegalStateException from requireActivity when the fragment has
     * been detached, is printed and swallowed, so the task still completes normally.
     */
    public final void playAudio(String... params) {
        switch (this.index) {
            case 0:
                try {
                    ((MyAudio) this.fragment.requireActivity().getApplication()).playNumberSequence(this.fragment.requireActivity(), QuestionBlockFragment.questionTexts.get(3), QuestionBlockFragment.answerTexts.get(3), QuestionBlockFragment.optionsA.get(3), QuestionBlockFragment.optionsB.get(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    MyAudio myAudio = (MyAudio) this.fragment.requireActivity().getApplication();
                    // Other indexes need at least one argument. An empty array makes params[0]
                    // throw, and the catch logs it, so nothing plays. "1" plays the pair, and any
                    // other value plays the sequence ending in "main_q_4".
                    if (TextUtils.equals(params[0], "1")) {
                        // The clip name joins "question_" with the first id, so id "12" gives
                        // "question_12".
                        myAudio.playAudioPair(this.fragment.requireActivity(), "question_" + QuestionBlockFragment.questionIds.get(0), QuestionBlockFragment.playFlag);
                    } else {
                        myAudio.playSequence(this.fragment.requireActivity(), "question_" + QuestionBlockFragment.questionIds.get(0), QuestionBlockFragment.playFlag, "main_q_4");
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        // The cast holds when the task is started with a String array such as new String[0];
        // passing loose strings to this raw task builds an Object array instead, and the cast
        // throws ClassCastException.
        String[] strArr = (String[]) params;
        switch (this.index) {
            case 0:
                playAudio(strArr);
                return "";
            default:
                playAudio(strArr);
                return "";
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        String str = (String) result;
        switch (this.index) {
            case 0:
                super.onPostExecute(str);
                return;
            default:
                super.onPostExecute(str);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.index) {
            case 0:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
