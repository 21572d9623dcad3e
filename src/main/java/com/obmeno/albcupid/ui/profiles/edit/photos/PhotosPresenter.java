/*
 * Runs the photo screen's five network operations for an attached PhotosMvpView. Each public
 * method shows the loading indicator, asks the DataManager for an observable, runs it on the io
 * scheduler, delivers results on the Android main thread, and, only while a view is still
 * attached, hides the indicator and hands a non-null response to the matching bind method.
 * Failures hide the indicator too; ANError failures go to the base presenter's handleApiError,
 * except validation errors from createPhoto, whose body is parsed for a message. Every onComplete
 * is empty, so the indicator is hidden only by onNext or onError.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.AlbumsResponse;
import com.obmeno.albcupid.data.network.model.ApiError;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.PhotosRequest;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;
import com.obmeno.albcupid.utils.AppConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Generic in the view type so the same presenter serves any PhotosMvpView; getMvpView and
 * isViewAttached come from BasePresenter.
 */
public class PhotosPresenter<V extends PhotosMvpView> extends BasePresenter<V> implements PhotosMvpPresenter<V> {

    /**
     * Dagger supplies the DataManager through PhotosPresenter_Factory; it is handed to
     * BasePresenter, and every call below reaches it through getDataManager().
     */
    @Inject
    public PhotosPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void createPhoto(PhotoRequest request) {
        // showLoading runs without the attachment check used in the callbacks, so a view must be
        // attached when createPhoto is called.
        getMvpView().showLoading();

        // subscribeOn moves the request onto the io scheduler and observeOn brings the callbacks
        // back to the main thread, where the view may be touched.
        getDataManager().createPhotosApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PhotosResponse>() {
                    @Override
                    public void onNext(PhotosResponse response) {
                        // Check if view is attached
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (response != null)
                                getMvpView().bindCreatePhotoResponse(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        // Errors that are not ANError only hide the indicator; the view gets no
                        // message.
                        if (e instanceof ANError) {
                            ANError anError = (ANError) e;
                            // Validation error with a message body
                            if (anError.getErrorCode() == AppConstants.API_STATUS_CODE_VALIDATION_ERROR){
                                GsonBuilder builder = new GsonBuilder();
                                // Only ApiError fields marked with @Expose are filled from the
                                // error body; unmarked fields keep their defaults.
                                builder.excludeFieldsWithoutExposeAnnotation();
                                Gson gson = builder.create();
                                ApiError errorResponse = gson.fromJson(anError.getErrorBody(), ApiError.class);
                                getMvpView().bindCreatePhotoErrorResponse(errorResponse.getMessage());
                            }
                            else {
                                // Any other code goes to the base presenter's shared handling.
                                handleApiError(anError);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void deletePhoto(String photoId) {
        getMvpView().showLoading();

        // Same flow as createPhoto, but every ANError, including a validation error, goes to
        // handleApiError, and success reaches bindDeletePhotoResponse.
        getDataManager().deletePhotosApiCall(photoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PhotosResponse>() {
                    @Override
                    public void onNext(PhotosResponse response) {
                        // Check if view is attached
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (response != null)
                                getMvpView().bindDeletePhotoResponse(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached())
                            return;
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
    public void getAlbums() {
        getMvpView().showLoading();

        // Albums arrive as AlbumsResponse rather than PhotosResponse and are delivered to
        // bindAlbumsResponse.
        getDataManager().getAlbumsApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AlbumsResponse>() {
                    @Override
                    public void onNext(AlbumsResponse response) {
                        // Check if view is attached
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (response != null)
                                getMvpView().bindAlbumsResponse(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached())
                            return;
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
    public void getPhotos() {
        getMvpView().showLoading();

        // Fetches with no arguments and passes a non-null result to bindPhotosResponse; errors
        // take the generic path.
        getDataManager().getPhotosApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PhotosResponse>() {
                    @Override
                    public void onNext(PhotosResponse response) {
                        // Check if view is attached
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (response != null)
                                getMvpView().bindPhotosResponse(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached())
                            return;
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
    public void updatePhotos(PhotosRequest request) {
        getMvpView().showLoading();

        // The response is received but never passed to the view; success only hides the indicator,
        // so the screen gets no confirmation beyond that.
        getDataManager().doPhotosApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PhotosResponse>() {
                    @Override
                    public void onNext(PhotosResponse response) {
                        // Check if view is attached
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached())
                            return;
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

}
