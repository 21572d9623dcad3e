// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here):
// the ad's configuration module that an AdDependencyGraph is built with.
package com.google.android.gms.internal.ads;

public final class zzbnp {
}
