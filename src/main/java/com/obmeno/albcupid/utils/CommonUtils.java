/*
 * Holds a static helper that resizes a dialog's window relative to the screen size.
 */
package com.obmeno.albcupid.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class CommonUtils {

    /**
     * Sizes the dialog's window to the given fractions of the display, e.g. 1.0 and 1.0 fill it.
     */
    public static void setDisplayHeightWidth(Dialog dialog, Context context, double heightFactor, double widthFactor) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings, so only height
        // and width change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The product is truncated, e.g. heightFactor 0.8 on a 1920-pixel-high display gives 1536
        // pixels.
        layoutParams.height = (int) (displayMetrics.heightPixels * heightFactor);
        layoutParams.width = (int) (displayMetrics.widthPixels * widthFactor);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
