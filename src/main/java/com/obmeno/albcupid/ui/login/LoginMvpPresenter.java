/*
 * Presenter contract for the login screen, adding a login request and a registration request to
 * the base presenter contract.
 */
package com.obmeno.albcupid.ui.login;

import com.obmeno.albcupid.data.network.model.LoginRequest;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface LoginMvpPresenter<V extends LoginMvpView> extends MvpPresenter<V> {

    void doLoginApiCall(LoginRequest request);

    void doRegisterApiCall(RegisterRequest request);
}
