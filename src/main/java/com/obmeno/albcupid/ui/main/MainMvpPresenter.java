/*
 * Presenter contract for the main screen: a referral update call and a fetch of the account info
 * that the view binds.
 */
package com.obmeno.albcupid.ui.main;

import com.obmeno.albcupid.data.network.model.ReferralRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface MainMvpPresenter<V extends MainMvpView> extends MvpPresenter<V> {

    void doReferralUpdateApiCall(ReferralRequest referralRequest);

    void getInfoApiCall();
}
