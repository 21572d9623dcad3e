/*
 * Runs the two network calls for the screen through DataManager and reports results to the
 * attached view. Each call shows the loading indicator, subscribes on the I/O scheduler and
 * delivers on the main thread. On a reply or an error it first checks that a view is still
 * attached, then hides the indicator and passes the result on.
 */
package com.obmeno.albcupid.ui.verify;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.data.network.model.VerifyRequest;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VerifyPresenter<V extends VerifyMvpView> extends BasePresenter<V> implements VerifyMvpPresenter<V> {

    @Inject
    public VerifyPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchPhotos() {
        getMvpView().showLoading();

        // Work runs on the I/O scheduler and results return on the Android main thread, so the
        // view can be touched directly.
        getDataManager().getPhotosApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PhotosResponse>(){
                    @Override
                    public void onNext(PhotosResponse photosResponse) {
                        // A view detached while the request ran gets nothing, which avoids calls
                        // into a destroyed activity.
                        if (!isViewAttached()) return;

                        getMvpView().hideLoading();
                        // A null reply still hides the indicator but binds nothing.
                        if(photosResponse != null) {
                            getMvpView().bindPhotosResponse(photosResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();

                        // Only network-library errors reach handleApiError; any other exception is
                        // dropped after the indicator is hidden.
                        if(e instanceof ANError) {
                            handleApiError((ANError) e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void verifyAccount(VerifyRequest request) {
        // The indicator shown here follows the one the activity hid when the upload succeeded.
        getMvpView().showLoading();

        getDataManager().verifyPhotoApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleResponse>(){
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (!isViewAttached()) return;

                        getMvpView().hideLoading();
                        if(simpleResponse != null) {
                            getMvpView().bindVerifyResponse(simpleResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();

                        // Same error policy as fetchPhotos: non-network exceptions produce no
                        // message.
                        if(e instanceof ANError) {
                            handleApiError((ANError) e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
