// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): the
// host an AdDependencyGraph is built for, holding the view the ad shows in.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class zzbye {

    private final View view;

    public zzbye(View view) {
        this.view = view;
    }

    public View zzajb() {
        return view;
    }
}
