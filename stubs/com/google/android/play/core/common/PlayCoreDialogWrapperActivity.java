// Stands in for Play Core's PlayCoreDialogWrapperActivity; the asset-pack stand-in never asks for a confirmation.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
