// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: each call, and each get() of a provider it hands out,
// makes a new ad object. Its inputs are the real SDK's wiring; this stand-in needs none of them.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public final class zzbyy {

    public static zzbyd zza(zzbmy arg0, Context arg1, View arg2, zzbwt arg3, zzbdh arg4, zzbns arg5, Object arg6, zzbqy arg7) {
        return new zzbyd();
    }
}
