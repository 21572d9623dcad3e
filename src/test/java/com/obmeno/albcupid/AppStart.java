package com.obmeno.albcupid;

import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ProfileResponse;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;

import org.junit.Test;

/**
 * The start (README): the app under Robolectric with the backend stand-in. MvpApp's graph serves a
 * DataManager that signs up an account with the mailed code and reads its profile back.
 */
public class AppStart extends Host {

    @Test
    public void start() {
        DataManager dataManager = app().getComponent().getDataManager();
        String email = "demo@example.com";
        String id = dataManager.doRegisterWithEmailApiCall(
                new RegisterWithEmailRequest("Demo", "User", email)).blockingFirst().getVerificationId();
        RegisterResponse login = dataManager.doVerificationCodeApiCall(
                new VerificationCodeRequest(id, backend().lastCode(email), email)).blockingFirst();
        dataManager.setUserAsLoggedIn(login);
        ProfileResponse profile = dataManager.getProfile("").blockingFirst();
        System.out.println("Backend stand-in: " + backend().origin());
        System.out.println("Logged in: " + dataManager.isUserLoggedIn()
                + ", profile: " + profile.getFirstName() + " (" + profile.getStatus() + ")");
    }
}
