/*
 * Handles clicks on a two-button exit dialog shown from a QuestionFragment4. The negative button
 * empties the "Q2" entry in the "EnterRegCode" preferences and then finishes the host activity,
 * the positive button only finishes it, and any other button does nothing. The mode field picks a
 * switch branch, but case 0 and the default branch run the same steps, so every mode value behaves
 * alike.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ExitOrResetListener implements DialogInterface.OnClickListener
{
      public final int mode;
      public final QuestionFragment4 fragment;
     
      public ExitOrResetListener(final QuestionFragment4 fragment, final int mode) {
          this.mode =  mode;
          this.fragment = fragment;
      }
      
      // The negative button clears the saved "Q2" progress before closing
      @Override
      public void onClick(final DialogInterface dialogInterface, final int which) {
         switch (this.mode) {
            default: {
               if (which == DialogInterface.BUTTON_NEGATIVE) {
                  final SharedPreferences.Editor edit = this.fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                  edit.putString("Q2", "");
                  // commit() writes synchronously, so the emptied value is stored before finish()
                  // starts closing the activity.
                  edit.commit();
                  this.fragment.requireActivity().finish();
               }
               else if (which == DialogInterface.BUTTON_POSITIVE) {
                  this.fragment.requireActivity().finish();
               }
               return;
            }
            case 0: {
               if (which != DialogInterface.BUTTON_NEGATIVE) {
                  if (which == DialogInterface.BUTTON_POSITIVE) {
                     this.fragment.requireActivity().finish();
                  }
               }
               else {
                  final SharedPreferences.Editor edit2 = this.fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                  edit2.putString("Q2", "");
                  edit2.commit();
                  this.fragment.requireActivity().finish();
               }
            }
         }
      }
}
