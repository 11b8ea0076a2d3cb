package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

final class ProfileSaveListener implements View.OnClickListener
{
    // The variables needed in this listener
    private final Profile profile;

    // The constructor for this listener
    ProfileSaveListener(final Profile profile)
    {
        // Initialize the profile variable
        this.profile = profile;
    }

    /**
     * Saves the profile text under the key in its view tag and returns the updated item to the
     * caller.
     */
    @Override
    public void onClick(View view)
    {
        // The shared preference objects needed to retrieve the shared preferences
        final SharedPreferences preferences = profile.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // All sections share the same private preferences file.
        final SharedPreferences.Editor preferencesEdit = preferences.edit();

        // The profile item the user inputs
        final EditText profileItem = profile.findViewById(R.id.editTextProfile);

        // Add the profile items to the shared preferences
        preferencesEdit.putString(profileItem.getTag().toString(), profileItem.getText().toString());

        // Set the profile data value
        profile.dataItem.setValue(profileItem.getText().toString());

        // Apply the shared preferences
        preferencesEdit.apply();


        // The variable to hold the result intent
        final Intent profileIntent = new Intent();

        // Add the profile data to the intent
        profileIntent.putExtra("data", profile.dataItem);

        // Set the result
        profile.setResult(Activity.RESULT_OK, profileIntent);

        // Finish the activity
        profile.finish();
    }
}
