/*
 * Runs three profile requests through the DataManager and delivers the results to the attached
 * view. Two of them are actions that send a profile slug and get back a SimpleEntity, and the
 * third fetches a ProfileResponse. Each request subscribes on the io scheduler and observes on the
 * Android main thread, so view callbacks run on the UI thread. Each callback first checks that a
 * view is still attached, binds non-null results, and passes ANError failures to handleApiError.
 * Only the two actions show and hide the loading indicator.
 */
package com.obmeno.albcupid.ui.profiles;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ProfileResponse;
import com.obmeno.albcupid.data.network.model.SimpleEntity;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V>
        implements ProfileMvpPresenter<V> {


    @Inject
    public ProfilePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void doProfileBullishApiCall(String profileSlug) {
        // Unlike the callbacks below, this runs without an isViewAttached check, so the view is
        // used directly when the call starts.
        getMvpView().showLoading();

        getDataManager()
                .doProfileBullishApiCall(profileSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleEntity>() {
                    @Override
                    public void onNext(SimpleEntity simpleEntity) {
                        // The response can arrive after the view has detached; returning early
                        // skips both hiding the loader and binding.
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        // A null item is not bound, but the loader has already been hidden above.
                        if (simpleEntity != null) {
                            getMvpView().bindBullishResponse(simpleEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        // Only ANError failures reach handleApiError; any other Throwable just
                        // leaves the loader hidden.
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
    public void doProfileFakeApiCall(String profileSlug) {
        // Same flow as the bullish action, except the result goes to bindFakeResponse.
        getMvpView().showLoading();

        getDataManager()
                .doProfileFakeApiCall(profileSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleEntity>() {
                    @Override
                    public void onNext(SimpleEntity simpleEntity) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        if (simpleEntity != null) {
                            getMvpView().bindFakeResponse(simpleEntity);
                        }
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
    public void getProfile(String profileSlug) {
        // There is no showLoading/hideLoading pair here, so the profile loads without the
        // indicator, and only the attachment check guards the callbacks.
        getDataManager()
                .getProfile(profileSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ProfileResponse>() {

                    @Override
                    public void onNext(ProfileResponse profileResponse) {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (profileResponse != null) {
                            getMvpView().bindProfileResponse(profileResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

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
