/*
 * View contract for sending the user to the main or welcome screen.
 */
package com.obmeno.albcupid.ui.login;

import com.obmeno.albcupid.ui.base.MvpView;

public interface LoginMvpView extends MvpView {

    void redirectToMainActivity();

    void redirectToWelcomeActivity();
}
