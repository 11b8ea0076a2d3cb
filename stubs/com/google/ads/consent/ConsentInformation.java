// Stand-in for the ads consent library's ConsentInformation, as on a first start with no network:
// the status is unknown and so is the location.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    /** Reports the status as unknown, since nobody has chosen yet. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers at once, without the library's network request.
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    /** The location can't be known, so this is always true. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
