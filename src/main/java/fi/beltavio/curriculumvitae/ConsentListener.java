/*
 * Receives the result of a consent information update for the given MainActivity and decides how
 * ads start. For a request located in the EEA or an unknown region, the stored consent status
 * picks personalized ads, non-personalized ads or the consent form. Outside the EEA, personalized
 * ads load directly. A failed update falls back to non-personalized ads, so the app never stays
 * without an ad request.
 */
package fi.beltavio.curriculumvitae;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentListener implements ConsentInfoUpdateListener {
    final MainActivity activity;

    ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        boolean inEEA = ConsentInformation.getInstance(activity.getBaseContext())
                .isRequestLocationInEeaOrUnknown();
        if (inEEA) {
            switch (consentStatus) {
                case PERSONALIZED:
                    MainActivity.loadAds(activity, true);
                    break;
                case NON_PERSONALIZED:
                    MainActivity.loadAds(activity, false);
                    break;
                case UNKNOWN:
                    MainActivity.loadConsentForm(activity);
                    break;
            }
        } else {
            MainActivity.loadAds(activity, true);
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        MainActivity.loadAds(activity, false);
    }
}
