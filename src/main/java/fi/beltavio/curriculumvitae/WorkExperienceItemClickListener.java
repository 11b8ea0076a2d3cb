package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Opens the edit screen for the tapped work entry.
 */
public final class WorkExperienceItemClickListener implements AdapterView.OnItemClickListener {
    public final WorkExperience workExperience;
    public final ArrayList workExperiences;

    public WorkExperienceItemClickListener(WorkExperience workExperience, ArrayList workExperiences) {
        super();
        this.workExperience = workExperience;
        this.workExperiences = workExperiences;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        WorkExperience activity = workExperience;
        ArrayList entries = workExperiences;
        Intent intent = new Intent(activity.getBaseContext(), Work_experience_edit.class);
        // Position indexes the same list the adapter shows, so both must stay in the same order.
        intent.putExtra("workObject", (Serializable) entries.get(position));
        intent.putExtra("data", activity.data);
        // Request code 1 marks an edit; request code 2 marks an add.
        activity.startActivityForResult(intent, 1);
    }
}
