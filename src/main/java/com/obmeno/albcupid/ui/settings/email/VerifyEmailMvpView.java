/*
 * Callbacks through which the presenter hands the send-code and code-check results back to the
 * screen.
 */
package com.obmeno.albcupid.ui.settings.email;

import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.data.network.model.VerificationIdResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface VerifyEmailMvpView extends MvpView {

    void bindEnterEmailResponse(VerificationIdResponse response);

    void bindVerifyPinResponse(SimpleResponse response);
}
