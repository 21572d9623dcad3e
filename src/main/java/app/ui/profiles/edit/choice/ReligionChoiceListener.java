/*
 * Single-choice list callback that puts the chosen religion text into the details fragment's
 * religion field and closes the dialog itself.
 */
package app.ui.profiles.edit.choice;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;

public class ReligionChoiceListener implements MaterialDialog.ListCallbackSingleChoice {

    public final DetailsFragment fragment;

    public ReligionChoiceListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        fragment.mReligionEditText.setText(text);
        // The dialog closes on the first tap, and false is returned for every choice.
        dialog.dismiss();
        return false;
    }
}
