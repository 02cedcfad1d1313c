/*
 * One click listener serves two buttons, told apart by index: 1 expands the collapsed payment
 * details of InformationForm, and any other value starts a download on the One_Download_PAD
 * screen.
 */
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.One_Download_PAD;

public final class BuyOrStartClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int index;

    public BuyOrStartClickListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 1:
                // Buy: opens the payment details that InformationForm keeps collapsed.
                InformationForm.detailsLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Changing the height inside the existing LayoutParams does not by itself lay the
                // view out again, so requestLayout is needed for it to grow.
                InformationForm.detailsLayout.requestLayout();
                return;
            default:
                // The start button: it hides itself until the download ends or fails.
                One_Download_PAD pad = (One_Download_PAD) activity;
                pad.downloadInProgress = true;
                pad.cancelButton.setVisibility(View.GONE);
                pad.progressBar.setVisibility(View.VISIBLE);
                pad.startDownload();
                return;
        }
    }
}
