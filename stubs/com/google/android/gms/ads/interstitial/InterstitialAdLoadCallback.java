// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback, whose API is served by no
// registry here.
package com.google.android.gms.ads.interstitial;

/** Hears the interstitial ad that a load brings. */
public abstract class InterstitialAdLoadCallback {
	/**
	 * The SDK's callback also has onAdFailedToLoad.
	 */
	public void onAdLoaded(InterstitialAd interstitialAd) {
	}
}
