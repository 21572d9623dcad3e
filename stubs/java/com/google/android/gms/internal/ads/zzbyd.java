// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here):
// the ad that AdDependencyGraph.zzahw() assembles.
package com.google.android.gms.internal.ads;

public final class zzbyd {
}
