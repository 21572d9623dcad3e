package com.obmeno.albcupid.ui.base;

import com.androidnetworking.error.ANError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ApiError;

import java.net.HttpURLConnection;

/**
 * Holds the DataManager and the attached view. Results that arrive after onDetach are dropped by
 * the callers through isViewAttached.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong, please try again later.";

    public final DataManager dataManager;

    public V mvpView;

    public BasePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    @Override
    public DataManager getDataManager() {
        return dataManager;
    }

    @Override
    public boolean isUserLoggedIn() {
        return dataManager.isUserLoggedIn();
    }

    /**
     * Shows the server's message (the "message" of its JSON error body) to the user. A 401 means
     * the session is no longer valid: it is wiped and the view opens the login screen, with the
     * message as a toast so that it outlives the screen. With nobody logged in, a 401 shows and
     * starts nothing: the login screen is already on its way.
     */
    public void handleApiError(ANError error) {
        if (!isViewAttached()) {
            return;
        }
        String message = null;
        if (error.getErrorBody() != null) {
            try {
                ApiError apiError = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                        .fromJson(error.getErrorBody(), ApiError.class);
                if (apiError != null) {
                    message = apiError.getMessage();
                }
            } catch (JsonSyntaxException e) {
                // Not a JSON error body: the general text is shown.
            }
        }
        if (message == null) {
            message = DEFAULT_ERROR_MESSAGE;
        }
        if (error.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            if (!isUserLoggedIn()) {
                return;
            }
            getDataManager().setUserAsLoggedOut();
            getMvpView().showMessage(message);
            getMvpView().setUserAsLoggedOut();
        } else {
            getMvpView().onError(message);
        }
    }
}
