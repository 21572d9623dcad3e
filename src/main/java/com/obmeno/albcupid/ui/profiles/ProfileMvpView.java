/*
 * Callbacks through which the presenter hands the view a loaded profile and the results of the
 * admin fake and bullish updates.
 */
package com.obmeno.albcupid.ui.profiles;

import com.obmeno.albcupid.data.network.model.ProfileResponse;
import com.obmeno.albcupid.data.network.model.SimpleEntity;
import com.obmeno.albcupid.ui.base.MvpView;

public interface ProfileMvpView extends MvpView {
    void bindProfileResponse(ProfileResponse profileResponse);

    void bindFakeResponse(SimpleEntity simpleEntity);

    void bindBullishResponse(SimpleEntity simpleEntity);
}
