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

/**
 * Lists work entries sorted by start year and saves each change to preferences and to the activity
 * result.
 */
public class WorkExperience extends Activity {
    SectionData data; //Data object to hold user data / CurriculumVitae
//Function to hide soft keyboard
    @Override
    protected void onPause(){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if(v == null){
            v = new View(this);
        }

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        super.onPause();
    }

    private void refreshList(){ //Function for listing existing work experiences
        ArrayList<CvEntry> itemsArray = data.getItems();
        ListView workListView = findViewById(R.id.workList);

        // Clearing first leaves the list empty when there are no items, since no new adapter is
        // set then.
        workListView.setAdapter(null); //Clear list so that we don't have duplicates

        if(itemsArray.size()>0){
            // Sorting reorders data's own list in place, so the saved order follows the sort while
            // position fields stay as they were.
            Collections.sort(itemsArray, WorkStartYearComparator.INSTANCE); //Sort items start year order
            final ArrayAdapter<CvEntry> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itemsArray); //Use items as source
            workListView.setAdapter(arrayAdapter);
            workListView.setOnItemClickListener(new WorkExperienceItemClickListener(this, itemsArray));
        }
    }

    private void saveResult(){
        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        //Saving work experience settings
        editor.putInt("workExpCount", data.getItems().size());

        //Saving items
        for( CvEntry item : data.getItems()){
            // Each entry is saved as "position;title;startYear;endYear", so a title with ';'
            // breaks the split. Example: "0;Dev;2015;0". Keys from a larger earlier list are left
            // in place.
            editor.putString("workExpItem" + item.position, item.position+ ";" + item.title + ";" + item.startYear + ";" + item.endYear);

        }
        editor.apply(); //Apply changes

        Intent intent = new Intent();
        intent.putExtra("data", data);
        // setResult is called on every save, so leaving the screen passes the latest data back.
        setResult(RESULT_OK, intent);
    }

    //Receives data after new work experience has been added or existing edited
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 comes from editing an entry and request 2 from adding one; both replace data
        // with the returned copy.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                this.data = (SectionData) data.getSerializableExtra("data"); //Replace data object with returned one
                saveResult(); //Save data to shared prefs
                refreshList(); //Refresh list
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                this.data = (SectionData) data.getSerializableExtra("data"); //Replace data object with returned one
                saveResult(); //Save data to shared prefs
                refreshList(); //Refresh list
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience);
        ((Button) findViewById(R.id.buttonAdd)).setOnClickListener(new WorkExperienceAddClickListener(this));
        data = (SectionData) getIntent().getSerializableExtra("data");
        refreshList(); //Refresh list


    }
}
