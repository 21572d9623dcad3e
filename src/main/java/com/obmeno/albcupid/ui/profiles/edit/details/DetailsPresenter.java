/*
 * Loads and saves profile details and updates the location through the DataManager. Each request
 * runs on the io scheduler, and its results are delivered on the Android main thread to the
 * attached view. Each public method shows a loading indicator and then subscribes. Both the result
 * callback and the error callback first check that a view is still attached, then hide the
 * indicator. Only ANError failures reach handleApiError, except that a location request rejected
 * with HTTP 400 asks the view for manual entry instead.
 */
package com.obmeno.albcupid.ui.profiles.edit.details;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.DetailsResponse;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class DetailsPresenter<V extends DetailsMvpView> extends BasePresenter<V> implements DetailsMvpPresenter<V> {

    @Inject
    public DetailsPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getDetails() {
        // Called without the isViewAttached check, so this method assumes a view is attached when
        // it starts.
        getMvpView().showLoading();

        // subscribeOn(io) moves the network call off the UI thread; observeOn(mainThread) is
        // needed because every callback touches the view.
        getDataManager().getDetailsApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<DetailsResponse>() {
                    @Override
                    public void onNext(DetailsResponse detailsResponse) {
                        // The response can arrive after the view has detached; returning here
                        // skips every view call, including hideLoading.
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                        // A null response only hides the indicator and binds nothing.
                        if (detailsResponse != null) {
                            getMvpView().bindDetailsData(detailsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        // A throwable that is not an ANError only hides the indicator and shows
                        // the user no message.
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
    public void updateDetails(DetailsRequest request) {
        getMvpView().showLoading();

        // The response content is ignored on success; onNext only hides the indicator, so the view
        // keeps the values the user entered.
        getDataManager().doDetailsApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<DetailsResponse>() {
                    @Override
                    public void onNext(DetailsResponse detailsResponse) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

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
        // Like getDetails, this shows loading unguarded and so needs an attached view at call
        // time.
        getMvpView().showLoading();

        getDataManager().doLocationApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LocationResponse>() {
                    @Override
                    public void onNext(LocationResponse locationResponse) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                        // The snack bar confirming the update appears only when a response object
                        // is present.
                        if (locationResponse != null) {
                            getMvpView().bindLocationData(locationResponse);
                            getMvpView().showSnackBar(R.string.app_snack_bar_location_updated, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        if (e instanceof ANError) {
                            ANError anError = (ANError) e;
                            // A bad request means the location could not be resolved; let the user enter it
                            if (anError.getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                                getMvpView().updateLocationManually();
                            } else {
                                handleApiError(anError);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
