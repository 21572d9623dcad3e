/*
 * Holds app-wide constants: broadcast action keys, the shared-preferences name, API status values,
 * image and link endpoints, activity and permission request codes, and the Facebook permission
 * lists.
 */
package com.obmeno.albcupid.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.ListUtils;

public final class AppConstants {

    // BroadcastMap
    public static final String BROADCAST_REFRESH_DETAILS_DATA = "refresh_details_data";
    public static final String BROADCAST_REFRESH_LOCATION_DATA = "refresh_location_data";
    public static final String BROADCAST_REFRESH_PREFERENCES_DATA = "refresh_preferences_data";
    public static final String BROADCAST_REFRESH_PHOTO_DATA = "refresh_photo_data";

    // SharedPreferences
    public static final String PREF_NAME = "obmeno_pref";

    // HTTP Status Codes
    public static final int API_STATUS_CODE_LOCAL_ERROR = 0;
    /**
     * A local error is coded 0, which is not an HTTP status and so cannot be confused with one the
     * server returns.
     */
    public static final int API_STATUS_CODE_VALIDATION_ERROR = 422;
    public static final int API_STATUS_CODE_BAD_REQUEST = 400;
    public static final String STATUS_CODE_FAILED = "failed";
    public static final String STATUS_CODE_SUCCESS = "success";

    public static final String AVATAR = "https://s3.amazonaws.com/sampleco/uploads/images/profile/default/avatar.png";
    /**
     * The link and Cloudinary settings are not final, so any code can reassign them at runtime.
     */
    public static String DEEP_LINK_URL = "https://invite.example/invite?by=";
    public static String CLOUDINARY_NAME = "sampleco";
    public static String CLOUDINARY_PRESETS_NAME = "YOUR_CLOUDINARY_UPLOAD_PRESET";
    /**
     * AppUtils.getCloudinaryUrl appends an image path straight after this prefix, so the trailing
     * slash is required; c_fill,w_720 asks Cloudinary for a filled 720-pixel-wide image.
     */
    public static String ENDPOINT_CLOUDINARY = "https://res.cloudinary.com/sampleco/image/upload/c_fill,w_720/";

    // Other
    public static final int VERIFY_RESULT_CODE = 1;
    public static final int VERIFY_FRONT_CAMERA_REQUEST_CODE = 2;
    public static final int VERIFY_CROP_PHOTO_REQUEST_CODE = 3;
    public static final int REQUEST_UPDATE = 4;
    public static final int FACEBOOK_ALBUM_RESULT_CODE = 100;
    public static final int CHAT_RESULT_CODE = 101;
    public static final int BUY_RESULT_CODE = 102;
    public static final int PICK_PHOTO_FROM_GALLERY_RESULT_CODE = 103;
    public static final int LOCATION_MANUALLY_RESULT_CODE = 104;
    public static final String[] supportedMimeTypes = {"image/jpeg", "image/png"}; // only images are allowed
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 98;
    /**
     * Kept as long so it can be compared with long indices or ids.
     */
    public static final long NULL_INDEX = -1;

    // Facebook Config
    public static List<String> FACEBOOK_REQUIRED_APP_PERMISSION = new ArrayList<>(Arrays.asList(
            "public_profile"));
    public static List<String> FACEBOOK_OPTIONAL_APP_PERMISSION = new ArrayList<>(Arrays.asList(
            "user_friends", "user_gender", "user_birthday", "user_photos", "email"));
    /**
     * ListUtils.union builds a new list once, at class load, holding the required list followed by
     * the optional one, here six names. Later changes to either source list do not reach it.
     */
    public static List<String> ALL_FACEBOOK_APP_PERMISSION =
            ListUtils.union(FACEBOOK_REQUIRED_APP_PERMISSION, FACEBOOK_OPTIONAL_APP_PERMISSION);

    // Dynamic Links
    public static final String DYNAMIC_LINK_DOMAIN = "https://YOUR_DYNAMIC_LINK_PREFIX.app.goo.gl";

}
