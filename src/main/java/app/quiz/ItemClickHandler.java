/*
 * Turns a tap on a list row into the next step, using the host's parallel lists at the tapped
 * position. A search or question-list tap packs the row's data into Intent extras and opens
 * Unit_1. A main-menu tap opens an options dialog for a template, a level chooser or an info
 * dialog, depending on the row's refNo and a status check.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvodor.epstopiklistening.EPSL_QuestionListActivity;
import com.welvodor.epstopiklistening.EPSL_SearchActivity;
import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.Unit_1;
import com.google.android.gms.internal.measurement.ViewHelpers;

import status.StatusChecker;

/**
 * Routes list clicks by kind: 0 is the question list, 1 the search results, 2 the main menu.
 * The host must be the type that kind expects, or the cast
 * throws ClassCastException.
 */
public final class ItemClickHandler
implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Held as KeyEvent.Callback, which every Activity implements, and cast to the concrete screen
     * inside onItemClick.
     */
    public final KeyEvent.Callback host;

    public ItemClickHandler(KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 2: {
                // A new checker is built on every tap. Its result decides whether entries other
                // than refNo "1" open or the info dialog appears instead.
                StatusChecker statusChecker = new StatusChecker(17);
                MenuMainActivity menuMainActivity = (MenuMainActivity)this.host;
                // Entry "1" opens without the status check; every other entry needs checkStatus to
                // return "Status_OK".
                if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "1")) {
                    menuMainActivity.showOptionsDialog(position, "Template_1");
                } else if (TextUtils.equals(statusChecker.checkStatus(adapterView.getContext()), "Status_OK")) {
                    if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "1")) {
                        menuMainActivity.showOptionsDialog(position, "Template_1");
                    } else if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "2")) {
                        menuMainActivity.showOptionsDialog(position, "Template_2");
                    } else if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "3")) {
                        menuMainActivity.showOptionsDialog(position, "Template_3");
                    } else if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "4")) {
                        menuMainActivity.showOptionsDialog(position, "Template_4");
                    } else if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "5")) {
                        menuMainActivity.showOptionsDialog(position, "Template_5");
                    } else if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "6")) {
                        menuMainActivity.showOptionsDialog(position, "Template_6");
                    } else if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "7")) {
                        menuMainActivity.showOptionsDialog(position, "Template_7");
                    } else if (TextUtils.equals((CharSequence)menuMainActivity.refNos.get(position), "8")) {
                        // levelLabels and levelCodes are parallel: the chooser's adapter renders
                        // the codes and the listener receives the labels, so index i in one
                        // matches index i in the other.
                        CharSequence[] levelLabels = new CharSequence[]{"Level_1", "Level_2", "Level_3", "Level_4", "Level_5"};
                        String[] levelCodes = new String[]{"1", "2", "3", "4", "5"};
                        LevelDialogAdapter levelDialogAdapter = new LevelDialogAdapter(menuMainActivity, adapterView.getContext(), levelCodes, 2);
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapterView.getContext());
                        builder.setTitle("Test Your Knowledge!");
                        builder.setAdapter(levelDialogAdapter, new LevelChoiceListener(this, levelLabels, position, view));
                        builder.create().show();
                    }
                } else {
                    // One listener instance handles both buttons, and it also gets the tapped
                    // row's view.
                    DialogChoiceListener myDialogInterface = new DialogChoiceListener(this, 5, view);
                    AlertDialog alertDialog = new AlertDialog.Builder(adapterView.getContext()).setTitle("Info!").setIcon(2131231168).setMessage("Hello world").setPositiveButton("Info", myDialogInterface).setNegativeButton("OK", myDialogInterface).show();
                    // A non-empty placeholder message is set so that the dialog builds a visible
                    // message view. Once the dialog is shown, that view exists and its text is
                    // replaced with the localized "buyer_message" string.
                    TextView textView = (TextView)alertDialog.findViewById(android.R.id.message);
                    Resources resources = menuMainActivity.getResources();
                    textView.setText(ViewHelpers.stringByName(menuMainActivity, menuMainActivity.getResources(), MyAudio.fontPrefix.concat("buyer_message"), "string", resources));
                    textView.setTextSize(15.0f);
                    textView.setTypeface(MyAudio.fontTypeface);
                    alertDialog.show();
                }
                return;
            }
            case 1: {
                EPSL_SearchActivity searchActivity = (EPSL_SearchActivity)this.host;
                // The template name is built from the row's own refNo, so refNo "3" gives
                // "Template_3".
                String templateName = "Template_" + (String)searchActivity.refNos.get(position);
                Intent intent = new Intent();
                intent.putExtra("block_code", (String)searchActivity.blockCodes.get(position));
                intent.putExtra("korean_word", (String)searchActivity.koreanMenuWords.get(position));
                intent.putExtra("myanmar_word", (String)searchActivity.myanmarMenuWords.get(position));
                // Square brackets are stripped from the range, so "[1-20]" is sent as "1-20".
                intent.putExtra("question_range", ((String)searchActivity.questionRanges.get(position)).replace("[", "").replace("]", ""));
                intent.putExtra("REF_NO", (String)searchActivity.refNos.get(position));
                intent.putExtra("template_name", templateName);
                intent.setClass(searchActivity, Unit_1.class);
                searchActivity.startActivity(intent);
                return;
            }
            case 0: {
                EPSL_QuestionListActivity questionListActivity = (EPSL_QuestionListActivity)this.host;
                // Every row in the question list shares the activity's single refNo, so
                // template_name and REF_NO are the same for all positions.
                String templateName = "Template_" + questionListActivity.refNo;
                Intent intent = new Intent();
                intent.putExtra("block_code", (String)questionListActivity.refNumbers.get(position));
                intent.putExtra("korean_word", (String)questionListActivity.koreanLabels.get(position));
                intent.putExtra("myanmar_word", (String)questionListActivity.myanmarLabels.get(position));
                intent.putExtra("question_range", ((String)questionListActivity.questionRanges.get(position)).replace("[", "").replace("]", ""));
                intent.putExtra("REF_NO", questionListActivity.refNo);
                intent.putExtra("template_name", templateName);
                intent.setClass(questionListActivity, Unit_1.class);
                questionListActivity.startActivity(intent);
                return;
            }
        }
    }
}
