/*
 * Plays question audio through the MyAudio application object on an AsyncTask worker.
 * doInBackground casts its arguments to String[] and passes them to loadAudio, which chooses by
 * the constructor index. Index 0 plays position 3 of each of the four choice lists in order. Any
 * other index plays the first question code, either as a pair or as a sequence with an extra
 * track, depending on the first argument. The result is always an empty string, and the pre- and
 * post-execute hooks do nothing.
 */
package app.quiz;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.MyAudio;

public final class AudioLoadTask2 extends AsyncTask {
    public final int index;
    public final QuestionBlockFragment2 fragment;

    public AudioLoadTask2(QuestionBlockFragment2 owner, int index) {
        this.index = index;
        fragment = owner;
    }

    /**
     * In either branch, exceptions are printed and swallowed, so the task still completes
     * normally. These include a failed MyAudio cast, a fragment not attached to an activity, and a
     * missing tracks[0].
     */
    public final void loadAudio(String... tracks) {
        switch (index) {
            case 0:
                try {
                    MyAudio app = (MyAudio) fragment.requireActivity().getApplication();
                    Context context = fragment.requireActivity();
                    app.playNumberSequence(context,
                            (String) QuestionBlockFragment2.choiceTexts1.get(3),
                            (String) QuestionBlockFragment2.choiceTexts2.get(3),
                            (String) QuestionBlockFragment2.choiceTexts3.get(3),
                            (String) QuestionBlockFragment2.choiceTexts4.get(3));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    MyAudio app = (MyAudio) fragment.requireActivity().getApplication();
                    // Only the exact string "1" selects playAudioPair. Any other first argument,
                    // null included, selects playSequence with main_q_7 added.
                    if (TextUtils.equals(tracks[0], "1")) {
                        String content = "question_" + QuestionBlockFragment2.questionCodes.get(0);
                        Context ctx = fragment.requireActivity();
                        app.playAudioPair(ctx, content, QuestionBlockFragment2.isInitialized);
                    } else {
                        String content = "question_" + QuestionBlockFragment2.questionCodes.get(0);
                        Context ctx = fragment.requireActivity();
                        app.playSequence(ctx, content, QuestionBlockFragment2.isInitialized, "main_q_7");
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Both branches do the same thing. The String[] cast sits outside loadAudio's try, so an
        // argument array of another type fails the task instead of being printed.
        if (index != 0) {
            String[] parameters = (String[]) params;
            loadAudio(parameters);
            return "";
        } else {
            String[] parameters = (String[]) params;
            loadAudio(parameters);
            return "";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
    }

    @Override
    public final void onPreExecute() {
    }
}
