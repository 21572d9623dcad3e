/*
 * Starts the app by building the Dagger component that other code obtains through getComponent,
 * then configures Cloudinary's MediaManager. It can optionally point uploads and the Cloudinary
 * endpoint at another host.
 */
package com.obmeno.albcupid;

import android.app.Application;

import com.cloudinary.android.MediaManager;
import com.obmeno.albcupid.injection.component.ApplicationComponent;
import com.obmeno.albcupid.injection.component.DaggerApplicationComponent;
import com.obmeno.albcupid.injection.module.ApplicationModule;
import com.obmeno.albcupid.utils.AppConstants;

import java.net.URI;
import java.util.HashMap;

public class MvpApp extends Application {

    public ApplicationComponent component;

    public ApplicationComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();
        HashMap<String, String> config = new HashMap<>();
        config.put("cloud_name", AppConstants.CLOUDINARY_NAME);
        // Setting: system property upload.prefix, else UPLOAD_PREFIX, points uploads and photo
        // delivery (same path) at another host.
        String uploadPrefix = System.getProperty("upload.prefix", System.getenv("UPLOAD_PREFIX"));
        if (uploadPrefix != null) {
            config.put("upload_prefix", uploadPrefix);
            // Only the path of the old endpoint is kept and the prefix is put in front of it, so
            // the scheme and host come from the prefix. The system property wins over the
            // environment variable.
            AppConstants.ENDPOINT_CLOUDINARY = uploadPrefix + URI.create(AppConstants.ENDPOINT_CLOUDINARY).getPath();
        }
        // Init runs after the map is complete, so it sees upload_prefix when one is set.
        MediaManager.init(this, config);
    }

    public void setComponent(ApplicationComponent component) {
        this.component = component;
    }

}
