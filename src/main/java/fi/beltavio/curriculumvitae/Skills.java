/*
 * Edits the skills text. The SectionData from the "data" extra fills the text field, and
 * SkillsSaveListener gets this activity to handle saving.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public class Skills extends Activity {
    SectionData data; //Data object to hold skills
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills);
        // The activity relies on its starter putting a SectionData under "data". A missing extra
        // leaves data null and the next line throws.
        data = (SectionData) getIntent().getSerializableExtra("data");
        ((EditText)findViewById(R.id.editTextSkills)).setText(data.getValue());
        ((Button) findViewById(R.id.buttonSAVE)).setOnClickListener(new SkillsSaveListener(this));
    }

    //Function to hide soft keyboard
    @Override
    protected void onPause(){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        // When nothing has focus, an unattached View is created so getWindowToken below is never
        // called on null.
        if(v == null){
            v = new View(this);
        }

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        super.onPause();
    }
}
