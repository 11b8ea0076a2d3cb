package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Deletes the edited entry from the list and returns the updated data.
 */
public final class WorkExperienceRemoveListener implements View.OnClickListener {
    public final Work_experience_edit activity;

    public WorkExperienceRemoveListener(Work_experience_edit activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        Work_experience_edit screen = activity;
        final Intent intent = new Intent();
        final ArrayList<CvEntry> newEntries = new ArrayList<>();
        CvEntry entry;
        int position = 0;
        // Keep every entry except the edited one and renumber the rest
        for (final Iterator<CvEntry> iterator = screen.data.getItems().iterator(); iterator.hasNext(); ) {
            entry = iterator.next();
            if (entry.position == screen.experience.position) continue;
            // Positions are compacted, e.g. removing position 1 of 0,1,2 leaves 0,1.
            entry.position = position;
            newEntries.add(entry);
            position++;
        }

        screen.data.setItems(newEntries);
        intent.putExtra("data", screen.data);
        // -1 is the value of Activity.RESULT_OK.
        screen.setResult(-1, intent);
        screen.finish();
    }
}
