/*
 * Starts the edit screen for a tapped education row with request code 1. It passes the tapped
 * CvEntry as "eduObject" and the whole curriculum vitae as "data".
 */
package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

//Opens Education_edit  activity and transfers item and data object
public final class EducationItemClickListener implements AdapterView.OnItemClickListener {
    public final Education education;
    public final ArrayList<CvEntry> items;

    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View view,
                                  final int position,
                                  final long id) {
        final Intent intent = new Intent(education.getBaseContext(), Education_edit.class);
        // The adapter position indexes the list given to the constructor. That list must be the
        // one the adapter shows, in the same order, or a tap opens the wrong entry.
        intent.putExtra("eduObject", items.get(position));
        intent.putExtra("data", education.curriculumVitae);
        education.startActivityForResult(intent, 1);
    }

    public EducationItemClickListener(final Education education, final ArrayList<CvEntry> items) {
        super();
        this.education = education;
        this.items = items;
    }
}
