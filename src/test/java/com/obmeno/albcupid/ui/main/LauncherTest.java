/*
 * Starts MainActivity, the launcher, and checks where it forwards: a logged-out start opens
 * LoginActivity exactly once and shows no toast, while a freshly signed-up account that has not
 * run its connections job is sent to WelcomeActivity.
 */
package com.obmeno.albcupid.ui.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The start: the launcher activity sends each user to the screen that fits. */
public class LauncherTest extends Host {

    @Test
    public void loggedOutStartShowsTheLoginScreenOnceAndNoToast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until loading has ended, so any further activity start or toast would already have
        // happened before the assertions.
        await(() -> main.progressDialog == null);

        assertTrue(startedActivity() instanceof LoginActivity);
        // After the LoginActivity start has been taken, nothing else may be queued.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void freshAccountStartShowsTheWelcomeFlow() throws Exception {
        signUp("Eve");

        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(startedActivity() instanceof WelcomeActivity);
    }
}
