/*
 * Click handler that dismisses the zoom dialog held statically by the photo pager adapter; the
 * adapter argument is not stored.
 */
package app.ui.profiles.dialog;

import android.view.View;

import com.obmeno.albcupid.ui.profiles.ProfilePhotoPagerAdapter;

public class DismissClickListener implements View.OnClickListener {

    public DismissClickListener(ProfilePhotoPagerAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        ProfilePhotoPagerAdapter.zoomDialog.dismiss();
    }
}
