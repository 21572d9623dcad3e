/*
 * Runs the welcome screen's two network calls, creating a connection job and saving the location,
 * and reports the outcome to the attached view. Both methods show loading, run the DataManager
 * call on an IO thread and handle results on the main thread. Each callback first checks that the
 * view is still attached, since the response can arrive after the screen has gone. On success the
 * view gets the response to bind. On failure loading is hidden, and the error is either passed to
 * the base error handling or answered by asking for the location manually.
 */
package com.obmeno.albcupid.ui.welcome;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WelcomePresenter<V extends WelcomeMvpView>
        extends BasePresenter<V>
        implements WelcomeMvpPresenter<V> {

    @Inject
    public WelcomePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void runCreateConnectionJob(CreateConnectionJobRequest request) {
        // Called before subscribing with no attachment check, so the caller must have a view
        // attached.
        getMvpView().showLoading();

        getDataManager()
                .doRunCreateConnectionJobApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse response) {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            // A null response still hides loading but binds nothing.
                            if (response != null) {
                                getMvpView().bindCreateConnectionData(response);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        // Only ANError goes to handleApiError; any other throwable just hides
                        // loading with no message.
                        if (e instanceof ANError) {
                            handleApiError((ANError) e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateLocation(LocationRequest request) {
        getMvpView().showLoading();

        getDataManager()
                .doLocationApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LocationResponse>() {
                    @Override
                    public void onNext(LocationResponse response) {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().bindLocationData(response);

                            // The confirmation is shown only after the data is bound, and only on
                            // success.
                            getMvpView().showSnackBar(R.string.app_snack_bar_location_updated, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                        // A failed location update, of any error type, falls back to manual entry
                        // instead of showing an error message.
                        getMvpView().updateLocationManually();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
