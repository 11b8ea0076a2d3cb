package fi.beltavio.curriculumvitae;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the section screen for the clicked list row, passing that section's stored data along.
 */
final class SectionItemListener implements AdapterView.OnItemClickListener
{
    // The variables needed in this listener
    private final MainActivity activity;

    // The constructor for this listener
    SectionItemListener(final MainActivity activity)
    {
        // Initialize the activity variable
        this.activity = activity;
    }

    /**
     * A click arriving while another screen is already being opened is ignored, because resumed is
     * still true.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // If a section is already being opened
        if (activity.resumed)
        {
            // Skip the click listener
            return;
        }

        // The variable to hold the intent
        Intent intent = null;

        // If the personal information details section was clicked
        if (position == 0)
        {
            // Set the intent variable to open the personal information details section
            intent = new Intent(activity, PersonalDetails.class);

            // Add the components of the personal information details section
            intent.putExtra("dataName", activity.items[0]);
            // Positions 0 to 9 map in order to items, with the personal details taking items 0 to
            // 4 and each later section taking one item from 5 to 13.
            intent.putExtra("dataAddr", activity.items[1]);
            intent.putExtra("dataPhone", activity.items[2]);
            intent.putExtra("dataEmail", activity.items[3]);
            intent.putExtra("dataPic", activity.items[4]);
        }

        // If the profile section was clicked
        else if (position == 1)
        {
            // Set the intent variable to open the profile section
            intent = new Intent(activity, Profile.class);

            // Add the components of the the profile section
            intent.putExtra("data", activity.items[5]);
        }

        // If the job applied for section was clicked
        else if (position == 2)
        {
            // Set the intent variable to open the job applied for section
            intent = new Intent(activity, JobAppliedFor.class);

            // Add the components of the the job applied for section
            intent.putExtra("data", activity.items[6]);
        }

        // If the work experience section was clicked
        else if (position == 3)
        {
            // Set the intent variable to open the work experience section
            intent = new Intent(activity, WorkExperience.class);

            // Add the components of the the work experience section
            intent.putExtra("data", activity.items[7]);
        }

        // If the education section was clicked
        else if (position == 4)
        {
            // Set the intent variable to open the education section
            intent = new Intent(activity, Education.class);

            // Add the components of the the education section
            intent.putExtra("data", activity.items[8]);
        }

        // If the languages section was clicked
        else if (position == 5)
        {
            // Set the intent variable to open the languages section
            intent = new Intent(activity, Languages.class);

            // Add the components of the the languages
            intent.putExtra("data", activity.items[9]);
        }

        // If the hobbies section was clicked
        else if (position == 6)
        {
            // Set the intent variable to open the hobbies section
            intent = new Intent(activity, Hobbies.class);

            // Add the components of the the hobbies
            intent.putExtra("data", activity.items[10]);
        }

        // If the skills section was clicked
        else if (position == 7)
        {
            // Set the intent variable to open the skills section
            intent = new Intent(activity, Skills.class);

            // Add the components of the the skills
            intent.putExtra("data", activity.items[11]);
        }

        // If the references section was clicked
        else if (position == 8)
        {
            // Set the intent variable to open the references section
            intent = new Intent(activity, References.class);

            // Add the components of the the references
            intent.putExtra("data", activity.items[12]);
        }

        // If the other section was clicked
        else if (position == 9)
        {
            // Set the intent variable to open the other section
            intent = new Intent(activity, Other.class);

            // Add the components of the the other section
            intent.putExtra("data", activity.items[13]);
        }

        // If the intent variable is not empty
        if (intent != null)
        {
            // Set the activity resumed check and start the section
            activity.resumed = true;
            // The list position doubles as the request code, so the returned result can be matched
            // to its section.
            activity.startActivityForResult(intent, position);
        }
    }
}
