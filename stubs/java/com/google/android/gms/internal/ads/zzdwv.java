// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here):
// zzes(expectedSize) starts a list builder (zzdwy).
package com.google.android.gms.internal.ads;

public final class zzdwv {

    public static zzdwy zzes(int expectedSize) {
        return new zzdwy(expectedSize);
    }
}
