/*
 * Activity-scoped presenter contract for the profile screen: loading a profile by username and
 * sending the admin fake and bullish updates for that username.
 */
package com.obmeno.albcupid.ui.profiles;

import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface ProfileMvpPresenter<V extends ProfileMvpView> extends MvpPresenter<V> {
    void getProfile(String username);

    void doProfileFakeApiCall(String username);

    void doProfileBullishApiCall(String username);
}
