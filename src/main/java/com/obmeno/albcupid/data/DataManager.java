/*
 * Gathers the app's data access behind one singleton. Network calls are forwarded to ApiHelper and
 * their Observables returned unchanged. Session state such as token, user id, username, roles,
 * counters and permission flags is read from and written to PreferencesHelper. A few methods join
 * the two: the details, preferences and default profile requests read the stored username, and the
 * FCM flow fetches a token from Firebase, uploads it, and then updates the stored token and
 * session. Login state is written by setUserAsLoggedIn and wiped by setUserAsLoggedOut, which the
 * token upload also calls when the server answers 401.
 */
package com.obmeno.albcupid.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.cloudinary.utils.StringUtils;
import com.obmeno.albcupid.data.network.ApiHelper;
import com.obmeno.albcupid.data.network.model.AlbumsResponse;
import com.obmeno.albcupid.data.network.model.ChatsResponse;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.data.network.model.CountryResponse;
import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.DetailsResponse;
import com.obmeno.albcupid.data.network.model.FcmRegistrationTokenRequest;
import com.obmeno.albcupid.data.network.model.InfoResponse;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.data.network.model.LoginRequest;
import com.obmeno.albcupid.data.network.model.MessageRequest;
import com.obmeno.albcupid.data.network.model.MessagesResponse;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.PhotosRequest;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.data.network.model.PreferencesRequest;
import com.obmeno.albcupid.data.network.model.PreferencesResponse;
import com.obmeno.albcupid.data.network.model.ProfileResponse;
import com.obmeno.albcupid.data.network.model.ProfileStatusRequest;
import com.obmeno.albcupid.data.network.model.PurchaseRequest;
import com.obmeno.albcupid.data.network.model.PurchaseResponse;
import com.obmeno.albcupid.data.network.model.ReferralRequest;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.data.network.model.SettingsResponse;
import com.obmeno.albcupid.data.network.model.ShopResponse;
import com.obmeno.albcupid.data.network.model.SimpleEntity;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.data.network.model.VerificationIdResponse;
import com.obmeno.albcupid.data.network.model.VerifyEmailRequest;
import com.obmeno.albcupid.data.network.model.VerifyRequest;
import com.obmeno.albcupid.data.network.model.WalletBalanceResponse;
import com.obmeno.albcupid.data.prefs.PreferencesHelper;
import com.obmeno.albcupid.enums.LoggedInMode;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Data Manager
 */

@Singleton
public class DataManager {

    /**
     * Local session store; every method here that makes no ApiHelper call reads or writes through
     * it alone.
     */
    public final PreferencesHelper preferencesHelper;
    /**
     * Network layer; the Observable-returning methods pass their arguments straight through and
     * apply no scheduler, so threading is left to whoever subscribes.
     */
    public final ApiHelper apiHelper;

    @Inject
    public DataManager(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
    }

    /**
     * Read straight from preferences; after setUserAsLoggedOut it holds whatever clearAll leaves.
     */
    public String getAccessToken() {
        return preferencesHelper.getAccessToken();
    }

    public Observable<PhotosResponse> createPhotosApiCall(PhotoRequest photoRequest) {
        return apiHelper.createPhotoApiCall(photoRequest);
    }

    public Observable<PhotosResponse> deletePhotosApiCall(String photoId) {
        return apiHelper.deletePhotoApiCall(photoId);
    }

    public Observable<ConnectionStatusResponse> doConnectionsStatusApiCall(ConnectionStatusRequest request) {
        return apiHelper.doConnectionStatusApiCall(request);
    }

    public Observable<DetailsResponse> doDetailsApiCall(DetailsRequest request) {
        return apiHelper.doDetailsApiCall(request);
    }

    /**
     * Fire-and-forget upload of the push token. It subscribes itself on the io scheduler, delivers
     * results on the main thread and keeps no Disposable, so the call cannot be cancelled from
     * here and nothing is returned.
     */
    public void doFcmRegistrationTokenApiCall(FcmRegistrationTokenRequest request) {
        apiHelper.doFcmRegistrationTokenApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The cast requires every error to be an ANError, whose error code is
                        // compared with the HTTP status; errors other than 401 are dropped with no
                        // log or retry.
                        int errorCode = ((ANError) e).getErrorCode();
                        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // Order matters: logging out clears all preferences, so the token is
                            // saved again afterwards. For example, token "abc" rejected with 401
                            // leaves the mode logged out and "abc" still stored.
                            setUserAsLoggedOut();
                            setFcmRegistrationToken(request.getToken());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse response) {
                        // A successful upload clears the stored token; within this flow only the
                        // 401 branch keeps one saved.
                        setFcmRegistrationToken(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Observable<LocationResponse> doLocationApiCall(LocationRequest request) {
        return apiHelper.doLocationApiCall(request);
    }

    /**
     * Login, registration and verification-code calls all reply with RegisterResponse, the type
     * setUserAsLoggedIn consumes to store the session.
     */
    public Observable<RegisterResponse> doLoginApiCall(LoginRequest request) {
        return apiHelper.doLoginApiCall(request);
    }

    public Observable<SimpleResponse> doLogoutApiCall() {
        return apiHelper.doLogoutApiCall();
    }

    /**
     * Sending returns the single created Message, not a MessagesResponse page.
     */
    public Observable<MessagesResponse.Message> doMessageApiCall(MessageRequest request) {
        return apiHelper.doMessageApiCall(request);
    }

    public Observable<PhotosResponse> doPhotosApiCall(PhotosRequest request) {
        return apiHelper.doPhotosApiCall(request);
    }

    public Observable<SimpleResponse> doPreferencesApiCall(PreferencesRequest request) {
        return apiHelper.doPreferencesApiCall(request);
    }

    /**
     * Both this and the next call take the target username and reply with a SimpleEntity.
     */
    public Observable<SimpleEntity> doProfileBullishApiCall(String username) {
        return apiHelper.doProfileBullish(username);
    }

    public Observable<SimpleEntity> doProfileFakeApiCall(String username) {
        return apiHelper.doProfileFake(username);
    }

    public Observable<SimpleResponse> doProfileStatus(ProfileStatusRequest request) {
        return apiHelper.doProfileStatus(request);
    }

    public Observable<PurchaseResponse> doPurchaseApiCall(PurchaseRequest request) {
        return apiHelper.doPurchaseApiCall(request);
    }

    public Observable<SimpleResponse> doReferralUpdateApiCall(ReferralRequest request) {
        return apiHelper.doReferralUpdateApiCall(request);
    }

    public Observable<RegisterResponse> doRegisterApiCall(RegisterRequest request) {
        return apiHelper.doRegisterApiCall(request);
    }

    /**
     * Email registration and email verification reply only with a VerificationIdResponse, so no
     * session data comes back.
     */
    public Observable<VerificationIdResponse> doRegisterWithEmailApiCall(RegisterWithEmailRequest request) {
        return apiHelper.doRegisterWithEmailApiCall(request);
    }

    /**
     * Reopening a chat replies with a WalletBalanceResponse rather than a SimpleResponse.
     */
    public Observable<WalletBalanceResponse> doReopenChatApiCall(String id) {
        return apiHelper.doReopenChatApiCall(id);
    }

    public Observable<SimpleResponse> doRunCreateConnectionJobApiCall(CreateConnectionJobRequest request) {
        return apiHelper.doRunCreateConnectionJobApiCall(request);
    }

    public Observable<SimpleResponse> doSettingsApiCall(SettingsRequest request) {
        return apiHelper.doSettingsApiCall(request);
    }

    public Observable<RegisterResponse> doVerificationCodeApiCall(VerificationCodeRequest request) {
        return apiHelper.doVerificationCodeApiCall(request);
    }

    public Observable<VerificationIdResponse> doVerifyEmailApiCall(VerifyEmailRequest request) {
        return apiHelper.doVerifyEmailApiCall(request);
    }

    /**
     * Reuses VerificationCodeRequest like doVerificationCodeApiCall, but the reply is a
     * SimpleResponse, so no login data comes back.
     */
    public Observable<SimpleResponse> doVerifyPinApiCall(VerificationCodeRequest request) {
        return apiHelper.doVerifyPinApiCall(request);
    }

    public Observable<SimpleResponse> verifyPhotoApiCall(VerifyRequest request) {
        return apiHelper.verifyPhotoApiCall(request);
    }

    public Observable<AlbumsResponse> getAlbumsApiCall() {
        return apiHelper.getAlbumsApiCall();
    }

    /**
     * Page, filters and orders are forwarded as given and are not interpreted here.
     */
    public Observable<ChatsResponse> getChatsApiCall(int page, String filters, String orders) {
        return apiHelper.getChatsApiCall(page, filters, orders);
    }

    public Observable<CountryResponse> getCountriesApiCall() {
        return apiHelper.getCountriesApiCall();
    }

    public Observable<ConnectionsResponse> getCrushesApiCall() {
        return apiHelper.getCrushesApiCall();
    }

    public String getCurrentUserId() {
        return preferencesHelper.getCurrentUserId();
    }

    public Observable<DetailsResponse> getDetailsApiCall() {
        // Uses the username saved by setUserAsLoggedIn, so it relies on that having run.
        return apiHelper.getDetailsApiCall(preferencesHelper.getCurrentUserUsername());
    }

    public String getFcmRegistrationToken() {
        return preferencesHelper.getFcmRegistrationToken();
    }

    public Observable<InfoResponse> getInfoApiCall() {
        return apiHelper.getInfoApiCall();
    }

    public Observable<ConnectionsResponse> getMatchesApiCall() {
        return apiHelper.getMatchesApiCall();
    }

    public Observable<MessagesResponse> getMessagesApiCall(String chatId, int page) {
        return apiHelper.getMessagesApiCall(chatId, page);
    }

    public Observable<PhotosResponse> getPhotosApiCall() {
        return apiHelper.getPhotosApiCall();
    }

    public Observable<PreferencesResponse> getPreferencesApiCall() {
        // Same reliance on the stored username as getDetailsApiCall.
        return apiHelper.getPreferencesApiCall(preferencesHelper.getCurrentUserUsername());
    }

    public Observable<ProfileResponse> getProfile(String username) {
        String _username = username;
        // A null or empty argument falls back to the logged-in user's username, so getProfile("")
        // and getProfile(null) both load the user's own profile, while a non-empty name loads that
        // profile.
        if (TextUtils.isEmpty(username)) {
            _username = preferencesHelper.getCurrentUserUsername();
        }
        return apiHelper.getProfileApiCall(_username);
    }

    public Observable<SettingsResponse> getSettingsApiCall() {
        return apiHelper.getSettingsApiCall();
    }

    public Observable<ShopResponse> getShopApiCall() {
        return apiHelper.getShopApiCall();
    }

    public boolean getIncompleteAccount() {
        return preferencesHelper.getIncompleteAccount();
    }

    public boolean getShowFreeCoinsDialog() {
        return preferencesHelper.getShowFreeCoinsDialog();
    }

    /**
     * Counters are boxed Long values; whether they can be null depends on PreferencesHelper.
     */
    public Long getUserCrushesCount() {
        return preferencesHelper.getUserCrushesCount();
    }

    public Long getUserInboxUnread() {
        return preferencesHelper.getUserInboxUnread();
    }

    public Long getUserMatchesCount() {
        return preferencesHelper.getUserMatchesCount();
    }

    public Long getWalletBalance() {
        return preferencesHelper.getWalletBalance();
    }

    public boolean hasUserDeniedLocationPermission() {
        return preferencesHelper.getDeniedLocationPermission();
    }

    public boolean hasUserDeniedReadExternalStoragePermission() {
        return preferencesHelper.getDeniedReadExternalStoragePermission();
    }

    public boolean hasUserLocation() {
        return preferencesHelper.getHasLocation();
    }

    public boolean hasUserSubscription() {
        return preferencesHelper.getHasSubscription();
    }

    public boolean isCurrentUserAdmin() {
        // Null roles give false, so a user with no saved roles is never treated as admin.
        if (preferencesHelper.getCurrentUserRoles() != null) {
            return preferencesHelper.getCurrentUserRoles().contains("ROLE_ADMIN");
        }
        return false;
    }

    public boolean isFacebookEnabled() {
        return preferencesHelper.isFacebookEnabled();
    }

    public boolean isFirstTimeUser() {
        return preferencesHelper.getFirstTimeUser();
    }

    public boolean isUserLoggedIn() {
        // Compares the stored mode with the logged-in type code; any other stored value, including
        // the logged-out code, counts as logged out.
        return preferencesHelper.getCurrentUserLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_LOGGED_IN.getType();
    }

    public void setFcmRegistrationToken(String fcmToken) {
        // Null is accepted; a successful upload uses it to clear the token.
        preferencesHelper.setFcmRegistrationToken(fcmToken);
    }

    public void setFirstTimeUser(boolean firstTimeUser) {
        preferencesHelper.setFirstTimeUser(firstTimeUser);
    }

    public void setHasUserSubscription(boolean isSubscribed) {
        preferencesHelper.setHasSubscription(isSubscribed);
    }

    public void setIncompleteAccount(boolean incomplete) {
        preferencesHelper.setIncompleteAccount(incomplete);
    }

    public void setShowFreeCoinsDialog(boolean show) {
        preferencesHelper.setShowFreeCoinsDialog(show);
    }

    public void setUserAsLoggedIn(RegisterResponse registerResponse) {
        // Requires a non-null user in the response, since every field after the token and mode is
        // read from getUser(). It writes all the session fields the other methods read: token,
        // mode, id, username, location and first-time flags, Facebook flag and roles.
        preferencesHelper.setAccessToken(registerResponse.getAccessToken());
        preferencesHelper.setUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_IN);
        preferencesHelper.setUserId(registerResponse.getUser().getId());
        preferencesHelper.setUserUsername(registerResponse.getUser().getUsername());
        preferencesHelper.setHasLocation(registerResponse.getUser().getHasLocation());
        preferencesHelper.setFirstTimeUser(registerResponse.getUser().getFirstTimeUser());
        preferencesHelper.setFacebookEnabled(registerResponse.getUser().isFacebookEnabled());
        preferencesHelper.setCurrentUserRoles(registerResponse.getUser().getRoles());
    }

    public void setUserAsLoggedOut() {
        // clearAll runs first so the logged-out mode written next is not wiped with the rest.
        preferencesHelper.clearAll();
        preferencesHelper.setUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
    }

    public void setUserCrushesCount(Long crushesCount) { preferencesHelper.setUserCrushesCount(crushesCount); }

    public void setUserDeniedLocationPermission(boolean hasDenied) { preferencesHelper.setDeniedLocationPermission(hasDenied); }

    public void setUserDeniedReadExternalStoragePermission(boolean hasDenied) { preferencesHelper.setDeniedReadExternalStoragePermission(hasDenied); }

    public void setUserInboxUnread(Long inboxUnread) {
        preferencesHelper.setUserInboxUnread(inboxUnread);
    }

    public void setUserMatchesCount(Long matchesCount) {
        preferencesHelper.setUserMatchesCount(matchesCount);
    }

    public void setWalletBalance(Long walletBalance) {
        preferencesHelper.setWalletBalance(walletBalance);
    }

    public void updateFcmToken() {
        // The token fetch is asynchronous: the listener runs when Firebase finishes, so
        // updateFcmToken returns before any upload starts.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    // Failure is only logged with the task's exception; no retry happens.
                    Log.w(DataManager.class.getSimpleName(), "Fetching FCM registration token failed", task.getException());
                    return;
                }
                // Get new FCM registration token
                String token = task.getResult();
                // Only a non-empty token is uploaded, through the same fire-and-forget path used
                // by direct calls.
                if (!StringUtils.isEmpty(token)) {
                    doFcmRegistrationTokenApiCall(new FcmRegistrationTokenRequest(token));
                }
            }
        });
    }
}
