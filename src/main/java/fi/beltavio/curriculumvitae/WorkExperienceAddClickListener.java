/*
 * Click listener that opens Work_experience_add with the work section's data as the "data" extra.
 * It starts the activity for result with request code 2, so the outcome returns to the
 * WorkExperience activity under that code.
 */
package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;

public final class WorkExperienceAddClickListener implements View.OnClickListener {
    public final WorkExperience workExperience;

    public WorkExperienceAddClickListener(WorkExperience workExperience) {
        super();
        this.workExperience = workExperience;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(workExperience.getBaseContext(), Work_experience_add.class);
        intent.putExtra("data", workExperience.data);
        workExperience.startActivityForResult(intent, 2);
    }
}
