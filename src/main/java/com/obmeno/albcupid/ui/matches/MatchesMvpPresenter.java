/*
 * Declares the presenter operations the matches screen calls: loading matches, where the flag
 * chooses which view callback gets the reply, and posting a pass or like status.
 */
package com.obmeno.albcupid.ui.matches;

import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface MatchesMvpPresenter<V extends MatchesMvpView> extends MvpPresenter<V> {

    void getMatches(boolean nextPage);

    void updateMatchStatus(ConnectionStatusRequest connectionStatusRequest);
}
