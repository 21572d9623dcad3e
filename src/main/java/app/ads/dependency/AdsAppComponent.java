/*
 * Carries, in public mutable fields, what a child ad graph takes from its parent: a core module,
 * two context providers, a signal source, seven wildcard providers and twenty-eight contributors.
 * The class builds and checks nothing, so each field stays null until whoever creates the holder
 * assigns it. Contributors are grouped by element type, and their ordinal names only give
 * position; whether one yields a single element or a whole set shows only in its type argument.
 */
package app.ads.dependency;

import android.content.Context;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbrf;
import com.google.android.gms.internal.ads.zzbrj;
import com.google.android.gms.internal.ads.zzbrm;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbsy;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbxf;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbzn;
import com.google.android.gms.internal.ads.zzeqd;
import com.google.android.gms.internal.ads.zzqv;
import com.google.android.gms.internal.ads.zzuz;

import java.util.Set;

/**
 * Parent component of AdDependencyGraph: the application-wide providers the graph reads while it
 * is built, and the parent's contributions to the graph's listener sets (a single listener through
 * zzaw, a whole set through zzax). All fields must be set before a graph is built from it.
 */
public final class AdsAppComponent {
    public AdsModule coreModule;
    public zzeqd<Context> appContext;
    public zzeqd<Context> applicationContext;
    /**
     * This is the one field held as a direct object rather than wrapped in a zzeqd provider.
     */
    public zzbzn signalSource;
    /**
     * These seven providers are wildcard-typed, so nothing here fixes what they yield.
     */
    public zzeqd<?> adListenerProvider;
    public zzeqd<?> rendererListenerProvider;
    public zzeqd<?> trackerInputProvider;
    public zzeqd<?> clientExtrasProvider;
    public zzeqd<?> clientInputProvider;
    public zzeqd<?> cookieInputProvider;
    public zzeqd<?> viewInputProvider;

    /**
     * Set contributors carry their element type in the type argument; first and second both yield
     * Set<zzbxf<zzbrm>>.
     */
    public zzeqd<Set<zzbxf<zzbrm>>> firstSetContributor;
    public zzeqd<Set<zzbxf<zzbrm>>> secondSetContributor;
    public zzeqd<Set<zzbxf<zzbsy>>> thirdSetContributor;
    /**
     * Single-element contributors have no Set in their type; for zzbrj, fourth and fifth give one
     * element each while sixth and seventh give sets.
     */
    public zzeqd<zzbxf<zzbrj>> fourthSetContributor;
    public zzeqd<zzbxf<zzbrj>> fifthSetContributor;
    public zzeqd<Set<zzbxf<zzbrj>>> sixthSetContributor;
    public zzeqd<Set<zzbxf<zzbrj>>> seventhSetContributor;
    public zzeqd<zzbxf<zzbqr>> eighthSetContributor;
    public zzeqd<Set<zzbxf<zzbqr>>> ninthSetContributor;
    public zzeqd<Set<zzbxf<zzbqr>>> tenthSetContributor;
    public zzeqd<zzbxf<zzbqr>> eleventhSetContributor;
    public zzeqd<zzbxf<zzuz>> twelfthSetContributor;
    public zzeqd<zzbxf<zzuz>> thirteenthSetContributor;
    public zzeqd<Set<zzbxf<zzuz>>> fourteenthSetContributor;
    public zzeqd<Set<zzbxf<zzuz>>> fifteenthSetContributor;
    public zzeqd<Set<zzbxf<zzbxk>>> sixteenthSetContributor;
    public zzeqd<zzbxf<zzbsg>> seventeenthSetContributor;
    public zzeqd<zzbxf<zzbsg>> eighteenthSetContributor;
    public zzeqd<zzbxf<zzbsg>> nineteenthSetContributor;
    public zzeqd<Set<zzbxf<zzbsg>>> twentiethSetContributor;
    public zzeqd<Set<zzbxf<zzbsg>>> twentyFirstSetContributor;
    public zzeqd<Set<zzbxf<zzbsg>>> twentySecondSetContributor;
    public zzeqd<zzbxf<zzbsg>> twentyThirdSetContributor;
    public zzeqd<Set<zzbxf<zzp>>> twentyFourthSetContributor;
    public zzeqd<Set<zzbxf<VideoController.VideoLifecycleCallbacks>>> twentyFifthSetContributor;
    public zzeqd<Set<zzbxf<zzbrf>>> twentySixthSetContributor;
    public zzeqd<Set<zzbxf<zzqv>>> twentySeventhSetContributor;
    public zzeqd<Set<zzbxf<zzbus>>> twentyEighthSetContributor;
}
