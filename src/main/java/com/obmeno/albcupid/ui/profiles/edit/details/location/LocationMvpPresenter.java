/*
 * Declares the two requests the location screen makes: loading the country list and saving a
 * chosen location.
 */
package com.obmeno.albcupid.ui.profiles.edit.details.location;

import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface LocationMvpPresenter<V extends LocationMvpView> extends MvpPresenter<V> {

    void searchCountries();

    void updateLocation(LocationRequest locationRequest);
}
