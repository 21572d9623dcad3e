/*
 * Failure handler for fetching a pending dynamic link: it logs the exception as a warning under
 * the MainActivity tag and does nothing else.
 */
package app.ui.main.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.obmeno.albcupid.ui.main.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class DynamicLinkFailureListener implements OnFailureListener {

    public DynamicLinkFailureListener(MainActivity mainActivity) {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.w("MainActivity", "getDynamicLink:onFailure", e);
    }
}
