// Stand-in for the Google Mobile Ads SDK's InterstitialAd, whose API is served by no registry here.
// There is no ad network: a plain dialog stands for the ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * An ad over the whole screen. It shows once: showing it again opens nothing and reports a
 * failure. Its callbacks come on the main thread's next turn, after the call that caused them.
 */
public class InterstitialAd {
	private FullScreenContentCallback callback;
	private boolean shown;

	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		// Ignores unit and request and always loads; the SDK can fail.
		later(() -> loadCallback.onAdLoaded(new InterstitialAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		if (shown) {
			later(() -> callback.onAdFailedToShowFullScreenContent(new AdError("This ad was shown before.")));
			return;
		}
		shown = true;
		AlertDialog ad = new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).create();
		ad.setOnDismissListener(dialog -> callback.onAdDismissedFullScreenContent());
		ad.show();
		later(() -> callback.onAdShowedFullScreenContent());
	}

	private static void later(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
