/*
 * Lists the callbacks the presenter uses to hand the matches screen a first page, a further page
 * or a status reply, plus the two swipe actions the view carries out.
 */
package com.obmeno.albcupid.ui.matches;

import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface MatchesMvpView extends MvpView {

    void bindNextPageResponse(ConnectionsResponse matchesResponse);

    void bindMatchesResponse(ConnectionsResponse matchesResponse);

    void bindConnectionStatusResponse(ConnectionStatusResponse connectionStatusResponse);

    void doCardSwipedLeft();

    void doCardSwipedRight();
}
