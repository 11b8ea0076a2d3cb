package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

final class SkillsSaveListener implements View.OnClickListener
{
    // The variables needed in this listener
    private final Skills skills;

    // The constructor for this listener
    SkillsSaveListener(final Skills skills)
    {
        // Initialize the skills variable
        this.skills = skills;
    }

    /**
     * Saves the skills text under the key in its view tag and returns the updated item to the
     * caller.
     */
    @Override
    public void onClick(View view)
    {
        // The shared preference objects needed to retrieve the shared preferences
        final SharedPreferences preferences = skills.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // All sections share the same private preferences file, so tag keys must be unique across
        // sections.
        final SharedPreferences.Editor preferencesEdit = preferences.edit();

        // The skills item the user inputs
        final EditText skillsItem = skills.findViewById(R.id.editTextSkills);

        // Add the skills items to the shared preferences
        preferencesEdit.putString(skillsItem.getTag().toString(), skillsItem.getText().toString());

        // Set the skills data value
        skills.data.setValue(skillsItem.getText().toString());

        // Apply the shared preferences
        preferencesEdit.apply();


        // The variable to hold the result intent
        final Intent skillsIntent = new Intent();

        // Add the skills data to the intent
        skillsIntent.putExtra("data", skills.data);

        // Set the result
        skills.setResult(Activity.RESULT_OK, skillsIntent);

        // Finish the activity
        skills.finish();
    }
}
