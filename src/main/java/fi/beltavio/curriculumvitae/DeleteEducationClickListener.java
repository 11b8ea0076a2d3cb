/*
 * Removes the entry being edited from the curriculum vitae and renumbers the entries that remain.
 * It returns the curriculum vitae as Education_edit's RESULT_OK result, then finishes.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

public final class DeleteEducationClickListener implements View.OnClickListener {
    public final Education_edit activity;

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent();

        ArrayList<CvEntry> newList = new ArrayList<>();
        int newPosition = 0;
        for (CvEntry cvEntry : activity.curriculumVitae.getItems()) {
            // Entries are matched by position, not by object. Survivors get consecutive positions
            // from 0 in list order. For example, with positions 0, 1, 2 and 1 deleted, the old 2
            // becomes 1. This keeps position equal to list size for the next add.
            if (cvEntry.position != activity.education.position) {
                cvEntry.position = newPosition;
                newList.add(cvEntry);
                newPosition++;
            }
        }

        //Clean up and set items again to actual curriculum vitae object
        activity.curriculumVitae.setItems(newList);
        intent.putExtra("data", activity.curriculumVitae);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public DeleteEducationClickListener(final Education_edit activity) {
        super();
        this.activity = activity;
    }
}
