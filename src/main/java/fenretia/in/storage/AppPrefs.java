/*
 * Keeps a few boolean app flags (logged in, first launch, token saved) in one private
 * SharedPreferences file. Each getter reads its key with a fixed default, and each setter writes
 * through apply(), so every instance built from any Context reads and writes the same stored
 * values.
 */
package fenretia.in.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {

    private static final String LOGGED_IN = "logged_in";
    private static final String IS_FIRST_LAUNCH = "is_first_launch";
    private static final String IS_TOKEN_SAVED = "is_token_saved";
    private static final String RATE_CLICK_COUNTER = "rate_click_counter";
    private static final String IS_RATING_DONE = "is_rating_done";
    private static final String IS_SAVED = "is_saved";
    private static final String Phone = "phone";
    private static final String IS_BONUS_DEAL = "is_bonus_deal";
    private static final String IS_MEMBERSHIP_DEAL = "is_membership_deal";

    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        // The file name comes from the class's canonical name, "fenretia.in.storage.AppPrefs", so
        // every AppPrefs instance opens the same file whatever Context it is given.
        preferences = context.getSharedPreferences(AppPrefs.class.getCanonicalName(), Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(boolean isLoggedIn) {

        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following isLoggedIn() on any instance already sees the new value.
        preferences.edit().putBoolean(LOGGED_IN, isLoggedIn).apply();
    }

    public boolean isFirstLaunch() {
        // The default is true, so a fresh install reports a first launch until
        // setisFirstLaunch(false) has been stored.
        return preferences.getBoolean(IS_FIRST_LAUNCH, true);
    }

    public void setisFirstLaunch(boolean isFirstLaunch) {
        preferences.edit().putBoolean(IS_FIRST_LAUNCH, isFirstLaunch).apply();
    }


    public boolean isTokenSaved() {
        return preferences.getBoolean(IS_TOKEN_SAVED, false);
    }

    public void setisTokenSaved(boolean isTokenSaved) {
        preferences.edit().putBoolean(IS_TOKEN_SAVED, isTokenSaved).apply();
    }


}
