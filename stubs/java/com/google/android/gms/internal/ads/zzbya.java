// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: each call, and each get() of a provider it hands out,
// makes a new ad object. Its inputs are the real SDK's wiring; this stand-in needs none of them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

import java.util.Set;

public final class zzbya {

    public static zzeqd<zzbxu> zzv(zzeqd<Set<zzbxf<VideoController.VideoLifecycleCallbacks>>> arg0) {
        return zzbxu::new;
    }
}
