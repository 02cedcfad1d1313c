package app.settings;

import android.content.Context;

import util.PrefsHelper;

/**
 * The preferences helper under the name the menu adapter uses.
 */
public final class SettingsStore {

    public SettingsStore(int kind, Object unused) {
    }

    public static String read(Context context, String key) {
        return PrefsHelper.getString(context, key);
    }
}
