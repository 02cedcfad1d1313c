/*
 * Opens one of two list dialogs from the main menu screen, chosen by the option passed at
 * construction. Option 0 builds a dialog with a styled custom title and the "ByWord" and "ByNum"
 * entries. Any other value builds a titled general menu with four entries. In both, a code array
 * feeds the adapter that draws the rows, while the label array at the same positions goes to
 * MenuDialogClickListener, whose last argument tells it which menu was used.
 */
package app.quiz;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.google.android.gms.internal.measurement.ViewHelpers;

public final class MenuOptionsListener implements View.OnClickListener
{
   public final MenuMainActivity activity;
   public final int option;
   
   public MenuOptionsListener(final MenuMainActivity activity, final int option) {
      this.option = option;
      this.activity = activity;
   }
   
   @Override
   public void onClick(final View view) {
      final int option = this.option;
      final MenuMainActivity activity = this.activity;
      switch (option) {
         default: {
            final int lesson = MenuMainActivity.DEFAULT_FLAG;
            final CharSequence[] items = { "Info", "Setting", "ShareThisApp", "Privacy" };
            // Matched to items by position: "Info" pairs with "5" and "Privacy" with "9", so a new
            // entry must be added to both arrays at the same index.
            final String[] itemNos = { "5", "11", "4", "9" };
            final LevelDialogAdapter adapter = new LevelDialogAdapter(activity, activity, itemNos, 1);
            final AlertDialog.Builder generalMenuBuilder = new AlertDialog.Builder(activity);
            generalMenuBuilder.setTitle("Select to do");
            generalMenuBuilder.setIcon(R.drawable.icon);
            generalMenuBuilder.setAdapter(adapter, new MenuDialogClickListener(activity, items ,1));
            generalMenuBuilder.create().show();
            return;
         }
         case 0: {
            final int lesson = MenuMainActivity.DEFAULT_FLAG;
            final CharSequence[] items = { "ByWord", "ByNum" };
            final String[] itemNos = { "3", "4" };
            final ExerciseMenuAdapter adapter = new ExerciseMenuAdapter(activity, activity, itemNos);
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            final TextView title = new TextView(activity);
            // The title text is looked up by the name MyAudio.fontPrefix plus "find_2", so it
            // depends on a string of that name existing for the current prefix.
            final CharSequence ans = ViewHelpers.stringByName(activity, activity.getResources(), MyAudio.fontPrefix.concat("find_2"), "string", activity.getResources());
            title.setText(ans);
            title.setBackgroundResource(R.drawable.title_bg);
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.DKGRAY);
            title.setTextSize(20.0f);
            // The custom title view replaces the plain title, so the dialog gets no icon, unlike
            // the general menu.
            title.setTypeface(MyAudio.fontTypeface);
            alertDialogBuilder.setCustomTitle(title);
            alertDialogBuilder.setAdapter(adapter, new MenuDialogClickListener(activity, items, 0));
            alertDialogBuilder.create().show();
         }
      }
   }
}
