// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here):
// the request module that AdDependencyGraph creates for its ad provider.
package com.google.android.gms.internal.ads;

public final class zzbos {
}
