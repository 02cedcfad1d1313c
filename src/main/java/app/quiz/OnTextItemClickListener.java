/*
 * Handles taps on quiz text items. For the action given at construction, it reads the current
 * first entry of one static list on QuizFragment, together with QuizFragment.secondaryTask and the
 * MyAudio.ttsEnabled flag. Everything read is static, so a tap sees whatever the fragment most
 * recently stored.
 */
package app.quiz;

import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;

/**
 * Click handler whose action picks which static list is read. Every branch calls requireActivity() on the
 * fragment and reads element 0 of its list.
 */
public final class OnTextItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It alone decides which list a tap reads.
     */
    public final int action;
    /**
     * Only requireActivity() is called on it.
     */
    public final QuizFragment fragment;

    @Override
    public final void onClick(View view) {
        // Each case ends in its own return, so no case falls through into the next.
        switch (this.action) {
            case 0: {
                // All branches need their list to hold at least one entry, because get(0) on an
                // empty list throws IndexOutOfBoundsException. Actions 0, 2, 3 and any unlisted
                // value use titles; 4 and 8 use vocabTexts1; 5 and 9 use vocabTexts2; 6 and 10 use
                // vocabTexts3; 1 and 7 use vocabTexts4.
                UnlockTask task = QuizFragment.secondaryTask;
                // requireActivity() throws IllegalStateException when the fragment has no
                // activity. Nothing in onClick catches it, so such a tap fails before the list is
                // read.
                this.fragment.requireActivity();
                // The list is read through the static field at click time, so it is the list the
                // fragment last assigned there.
                String text = QuizFragment.titles.get(0);
                // ttsEnabled is a static flag on MyAudio, read afresh on each tap.
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 1: {
                // Action 1 reads vocabTexts4, the same list as action 7.
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.vocabTexts4.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            // Actions 2 and 3 repeat case 0 step for step, titles included.
            case 2: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.titles.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 3: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.titles.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 4: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.vocabTexts1.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 5: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.vocabTexts2.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 6: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.vocabTexts3.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 7: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.vocabTexts4.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 8: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.vocabTexts1.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 9: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.vocabTexts2.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            case 10: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.vocabTexts3.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
            // Negative actions land here as well.
            default: {
                UnlockTask task = QuizFragment.secondaryTask;
                this.fragment.requireActivity();
                String text = QuizFragment.titles.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                return;
            }
        }
    }

    /**
     * Action values above 10 fall to the default branch, which behaves like action 0.
     */
    public OnTextItemClickListener(QuizFragment fragment, int action) {
        // Any int is accepted. It is not checked until a click arrives.
        this.action = action;
        this.fragment = fragment;
    }
}
