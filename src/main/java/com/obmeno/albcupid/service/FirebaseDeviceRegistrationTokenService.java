/*
 * Reacts to a new Firebase Cloud Messaging registration token. onCreate injects dataManager
 * through the application component, and it must run before onNewToken, which dereferences that
 * field. onNewToken passes the token to the API call only while a user is logged in, and always
 * stores it through dataManager, whatever the login state.
 */
package com.obmeno.albcupid.service;

import android.util.Log;

import com.obmeno.albcupid.MvpApp;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.FcmRegistrationTokenRequest;
import com.google.firebase.messaging.FirebaseMessagingService;

import javax.inject.Inject;

public class FirebaseDeviceRegistrationTokenService extends FirebaseMessagingService {

    @Inject
    public DataManager dataManager;

    @Override
    public void onNewToken(String s) {
        Log.d("MyFirebaseIIDService", "Refreshed token: " + s);
        if(dataManager.isUserLoggedIn()) {
            dataManager.doFcmRegistrationTokenApiCall(new FcmRegistrationTokenRequest(s));
        }
        dataManager.setFcmRegistrationToken(s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((MvpApp) getApplication()).getComponent().inject(this);
    }
}
