/*
 * Receives the presenter's results: the country list, and a save result that the presenter passes
 * as null when the save fails.
 */
package com.obmeno.albcupid.ui.profiles.edit.details.location;

import com.obmeno.albcupid.data.network.model.CountryResponse;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface LocationMvpView extends MvpView {

    void bindCountriesResponse(CountryResponse countryResponse);

    void bindUpdateLocationResponse(LocationResponse locationResponse);
}
