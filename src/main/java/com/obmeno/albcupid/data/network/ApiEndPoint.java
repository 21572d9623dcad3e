/*
 * Holds the URL strings that ApiHelper hands to the Rx2AndroidNetworking request builders. Entries
 * containing curly-brace tokens such as {id}, {page}, {gender}, {status} or {username} are
 * templates. A caller fills each token through addPathParameter with the same key when it builds a
 * request. The four final fields point to plain web pages rather than API routes, and the rest are
 * non-final statics.
 */
package com.obmeno.albcupid.data.network;

public class ApiEndPoint {
    public static final String ENDPOINT_BLOG_URL = "http://blog.matchmaker.example";
    /**
     * These tokens sit in the query string but are still filled by path-parameter substitution, so
     * for page 2 the query reads page=2&gender=<gender>&status=<status>.
     */
    public static String ENDPOINT_CHATS = "https://platform.matchmaker.example/api/chats?page={page}&gender={gender}&status={status}";
    /**
     * doReopenChatApiCall fills {id} from its id argument and sends a PUT with no body to this
     * route.
     */
    public static String ENDPOINT_CHATS_STATUS = "https://platform.matchmaker.example/api/chats/{id}";
    public static String ENDPOINT_CONNECTIONS = "https://platform.matchmaker.example/api/connections";
    public static String ENDPOINT_CONNECTION_STATUS = "https://platform.matchmaker.example/api/matches/{id}";
    public static String ENDPOINT_COUNTRIES = "https://platform.matchmaker.example/api/countries";
    public static String ENDPOINT_CRUSHES = "https://platform.matchmaker.example/api/crushes";
    public static String ENDPOINT_LOGIN = "https://platform.matchmaker.example/api/login";
    public static String ENDPOINT_LOGOUT = "https://platform.matchmaker.example/api/logout";
    public static String ENDPOINT_MATCHES = "https://platform.matchmaker.example/api/matches";
    public static String ENDPOINT_MESSAGES = "https://platform.matchmaker.example/api/chats/{id}/messages";
    /**
     * Differs from ENDPOINT_MESSAGES only by the page token: a GET on this template lists
     * messages, while a POST to the other sends one.
     */
    public static String ENDPOINT_MESSAGES_LIST = "https://platform.matchmaker.example/api/chats/{id}/messages?page={page}";
    public static final String ENDPOINT_PRIVACY_URL = "https://matchmaker.example/privacy.html";
    /**
     * getProfileApiCall fills {username} as a path segment.
     */
    public static String ENDPOINT_PROFILES = "https://platform.matchmaker.example/api/profiles/{username}";
    public static String ENDPOINT_PROFILES_ALBUMS = "https://platform.matchmaker.example/api/profiles/albums";
    public static String ENDPOINT_PROFILES_BULLISH = "https://platform.matchmaker.example/api/profiles/bullish?id={id}";
    public static String ENDPOINT_PROFILES_DETAILS = "https://platform.matchmaker.example/api/profiles/details";
    public static String ENDPOINT_PROFILES_FAKE = "https://platform.matchmaker.example/api/profiles/fake?id={id}";
    public static String ENDPOINT_PROFILES_FCM_REGISTRATION_TOKEN = "https://platform.matchmaker.example/api/profiles/fcmRegistrationToken";
    public static String ENDPOINT_PROFILES_INFO = "https://platform.matchmaker.example/api/profiles/info";
    public static String ENDPOINT_PROFILES_LOCATION = "https://platform.matchmaker.example/api/profiles/location";
    /**
     * ENDPOINT_PROFILES_PHOTOS and ENDPOINT_PROFILES_PHOTOS_CREATE hold the same URL. ApiHelper
     * tells the calls apart only by HTTP method: GET lists photos, PUT updates them and POST
     * creates one.
     */
    public static String ENDPOINT_PROFILES_PHOTOS = "https://platform.matchmaker.example/api/profiles/photos";
    public static String ENDPOINT_PROFILES_PHOTOS_CREATE = "https://platform.matchmaker.example/api/profiles/photos";
    /**
     * The photo id goes into the query value through {id}, because the DELETE request carries no
     * body.
     */
    public static String ENDPOINT_PROFILES_PHOTOS_DELETE = "https://platform.matchmaker.example/api/profiles/photos?id={id}";
    public static String ENDPOINT_PROFILES_PHOTOS_VERIFY = "https://platform.matchmaker.example/api/profiles/photos/verify";
    public static String ENDPOINT_PROFILES_PREFERENCES = "https://platform.matchmaker.example/api/profiles/preferences";
    public static String ENDPOINT_PROFILES_REFERRAL = "https://platform.matchmaker.example/api/profiles/referral";
    public static String ENDPOINT_PROFILES_SETTINGS = "https://platform.matchmaker.example/api/profiles/settings";
    public static String ENDPOINT_PROFILES_SETTINGS_VERIFY_EMAIL = "https://platform.matchmaker.example/api/profiles/settings/verify_email";
    public static String ENDPOINT_PROFILES_SETTINGS_VERIFY_PIN = "https://platform.matchmaker.example/api/profiles/settings/verify_pin?id={id}";
    public static String ENDPOINT_PROFILES_STATUS = "https://platform.matchmaker.example/api/profiles/status";
    public static String ENDPOINT_REGISTER = "https://platform.matchmaker.example/api/register";
    public static String ENDPOINT_REGISTER_WITH_EMAIL = "https://platform.matchmaker.example/api/registerWithEmail";
    public static String ENDPOINT_SHOP = "https://platform.matchmaker.example/api/shop";
    public static final String ENDPOINT_TERMS_URL = "https://matchmaker.example/terms.html";
    /**
     * doVerificationCodeApiCall fills {id} from VerificationCodeRequest.getId.
     */
    public static String ENDPOINT_VERIFICATION_CODE = "https://platform.matchmaker.example/api/verificationCode/{id}";
    public static final String ENDPOINT_FAQ_URL = "https://matchmaker.example/faq.html";
}
