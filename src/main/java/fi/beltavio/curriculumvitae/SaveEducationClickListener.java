/*
 * Validates the add-education form. When it is valid, the code appends a new CvEntry to
 * Education_add's curriculumVitae, returns that object as the RESULT_OK result and closes the
 * screen.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

public final class SaveEducationClickListener implements View.OnClickListener {
    public final Education_add activity;

    @Override
    public final void onClick(final View view) {
        EditText txtStartYear = (EditText) activity.findViewById(R.id.editTextStartYear);
        // Each failing check sets its field's error and clears this flag without returning. So a
        // start year that is not four characters and an empty title are both flagged in one tap.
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
                // An empty end year is written back as "0", so the parseInt below gets digits and
                // the entry stores end year 0.
                txtEndYear.setText("0");
            }

            //Add to curriculum vitae
            int listSize = activity.curriculumVitae.getItems().size();

            // The new entry's position is the current list size. With entries at positions 0 to 2,
            // it gets 3. This stays unique only while positions run consecutively from 0.
            CvEntry eduObject = new CvEntry(Integer.parseInt(txtStartYear.getText().toString()), Integer.parseInt(txtEndYear.getText().toString()), txtEduTitle.getText().toString(), listSize);
            activity.curriculumVitae.addItem(eduObject);

            //Return result to Education view and close edit view
            Intent intent = new Intent();
            intent.putExtra("data", activity.curriculumVitae);
            activity.setResult(Activity.RESULT_OK, intent);

            activity.finish();
        }

    }

    public SaveEducationClickListener(final Education_add activity) {
        super();
        this.activity = activity;
    }
}
