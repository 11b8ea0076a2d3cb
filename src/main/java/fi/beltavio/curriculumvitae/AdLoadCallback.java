/*
 * Receives the outcome of an interstitial ad load and stores it on MainActivity, whose
 * interstitialAd field then holds the loaded ad or null.
 */
package fi.beltavio.curriculumvitae;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdLoadCallback extends InterstitialAdLoadCallback {
    final MainActivity activity;

    AdLoadCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        // Setting null drops any ad kept from an earlier successful load.
        activity.interstitialAd = null;
    }
}
