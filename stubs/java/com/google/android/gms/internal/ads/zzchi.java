// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: each call, and each get() of a provider it hands out,
// makes a new ad object. Its inputs are the real SDK's wiring; this stand-in needs none of them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.zza;

public final class zzchi {

    public static zzeqd<zzcgz> zza(zzeqd<zzbqq> arg0, zzeqd<zzbrr> arg1, zzeqd<?> arg2, zzeqd<zzbso> arg3, zzeqd<?> arg4, zzeqd<?> arg5, zzeqd<zzbxe> arg6, zzeqd<zzbjf> arg7, zzeqd<zza> arg8, zzeqd<zzbrl> arg9, zzeqd<zzawd> arg10, zzeqd<?> arg11, zzeqd<zzbun> arg12, zzeqd<?> arg13, zzeqd<?> arg14, zzeqd<?> arg15, zzeqd<?> arg16) {
        return zzcgz::new;
    }
}
