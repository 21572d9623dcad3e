/*
 * Declares the callbacks a presenter uses to show loaded details and location, or to ask the user
 * to enter the location by hand.
 */
package com.obmeno.albcupid.ui.profiles.edit.details;

import com.obmeno.albcupid.data.network.model.DetailsResponse;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface DetailsMvpView extends MvpView {

    void bindDetailsData(DetailsResponse response);

    void updateLocationManually();

    void bindLocationData(LocationResponse response);

}
