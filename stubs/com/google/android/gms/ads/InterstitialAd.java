// Stand-in for the Google Mobile Ads interstitial (no ad service here): only its type is named.
package com.google.android.gms.ads;

public class InterstitialAd {
}
