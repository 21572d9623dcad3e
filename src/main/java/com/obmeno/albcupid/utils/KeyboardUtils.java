/*
 * Shows, hides or toggles the on-screen keyboard through the system InputMethodManager.
 */
package com.obmeno.albcupid.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {

    public static void toggleSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // SHOW_FORCED toggles the keyboard: it shows it when hidden and hides it when shown.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view, a fresh View is used so that getWindowToken has an object to
        // call on instead of throwing a NullPointerException.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    public static void showSoftInput(EditText editText, Context context) {
        // The input manager opens the keyboard only for the view that has focus, so the field is
        // made focusable and focused before the request.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
