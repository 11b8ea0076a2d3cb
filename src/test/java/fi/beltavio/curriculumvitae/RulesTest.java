/*
 * Checks the rules beneath the user jobs, mostly by driving single screens or listeners directly
 * instead of walking from the main list. The entry-form tests build each add or edit screen with a
 * three-entry SectionData and read the edited list back from the result intent. Other tests seed
 * preferences before start() to cover loading, call buildCv directly to compare the PDF templates,
 * and feed consent statuses to the listeners to see the ad request change.
 */
package fi.beltavio.curriculumvitae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on. */
public class RulesTest extends AppTestBase {

    /**
     * The count key and title are placeholders. The count string matches the number of entries
     * passed in, and each entry is added in order.
     */
    private static SectionData section(CvEntry... entries) {
        SectionData data = new SectionData("count", String.valueOf(entries.length), "Entries");
        for (CvEntry entry : entries) data.addItem(entry);
        return data;
    }

    /**
     * Edit screens also receive an entry extra. It is always the item at index 1 of the data, B in
     * threeEntries.
     */
    private static Activity form(Class<? extends Activity> screen, String entryExtra, SectionData data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", data);
        if (entryExtra != null) intent.putExtra(entryExtra, data.getItems().get(1));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The edited list comes back inside the SectionData extra of the screen's result intent.
     */
    private static ArrayList<CvEntry> returned(Activity form) {
        return ((SectionData) shadowOf(form).getResultIntent().getSerializableExtra("data")).getItems();
    }

    /**
     * Positions run 0, 1, 2 in list order, and C has an end year of 0.
     */
    private static CvEntry[] threeEntries() {
        return new CvEntry[]{new CvEntry(2010, 2011, "A", 0), new CvEntry(2012, 2013, "B", 1),
                new CvEntry(2014, 0, "C", 2)};
    }

    @Test
    public void entryFormsCheckStartYearAndTitleAndKeepAnEmptyEndYearAsZero() {
        // Each row holds the screen, its entry extra name or null for an add form, the title
        // field, the save button and the index where the saved entry must land. Add forms append
        // at 3; edit forms replace B at 1.
        Object[][] forms = {
                {Work_experience_add.class, null, R.id.editTextJobTitleAndDescription, R.id.buttonAddWork, 3},
                {Work_experience_edit.class, "workObject", R.id.editTextJobTitleAndDescription, R.id.buttonAddWork, 1},
                {Education_add.class, null, R.id.editTextEduTitleAndDescription, R.id.buttonAddEdu, 3},
                {Education_edit.class, "eduObject", R.id.editTextEduTitleAndDescription, R.id.buttonSaveEdu, 1}};
        for (Object[] row : forms) {
            Activity form = form(((Class<?>) row[0]).asSubclass(Activity.class), (String) row[1], section(threeEntries()));
            int title = (Integer) row[2];
            int save = (Integer) row[3];
            // A three-digit start year, an empty end year and an empty title together must show
            // both errors. The form must stay open.
            type(form, R.id.editTextStartYear, "201");
            type(form, R.id.editTextEndYear, "");
            type(form, title, "");
            click(form, save);
            String name = ((Class<?>) row[0]).getSimpleName();
            assertEquals(name, form.getString(R.string.four_digits_required),
                    String.valueOf(((EditText) form.findViewById(R.id.editTextStartYear)).getError()));
            assertEquals(name, form.getString(R.string.required), String.valueOf(((EditText) form.findViewById(title)).getError()));
            assertFalse(name, form.isFinishing());

            // Fixing only the start year and title is enough, and the still-empty end year is
            // saved as 0.
            type(form, R.id.editTextStartYear, "2016");
            type(form, title, "Welder");
            click(form, save);
            assertTrue(name, form.isFinishing());
            CvEntry saved = returned(form).get((Integer) row[4]);
            assertEquals(name, "Welder", saved.title);
            assertEquals(name, 2016, saved.startYear);
            assertEquals(name, 0, saved.endYear);
        }
    }

    @Test
    public void removingAnEntryRenumbersTheRest() {
        Object[][] forms = {{Work_experience_edit.class, "workObject"}, {Education_edit.class, "eduObject"}};
        for (Object[] row : forms) {
            Activity form = form(((Class<?>) row[0]).asSubclass(Activity.class), (String) row[1], section(threeEntries()));
            // Removing B, the entry passed in at index 1, must close the gap: C's position drops
            // from 2 to 1.
            click(form, R.id.buttonRemove);
            ArrayList<CvEntry> left = returned(form);
            assertEquals(2, left.size());
            assertEquals("A", left.get(0).title);
            assertEquals(0, left.get(0).position);
            assertEquals("C", left.get(1).title);
            assertEquals(1, left.get(1).position);
        }
    }

    @Test
    public void loadingSkipsBrokenEntriesAndCountsBlankTextAsEmpty() {
        // The profile is only spaces, so it counts as empty; hobbies has text with spaces around
        // it, so it counts as filled. workExpItem1 has an unparseable year and eduItem0 lacks its
        // end field, so both must be dropped.
        prefs().edit().putString("editTextProfile", "   ").putString("editTextHobbies", " Chess ")
                .putInt("workExpCount", 3).putString("workExpItem0", "0;A;2010;0")
                .putString("workExpItem1", "1;B;20x1;0").putString("workExpItem2", "2;C;2012;2013")
                .putInt("eduCount", 2).putString("eduItem0", "0;Three fields;2000")
                .putString("eduItem1", "1;D;2001;0").commit();
        start();
        assertEquals(.4f, alpha(1), 0f);
        assertEquals(1f, alpha(6), 0f);
        // Titles are sorted before comparing, so the check covers which entries survived but not
        // their order.
        assertEquals("[A, C]", String.valueOf(main.items[7].getItems().stream().map(e -> e.title).sorted().toList()));
        // Only D survives of the two education entries, because the three-field entry is skipped.
        assertEquals(1, main.items[8].getItems().size());
        assertEquals("D", main.items[8].getItems().get(0).title);
    }

    @Test
    public void eachTemplateWritesItsLayoutAndAnyOtherNothing() throws Exception {
        prefs().edit().putString("editTextName", "Jane Doe").putString("editTextSkills", "Welding")
                .putString("editTextReferences", "John Roe").putString("editTextProfile", "Builds bridges")
                .putInt("workExpCount", 1).putString("workExpItem0", "0;Site engineer;2015;2019")
                .putInt("eduCount", 1).putString("eduItem0", "0;Master of Science;2010;0").commit();
        start();
        // A picture whose file has gone leaves the photo cell empty
        main.items[4].setValue(new File(main.getFilesDir(), "gone.png").getPath());
        // For templates 0 to 2, in order: the font name that must appear embedded in the file, and
        // whether the dark banner colour is drawn.
        String[] fonts = {"DejaVuSerif", "DejaVuSans", "DejaVuSans"};
        boolean[] banner = {false, true, true};
        for (int template = 0; template < 3; template++) {
            // Template and font family are set to the same index in turn, as the settings screen
            // would when a template is chosen.
            main.items[18].setValue(String.valueOf(template));
            main.items[15].setValue(String.valueOf(template));
            // buildCv is called directly, so the PDF is written before the next line reads it,
            // with no waiting.
            main.buildCv();
            String text = pdfText();
            for (String expected : new String[]{"Jane", "Doe", "John Roe", "Site engineer", "2015 - 2019", "Master of Science"})
                assertTrue(template + " " + expected, text.contains(expected));
            // A split with limit -1 gives one more piece than there are matches. Templates 0 and 1
            // write the heading once and template 2 not at all.
            assertEquals(template != 2 ? 2 : 1, text.split("CURRICU", -1).length);
            assertEquals(template + " profile", 2, text.split("Builds bridges", -1).length);
            // The file is read as ISO-8859-1 so every byte maps to one char. The embedded font
            // then shows as its subset name after a plus sign.
            String raw = new String(Files.readAllBytes(cvFile().toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(raw.contains("+" + fonts[template]));
            PdfReader reader = new PdfReader(cvFile().getPath());
            String page = new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1);
            reader.close();
            // The dark blue banner, #333e50
            assertEquals(banner[template], page.contains("0.2 0.24314 0.31373 rg"));
        }
        // Deleting the file first shows that template 3 writes nothing, not even an empty file.
        assertTrue(cvFile().delete());
        main.items[18].setValue("3");
        main.buildCv();
        assertFalse(cvFile().exists());
    }

    @Test
    public void templateSpinnerSetsTheFontOnlyWhenChosen() {
        // Only the font family is stored, so a font choice made before the template spinner fires
        // must survive opening settings.
        prefs().edit().putString("settingsFontFamily", "2").commit();
        start();
        click(main, R.id.buttonSettings);
        Settings settings = opened(main, Settings.class);
        Spinner fontFamily = settings.findViewById(R.id.spinnerFontFamily);
        assertEquals(2, fontFamily.getSelectedItemPosition());
        // Settings opens showing font 2 and keeps 2 as its value, even though the template spinner
        // starts on the first template.
        assertEquals("2", settings.fontFamilySetting.getValue());

        ((Spinner) settings.findViewById(R.id.spinnerTemplate)).setSelection(1);
        idle();
        assertEquals(1, fontFamily.getSelectedItemPosition());
        assertEquals("1", prefs().getString("settingsFontFamily", null));
        assertEquals("16", settings.fontSizeHeaderSetting.getValue());
        assertEquals("12", settings.fontSizeTextSetting.getValue());
    }

    @Test
    public void consentDecidesWhetherAdsArePersonalised() {
        start();
        // The listener is driven by hand. Each status rebuilds main.adRequest, whose AdMob extras
        // bundle is absent for personalised ads and carries npa "1" otherwise.
        ConsentListener listener = new ConsentListener(main);
        listener.onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
        assertNull(main.adRequest.getNetworkExtrasBundle(AdMobAdapter.class));
        listener.onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", main.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        new ConsentFormCallback(main).onConsentFormClosed(ConsentStatus.PERSONALIZED, false);
        assertNull(main.adRequest.getNetworkExtrasBundle(AdMobAdapter.class));
        // A failed consent lookup falls back to non-personalised ads.
        listener.onFailedToUpdateConsentInfo("offline");
        assertEquals("1", main.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // With no form present, an UNKNOWN status must create the consent form again.
        main.consentForm = null;
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
        assertNotNull(main.consentForm);
    }
}
