// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): the
// ad object AdDependencyGraph.zzahw() makes from its providers' objects.
package com.google.android.gms.internal.ads;

public final class zzbmy {

    public zzbmy(zzdmt interstitial, zzdmi settings, zzbrl views, zzbsb validator, zzbzr signal,
                 zzbqm tracking, zzbti executor) {
    }
}
