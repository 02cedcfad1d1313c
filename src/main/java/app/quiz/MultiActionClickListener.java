package app.quiz;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.TestingCustomListViewDynamic;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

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
                ImageView imageView = view.findViewById(R.id.playmusicaction);

                Toast.makeText(view.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();

                int identifier = textListAdapter.fragment.context.getResources().getIdentifier(imageView
                        .getTag().toString(), "raw", textListAdapter.fragment.context.getPackageName());
                TestingCustomListViewDynamic.mediaPlayer = MediaPlayer.create(view.getContext(), identifier);


                TestingCustomListViewDynamic.mediaPlayer.start();

                break;
            default:
                w_2 gridAdapter = (w_2) this.target;
                n_2 month = n_2.a(position, gridAdapter.i.Y.c);

                k_2 monthPick = gridAdapter.i;

                // Clamp the chosen month to the allowed range
                if (monthPick.X.b.b.compareTo(month.b) > 0) {
                    monthPick.N(monthPick.X.b);
                } else {
                    n_2 maxMonth = monthPick.X.c;
                    if (maxMonth.b.compareTo(month.b) < 0) {
                        monthPick.N(maxMonth);
                    } else {
                        monthPick.N(month);
                    }
                }
                monthPick.O(1);
                break;
        }


    }
}
