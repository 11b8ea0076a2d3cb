/*
 * Click handler for the add-work-experience form. It checks that the start year has exactly four
 * characters and that the title is not empty, and flags each failing field with an error message.
 * When both checks pass it appends a new CvEntry to the activity's data, returns that data as
 * RESULT_OK and finishes.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

public final class WorkExperienceAddSaveListener implements View.OnClickListener {
    public final Work_experience_add activity;

    public WorkExperienceAddSaveListener(Work_experience_add activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Both checks always run, so two bad fields show their errors together rather than one at
        // a time.
        int countFails = 0;
        int countOk = 0;
        EditText startYear = activity.findViewById(R.id.editTextStartYear);
        // Only the length is tested here: "2019" passes and "19" fails.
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
        // With two checks and no failures, countOk is 2.
        if (countOk != 0 && countFails == 0) {
            EditText endYear = activity.findViewById(R.id.editTextEndYear);
            // An empty end year is stored as 0
            if (endYear.getText().length() == 0){
                endYear.setText("0");
            }

            // Entry positions run 0..n-1, so the count is the next free one: with three items the
            // new entry gets position 3.
            int position = activity.data.getItems().size();

            CvEntry entry = new CvEntry(
                    Integer.parseInt(startYear.getText().toString()),
                    Integer.parseInt(endYear.getText().toString()),
                    jobTitle.getText().toString(),
                    position);

            activity.data.addItem(entry);

            Intent intent = new Intent();
            intent.putExtra("data", activity.data);
            activity.setResult(Activity.RESULT_OK, intent);
            // Finishing delivers the result set above to the activity that started this form.
            activity.finish();
        }
    }
}
