/*
 * View side of the main screen, which receives the fetched account info.
 */
package com.obmeno.albcupid.ui.main;

import com.obmeno.albcupid.data.network.model.InfoResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface MainMvpView extends MvpView {

    public void bindInfoResponse(InfoResponse infoResponse);
}
