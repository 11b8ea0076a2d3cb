/*
 * Drives MainActivity's consent form. Once the form loads, it is shown. When the form closes, ads
 * are loaded with personalization only if the chosen status is PERSONALIZED.
 */
package fi.beltavio.curriculumvitae;

import android.view.WindowManager;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class ConsentFormCallback extends ConsentFormListener {
    final MainActivity activity;

    ConsentFormCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        // A finishing or destroyed activity has no usable window, so the form is not shown then. A
        // BadTokenException from show is swallowed instead of crashing.
        if(! activity.isFinishing() && ! activity.isDestroyed())
            try {
                activity.consentForm.show();
            } catch(final WindowManager.BadTokenException e) {
            }
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormClosed(final ConsentStatus consentStatus, final Boolean userPrefersAdFree) {
        MainActivity.loadAds(activity, consentStatus.equals(ConsentStatus.PERSONALIZED));
    }

    @Override
    public void onConsentFormError(final String errorDescription) {
    }
}
