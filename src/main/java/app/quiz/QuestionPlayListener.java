/*
 * Click listener for the question play buttons of QuestionBlockFragment2. The constructor index
 * selects one static list of that class, and every branch reads that list at position 0. Every
 * branch also reads QuestionBlockFragment2.firstTask and MyAudio.ttsEnabled and calls
 * requireActivity on the owner. No branch writes a field, starts firstTask or changes the clicked
 * view, so the only observable effect of a click is an exception, if one of those reads fails.
 */
package app.quiz;

import android.view.View;

import com.welvodor.epstopiklistening.MyAudio;

public final class QuestionPlayListener implements View.OnClickListener {
    /**
     * Selects the list. 0 and 2 use mediaCodes; 1 and 12 columnSeven; 3 to 5 columnFourteen; 6 to
     * 8 columnFifteen; 9 to 11 columnSixteen; 13 to 15 and 17 columnSeventeen; 16 and 18
     * columnEighteen; 19 to 21 columnEight; 22 to 24 columnNine; 25 columnTen; any other value
     * promptTexts.
     */
    public final int index;
    /**
     * The only instance state a click uses; the lists, firstTask and ttsEnabled are all read
     * statically.
     */
    public final QuestionBlockFragment2 fragment;

    /**
     * owner is not checked here. Every branch calls fragment.requireActivity() on click, so a null owner fails
     * at click time, not at construction.
     */
    public QuestionPlayListener(QuestionBlockFragment2 owner, int index) {
        this.index = index;
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        // Each button only reads the task, the activity, the question code and the flag; nothing is played here.
        switch (index) {
            // Indexes 0 and 2 read the same mediaCodes entry, so those two buttons behave
            // identically.
            case 0:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    // The returned activity is not kept; if the fragment is unattached this call
                    // throws and the click ends here.
                    fragment.requireActivity();
                    // Only position 0 is ever read; the index changes which list is read, never
                    // the position.
                    String code = (String) QuestionBlockFragment2.mediaCodes.get(0);
                    // ttsEnabled is a static MyAudio field, so unlike AudioLoadTask2 no
                    // application cast is done here.
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Shares columnSeven with index 12.
            case 1:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSeven.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 2:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.mediaCodes.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Indexes 3, 4 and 5 all read position 0 of columnFourteen.
            case 3:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnFourteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 4:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnFourteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 5:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnFourteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Indexes 6, 7 and 8 all read columnFifteen.
            case 6:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnFifteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 7:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnFifteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 8:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnFifteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Indexes 9, 10 and 11 all read columnSixteen.
            case 9:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSixteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 10:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSixteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 11:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSixteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Index 12 reads columnSeven again, the list of index 1, rather than a list of its
            // own.
            case 12:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSeven.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Indexes 13 to 15 read columnSeventeen, and so does index 17.
            case 13:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSeventeen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 14:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSeventeen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 15:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSeventeen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Indexes 16 and 18 read columnEighteen, while 17, between them, reads
            // columnSeventeen.
            case 16:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnEighteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 17:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnSeventeen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 18:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnEighteen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Indexes 19, 20 and 21 all read columnEight.
            case 19:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnEight.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 20:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnEight.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 21:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnEight.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Indexes 22, 23 and 24 all read columnNine.
            case 22:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnNine.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 23:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnNine.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            case 24:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnNine.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Index 25 is the only one that reads columnTen.
            case 25:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.columnTen.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
            // Any index above 25 or below 0 reads promptTexts instead of a column list.
            default:
                {
                    AudioLoadTask2 task = QuestionBlockFragment2.firstTask;
                    fragment.requireActivity();
                    String code = (String) QuestionBlockFragment2.promptTexts.get(0);
                    boolean ttsEnabled = MyAudio.ttsEnabled;
                    return;
                }
        }
    }
}
