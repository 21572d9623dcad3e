// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: each call, and each get() of a provider it hands out,
// makes a new ad object. Its inputs are the real SDK's wiring; this stand-in needs none of them.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzcjl {

    public static zzeqd<zzcji> zza(zzeqd<Context> arg0, zzeqd<?> arg1, zzeqd<?> arg2, zzeqd<zzdmt> arg3, zzeqd<zzdmi> arg4, zzeqd<?> arg5) {
        return zzcji::new;
    }
}
