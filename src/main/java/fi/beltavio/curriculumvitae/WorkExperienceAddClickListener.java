package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;

/**
 * Opens the add screen for a new work entry.
 */
public final class WorkExperienceAddClickListener implements View.OnClickListener {
    public final WorkExperience workExperience;

    public WorkExperienceAddClickListener(WorkExperience workExperience) {
        super();
        this.workExperience = workExperience;
    }

    public final void onClick(View view) {
        WorkExperience activity = workExperience;
        Intent intent = new Intent(activity.getBaseContext(), Work_experience_add.class);
        intent.putExtra("data", activity.data);
        // Request code 2 tells the result handler that this was an add.
        activity.startActivityForResult(intent, 2);
    }
}
