/*
 * Checks the data manager from the app's component against the backend reached through Host:
 * sign-up storing the session, a rejected token, logout wiping preferences, and a messaging-token
 * refresh that yields no token. Each test first calls signUp, so a logged-in session exists before
 * the call under test. Results that arrive asynchronously are read through await, or after idling
 * the main looper in a loop.
 */
package com.obmeno.albcupid.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.data.network.model.FcmRegistrationTokenRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.enums.LoggedInMode;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The data layer as MvpApp's graph joins it, against the backend stand-in. */
public class DataManagerTest extends Host {

    /**
     * This is the instance the app's component hands out, and tests read its preferencesHelper
     * directly to check stored values.
     */
    private final DataManager dataManager = app().getComponent().getDataManager();

    @Test
    public void emailSignUpLogsTheUserIn() {
        RegisterResponse response = signUp("Ana");

        assertTrue(dataManager.isUserLoggedIn());
        assertEquals(response.getUser().getId(), dataManager.getCurrentUserId());
        assertEquals(response.getUser().getUsername(), dataManager.preferencesHelper.getCurrentUserUsername());
        assertEquals(response.getUser().getRoles(), dataManager.preferencesHelper.getCurrentUserRoles());
        assertEquals("Ana", dataManager.getProfile("").blockingFirst().getFirstName());
    }

    @Test
    public void staleTokenFailsWith401AndTheTokenCallLogsOutKeepingTheToken() {
        signUp("Ben");
        // Logging out on the server makes the locally stored access token stale, so the next
        // authenticated call is rejected.
        dataManager.doLogoutApiCall().blockingFirst();

        // test().awaitDone waits up to ten seconds for the observable to end, and the first
        // recorded error must be the network library's ANError with the HTTP status.
        Throwable error = dataManager.getInfoApiCall().test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        assertEquals(401, ((ANError) error).getErrorCode());

        // Nothing subscribes to a result here; the rejected call logs the user out in the
        // background, which is why the next step waits.
        dataManager.doFcmRegistrationTokenApiCall(new FcmRegistrationTokenRequest("device-token"));
        await(() -> !dataManager.isUserLoggedIn());
        // The logout that follows the 401 clears the access token but leaves the device token
        // stored.
        assertEquals("device-token", dataManager.getFcmRegistrationToken());
        assertNull(dataManager.getAccessToken());
    }

    @Test
    public void loggingOutWipesTheSessionAndStoresTheLoggedOutMode() {
        signUp("Cleo");
        dataManager.setFcmRegistrationToken("device-token");

        dataManager.setUserAsLoggedOut();

        // After setUserAsLoggedOut the preference store holds exactly one key, the logged-in mode,
        // so the FCM token set just before is gone too.
        assertEquals(Collections.singleton("PREF_KEY_USER_LOGGED_IN_MODE"),
                dataManager.preferencesHelper.prefs.getAll().keySet());
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(),
                dataManager.preferencesHelper.getCurrentUserLoggedInMode());
        assertFalse(dataManager.isUserLoggedIn());
    }

    @Test
    public void fetchingTheMessagingTokenWithoutOneLeavesTheSession() throws Exception {
        signUp("Dan");

        // The update runs in the background; fifty rounds of idling with 20 ms pauses, about one
        // second, let any callback land before the checks.
        dataManager.updateFcmToken();
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }

        // With no token to fetch, the session survives and no token is stored.
        assertTrue(dataManager.isUserLoggedIn());
        assertNull(dataManager.getFcmRegistrationToken());
    }
}
