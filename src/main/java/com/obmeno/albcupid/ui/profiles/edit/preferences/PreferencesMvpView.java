/*
 * Callbacks through which the presenter hands the preferences screen a loaded PreferencesResponse
 * or the SimpleResponse from an update.
 */
package com.obmeno.albcupid.ui.profiles.edit.preferences;

import com.obmeno.albcupid.data.network.model.PreferencesResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface PreferencesMvpView extends MvpView {
    void bindPreferencesResponse(PreferencesResponse response);

    void bindUpdatePreferencesResponse(SimpleResponse response);
}
