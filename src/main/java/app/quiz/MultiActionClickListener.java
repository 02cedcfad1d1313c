/*
 * Plays a raw audio clip when a list row's play image is tapped, keeping one shared MediaPlayer in
 * TestingCustomListViewDynamic. Only action 0 does anything, and for it the target is the owning
 * TextListAdapter.
 */
package app.quiz;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.TestingCustomListViewDynamic;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;

    public final int position;
    public final Object target;

    public MultiActionClickListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TextListAdapter textListAdapter = (TextListAdapter) target;
                // The listener is set on the playmusicaction image itself, so this lookup returns
                // the tapped view, whose tag holds the raw resource name.
                ImageView imageView = view.findViewById(R.id.playmusicaction);

                Toast.makeText(view.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();

                int identifier = textListAdapter.fragment.context.getResources().getIdentifier(imageView
                        .getTag().toString(), "raw", textListAdapter.fragment.context.getPackageName());
                // Releasing the previous player before replacing it stops the earlier clip and
                // frees its resources.
                if (TestingCustomListViewDynamic.mediaPlayer != null) {
                    TestingCustomListViewDynamic.mediaPlayer.release();
                }
                TestingCustomListViewDynamic.mediaPlayer = MediaPlayer.create(view.getContext(), identifier);


                TestingCustomListViewDynamic.mediaPlayer.start();

                break;
        }


    }
}
