/*
 * Builds the device-token service with Robolectric, calls onNewToken as the system would, and
 * checks what the data manager stores afterwards. When logged in, the token is stored at once and
 * cleared once the background send finishes. When logged out, it stays stored.
 */
package com.obmeno.albcupid.service;

import static org.junit.Assert.assertEquals;

import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.data.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** New device tokens as the host hands them over. */
public class FirebaseDeviceRegistrationTokenServiceTest extends Host {

    private final FirebaseDeviceRegistrationTokenService service =
            Robolectric.buildService(FirebaseDeviceRegistrationTokenService.class).create().get();
    private final DataManager dataManager = app().getComponent().getDataManager();

    @Test
    public void aNewTokenIsSentWhenLoggedInAndNoneStaysStoredAfterwards() {
        signUp("Tia");

        service.onNewToken("token-1");

        assertEquals("token-1", dataManager.getFcmRegistrationToken());
        // The token is removed only after the asynchronous send completes.
        await(() -> dataManager.getFcmRegistrationToken() == null);
    }

    @Test
    public void aNewTokenIsKeptWhenLoggedOut() throws Exception {
        service.onNewToken("token-2");

        // About 200 ms of idling gives background work time to run, and the token must still be
        // there afterwards.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals("token-2", dataManager.getFcmRegistrationToken());
    }
}
