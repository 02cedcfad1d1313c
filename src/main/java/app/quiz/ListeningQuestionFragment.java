/*
 * Builds one screen of a listening quiz. It picks a block of questions from tbl_Main, loads that
 * block's rows and the user's saved results from tbl_User, fills four choice labels and their
 * translations, and starts audio playback. The block depends on the "block_code" argument and on a
 * list of excluded block codes saved under "Q1". When no block can be loaded, an info dialog
 * replaces the question. Loaded rows, the chosen answer and the audio tasks live in static fields,
 * so listeners and stopAudioTasks can reach them, and each onCreateView replaces them.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.ui.FavoriteClickListener;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.Unit_1;
import com.google.android.gms.internal.measurement.ViewHelpers;
import util.PrefsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class ListeningQuestionFragment extends Fragment{
	
	public TextView choice1Button;
	public TextView choice2Button;
	public TextView choice3Button;
	public TextView choice4Button;
	
	public TextView choice1Translation;
	public TextView choice2Translation;
	public TextView choice3Translation;
	public TextView choice4Translation;
	
	/**
	 * Static so that stopAudioTasks, which receives only the activity, can cancel the task started
	 * by the latest onCreateView; each later build replaces this reference.
	 */
	public static AudioTask audioTask;
	public static AudioTask preloadTask;
	/**
	 * Created in onResume only when a replay was requested.
	 */
	public static AudioTask replayTask;
	public ImageView replayImage;
	/**
	 * Holds whichever database is open at the moment: first the question database, then the user
	 * database once the first is closed.
	 */
	public SQLiteDatabase database;
	
	public TextView spellingView;
	/**
	 * Null until onCreateView reaches the question branch and copies MyAudio.fontTypeface into it.
	 */
	public Typeface typeface = null;
    
	/**
	 * Eligible block codes in ascending order; only entry 0 is loaded into the question lists.
	 */
	public ArrayList blockCodes = new ArrayList();
	/**
	 * onCreateView assigns fresh lists rather than clearing these, so anything still holding an old list
	 * keeps the previous block's data. The six question lists are index-aligned: entry i of each
	 * comes from the same tbl_Main row.
	 */
	public static ArrayList<String> serialNos = new ArrayList();
	public static ArrayList<String> answerKeys = new ArrayList();
	public static ArrayList<String> choice1Texts = new ArrayList();
	public static ArrayList<String> choice2Texts = new ArrayList();
	public static ArrayList<String> choice3Texts = new ArrayList();
	public static ArrayList<String> choice4Texts = new ArrayList();
	public static ArrayList<String> explanations = new ArrayList();
	/**
	 * Reset to 0 on every view build; being static, it is shared by all instances.
	 */
	public static Integer selectedIndex = 0;
	/**
	 * One integer from column 2 of each tbl_User row whose SerialNo matches the block; entry 0
	 * decides which heart icon is shown.
	 */
	public ArrayList userResults = new ArrayList();
	/**
	 * Column 20 of each tbl_Main row in the block, later joined into the IN list of the tbl_User
	 * query.
	 */
	public ArrayList<String> answerSerials = new ArrayList();
	public TextView titleView;
	public final PrefsHelper settings = new PrefsHelper(19, (Object) null);
	/**
	 * The "MenuMainActivity" preferences, reassigned on each view build and read for the
	 * "LANG_MYAN_ENG" setting.
	 */
	public static SharedPreferences prefs;
	/**
	 * Overwritten in onCreateView with the "TextSize" setting plus 3; textSize takes the setting
	 * unchanged.
	 */
	public int questionTextSize = 14;
	public int textSize = 14;
	/**
	 * Emptied at the start of each onCreateView, so a build that stops before an answer is chosen
	 * leaves it as "".
	 */
	public static String correctAnswer;

    public ListeningQuestionFragment() {
    }
    
    /**
     * Stops playback through the application object, then cancels both static tasks. The audioTask
     * cancel has its own try, so a failure earlier, such as a null preloadTask throwing
     * NullPointerException, cannot skip it. If stopAudio itself throws, the preloadTask cancel is
     * skipped, but audioTask is still cancelled.
     */
    public static void stopAudioTasks(Unit_1 activity) {
    	 try {
    		 ((MyAudio)activity.getApplication()).stopAudio();
         	 preloadTask.cancel(true);
         } catch(Exception e){}
         try {
        	 audioTask.cancel(true);
         } catch(Exception e){} 
    }

    @Override
    public final void onResume() {
       super.onResume();
       // Replays the audio once after a reset was requested
       if(MyAudio.resetEnabled) {
    	   replayTask = new AudioTask(this, 1);
           replayTask.execute(new String[]{"1"});
    	   // The flag is cleared right after the task starts, so one reset request gives one
    	   // replay even if onResume runs again.
    	   MyAudio.resetEnabled = false;
       }
    }
	
	/**
	 * Text before the first ")" becomes the spelling and text between the first and second ")"
	 * becomes the Korean part. For "abc)def" this gives spell "abc" and korean "def". With the
	 * hint on, the result is the hint string with "REPLACE" swapped for "abc", then "<br />def". A
	 * word with nothing after a ")" makes split return one element, so index 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final String formatSpelling(String korWord) {
		String formattedSpelling = "";
			
		String korean = korWord.split("\\)")[1];
		String spell = korWord.split("\\)")[0];
				
		// The hint is shown when "SPELL" is "ON" or empty; any other value returns only the Korean
		// part.
		if(TextUtils.equals(this.settings.getString(requireActivity(), "SPELL"), "ON") || TextUtils.equals(this.settings.getString(requireActivity(), "SPELL"), "")) {
			formattedSpelling = getResources().getString(R.string.spell_hint_replace).replace("REPLACE", spell);
			formattedSpelling = formattedSpelling + "<br />" + korean;
		}
		else {
			formattedSpelling = korean;
		}
		
		return formattedSpelling;
	
	}
	
	/**
	 * Values 1 to 4 set that one button's selected background and leave the others as they are, so
	 * a caller moving a highlight must pass -1 first. -1 restores all four plain backgrounds, and
	 * any other value changes nothing. The buttons are looked up through the activity, so the
	 * fragment must be attached and its view must be in the activity's layout; otherwise
	 * findViewById returns null and the call throws.
	 */
	public final void highlightChoice(final Integer myIndex) {
		ImageButton ch1Button = (ImageButton)requireActivity().findViewById(R.id.choice1Button);
		ImageButton ch2Button = (ImageButton)requireActivity().findViewById(R.id.choice2Button);
		ImageButton ch3Button = (ImageButton)requireActivity().findViewById(R.id.choice3Button);
		ImageButton ch4Button = (ImageButton)requireActivity().findViewById(R.id.choice4Button);
		
		if(myIndex == 1) {
			ch1Button.setBackgroundResource(R.drawable.choice1btn_setbg);
		}
		else if(myIndex == 2) {
			ch2Button.setBackgroundResource(R.drawable.choice2btn_setbg);
		}
		else if(myIndex == 3) {
			ch3Button.setBackgroundResource(R.drawable.choice3btn_setbg);
		}
		else if(myIndex == 4) {
			ch4Button.setBackgroundResource(R.drawable.choice4btn_setbg);
		}
		else if(myIndex == -1) {
			ch1Button.setBackgroundResource(R.drawable.choice1btn_plain);
			ch2Button.setBackgroundResource(R.drawable.choice2btn_plain);
			ch3Button.setBackgroundResource(R.drawable.choice3btn_plain);
			ch4Button.setBackgroundResource(R.drawable.choice4btn_plain);
		}
	}
	
    /**
     * Works in a fixed order: bind the choice views and listeners, read text sizes, reset the
     * static lists, size the columns, make sure the database file exists, run the block, question
     * and user-result queries, and then either show the no-block dialog or fill the question
     * screen. The queries must come before the fill because every displayed text and icon is read
     * from the lists they populate.
     */
    @Override
    public final View onCreateView(LayoutInflater myLayoutInflater, ViewGroup myContainer, Bundle savedInstanceState) {
    	correctAnswer = "";
    	
    	View myView = myLayoutInflater.inflate(R.layout.listening_question, myContainer, false);
    	choice1Button = (TextView) myView.findViewById(2131362942);
        choice2Button = (TextView) myView.findViewById(2131362944);
        choice3Button = (TextView) myView.findViewById(2131362946);
        choice4Button = (TextView) myView.findViewById(2131362948);
        choice1Translation = (TextView) myView.findViewById(2131363069);
        choice2Translation = (TextView) myView.findViewById(2131363071);
        choice3Translation = (TextView) myView.findViewById(2131363073);
        choice4Translation = (TextView) myView.findViewById(2131363075);
        
        // Choice labels pass codes 0 to 3 to QuestionNavListener and their translations pass 4 to
        // 7, so a label and the translation in the same slot differ by 4.
        choice1Button.setOnClickListener(new QuestionNavListener(this, 0));
        choice2Button.setOnClickListener(new QuestionNavListener(this, 1));
        choice3Button.setOnClickListener(new QuestionNavListener(this, 2));
        choice4Button.setOnClickListener(new QuestionNavListener(this, 3));
        choice1Translation.setOnClickListener(new QuestionNavListener(this, 4));
        choice2Translation.setOnClickListener(new QuestionNavListener(this, 5));
        choice3Translation.setOnClickListener(new QuestionNavListener(this, 6));
        choice4Translation.setOnClickListener(new QuestionNavListener(this, 7));

        selectedIndex = 0;
        
        // parseInt throws NumberFormatException if "TextSize" is empty or not a number, and
        // nothing here catches it. With "TextSize" at 14, question text is 17 and other text is
        // 14.
        this.questionTextSize = Integer.parseInt(PrefsHelper.getString(requireActivity(), "TextSize")) + 3;
        
        Integer.parseInt(PrefsHelper.getString(requireActivity(), "TextSize"));
        this.textSize = Integer.parseInt(PrefsHelper.getString(requireActivity(), "TextSize"));
        
        
        DatabaseHelper myDBHelper = new DatabaseHelper(requireActivity());
        String questionRange = this.mArguments.getString("question_range");
        String[] rangeParts = questionRange.split("\\~");
        String blockCode = this.mArguments.getString("block_code");
        String koreanWord = this.mArguments.getString("korean_word");
        // New lists are assigned before any query, so a failed load leaves them empty instead of
        // holding the previous block's rows.
        this.blockCodes = new ArrayList();
        serialNos = new ArrayList();
        answerKeys = new ArrayList();
        choice1Texts = new ArrayList();
        choice2Texts = new ArrayList();
        choice3Texts = new ArrayList();
        choice4Texts = new ArrayList();
        explanations = new ArrayList();
    	final ArrayList firstUses = new ArrayList();
    	
    	this.userResults = new ArrayList();
    	this.answerSerials = new ArrayList();
    	
    	WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
    	DisplayMetrics displayMetrics = new DisplayMetrics();
    
    	windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    	int width = displayMetrics.widthPixels;

    	LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	// Both columns get half the screen width in pixels; a 1080 px wide screen gives 540 px
    	// each.
    	layoutParams.width = width/2;
    
    	LinearLayout leftCol = (LinearLayout)myView.findViewById(R.id.left_ly);
    	LinearLayout rightCol = (LinearLayout)myView.findViewById(R.id.right_ly);
    	leftCol.setLayoutParams(layoutParams);
    	rightCol.setLayoutParams(layoutParams);

        prefs = this.requireActivity().getSharedPreferences("MenuMainActivity",0);
        try {
            // A failure here becomes an Error that propagates out of onCreateView, so the view cannot be
            // built without the database file.
            myDBHelper.checkDatabaseFile();
            
         } catch (IOException ioe) {
            throw new Error("Unable to create database");
         }
        
        Cursor blockCursor = null;
        try {
            this.database = myDBHelper.openDatabase();
            final SharedPreferences savedPrefs = requireActivity().getSharedPreferences("EnterRegCode", 0);
            // Q1 is pasted into the SQL text unchanged, so it must already be a list of block
            // codes that is valid inside NOT IN (...).
            String savedBlockCodes = savedPrefs.getString("Q1", "");
            if (TextUtils.equals(savedBlockCodes, "") || TextUtils.equals(savedBlockCodes, null)) {
               savedBlockCodes = "";
            }
            if (TextUtils.equals("Q1", "TextSize") && (TextUtils.equals(savedBlockCodes, "") || TextUtils.equals(savedBlockCodes, null))) {
               savedBlockCodes = "18";
            }
            String query = "";
            // A non-empty block_code selects that block and every later one up to 120, and Q1 is
            // ignored. With no block_code, all blocks 1 to 120 are eligible, minus those listed in
            // Q1. For example, block_code "7" gives 7, 8 and so on, while an empty block_code with
            // Q1 "1,2" starts at 3 if the table has block 3.
            if (!TextUtils.equals(blockCode, "")) {
               query = "select BlockCode from tbl_Main Where BlockCode >=" + blockCode + " And BlockCode <=120 Group By BlockCode Order by BlockCode";
            }
            else if (TextUtils.equals(savedBlockCodes, "")) {
               query = "select BlockCode from tbl_Main Where BlockCode >=1 And BlockCode <=120 Group By BlockCode Order by BlockCode";
            }
            else {
               query = "select BlockCode from tbl_Main Where BlockCode NOT IN (" + savedBlockCodes + ") And BlockCode >= 1 And BlockCode <=120 Group By BlockCode Order by BlockCode";
            }
            // A malformed query throws SQLiteException, a subclass of SQLException, which the
            // catch below swallows. blockCodes then stays empty and the info dialog is
            // shown.
            blockCursor = this.database.rawQuery(query, null);
            while (blockCursor.moveToNext()) {
               this.blockCodes.add(blockCursor.getString(0));
            }
            // Only the first eligible block is loaded. If the block query returned no rows, get(0)
            // throws IndexOutOfBoundsException, which the generic catch absorbs, and blockCodes
            // stays empty so the info dialog appears.
            Cursor questionCursor = this.database.rawQuery("select * from tbl_Main Where BlockCode = ?", new String[] {String.valueOf(this.blockCodes.get(0))});
            while (questionCursor.moveToNext()) {
               // Columns are read by position: 0 into serialNos, 2 to 5 into the four choice
               // lists, 6 into explanations, 7 into answerKeys and 20 into answerSerials; column 1
               // is not read. Any change to the column order of tbl_Main shifts every one of
               // these.
               serialNos.add(questionCursor.getString(0));
               choice1Texts.add(questionCursor.getString(2));
               choice2Texts.add(questionCursor.getString(3));
               choice3Texts.add(questionCursor.getString(4));
               choice4Texts.add(questionCursor.getString(5));
               explanations.add(questionCursor.getString(6));
               answerKeys.add(questionCursor.getString(7));
               this.answerSerials.add(questionCursor.getString(20));
            }
            
            blockCursor.close();
            questionCursor.close();
            // The question database is closed before this.database is reused for the user
            // database.
            this.database.close();
            myDBHelper.close();
            
            final UserDatabaseHelper userDBHelper = new UserDatabaseHelper(requireActivity());
            this.database = userDBHelper.openUserDatabase();
            String cleanSerialNos = PrefsHelper.joinList(this.answerSerials);
             // There is no ORDER BY, so userResults follows the order the query returns rows, not
             // answerSerials. A serial with no tbl_User row adds nothing.
             Cursor userCursor = this.database.rawQuery("Select * from tbl_User Where SerialNo IN (" + cleanSerialNos + ")", null);
             while (userCursor.moveToNext()) {
                this.userResults.add(userCursor.getInt(2));
             }
            userCursor.close();
            this.database.close();
            userDBHelper.close();
        
        } catch (SQLException sialg) {
            if (blockCursor != null) blockCursor.close();
            if (this.database != null) this.database.close();
        } catch(Exception ex) {
        	ex.printStackTrace();
            if (blockCursor != null) blockCursor.close();
            if (this.database != null) this.database.close();
        }
        
        // An empty blockCodes means no eligible block was found or the load failed before any code
        // was added.
        if (this.blockCodes.size() <= 0) {
            // Back presses and outside taps do not dismiss this dialog. Its positive button is
            // labelled "No" and its negative button "Reset!", and both go to FinishDialogListener
            // in mode 1.
            final FinishDialogListener myDialogClickListener = new FinishDialogListener(this, 1);
            final AlertDialog myDialog = new AlertDialog.Builder(requireActivity()).setTitle("Info!!").setCancelable(false).setIcon(R.drawable.epstopik_sm_logo).setMessage("Hello world").setPositiveButton("No", myDialogClickListener).setNegativeButton("Reset!", myDialogClickListener).show();
            final TextView message = (TextView)myDialog.findViewById(16908299);
            // After show(), the message text is replaced with a string found by the name
            // MyAudio.fontPrefix plus "que_text_8". The message view is looked up only after
            // show(), when the dialog's content exists.
            message.setText((CharSequence)requireActivity().getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", requireActivity().getPackageName())));
            message.setTextSize(15.0f);
            // typeface is assigned only in the other branch, so on a first build this passes null
            // and the message keeps the default typeface.
            message.setTypeface(this.typeface);
            myDialog.show();
        }
        else {
        	typeface = MyAudio.fontTypeface;
        	
        	// answerIndex in 0 to 3 picks which choice column supplies correctAnswer, always from row 3 of
        	// the block. For answerIndex = 2 it is choice3Texts.get(3). A block with fewer than four rows
        	// throws IndexOutOfBoundsException here, and nothing catches it.
        	final Random random = new Random();
            int answerIndex = random.nextInt(4);
            correctAnswer = "";
            if(answerIndex == 0) {
            	correctAnswer = (String) choice1Texts.get(3);
            } else if(answerIndex == 1) {
            	correctAnswer = (String) choice2Texts.get(3);
            } else if(answerIndex == 2) {
            	correctAnswer = (String) choice3Texts.get(3);
            } else if (answerIndex == 3) {
            	correctAnswer = (String) choice4Texts.get(3);
            }
        	
            // The first playback passes "0"; the replay in onResume passes "1".
            audioTask = new AudioTask(this, 1);
            audioTask.execute(new String[]{"0"});
        	
        	// Shows the block's first serial number in red. The same view is fetched again below
        	// as questionNo and given the same text.
        	TextView qnoView = (TextView)myView.findViewById(2131363058);
    		qnoView.setTextSize((float)textSize);
    		qnoView.setTextColor(Color.RED);
            qnoView.setText((CharSequence) serialNos.get(0));
            
        	// Choice labels take row 0 of their column; rows 2 and 3 of the same columns supply
        	// the translations and correctAnswer, so a block needs at least four rows.
        	choice1Button.setTypeface(this.typeface);
        	choice1Button.setTextSize((float) this.textSize);
        	choice1Button.setTextColor(Color.BLACK);
        	choice1Button.setText((CharSequence)choice1Texts.get(0));
        	choice1Button.setPadding(0, 0, 5, 10);
            
        	choice2Button.setTypeface(this.typeface);
        	choice2Button.setTextSize((float) this.textSize);
        	choice2Button.setTextColor(Color.BLACK);
        	choice2Button.setText((CharSequence)choice2Texts.get(0));
        	choice2Button.setPadding(0, 0, 5, 10);
        	
        	choice3Button.setTextSize((float) this.textSize);
            choice3Button.setTypeface(this.typeface);
            choice3Button.setTextColor(Color.BLACK);
            choice3Button.setText((CharSequence)choice3Texts.get(0));
            choice3Button.setPadding(0, 0, 5, 10);
            
            choice4Button.setTextSize((float) this.textSize);
            choice4Button.setTypeface(this.typeface);
            choice4Button.setTextColor(Color.BLACK);
            choice4Button.setText((CharSequence)choice4Texts.get(0));
            choice4Button.setPadding(0, 0, 5, 10);
            
            // Translations appear only when "ShowTran" is set to something other than "Hide"; an
            // empty or null value also hides them, and the translation views keep their layout
            // defaults.
            if (!TextUtils.equals((CharSequence)PrefsHelper.getString(myView.getContext(), "ShowTran"), (CharSequence)"Hide") && !TextUtils.equals((CharSequence)PrefsHelper.getString(myView.getContext(), "ShowTran"), (CharSequence)"") && !TextUtils.equals((CharSequence)PrefsHelper.getString(myView.getContext(), "ShowTran"), (CharSequence)null)) {
            	
            	choice1Translation.setTextSize((float) this.textSize);
                choice1Translation.setTextColor(Color.BLUE);
            	// A newline is added after every ")", so "ab)cd" shows as "ab)" above "cd".
            	choice1Translation.setText((CharSequence)((String) choice1Texts.get(2)).replace(")", ")\n"));
            	choice1Translation.setGravity(Gravity.CENTER);
            	choice1Translation.setPadding(0, 5, 0 , 0);
            	choice1Translation.setTypeface(this.typeface);
            	
            	choice2Translation.setTextSize((float) this.textSize);
                choice2Translation.setTextColor(Color.BLUE);
                choice2Translation.setText((CharSequence)((String) choice2Texts.get(2)).replace(")", ")\n"));
            	choice2Translation.setGravity(Gravity.CENTER);
            	choice2Translation.setPadding(0, 5, 0 , 0);
            	choice2Translation.setTypeface(this.typeface);
            	
            	choice3Translation.setTextSize((float) this.textSize);
                choice3Translation.setTextColor(Color.BLUE);
                choice3Translation.setText((CharSequence)((String) choice3Texts.get(2)).replace(")", ")\n"));
            	choice3Translation.setGravity(Gravity.CENTER);
            	choice3Translation.setPadding(0, 5, 0 , 0);
            	choice3Translation.setTypeface(this.typeface);
            	
            	choice4Translation.setTextSize((float) this.textSize);
                choice4Translation.setTextColor(Color.BLUE);
                choice4Translation.setText((CharSequence)((String) choice4Texts.get(2)).replace(")", ")\n"));
            	choice4Translation.setGravity(Gravity.CENTER);
            	choice4Translation.setPadding(0, 5, 0 , 0);
            	choice4Translation.setTypeface(this.typeface);
            }
            
            
            // Prev and next use ButtonActionListener codes 4 and 5. The controls built below use
            // codes 0, 1, 2, 3, 6 and 7, so no two controls share a code.
            final ImageButton myPrevButton = (ImageButton) myView.findViewById(R.id.prevButton);
            myPrevButton.setOnClickListener(new ButtonActionListener(this, 4));
            final ImageButton myNextButton = (ImageButton) myView.findViewById(R.id.nextButton);
            myNextButton.setOnClickListener(new ButtonActionListener(this, 5));
            
            final LinearLayout myFirstOption = (LinearLayout) myView.findViewById(2131361926);
            // These local ImageButtons shadow the TextView fields of the same names; the fields
            // still point at the choice labels. All four pass the same myFirstOption layout to
            // OptionClickListener4, with codes 4 to 7.
            final ImageButton choice1Button = (ImageButton) myView.findViewById(R.id.choice1Button);
        	choice1Button.setOnClickListener(new OptionClickListener4(this, myFirstOption, 4));
        	
            final ImageButton choice2Button = (ImageButton) myView.findViewById(R.id.choice2Button);
            choice2Button.setOnClickListener(new OptionClickListener4(this, myFirstOption, 5));
            
            final ImageButton choice3Button = (ImageButton) myView.findViewById(R.id.choice3Button);
            choice3Button.setOnClickListener(new OptionClickListener4(this, myFirstOption, 6));
            
            final ImageButton choice4Button = (ImageButton) myView.findViewById(R.id.choice4Button);
            choice4Button.setOnClickListener(new OptionClickListener4(this, myFirstOption, 7));
            
            final LayoutParams trueFalseLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            final LinearLayout qno_korean_ll = (LinearLayout)myView.findViewById(R.id.question_ly);
            qno_korean_ll.setGravity(Gravity.CENTER);
            
            
    		
            
            // Shows the "korean_word" argument at the question text size, in the hint colour,
            // centred across the full row width.
            final TextView koreanWordView = new TextView(requireActivity());
            koreanWordView.setText((CharSequence)koreanWord);
            koreanWordView.setLayoutParams((ViewGroup.LayoutParams)trueFalseLayoutParams);
            koreanWordView.setTextSize((float) this.questionTextSize);
            koreanWordView.setPadding(35, 20, 5, 35);
            koreanWordView.setTextColor(getResources().getColorStateList(R.color.hint_color));
            koreanWordView.setGravity(Gravity.CENTER);
            
            // Read once here and used again below to choose the title's typeface.
            final String languageMode = prefs.getString("LANG_MYAN_ENG", "");
            if (!TextUtils.equals((CharSequence)languageMode, (CharSequence)"")) {
               TextUtils.equals((CharSequence)languageMode, (CharSequence)"0");
            }
            
            qno_korean_ll.addView((View)koreanWordView);
            // Children are added later in this order: preview, replay text, feedback, replay
            // audio, next.
            final LinearLayout controlRow = new LinearLayout(requireActivity());
            controlRow.setId(61);
            controlRow.setOrientation(0);
            final LayoutParams controlRowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            controlRowParams.setMargins(0, 0, 0, 0);
            controlRow.setBackgroundResource(R.drawable.question_main_bg);
            controlRow.setLayoutParams((ViewGroup.LayoutParams)controlRowParams);
            controlRow.setGravity(Gravity.CENTER);
            
            ImageView replayText = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, replayText, R.drawable.replay_text_img);
    		replayText.setPadding(35, 10, 10, 10);
    		replayText.setOnClickListener(new ButtonActionListener(this, 6));
            
    		ImageView replayAudioImg = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, replayAudioImg, R.drawable.replay_audio_img);
            replayAudioImg.setPadding(10, 10, 35, 10);
            replayAudioImg.setOnClickListener(new ButtonActionListener(this, 7));
            
    		final ImageView feedback_text = new ImageView(requireActivity().getApplicationContext());
            ViewHelpers.setSizeAndImage(-2, -2, feedback_text, R.drawable.feedback_text_img);
            feedback_text.setPadding(10, 10, 10, 10);
            feedback_text.setOnClickListener(new ButtonActionListener(this, 0));
            
            final ImageView preview = new ImageView(requireActivity().getApplicationContext());
            final LinearLayout.LayoutParams previewBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            preview.setImageResource(R.drawable.arrow_prev);
            preview.setBackgroundResource(R.drawable.listen_button_bg);
            preview.setLayoutParams((ViewGroup.LayoutParams)previewBtnParams);
            preview.setId(1000000);
            preview.setOnClickListener(new ButtonActionListener(this, 1));
    		
            final ImageView next = new ImageView(requireActivity().getApplicationContext());
            final LinearLayout.LayoutParams nextBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            next.setImageResource(R.drawable.arrow_prev);
            next.setBackgroundResource(R.drawable.listen_button_bg_down);
            next.setId(2000000);
            next.setLayoutParams((ViewGroup.LayoutParams)nextBtnParams);
            next.setOnClickListener(new ButtonActionListener(this, 2));
            
            ImageView faveImage = new ImageView(requireActivity().getApplicationContext());
            faveImage.setId(7000000);
            // Unboxes entry 0 of userResults: 1 gives the red heart and any other value gives the
            // gray one. An empty userResults, for example when no tbl_User row matched, throws
            // IndexOutOfBoundsException here, and nothing catches it.
            int isFave = (int)userResults.get(0);
            
            if(isFave == 1) {
            	faveImage.setImageResource(R.drawable.red_heart);
            } else {
            	faveImage.setImageResource(R.drawable.gray_heart);
            }
            
            faveImage.setPadding(35, 30, 35, 70);
    		// FavoriteClickListener receives the heart view itself together with code 8.
    		faveImage.setOnClickListener(new FavoriteClickListener(this, 8, faveImage));
    		
    		controlRow.addView((View)preview);
            controlRow.addView((View)replayText);
            controlRow.addView((View)feedback_text);
            controlRow.addView((View)replayAudioImg);
            controlRow.addView((View)next);
            
            // The heart goes into the question row after the Korean word and before controlRow.
            qno_korean_ll.addView(faveImage);
            qno_korean_ll.addView((View)controlRow);
            
            
            final LinearLayout heightHiderLy4 = (LinearLayout) new LinearLayout(requireActivity());
            final LayoutParams heightHiderLy4LP = ViewHelpers.setOrientationAndNewParams((LinearLayout)heightHiderLy4, 1, -1, -2);
    		// Setting width after the helper call replaces whatever width the helper put in these
    		// params with 250 px.
    		heightHiderLy4LP.width = 250;
    		heightHiderLy4LP.setMargins(10, 30, 10, 30);
    		heightHiderLy4LP.gravity = 17;
    		heightHiderLy4.setLayoutParams((ViewGroup.LayoutParams)heightHiderLy4LP);
    		heightHiderLy4.setGravity(Gravity.CENTER_HORIZONTAL);
    		
    		
    		
    		final LinearLayout heightHiderLy5 = (LinearLayout) new LinearLayout(requireActivity());
    		final LayoutParams heightHiderLy5LP = ViewHelpers.setOrientationAndNewParams((LinearLayout)heightHiderLy5, 1, -1, -2);
    		heightHiderLy5LP.gravity = 1;
    		heightHiderLy5.setLayoutParams((ViewGroup.LayoutParams)heightHiderLy5LP);
    		heightHiderLy5.setGravity(Gravity.CENTER_HORIZONTAL);
    		
            final LinearLayout heightHiderLy6 = (LinearLayout) new LinearLayout(requireActivity());
    		LayoutParams heightHiderLy6LP = ViewHelpers.setOrientationAndNewParams((LinearLayout)heightHiderLy6, 1, -1, -2);
    		heightHiderLy6LP.gravity = 17;
    		heightHiderLy6.setLayoutParams((ViewGroup.LayoutParams)heightHiderLy6LP);
    		
    		final LinearLayout heightHiderLy7 = (LinearLayout) new LinearLayout(requireActivity());
    		final LayoutParams heightHiderLy7LP = ViewHelpers.setOrientationAndNewParams((LinearLayout)heightHiderLy7, 1, -1, -2);
    		heightHiderLy7LP.gravity = 17;
    		heightHiderLy7.setLayoutParams((ViewGroup.LayoutParams)heightHiderLy7LP);
    		
    		this.spellingView = new TextView(requireActivity());
            final LinearLayout.LayoutParams spellingViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            spellingViewParams.gravity = 17;
            this.spellingView.setLayoutParams((ViewGroup.LayoutParams)spellingViewParams);
            this.spellingView.setTextSize((float) this.textSize);
    		this.spellingView.setGravity(Gravity.CENTER_HORIZONTAL);

    		titleView = new TextView(requireActivity());
    		titleView.setId(234235);
    		LinearLayout.LayoutParams titleLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 		
    		titleLayout.gravity = 17;    
    		titleView.setLayoutParams(titleLayout);
    		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
    		// Both branches use the same size. Only an empty or "0" language mode also applies the
    		// app typeface; other modes keep the default.
    		if ((TextUtils.equals(languageMode, "")) || (TextUtils.equals(languageMode, "0"))) {
    			titleView.setTextSize((float) this.textSize);
    			titleView.setTypeface(this.typeface);
    		} else {
    			titleView.setTextSize((float) this.textSize);
    		}
    		
    		//Question Text Here
        	final TextView questionNo = (TextView)myView.findViewById(2131363058);
            questionNo.setText((CharSequence) serialNos.get(0));
    		LinearLayout.LayoutParams questionLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);    		
    		questionLayout.gravity = 17;
    		
    		// Full-width params with centred gravity place the serial number in the middle of its
    		// row.
    		questionNo.setLayoutParams((ViewGroup.LayoutParams)questionLayout);
    		questionNo.setGravity(Gravity.CENTER_HORIZONTAL);
    		        
    		Resources redImageResources1 = requireActivity().getApplicationContext().getResources();
            // getIdentifier looks up the drawable by name and returns 0 if none exists. The first
            // image uses red_btn_pressed_1 and the other three use red_btn_pressed_2.
            int redBtnRes1 = redImageResources1.getIdentifier("red_btn_pressed_1", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView redImage1 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams redImageParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            redImageParams1.topMargin = 10;
            redImageParams1.bottomMargin = 15;
            redImageParams1.gravity = 17;
            redImage1.setLayoutParams((ViewGroup.LayoutParams) redImageParams1);
            redImage1.setImageResource(redBtnRes1);
       
            Resources redImageResources2 = requireActivity().getApplicationContext().getResources();
            int redBtnRes2 = redImageResources2.getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView redImage2 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams redImageParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            redImageParams2.topMargin = 10;
            redImageParams2.bottomMargin = 15;
            redImageParams2.gravity = 17;
        	redImage2.setLayoutParams((ViewGroup.LayoutParams) redImageParams2);
        	redImage2.setImageResource(redBtnRes2);
            
        	Resources redImageResources3 = requireActivity().getApplicationContext().getResources();
            int redBtnRes3 = redImageResources3.getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView redImage3 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams redImageParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            redImageParams3.topMargin = 10;
            redImageParams3.bottomMargin = 15;
            redImageParams3.gravity = 17;
        	redImage3.setLayoutParams((ViewGroup.LayoutParams) redImageParams3);
        	redImage3.setImageResource(redBtnRes3);
        		
        	Resources redImageResources4 = requireActivity().getApplicationContext().getResources();
            int redBtnRes4 = redImageResources4.getIdentifier("red_btn_pressed_2", "drawable", requireActivity().getApplicationContext().getPackageName());
            ImageView redImage4 = new ImageView(requireActivity().getApplicationContext());
            LinearLayout.LayoutParams redImageParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            redImageParams4.topMargin = 10;
            redImageParams4.bottomMargin = 15;
            redImageParams4.gravity = 17;
    		redImage4.setLayoutParams((ViewGroup.LayoutParams) redImageParams4);
    		redImage4.setImageResource(redBtnRes4);

    		replayImage = new ImageView(requireActivity().getApplicationContext());
    		LinearLayout.LayoutParams redImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		redImageParams.topMargin = 10;
    		redImageParams.gravity = 17;
    		replayImage.setLayoutParams((ViewGroup.LayoutParams)redImageParams);
    		replayImage.setId(31);
    		// Resource id 0 sets no drawable, so replayImage starts out empty.
    		replayImage.setImageResource(0);
    	
    		// Unlike the red images, replayImage is kept in a field, and it passes code 3 to
    		// ButtonActionListener.
    		replayImage.setOnClickListener(new ButtonActionListener(this, 3));
    		final LinearLayout myQuestionLayout = (LinearLayout)myView.findViewById(2131361823);
    		
        }
        // Returned from both branches. In the dialog branch it holds only the choice views with
        // their listeners and sized columns, with no question text.
        return myView;
    }
}
