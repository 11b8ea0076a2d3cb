/*
 * Edits the references text. It takes a SectionData from the "data" extra, shows its value in the
 * text field and lets ReferencesSaveListener handle the save button.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public class References extends Activity {
    SectionData data; //Data object to hold references
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_references);
        // The starting intent must carry a SectionData under "data", or data stays null and the
        // next line throws.
        data = (SectionData) getIntent().getSerializableExtra("data");
        ((EditText)findViewById(R.id.editTextReferences)).setText(data.getValue());
        ((Button) findViewById(R.id.buttonSAVE)).setOnClickListener(new ReferencesSaveListener(this));

    }

    //Function to hide soft keyboard
    @Override
    protected void onPause(){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        // With no focused view, a new unattached View is used so the next line still has an object
        // to ask for a window token.
        if(v == null){
            v = new View(this);
        }

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        super.onPause();
    }
}
