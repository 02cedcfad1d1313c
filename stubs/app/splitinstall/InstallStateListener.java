// Stands in for Play Core's AssetPackStateUpdateListener (renamed).
package app.splitinstall;

import com.google.android.play.core.assetpacks.bn;

public interface InstallStateListener {
    void onStatusChanged(bn state);
}
