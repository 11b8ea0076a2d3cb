/*
 * Remove handler for the edit-work-experience screen. It rebuilds the item list without the entry
 * whose position matches the edited one, renumbering the remaining entries. It then returns the
 * data as RESULT_OK and finishes.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorkExperienceRemoveListener implements View.OnClickListener {
    public final Work_experience_edit activity;

    public WorkExperienceRemoveListener(Work_experience_edit activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        final Intent intent = new Intent();
        final ArrayList<CvEntry> newEntries = new ArrayList<>();
        CvEntry entry;
        int position = 0;
        // Keep every entry except the edited one and renumber the rest
        for (final Iterator<CvEntry> iterator = activity.data.getItems().iterator(); iterator.hasNext(); ) {
            entry = iterator.next();
            if (entry.position == activity.experience.position) continue;
            // Renumbering keeps positions contiguous: removing position 1 from 0, 1, 2 turns the
            // old 2 into 1, so the size-based position used when adding stays unique.
            entry.position = position;
            newEntries.add(entry);
            position++;
        }

        // The new list replaces the old one in the section before the section is sent back.
        activity.data.setItems(newEntries);
        intent.putExtra("data", activity.data);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
