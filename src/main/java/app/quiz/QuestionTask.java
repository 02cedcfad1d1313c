/*
 * Plays question audio on a background thread through the application's MyAudio instance. execute
 * passes its arguments to doInBackground, which hands them to runTask and returns an empty string.
 * onPostExecute and onPreExecute do nothing in either mode.
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.MyAudio;

public final class QuestionTask
        extends AsyncTask {
    public final int mode;
    public final QuestionFragment2 owner;

    public QuestionTask(QuestionFragment2 questionFragment, int mode) {
        this.mode = mode;
        this.owner = questionFragment;
    }

    /**
     * Mode 0 passes entry 3 of each of the four option lists to playNumberSequence. Any other mode
     * builds a name from "question_" plus blockCodes.get(0) and plays it with playState.
     */
    public final void runTask(String... args) {
        switch (mode) {
            case 0:
                try {
                    ((MyAudio) owner.requireActivity().getApplication()).playNumberSequence(owner.requireActivity(),
                            (String) QuestionFragment2.option1Texts.get(3), (String) QuestionFragment2.option2Texts.get(3),
                            (String) QuestionFragment2.option3Texts.get(3), (String) QuestionFragment2.option4Texts.get(3));
                } catch (Exception e) {
                    // Any failure, including a missing list entry, is printed and swallowed, so
                    // the task still finishes normally.
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    MyAudio audio = (MyAudio) owner.requireActivity().getApplication();
                    // An empty argument array throws here and is caught below; "1" selects
                    // playAudioPair, and anything else calls playSequence with "main_q_6" as an
                    // extra item.
                    if (TextUtils.equals(args[0], "1")) {
                        audio.playAudioPair(owner.requireActivity(),
                                "question_" + QuestionFragment2.blockCodes.get(0), QuestionFragment2.playState);
                    } else {
                        audio.playSequence(owner.requireActivity(),
                                "question_" + QuestionFragment2.blockCodes.get(0),
                                QuestionFragment2.playState, "main_q_6");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                // The cast requires execute to be called with a String array.
                runTask((String[]) params);
                return "";
            default:
                runTask((String[]) params);
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
