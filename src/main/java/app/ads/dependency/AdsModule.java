package app.ads.dependency;

import com.google.android.gms.internal.ads.zzeqd;

/**
 * Core module of the ads component: the providers that AdDependencyGraph passes on to the ads
 * SDK's factories, and n0, whose object it reads when assembling the ad in zzahw.
 */
public final class AdsModule {
    public zzeqd<?> b0;
    public zzeqd<?> E;
    public zzeqd<?> g0;
    public zzeqd<?> h;
    public zzeqd<?> h0;
    public zzeqd<?> I;
    public zzeqd<?> i0;
    public zzeqd<?> j0;
    public zzeqd<?> K;
    public zzeqd<?> L;
    public zzeqd<?> M;
    public zzeqd<?> m;
    public zzeqd<?> n;
    public zzeqd<?> n0;
    public zzeqd<?> o;
    public zzeqd<?> q;
}
