// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback, whose API is served by no
// registry here.
package com.google.android.gms.ads;

/** Hears what happens to an ad shown over the whole screen. */
public abstract class FullScreenContentCallback {
	/**
	 * The SDK's class also has onAdImpression.
	 */
	public void onAdClicked() {
	}

	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}

	public void onAdShowedFullScreenContent() {
	}
}
