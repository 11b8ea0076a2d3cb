package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

final class ReferencesSaveListener implements View.OnClickListener
{
    // The variables needed in this listener
    private final References references;

    // The constructor for this listener
    ReferencesSaveListener(final References references)
    {
        // Initialize the references variable
        this.references = references;
    }

    /**
     * Saves the references text under the key in its view tag and returns the updated item to the
     * caller.
     */
    @Override
    public void onClick(View view)
    {
        // The shared preference objects needed to retrieve the shared preferences
        final SharedPreferences preferences = references.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // All sections share the same private preferences file, so tag keys must be unique across
        // sections.
        final SharedPreferences.Editor preferencesEdit = preferences.edit();

        // The references item the user inputs
        final EditText referencesItem = references.findViewById(R.id.editTextReferences);

        // Add the references items to the shared preferences
        preferencesEdit.putString(referencesItem.getTag().toString(), referencesItem.getText().toString());

        // Set the references data value
        references.data.setValue(referencesItem.getText().toString());

        // Apply the shared preferences
        preferencesEdit.apply();


        // The variable to hold the result intent
        final Intent referencesIntent = new Intent();

        // Add the references data to the intent
        referencesIntent.putExtra("data", references.data);

        // Set the result
        references.setResult(Activity.RESULT_OK, referencesIntent);

        // Finish the activity
        references.finish();
    }
}
