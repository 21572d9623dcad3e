/*
 * Copies a multi-choice list's chosen labels into the fragment's countries text view each time the
 * dialog reports a selection.
 */
package app.ui.profiles.dialog.edit.preferences.countries;

import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;

public class CountriesChoiceCallback implements MaterialDialog.ListCallbackMultiChoice {

    public final PreferencesFragment fragment;

    public CountriesChoiceCallback(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // The chosen labels, comma separated, are the selection that is sent with the preferences.
        fragment.countriesTextView.setText(TextUtils.join(", ", text));
        // Returning true lets the dialog keep the selection; labels A and B give "A, B", and no
        // choice gives an empty string.
        return true;
    }
}
