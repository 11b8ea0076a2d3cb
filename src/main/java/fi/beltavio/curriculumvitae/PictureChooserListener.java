package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;

/**
 * Lets the user pick any image through the system chooser.
 */
final class PictureChooserListener implements View.OnClickListener
{
    // The variables needed to call the methods this listener uses
    private final PersonalDetails details;

    // The constructor for this listener
    PictureChooserListener(final PersonalDetails details)
    {
        // Initialize the details variable
        this.details = details;
    }

    @Override
    public void onClick(View view)
    {
        // The variable to hold the intent to pick an image
        final Intent intent = new Intent();
        // Any image type is accepted, and GET_CONTENT returns a content URI, not a file path.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // Open the image chooser
        details.startActivityForResult(Intent.createChooser(intent, ""), 100);
    }
}
