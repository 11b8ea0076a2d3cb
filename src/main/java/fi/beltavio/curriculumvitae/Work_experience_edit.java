/*
 * Edits one work experience. It reads the chosen CvEntry from "workObject" and the full
 * SectionData from "data" and fills the form from the entry. It then gives itself to both the save
 * and the remove listener, so they can reach these fields.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class Work_experience_edit extends Activity {
    CvEntry experience;
    SectionData data;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience_edit);

        Intent i  = getIntent();
        experience = (CvEntry) i.getSerializableExtra("workObject");
        data = (SectionData) i.getSerializableExtra("data");

        ((EditText)findViewById(R.id.editTextStartYear)).setText(String.valueOf(experience.startYear));

        EditText editEndYear = findViewById(R.id.editTextEndYear);
        int endYear = experience.endYear;

        // An end year of 0 or less leaves the field empty. An entry saved with end year 0
        // therefore shows a blank field rather than "0".
        if(endYear > 0) {
            editEndYear.setText(String.valueOf(endYear));
        }

        ((EditText)findViewById(R.id.editTextJobTitleAndDescription)).setText(experience.title);
        ((Button) findViewById(R.id.buttonAddWork)).setOnClickListener(new WorkExperienceEditSaveListener(this));
        ((Button) findViewById(R.id.buttonRemove)).setOnClickListener(new WorkExperienceRemoveListener(this));
    }
}
