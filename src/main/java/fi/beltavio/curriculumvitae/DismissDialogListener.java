package fi.beltavio.curriculumvitae;

import android.content.DialogInterface;

/**
 * One shared stateless listener that just closes the dialog it was attached to.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener
{
    // The listener for this dialog
    static final DismissDialogListener INSTANCE = new DismissDialogListener();

    // The constructor for this listener
    private DismissDialogListener() { }

    /**
     * Called for any button of the dialog; which is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Dismiss the dialog
        dialog.dismiss();
    }
}
