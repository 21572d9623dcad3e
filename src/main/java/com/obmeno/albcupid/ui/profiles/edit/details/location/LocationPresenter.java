/*
 * Runs the country and location network calls for the location screen and passes their results to
 * the attached view. Each call runs on an io thread and delivers on the main thread. Every
 * callback first checks that a view is still attached and drops the result if not. Country errors
 * reach the shared api error handling only when they are ANError, and a failed save is reported to
 * the view as a null response.
 */
package com.obmeno.albcupid.ui.profiles.edit.details.location;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.CountryResponse;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LocationPresenter <V extends LocationMvpView> extends BasePresenter<V> implements LocationMvpPresenter<V> {

    @Inject
    public LocationPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void searchCountries() {
        getDataManager().getCountriesApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CountryResponse>() {
                    @Override
                    public void onNext(@NonNull CountryResponse countryResponse) {
                        // The view detaches in its onDestroy, so a response arriving after the
                        // screen has closed is dropped here.
                        if(!isViewAttached()){
                            return;
                        }
                        getMvpView().hideLoading();
                        if (countryResponse != null) {
                            getMvpView().bindCountriesResponse(countryResponse);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Other kinds of error are ignored, leaving the country field without
                        // suggestions.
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
    public void updateLocation(LocationRequest locationRequest) {
        // Loading is shown before subscribing; each callback below that finds a view attached
        // hides it again.
        getMvpView().showLoading();
        getDataManager().doLocationApiCall(locationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LocationResponse>() {
                    @Override
                    public void onNext(@NonNull LocationResponse locationResponse) {
                        if (!isViewAttached()){
                            return;
                        }
                        getMvpView().hideLoading();
                        if (locationResponse != null) {
                            getMvpView().bindUpdateLocationResponse(locationResponse);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isViewAttached()){
                            return;
                        }
                        getMvpView().hideLoading();
                        // Any error, whether network or not, becomes a null response, which the
                        // view shows as a city field error.
                        getMvpView().bindUpdateLocationResponse(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
