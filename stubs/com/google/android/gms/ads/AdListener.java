// Stand-in for the ad service's client (not served as a jar): no ad ever loads, so no callback comes.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
