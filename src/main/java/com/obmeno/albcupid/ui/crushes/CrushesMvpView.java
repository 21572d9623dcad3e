/*
 * Callbacks through which the crushes presenter delivers loaded lists and status replies, plus the
 * two swipe actions.
 */
package com.obmeno.albcupid.ui.crushes;

import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface CrushesMvpView extends MvpView {
    void bindConnectionStatusResponse(ConnectionStatusResponse connectionStatusResponse);

    void bindCrushesResponse(ConnectionsResponse connectionsResponse);

    /**
     * Kept separate from bindCrushesResponse so a next-page load can close its wait dialog.
     */
    void bindNextPageResponse(ConnectionsResponse connectionsResponse);

    void doCardSwipedLeft();

    void doCardSwipedRight();
}
