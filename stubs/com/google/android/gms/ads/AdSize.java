// Stand-in for the ad service's client (not served as a jar): the banner size the activities name.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
