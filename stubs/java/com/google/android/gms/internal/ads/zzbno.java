// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: the provider of an ad's settings, made anew on each call
// and each get().
package com.google.android.gms.internal.ads;

public final class zzbno implements zzeqd<zzdmi> {

    private final zzbnp config;

    private zzbno(zzbnp config) {
        this.config = config;
    }

    public static zzbno zza(zzbnp config) {
        return new zzbno(config);
    }

    public static zzdmi zzb(zzbnp config) {
        return new zzdmi();
    }

    @Override
    public zzdmi get() {
        return zzb(config);
    }
}
