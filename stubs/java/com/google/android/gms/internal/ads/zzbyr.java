// Stand-in for an internal factory of the Google Mobile Ads SDK (ad service, not rebuilt here),
// only as AdDependencyGraph calls it: each call, and each get() of a provider it hands out,
// makes a new ad object. Its inputs are the real SDK's wiring; this stand-in needs none of them.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public final class zzbyr {

    public static zzeqd<Set<zzbxf<zzbqr>>> zze(zzbye arg0, zzeqd<zzbpr> arg1) {
        return HashSet::new;
    }
}
