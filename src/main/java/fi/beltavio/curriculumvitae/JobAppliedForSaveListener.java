/*
 * Handles the save button of the job-applied-for screen. It writes the field's text to shared
 * preferences and into the activity's curriculumVitae, then hands that object back to the caller
 * under "data" with RESULT_OK.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

public final class JobAppliedForSaveListener implements View.OnClickListener {
    public final JobAppliedFor jobAppliedFor;

    @Override
    public final void onClick(final View view) {
        SharedPreferences preferences = jobAppliedFor.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        EditText txtJobAppliedFor = jobAppliedFor.findViewById(R.id.editTextJobAppliedFor);
        // The preference key comes from the view's tag, not a constant. A field without a tag
        // makes this line throw.
        String tagVal = txtJobAppliedFor.getTag().toString();
        editor.putString(tagVal, txtJobAppliedFor.getText().toString());
        jobAppliedFor.curriculumVitae.setValue(txtJobAppliedFor.getText().toString());
        editor.apply();
        Intent intent = new Intent();
        // The caller reads the updated section from the "data" extra of this result.
        intent.putExtra("data", jobAppliedFor.curriculumVitae);
        jobAppliedFor.setResult(Activity.RESULT_OK, intent);
        jobAppliedFor.finish();
    }

    public JobAppliedForSaveListener(final JobAppliedFor jobAppliedFor) {
        super();
        this.jobAppliedFor = jobAppliedFor;
    }
}
