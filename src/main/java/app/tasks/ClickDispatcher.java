/*
 * Routes a view click to one of several screens by the type fixed at construction. Types 2 to 4
 * close an activity, and type 5 toggles the state of three listening rows in a question fragment.
 * Type 6 starts the full-version download, and type 7 stops the audio and load tasks of every quiz
 * screen before closing a unit screen. Target and type are set once and never change, so an
 * instance always takes the same branch. Each branch casts the target itself, so a mismatch only
 * shows up when the click happens.
 */
package app.tasks;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopiklistening.AboutUs;
import com.welvodor.epstopiklistening.EPSL_QuestionListActivity;
import com.welvodor.epstopiklistening.EPSL_SearchActivity;
import com.welvodor.epstopiklistening.FullVersionSplash;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.Unit_1;
import com.google.android.gms.internal.measurement.ViewHelpers;

import java.util.ArrayList;

import app.quiz.ListeningQuestionFragment;
import app.quiz.QuestionBlockFragment;
import app.quiz.QuestionBlockFragment2;
import app.quiz.QuestionFragment;
import app.quiz.QuestionFragment2;
import app.quiz.QuestionFragment3;
import app.quiz.QuestionFragment4;
import app.quiz.QuizFragment;
import app.quiz.UnzipTask;

/**
 * One listener class serves several unrelated targets. The type picks the branch, and the target
 * must be the class that branch casts to, or onClick throws ClassCastException. Any type outside 0
 * to 7 does nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Held as Object so that one class can serve unrelated screens; each branch casts it afresh on
     * every click.
     */
    public final Object target;
    /**
     * Branch selector, fixed for the life of the listener.
     */
    public final int type;

    /**
     * Nothing is checked or copied here; a wrong pairing of target and type surfaces only on the
     * first click.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Types 2, 3 and 4 differ only in the activity class the target is cast to before finish
        // is called.
        switch (type) {
            case 2:
                ((AboutUs) this.target).finish();
                break;
            case 3:
                ((EPSL_QuestionListActivity) this.target).finish();
                break;
            case 4:
                ((EPSL_SearchActivity) this.target).finish();
                break;
            case 5:
                // View ids 31, 32 and 33 each map to one listening row layout, and any other id
                // leaves everything unchanged. The three blocks share the same steps and differ
                // only in the layout they look up.
                if (v.getId() == 31) {
                    // For a view that is not yet marked, releasePlayer runs first and the row then
                    // gets mark 1. A marked view gets the other background and mark 0, so repeated
                    // clicks alternate. Both catches only print, so a failed release still lets
                    // the row change.
                    if (ViewHelpers.isUnmarked(v, "R")) {
                        try {
                            ((MyAudio) ((QuestionFragment3) this.target).getActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) ((QuestionFragment3) this.target).getActivity().findViewById(R.id.linearListening2), 2131232036, v, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) ((QuestionFragment3) this.target).getActivity().findViewById(R.id.linearListening2), 2131232092, v, 0);
                    }
                } else if (v.getId() == 32) {
                    if (ViewHelpers.isUnmarked(v, "R")) {
                        try {
                            ((MyAudio) ((QuestionFragment3) this.target).getActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e3) {
                            e3.printStackTrace();
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) ((QuestionFragment3) this.target).getActivity().findViewById(R.id.linearlisteningaudio4), 2131232036, v, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) ((QuestionFragment3) this.target).getActivity().findViewById(R.id.linearlisteningaudio4), 2131232092, v, 0);
                    }
                } else if (v.getId() == 33) {
                    if (ViewHelpers.isUnmarked(v, "R")) {
                        try {
                            ((MyAudio) ((QuestionFragment3) this.target).getActivity().getApplication()).releasePlayer();
                        } catch (IllegalStateException e5) {
                            e5.printStackTrace();
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                        ViewHelpers.setBackgroundAndMark((LinearLayout) ((QuestionFragment3) this.target).getActivity().findViewById(R.id.linearlisteningaudio5), 2131232036, v, 1);
                    } else {
                        ViewHelpers.setBackgroundAndMark((LinearLayout) ((QuestionFragment3) this.target).getActivity().findViewById(R.id.linearlisteningaudio5), 2131232092, v, 0);
                    }
                }
                break;
            case 6:
                // Back is disabled and the downloading flag is set before the task starts, so the
                // screen already shows the in-progress state when UnzipTask begins.
                FullVersionSplash splash = (FullVersionSplash) this.target;
                splash.backButton.setEnabled(false);
                splash.downloading = true;
                splash.progressLayout.setVisibility(View.VISIBLE);
                splash.statusLabel.setText("Downloading " + splash.fileName + " ...");
                TextView tv_paid_version = splash.titleLabel;
                Resources resources = splash.getResources();
                // The title string is resolved by name at runtime, as fontPrefix plus
                // start_down_msg in this package. If no such string exists, getIdentifier returns
                // 0 and getString throws Resources.NotFoundException.
                int resId = resources.getIdentifier(MyAudio.fontPrefix.concat("start_down_msg"), "string", ((FullVersionSplash) this.target).getPackageName());
                tv_paid_version.setText(resources.getString(resId));
                // The task is given the splash and mode 1, and no execute arguments.
                new UnzipTask(splash, 1).execute(new String[0]);
                break;
            case 7:
                // Stops audio in the listening fragment first, then tries the QuestionFragment4
                // stop and cancel. Whether those steps succeed or throw, the catch runs the
                // release calls for each of the other quiz fragment types.
                Unit_1 unit = (Unit_1) this.target;
                ListeningQuestionFragment.stopAudioTasks(unit);
                ArrayList numbers = QuestionFragment4.questionNumbers;

                try {
                    ((MyAudio) unit.getApplication()).stopAudio();
                    QuestionFragment4.loadTask.cancel(true);
                    // always ends in a NullPointerException, so the cleanup below runs
                    throw null;
                } catch (Exception e) {
                    QuizFragment.releaseAudio(unit);
                    QuestionBlockFragment.stopAudioAndTasks(unit);
                    QuestionFragment.stopAudioTasks(unit);
                    QuestionFragment2.stopAudio(unit);
                    QuestionBlockFragment2.releaseAudio(unit);
                    String[] parts = QuestionFragment3.rangeParts;

                    // The same try-and-catch pattern repeats for QuestionFragment3, and finish is
                    // reached only through this catch. The unit screen therefore closes only after
                    // every stop attempt has run.
                    try {
                        ((MyAudio) unit.getApplication()).stopAudio();
                        QuestionFragment3.loadTask.cancel(true);
                        throw null;
                    } catch (Exception e1) {
                        unit.finish();
                    }
                }
                return;
        }
    }
}
