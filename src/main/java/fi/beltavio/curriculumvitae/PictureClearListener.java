package fi.beltavio.curriculumvitae;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Removes the chosen picture, restoring the choose button and a transparent placeholder image.
 */
final class PictureClearListener implements View.OnClickListener
{
    // The variables needed to call the methods this listener uses
    private final PersonalDetails details;

    // The constructor for this listener
    PictureClearListener(final PersonalDetails details)
    {
        // Initialize the details variable
        this.details = details;
    }

    @Override
    public void onClick(View view)
    {
        // Set the button visibilities
        details.chooseButton.setVisibility(View.VISIBLE);
        // Only one of the two buttons is shown at a time.
        details.removeButton.setVisibility(View.GONE);

        // Set the picture view to hold the transparent image
        details.pictureView.setImageResource(R.drawable.trans);

        // The shared preference objects needed to retrieve the shared preferences
        final SharedPreferences.Editor preferencesEdit = details.preferences.edit();

        // Set the personal picture value
        preferencesEdit.putString("picture", "");
        details.pictureItem.setValue("");

        // Apply the shared preferences
        preferencesEdit.apply();
    }
}
