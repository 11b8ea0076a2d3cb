package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

/**
 * Saves the four text fields of the personal details, then returns them with the picture item to
 * the caller.
 */
final class PersonalDetailsSaveListener implements View.OnClickListener
{
    // The variables needed in this listener
    private final PersonalDetails details;

    // The constructor for this listener
    PersonalDetailsSaveListener(final PersonalDetails details)
    {
        // Initialize the details variable
        this.details = details;
    }

    @Override
    public void onClick(View view)
    {
        // The shared preference objects needed to retrieve the shared preferences
        final SharedPreferences.Editor preferencesEdit = details.preferences.edit();

        // The personal name the user inputs
        final EditText nameItem = details.findViewById(R.id.editTextName);

        // Add the personal name to the shared preferences
        preferencesEdit.putString(nameItem.getTag().toString(), nameItem.getText().toString());

        // Set the name value
        details.nameItem.setValue(nameItem.getText().toString());


        // The personal address the user inputs
        final EditText addrItem = details.findViewById(R.id.editTextAddress);

        // Add the personal address to the shared preferences
        preferencesEdit.putString(addrItem.getTag().toString(), addrItem.getText().toString());

        // Set the address value
        details.addressItem.setValue(addrItem.getText().toString());


        // The personal phone number the user inputs
        final EditText phoneItem = details.findViewById(R.id.editTextPhone);

        // Add the personal phone number to the shared preferences
        preferencesEdit.putString(phoneItem.getTag().toString(), phoneItem.getText().toString());

        // Set the phone number value
        details.phoneItem.setValue(phoneItem.getText().toString());


        // The personal email the user inputs
        final EditText emailItem = details.findViewById(R.id.editTextEmail);

        // Add the personal email to the shared preferences
        preferencesEdit.putString(emailItem.getTag().toString(), emailItem.getText().toString());

        // Set the email value
        details.emailItem.setValue(emailItem.getText().toString());

        // Apply the shared preferences
        preferencesEdit.apply();


        // The variable to hold the result intent
        final Intent detailsIntent = new Intent();

        // Add the personal information details data to the intent
        detailsIntent.putExtra("dataPic", details.pictureItem);
        // Extra names match the ones the section listener sends, so the caller reads them back
        // under the same keys.
        detailsIntent.putExtra("dataName", details.nameItem);
        detailsIntent.putExtra("dataAddr", details.addressItem);
        detailsIntent.putExtra("dataPhone", details.phoneItem);
        detailsIntent.putExtra("dataEmail", details.emailItem);

        // Set the result
        details.setResult(Activity.RESULT_OK, detailsIntent);

        // Finish the activity
        details.finish();
    }
}
