/*
 * Declares what a details screen can ask of its presenter: load profile details, save edited
 * details and update the location, with results returned through DetailsMvpView.
 */
package com.obmeno.albcupid.ui.profiles.edit.details;

import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface DetailsMvpPresenter<V extends DetailsMvpView> extends MvpPresenter<V> {

    void getDetails();

    void updateDetails(DetailsRequest request);

    void updateLocation(LocationRequest request);

}
