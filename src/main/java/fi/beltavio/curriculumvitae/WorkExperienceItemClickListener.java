/*
 * Row-click listener for the work experience list. It opens Work_experience_edit with the tapped
 * entry as "workObject" and the whole section as "data", using request code 1 so the result
 * returns to WorkExperience under that code.
 */
package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class WorkExperienceItemClickListener implements AdapterView.OnItemClickListener {
    public final WorkExperience workExperience;
    public final ArrayList<CvEntry> workExperiences;

    public WorkExperienceItemClickListener(WorkExperience workExperience, ArrayList<CvEntry> workExperiences) {
        this.workExperience = workExperience;
        this.workExperiences = workExperiences;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(workExperience.getBaseContext(), Work_experience_edit.class);
        // The adapter position indexes this list, so it must be the same list, in the same order,
        // that the adapter displays.
        intent.putExtra("workObject", workExperiences.get(position));
        intent.putExtra("data", workExperience.data);
        workExperience.startActivityForResult(intent, 1);
    }
}
