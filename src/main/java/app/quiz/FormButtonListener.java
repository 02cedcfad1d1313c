/*
 * Handles clicks on the registration form's controls, with the mode given at construction deciding
 * the action. Mode 0 closes the form, mode 1 hides and collapses one panel, and any other value
 * shows that panel again at its natural size.
 */
package app.quiz;

import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopiklistening.InternetRegistrationForm;

public final class FormButtonListener
implements View.OnClickListener {
    public final int mode;
    public final InternetRegistrationForm form;

    public FormButtonListener(InternetRegistrationForm internetRegistrationForm, int mode) {
        this.mode = mode;
        this.form = internetRegistrationForm;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        InternetRegistrationForm form = this.form;
        switch (mode) {
            default: {
                // Expands the panel again
                LinearLayout panel = (LinearLayout)form.findViewById(2131362169);
                panel.setVisibility(View.VISIBLE);
                // Fresh WRAP_CONTENT params replace the zero height set by mode 1.
                panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                panel.getLayoutParams();
                break;
            }
            case 1: {
                // Hides the panel and collapses its height
                LinearLayout panel = (LinearLayout)form.findViewById(2131362169);
                // INVISIBLE alone would still reserve the panel's space, so its height is also
                // forced to 0.
                panel.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.height = 0;
                panel.setLayoutParams(layoutParams);
                panel.getLayoutParams();
                break;
            }
            case 0: {
                form.finish();
            }
        }
    }
}
