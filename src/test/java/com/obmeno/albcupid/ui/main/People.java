package com.obmeno.albcupid.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.enums.ConnectionStatus;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.custom.swipedeck.SwipeDeck;

import java.time.Duration;

/**
 * Accounts made the way the app makes them (sign-up, then the welcome flow's details, location and
 * connections job), each test's in a town of its own so that only they pair up on the shared
 * backend.
 */
public abstract class People extends Host {

    protected final String town = "Town" + System.nanoTime();

    protected static DataManager dataManager() {
        return app().getComponent().getDataManager();
    }

    /** Gives a signed-up account its details and this test's town, and leaves it logged in. */
    protected RegisterResponse complete(RegisterResponse login, String gender) {
        as(login);
        DetailsRequest details = new DetailsRequest();
        details.setGender(gender);
        details.setDateOfBirth("1/15/1995");
        dataManager().doDetailsApiCall(details).blockingFirst();
        dataManager().doLocationApiCall(new LocationRequest(false, town, "Albania")).blockingFirst();
        return login;
    }

    /** Signs up, completes the profile in this test's town and runs the connections job; stays logged in. */
    protected RegisterResponse join(String firstName, String gender) {
        RegisterResponse login = complete(signUp(firstName), gender);
        dataManager().doRunCreateConnectionJobApiCall(new CreateConnectionJobRequest()).blockingFirst();
        // As the welcome flow does once the job has run.
        login.getUser().setFirstTimeUser(false);
        return login;
    }

    /** Logs the app in as that account, past the welcome flow. */
    protected static void as(RegisterResponse login) {
        dataManager().setUserAsLoggedIn(login);
        dataManager().setFirstTimeUser(false);
    }

    /** As that account, decides on the connection with the person of that first name. */
    protected static void decide(RegisterResponse login, String firstName, ConnectionStatus status) {
        as(login);
        for (ConnectionsResponse.Connection c : dataManager().getMatchesApiCall().blockingFirst().getConnections()) {
            if (c.getProfile().getFirstName().equals(firstName)) {
                dataManager().doConnectionsStatusApiCall(new ConnectionStatusRequest(c.getId(), status.name())).blockingFirst();
            }
        }
    }

    /** The name on the deck's top card. */
    protected static String top(SwipeDeck deck) {
        return ((TextView) deck.topCard().findViewById(R.id.card_name_text_view)).getText().toString();
    }

    /** Taps a button of the top card, waits for the screen's call, and lets the card fly out. */
    protected static void tap(BaseActivity screen, SwipeDeck deck, int button) {
        deck.topCard().findViewById(button).performClick();
        await(() -> screen.progressDialog == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static String badge(MainActivity main, int tab) {
        View item = main.mBottomNavigation.getViewAtPosition(tab);
        return ((TextView) item.findViewById(R.id.bottom_navigation_notification)).getText().toString();
    }
}
