// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here):
// the signal registry module that AdDependencyGraph creates for its listeners.
package com.google.android.gms.internal.ads;

public final class zzbou {
}
