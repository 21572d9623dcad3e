// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here):
// the session tracker module that AdDependencyGraph creates for its tracker provider.
package com.google.android.gms.internal.ads;

public final class zzbqo {
}
