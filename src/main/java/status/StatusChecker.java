/*
 * Rebuilds this device's registration id from the stored registration mode and compares it with
 * the stored id. Both stored values come from the "EnterRegCode" preferences and are decrypted
 * with CryptoUtil.decryptWithAndroidId. Each mode maps to a leading digit (1 to 5) and one
 * hardware or system identifier, with the app_timestamp string appended.
 */
package status;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.R;

import app.quiz.CryptoUtil;

/**
 * The registration check: the stored registration id must be the id this device gives for the
 * stored registration mode. "Status_OK" when it is, "Status_NotOK" otherwise.
 */
public final class StatusChecker {

    public StatusChecker(int kind) {
    }

    public static String checkStatus(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
        String regName = CryptoUtil.decryptWithAndroidId(context, prefs.getString("USED_REG_NAME", ""));
        String regId = CryptoUtil.decryptWithAndroidId(context, prefs.getString("USED_REG_ID", ""));
        // The suffix is part of the expected id, so an id stored under one app_timestamp value no
        // longer matches after that string changes.
        String suffix = context.getString(R.string.app_timestamp);
        String deviceId = null;
        // Any exception during the lookup, such as a missing permission or a device without the
        // hardware, resets deviceId to null and so yields Status_NotOK.
        try {
            // For example, mode "AndroidID", Android ID abc and suffix X give "5abcX", which must
            // equal the stored id exactly. A mode name that matches no branch leaves deviceId
            // null.
            if (TextUtils.equals(regName, "CardSerialNo")) {
                deviceId = "1" + ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber() + suffix;
            } else if (TextUtils.equals(regName, "WiFi")) {
                deviceId = "2" + ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress() + suffix;
            } else if (TextUtils.equals(regName, "IMEI")) {
                deviceId = "3" + ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() + suffix;
            } else if (TextUtils.equals(regName, "Bluetooth")) {
                deviceId = "4" + BluetoothAdapter.getDefaultAdapter().getAddress() + suffix;
            } else if (TextUtils.equals(regName, "AndroidID")) {
                deviceId = "5" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + suffix;
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = null;
        }
        return deviceId != null && TextUtils.equals(deviceId, regId) ? "Status_OK" : "Status_NotOK";
    }

    /**
     * Simply delegates to checkStatus; the two entry points always agree.
     */
    public static String getStatus(Context context) {
        return checkStatus(context);
    }
}
