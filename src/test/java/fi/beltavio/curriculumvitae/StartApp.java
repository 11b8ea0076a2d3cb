package fi.beltavio.curriculumvitae;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part, starting MainActivity as the launcher, and prints the section
 * rows with their check icon's alpha. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main thread during setup, so the list is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(list.getAdapter().getItem(i) + "  alpha " + row.findViewById(R.id.img).getAlpha());
        }
    }
}
