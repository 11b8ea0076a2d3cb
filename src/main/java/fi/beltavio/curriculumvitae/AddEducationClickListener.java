/*
 * Opens Education_add when clicked. It passes the Education activity's curriculumVitae under the
 * "data" extra.
 */
package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;

public final class AddEducationClickListener implements View.OnClickListener {
    public final Education education;

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(education.getBaseContext(), Education_add.class);
        intent.putExtra("data", education.curriculumVitae);
        // Request code 2 differs from the code 1 that EducationItemClickListener uses for the edit
        // screen.
        education.startActivityForResult(intent, 2);
    }

    public AddEducationClickListener(final Education education) {
        super();
        this.education = education;
    }
}
