/*
 * Click handler for the edit-work-experience form. It runs the same checks as the add form: a
 * four-character start year and a non-empty title, each marking its field on failure. On success
 * it copies the form values into the matching entry of the activity's data, returns that data as
 * RESULT_OK and finishes.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

public final class WorkExperienceEditSaveListener implements View.OnClickListener {
    public final Work_experience_edit activity;

    public WorkExperienceEditSaveListener(Work_experience_edit activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Both validations run before any decision, so every invalid field shows its error in one
        // click.
        int countFails = 0;
        int countOk = 0;
        EditText startYear = activity.findViewById(R.id.editTextStartYear);
        if (startYear.getText().length() != 4) {
            startYear.setError(activity.getResources().getString(R.string.four_digits_required));
            countFails++;
        } else {
            countOk++;
        }
        EditText jobTitle = activity.findViewById(R.id.editTextJobTitleAndDescription);
        if (jobTitle.getText().length() == 0) {
            jobTitle.setError(activity.getResources().getString(R.string.required));
            countFails++;
        } else {
            countOk++;
        }
        // Both fields passed: countOk is 2 and countFails is 0.
        if (countOk != 0 && countFails == 0) {
            EditText endYear = activity.findViewById(R.id.editTextEndYear);
            // An empty end year is stored as 0
            if (endYear.getText().length() == 0){
                endYear.setText("0");
            }
            // The entry is found by its position field, not by object identity. Positions stay
            // unique as long as entries are numbered 0..n-1, as the remove listener keeps them.
            for (CvEntry entry : activity.data.getItems()) {
                if (entry.position == activity.experience.position) {
                    entry.title = jobTitle.getText().toString();
                    // Parsing happens inside the loop, only for the matching entry; every entry is
                    // still visited.
                    entry.startYear = Integer.parseInt(startYear.getText().toString());
                    entry.endYear = Integer.parseInt(endYear.getText().toString());
                }
            }
            Intent intent = new Intent();
            intent.putExtra("data", activity.data);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
