/*
 * Shows a dialog for a CV file at uri. The dialog's Share and Open buttons pass the uri and the
 * clicked view to MainActivity's showAdThenShare and showAdThenOpen.
 */
package fi.beltavio.curriculumvitae;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

public final class ShowCvDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final Uri uri;

    public ShowCvDialogRunnable(final MainActivity activity, final Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        // A null parent is passed because the dialog, set up below through setView, holds this
        // layout.
        final View alertDialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog, null);

        ((Button) alertDialogView.findViewById(R.id.btnShare)).setOnClickListener(clicked -> activity.showAdThenShare(uri, clicked));
        ((Button) alertDialogView.findViewById(R.id.btnOpen)).setOnClickListener(clicked -> activity.showAdThenOpen(uri, clicked));

        // The OK button reuses the shared DismissDialogListener.INSTANCE instead of building a
        // listener for each dialog.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getResources().getString(R.string.cvpdf))
                .setView(alertDialogView)
                .setPositiveButton(android.R.string.ok, DismissDialogListener.INSTANCE).show();
    }

}
