/*
 * Callbacks the presenter uses to hand the photos reply and the verification reply back to the
 * screen.
 */
package com.obmeno.albcupid.ui.verify;

import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface VerifyMvpView extends MvpView {
    void bindPhotosResponse(PhotosResponse response);
    void bindVerifyResponse(SimpleResponse response);
}
