/*
 * Holds the click handler for six option buttons of QuestionBlockFragment, with the index choosing
 * between two lists. Every case reads preloadTask, calls requireActivity, reads element 0 of
 * optionsC for indexes 0 to 2 or of optionsD for 3 and above, reads MyAudio.ttsEnabled and returns
 * without changing any state.
 */
package app.quiz;

import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;

    public final QuestionBlockFragment fragment;

    public FragmentClickListener(QuestionBlockFragment questionBlockFragment, int index) {
        this.index = index;
        this.fragment = questionBlockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Typed as the androidx Fragment base class because only requireActivity is called on it.
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                AudioLoadTask audioLoadTask = QuestionBlockFragment.preloadTask;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so a tap after detaching fails here.
                fragment.requireActivity();
                // get(0) needs at least one element in optionsC, or it throws.
                QuestionBlockFragment.optionsC.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            case 1:
                AudioLoadTask audioLoadTask2 = QuestionBlockFragment.preloadTask;
                fragment.requireActivity();
                QuestionBlockFragment.optionsC.get(0);
                boolean ttsEnabled2 = MyAudio.ttsEnabled;
                return;
            case 2:
                AudioLoadTask audioLoadTask3 = QuestionBlockFragment.preloadTask;
                fragment.requireActivity();
                QuestionBlockFragment.optionsC.get(0);
                boolean ttsEnabled3 = MyAudio.ttsEnabled;
                return;
            case 3:
                AudioLoadTask audioLoadTask4 = QuestionBlockFragment.preloadTask;
                fragment.requireActivity();
                QuestionBlockFragment.optionsD.get(0);
                boolean ttsEnabled4 = MyAudio.ttsEnabled;
                return;
            case 4:
                AudioLoadTask audioLoadTask5 = QuestionBlockFragment.preloadTask;
                fragment.requireActivity();
                QuestionBlockFragment.optionsD.get(0);
                boolean ttsEnabled5 = MyAudio.ttsEnabled;
                return;
            // Reached by index 5 and by any value not listed above; these read optionsD.
            default:
                AudioLoadTask audioLoadTask6 = QuestionBlockFragment.preloadTask;
                fragment.requireActivity();
                QuestionBlockFragment.optionsD.get(0);
                boolean ttsEnabled6 = MyAudio.ttsEnabled;
                return;
        }
    }
}
