// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): the
// ad object AdDependencyGraph makes from the current objects of its nine providers.
package com.google.android.gms.internal.ads;

public final class zzcvs {

    public zzcvs(zzbqq content, zzbri analytics, zzbrr responses, zzbsb validator, Object adListener,
              zzbso state, zzbxu timer, zzbur queue, zzbqy controller) {
    }
}
