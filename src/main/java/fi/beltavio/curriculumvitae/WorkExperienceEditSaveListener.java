package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import shared.util.text.helper.Helpers;

/**
 * Checks the edit form and writes the changes into the entry whose position matches the edited
 * one.
 */
public final class WorkExperienceEditSaveListener implements View.OnClickListener {
    public final Work_experience_edit activity;

    public WorkExperienceEditSaveListener(Work_experience_edit activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        Work_experience_edit screen = activity;
        int countFails = 0;
        int countOk = 0;
        View view2 = screen.findViewById(R.id.editTextStartYear);
        EditText startYear = (EditText) view2;
        // The start year must be exactly four characters, the same rule as when adding.
        if (Helpers.textLength(startYear) != 4) {
            String string = screen.getResources().getString(R.string.four_digits_required);
            startYear.setError(string);
            countFails++;
        } else {
            countOk++;
        }
        View  view3 = screen.findViewById(R.id.editTextJobTitleAndDescription);
        EditText jobTitle = (EditText) view3;
        if (Helpers.textLength(jobTitle) == 0) {
            String string = screen.getResources().getString(R.string.required);
            jobTitle.setError(string);
            countFails++;
        } else {
            countOk++;
        }
        // All fields are checked first, so every error is shown in one pass.
        if (countOk != 0 && countFails == 0) {
            view2 = screen.findViewById(R.id.editTextEndYear);
            EditText endYear = (EditText) view2;
            // An empty end year is stored as 0
            if (Helpers.textLength(endYear) == 0){
                endYear.setText("0");
            }
            for (CvEntry entry : screen.data.getItems()) {
                // The match is by position, not by object, because the edited entry arrives as a
                // deserialized copy.
                if (entry.position == screen.experience.position) {
                    entry.title = jobTitle.getText().toString();
                    entry.startYear = Helpers.textToInt(startYear);
                    entry.endYear = Helpers.textToInt(endYear);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("data", screen.data);
            screen.setResult(Activity.RESULT_OK, intent);
            screen.finish();
        }
    }
}
