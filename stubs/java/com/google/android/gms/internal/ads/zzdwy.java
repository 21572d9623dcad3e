// Stand-in for an internal type of the Google Mobile Ads SDK (ad service, not rebuilt here): a
// list builder; zzg adds one element, zzaa all of a collection, zzazv() gives the unmodifiable
// list.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzdwy {

    private final List<Object> elements;

    zzdwy(int expectedSize) {
        elements = new ArrayList<>(expectedSize);
    }

    public zzdwy zzg(Object element) {
        elements.add(element);
        return this;
    }

    public zzdwy zzaa(Collection<?> more) {
        elements.addAll(more);
        return this;
    }

    public List<Object> zzazv() {
        return Collections.unmodifiableList(new ArrayList<>(elements));
    }
}
