/*
 * Static helpers built around the "EnterRegCode" preferences file: reading and writing strings,
 * reading the registration values decrypted with the Android ID, and checking a service reply. It
 * also provides the files-folder path, an online check and a list joiner. The only instance
 * method, readStatus, delegates to StatusChecker. Mode 0 is Context.MODE_PRIVATE.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import app.quiz.CryptoUtil;
import status.StatusChecker;

/**
 * The app's preferences, folders and small helpers. Settings and progress lists live in the
 * "EnterRegCode" preferences; the databases and the audio files live in the app's files folder.
 */
public final class PrefsHelper {

    public PrefsHelper(int kind, Object unused) {
    }

    public static String getString(Context context, String key) {
        // A missing key yields the default "". The next check maps a null value to "" as well, so
        // callers never get null.
        String value = context.getSharedPreferences("EnterRegCode", 0).getString(key, "");
        if (TextUtils.equals(value, "") || TextUtils.equals(value, null)) {
            value = "";
        }
        // Only TextSize has a default. "18" matches the smallest size that Setting offers.
        if (TextUtils.equals(key, "TextSize") && TextUtils.equals(value, "")) {
            value = "18";
        }
        return value;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("EnterRegCode", 0).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is on disk before this
        // method returns.
        editor.commit();
    }

    /** The files folder, ending in a separator: the databases, User.db and the audio files. */
    public static String getDirectory(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The values as an SQL IN list: 1,2,3. */
    public static String joinList(ArrayList values) {
        // For example, a list of 1, 2 and 3 gives "1,2,3", and an empty list gives "".
        return TextUtils.join(",", values);
    }

    /** Text conversion of the Convert task; no screen offers Convert, so text passes unchanged. */
    public static String convertText(String text) {
        return text;
    }

    /** "<registration id>|<registration name>" of this device, or "Error|Error". */
    public static String loadRegInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("EnterRegCode", 0);
        String name = CryptoUtil.decryptWithAndroidId(context, prefs.getString("USED_REG_NAME", ""));
        String id = CryptoUtil.decryptWithAndroidId(context, prefs.getString("USED_REG_ID", ""));
        // A decrypted value of "Fail" from either key turns the whole result into the error pair.
        if (TextUtils.equals(name, "Fail") || TextUtils.equals(id, "Fail")) {
            return "Error|Error";
        }
        // For example, id "5abcX" and name "AndroidID" give "5abcX|AndroidID".
        return id + "|" + name;
    }

    /** "Success" when the service's reply decrypts to a success for this device's id. */
    public static String verifyCode(Context context, String reply) {
        try {
            // The pipe is escaped because split takes a regular expression. The reply must decrypt
            // to a result, a pipe, and "5" followed by this Android ID, so "Success|5abc" returns
            // "Success" on a device whose Android ID is abc.
            String[] parts = CryptoUtil.decryptAes(reply, "").split("\\|");
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (parts.length > 1 && TextUtils.equals(parts[1], "5" + androidId)) {
                // The first field is returned whatever it contains, not only "Success".
                return parts[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a mismatch, on a reply with a single field, or on any exception.
        return "Error";
    }

    public String readStatus(Context context) {
        return StatusChecker.getStatus(context);
    }
}
