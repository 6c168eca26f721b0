package com.TorlaVex.SabinChy;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * This holds the one interstitial ad that the app shows, and requests the next one.
 */
public class Admob {
	/**
	 * Null until the first load completes.
	 */
	public static InterstitialAd mInterstitialAd;

	// The ad that the request brings replaces the one held, once it has loaded.
	public static void loadInter(Activity activity) {
		InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// A failed load changes nothing, so any earlier ad, shown or not, stays held.
				mInterstitialAd = interstitialAd;
			}
		});
	}
}
