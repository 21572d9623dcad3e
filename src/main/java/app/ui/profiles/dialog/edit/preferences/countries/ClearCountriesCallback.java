/*
 * When its dialog button is pressed, clears both the dialog's ticked countries and the fragment's
 * countries text, keeping the two in step.
 */
package app.ui.profiles.dialog.edit.preferences.countries;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;

public class ClearCountriesCallback implements MaterialDialog.SingleButtonCallback {

    /**
     * countriesTextView must already be set when the button is pressed, since onClick writes to
     * it.
     */
    public final PreferencesFragment fragment;

    public ClearCountriesCallback(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Unticks every country and empties the shown selection, so no country is sent.
        dialog.clearSelectedIndices();
        fragment.countriesTextView.setText("");
    }
}
