/*
 * Reacts to a tap on one of many result views by running a fixed set of reads chosen by index.
 * Each branch takes QuestionBlockFragment2.firstTask, calls requireActivity on the owning
 * fragment, casts one entry of a static QuestionBlockFragment2 list to String and reads
 * MyAudio.ttsEnabled before returning. The only outcome a caller can observe is an exception from
 * these steps: IllegalStateException if the fragment is detached, IndexOutOfBoundsException if the
 * chosen list is too short, or ClassCastException if the entry is not a String.
 */
package app.quiz;

import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 28 have their own cases, and any other value, negative ones
     * included, uses the default branch.
     */
    public final int index;

    /**
     * Fragment whose attachment is checked on each tap through requireActivity.
     */
    public final QuestionBlockFragment2 owner;

    /**
     * Any int is accepted; the value is only acted on when a tap arrives.
     */
    public ResultClickListener(QuestionBlockFragment2 questionBlockFragment, int index) {
        this.index = index;
        this.owner = questionBlockFragment;
    }

    /**
     * Every case ends in return, so no case falls into the next and nothing after the switch runs.
     */
    @Override
    public final void onClick(View view) {
        // Each index only looks up its entry; nothing else is done with it
        switch (index) {
            // Index 0 reads promptTexts.get(0), so promptTexts must hold at least one entry.
            case 0: {
                // firstTask is a static field of QuestionBlockFragment2, shared by all instances
                // and not changed here.
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                // requireActivity throws IllegalStateException here when the fragment is detached,
                // before any list is read, so that error wins over a short list.
                owner.requireActivity();
                // The cast throws ClassCastException if the entry at that position is not a
                // String.
                String text = (String) QuestionBlockFragment2.promptTexts.get(0);
                // ttsEnabled is a static flag on MyAudio, read without changing it.
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 1 reads choiceTexts3.get(0), the same entry that index 16 reads.
            case 1: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts3.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 2 reads choiceTexts4.get(0), the same entry as index 17.
            case 2: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts4.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Indexes 3 to 6 read position 4 of choiceTexts1 to choiceTexts4 in turn, so each of
            // those lists needs at least five entries.
            case 3: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts1.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 4 reads choiceTexts2.get(4), the same entry as index 8.
            case 4: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts2.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 5 reads choiceTexts3.get(4), the same entry as index 9.
            case 5: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts3.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 6 reads choiceTexts4.get(4), the same entry as index 10.
            case 6: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts4.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Indexes 7 to 10 repeat indexes 3 to 6; for example, index 9 reads
            // choiceTexts3.get(4), just as index 5 does.
            case 7: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts1.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 8: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts2.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 9: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts3.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 10: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts4.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Indexes 11, 12 and 13 all read promptTexts.get(4), so they need five prompt entries,
            // while index 0 needs only one.
            case 11: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.promptTexts.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 12: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.promptTexts.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 13: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.promptTexts.get(4);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Indexes 14 to 17 read position 0 of choiceTexts1 to choiceTexts4 in turn.
            case 14: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts1.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 15: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts2.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 16 reads choiceTexts3.get(0), as index 1 does.
            case 16: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts3.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 17 reads choiceTexts4.get(0), as index 2 does.
            case 17: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts4.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Indexes 18 and 19 repeat indexes 14 and 15.
            case 18: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts1.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 19 reads choiceTexts2.get(0), as index 15 does.
            case 19: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.choiceTexts2.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Index 20 is the only one that reads columnSeven.
            case 20: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnSeven.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Indexes 21 and 22 both read columnTen.get(0).
            case 21: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnTen.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 22: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnTen.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Indexes 23, 24 and 25 all read columnEleven.get(0).
            case 23: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnEleven.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 24: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnEleven.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 25: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnEleven.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Indexes 26, 27 and 28 all read columnTwelve.get(0).
            case 26: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnTwelve.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 27: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnTwelve.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            case 28: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.columnTwelve.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
            // Any index below 0 or above 28 reads answerTexts.get(0); for example, index 29 or -1
            // ends here.
            default: {
                AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                owner.requireActivity();
                String text = (String) QuestionBlockFragment2.answerTexts.get(0);
                boolean ttsEnabled = MyAudio.ttsEnabled;
                return;
            }
        }

    }
}
