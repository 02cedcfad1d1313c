/*
 * Runs on an AsyncTask background thread to start audio for the current listening question through
 * the application object, cast to MyAudio. doInBackground hands its parameters to play. There,
 * index 0 plays entry 3 of each of the four choice lists in order. Any other index plays the clip
 * "question_" plus the first serial number with the correct answer, as a pair when params[0] is
 * "1" and as a sequence ending in "main_q_1" otherwise. All data comes from static lists on
 * ListeningQuestionFragment, so these must be filled before execute.
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.MyAudio;

public final class AudioTask extends AsyncTask {

    public final int index;

    public final ListeningQuestionFragment owner;

    public AudioTask(ListeningQuestionFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * If the task is already cancelled when play runs, it returns without touching audio.
     */
    public final void play(String... params) {
        int index = this.index;
        ListeningQuestionFragment owner = this.owner;

        switch (index) {
            case 0:
                if (isCancelled()) {
                    this.cancel(true);
                    return;
                }
                // Failures are printed and dropped, so the task still completes; examples are
                // requireActivity throwing on a detached fragment, or a choice list shorter than
                // four entries.
                try {
                    ((MyAudio) owner.requireActivity().getApplication()).playNumberSequence(owner.requireActivity(),
                            (String) ListeningQuestionFragment.choice1Texts.get(3), (String) ListeningQuestionFragment.choice2Texts.get(3),
                            (String) ListeningQuestionFragment.choice3Texts.get(3), (String) ListeningQuestionFragment.choice4Texts.get(3));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                if (isCancelled()) {
                    this.cancel(true);
                } else {
                    try {
                        MyAudio application = ((MyAudio) owner.requireActivity().getApplication());
                        // With an empty params array this read throws, the catch below swallows
                        // it, and nothing plays.
                        if (TextUtils.equals(params[0], "1")) {
                            application.playAudioPair(owner.requireActivity(), "question_" + (String) ListeningQuestionFragment.serialNos.get(0),ListeningQuestionFragment.correctAnswer);
                        } else {
                            application.playSequence(owner.requireActivity(),
                                    "question_" + (String) ListeningQuestionFragment.serialNos.get(0),ListeningQuestionFragment.correctAnswer,"main_q_1");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (index) {
            case 0:
                play((String[])params);
                return "";
            default:
                play((String[])params);
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (index) {
            case 0:
            {
                String string = (String) result;
                break;
            }
            default:
            {
                String string = (String) result;
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
