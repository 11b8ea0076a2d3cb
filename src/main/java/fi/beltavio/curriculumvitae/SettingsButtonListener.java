package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings screen with the current settings taken from the main activity's items array.
 */
final class SettingsButtonListener implements View.OnClickListener
{
    // The variables needed in this listener
    private final MainActivity activity;

    // The constructor for this listener
    SettingsButtonListener(final MainActivity activity)
    {
        // Initialize the activity variable
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The variable to hold the intent to open the settings
        final Intent intent = new Intent(activity, Settings.class);

        // Add the current settings to the intent
        intent.putExtra("settingsTemplate", activity.items[18]);
        // The settings occupy items 14 to 18, after the ten section slots; extra names must match
        // the keys the result is read back with.
        intent.putExtra("settingsType", activity.items[14]);
        intent.putExtra("settingsFontFamily", activity.items[15]);
        intent.putExtra("settingsFontSizeHeader", activity.items[16]);
        intent.putExtra("settingsFontSizeText", activity.items[17]);

        // Set the activity resumed check and open the settings
        activity.resumed = true;
        // Request code 100 lies outside the section positions 0 to 9, so the settings result is
        // not confused with a section result.
        activity.startActivityForResult(intent, 100);
    }
}
