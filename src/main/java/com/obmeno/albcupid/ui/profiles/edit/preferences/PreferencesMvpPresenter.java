/*
 * Presenter contract for the preferences screen: getPreferences loads the stored preferences and
 * updatePreferences sends an edited request, each reporting back to the view.
 */
package com.obmeno.albcupid.ui.profiles.edit.preferences;

import com.obmeno.albcupid.data.network.model.PreferencesRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface PreferencesMvpPresenter<V extends PreferencesMvpView> extends MvpPresenter<V> {
    void getPreferences();

    void updatePreferences(PreferencesRequest preferencesRequest);
}
