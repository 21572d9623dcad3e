// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): the
// ad component that AdDependencyGraph implements, handing out its ad objects.
package com.google.android.gms.internal.ads;

public abstract class zzbyf {

    public abstract zzcvs zzagj();

    public abstract zzcvm zzagk();

    public abstract zzbyd zzahw();

    public abstract zzbrl zzage();

    public abstract zzbrr zzagf();

    public abstract zzbqq zzagg();

    public abstract zzbri zzagh();

    public abstract zzbxj zzagi();

    public abstract zzcgz zzahe();

    public abstract zzbzb zzahf();

    public abstract zzbso zzahx();
}
