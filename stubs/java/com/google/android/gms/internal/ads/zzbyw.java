// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: hands out a provider of the host's ad view.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class zzbyw {

    public static zzeqd<View> zzc(zzbye arg0) {
        return arg0::zzajb;
    }
}
