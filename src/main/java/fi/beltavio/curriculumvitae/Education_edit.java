/*
 * Activity for changing one education entry. It reads the entry from the "eduObject" extra and the
 * whole section from "data", then fills the start year, end year and title fields from the entry.
 * The save and remove buttons get listeners that receive this activity.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class Education_edit extends Activity {

    CvEntry education;
    SectionData curriculumVitae;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_edit);

        Intent intent = getIntent();

        // A missing "eduObject" extra leaves education null, and the setText call below then
        // throws a NullPointerException.
        education = (CvEntry) intent.getSerializableExtra("eduObject");
        curriculumVitae = (SectionData) intent.getSerializableExtra("data");

        EditText editText = findViewById(R.id.editTextStartYear);
        // The start year is always shown, even when it is 0; only the end year is left blank for
        // 0.
        editText.setText(String.valueOf(education.startYear));

        editText = findViewById(R.id.editTextEndYear);
        // An end year of 0 means none was given
        if (education.endYear > 0){
            editText.setText(String.valueOf(education.endYear));
        }

        editText = findViewById(R.id.editTextEduTitleAndDescription);
        editText.setText(education.title);

        Button button = findViewById(R.id.buttonSaveEdu);
        button.setOnClickListener(new UpdateEducationClickListener(this));

        button = findViewById(R.id.buttonRemove);
        button.setOnClickListener(new DeleteEducationClickListener(this));
    }

}
