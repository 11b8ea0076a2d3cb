/*
 * Edits the free-text "other" section. It fills a text field from the SectionData passed in the
 * "data" extra and gives the save button to OtherSaveListener. Whenever the screen pauses, onPause
 * hides the soft keyboard so it does not stay open over the next screen.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public class Other extends Activity {
    SectionData dataItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        Intent intent = getIntent();
        dataItem = (SectionData) intent.getSerializableExtra("data");
        EditText editTextOther = findViewById(R.id.editTextOther);
        editTextOther.setText(dataItem.getValue());
        Button buttonSave = findViewById(R.id.buttonSAVE);
        buttonSave.setOnClickListener(new OtherSaveListener(this));
    }

    @Override
    protected void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Check if no view has focus:
        View view = this.getCurrentFocus();
        // With no focused view, a fresh unattached View stands in, so the hide call never receives
        // a null view.
        if(view == null)
            view = new View(this);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        super.onPause();
    }
}
