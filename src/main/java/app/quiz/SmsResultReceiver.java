/*
 * Shows a toast on the RegistrationForm's application Context when an SMS broadcast arrives. Index
 * 0 turns the broadcast's result code into a message. Any other index shows a fixed success
 * message without reading the code.
 */
package app.quiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.welvodor.epstopiklistening.RegistrationForm;

public final class SmsResultReceiver extends BroadcastReceiver {
    public final int index;
    public final RegistrationForm form;

    public SmsResultReceiver(RegistrationForm form, int index) {
        this.index = index;
        this.form = form;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.index) {
            case 0:
                String result = "";
                int theCode = getResultCode();
                // -1 is Activity.RESULT_OK, and 1 to 4 match SmsManager's generic failure, radio
                // off, null PDU and no service codes. Any other code leaves the message empty, so
                // an empty toast is shown.
                if (theCode != -1) {
                    switch (theCode) {
                        case 1:
                            result = "Transmission failed";
                            break;
                        case 2:
                            result = "Radio off";
                            break;
                        case 3:
                            result = "No PDU defined";
                            break;
                        case 4:
                            result = "No service";
                            break;
                    }
                } else {
                    result = "Sending SMS ....";
                }
                // The duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.form.getApplicationContext(), result, 1).show();
                return;
            default:
                Toast.makeText(this.form.getApplicationContext(), "Sending SMS is Ok!", 1).show();
        }
    }
}
