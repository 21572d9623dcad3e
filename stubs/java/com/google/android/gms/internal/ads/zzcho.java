// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here):
// the event bus module that AdDependencyGraph creates for its renderer listener.
package com.google.android.gms.internal.ads;

public final class zzcho {
}
