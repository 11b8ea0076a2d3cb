/*
 * Activity for the job-applied-for text section. It reads the SectionData from the "data" extra,
 * shows its getValue() text for editing and gives the save button a listener holding this
 * activity. The soft keyboard is closed on pause.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public class JobAppliedFor extends Activity {

    SectionData curriculumVitae;

    @Override
    protected void onPause() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Without a focused view a new View supplies the window token, which avoids calling a
        // method on null.
        if (view == null) {view = new View(this);}
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_applied_for);

        Intent intent = getIntent();
        // Read before the field is filled, which depends on getValue() from this data.
        curriculumVitae = (SectionData) intent.getSerializableExtra("data");

        EditText editText = findViewById(R.id.editTextJobAppliedFor);
        editText.setText(curriculumVitae.getValue());

        Button button = findViewById(R.id.buttonSAVE);
        button.setOnClickListener(new JobAppliedForSaveListener(this));
    }

}
