/*
 * Handles taps for a QuestionFragment, with the index fixed at construction, but onClick only
 * copies values into locals and returns. Each branch reads the static dataLoader, calls
 * requireActivity on the fragment, takes entry 0 of one shared list and casts it to String, then
 * reads MyAudio.ttsEnabled. Indices 0, 2 and 3, and any value below 0 or above 10, read
 * translations. Indices 4 and 8 read choice1, 5 and 9 read choice2, 6 and 10 read choice3, and 1
 * and 7 read choice4.
 */
package app.quiz;

import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;

public final class QuizNavListener implements View.OnClickListener {
    /**
     * Picks which shared list is read. Values outside 0 to 10 fall to the default branch.
     */
    public final int index;
    public final QuestionFragment fragment;

    public QuizNavListener(QuestionFragment questionFragment, int id) {
        this.index = id;
        this.fragment = questionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        QuestionFragment questionFragment = this.fragment;
        Object item;
        // Every branch only reads the current quiz state; nothing else is triggered here.
        switch (i) {
            case 0:
                AudioPlayTask dataLoader = QuestionFragment.dataLoader;
                // The activity returned here is not kept.
                questionFragment.requireActivity();
                // get(0) throws IndexOutOfBoundsException on an empty list. The String cast throws
                // ClassCastException if the entry has another type. Either way a tap can still
                // fail, even though nothing is changed.
                item = QuestionFragment.translations.get(0);
                String answerForQuestion = (String) item;
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 1:
                AudioPlayTask dataLoader2 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                // Index 1 reads choice4, the same list as index 7.
                item = QuestionFragment.choice4.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 2:
                AudioPlayTask dataLoader3 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item = QuestionFragment.translations.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 3:
                AudioPlayTask dataLoader4 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item = QuestionFragment.translations.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 4:
                AudioPlayTask dataLoader5 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                // From index 4 on, the choice lists are read in the order 1, 2, 3, 4 and then 1,
                // 2, 3 again, up to index 10.
                item =  QuestionFragment.choice1.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 5:
                AudioPlayTask dataLoader6 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item =  QuestionFragment.choice2.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 6:
                AudioPlayTask dataLoader7 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item =  QuestionFragment.choice3.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 7:
                AudioPlayTask dataLoader8 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item =  QuestionFragment.choice4.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 8:
                AudioPlayTask dataLoader9 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item =  QuestionFragment.choice1.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 9:
                AudioPlayTask dataLoader10 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item =  QuestionFragment.choice2.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 10:
                AudioPlayTask dataLoader11 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item =  QuestionFragment.choice3.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
            // Negative indices and any above 10 read translations, like 0, 2 and 3.
            default:
                AudioPlayTask dataLoader12 = QuestionFragment.dataLoader;
                questionFragment.requireActivity();
                item =  QuestionFragment.translations.get(0);
                answerForQuestion = (String) item;
                ttsEnabled = MyAudio.ttsEnabled;
                return;
        }
    }
}
