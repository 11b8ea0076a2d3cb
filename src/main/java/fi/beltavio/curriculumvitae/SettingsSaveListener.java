package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SettingsSaveListener implements View.OnClickListener
{
    // The variables needed in this listener
    private final Settings settings;

    // The constructor for this listener
    SettingsSaveListener(final Settings settings)
    {
        // Initialize the settings variable
        this.settings = settings;
    }

    /**
     * Returns the chosen settings to the caller; nothing is written to preferences here.
     */
    @Override
    public void onClick(View view)
    {
        // The variable to hold the result intent
        final Intent settingsIntent = new Intent();

        // Add the chosen settings to the intent
        settingsIntent.putExtra("settingsType", settings.typeSetting);
        // Extra names match those sent by the settings button, so the caller reads them back under
        // the same keys.
        settingsIntent.putExtra("settingsTemplate", settings.templateSetting);
        settingsIntent.putExtra("settingsFontFamily", settings.fontFamilySetting);
        settingsIntent.putExtra("settingsFontSizeHeader", settings.fontSizeHeaderSetting);
        settingsIntent.putExtra("settingsFontSizeText", settings.fontSizeTextSetting);

        // Set the result
        settings.setResult(Activity.RESULT_OK, settingsIntent);

        // Finish the activity
        settings.finish();
    }
}
