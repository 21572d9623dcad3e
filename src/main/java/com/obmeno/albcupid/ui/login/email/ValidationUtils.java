package com.obmeno.albcupid.ui.login.email;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Input checks for the email sign-in, sign-up and email-change screens.
 */
public final class ValidationUtils {

    /**
     * The mailed verification code: six digits.
     */
    public static final String VERIFICATION_CODE_PATTERN = "\\d{6}";

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidVerificationCode(String code) {
        return code != null && code.matches(VERIFICATION_CODE_PATTERN);
    }
}
