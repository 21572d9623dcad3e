// Stand-in for the Google Mobile Ads SDK's internal provider type (ad service, not rebuilt here):
// hands out an object on each get(), as AdDependencyGraph's providers do.
package com.google.android.gms.internal.ads;

public interface zzeqd<T> {

    T get();
}
