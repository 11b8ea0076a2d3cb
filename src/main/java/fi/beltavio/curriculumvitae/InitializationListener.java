/*
 * Supplies one shared listener for ad SDK initialization that ignores the completion status. Its
 * private constructor keeps INSTANCE the only object.
 */
package fi.beltavio.curriculumvitae;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
    public static final InitializationListener INSTANCE = new InitializationListener();

    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
    }

    private InitializationListener() {
    }

}
