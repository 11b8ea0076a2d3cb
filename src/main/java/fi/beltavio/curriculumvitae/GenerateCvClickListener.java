/*
 * Shows a short generating message on click. It then runs MainActivity.buildCv on a new thread, so
 * the click handler returns without waiting for the build.
 */
package fi.beltavio.curriculumvitae;

import android.view.View;
import android.widget.Toast;

public final class GenerateCvClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GenerateCvClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Toast.makeText(activity, activity.getResources().getString(R.string.generatingcv), Toast.LENGTH_SHORT).show();

        new Thread(() -> activity.buildCv()).start();
    }

}
