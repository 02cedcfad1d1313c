/*
 * Handles three buttons of the One_Download_Unzip screen. Indexes 0 and 1 both open the system
 * document picker limited to zip files, and the chosen file comes back to the activity under
 * request code 42; any other index shows an info dialog whose two buttons are both handled by
 * DownloadDialogClickListener with index 1.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.One_Download_Unzip;
import com.welvodor.epstopiklistening.R;

import java.util.ArrayList;

public final class DownloadClickListener implements View.OnClickListener {
    public final int index;

    public final One_Download_Unzip activity;

    public DownloadClickListener(One_Download_Unzip activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.index;
        One_Download_Unzip downloadActivity = this.activity;
        switch (action) {
            case 0:
                ArrayList arrayList = One_Download_Unzip.items;
                downloadActivity.getClass();
                // The OPENABLE category limits the picker to documents that can be opened as a
                // stream.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/zip");
                downloadActivity.startActivityForResult(intent, 42);
                return;
            case 1:
                ArrayList arrayList2 = One_Download_Unzip.items;
                downloadActivity.getClass();
                Intent importIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                importIntent.addCategory("android.intent.category.OPENABLE");
                importIntent.setType("application/zip");
                downloadActivity.startActivityForResult(importIntent, 42);
                return;
            default:
                ArrayList arrayList3 = One_Download_Unzip.items;
                downloadActivity.getClass();
                DownloadDialogClickListener listener = new DownloadDialogClickListener(downloadActivity, 1);
                Dialog dialog = new AlertDialog.Builder(downloadActivity).setTitle("Info!!").setIcon(R.drawable.notification).setMessage("Hello world").setPositiveButton("OK", listener).setNegativeButton("Cancel", listener).show();
                // The message view exists only once the dialog is shown, so this lookup has to
                // follow the show() in the builder chain or it returns null.
                TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                // The text is looked up by name, fontPrefix followed by "msg_sec_text_extra_2"; if
                // no string has that name, getIdentifier returns 0 and getString throws
                // Resources.NotFoundException.
                messageView.setText(downloadActivity.getResources().getString(downloadActivity.getResources().getIdentifier(MyAudio.fontPrefix.concat("msg_sec_text_extra_2"), "string", downloadActivity.getPackageName())));
                messageView.setTextSize(15.0f);
                // A null typeface falls back to the default one.
                messageView.setTypeface(null);
                dialog.show();
                return;
        }
    }
}
