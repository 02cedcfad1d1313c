/*
 * Handles a click on a QuestionFragment4 control by first calling requireActivity on the owner. It
 * then reads entry 0 of one static text list on QuestionFragment4, chosen by index, together with
 * the MyAudio.ttsEnabled flag. Indices 0, 2, 3 and any unlisted value read extraTexts; 1 and 7
 * read noteTexts; 4 and 8 koreanTexts; 5 and 9 englishTexts; 6 and 10 exampleTexts. Nothing is
 * caught, so a detached fragment, an empty list or a non-String entry throws out of onClick.
 */
package app.quiz;

import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;

import java.util.ArrayList;

/**
 * Click handler whose index selects which QuestionFragment4 text list has its first entry read.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 10, such as -1 or 11, take the default branch.
     */
    public final int index;

    /**
     * Used only for its requireActivity check.
     */
    public final QuestionFragment4 owner;

    public ItemClickListener(QuestionFragment4 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        QuestionFragment4 owner = this.owner;

        // Each case only fetches the activity and the item's first text; nothing is played.
        switch (index) {
            case 0:
            {
                // Reading the field does not index the list, so an empty questionNumbers throws
                // nothing here.
                ArrayList numbers = QuestionFragment4.questionNumbers;
                // owner.requireActivity() runs before the list is read, so its effect happens even when the read
                // below throws.
                owner.requireActivity();
                // get(0) throws IndexOutOfBoundsException on an empty list, and the cast throws
                // ClassCastException if the entry is not a String.
                String text = (String) QuestionFragment4.extraTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            // Index 1 reads noteTexts, the same list as index 7.
            case 1:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.noteTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            // Indices 2 and 3 repeat case 0 exactly.
            case 2:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.extraTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            case 3:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.extraTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            // Indices 4 and 8 both read koreanTexts.
            case 4:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.koreanTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            // Indices 5 and 9 both read englishTexts.
            case 5:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.englishTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            // Indices 6 and 10 both read exampleTexts.
            case 6:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.exampleTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            case 7:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.noteTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            case 8:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.koreanTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            case 9:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.englishTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            case 10:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.exampleTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
                break;
            }
            // Any index not matched above reads extraTexts, just like index 0.
            default:
            {
                ArrayList numbers = QuestionFragment4.questionNumbers;
                owner.requireActivity();
                String text = (String) QuestionFragment4.extraTexts.get(0);
                boolean enabled = MyAudio.ttsEnabled;
            }
        }
    }
}
