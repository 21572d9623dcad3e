// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): the
// listener list AdDependencyGraph.zzahw() makes for its ad.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzbwt {

    public zzbwt(List<?> listeners) {
    }
}
