/*
 * Reads resource names from intent extras and resolves them to one layout id and four array ids
 * with getIdentifier. It stores these ids and the title in public static fields, so they outlive
 * this instance and are overwritten by the next launch. It then adds a StringListFragment built
 * with 0 into fragment_container, unless a fragment is already there. The static mediaPlayer is
 * released and cleared when the activity is destroyed. The options menu is inflated from
 * menu_main.
 */
package com.welvodor.epstopiklistening;

import android.app.Fragment;
import android.app.FragmentManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.StringListFragment;

public class TestingCustomListViewDynamic extends AppCompatActivity {

    /**
     * These are static, so every instance shares one set of values and the most recent onCreate
     * wins.
     */
    public static int layoutId;
    public static int arrayId1;
    public static int arrayId2;
    public static int arrayId3;
    public static int arrayId4;
    public static String title;
    public static MediaPlayer mediaPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing_custon_listview);


        String mykey_lay = getIntent().getStringExtra("mykey_lay");
        String mykey1=getIntent().getStringExtra("mykey1");
        String mykey2=getIntent().getStringExtra("mykey2");
        String mykey3=getIntent().getStringExtra("mykey3");
        String mykey4=getIntent().getStringExtra("mykey4");
        title=getIntent().getStringExtra("mykey_title");
        // getIdentifier returns 0 when no resource of that name and type exists in this package,
        // so each id is 0 for an unmatched name.
        layoutId = getApplicationContext().getResources().getIdentifier(mykey_lay, "layout", getApplicationContext().getPackageName());
        arrayId1 = getApplicationContext().getResources().getIdentifier(mykey1, "array", getApplicationContext().getPackageName());
        arrayId2 = getApplicationContext().getResources().getIdentifier(mykey2, "array", getApplicationContext().getPackageName());
        arrayId3 = getApplicationContext().getResources().getIdentifier(mykey3, "array", getApplicationContext().getPackageName());
        arrayId4 = getApplicationContext().getResources().getIdentifier(mykey4, "array", getApplicationContext().getPackageName());

        FragmentManager fm = getFragmentManager();
        // After a configuration change the framework restores the fragment it added before.
        // Checking for it here avoids stacking a second copy.
        Fragment f = fm.findFragmentById(R.id.fragment_container);
        if(f==null){
            Fragment frag=new StringListFragment(0);
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container,frag).commit();

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Release frees the player's native resources. Setting the field to null keeps a later
        // onDestroy from releasing the same player twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
