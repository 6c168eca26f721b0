// Stand-in for the Google Mobile Ads SDK's AdRequest, whose API is served by no registry here.
package com.google.android.gms.ads;

/** A request for an ad; there is no ad network here, so it carries nothing. */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
