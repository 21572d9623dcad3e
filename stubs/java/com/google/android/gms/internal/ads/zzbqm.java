// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): the
// tracking object AdDependencyGraph.zzahw() makes for its ad.
package com.google.android.gms.internal.ads;

public final class zzbqm {

    public zzbqm(zzdmi settings, zzdmj mediation, Object trackerInput) {
    }
}
