// Stand-in for Google Mobile Ads' RewardItem (ad service, not rebuilt here): the reward for a
// watched video; the app reads nothing from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
