/*
 * Typed access to the app's private "suvidhaapp" preferences for login state, user id, FCM token
 * and theme colour; each getter supplies a default for an absent key.
 */
package app.solsanix.suvidhaapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtility {
    private final SharedPreferences preferences;

    public SharedPreferencesUtility(Context context) {
        preferences = context.getSharedPreferences("suvidhaapp", Context.MODE_PRIVATE);
    }

    public String getthemecolor() {
        return preferences.getString("themecolor", "#BBDEFB");
    }

    public String getFCMtoken() {
        // Returns "" when none is saved; login then sends an empty fcm_token.
        return preferences.getString("fcmtoken", "");
    }

    public String getUserId() {
        return preferences.getString("userid", "");
    }

    public void setUserId(String userId) {
        // apply writes to disk in the background, but reads right after already see the new value.
        preferences.edit().putString("userid", userId).apply();
    }

    public boolean getLogedin() {
        return preferences.getBoolean("logedin", false);
    }

    public void setLogedin(boolean logedin) {
        preferences.edit().putBoolean("logedin", logedin).apply();
    }

    public void setLoginType(String loginType) {
        preferences.edit().putString("logintype", loginType).apply();
    }

    public void ClearPrefrenceKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public void ClearPreferences() {
        preferences.edit().clear().apply();
    }
}
