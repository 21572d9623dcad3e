/*
 * Helpers for the app's label/value option lists, such as converting between display labels and
 * stored values and turning comma-separated selections into indices or values. Also builds
 * Cloudinary image URLs and opens the app's store page.
 */
package com.obmeno.albcupid.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.SimpleEntity;

import java.util.ArrayList;
import java.util.List;

public final class AppUtils {

    /**
     * Linear, case-insensitive search where the first match wins; returns null for a null list, a
     * null value or no match.
     */
    public static String findLabelByValue(List<SimpleEntity> entities, String value) {

        if (entities != null && value != null) {

            for (SimpleEntity entity : entities) {
                if (entity.getValue().equalsIgnoreCase(value)) {
                    return entity.getLabel();
                }
            }
        }

        return null;
    }

    public static String findValueByLabel(List<SimpleEntity> entities, String label) {

        if (entities != null && label != null) {

            for (SimpleEntity entity : entities) {
                if (entity.getLabel().equalsIgnoreCase(label)) {
                    return entity.getValue();
                }
            }
        }

        return null;
    }

    /**
     * Unlike the find methods, this does not check for a null list, so entities must be non-null.
     */
    public static ArrayList<String> getValues(List<SimpleEntity> entities) {
        ArrayList<String> values = new ArrayList<>();

        for (SimpleEntity entity : entities) {
            values.add(entity.getValue());
        }

        return values;
    }

    public static ArrayList<String> getLabels(List<SimpleEntity> entities) {
        ArrayList<String> labels = new ArrayList<>();

        for (SimpleEntity entity : entities) {
            labels.add(entity.getLabel());
        }

        return labels;
    }

    public static int getIndex(List<String> values, String containing) {

        // Null or empty input returns -1 without searching, the same result indexOf gives when
        // nothing matches.
        if (TextUtils.isEmpty(containing)) {
            return -1;
        }

        return values.indexOf(containing);
    }

    /**
     * Example: allValues [x, y, z] and containing "z, x" split into "z" and " x", are trimmed and
     * give [2, 0]; an unknown value adds -1 instead of being skipped.
     */
    public static Integer[] getSelectedIndices(List<String> allValues, String containing) {
        ArrayList<Integer> indices = new ArrayList<>();
        String[] values = TextUtils.split(containing, ",");

        for (String value : values) {

            if (!TextUtils.isEmpty(value)) {
                indices.add(allValues.indexOf(value.trim()));
            }
        }

        // Returns null rather than an empty array when no token was added.
        return indices.size() > 0 ? indices.toArray(new Integer[0]) : null;
    }

    /**
     * Each non-empty label is trimmed and mapped through findValueByLabel, so an unknown label
     * adds a null entry; unlike getSelectedIndices, this returns an empty list instead of null.
     */
    public static List<String> getSelectedValues(List<SimpleEntity> entities, String containing) {
        ArrayList<String> values = new ArrayList<>();
        String[] labels = TextUtils.split(containing, ",");

        for (String label : labels) {

            if (!TextUtils.isEmpty(label)) {
                values.add(findValueByLabel(entities, label.trim()));
            }
        }

        return values;
    }

    public static String getCloudinaryUrl(String path) {
        // Example: path "a.jpg" becomes ENDPOINT_CLOUDINARY followed by "a.jpg", with no separator
        // added.
        return new StringBuilder()
                .append(AppConstants.ENDPOINT_CLOUDINARY)
                .append(path)
                .toString();
    }

    public static void openPlayStoreForApp(Context context) {
        final String appPackageName = context.getPackageName();

        // Tries the market link first; only if no app can handle it does it open the web store
        // link, and that second start is not caught.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getResources().getString(R.string.app_market_link) + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getResources().getString(R.string.app_google_play_store_link) + appPackageName)));
        }
    }
}
