/*
 * A dialog click listener that turns a chosen level or mode label into the next screen, working in
 * one of two modes fixed by the constructor used. Mode 0 is built from an ItemClickHandler and a
 * View. It maps the labels "Level_1" to "Level_5" to a question range and a total mark, and starts
 * Unit_1 with the word pair at position taken from the host activity's koreanWords and
 * myanmarWords lists. Mode 1 is built from MenuMainActivity and a template name. It either calls
 * launchMode at once or, when the status check fails, first shows an interstitial ad after storing
 * the pending choice on the activity. The Object fields are cast according to mode, so each field
 * must hold the type its constructor put there.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.Unit_1;
import com.welvodor.epstopiklistening.R;

import status.StatusChecker;

public final class LevelChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors, to 0 or 1; any value other than 0 takes the default branch of
     * onClick.
     */
    public final int mode;
    /**
     * Holds an ItemClickHandler in mode 0 and a MenuMainActivity in mode 1; onClick casts it to
     * match the mode.
     */
    public final Object owner;
    /**
     * Holds the clicked View in mode 0, where it supplies the Intent's context, and a String in
     * mode 1.
     */
    public final Object view;
    /**
     * option[which] is the label the user picked; mode 0 compares it with the level names, mode 1
     * passes it on as the mode string.
     */
    public final CharSequence[] option;
    /**
     * Index into both word lists in mode 0; in mode 1 it goes to launchMode or to pendingIndex.
     */
    public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent examPage;
        switch (this.mode) {
            default: {
                // The choice launches directly only when checkStatus returns exactly "Status_OK";
                // any other result tries the ad first.
                StatusChecker checker = new StatusChecker(17);
                MenuMainActivity activity = (MenuMainActivity) this.owner;
                if (TextUtils.equals(checker.checkStatus(activity), "Status_OK")) {
                    activity.launchMode(this.position, (String) this.view, this.option[which].toString());
                } else if (activity.interstitialAd.isReady()) {
                    // When the ad is shown instead of launching, the chosen view, mode and
                    // position are kept on the activity fields first, as the ad may close before showAd()
                    // returns.
                    activity.templateName = (String) this.view;
                    activity.pendingMode = this.option[which].toString();
                    activity.pendingIndex = this.position;
                    activity.interstitialAd.showAd();
                } else {
                    // No ad is ready, so the choice is launched directly and the user's pick still
                    // takes effect.
                    activity.launchMode(this.position, (String) this.view, this.option[which].toString());
                }
                break;
            }
            // Each level fixes the question range and the total-mark resource: Level_1 gives 10,
            // Level_2 30, Level_3 50, Level_4 70 and Level_5 100, using total_mark_1 to
            // total_mark_5 in the same order.
            case 0: {
                // TextUtils.equals compares the characters of both CharSequences, so a label of
                // any CharSequence type matches by content.
                if (TextUtils.equals("Level_1", this.option[which])) {
                    examPage = new Intent();
                    ItemClickHandler handler = (ItemClickHandler) this.owner;
                    // position must be a valid index in both koreanWords and myanmarWords, or get
                    // throws IndexOutOfBoundsException.
                    examPage.putExtra("korean_word", ((MenuMainActivity) handler.host).koreanWords.get(this.position));
                    KeyEvent.Callback host = handler.host;
                    examPage.putExtra("myanmar_word", ((MenuMainActivity) host).myanmarWords.get(this.position));
                    examPage.putExtra("question_range", "10");
                    // replace removes every "%" from the resource text, so a text such as "40%" is
                    // sent as "40".
                    examPage.putExtra("total_mark", ((MenuMainActivity) host).getResources().getString(R.string.total_mark_1).replace("%", ""));
                    examPage.putExtra("template_name", "Template_8");
                    examPage.setClass(((View) this.view).getContext(), Unit_1.class);
                    ((MenuMainActivity) host).startActivity(examPage);
                    // Leaves the switch after the first matching level, so at most one activity is
                    // started per click.
                    break;
                }
                if (TextUtils.equals("Level_2", this.option[which])) {
                    examPage = new Intent();
                    ItemClickHandler handler = (ItemClickHandler) this.owner;
                    examPage.putExtra("korean_word", ((MenuMainActivity) handler.host).koreanWords.get(this.position));
                    KeyEvent.Callback host = handler.host;
                    examPage.putExtra("myanmar_word", ((MenuMainActivity) host).myanmarWords.get(this.position));
                    examPage.putExtra("question_range", "30");
                    examPage.putExtra("total_mark", ((MenuMainActivity) host).getResources().getString(R.string.total_mark_2).replace("%", ""));
                    examPage.putExtra("template_name", "Template_8");
                    examPage.setClass(((View) this.view).getContext(), Unit_1.class);
                    ((MenuMainActivity) host).startActivity(examPage);
                    break;
                }
                if (TextUtils.equals("Level_3", this.option[which])) {
                    examPage = new Intent();
                    ItemClickHandler handler = (ItemClickHandler) this.owner;
                    examPage.putExtra("korean_word", ((MenuMainActivity) handler.host).koreanWords.get(this.position));
                    KeyEvent.Callback host = handler.host;
                    examPage.putExtra("myanmar_word", ((MenuMainActivity) host).myanmarWords.get(this.position));
                    examPage.putExtra("question_range", "50");
                    examPage.putExtra("total_mark", ((MenuMainActivity) host).getResources().getString(R.string.total_mark_3).replace("%", ""));
                    examPage.putExtra("template_name", "Template_8");
                    examPage.setClass(((View) this.view).getContext(), Unit_1.class);
                    ((MenuMainActivity) host).startActivity(examPage);
                    break;
                }
                if (TextUtils.equals("Level_4", this.option[which])) {
                    examPage = new Intent();
                    ItemClickHandler handler = (ItemClickHandler) this.owner;
                    examPage.putExtra("korean_word", ((MenuMainActivity) handler.host).koreanWords.get(this.position));
                    KeyEvent.Callback host = handler.host;
                    examPage.putExtra("myanmar_word", ((MenuMainActivity) host).myanmarWords.get(this.position));
                    examPage.putExtra("question_range", "70");
                    examPage.putExtra("total_mark", ((MenuMainActivity) host).getResources().getString(R.string.total_mark_4).replace("%", ""));
                    examPage.putExtra("template_name", "Template_8");
                    examPage.setClass(((View) this.view).getContext(), Unit_1.class);
                    ((MenuMainActivity) host).startActivity(examPage);
                    break;
                }
                // A label outside Level_1 to Level_5 starts nothing.
                if (!TextUtils.equals("Level_5", this.option[which])) break;
                examPage = new Intent();
                ItemClickHandler handler = (ItemClickHandler) this.owner;
                examPage.putExtra("korean_word", ((MenuMainActivity) handler.host).koreanWords.get(this.position));
                KeyEvent.Callback host = handler.host;
                examPage.putExtra("myanmar_word", ((MenuMainActivity) host).myanmarWords.get(this.position));
                examPage.putExtra("question_range", "100");
                examPage.putExtra("total_mark", ((MenuMainActivity) host).getResources().getString(R.string.total_mark_5).replace("%", ""));
                examPage.putExtra("template_name", "Template_8");
                examPage.setClass(((View) this.view).getContext(), Unit_1.class);
                ((MenuMainActivity) host).startActivity(examPage);
            }
        }
    }

    /**
     * Mode 0 constructor; view must be a real View, because onClick calls getContext on it.
     */
    public LevelChoiceListener(ItemClickHandler owner, CharSequence[] option, int position, View view) {
        this.mode = 0;
        this.owner = owner;
        this.option = option;
        this.position = position;
        this.view = view;
    }

    /**
     * Mode 1 constructor; the view field holds templateName, a plain String, not a View.
     */
    public LevelChoiceListener(MenuMainActivity owner, String templateName, CharSequence[] option, int position) {
        this.mode = 1;
        this.owner = owner;
        this.view = templateName;
        this.option = option;
        this.position = position;
    }
}
