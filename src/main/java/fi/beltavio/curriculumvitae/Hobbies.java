/*
 * Activity for the free-text hobbies section. It loads the SectionData from the "data" extra,
 * shows its getValue() text in an edit field and hands itself to the save button's listener. On
 * pause it hides the soft keyboard.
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

public class Hobbies extends Activity {

    SectionData curriculumVitae;

    @Override
    protected void onPause() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // A fresh View is used when nothing has focus, so getWindowToken has a non-null receiver.
        if (view == null) {view = new View(this);}
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobbies);

        Intent intent = getIntent();
        // Must come before the text field is filled, since that reads getValue() from this object.
        curriculumVitae = (SectionData) intent.getSerializableExtra("data");

        EditText editText = findViewById(R.id.editTextHobbies);
        editText.setText(curriculumVitae.getValue());

        Button button = findViewById(R.id.buttonSAVE);
        button.setOnClickListener(new HobbiesSaveListener(this));
    }

}
