/*
 * Input dialog callback that copies the entered text into the details fragment's college field,
 * replacing whatever it held before.
 */
package app.ui.profiles.edit.choice;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;

public class CollegeInputListener implements MaterialDialog.InputCallback {

    public final DetailsFragment fragment;

    public CollegeInputListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        fragment.mCollegeEditText.setText(input.toString());
    }
}
