/*
 * Acts for the user in profile editor tests. openEditor builds ProfileEditActivity and stores it
 * in editorController and editor, so tab, save and snackBar can be used only after it has run.
 * Every click helper calls idle() afterwards, so work posted by the click has run before the test
 * reads dialogs or views. Dialogs are found as the latest one shown, so each helper works on
 * whatever dialog the last click opened.
 */
package com.obmeno.albcupid.ui.profiles.edit;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.DataManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the editor's tests do as the user: open the editor on a tab, tap, pick from a dialog, read the snack bar. */
public abstract class ProfileEditor extends Host {

    /**
     * Taken from the application's component at construction, and used by subclasses to seed and
     * read backend data.
     */
    protected final DataManager dataManager = app().getComponent().getDataManager();

    protected ActivityController<ProfileEditActivity> editorController;
    protected ProfileEditActivity editor;

    /**
     * setup() takes the activity through create, start and resume. setCurrentItem and idle() make
     * the pager create the fragment at that position before tab() looks it up; the generic return
     * gives the fragment to the caller as its own type, and a mismatch fails there.
     */
    protected <T> T openEditor(int tab) {
        editorController = Robolectric.buildActivity(ProfileEditActivity.class).setup();
        editor = editorController.get();
        editor.mViewPager.setCurrentItem(tab);
        idle();
        return tab(tab);
    }

    @SuppressWarnings("unchecked")
    protected <T> T tab(int position) {
        // Finds the fragment by the tag FragmentPagerAdapter gives its fragments,
        // "android:switcher:" plus the pager id and position, and returns null if that position
        // has not been created yet.
        return (T) editor.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.profile_edit_tabs_view_pager + ":" + position);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static MaterialDialog dialog() {
        // A cast error here means the last dialog shown is not a MaterialDialog, for example the
        // date picker.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    protected static MaterialDialog open(View view) {
        click(view);
        return dialog();
    }

    protected static void tapItem(MaterialDialog dialog, String label) {
        // The item is found by its label text, so a label missing from the list gives -1 and the
        // lookup below fails. The list is scrolled first because findViewHolderForAdapterPosition
        // returns null for rows that have not been laid out.
        int index = dialog.getItems().indexOf(label);
        dialog.getRecyclerView().scrollToPosition(index);
        idle();
        click(dialog.getRecyclerView().findViewHolderForAdapterPosition(index).itemView);
    }

    protected void save() {
        click(editor.findViewById(R.id.toolbar_save_button));
        // Returns once the editor has cleared progressDialog, which the tests use as the sign that
        // the save request has finished.
        await(() -> editor.progressDialog == null);
    }

    protected String snackBar() {
        // Reads the text of the Material snackbar in the editor's view tree, so it fails if no
        // snackbar is showing.
        return ((TextView) editor.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    protected boolean broadcast(String action) {
        // Looks at every broadcast sent during the test without consuming any, so an earlier
        // matching broadcast also counts.
        return shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }
}
