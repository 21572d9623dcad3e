/*
 * Builds a fixed graph of zzeqd providers in the constructor and serves objects assembled from
 * their values through the overridden zzbyf methods. The constructor draws inputs from
 * AdsAppComponent (its numbered set contributors, contexts and coreModule fields), from adsConfig
 * and from hostContext, and combines them with four instances this class creates itself. Many
 * providers are gathered into sets with zzepz builders, and each set feeds one provider whose
 * value in turn feeds later ones. Each assignment must come after those of the fields it reads.
 * The methods after the constructor assign no field; they call get() on stored providers and
 * either return the value or construct zzcvs, zzcvm or zzbyd objects from several values.
 */
package app.ads.dependency;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzamd;
import com.google.android.gms.internal.ads.zzawd;
import com.google.android.gms.internal.ads.zzawh;
import com.google.android.gms.internal.ads.zzbdh;
import com.google.android.gms.internal.ads.zzbis;
import com.google.android.gms.internal.ads.zzbiw;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbjd;
import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbji;
import com.google.android.gms.internal.ads.zzbjj;
import com.google.android.gms.internal.ads.zzbjk;
import com.google.android.gms.internal.ads.zzbjl;
import com.google.android.gms.internal.ads.zzbjm;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzbjp;
import com.google.android.gms.internal.ads.zzbjt;
import com.google.android.gms.internal.ads.zzbmy;
import com.google.android.gms.internal.ads.zzbno;
import com.google.android.gms.internal.ads.zzbnp;
import com.google.android.gms.internal.ads.zzbnq;
import com.google.android.gms.internal.ads.zzbnr;
import com.google.android.gms.internal.ads.zzbns;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbnu;
import com.google.android.gms.internal.ads.zzbnv;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbon;
import com.google.android.gms.internal.ads.zzboo;
import com.google.android.gms.internal.ads.zzbop;
import com.google.android.gms.internal.ads.zzboq;
import com.google.android.gms.internal.ads.zzbor;
import com.google.android.gms.internal.ads.zzbos;
import com.google.android.gms.internal.ads.zzbou;
import com.google.android.gms.internal.ads.zzbov;
import com.google.android.gms.internal.ads.zzbow;
import com.google.android.gms.internal.ads.zzbox;
import com.google.android.gms.internal.ads.zzboy;
import com.google.android.gms.internal.ads.zzboz;
import com.google.android.gms.internal.ads.zzbpb;
import com.google.android.gms.internal.ads.zzbpc;
import com.google.android.gms.internal.ads.zzbpd;
import com.google.android.gms.internal.ads.zzbpe;
import com.google.android.gms.internal.ads.zzbpf;
import com.google.android.gms.internal.ads.zzbpg;
import com.google.android.gms.internal.ads.zzbph;
import com.google.android.gms.internal.ads.zzbpi;
import com.google.android.gms.internal.ads.zzbpj;
import com.google.android.gms.internal.ads.zzbpr;
import com.google.android.gms.internal.ads.zzbps;
import com.google.android.gms.internal.ads.zzbpx;
import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbqn;
import com.google.android.gms.internal.ads.zzbqo;
import com.google.android.gms.internal.ads.zzbqq;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbqs;
import com.google.android.gms.internal.ads.zzbqv;
import com.google.android.gms.internal.ads.zzbqy;
import com.google.android.gms.internal.ads.zzbrc;
import com.google.android.gms.internal.ads.zzbrd;
import com.google.android.gms.internal.ads.zzbrf;
import com.google.android.gms.internal.ads.zzbrg;
import com.google.android.gms.internal.ads.zzbri;
import com.google.android.gms.internal.ads.zzbrj;
import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.internal.ads.zzbrl;
import com.google.android.gms.internal.ads.zzbrm;
import com.google.android.gms.internal.ads.zzbrr;
import com.google.android.gms.internal.ads.zzbrs;
import com.google.android.gms.internal.ads.zzbsa;
import com.google.android.gms.internal.ads.zzbsb;
import com.google.android.gms.internal.ads.zzbsd;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbso;
import com.google.android.gms.internal.ads.zzbst;
import com.google.android.gms.internal.ads.zzbsu;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbsy;
import com.google.android.gms.internal.ads.zzbti;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzbur;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbuv;
import com.google.android.gms.internal.ads.zzbuw;
import com.google.android.gms.internal.ads.zzbwt;
import com.google.android.gms.internal.ads.zzbwy;
import com.google.android.gms.internal.ads.zzbxb;
import com.google.android.gms.internal.ads.zzbxc;
import com.google.android.gms.internal.ads.zzbxe;
import com.google.android.gms.internal.ads.zzbxf;
import com.google.android.gms.internal.ads.zzbxg;
import com.google.android.gms.internal.ads.zzbxj;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbxl;
import com.google.android.gms.internal.ads.zzbxm;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzbya;
import com.google.android.gms.internal.ads.zzbyd;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzbyf;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzbyj;
import com.google.android.gms.internal.ads.zzbyk;
import com.google.android.gms.internal.ads.zzbyl;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbyn;
import com.google.android.gms.internal.ads.zzbyp;
import com.google.android.gms.internal.ads.zzbyq;
import com.google.android.gms.internal.ads.zzbyr;
import com.google.android.gms.internal.ads.zzbys;
import com.google.android.gms.internal.ads.zzbyt;
import com.google.android.gms.internal.ads.zzbyu;
import com.google.android.gms.internal.ads.zzbyv;
import com.google.android.gms.internal.ads.zzbyw;
import com.google.android.gms.internal.ads.zzbyx;
import com.google.android.gms.internal.ads.zzbyy;
import com.google.android.gms.internal.ads.zzbyz;
import com.google.android.gms.internal.ads.zzbza;
import com.google.android.gms.internal.ads.zzbzb;
import com.google.android.gms.internal.ads.zzbze;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzbzn;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzp;
import com.google.android.gms.internal.ads.zzbzq;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzcgz;
import com.google.android.gms.internal.ads.zzchi;
import com.google.android.gms.internal.ads.zzchm;
import com.google.android.gms.internal.ads.zzcho;
import com.google.android.gms.internal.ads.zzchp;
import com.google.android.gms.internal.ads.zzchr;
import com.google.android.gms.internal.ads.zzcji;
import com.google.android.gms.internal.ads.zzcjl;
import com.google.android.gms.internal.ads.zzcom;
import com.google.android.gms.internal.ads.zzcop;
import com.google.android.gms.internal.ads.zzcvm;
import com.google.android.gms.internal.ads.zzcvs;
import com.google.android.gms.internal.ads.zzdmi;
import com.google.android.gms.internal.ads.zzdmj;
import com.google.android.gms.internal.ads.zzdmt;
import com.google.android.gms.internal.ads.zzdni;
import com.google.android.gms.internal.ads.zzdnj;
import com.google.android.gms.internal.ads.zzdpw;
import com.google.android.gms.internal.ads.zzdpy;
import com.google.android.gms.internal.ads.zzdwv;
import com.google.android.gms.internal.ads.zzdwy;
import com.google.android.gms.internal.ads.zzepr;
import com.google.android.gms.internal.ads.zzepz;
import com.google.android.gms.internal.ads.zzeqd;
import com.google.android.gms.internal.ads.zzqs;
import com.google.android.gms.internal.ads.zzqv;
import com.google.android.gms.internal.ads.zzuz;

import java.util.Set;

import org.json.JSONObject;

/**
 * Component that builds all of its providers once in the constructor and hands out the ad objects built from them.
 */
public final class AdDependencyGraph extends zzbyf {
    /**
     * Kept after construction so zzagj, zzagk and zzahw can read adListenerProvider, signalSource,
     * trackerInputProvider, appContext and coreModule.n0 from it at call time; the constructor
     * reads its other inputs straight from the parameter.
     */
    public final AdsAppComponent parentComponent;
    /**
     * Passed to most zzby* factories below (handler, adView, message, storage, session and
     * listener wrappers) and, through zzajb(), to zzbyy in zzahw, so the host-bound providers all
     * receive this one instance.
     */
    public final zzbye hostContext;
    /**
     * Read again on each zzahw call, where zzbnt.zzg, zzbno.zzb (twice) and zzbnr.zze are applied
     * to it, in addition to the constructor's zzbno, zzbnt, zzbnq and zzbno-based settings
     * factories.
     */
    public final zzbnp adsConfig;
    /**
     * Created here rather than taken from the parent, and passed only to the zzbov factory behind
     * adsProvider.
     */
    public final zzbos requestBuilder;
    /**
     * One instance handed to bannerLoader, dialogProvider and hostnameAuthProvider, so any state
     * it keeps is common to those three providers.
     */
    public final zzbou signalRegistry = new zzbou();
    /**
     * Created here and passed only to rendererProvider.
     */
    public final zzcho eventBus = new zzcho();
    /**
     * Created here and passed only to the zzbqn factory behind trackerProvider, which adsProvider
     * and rendererComponentProvider then consume.
     */
    public final zzbqo sessionTracker;
    /**
     * Built straight from adsConfig and read by many later factories; the constructor also casts
     * this same object to zzbno, so the zzbno.zza factory has to keep returning a zzbno or the
     * cast throws ClassCastException.
     */
    public zzeqd<zzdmi> settingsProvider;
    /**
     * Raw-typed and assigned inside the bannerLoader expression rather than on its own line;
     * dialogProvider reads it later, so that expression must stay above the dialogProvider
     * assignment.
     */
    public zzeqd tokenSource;
    public zzeqd<zzbxf<zzbrm>> bannerLoader;
    public zzeqd<zzamd> backendRequest;
    public zzeqd<JSONObject> jsonProvider;
    public zzeqd<zzqs> requestProvider;
    public zzeqd<zzbjd> networkProvider;
    public zzeqd<zzbiw> configProvider;
    public zzeqd<zzbjf> eventProvider;
    /**
     * Set-typed, so it enters listenerSet through zzax, the builder call used here for providers
     * of whole sets.
     */
    public zzeqd<Set<zzbxf<zzbrm>>> adWebProvider;
    public zzeqd<zzbdh> handlerProvider;
    public zzeqd<zzchm> overlayProvider;
    public zzeqd<zzbxf<zzbrm>> rendererProvider;
    /**
     * Mixes two parent contributors with bannerLoader, adWebProvider and rendererProvider; its
     * only consumer is viewProvider.
     */
    public zzeqd<Set<zzbxf<zzbrm>>> listenerSet;
    public zzeqd<zzbrl> viewProvider;
    public zzeqd<zzbti> executorProvider;
    public zzeqd<zzbxf<zzbqr>> frameProvider;
    public zzeqd<zzdmt> interstitialProvider;
    public zzeqd<zzdmj> mediationProvider;
    public zzeqd<zzdnj> nativeProvider;
    /**
     * Built from hostContext and passed only to the clientProvider factory.
     */
    public zzeqd<View> adView;
    /**
     * Shared by five wrappers (uriProvider, clientStepProvider, parserProvider,
     * dialogListenerProvider, stepHandlerProvider), each built with zzdpy.zzawz() as its second
     * argument.
     */
    public zzeqd<zzbis> clientProvider;
    public zzeqd<zzbxf<zzbqr>> uriProvider;
    public zzeqd<zzcji> videoProvider;
    public zzeqd<zzcom> cookieProvider;
    public zzeqd<zzbxf<zzbrj>> videoStepProvider;
    public zzeqd<zzbxf<zzbrj>> scrollProvider;
    public zzeqd<zzbxf<zzbsy>> videoProvider2;
    public zzeqd<Set<zzbxf<zzbsy>>> dragListenerSet;
    public zzeqd<zzbst> dragProvider;
    public zzeqd<zzbxf<zzbrj>> dragStepProvider;
    public zzeqd<zzbxf<zzbrj>> clientStepProvider;
    public zzeqd<Set<zzbxf<zzbrj>>> eventStepSet;
    public zzeqd<Set<zzbxf<zzbrj>>> stepSet;
    public zzeqd<zzbri> analyticsProvider;
    /**
     * Holds a single zzbpr, not a set; it is read by messageProvider, builderSet, stepListenerSet
     * and, through get(), by zzahw.
     */
    public zzeqd<zzbpr> pixelListenerSet;
    public zzeqd<Set<zzbxf<zzbqr>>> messageProvider;
    public zzeqd<zzawh> factoryProvider;
    public zzeqd<View> surfaceProvider;
    public zzeqd<zzbzr> storageProvider;
    public zzeqd<zzbxf<zzbqr>> messageListenerSet;
    public zzeqd<Set<zzbxf<zzbqr>>> messageSet;
    public zzeqd<zzbrr> responseProvider;
    public zzeqd<zzbxf<zzuz>> videoClickProvider;
    public zzeqd<zzbxf<zzuz>> fetchProvider;
    public zzeqd<zzbxf<zzuz>> parserProvider;
    public zzeqd<Set<zzbxf<zzuz>>> parserListenerSet;
    public zzeqd<zzbqq> contentProvider;
    public zzeqd<zzbxn> cacheProvider;
    public zzeqd<zzbxf<zzbxk>> cacheListenerProvider;
    public zzeqd<Set<zzbxf<zzbxk>>> cacheListenerSet;
    public zzeqd<zzbxj> bridgeProvider;
    public zzeqd<zzbxf<zzbsg>> dialogProvider;
    public zzeqd<zzbxf<zzbsg>> dialogListenerProvider;
    public zzeqd<zzbzn> sessionProvider2;
    public zzeqd<zzbxf<zzbsg>> sessionProvider;
    public zzeqd<zzbxf<zzbsg>> permissionProvider;
    public zzeqd<Set<zzbxf<zzbsg>>> resourceSet;
    public zzeqd<zzbsb> validatorProvider;
    public zzeqd<zzbns> reporterProvider;
    public zzeqd<zzbxf<zzp>> hostnameAuthProvider;
    public zzeqd<zzbxf<zzp>> overlayFrameProvider;
    public zzeqd<Set<zzbxf<zzp>>> scriptListenerSet;
    public zzeqd<zzbxf<zzp>> sessionOverlayProvider;
    public zzeqd<Set<zzbxf<zzp>>> linkSet;
    public zzeqd<zzbso> stateProvider;
    public zzeqd<Set<zzbxf<VideoController.VideoLifecycleCallbacks>>> timerListenerSet;
    public zzeqd<zzbxu> timerProvider;
    public zzeqd<zzbxf<zzbuv>> builderProvider;
    public zzeqd<Set<zzbxf<zzbuv>>> builderSet;
    public zzeqd<Set<zzbxf<zzbuv>>> tagListenerSet;
    public zzeqd<zzbur> queueProvider;
    public zzeqd<zzbxf<zzbrf>> stepProvider;
    public zzeqd<zzbxf<zzbrf>> stepHandlerProvider;
    public zzeqd<Set<zzbxf<zzbrf>>> stepListenerSet;
    public zzeqd<Set<zzbxf<zzbrf>>> hookSet;
    public zzeqd<zzbrc> routerProvider;
    public zzeqd<zzbxf<zzbqv>> hookProvider;
    public zzeqd<Set<zzbxf<zzbqv>>> hookListenerSet;
    public zzeqd<zzbqy> controllerProvider;
    public zzeqd<zzbzp> injectorProvider;
    public zzeqd<Set<zzbxf<zzbwy>>> visibilityListenerSet;
    public zzeqd<Set<zzbxf<zzbwy>>> injectorSet;
    public zzeqd<zzbxb> visibilityProvider;
    public zzeqd<zzbzb> lifecycleProvider;
    public zzeqd<Set<zzbxf<zzqv>>> uriSet;
    public zzeqd<Set<zzbxf<zzqv>>> uriListenerSet;
    public zzeqd<zzbxe> urlProvider2;
    public zzeqd<zzawd> trackerProvider;
    public zzeqd<zza> adsProvider;
    public zzeqd<zzbxf<zzbus>> uriListenerProvider2;
    public zzeqd<Set<zzbxf<zzbus>>> updateListenerSet;
    public zzeqd<zzbun> updateProvider;
    public zzeqd<zzcgz> rendererComponentProvider;

    /**
     * Assigns the provider fields in dependency order: each factory receives the current value of
     * the fields passed to it, so moving a line above the assignment of a field it reads would
     * hand that factory null instead of a provider.
     */
    public AdDependencyGraph(AdsAppComponent adsAppComponent, zzbnp adsConfig, zzbye hostContext, AdsModule module) {
        this.parentComponent = adsAppComponent;
        this.adsConfig = adsConfig;
        this.hostContext = hostContext;
        this.requestBuilder = new zzbos();
        this.sessionTracker = new zzbqo();

        // Not wrapped by zzepr.zzau, unlike most providers below; the object zzbno.zza returns is
        // stored as is.
        this.settingsProvider = zzbno.zza(adsConfig);
        // Reuses the object just stored under its concrete type so zzbpx.zzl can take it as a
        // zzbno; no second instance is created.
        zzbno settings = (zzbno) settingsProvider;
        // The inner assignment stores tokenSource first, then the same provider goes to zzbpj.zzc
        // together with signalRegistry, and the wrapped result becomes bannerLoader.
        this.bannerLoader = zzepr.zzau(zzbpj.zzc(signalRegistry, tokenSource = zzepr.zzau(zzbpx.zzl(adsAppComponent.appContext, settings, adsAppComponent.coreModule.g0))));
        this.backendRequest = zzepr.zzau(zzbjk.zzb(adsAppComponent.coreModule.h0));
        this.jsonProvider = zzepr.zzau(zzbjt.zzc(settingsProvider));
        this.requestProvider = zzepr.zzau(zzbjl.zza(settingsProvider, adsAppComponent.coreModule.h, jsonProvider, zzbzg.zzamv()));
        this.networkProvider = zzepr.zzau(zzbjc.zza(adsAppComponent.applicationContext, requestProvider));
        // The raw cast on zzdpy.zzawz() only lets the value pass the generic parameter check; it
        // does not convert the object, and the same pattern recurs in many factories below.
        this.configProvider = zzepr.zzau(zzbjj.zzb(requestProvider, backendRequest, (zzeqd) zzdpw.zzawx()));
        this.eventProvider = zzepr.zzau(zzbjg.zza(backendRequest, networkProvider, adsAppComponent.coreModule.o, configProvider, adsAppComponent.coreModule.q));
        // One of four providers built from eventProvider, zzdpy.zzawz() and jsonProvider by
        // different factories (with eventStepSet, scriptListenerSet and uriSet); each yields a set
        // and is added to a different builder through zzax.
        this.adWebProvider = zzepr.zzau(zzbjn.zzd(eventProvider, (zzeqd) zzdpy.zzawz(), jsonProvider));
        // Starts an unwrapped chain: hostContext feeds handlerProvider, that feeds
        // overlayProvider, and overlayProvider plus eventBus feed rendererProvider;
        // handlerProvider is also read later by sessionProvider2.
        this.handlerProvider = zzbyz.zzd(hostContext);
        this.overlayProvider = zzchp.zzaa(handlerProvider);
        this.rendererProvider = zzchr.zza(eventBus, overlayProvider);
        // The two zzas arguments match the calls that follow: two zzaw calls take single-element
        // providers (bannerLoader, rendererProvider) and three zzax calls take set providers (both
        // parent contributors and adWebProvider). Adding or removing a contributor means changing
        // the matching count; every builder below follows this 2-and-3 style of pairing.
        this.listenerSet = zzepz.<zzbxf<zzbrm>>zzas(2, 3)
                .zzax(adsAppComponent.firstSetContributor)
                .zzax(adsAppComponent.secondSetContributor)
                .zzaw(bannerLoader)
                .zzax(adWebProvider)
                .zzaw(rendererProvider)
                .zzbmr();
        // viewProvider feeds injectorProvider and rendererComponentProvider here, and its value is
        // returned by zzage and passed into zzbmy by zzahw.
        this.viewProvider = zzepr.zzau(zzbrs.zzj(listenerSet));

        // Built with no inputs and shared by six step providers (frame, scroll, videoProvider2,
        // fetch, overlayFrame, step), each paired with coreModule.o; zzahw also passes its value
        // into zzbmy.
        this.executorProvider = zzepr.zzau(zzbul.zzalt());
        this.frameProvider = zzepr.zzau(zzbow.zzk(executorProvider, adsAppComponent.coreModule.o));
        this.interstitialProvider = zzbnt.zzf(adsConfig);
        this.mediationProvider = zzbnq.zzc(adsConfig);
        // Same cast pattern as for settings: the mediation provider object is passed to zzdni.zzk
        // under its concrete zzbnq type.
        zzbnq mediation = (zzbnq) mediationProvider;
        this.nativeProvider = zzepr.zzau(zzdni.zzk(adsAppComponent.coreModule.K, adsAppComponent.coreModule.L, settingsProvider, mediation));
        this.adView = zzbyw.zzc(hostContext);
        // Eleven inputs, mixing application context, coreModule providers, parent input providers
        // and the adsConfig-derived interstitial, settings and native providers plus adView.
        this.clientProvider = zzepr.zzau(zzbix.zza(adsAppComponent.applicationContext, (zzeqd) zzdpy.zzawz(), adsAppComponent.coreModule.m, interstitialProvider, settingsProvider, adsAppComponent.clientInputProvider, nativeProvider, adView, adsAppComponent.coreModule.I, adsAppComponent.clientExtrasProvider, adsAppComponent.coreModule.i0));
        this.uriProvider = zzbop.zzh(clientProvider, (zzeqd) zzdpy.zzawz());

        // videoProvider and cookieProvider are always used as a pair below: videoStepProvider,
        // videoClickProvider, builderProvider and hookProvider each receive both, with
        // zzdpy.zzawz() in between.
        this.videoProvider = zzepr.zzau(zzcjl.zza(adsAppComponent.applicationContext, adsAppComponent.coreModule.b0, adsAppComponent.coreModule.M, interstitialProvider, settingsProvider, adsAppComponent.coreModule.K));
        this.cookieProvider = zzepr.zzau(zzcop.zzb(adsAppComponent.applicationContext, adsAppComponent.coreModule.b0, interstitialProvider, settingsProvider, adsAppComponent.coreModule.K, adsAppComponent.coreModule.n, adsAppComponent.cookieInputProvider));
        this.videoStepProvider = zzepr.zzau(zzbpg.zzj(videoProvider, (zzeqd) zzdpy.zzawz(), cookieProvider));
        this.scrollProvider = zzepr.zzau(zzbpb.zzo(executorProvider, adsAppComponent.coreModule.o));
        this.videoProvider2 = zzepr.zzau(zzbpf.zzq(executorProvider, adsAppComponent.coreModule.o));
        // Counts 1 and 1: one zzaw for videoProvider2 and one zzax for the third parent
        // contributor.
        this.dragListenerSet = zzepz.<zzbxf<zzbsy>>zzas(1, 1)
                .zzax(adsAppComponent.thirdSetContributor)
                .zzaw(videoProvider2)
                .zzbmr();
        this.dragProvider = zzepr.zzau(zzbsv.zzr(dragListenerSet, settingsProvider));
        // Unlike dragProvider, this wrapper is stored unwrapped and goes into stepSet through
        // zzaw.
        this.dragStepProvider = zzbnu.zzb(dragProvider, (zzeqd) zzdpy.zzawz());
        this.clientStepProvider = zzbor.zzj(clientProvider, (zzeqd) zzdpy.zzawz());
        this.eventStepSet = zzepr.zzau(zzbji.zza(eventProvider, (zzeqd) zzdpy.zzawz(), jsonProvider));
        // Counts 6 and 3: zzaw takes the fourth and fifth contributors plus videoStep, scroll,
        // dragStep and clientStep providers (six), while zzax takes the sixth and seventh
        // contributors and eventStepSet (three).
        this.stepSet = zzepz.<zzbxf<zzbrj>>zzas(6, 3)
                .zzaw(adsAppComponent.fourthSetContributor)
                .zzaw(adsAppComponent.fifthSetContributor)
                .zzax(adsAppComponent.sixthSetContributor)
                .zzax(adsAppComponent.seventhSetContributor)
                .zzaw(videoStepProvider)
                .zzaw(scrollProvider)
                .zzaw(dragStepProvider)
                .zzaw(clientStepProvider)
                .zzax(eventStepSet)
                .zzbmr();
        // Must be assigned before pixelListenerSet, which reads it; pixelListenerSet feeds
        // messageProvider, so stepSet has to be built before messageSet.
        this.analyticsProvider = zzepr.zzau(zzbrk.zzi(stepSet));
        this.pixelListenerSet = zzepr.zzau(zzbps.zzb(analyticsProvider, settingsProvider, adsAppComponent.coreModule.m, (zzeqd) zzdpy.zzawz()));
        this.messageProvider = zzbyr.zze(hostContext, pixelListenerSet);
        this.factoryProvider = zzbyq.zza(hostContext, adsAppComponent.applicationContext, adsAppComponent.viewInputProvider);
        this.surfaceProvider = zzbyi.zza(hostContext);
        // The surface provider object is passed to zzbzq.zzd under its concrete zzbyi type,
        // mirroring the earlier settings and mediation casts.
        zzbyi surface = (zzbyi) surfaceProvider;
        this.storageProvider = zzepr.zzau(zzbzq.zzd(factoryProvider, adsAppComponent.applicationContext, adsAppComponent.coreModule.E, surface, zzbze.zzamu()));
        this.messageListenerSet = zzbys.zzb(hostContext, storageProvider, (zzeqd) zzdpy.zzawz());
        // Counts 5 and 3: zzaw for the eighth and eleventh contributors, frameProvider,
        // uriProvider and messageListenerSet; zzax for the ninth and tenth contributors and
        // messageProvider.
        this.messageSet = zzepz.<zzbxf<zzbqr>>zzas(5, 3)
                .zzaw(adsAppComponent.eighthSetContributor)
                .zzax(adsAppComponent.ninthSetContributor)
                .zzax(adsAppComponent.tenthSetContributor)
                .zzaw(adsAppComponent.eleventhSetContributor)
                .zzaw(frameProvider)
                .zzaw(uriProvider)
                .zzax(messageProvider)
                .zzaw(messageListenerSet)
                .zzbmr();
        // Start of a chain through later lines: responseProvider feeds reporterProvider, which
        // feeds hostnameAuthProvider, then linkSet, stateProvider and finally lifecycleProvider
        // and rendererComponentProvider.
        this.responseProvider = zzepr.zzau(zzbsa.zzk(messageSet));

        this.videoClickProvider = zzepr.zzau(zzbph.zzk(videoProvider, (zzeqd) zzdpy.zzawz(), cookieProvider));
        this.fetchProvider = zzepr.zzau(zzbox.zzl(executorProvider, adsAppComponent.coreModule.o));
        this.parserProvider = zzbom.zze(clientProvider, (zzeqd) zzdpy.zzawz());
        // Counts 5 and 2: zzaw for the twelfth and thirteenth contributors plus videoClick, fetch
        // and parser providers; zzax for the fourteenth and fifteenth contributors.
        this.parserListenerSet = zzepz.<zzbxf<zzuz>>zzas(5, 2)
                .zzaw(adsAppComponent.twelfthSetContributor)
                .zzaw(adsAppComponent.thirteenthSetContributor)
                .zzax(adsAppComponent.fourteenthSetContributor)
                .zzax(adsAppComponent.fifteenthSetContributor)
                .zzaw(videoClickProvider)
                .zzaw(fetchProvider)
                .zzaw(parserProvider)
                .zzbmr();
        this.contentProvider = zzepr.zzau(zzbqs.zzg(parserListenerSet));

        // Feeds cacheListenerProvider, then cacheListenerSet, then bridgeProvider, whose value is
        // read only by zzagi.
        this.cacheProvider = zzepr.zzau(zzbxm.zzs(settingsProvider, adsAppComponent.coreModule.L));
        this.cacheListenerProvider = zzbon.zzf(cacheProvider, (zzeqd) zzdpy.zzawz());
        this.cacheListenerSet = zzepz.<zzbxf<zzbxk>>zzas(1, 1)
                .zzax(adsAppComponent.sixteenthSetContributor)
                .zzaw(cacheListenerProvider)
                .zzbmr();
        this.bridgeProvider = zzepr.zzau(zzbxl.zzu(cacheListenerSet));
        // Reads tokenSource, which was assigned inside the bannerLoader expression, together with
        // the shared signalRegistry.
        this.dialogProvider = zzepr.zzau(zzbpi.zzb(signalRegistry, tokenSource));
        this.dialogListenerProvider = zzboq.zzi(clientProvider, (zzeqd) zzdpy.zzawz());
        // Shared by sessionProvider here and sessionOverlayProvider later, both wrapping it with
        // hostContext.
        this.sessionProvider2 = zzepr.zzau(zzbzm.zzc(adsAppComponent.applicationContext, handlerProvider, settingsProvider, adsAppComponent.coreModule.h, zzbze.zzamu()));
        this.sessionProvider = zzbym.zzc(hostContext, sessionProvider2);
        this.permissionProvider = zzbyk.zza(hostContext, adsAppComponent.appContext, adsAppComponent.coreModule.h, settingsProvider, adsAppComponent.viewInputProvider);
        // Counts 8 and 3: zzaw for the seventeenth, eighteenth, nineteenth and twenty-third
        // contributors plus dialog, dialogListener, session and permission providers; zzax for the
        // twentieth through twenty-second contributors.
        this.resourceSet = zzepz.<zzbxf<zzbsg>>zzas(8, 3)
                .zzaw(adsAppComponent.seventeenthSetContributor)
                .zzaw(adsAppComponent.eighteenthSetContributor)
                .zzaw(adsAppComponent.nineteenthSetContributor)
                .zzax(adsAppComponent.twentiethSetContributor)
                .zzax(adsAppComponent.twentyFirstSetContributor)
                .zzax(adsAppComponent.twentySecondSetContributor)
                .zzaw(adsAppComponent.twentyThirdSetContributor)
                .zzaw(dialogProvider)
                .zzaw(dialogListenerProvider)
                .zzaw(sessionProvider)
                .zzaw(permissionProvider)
                .zzbmr();
        // validatorProvider is read by zzagj, zzagk and zzahw.
        this.validatorProvider = zzepr.zzau(zzbsd.zzl(resourceSet));
        this.reporterProvider = zzepr.zzau(zzbnv.zze(responseProvider));
        this.hostnameAuthProvider = zzbpc.zza(signalRegistry, reporterProvider);
        this.overlayFrameProvider = zzepr.zzau(zzbpd.zzp(executorProvider, adsAppComponent.coreModule.o));
        this.scriptListenerSet = zzepr.zzau(zzbjp.zze(eventProvider, (zzeqd) zzdpy.zzawz(), jsonProvider));
        this.sessionOverlayProvider = zzbyp.zzd(hostContext, sessionProvider2);
        // Counts 3 and 2: zzaw for hostnameAuth, overlayFrame and sessionOverlay providers; zzax
        // for the twenty-fourth contributor and scriptListenerSet.
        this.linkSet = zzepz.<zzbxf<zzp>>zzas(3, 2)
                .zzax(adsAppComponent.twentyFourthSetContributor)
                .zzaw(hostnameAuthProvider)
                .zzaw(overlayFrameProvider)
                .zzax(scriptListenerSet)
                .zzaw(sessionOverlayProvider)
                .zzbmr();
        this.stateProvider = zzepr.zzau(zzbsu.zzo(linkSet));
        // Counts 0 and 1: the set holds only the twenty-fifth parent contributor, with nothing
        // added by this class.
        this.timerListenerSet = zzepz.<zzbxf<VideoController.VideoLifecycleCallbacks>>zzas(0, 1)
                .zzax(adsAppComponent.twentyFifthSetContributor)
                .zzbmr();
        this.timerProvider = zzepr.zzau(zzbya.zzv(timerListenerSet));
        this.builderProvider = zzepr.zzau(zzbpe.zzi(videoProvider, (zzeqd) zzdpy.zzawz(), cookieProvider));
        // One of three set providers built from hostContext and pixelListenerSet (with
        // messageProvider and stepListenerSet), each placed into a different builder through zzax.
        this.builderSet = zzbyl.zzb(hostContext, pixelListenerSet);
        this.tagListenerSet = zzepz.<zzbxf<zzbuv>>zzas(1, 1)
                .zzaw(builderProvider)
                .zzax(builderSet)
                .zzbmr();
        this.queueProvider = zzepr.zzau(zzbuw.zzq(tagListenerSet));

        this.stepProvider = zzepr.zzau(zzboy.zzm(executorProvider, adsAppComponent.coreModule.o));
        this.stepHandlerProvider = zzboo.zzg(clientProvider, (zzeqd) zzdpy.zzawz());
        this.stepListenerSet = zzbyj.zza(hostContext, pixelListenerSet);
        // Counts 2 and 2: zzaw for step and stepHandler providers; zzax for the twenty-sixth
        // contributor and stepListenerSet.
        this.hookSet = zzepz.<zzbxf<zzbrf>>zzas(2, 2)
                .zzax(adsAppComponent.twentySixthSetContributor)
                .zzaw(stepProvider)
                .zzaw(stepHandlerProvider)
                .zzax(stepListenerSet)
                .zzbmr();
        // Left unwrapped and consumed only by controllerProvider two lines below.
        this.routerProvider = zzbrd.zzh(hookSet);
        this.hookProvider = zzepr.zzau(zzboz.zzh(videoProvider, (zzeqd) zzdpy.zzawz(), cookieProvider));
        // Assigns hookListenerSet and keeps the same object cast to zzepz for zzbrg.zzn; the cast
        // depends on zzbmr returning a zzepz.
        zzepz hookListeners = (zzepz) (hookListenerSet = zzepz.<zzbxf<zzbqv>>zzas(1, 0).zzaw(hookProvider).zzbmr());
        this.controllerProvider = zzepr.zzau(zzbrg.zzn(routerProvider, hookListeners, (zzeqd) zzdpy.zzawz()));
        this.injectorProvider = zzepr.zzau(zzbzo.zzx(viewProvider));
        this.visibilityListenerSet = zzbyu.zzw(injectorProvider);
        this.injectorSet = zzepz.<zzbxf<zzbwy>>zzas(0, 1)
                .zzax(visibilityListenerSet)
                .zzbmr();
        // Built from a set that contains only visibilityListenerSet, which in turn comes from
        // injectorProvider and so from viewProvider.
        this.visibilityProvider = zzepr.zzau(zzbxc.zzt(injectorSet));
        // Combines stateProvider and visibilityProvider; its value is read only by zzahf.
        this.lifecycleProvider = zzepr.zzau(zzbza.zzt(stateProvider, visibilityProvider));
        this.uriSet = zzepr.zzau(zzbjm.zzc(eventProvider, (zzeqd) zzdpy.zzawz(), jsonProvider));
        // Same assignment-and-cast pattern as hookListeners: counts 0 and 2 for the twenty-seventh
        // contributor and uriSet, both set providers.
        zzepz uriListeners = (zzepz) (uriListenerSet = zzepz.<zzbxf<zzqv>>zzas(0, 2).zzax(adsAppComponent.twentySeventhSetContributor).zzax(uriSet).zzbmr());
        this.urlProvider2 = zzepr.zzau(zzbxg.zzo(adsAppComponent.appContext, uriListeners, settingsProvider));
        // trackerProvider must precede adsProvider, which receives it along with requestBuilder.
        this.trackerProvider = zzepr.zzau(zzbqn.zza(sessionTracker, adsAppComponent.appContext, adsAppComponent.coreModule.h, settingsProvider, adsAppComponent.coreModule.j0));
        this.adsProvider = zzepr.zzau(zzbov.zza(requestBuilder, adsAppComponent.appContext, trackerProvider));
        this.uriListenerProvider2 = zzbyx.zzf(hostContext, adsAppComponent.coreModule.o);
        // Counts 1 and 1: zzaw for uriListenerProvider2 and zzax for the twenty-eighth
        // contributor.
        this.updateListenerSet = zzepz.<zzbxf<zzbus>>zzas(1, 1)
                .zzax(adsAppComponent.twentyEighthSetContributor)
                .zzaw(uriListenerProvider2)
                .zzbmr();
        this.updateProvider = zzepr.zzau(zzbup.zzp(updateListenerSet));
        // Built last because it reads seventeen inputs, nine of them fields assigned above
        // (content, response, state, urlProvider2, event, ads, view, tracker, update); its value
        // is returned by zzahe.
        this.rendererComponentProvider = zzepr.zzau(zzchi.zza(contentProvider, responseProvider, adsAppComponent.rendererListenerProvider, stateProvider, adsAppComponent.adListenerProvider, adsAppComponent.coreModule.o, urlProvider2, eventProvider, adsProvider, viewProvider, trackerProvider, adsAppComponent.coreModule.I, updateProvider, adsAppComponent.coreModule.K, adsAppComponent.coreModule.L, adsAppComponent.coreModule.M, adsAppComponent.coreModule.n));
    }

    @Override
    public final zzcvs zzagj() {
        // Calls get() on nine providers on each invocation and passes the values positionally;
        // zzagk passes the same values in the same order, so a reorder in one should be checked
        // against the other.
        return new zzcvs(
                contentProvider.get(),
                analyticsProvider.get(),
                responseProvider.get(),
                validatorProvider.get(),
                parentComponent.adListenerProvider.get(),
                stateProvider.get(),
                timerProvider.get(),
                queueProvider.get(),
                controllerProvider.get()
        );
    }

    @Override
    public final zzcvm zzagk() {
        // Identical argument list to zzagj; only the constructed type, zzcvm, differs.
        return new zzcvm(
                contentProvider.get(),
                analyticsProvider.get(),
                responseProvider.get(),
                validatorProvider.get(),
                parentComponent.adListenerProvider.get(),
                stateProvider.get(),
                timerProvider.get(),
                queueProvider.get(),
                controllerProvider.get()
        );
    }

    @Override
    public final zzbyd zzahw() {
        // Assembles a zzbmy from fresh adsConfig-derived values, current provider values,
        // parentComponent.signalSource.zzami() and a zzbqm built from adsConfig and the parent's
        // trackerInputProvider; the zzbno.zzb(adsConfig) call runs twice, once for zzbmy and once
        // for zzbqm.
        zzbmy ads = new zzbmy(
                zzbnt.zzg(adsConfig),
                zzbno.zzb(adsConfig),
                viewProvider.get(),
                validatorProvider.get(),
                parentComponent.signalSource.zzami(),
                new zzbqm(
                        zzbno.zzb(adsConfig),
                        zzbnr.zze(adsConfig),
                        parentComponent.trackerInputProvider.get()
                ),
                executorProvider.get()
        );
        // The zzbwt argument comes from a zzdwv chain: zzbyv's value from hostContext and
        // pixelListenerSet goes through zzg, zzbyt's value from hostContext and storageProvider
        // goes through zzaa, and zzazv ends the chain; the casts to zzdwy only retype the chained
        // calls.
        return zzbyy.zza(
                ads,
                parentComponent.appContext.get(),
                hostContext.zzajb(),
                new zzbwt(((zzdwy) ((zzdwy) zzdwv.zzes(2)
                        .zzg(zzbyv.zza(hostContext, pixelListenerSet.get())))
                        .zzaa(zzbyt.zza(hostContext, storageProvider.get())))
                        .zzazv()),
                zzbyn.zzb(hostContext),
                reporterProvider.get(),
                parentComponent.coreModule.n0.get(),
                controllerProvider.get()
        );
    }

    /**
     * These accessors return the stored providers' values through get() and build nothing
     * themselves.
     */
    @Override public final zzbrl zzage() { return viewProvider.get(); }
    @Override public final zzbrr zzagf() { return responseProvider.get(); }
    @Override public final zzbqq zzagg() { return contentProvider.get(); }
    @Override public final zzbri zzagh() { return analyticsProvider.get(); }
    @Override public final zzbxj zzagi() { return bridgeProvider.get(); }
    @Override public final zzcgz zzahe() { return rendererComponentProvider.get(); }

    /**
     * lifecycleProvider depends on stateProvider, so these two accessors draw on the same linkSet
     * chain.
     */
    @Override public final zzbzb zzahf() { return lifecycleProvider.get(); }
    @Override public final zzbso zzahx() { return stateProvider.get(); }
}
