// Stand-in for the Google Mobile Ads SDK's AdError, whose API is served by no registry here.
package com.google.android.gms.ads;

/** An error that an ad reports, such as a failure to show. */
public class AdError {
	/**
	 * The SDK's AdError also has a code and domain.
	 */
	private final String message;

	public AdError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
