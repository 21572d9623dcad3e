/*
 * Callbacks the settings presenter uses to push loaded settings and profile-status changes onto
 * the screen.
 */
package com.obmeno.albcupid.ui.settings;

import com.obmeno.albcupid.data.network.model.SettingsResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface SettingsMvpView extends MvpView {

    void bindSettingsResponse(SettingsResponse response);

    void bindProfileStatusResponse(boolean isActive);

}
