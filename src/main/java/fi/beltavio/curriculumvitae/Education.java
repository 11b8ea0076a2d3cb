/*
 * Activity that lists the education entries of a SectionData received in the launch intent's
 * "data" extra and keeps them saved. The add button and each list row get listener objects built
 * around this activity. Results for request codes 1 and 2 come back through onActivityResult with
 * a new SectionData. That data replaces the field, is written to shared preferences and is set as
 * this activity's own result, and then the list is rebuilt.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

public class Education extends Activity {

    /**
     * Replaced as a whole, never edited here, each time a child activity returns RESULT_OK.
     */
    SectionData curriculumVitae;

    @Override
    protected void onPause() {
        // Hides the soft keyboard whenever the activity leaves the foreground.
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // A fresh View stands in when nothing has focus, so getWindowToken is never called on
        // null.
        if (view == null) {view = new View(this);}
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        super.onPause();
    }

    private void loadEducationList(){
        ArrayList<CvEntry> entries = curriculumVitae.getItems();
        ListView eduListView = findViewById(R.id.eduList);
        // Clearing first means an emptied section shows no rows instead of the previous adapter's
        // rows.
        eduListView.setAdapter(null);
        if (entries.size() > 0) {
            // Sorting comes before both the adapter and the click listener are built, so a tapped
            // row's position indexes the same ordered list in each.
            Collections.sort(entries, StartYearDescComparator.INSTANCE);
            eduListView.setAdapter(new ArrayAdapter<CvEntry>(this,
                    android.R.layout.simple_list_item_1, entries));
            eduListView.setOnItemClickListener(new EducationItemClickListener(this, entries));
        }
    }

    /**
     * Stores the entry count under "eduCount" and each entry under "eduItem" plus its position,
     * e.g. position 0, title "BSc", 2015, no end year gives "eduItem0" = "0;BSc;2015;0".
     */
    private void saveEducation(){
        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("eduCount", curriculumVitae.getItems().size());
        for (CvEntry entry : curriculumVitae.getItems())
        {
            editor.putString("eduItem" + entry.position, entry.position + ";" + entry.title + ";" + entry.startYear + ";" + entry.endYear);
        }
        editor.apply();
        // Setting the result on every save means the caller gets the latest data whenever this
        // activity finishes.
        Intent intent = new Intent();
        intent.putExtra("data", curriculumVitae);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way; other codes and non-OK results leave the
        // data unchanged.
        switch (requestCode) {
            case 1:
                if(resultCode == Activity.RESULT_OK) {
                    curriculumVitae = (SectionData) data.getSerializableExtra("data");
                    saveEducation();
                    loadEducationList();
                }
                break;
            case 2:
                if(resultCode == Activity.RESULT_OK) {
                    curriculumVitae = (SectionData) data.getSerializableExtra("data");
                    saveEducation();
                    loadEducationList();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);

        Button button = findViewById(R.id.buttonAdd);
        button.setOnClickListener(new AddEducationClickListener(this));

        Intent intent = getIntent();
        // Must be assigned before loadEducationList, which reads this field.
        curriculumVitae = (SectionData) intent.getSerializableExtra("data");

        loadEducationList();

    }

}
