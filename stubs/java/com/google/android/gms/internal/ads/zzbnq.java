// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: the provider of an ad's mediation object, made anew on each
// get().
package com.google.android.gms.internal.ads;

public final class zzbnq implements zzeqd<zzdmj> {

    public static zzbnq zzc(zzbnp config) {
        return new zzbnq();
    }

    @Override
    public zzdmj get() {
        return new zzdmj();
    }
}
