package com.obmeno.albcupid.ui.main;

import static org.junit.Assert.assertTrue;

import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: the launcher activity sends each user to the screen that fits. */
public class LauncherTest extends Host {

    @Test
    public void loggedOutStartShowsTheLoginScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(startedActivity() instanceof LoginActivity);
    }

    @Test
    public void freshAccountStartShowsTheWelcomeFlow() throws Exception {
        signUp("Eve");

        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(startedActivity() instanceof WelcomeActivity);
    }
}
