package com.obmeno.albcupid.ui.welcome;

import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

/**
 * Welcome flow presenter: saves the current location and, at the end of the flow, runs the job
 * that creates the user's first connections.
 */
@PerActivity
public interface WelcomeMvpPresenter<V extends WelcomeMvpView> extends MvpPresenter<V> {

    void runCreateConnectionJob(CreateConnectionJobRequest request);

    void updateLocation(LocationRequest request);
}
