// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): an
// opaque ad session object, which AdsAppComponent also uses as its signal source; zzami() makes
// a new signal each call.
package com.google.android.gms.internal.ads;

public final class zzbzn {

    public zzbzr zzami() {
        return new zzbzr();
    }
}
