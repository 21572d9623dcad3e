// Stand-in for the Google Mobile Ads SDK's internal set provider and its builder (ad service, not
// rebuilt here): zzas(individual, collection) starts a builder sized for that many single-element
// providers (zzaw) and whole-set providers (zzax); zzbmr() gives a provider whose every get()
// makes a new unmodifiable set of all their current elements.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class zzepz<T> implements zzeqd<Set<T>> {

    private final List<zzeqd<? extends T>> individual;
    private final List<zzeqd<? extends Collection<? extends T>>> collections;

    private zzepz(List<zzeqd<? extends T>> individual,
                  List<zzeqd<? extends Collection<? extends T>>> collections) {
        this.individual = individual;
        this.collections = collections;
    }

    public static <T> zza<T> zzas(int individualSize, int collectionSize) {
        return new zza<>(individualSize, collectionSize);
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (zzeqd<? extends T> provider : individual) {
            set.add(provider.get());
        }
        for (zzeqd<? extends Collection<? extends T>> provider : collections) {
            set.addAll(provider.get());
        }
        return Collections.unmodifiableSet(set);
    }

    public static final class zza<T> {

        private final List<zzeqd<? extends T>> individual;
        private final List<zzeqd<? extends Collection<? extends T>>> collections;

        private zza(int individualSize, int collectionSize) {
            individual = new ArrayList<>(individualSize);
            collections = new ArrayList<>(collectionSize);
        }

        public zza<T> zzaw(zzeqd<? extends T> provider) {
            individual.add(provider);
            return this;
        }

        public zza<T> zzax(zzeqd<? extends Collection<? extends T>> provider) {
            collections.add(provider);
            return this;
        }

        public zzepz<T> zzbmr() {
            return new zzepz<>(individual, collections);
        }
    }
}
