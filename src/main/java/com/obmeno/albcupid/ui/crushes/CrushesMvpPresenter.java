/*
 * Contract, scoped per activity, for loading crushes and sending a status for one connection.
 */
package com.obmeno.albcupid.ui.crushes;

import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface CrushesMvpPresenter<V extends CrushesMvpView> extends MvpPresenter<V> {

    /**
     * In CrushesPresenter the flag chooses which view callback gets the result, not which data is
     * requested.
     */
    void getCrushes(boolean getNextPage);

    void updateCrushesStatus(ConnectionStatusRequest connectionStatusRequest);

}
