// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): an
// opaque ad object that AdDependencyGraph's providers make and hand out.
package com.google.android.gms.internal.ads;

public final class zzbxn {
}
