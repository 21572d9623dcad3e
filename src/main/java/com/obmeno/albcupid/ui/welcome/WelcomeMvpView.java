package com.obmeno.albcupid.ui.welcome;

import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface WelcomeMvpView extends MvpView {

    /**
     * The connections job has run, so the welcome flow is done.
     */
    void bindCreateConnectionData(SimpleResponse response);

    void bindLocationData(LocationResponse locationResponse);

    /**
     * The location could not be resolved, so the user enters it by hand.
     */
    void updateLocationManually();
}
