/*
 * Dialog click handler that reads PhoneChangeScreen's static screen code into a local and takes no
 * further action.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopiklistening.PhoneChangeScreen;

public final class PhoneChangeClickListener implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    int screenCode = PhoneChangeScreen.screenCode;
  }
}
