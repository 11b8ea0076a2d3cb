/*
 * Saves the hobbies text on click. It stores the text in the "preferences" store, copies it into
 * the activity's curriculumVitae and returns that object as the RESULT_OK result before finishing.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

public final class HobbiesSaveListener implements View.OnClickListener {
    public final Hobbies hobbies;

    @Override
    public final void onClick(final View view) {
        SharedPreferences preferences = hobbies.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        EditText txtHobbies = hobbies.findViewById(R.id.editTextHobbies);
        // The EditText's tag is the preference key. The layout must give the field a tag, or
        // toString on a null tag throws.
        String tagVal = txtHobbies.getTag().toString();
        editor.putString(tagVal, txtHobbies.getText().toString());
        hobbies.curriculumVitae.setValue(txtHobbies.getText().toString());
        editor.apply();
        Intent intent = new Intent();
        intent.putExtra("data", hobbies.curriculumVitae);
        hobbies.setResult(Activity.RESULT_OK, intent);
        hobbies.finish();
    }

    public HobbiesSaveListener(final Hobbies hobbies) {
        super();
        this.hobbies = hobbies;
    }
}
