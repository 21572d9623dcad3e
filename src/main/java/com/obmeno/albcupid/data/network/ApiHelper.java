/*
 * Turns each server operation into one Rx2AndroidNetworking request and returns it as an RxJava
 * Observable of the parsed response type. Each method follows the same chain. It picks a URL
 * template from ApiEndPoint together with the HTTP verb, fills any {token} with addPathParameter,
 * serializes the request object as a JSON body where there is one, and attaches the headers from
 * PreferencesHelper.getApiHeader. It then calls build and maps the reply with getObjectObservable.
 * The header map is fetched again on every call, so a value stored later is picked up by the next
 * request. The login, register, register-with-email and verification-code calls attach no headers
 * at all.
 */
package com.obmeno.albcupid.data.network;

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
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dagger keeps one instance per scoped component, so every caller shares this object and its
 * PreferencesHelper.
 */
@Singleton
public class ApiHelper {

    /**
     * Source of the API headers. It is read on each call rather than cached, and it is public, so
     * other code can read or replace it.
     */
    public PreferencesHelper preferencesHelper;

    /**
     * Dagger calls this constructor, through ApiHelper_Factory, with the provided
     * PreferencesHelper.
     */
    @Inject
    public ApiHelper(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Sends a POST to the same URL that doPhotosApiCall PUTs to and getPhotosApiCall GETs, so only
     * the verb selects the server action. The reply is parsed as PhotosResponse.
     */
    public Observable<PhotosResponse> createPhotoApiCall(PhotoRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_PROFILES_PHOTOS_CREATE)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(PhotosResponse.class);
    }

    /**
     * The DELETE request has no body, and the id only replaces {id} in the query, so id "42" ends
     * the URL with photos?id=42.
     */
    public Observable<PhotosResponse> deletePhotoApiCall(String id) {

        return Rx2AndroidNetworking.delete(ApiEndPoint.ENDPOINT_PROFILES_PHOTOS_DELETE)
                .addPathParameter("id", id)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(PhotosResponse.class);
    }

    /**
     * request.getId fills {id} in the URL. The same request object, id included, is also
     * serialized as the JSON body.
     */
    public Observable<ConnectionStatusResponse> doConnectionStatusApiCall(ConnectionStatusRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_CONNECTION_STATUS)
                .addPathParameter("id", request.getId())
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(ConnectionStatusResponse.class);
    }

    public Observable<DetailsResponse> doDetailsApiCall(DetailsRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_DETAILS)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(DetailsResponse.class);
    }

    /**
     * The reply is parsed as SimpleResponse, the generic result type shared by several update
     * calls here.
     */
    public Observable<SimpleResponse> doFcmRegistrationTokenApiCall(FcmRegistrationTokenRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_FCM_REGISTRATION_TOKEN)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }

    public Observable<LocationResponse> doLocationApiCall(LocationRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_LOCATION)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(LocationResponse.class);
    }

    /**
     * Unlike most calls, this one attaches no headers. It returns the same RegisterResponse type
     * as the register and verification-code calls.
     */
    public Observable<RegisterResponse> doLoginApiCall(LoginRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_LOGIN)
                .addApplicationJsonBody(request)
                .build()
                .getObjectObservable(RegisterResponse.class);
    }

    /**
     * This POST has no body, so only the attached headers go with the request.
     */
    public Observable<SimpleResponse> doLogoutApiCall() {

        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_LOGOUT)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }

    /**
     * The chat id from request.getId goes into the URL. The reply is parsed as a single
     * MessagesResponse.Message rather than a full MessagesResponse list.
     */
    public Observable<MessagesResponse.Message> doMessageApiCall(MessageRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_MESSAGES)
                .addPathParameter("id", request.getId())
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(MessagesResponse.Message.class);
    }

    /**
     * PUT counterpart of createPhotoApiCall on the same URL; it sends a PhotosRequest body.
     */
    public Observable<PhotosResponse> doPhotosApiCall(PhotosRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_PHOTOS)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(PhotosResponse.class);
    }

    /**
     * Sends a PUT with a JSON body to the preferences route and gets only a SimpleResponse back.
     */
    public Observable<SimpleResponse> doPreferencesApiCall(PreferencesRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_PREFERENCES)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }

    /**
     * Sends a PUT with no JSON body; the profile id travels only through the {id} query token, and
     * the reply is a SimpleEntity.
     */
    public Observable<SimpleEntity> doProfileBullish(String id) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_BULLISH)
                .addPathParameter("id", id)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleEntity.class);
    }

    /**
     * Same shape as doProfileBullish but on a different route: no body, the id in the query and a
     * SimpleEntity reply.
     */
    public Observable<SimpleEntity> doProfileFake(String id) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_FAKE)
                .addPathParameter("id", id)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleEntity.class);
    }

    /**
     * Sends a PUT with a ProfileStatusRequest body and parses the reply as SimpleResponse.
     */
    public Observable<SimpleResponse> doProfileStatus(ProfileStatusRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_STATUS)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }

    /**
     * Sends a POST to the shop URL, while getShopApiCall uses GET on the same URL to read a
     * ShopResponse.
     */
    public Observable<PurchaseResponse> doPurchaseApiCall(PurchaseRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_SHOP)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(PurchaseResponse.class);
    }

    /**
     * Sends a PUT with a ReferralRequest body and parses the reply as SimpleResponse.
     */
    public Observable<SimpleResponse> doReferralUpdateApiCall(ReferralRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_REFERRAL)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }

    /**
     * Attaches no headers; the reply is parsed as RegisterResponse.
     */
    public Observable<RegisterResponse> doRegisterApiCall(RegisterRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_REGISTER)
                .addApplicationJsonBody(request)
                .build()
                .getObjectObservable(RegisterResponse.class);
    }

    /**
     * Unlike doRegisterApiCall, the reply is a VerificationIdResponse. Like it, no headers are
     * sent.
     */
    public Observable<VerificationIdResponse> doRegisterWithEmailApiCall(RegisterWithEmailRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_REGISTER_WITH_EMAIL)
                .addApplicationJsonBody(request)
                .build()
                .getObjectObservable(VerificationIdResponse.class);
    }

    /**
     * Sends a PUT with no body to the chat status route. The reply is parsed as
     * WalletBalanceResponse rather than a chat type.
     */
    public Observable<WalletBalanceResponse> doReopenChatApiCall(String id) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_CHATS_STATUS)
                .addPathParameter("id", id)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(WalletBalanceResponse.class);
    }

    /**
     * Sends a POST with a CreateConnectionJobRequest body to the connections route; only a
     * SimpleResponse comes back.
     */
    public Observable<SimpleResponse> doRunCreateConnectionJobApiCall(CreateConnectionJobRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_CONNECTIONS)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }

    /**
     * Sends a PUT with a SettingsRequest body; getSettingsApiCall reads the same URL with GET.
     */
    public Observable<SimpleResponse> doSettingsApiCall(SettingsRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_SETTINGS)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }

    /**
     * Fills {id} from request.getId and also sends the whole request as the body. It attaches no
     * headers, and the reply is a RegisterResponse, as with login.
     */
    public Observable<RegisterResponse> doVerificationCodeApiCall(VerificationCodeRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_VERIFICATION_CODE)
                .addPathParameter("id", request.getId())
                .addApplicationJsonBody(request)
                .build()
                .getObjectObservable(RegisterResponse.class);
    }

    /**
     * The reply is a VerificationIdResponse, the same type doRegisterWithEmailApiCall returns.
     * Unlike that call, this one attaches headers.
     */
    public Observable<VerificationIdResponse> doVerifyEmailApiCall(VerifyEmailRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_SETTINGS_VERIFY_EMAIL)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(VerificationIdResponse.class);
    }

    /**
     * Takes the same VerificationCodeRequest type as doVerificationCodeApiCall but targets the
     * settings verify-pin route. It attaches headers and expects a SimpleResponse, with
     * request.getId filling the {id} query token.
     */
    public Observable<SimpleResponse> doVerifyPinApiCall(VerificationCodeRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_SETTINGS_VERIFY_PIN)
                .addPathParameter("id", request.getId())
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }

    /**
     * Takes no parameters; the request carries only the headers.
     */
    public Observable<AlbumsResponse> getAlbumsApiCall() {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_PROFILES_ALBUMS)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(AlbumsResponse.class);
    }

    /**
     * page.toString runs before the request is built, so a null page throws NullPointerException
     * here. With page 2, the query string reads page=2&gender=<gender>&status=<status>.
     */
    public Observable<ChatsResponse> getChatsApiCall(Integer page, String gender, String status) {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_CHATS)
                .addPathParameter("page", page.toString())
                .addPathParameter("gender", gender)
                .addPathParameter("status", status)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(ChatsResponse.class);
    }

    public Observable<CountryResponse> getCountriesApiCall() {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_COUNTRIES)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(CountryResponse.class);
    }

    /**
     * Crushes and matches both parse into ConnectionsResponse; only the URL differs.
     */
    public Observable<ConnectionsResponse> getCrushesApiCall() {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_CRUSHES)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(ConnectionsResponse.class);
    }

    public Observable<DetailsResponse> getDetailsApiCall(String id) {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_PROFILES_DETAILS)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(DetailsResponse.class);
    }

    public Observable<InfoResponse> getInfoApiCall() {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_PROFILES_INFO)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(InfoResponse.class);
    }

    /**
     * Same chain as getCrushesApiCall except for the URL.
     */
    public Observable<ConnectionsResponse> getMatchesApiCall() {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_MATCHES)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(ConnectionsResponse.class);
    }

    /**
     * Fills both tokens of ENDPOINT_MESSAGES_LIST: id 7 and page 1 give chats/7/messages?page=1. A
     * null page fails in toString before any request is made.
     */
    public Observable<MessagesResponse> getMessagesApiCall(String id, Integer page) {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_MESSAGES_LIST)
                .addPathParameter("id", id)
                .addPathParameter("page", page.toString())
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(MessagesResponse.class);
    }

    public Observable<PhotosResponse> getPhotosApiCall() {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_PROFILES_PHOTOS)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(PhotosResponse.class);
    }

    public Observable<PreferencesResponse> getPreferencesApiCall(String username) {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_PROFILES_PREFERENCES)
                .addPathParameter("username", username)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(PreferencesResponse.class);
    }

    /**
     * The username replaces the {username} path segment.
     */
    public Observable<ProfileResponse> getProfileApiCall(String username) {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_PROFILES)
                .addPathParameter("username", username)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(ProfileResponse.class);
    }

    /**
     * GET counterpart of doSettingsApiCall on the same URL.
     */
    public Observable<SettingsResponse> getSettingsApiCall() {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_PROFILES_SETTINGS)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SettingsResponse.class);
    }

    public Observable<ShopResponse> getShopApiCall() {

        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_SHOP)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(ShopResponse.class);
    }

    /**
     * Sends a PUT with a VerifyRequest body to the photo-verify route; the result is only a
     * SimpleResponse.
     */
    public Observable<SimpleResponse> verifyPhotoApiCall(VerifyRequest request) {

        return Rx2AndroidNetworking.put(ApiEndPoint.ENDPOINT_PROFILES_PHOTOS_VERIFY)
                .addApplicationJsonBody(request)
                .addHeaders(preferencesHelper.getApiHeader())
                .build()
                .getObjectObservable(SimpleResponse.class);
    }
}
