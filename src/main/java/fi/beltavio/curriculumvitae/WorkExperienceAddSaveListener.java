package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import shared.util.text.helper.Helpers;

/**
 * Checks the add form and, if it is valid, appends a new entry and returns the updated data.
 */
public final class WorkExperienceAddSaveListener implements View.OnClickListener {
    public final Work_experience_add activity;

    public WorkExperienceAddSaveListener(Work_experience_add activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        Work_experience_add screen = activity;
        int countFails = 0;
        int countOk = 0;
        View view2 = screen.findViewById(R.id.editTextStartYear);
        EditText startYear = (EditText) view2;
        // The start year must be exactly four characters long.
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
        // Both checks run before this point, so every invalid field shows its error at once.
        if (countOk != 0 && countFails == 0) {

            view2 = screen.findViewById(R.id.editTextEndYear);

            EditText endYear = (EditText) view2;
            // An empty end year is stored as 0
            if (Helpers.textLength(endYear) == 0){
                endYear.setText("0");
            }

            // The new entry gets the next free position, so positions stay 0..n-1 when they were
            // contiguous before.
            int position = screen.data.getItems().size();

            CvEntry entry = new CvEntry(
                    Helpers.textToInt(startYear),
                    Helpers.textToInt(endYear),
                    jobTitle.getText().toString(),
                    position);

            screen.data.addItem(entry);

            Intent intent = new Intent();
            intent.putExtra("data", screen.data);
            screen.setResult(Activity.RESULT_OK, intent);
            // Nothing is returned when a field is invalid; the screen stays open so the user can
            // correct it.
            screen.finish();
        }
    }
}
