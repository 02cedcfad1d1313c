// Stands in for Play Core's cellular-data confirmation holder (renamed); the local stand-in never needs one.
package assetpack;

import android.app.PendingIntent;

public final class ConfirmationInfo {
    public PendingIntent confirmationIntent;
}
