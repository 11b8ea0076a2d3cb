/*
 * Follows one interstitial shown before the CV PDF is opened in another app. The PDF opens when
 * the ad is dismissed or cannot be shown. As soon as an ad appears on screen, the spent ad is
 * dropped and the next one is requested with the activity's current ad request.
 */
package fi.beltavio.curriculumvitae;

import android.net.Uri;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class OpenAdCallback extends FullScreenContentCallback {
    final Uri uri;
    final MainActivity activity;

    OpenAdCallback(MainActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.openPdf(uri);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Dropping the ad here means the next open skips ads; this open goes on without it.
        activity.interstitialAd = null;
        activity.openPdf(uri);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // An interstitial can be shown only once, so the field is cleared before the replacement
        // is requested.
        activity.interstitialAd = null;
        InterstitialAd.load(
                activity,
                "INTERSTITIAL_AD_UNIT_ID",
                activity.adRequest,
                new AdLoadCallback(activity));
    }
}
