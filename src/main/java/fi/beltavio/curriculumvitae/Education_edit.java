package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Shows one education entry for editing or removal.
 */
public class Education_edit extends Activity {

    CvEntry education;
    SectionData curriculumVitae;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_edit);

        Intent intent = getIntent();

        // Both extras are required; a missing "eduObject" throws in the setText calls below.
        education = (CvEntry) intent.getSerializableExtra("eduObject");
        curriculumVitae = (SectionData) intent.getSerializableExtra("data");

        View view = findViewById(R.id.editTextStartYear);
        EditText editText = (EditText) view;
        editText.setText(String.valueOf(education.startYear));

        view = findViewById(R.id.editTextEndYear);
        editText = (EditText) view;
        // An end year of 0 means none was given
        if (education.endYear > 0){
            editText.setText(String.valueOf(education.endYear));
        }

        view = findViewById(R.id.editTextEduTitleAndDescription);
        editText = (EditText) view;
        editText.setText(education.title);

        view = findViewById(R.id.buttonSaveEdu);
        Button button = (Button) view;
        // The update and delete listeners find the entry by its position.
        button.setOnClickListener(new UpdateEducationClickListener(this));

        view = findViewById(R.id.buttonRemove);
        button = (Button) view;
        button.setOnClickListener(new DeleteEducationClickListener(this));
    }

}
