package com.obmeno.albcupid.ui.base;

import com.obmeno.albcupid.data.DataManager;

/**
 * Base of every screen presenter. The view is attached once the screen's views are bound.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();

    V getMvpView();

    DataManager getDataManager();

    boolean isUserLoggedIn();
}
