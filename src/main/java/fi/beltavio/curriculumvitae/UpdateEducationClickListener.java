/*
 * Validates the edit-education form with the same two checks as adding. It copies the title and
 * years into the entry whose position matches the edited one, then returns the whole curriculum
 * vitae as Education_edit's RESULT_OK result.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

public final class UpdateEducationClickListener implements View.OnClickListener {
    public final Education_edit activity;

    @Override
    public final void onClick(final View view) {
        EditText txtStartYear = (EditText) activity.findViewById(R.id.editTextStartYear);
        // Failing checks mark their field and clear this flag without an early return. A short
        // start year and an empty title are both flagged in one tap.
        boolean isValid = true;

        //Start year must have 4 digits
        if (txtStartYear.getText().toString().length() != 4) {
            txtStartYear.setError(activity.getResources().getString(R.string.four_digits_required));
            isValid = false;
        }

        //Title is required
        EditText txtEduTitle = (EditText) activity.findViewById(R.id.editTextEduTitleAndDescription);
        if (txtEduTitle.getText().toString().length() == 0) {
            txtEduTitle.setError(activity.getResources().getString(R.string.required));
            isValid = false;
        }


        //Check validity and add to curriculum vitae
        if (isValid) {
            EditText txtEndYear = (EditText) activity.findViewById(R.id.editTextEndYear);

            if (txtEndYear.getText().toString().length() == 0) {
                // An empty end year becomes "0" so the parse below succeeds and the entry's end
                // year is stored as 0.
                txtEndYear.setText("0");
            }

            //Update curriculum vitae
            java.util.List<CvEntry> curriculumVitaeItems = activity.curriculumVitae.getItems();

            for (CvEntry item : curriculumVitaeItems) {
                // Entries are matched by position, so the change lands in the curriculumVitae list
                // that is returned below, whichever object activity.education refers to.
                if (item.position == activity.education.position) {
                    item.title = txtEduTitle.getText().toString();
                    // The entry's position is left unchanged, so editing the start year does not
                    // move the entry within this list.
                    item.startYear = Integer.parseInt(txtStartYear.getText().toString());
                    item.endYear = Integer.parseInt(txtEndYear.getText().toString());
                }
            }

            //Return result to Education view and close edit view
            Intent intent = new Intent();
            intent.putExtra("data", activity.curriculumVitae);
            activity.setResult(Activity.RESULT_OK, intent);

            activity.finish();
        }

    }

    public UpdateEducationClickListener(final Education_edit activity) {
        super();
        this.activity = activity;
    }
}
