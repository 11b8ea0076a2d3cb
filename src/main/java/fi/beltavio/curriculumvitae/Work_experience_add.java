/*
 * Adds a work experience. It takes the current SectionData from the "data" extra and connects the
 * add button to WorkExperienceAddSaveListener, which is given this activity.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class Work_experience_add extends Activity {
    SectionData data; //Data object to hold user data

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience_add);
        data = (SectionData) getIntent().getSerializableExtra("data"); //Get current data object
        ((Button) findViewById(R.id.buttonAddWork)).setOnClickListener(new WorkExperienceAddSaveListener(this));
    }
}
