/*
 * Saves the languages field on click. The text goes to shared preferences under the field's tag
 * and into the activity's curriculumVitae value. That object is then returned with RESULT_OK and
 * the screen closes.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

public final class LanguagesSaveListener implements View.OnClickListener {
    public final Languages languages;

    @Override
    public final void onClick(final View view) {
        SharedPreferences preferences = languages.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        EditText txtLanguages = languages.findViewById(R.id.editTextLanguages);
        // The key depends on the EditText carrying a tag in the layout. A null tag throws here.
        String tagVal = txtLanguages.getTag().toString();
        editor.putString(tagVal, txtLanguages.getText().toString());
        languages.curriculumVitae.setValue(txtLanguages.getText().toString());
        editor.apply();
        Intent intent = new Intent();
        intent.putExtra("data", languages.curriculumVitae);
        languages.setResult(Activity.RESULT_OK, intent);
        languages.finish();
    }

    public LanguagesSaveListener(final Languages languages) {
        super();
        this.languages = languages;
    }
}
