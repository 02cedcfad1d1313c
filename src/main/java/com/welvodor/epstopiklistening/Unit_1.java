/*
 * Hosts one listening exercise chosen by intent extras. onCreate reads the block code, question
 * range, reference number, template name and total mark. It checks whether an audio file exists in
 * the app directory and shows a download dialog if it does not. It then maps the template name to
 * a fragment class, passes the extras in a Bundle and places the fragment in the container with id
 * my_layout_id_1. Back navigation runs static cleanup on every fragment class before finishing. A
 * custom action bar view replaces the default title.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.ActionBar;
import app.tasks.ClickDispatcher;

import java.io.File;

import app.quiz.DialogClickListener;
import app.quiz.ListeningQuestionFragment;
import app.quiz.QuestionBlockFragment;
import app.quiz.QuestionBlockFragment2;
import app.quiz.QuestionFragment;
import app.quiz.QuestionFragment2;
import app.quiz.QuestionFragment3;
import app.quiz.QuestionFragment4;
import app.quiz.QuizFragment;

import util.PrefsHelper;

public class Unit_1 extends AppCompatActivity {

    /**
     * These are copied from intent extras in onCreate and are null when an extra is absent.
     */
    public String blockCode;
    public String questionRange;
    public String totalMark;

    /**
     * Builds a non-cancelable dialog with a placeholder message, so that the message TextView
     * exists, then overwrites that view's text, size and typeface after show(). Both buttons share
     * one DialogClickListener created with code 6.
     */
    public final void showDownloadDialog(String message)
    {
        DialogClickListener listener=new DialogClickListener(this,6);
        AlertDialog alertDialog= new AlertDialog.Builder(this)
                .setTitle("Info!")
                .setIcon(R.drawable.okay)
                .setMessage("Hello world")
                .setCancelable(false)
                .setPositiveButton("Ok",listener)
                .setNegativeButton("Download",listener)
                .show();
        // The android.R.id.message view can only be found once the dialog has been shown and given
        // a message, which is why the builder sets one.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setText(message);
        textView.setTextSize(15);
        textView.setTypeface(MyAudio.fontTypeface);
        alertDialog.show();
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        ListeningQuestionFragment.stopAudioTasks(this);
        // If stopAudio or cancel throws, the rest of this block is skipped but control still
        // reaches the catch. The fragment cleanup below therefore runs in every case.
        try {
            ((MyAudio) getApplication()).stopAudio();
            QuestionFragment4.loadTask.cancel(true);
            // always raises, so the catch block runs next
            throw null;
        } catch (Exception e) {
            // Each fragment class exposes a static cleanup that takes this activity. All of them
            // are called, whichever template is actually showing.
            QuizFragment.releaseAudio(this);
            QuestionBlockFragment.stopAudioAndTasks(this);
            QuestionFragment.stopAudioTasks(this);
            QuestionFragment2.stopAudio(this);
            QuestionBlockFragment2.releaseAudio(this);
            // The nested block follows the same pattern for QuestionFragment3 and calls stopAudio
            // a second time.
            try {
                ((MyAudio) getApplication()).stopAudio();
                QuestionFragment3.loadTask.cancel(true);
                // always raises, so the catch block runs next
                throw null;
            } catch (Exception e1) {
                // Reached whether or not the calls above threw, so the activity always finishes
                // after cleanup.
                finish();
                return;
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit1_layout);

        // Missing extras leave these values null. TextUtils.equals below handles null, so a null
        // template name matches no branch and no fragment is added.
        blockCode =getIntent().getStringExtra("block_code");
        questionRange =getIntent().getStringExtra("question_range");
        String reference_no=getIntent().getStringExtra("REF_NO");
        final String templateName =getIntent().getStringExtra("template_name");
        totalMark =getIntent().getStringExtra("total_mark");
        String mySingleQuestionsRange=getIntent().getStringExtra("exc_question_range");

        ScrollView scrollView=(ScrollView) findViewById(R.id.scrollview_listening);
        // The folder path is joined by plain concatenation, so PrefsHelper.getDirectory must end with
        // a separator for these files to sit inside it.
        File question_24 = new File(PrefsHelper.getDirectory(Unit_1.this) + "question_24.m4a");
        File question_960 = new File(PrefsHelper.getDirectory(Unit_1.this) + "question_960.m4a");

        // Any reference number other than "1", including a missing one, checks question_960
        // instead of question_24.
        if(TextUtils.equals(reference_no,"1"))
        {
            if (!question_24.exists())
            {
                // The string resource name is MyAudio.fontPrefix followed by start_down_msg_2. If
                // no such string exists, getIdentifier gives 0 and getString throws
                // Resources.NotFoundException.
                int RID = getResources().getIdentifier(MyAudio.fontPrefix.concat("start_down_msg_2"),"string",getPackageName());
                String my_message=getResources().getString(RID);
                showDownloadDialog(my_message);
            }
        }
        else
        {
            if (!question_960.exists())
            {
                int RID = getResources().getIdentifier(MyAudio.fontPrefix.concat("start_down_msg_3"),"string",getPackageName());
                String my_message=getResources().getString(RID);
                showDownloadDialog(my_message);
            }

        }


        // All eight branches build the same argument Bundle, with chap_no always null. Only the
        // fragment class differs, except Template_8. A range of "1-5", for example, gives the
        // title "Listening 1-5".
        if(TextUtils.equals(templateName,"Template_1"))
        {

            showCustomActionBar("Listening "+questionRange);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            Fragment fragment=new ListeningQuestionFragment();
            Bundle bundle=new Bundle();
            bundle.putString("block_code", blockCode);
            bundle.putString("question_range", questionRange);
            bundle.putString("chap_no", null);
            bundle.putString("myanmar_word",getIntent().getStringExtra("myanmar_word"));
            bundle.putString("korean_word",getIntent().getStringExtra("korean_word"));
            bundle.putString("REF_NO",reference_no);
            fragment.setArguments(bundle);
            // This builds the name my_layout_id_1, which is resolved to a view id by name at run
            // time.
            String containerIdName = "my_layout_id_" + String.valueOf(1);
            fragmentTransaction.replace(getApplicationContext().getResources().getIdentifier(containerIdName, "id", getApplicationContext().getPackageName()), fragment);
            // commit only schedules the transaction, so the fragment attaches after onCreate
            // returns, not at this line.
            fragmentTransaction.commit();
        }
        else if(TextUtils.equals(templateName,"Template_2"))
        {

            showCustomActionBar("Listening "+questionRange);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // Template_2 uses QuestionFragment4, whose static loadTask is cancelled in
            // onBackPressed.
            Fragment fragment=new QuestionFragment4();
            Bundle bundle=new Bundle();
            bundle.putString("block_code", blockCode);
            bundle.putString("question_range", questionRange);
            bundle.putString("chap_no", null);
            bundle.putString("myanmar_word",getIntent().getStringExtra("myanmar_word"));
            bundle.putString("korean_word",getIntent().getStringExtra("korean_word"));
            bundle.putString("REF_NO",reference_no);
            fragment.setArguments(bundle);
            String containerIdName = "my_layout_id_" + String.valueOf(1);
            fragmentTransaction.replace(getApplicationContext().getResources().getIdentifier(containerIdName, "id", getApplicationContext().getPackageName()), fragment);
            fragmentTransaction.commit();
        }
        else if(TextUtils.equals(templateName,"Template_3"))
        {

            showCustomActionBar("Listening "+questionRange);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // Template_3 uses QuizFragment, which is cleaned up with releaseAudio on back.
            Fragment fragment=new QuizFragment();
            Bundle bundle=new Bundle();
            bundle.putString("block_code", blockCode);
            bundle.putString("question_range", questionRange);
            bundle.putString("chap_no", null);
            bundle.putString("myanmar_word",getIntent().getStringExtra("myanmar_word"));
            bundle.putString("korean_word",getIntent().getStringExtra("korean_word"));
            bundle.putString("REF_NO",reference_no);
            fragment.setArguments(bundle);
            String containerIdName = "my_layout_id_" + String.valueOf(1);
            fragmentTransaction.replace(getApplicationContext().getResources().getIdentifier(containerIdName, "id", getApplicationContext().getPackageName()), fragment);
            fragmentTransaction.commit();
        }
        else if(TextUtils.equals(templateName,"Template_4"))
        {

            showCustomActionBar("Listening "+questionRange);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // Template_4 uses QuestionBlockFragment, cleaned up with stopAudioAndTasks on back.
            Fragment fragment=new QuestionBlockFragment();
            Bundle bundle=new Bundle();
            bundle.putString("block_code", blockCode);
            bundle.putString("question_range", questionRange);
            bundle.putString("chap_no", null);
            bundle.putString("myanmar_word",getIntent().getStringExtra("myanmar_word"));
            bundle.putString("korean_word",getIntent().getStringExtra("korean_word"));
            bundle.putString("REF_NO",reference_no);
            fragment.setArguments(bundle);
            String containerIdName = "my_layout_id_" + String.valueOf(1);
            fragmentTransaction.replace(getApplicationContext().getResources().getIdentifier(containerIdName, "id", getApplicationContext().getPackageName()), fragment);
            fragmentTransaction.commit();
        }

        else if(TextUtils.equals(templateName,"Template_5"))
        {

            showCustomActionBar("Listening "+questionRange);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // Template_5 uses QuestionFragment, cleaned up with stopAudioTasks on back.
            Fragment fragment=new QuestionFragment();
            Bundle bundle=new Bundle();
            bundle.putString("block_code", blockCode);
            bundle.putString("question_range", questionRange);
            bundle.putString("chap_no", null);
            bundle.putString("myanmar_word",getIntent().getStringExtra("myanmar_word"));
            bundle.putString("korean_word",getIntent().getStringExtra("korean_word"));
            bundle.putString("REF_NO",reference_no);
            fragment.setArguments(bundle);
            String containerIdName = "my_layout_id_" + String.valueOf(1);
            fragmentTransaction.replace(getApplicationContext().getResources().getIdentifier(containerIdName, "id", getApplicationContext().getPackageName()), fragment);
            fragmentTransaction.commit();
        }
        else if(TextUtils.equals(templateName,"Template_6"))
        {

            showCustomActionBar("Listening "+questionRange);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // Template_6 uses QuestionFragment2, cleaned up with stopAudio on back.
            Fragment fragment=new QuestionFragment2();
            Bundle bundle=new Bundle();
            bundle.putString("block_code", blockCode);
            bundle.putString("question_range", questionRange);
            bundle.putString("chap_no", null);
            bundle.putString("myanmar_word",getIntent().getStringExtra("myanmar_word"));
            bundle.putString("korean_word",getIntent().getStringExtra("korean_word"));
            bundle.putString("REF_NO",reference_no);
            fragment.setArguments(bundle);
            String containerIdName = "my_layout_id_" + String.valueOf(1);
            fragmentTransaction.replace(getApplicationContext().getResources().getIdentifier(containerIdName, "id", getApplicationContext().getPackageName()), fragment);
            fragmentTransaction.commit();
        }

        else if(TextUtils.equals(templateName,"Template_7"))
        {

            showCustomActionBar("Listening "+questionRange);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // Template_7 uses QuestionBlockFragment2, cleaned up with releaseAudio on back.
            Fragment fragment=new QuestionBlockFragment2();
            Bundle bundle=new Bundle();
            bundle.putString("block_code", blockCode);
            bundle.putString("question_range", questionRange);
            bundle.putString("chap_no", null);
            bundle.putString("myanmar_word",getIntent().getStringExtra("myanmar_word"));
            bundle.putString("korean_word",getIntent().getStringExtra("korean_word"));
            bundle.putString("REF_NO",reference_no);
            fragment.setArguments(bundle);
            String containerIdName = "my_layout_id_" + String.valueOf(1);
            fragmentTransaction.replace(getApplicationContext().getResources().getIdentifier(containerIdName, "id", getApplicationContext().getPackageName()), fragment);
            fragmentTransaction.commit();
        }
        else if(TextUtils.equals(templateName,"Template_8"))
        {

            // Template_8 differs from the other branches in three ways. Its title reads "Test
            // <range> Question!", it adds total_mark to the Bundle, and it uses the platform
            // fragment API.
            showCustomActionBar("Test "+questionRange+" Question!");
            // The fully qualified android.app types are needed because QuestionFragment3 is an
            // android.app.Fragment. The androidx FragmentManager and FragmentTransaction imports
            // would not accept it.
            android.app.FragmentManager fm = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();

            android.app.Fragment fragment=new QuestionFragment3();
            Bundle bundle=new Bundle();
            bundle.putString("block_code", blockCode);
            bundle.putString("question_range", questionRange);
            bundle.putString("chap_no", null);
            bundle.putString("myanmar_word",getIntent().getStringExtra("myanmar_word"));
            bundle.putString("korean_word",getIntent().getStringExtra("korean_word"));
            bundle.putString("REF_NO",reference_no);
            bundle.putString("total_mark",totalMark);
            fragment.setArguments(bundle);
            String containerIdName = "my_layout_id_" + String.valueOf(1);
            fragmentTransaction.replace(getApplicationContext().getResources().getIdentifier(containerIdName, "id", getApplicationContext().getPackageName()), fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        int itemId = item.getItemId();
        // Settings is consumed without any action.
        if (itemId == R.id.action_settings) {
            return true;
        } else if (itemId == R.id.action_feedback) {
            Intent intent=new Intent();
            intent.setClass(this,AboutUs.class);
            startActivity(intent);
            return true;
        } else if (itemId == R.id.action_information) {
            Intent intent=new Intent();
            intent.setClass(this,InformationForm.class);
            startActivity(intent);
            return true;
        } else if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            // Any other item without a submenu shows its title in a short toast and is consumed.
            // Items with a submenu return false, so normal menu handling continues.
            if (!item.hasSubMenu()) {
                Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }



    /**
     * Replaces the support action bar's title with the custom_action_bar view showing tool_title.
     * It wires the home image to a ClickDispatcher with code 7 and hides the settings button.
     * getSupportActionBar returns null when the theme has no action bar, and these calls would
     * then throw.
     */
    public final void showCustomActionBar(String tool_title)
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so the root's XML layout params are dropped and the
        // MATCH_PARENT params below size it.
        View customView = inflater.inflate(R.layout.custom_action_bar, null);

        ActionBar.LayoutParams actionBarConfig=new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        TextView textView_tool_title=(TextView)customView.findViewById(R.id.textView_tool_title);
        textView_tool_title.setText(tool_title);
        textView_tool_title.setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(customView,actionBarConfig);
        // The custom view is only displayed once DISPLAY_SHOW_CUSTOM is enabled. Turning the
        // default title off keeps it from showing beside the custom text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ImageView imageView_home=(ImageView)customView.findViewById(R.id.imageView_home_activity);

        imageView_home.setOnClickListener(new ClickDispatcher(this,7));
        ImageButton imageButton_setting=(ImageButton)customView.findViewById(R.id.imageButton_setting);
        // INVISIBLE, unlike GONE, keeps the button's space, so the other views in the bar do not
        // shift.
        imageButton_setting.setVisibility(View.INVISIBLE);
    }

}
