/*
 * Presenter contract for the settings screen: one call loads settings, one saves the three
 * preference flags, one changes profile status, and one logs out. Results go back through
 * SettingsMvpView.
 */
package com.obmeno.albcupid.ui.settings;

import com.obmeno.albcupid.data.network.model.ProfileStatusRequest;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface SettingsMvpPresenter<V extends SettingsMvpView> extends MvpPresenter<V> {

    void getSettingsApiCall();

    void updateSettings(SettingsRequest settingsRequest);

    void changeProfileStatus(ProfileStatusRequest request);

    void doLogout();

}
