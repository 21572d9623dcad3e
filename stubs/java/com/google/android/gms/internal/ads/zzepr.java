// Stand-in for the Google Mobile Ads SDK's internal scoped provider (ad service, not rebuilt
// here): wraps a provider so that the first get() makes the one instance (once, even across
// threads) and every later get() returns that same instance.
package com.google.android.gms.internal.ads;

public final class zzepr<T> implements zzeqd<T> {

    private zzeqd<T> delegate;
    private volatile boolean made;
    private T instance;

    private zzepr(zzeqd<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> zzeqd<T> zzau(zzeqd<T> delegate) {
        if (delegate instanceof zzepr) {
            return delegate;
        }
        return new zzepr<>(delegate);
    }

    @Override
    public T get() {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    instance = delegate.get();
                    delegate = null;
                    made = true;
                }
            }
        }
        return instance;
    }
}
