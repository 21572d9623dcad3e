/*
 * Checks that AdDependencyGraph, built from an AdsAppComponent and an AdsModule whose providers
 * are set by hand, answers its accessors. Three accessors only need to return non-null values,
 * while the others must return the identical object when called twice.
 */
package app.ads.dependency;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.zzbnp;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzbzn;

import org.junit.Test;

public class AdDependencyGraphTest {

    @Test
    public void graphHandsOutAdObjectsFromItsScopedProviders() {
        AdsModule module = new AdsModule();
        module.n0 = Object::new;
        AdsAppComponent component = new AdsAppComponent();
        component.coreModule = module;
        component.appContext = () -> null;
        component.signalSource = new zzbzn();
        // Object::new yields a new object on each call, so these providers never hand back the
        // same instance twice.
        component.adListenerProvider = Object::new;
        component.trackerInputProvider = Object::new;

        AdDependencyGraph graph = new AdDependencyGraph(component, new zzbnp(), new zzbye(null), module);

        assertNotNull(graph.zzagj());
        assertNotNull(graph.zzagk());
        assertNotNull(graph.zzahw());
        // Calling an accessor twice and comparing identity shows that the graph keeps the value
        // from the first call rather than building it again.
        assertSame(graph.zzage(), graph.zzage());
        assertSame(graph.zzagf(), graph.zzagf());
        assertSame(graph.zzagg(), graph.zzagg());
        assertSame(graph.zzagh(), graph.zzagh());
        assertSame(graph.zzagi(), graph.zzagi());
        assertSame(graph.zzahe(), graph.zzahe());
        assertSame(graph.zzahf(), graph.zzahf());
        assertSame(graph.zzahx(), graph.zzahx());
    }
}
