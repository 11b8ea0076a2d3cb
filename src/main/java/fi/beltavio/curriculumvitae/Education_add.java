/*
 * Activity for entering a new education entry. It loads the SectionData from the "data" extra and
 * passes itself to the save button's listener. The field stays package-visible because that
 * listener receives the activity itself.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class Education_add extends Activity {

    SectionData curriculumVitae;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_add);

        Intent intent = getIntent();
        curriculumVitae = (SectionData) intent.getSerializableExtra("data");

        Button button = findViewById(R.id.buttonAddEdu);
        button.setOnClickListener(new SaveEducationClickListener(this));
    }

}
