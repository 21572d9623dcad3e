// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: the provider of the host's ad view.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class zzbyi implements zzeqd<View> {

    private final zzbye host;

    private zzbyi(zzbye host) {
        this.host = host;
    }

    public static zzbyi zza(zzbye host) {
        return new zzbyi(host);
    }

    @Override
    public View get() {
        return host.zzajb();
    }
}
