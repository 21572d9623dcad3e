/*
 * Input dialog callback that copies the entered text into the details fragment's occupation field,
 * replacing whatever it held before.
 */
package app.ui.profiles.edit.choice;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;

public class OccupationInputListener implements MaterialDialog.InputCallback {

    public final DetailsFragment fragment;

    public OccupationInputListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        fragment.mOccupationEditText.setText(input.toString());
    }
}
