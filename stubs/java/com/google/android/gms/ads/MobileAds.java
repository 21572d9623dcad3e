// Stand-in for Google Mobile Ads' MobileAds (ad service, not rebuilt here): there is no ad SDK to
// start; hands out rewarded video ads that never fill (see RewardedVideoAd).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
