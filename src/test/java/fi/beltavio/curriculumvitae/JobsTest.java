/*
 * Tests each user job end to end by starting MainActivity under Robolectric and walking its
 * screens through the helpers inherited from AppTestBase. Most tests seed the "preferences" store,
 * call start(), open a section row, type into its fields and save. They then hand the section's
 * result back to the main screen and check three places: the stored preferences, the main screen's
 * items array and the row's alpha. The PDF tests read the cv.pdf that generation writes in the
 * files folder. The ad tests unwrap the chooser intents that the share and open buttons start.
 */
package fi.beltavio.curriculumvitae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** One test for each job of shared/JOBS.md, each started from MainActivity. */
public class JobsTest extends AppTestBase {
    /**
     * The FileProvider authority used to build content URIs for files in the files folder;
     * getUriForFile throws if it does not match a provider the app declares.
     */
    static final String AUTHORITY = "fi.beltavio.curriculumvitae.provider";

    @Test
    public void mainScreenLoadsSavedData() {
        // Only workExpCount is set, so workExpItem1 lies past the count and must be ignored.
        // eduItem0 has no eduCount at all, so education must load empty.
        prefs().edit().putString("editTextName", "Jane Doe").putString("editTextSkills", "Java")
                .putInt("settingsTemplate", 2).putString("settingsFontFamily", "1")
                .putInt("workExpCount", 1).putString("workExpItem0", "0;Engineer;2015;2019")
                .putString("workExpItem1", "1;Stale;2001;2002")
                .putString("eduItem0", "0;Stale school;2000;0").commit();
        start();
        ListView list = main.findViewById(R.id.listview);
        // The main list always has ten section rows, from personal details at 0 to other at 9.
        assertEquals(10, list.getAdapter().getCount());
        // Laid out with its rows: the banner below takes only its own room.
        assertTrue(list.getHeight() > 0);
        // A child count above zero shows the list actually laid out rows, not just that its
        // adapter has data.
        assertTrue(list.getChildCount() > 0);
        assertEquals(main.getString(R.string.category_personal_details), list.getAdapter().getItem(0));
        assertEquals(main.getString(R.string.category_other), list.getAdapter().getItem(9));
        // A row is fully opaque when its section holds data and dimmed to .4 otherwise. Here row 0
        // comes from the name, row 3 from the one work entry and row 7 from the skills text.
        float[] alphas = {1f, .4f, .4f, 1f, .4f, .4f, .4f, 1f, .4f, .4f};
        for (int row = 0; row < 10; row++) assertEquals("row " + row, alphas[row], alpha(row), 0f);
        // Slot 18 holds the template and slot 15 the font family, both read back from the seeded
        // preferences.
        assertEquals("2", main.items[18].getValue());
        assertEquals("1", main.items[15].getValue());
        assertEquals(1, main.items[7].getItems().size());
        assertEquals("Engineer", main.items[7].getItems().get(0).title);
        // Education stays empty even though eduItem0 exists, because loading goes by the count
        // key.
        assertEquals(0, main.items[8].getItems().size());
    }

    @Test
    public void personalDetailsAreSavedAndReturned() {
        // A stored email must show up in the form, which proves the form loads from preferences
        // rather than starting blank.
        prefs().edit().putString("editTextEmail", "old@mail.test").commit();
        start();
        // With only an email stored the personal details row is still dimmed, matching the row-0
        // rule traced in the first test, where a name alone made it opaque.
        assertEquals(.4f, alpha(0), 0f);
        PersonalDetails details = openRow(0, PersonalDetails.class);
        assertEquals("old@mail.test", ((EditText) details.findViewById(R.id.editTextEmail)).getText().toString());
        type(details, R.id.editTextName, "Jane Doe");
        type(details, R.id.editTextAddress, "Main Street 1");
        type(details, R.id.editTextPhone, "555 123");
        type(details, R.id.editTextEmail, "jane@mail.test");
        // Saving both writes the preferences and finishes the screen with a result that carries
        // every data extra the main screen reads.
        click(details, R.id.buttonSAVE);
        assertTrue(details.isFinishing());
        assertEquals("Jane Doe", prefs().getString("editTextName", null));
        assertEquals("Main Street 1", prefs().getString("editTextAddress", null));
        assertEquals("555 123", prefs().getString("editTextPhone", null));
        assertEquals("jane@mail.test", prefs().getString("editTextEmail", null));
        Intent result = shadowOf(details).getResultIntent();
        for (String extra : new String[]{"dataName", "dataAddr", "dataPhone", "dataEmail", "dataPic"})
            assertTrue(extra, result.hasExtra(extra));
        // Until the result is handed back, main.items still holds the old values; backToMain
        // pauses and resumes main around the delivery.
        backToMain(details);
        // Slot 0 holds the name and slot 2 the phone; slot 4 is the picture path checked in the
        // next test.
        assertEquals("Jane Doe", main.items[0].getValue());
        assertEquals("555 123", main.items[2].getValue());
        assertEquals(1f, alpha(0), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureIsChosenTurnedStoredAndRemoved() throws Exception {
        start();
        PersonalDetails details = openRow(0, PersonalDetails.class);
        type(details, R.id.editTextName, "Jane Doe");
        // Choosing a picture starts a chooser under request code 100. The actual GET_CONTENT
        // request for any image type sits inside it as EXTRA_INTENT.
        click(details, R.id.buttonChoosePicture);
        ShadowActivity.IntentForResult chooser = shadowOf(details).peekNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A file that is no image is not taken
        File text = new File(details.getFilesDir(), "notes.txt");
        // Text bytes under a content URI fail to decode. Because the choose button stays visible,
        // no picture was taken.
        Files.write(text.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        shadowOf(details).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(details, AUTHORITY, text)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.buttonChoosePicture).getVisibility());

        // A 400x300 photo whose EXIF says it is turned a quarter
        File photo = new File(details.getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // The pixels stay 400 wide and 300 high; only the orientation tag says to turn them a
        // quarter.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Uri uri = FileProvider.getUriForFile(details, AUTHORITY, photo);
        shadowOf(details).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // The picture is always kept as cv_picture.png in the files folder, and its absolute path
        // goes into the picture preference.
        File stored = new File(details.getFilesDir(), "cv_picture.png");
        Bitmap saved = BitmapFactory.decodeFile(stored.getPath());
        // 75 by 100 is the 400x300 photo turned upright to 300x400, then reduced by four on each
        // side, so both the EXIF turn and the shrink took effect.
        assertEquals(75, saved.getWidth());
        assertEquals(100, saved.getHeight());
        assertEquals(stored.getAbsolutePath(), prefs().getString("picture", null));
        assertEquals(View.VISIBLE, details.findViewById(R.id.buttonRemovePic).getVisibility());
        click(details, R.id.buttonSAVE);
        backToMain(details);
        assertEquals(stored.getAbsolutePath(), main.items[4].getValue());
        // The PDF is rebuilt with the picture path now in slot 4, and its first page must draw an
        // image.
        generate();
        assertTrue(pdfHasImage());

        // Reopened, the stored picture is loaded again through the FileProvider
        details = openRow(0, PersonalDetails.class);
        ImageView picture = details.findViewById(R.id.imageViewPic);
        // When a picture is loaded the choose button is hidden and the remove button shown;
        // removing swaps them back.
        assertEquals(View.GONE, details.findViewById(R.id.buttonChoosePicture).getVisibility());
        assertEquals(100, ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight());
        click(details, R.id.buttonRemovePic);
        // Removing shows the transparent placeholder drawable and stores an empty path, not a
        // missing key. After saving, slot 4 is empty and the next PDF draws no image.
        assertEquals(R.drawable.trans, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, details.findViewById(R.id.buttonChoosePicture).getVisibility());
        assertEquals("", prefs().getString("picture", null));
        click(details, R.id.buttonSAVE);
        backToMain(details);
        assertEquals("", main.items[4].getValue());
        generate();
        assertFalse(pdfHasImage());
    }

    @Test
    public void textSectionsAreSavedAndKept() {
        // The four arrays run in parallel: list row, items slot, screen class, text field id and
        // preference key for each single-text section. Row 1, for example, is Profile, stored
        // under editTextProfile and shown in slot 5.
        int[] rows = {1, 2, 5, 6, 7, 8, 9};
        int[] slots = {5, 6, 9, 10, 11, 12, 13};
        Class<?>[] screens = {Profile.class, JobAppliedFor.class, Languages.class, Hobbies.class,
                Skills.class, References.class, Other.class};
        int[] fields = {R.id.editTextProfile, R.id.editTextJobAppliedFor, R.id.editTextLanguages,
                R.id.editTextHobbies, R.id.editTextSkills, R.id.editTextReferences, R.id.editTextOther};
        String[] keys = {"editTextProfile", "editTextJobAppliedFor", "editTextLanguages", "editTextHobbies",
                "editTextSkills", "editTextReferences", "editTextOther"};
        // Old values are seeded first so each screen is seen to load them before they are
        // overwritten.
        for (String key : keys) prefs().edit().putString(key, "old " + key).commit();
        start();
        for (int i = 0; i < rows.length; i++) {
            Activity screen = openRow(rows[i], screens[i].asSubclass(Activity.class));
            assertEquals("old " + keys[i], ((EditText) screen.findViewById(fields[i])).getText().toString());
            type(screen, fields[i], "new " + keys[i]);
            click(screen, R.id.buttonSAVE);
            assertEquals("new " + keys[i], prefs().getString(keys[i], null));
            backToMain(screen);
            assertEquals("new " + keys[i], main.items[slots[i]].getValue());
            assertEquals(1f, alpha(rows[i]), 0f);
        }
        // A second start builds a fresh MainActivity, so the new values must come back from
        // preferences, not from the first activity's memory.
        start();
        for (int i = 0; i < rows.length; i++) assertEquals("new " + keys[i], main.items[slots[i]].getValue());
    }

    @Test
    public void workExperienceIsAddedEditedAndRemoved() {
        // Work experience saves an edited entry with buttonAddWork, the same id as its add button,
        // while education uses buttonSaveEdu. That is why the save button is passed separately.
        entriesAreAddedEditedAndRemoved(3, WorkExperience.class, R.id.workList, Work_experience_add.class,
                R.id.buttonAddWork, R.id.editTextJobTitleAndDescription, Work_experience_edit.class,
                R.id.buttonAddWork, "workExpItem", "workExpCount", 7);
    }

    @Test
    public void educationIsAddedEditedAndRemoved() {
        entriesAreAddedEditedAndRemoved(4, Education.class, R.id.eduList, Education_add.class,
                R.id.buttonAddEdu, R.id.editTextEduTitleAndDescription, Education_edit.class,
                R.id.buttonSaveEdu, "eduItem", "eduCount", 8);
    }

    /**
     * Shared by work experience and education. It adds two entries, edits one and removes the
     * other, checking the list order and the stored strings at each step. Row is the main list
     * row, slot is the items index the section fills, and itemKey plus an index names each stored
     * entry.
     */
    private void entriesAreAddedEditedAndRemoved(int row, Class<? extends Activity> listScreen, int listId,
            Class<? extends Activity> addScreen, int addButton, int titleId, Class<? extends Activity> editScreen,
            int saveButton, String itemKey, String countKey, int slot) {
        start();
        Activity list = openRow(row, listScreen);
        // The empty end year of the first entry must be stored as 0.
        addEntry(list, addScreen, addButton, titleId, "2015", "", "Engineer");
        addEntry(list, addScreen, addButton, titleId, "2019", "2021", "Lead");
        ListView listView = list.findViewById(listId);
        // The newest start year is listed first, and an entry with no end year shows only its
        // start year. The adapter order therefore differs from the stored order.
        assertEquals("2019-2021 Lead", listView.getAdapter().getItem(0).toString());
        assertEquals("2015 Engineer", listView.getAdapter().getItem(1).toString());
        assertEquals(2, prefs().getInt(countKey, -1));
        // Each entry is stored as position;title;start;end, indexed by position. Lead has position
        // 1 even though it is listed first.
        assertEquals("0;Engineer;2015;0", prefs().getString(itemKey + "0", null));
        assertEquals("1;Lead;2019;2021", prefs().getString(itemKey + "1", null));

        // Tapping list item 0 opens Lead, whose stored position is 1, so the edit must rewrite
        // itemKey1 and leave itemKey0 alone.
        Activity edit = tapEntry(list, listView, 0, editScreen);
        assertEquals("2019", ((EditText) edit.findViewById(R.id.editTextStartYear)).getText().toString());
        assertEquals("Lead", ((EditText) edit.findViewById(titleId)).getText().toString());
        type(edit, titleId, "Team lead");
        click(edit, saveButton);
        back(list, edit);
        assertEquals("1;Team lead;2019;2021", prefs().getString(itemKey + "1", null));

        // List item 1 is now Engineer at position 0. After removing it, Team lead moves down to
        // position 0 and the count drops to 1.
        edit = tapEntry(list, listView, 1, editScreen);
        click(edit, R.id.buttonRemove);
        back(list, edit);
        assertEquals(1, prefs().getInt(countKey, -1));
        assertEquals("0;Team lead;2019;2021", prefs().getString(itemKey + "0", null));
        assertEquals(1, listView.getAdapter().getCount());

        // Only on returning to main does slot 7 or 8 pick up the edited list, and the section's
        // row turns fully opaque.
        backToMain(list);
        assertEquals(1, main.items[slot].getItems().size());
        assertEquals("Team lead", main.items[slot].getItems().get(0).title);
        assertEquals(1f, alpha(row), 0f);
    }

    /**
     * The add form is opened from the list screen's add button, and its result is handed back to
     * that list screen, not to main.
     */
    static void addEntry(Activity list, Class<? extends Activity> addScreen, int addButton, int titleId,
            String startYear, String endYear, String title) {
        click(list, R.id.buttonAdd);
        Activity add = opened(list, addScreen);
        type(add, R.id.editTextStartYear, startYear);
        type(add, R.id.editTextEndYear, endYear);
        type(add, titleId, title);
        click(add, addButton);
        back(list, add);
    }

    static Activity tapEntry(Activity list, ListView listView, int position, Class<? extends Activity> editScreen) {
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        return opened(list, editScreen);
    }

    /**
     * Opening settings with empty preferences must show the defaults: first template and font,
     * type CURRICULUM VITAE, header size 16 and text size 12.
     */
    @Test
    public void settingsAreShownSavedAndReturned() {
        start();
        click(main, R.id.buttonSettings);
        Settings settings = opened(main, Settings.class);
        Spinner template = settings.findViewById(R.id.spinnerTemplate);
        Spinner type = settings.findViewById(R.id.spinnerType);
        Spinner fontFamily = settings.findViewById(R.id.spinnerFontFamily);
        Spinner header = settings.findViewById(R.id.spinnerFontSizeHeader);
        Spinner text = settings.findViewById(R.id.spinnerFontSizeText);
        assertEquals(0, template.getSelectedItemPosition());
        assertEquals("CURRICULUM VITAE", type.getSelectedItem());
        assertEquals(0, fontFamily.getSelectedItemPosition());
        assertEquals("16", header.getSelectedItem());
        assertEquals("12", text.getSelectedItem());

        // Choosing template 2 also sets font family 2 and sizes 18 and 13. All four are written to
        // preferences straight away, before Save is clicked.
        template.setSelection(2);
        idle();
        assertEquals(2, prefs().getInt("settingsTemplate", -1));
        assertEquals(2, fontFamily.getSelectedItemPosition());
        assertEquals("2", prefs().getString("settingsFontFamily", null));
        assertEquals("18", header.getSelectedItem());
        assertEquals("18", prefs().getString("settingsFontSizeHeader", null));
        assertEquals("13", prefs().getString("settingsFontSizeText", null));
        type.setSelection(1);
        idle();
        assertEquals("RESUME", prefs().getString("settingsType", null));

        click(settings, R.id.buttonSAVE);
        backToMain(settings);
        // After Save the settings land in the items array: template in 18, type in 14, font family
        // in 15, header size in 16 and text size in 17.
        assertEquals("2", main.items[18].getValue());
        assertEquals("RESUME", main.items[14].getValue());
        assertEquals("2", main.items[15].getValue());
        assertEquals("18", main.items[16].getValue());
        assertEquals("13", main.items[17].getValue());
    }

    @Test
    public void generateCvWritesTheEnteredData() throws Exception {
        // Every text section and one entry in each list are seeded, so the PDF can be searched for
        // all of them.
        prefs().edit().putString("editTextName", "Jane Doe").putString("editTextProfile", "Builds bridges")
                .putString("editTextJobAppliedFor", "Chief engineer").putString("editTextLanguages", "Finnish")
                .putString("editTextHobbies", "Rowing").putString("editTextSkills", "Welding")
                .putString("editTextReferences", "John Roe").putString("editTextOther", "Driving licence")
                .putInt("workExpCount", 1).putString("workExpItem0", "0;Site engineer;2015;2019")
                .putInt("eduCount", 1).putString("eduItem0", "0;Master of Science;2010;0").commit();
        start();
        AlertDialog dialog = generate();
        // Generate first shows a toast. The build runs off the main thread, and the dialog it
        // posts offers share and open buttons.
        assertEquals(main.getString(R.string.generatingcv), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btnShare));
        String text = pdfText();
        // The work entry's years are written as 2015 - 2019. The education entry has end 0, so it
        // shows just 2010.
        for (String expected : new String[]{"Jane Doe", "CURRICULUM VITAE", "Builds bridges", "Chief engineer",
                "Finnish", "Rowing", "Welding", "John Roe", "Driving licence", "2015 - 2019", "Site engineer",
                "2010", "Master of Science", main.getString(R.string.category_work_experience)})
            assertTrue(expected, text.contains(expected));

        // A picture file that no longer reads fails the build, and the user is told
        File broken = new File(main.getFilesDir(), "cv_picture.png");
        Files.write(broken.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        // Setting slot 4 directly points the next build at an unreadable picture without going
        // through the personal details screen.
        main.items[4].setValue(broken.getPath());
        String failed = "Failed to build cv, make sure your internal storage isn't full!";
        click(main, R.id.buttonGenerate);
        // waitFor is needed because the failure toast is posted from the build thread. The latest
        // dialog being the same as before shows that no new share dialog came.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareAndOpenPassThroughTheAd() throws Exception {
        start();
        AlertDialog dialog = generate();
        Uri uri = FileProvider.getUriForFile(main, AUTHORITY, cvFile());
        // After a successful build, main holds a loaded interstitial ad for the share and open
        // buttons to show first.
        InterstitialAd ad = main.interstitialAd;
        assertNotNull(ad);

        dialog.findViewById(R.id.btnShare).performClick();
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing consumes the loaded ad, and a new one is loaded in its place.
        assertNotSame(ad, main.interstitialAd);
        assertNotNull(main.interstitialAd);

        dialog.findViewById(R.id.btnOpen).performClick();
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        // The open intent's type is whatever the content resolver reports for the provider URI.
        assertEquals(main.getContentResolver().getType(uri), view.getType());

        // With no ad loaded, share must go straight to the chooser.
        main.interstitialAd = null;
        dialog.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_SEND, chosen().getAction());

        // An ad that fails to show still lets the share or open go on
        new ShareAdCallback(main, uri).onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(Intent.ACTION_SEND, chosen().getAction());
        new OpenAdCallback(main, uri).onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(Intent.ACTION_VIEW, chosen().getAction());
    }

    /**
     * Share and open both start a chooser, and the real intent is the EXTRA_INTENT inside it. This
     * pops the next started activity, so each call checks one start.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void consentFormLeadsToNonPersonalisedAds() {
        // Start-up alone creates the consent form and places the banner view first in its
        // container. The ad request already asks for non-personalised ads through the npa extra
        // set to "1".
        start();
        assertNotNull(main.consentForm);
        FrameLayout container = main.findViewById(R.id.ad_view_container);
        assertSame(main.adView, container.getChildAt(0));
        assertEquals("1", main.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertNotNull(main.interstitialAd);
    }
}
