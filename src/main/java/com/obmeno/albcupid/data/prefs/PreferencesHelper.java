/*
 * Persists the signed-in user's session, profile flags and counters in one private
 * SharedPreferences file and reads them back with fixed defaults. Each setter opens an editor,
 * writes one key and calls apply(), so later getters see the new value at once while the disk
 * write happens in the background. A missing key never fails a getter; it falls back to null,
 * false, 0 or the logged-out mode. clearAll wipes every key together, after which all getters
 * return those defaults. The stored access token also feeds the Authorization header that
 * getApiHeader builds.
 */
package com.obmeno.albcupid.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmeno.albcupid.enums.LoggedInMode;
import com.obmeno.albcupid.injection.annotation.ApplicationContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {
    /**
     * The key strings are the names stored on disk, so renaming one leaves values saved under the
     * old name unreachable.
     */
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_TOKEN_TYPE = "PREF_KEY_TOKEN_TYPE";
    private static final String PREF_KEY_FC_REGISTRATION_TOKEN = "PREF_KEY_FC_REGISTRATION_TOKEN";
    private static final String PREF_KEY_FIRST_TIME_USER = "PREF_KEY_FIRST_TIME_USER";
    private static final String PREF_KEY_INCOMPLETE_ACCOUNT = "PREF_KEY_INCOMPLETE_ACCOUNT";
    private static final String PREF_KEY_DENIED_LOCATION_PERMISSION = "PREF_KEY_DENIED_LOCATION_PERMISSION";
    private static final String PREF_KEY_DENIED_READ_EXTERNAL_STORAGE_PERMISSION = "PREF_KEY_DENIED_READ_EXTERNAL_STORAGE_PERMISSION";
    private static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    private static final String PREF_KEY_USER_USERNAME = "PREF_KEY_USER_USERNAME";
    private static final String PREF_KEY_HAS_LOCATION = "PREF_KEY_HAS_LOCATION";
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_IS_FACEBOOK_ENABLED = "PREF_KEY_IS_FACEBOOK_ENABLED";
    private static final String PREF_KEY_USER_ROLES = "PREF_KEY_USER_ROLES";
    private static final String PREF_KEY_HAS_SUBSCRIPTION = "PREF_KEY_HAS_SUBSCRIPTION";
    private static final String PREF_KEY_SHOW_FREE_COINS_DIALOG = "PREF_KEY_SHOW_FREE_COINS_DIALOG";
    private static final String PREF_KEY_WALLET_BALANCE = "PREF_KEY_WALLET_BALANCE";
    private static final String PREF_KEY_USER_CRUSHES_COUNT = "PREF_KEY_USER_CRUSHES_COUNT";
    private static final String PREF_KEY_USER_MATCHES_COUNT = "PREF_KEY_USER_MATCHES_COUNT";
    private static final String PREF_KEY_USER_INBOX_UNREAD = "PREF_KEY_USER_INBOX_UNREAD";

    /**
     * Public, so other code can read or edit the same file directly and skip the defaults and the
     * user-id sentinel handling below.
     */
    public final SharedPreferences prefs;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        // Opens or creates the file "obmeno_pref" with MODE_PRIVATE; the qualifier asks for the
        // application Context, so the helper is not bound to an activity's lifetime.
        prefs = context.getSharedPreferences("obmeno_pref", Context.MODE_PRIVATE);
    }

    public void clearAll() {
        // Removes every key in the file, the token and logged-in mode included, so
        // getCurrentUserLoggedInMode returns 0 (logged out) afterwards.
        prefs.edit().clear().apply();
    }

    public String getAccessToken() {
        // Null when no token has been stored or after clearAll.
        return prefs.getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public Map<String, String> getApiHeader() {
        // Double-brace initialisation: an anonymous HashMap subclass whose initializer adds one
        // entry, built fresh on each call, holding "Bearer " followed by the current token.
        return new HashMap<String, String>() {{
            put("Authorization", "Bearer " + getAccessToken());
        }};
    }

    public String getCurrentUserId() {
        // "-1" marks no user and is mapped back to null, so setUserId(null) followed by this call
        // returns null, while setUserId("42") returns "42"; a stored id of exactly "-1" also reads
        // as null.
        String userId = prefs.getString(PREF_KEY_USER_ID, "-1");
        return "-1".equals(userId) ? null : userId;
    }

    public void setUserId(String userId) {
        // Null is written as the "-1" sentinel instead of removing the key.
        userId = userId == null ? "-1" : userId;
        prefs.edit().putString(PREF_KEY_USER_ID, userId).apply();
    }

    public String getCurrentUserUsername() {
        return prefs.getString(PREF_KEY_USER_USERNAME, null);
    }

    public void setUserUsername(String username) {
        prefs.edit().putString(PREF_KEY_USER_USERNAME, username).apply();
    }

    public boolean getHasLocation() {
        return prefs.getBoolean(PREF_KEY_HAS_LOCATION, false);
    }

    public void setHasLocation(boolean hasLocation) {
        prefs.edit().putBoolean(PREF_KEY_HAS_LOCATION, hasLocation).apply();
    }

    public int getCurrentUserLoggedInMode() {
        // Returns the raw int rather than the enum; with nothing stored it yields the logged-out
        // type, 0.
        return prefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE
                , LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    public void setUserLoggedInMode(LoggedInMode mode) {
        // Stores mode.getType(), for example 1 for LOGGED_IN; mode must be non-null because
        // getType() is called on it.
        prefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType()).apply();
    }

    public boolean getDeniedLocationPermission() {
        return prefs.getBoolean(PREF_KEY_DENIED_LOCATION_PERMISSION, false);
    }

    public void setDeniedLocationPermission(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_DENIED_LOCATION_PERMISSION, value).apply();
    }

    public String getTokenType() {
        return prefs.getString(PREF_KEY_TOKEN_TYPE, null);
    }

    public void setTokenType(String tokenType) {
        prefs.edit().putString(PREF_KEY_TOKEN_TYPE, tokenType).apply();
    }

    public String getFcmRegistrationToken() {
        return prefs.getString(PREF_KEY_FC_REGISTRATION_TOKEN, null);
    }

    public void setFcmRegistrationToken(String deviceToken) {
        prefs.edit().putString(PREF_KEY_FC_REGISTRATION_TOKEN, deviceToken).apply();
    }

    public boolean getFirstTimeUser() {
        // Defaults to false, so a fresh install reads false until setFirstTimeUser(true) is
        // called.
        return prefs.getBoolean(PREF_KEY_FIRST_TIME_USER, false);
    }

    public void setFirstTimeUser(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_FIRST_TIME_USER, value).apply();
    }

    public boolean getIncompleteAccount() {
        return prefs.getBoolean(PREF_KEY_INCOMPLETE_ACCOUNT, false);
    }

    public void setIncompleteAccount(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_INCOMPLETE_ACCOUNT, value).apply();
    }

    public boolean getDeniedReadExternalStoragePermission() {
        return prefs.getBoolean(PREF_KEY_DENIED_READ_EXTERNAL_STORAGE_PERMISSION, false);
    }

    public void setDeniedReadExternalStoragePermission(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_DENIED_READ_EXTERNAL_STORAGE_PERMISSION, value).apply();
    }

    public boolean isFacebookEnabled() {
        return prefs.getBoolean(PREF_KEY_IS_FACEBOOK_ENABLED, false);
    }

    public void setFacebookEnabled(boolean enabled) {
        prefs.edit().putBoolean(PREF_KEY_IS_FACEBOOK_ENABLED, enabled).apply();
    }

    public Set<String> getCurrentUserRoles() {
        // Null rather than an empty set when no roles were saved, so callers check before
        // iterating.
        return prefs.getStringSet(PREF_KEY_USER_ROLES, null);
    }

    public void setCurrentUserRoles(Set<String> roles) {
        prefs.edit().putStringSet(PREF_KEY_USER_ROLES, roles).apply();
    }

    public boolean getHasSubscription() {
        return prefs.getBoolean(PREF_KEY_HAS_SUBSCRIPTION, false);
    }

    public void setHasSubscription(boolean subscription) {
        prefs.edit().putBoolean(PREF_KEY_HAS_SUBSCRIPTION, subscription).apply();
    }

    public boolean getShowFreeCoinsDialog() {
        return prefs.getBoolean(PREF_KEY_SHOW_FREE_COINS_DIALOG, false);
    }

    public void setShowFreeCoinsDialog(boolean show) {
        prefs.edit().putBoolean(PREF_KEY_SHOW_FREE_COINS_DIALOG, show).apply();
    }

    public Long getWalletBalance() {
        // getLong returns a primitive that is boxed into the Long; a missing key gives 0.
        return prefs.getLong(PREF_KEY_WALLET_BALANCE, 0L);
    }

    public void setWalletBalance(Long balance) {
        // The Long is unboxed for putLong, so balance must be non-null; the same holds for the
        // three count setters below.
        prefs.edit().putLong(PREF_KEY_WALLET_BALANCE, balance).apply();
    }

    public Long getUserCrushesCount() {
        return prefs.getLong(PREF_KEY_USER_CRUSHES_COUNT, 0L);
    }

    public void setUserCrushesCount(Long count) {
        prefs.edit().putLong(PREF_KEY_USER_CRUSHES_COUNT, count).apply();
    }

    public Long getUserMatchesCount() {
        return prefs.getLong(PREF_KEY_USER_MATCHES_COUNT, 0L);
    }

    public void setUserMatchesCount(Long count) {
        prefs.edit().putLong(PREF_KEY_USER_MATCHES_COUNT, count).apply();
    }

    public Long getUserInboxUnread() {
        return prefs.getLong(PREF_KEY_USER_INBOX_UNREAD, 0L);
    }

    public void setUserInboxUnread(Long count) {
        prefs.edit().putLong(PREF_KEY_USER_INBOX_UNREAD, count).apply();
    }
}
