package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

/**
 * Edits layout settings; each change goes both to the "preferences" store and to the SectionData
 * field, so the two stay in step.
 */
public class Settings extends Activity {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    SectionData templateSetting; //Holds template setting
    SectionData typeSetting; //Holds type setting
    SectionData fontFamilySetting; //Holds fontfamily setting
    SectionData fontSizeHeaderSetting; //Holds fontsizeheader setting
    SectionData fontSizeTextSetting; //Holds fontsizetext setting
    /**
     * False until the template spinner's first onItemSelected call, which comes from the initial
     * setSelection rather than the user.
     */
    boolean ready = false;



    //Function to find position of string in a spinner
    private int findPosition(Spinner spinnerControl, String valueToFind){
        // Stays -1 when nothing matches, so callers passing it to setSelection must expect an
        // unmatched value.
        int spinnerIndex = -1;
        for(int i=0; i<spinnerControl.getCount(); i++){
            // Matching ignores case, so a stored "arial" still selects an "Arial" entry.
            if(spinnerControl.getItemAtPosition(i).toString().equalsIgnoreCase(valueToFind)){
               spinnerIndex= i;
               break;
            }
        }
        return spinnerIndex;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((Button) findViewById(R.id.buttonSAVE)).setOnClickListener(new SettingsSaveListener(this));

        Intent i  = getIntent();

        //Receive settings
        typeSetting = (SectionData) i.getSerializableExtra("settingsType");
        templateSetting = (SectionData) i.getSerializableExtra("settingsTemplate");
        fontFamilySetting = (SectionData) i.getSerializableExtra("settingsFontFamily");
        fontSizeHeaderSetting = (SectionData) i.getSerializableExtra("settingsFontSizeHeader");
        fontSizeTextSetting = (SectionData) i.getSerializableExtra("settingsFontSizeText");


        //Open shared preferences
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        editor = preferences.edit();

        //Setup fields
        //Template
        final Spinner templateSpinner = ((Spinner) findViewById(R.id.spinnerTemplate));
        // Template and font family are stored as spinner index strings and parsed back, so a
        // non-numeric value throws here.
        templateSpinner.setSelection(Integer.parseInt(templateSetting.getValue()));

        //Type
        final Spinner typeSpinner = ((Spinner) findViewById(R.id.spinnerType));
        // Type and font sizes are stored as item text, not index, so they are looked up by text.
        typeSpinner.setSelection(findPosition(typeSpinner, typeSetting.getValue()));

        //FontFamily
        final Spinner fontFamilySpinner =  ((Spinner) findViewById(R.id.spinnerFontFamily));
        fontFamilySpinner.setSelection(Integer.parseInt(fontFamilySetting.getValue()));

        //FontSizeHeader
        final Spinner fontSizeHeaderSpinner = ((Spinner) findViewById(R.id.spinnerFontSizeHeader));
        fontSizeHeaderSpinner.setSelection(findPosition(fontSizeHeaderSpinner, fontSizeHeaderSetting.getValue()));

        //FontSizeText
        final Spinner fontSizeTextSpinner =  ((Spinner) findViewById(R.id.spinnerFontSizeText));
        fontSizeTextSpinner.setSelection(findPosition(fontSizeTextSpinner, fontSizeTextSetting.getValue()));



        //Set listeners
        //Template
        templateSpinner. setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //Skip the first call made when the spinner is set up
                if(!ready){
                    ready = true;
                    return;
                }

                //Save template number to settings
                editor.putInt("settingsTemplate", position);
                templateSetting.setValue(String.valueOf(position));//Save to class object

                Log.d("jao", "running this on start");

                //Set font and font size
                switch(position) {
                    case 0:
                        // Font family is stored as an index string, for example "2" for the third
                        // spinner entry.
                        editor.putString("settingsFontFamily", "0"); //Save to shared preferences
                        fontFamilySetting.setValue("0");//Save to class object
                        // setSelection later triggers the font family listener, which writes the
                        // same value again.
                        fontFamilySpinner.setSelection(0); //Set spinner value
                        break;
                    case 1:
                        editor.putString("settingsFontFamily", "1"); //Save to shared preferences
                        fontFamilySetting.setValue("1");//Save to class object
                        fontFamilySpinner.setSelection(1); //Set spinner value
                        break;
                    case 2:
                        editor.putString("settingsFontFamily", "2"); //Save to shared preferences
                        fontFamilySetting.setValue("2");//Save to class object
                        fontFamilySpinner.setSelection(2); //Set spinner value

                        //Save to class object (header) and set spinner value
                        fontSizeHeaderSetting.setValue("18");//Save to class object
                        // If "18" is not in the spinner the lookup gives -1, yet the value is
                        // still saved below.
                        fontSizeHeaderSpinner.setSelection(findPosition(fontSizeHeaderSpinner, fontSizeHeaderSetting.getValue())); //Set spinner value
                        editor.putString("settingsFontSizeHeader", fontSizeHeaderSetting.getValue()); //Save to shared preferences

                        //Save to class object (text) and set spinner value
                        fontSizeTextSetting.setValue("13");//Save to class object
                        fontSizeTextSpinner.setSelection(findPosition(fontSizeTextSpinner, fontSizeTextSetting.getValue())); //Set spinner value
                        editor.putString("settingsFontSizeText", fontSizeTextSetting.getValue()); //Save to shared preferences
                        break;
                }

                // The apply call covers every put above in one asynchronous write.
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Type
        typeSpinner. setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //Save type to settings
                editor.putString("settingsType", parent.getItemAtPosition(position).toString());
                typeSetting.setValue(parent.getItemAtPosition(position).toString());//Save to class object
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //FontFamily
        fontFamilySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //Save font family to settings
                editor.putString("settingsFontFamily", String.valueOf(position));
                fontFamilySetting.setValue(String.valueOf(position));//Save to class object
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //FontSizeHeader
        fontSizeHeaderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //Save font size to settings
                editor.putString("settingsFontSizeHeader", parent.getItemAtPosition(position).toString());
                fontSizeHeaderSetting.setValue(parent.getItemAtPosition(position).toString());//Save to class object
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //FontSizeText
        fontSizeTextSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //Save font size to settings
                editor.putString("settingsFontSizeText", parent.getItemAtPosition(position).toString());
                fontSizeTextSetting.setValue(parent.getItemAtPosition(position).toString());//Save to class object
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
}
