package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

/**
 * Saves the text of the other section, stores it in preferences and in the data item, and returns
 * it to the caller.
 */
final class OtherSaveListener implements View.OnClickListener
{
    // The variables needed in this listener
    private final Other other;

    // The constructor for this listener
    OtherSaveListener(final Other other)
    {
        // Initialize the other variable
        this.other = other;
    }

    @Override
    public void onClick(View view)
    {
        // The shared preference objects needed to retrieve the shared preferences
        final SharedPreferences preferences = other.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // Each field is stored under the key held in its view tag, so the tag must be set in the
        // layout.
        final SharedPreferences.Editor preferencesEdit = preferences.edit();

        // The other item the user inputs
        final EditText otherItem = other.findViewById(R.id.editTextOther);

        // Add the other items to the shared preferences
        preferencesEdit.putString(otherItem.getTag().toString(), otherItem.getText().toString());

        // Set the other data value
        other.dataItem.setValue(otherItem.getText().toString());

        // Apply the shared preferences
        preferencesEdit.apply();


        // The variable to hold the result intent
        final Intent otherIntent = new Intent();

        // Add the other information data to the intent
        otherIntent.putExtra("data", other.dataItem);

        // Set the result
        other.setResult(Activity.RESULT_OK, otherIntent);

        // Finish the activity
        other.finish();
    }
}
