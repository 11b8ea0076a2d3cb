/*
 * Runs the main screen of a CV editor. At startup it builds a fixed array of 19 SectionData slots
 * from saved preferences and lists the ten editable sections. It then swaps in the edited copies
 * that the section and settings screens return. Consent handling, through ConsentListener, decides
 * when loadAds builds the shared AdRequest and loads the banner and an interstitial. buildCv
 * writes cv.pdf with the chosen template and posts the outcome to the UI handler. openPdf and
 * sharePdf are reached directly or after an interstitial through OpenAdCallback and
 * ShareAdCallback, and they hand the file's content URI to other apps.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class MainActivity extends Activity {
    ListView listView;
    /**
     * Slot layout: 0-4 personal details, 5 profile, 6 job applied for, 7 and 8 the work and
     * education lists, 9-13 the other text sections, 14-18 settings. createAdapter, buildCv and
     * onActivityResult all index by these positions.
     */
    SectionData[] items;
    SharedPreferences preferences;

    ConsentForm consentForm;

    /**
     * Built by loadAds and reused by the ad callbacks when they request the next interstitial; it
     * is null until loadAds has run.
     */
    AdRequest adRequest;
    AdView adView;
    /**
     * Cleared by OpenAdCallback and ShareAdCallback once an ad is shown or fails to show; while it
     * is null, showAdThenShare and showAdThenOpen go straight to the PDF.
     */
    InterstitialAd interstitialAd;
    /**
     * Set while a section or the settings screen is being opened, so further taps are ignored;
     * cleared on every resume.
     */
    boolean resumed = false;

    /**
     * Bound to the thread that creates the activity, so runnables posted from buildCv run on that
     * thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that the inflated views pick it up.
        setTheme(R.style.Theme_AppCompat);
        setContentView(R.layout.activity_main);

        //Initialize ad networks
        MobileAds.initialize(this, InitializationListener.INSTANCE);

        //Add Ads
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        // The banner is placed in the layout now, but it gets its size and request only in
        // loadAds, after consent is known.
        adView = new AdView(this);
        adView.setAdUnitId("BANNER_AD_UNIT_ID");
        adContainer.addView(adView);

        //Initialize CV data
        items = new SectionData[19];
        // Each slot gets its preference key, default value and list label; slots with an empty
        // label are never listed on their own. The defaults stand until a stored preference with
        // the same key overwrites them below.
        items[0] = new SectionData("editTextName", "", getResources().getString(R.string.category_personal_details));
        items[1] = new SectionData("editTextAddress", "", "");
        items[2] = new SectionData("editTextPhone", "", "");
        items[3] = new SectionData("editTextEmail", "", "");
        items[4] = new SectionData("picture", "", "");
        items[5] = new SectionData("editTextProfile", "", getResources().getString(R.string.category_profile));
        items[6] = new SectionData("editTextJobAppliedFor", "", getResources().getString(R.string.category_jobappliedfor));
        // The counts default to "0"; the entries themselves are filled from the workExpItem and
        // eduItem keys further down.
        items[7] = new SectionData("workExpCount", "0", getResources().getString(R.string.category_work_experience));
        items[8] = new SectionData("eduCount", "0", getResources().getString(R.string.category_education));
        items[9] = new SectionData("editTextLanguages", "", getResources().getString(R.string.category_languages));
        items[10] = new SectionData("editTextHobbies", "", getResources().getString(R.string.category_hobbies));
        items[11] = new SectionData("editTextSkills", "", getResources().getString(R.string.category_skills));
        items[12] = new SectionData("editTextReferences", "", getResources().getString(R.string.category_references));
        items[13] = new SectionData("editTextOther", "", getResources().getString(R.string.category_other));
        items[14] = new SectionData("settingsType", "CURRICULUM VITAE", "");
        items[15] = new SectionData("settingsFontFamily", "0", "");
        items[16] = new SectionData("settingsFontSizeHeader", "16", "");
        items[17] = new SectionData("settingsFontSizeText", "12", "");
        // Template 0, 1 and 2 select the classic, colored and split PDF writers in buildCv.
        items[18] = new SectionData("settingsTemplate", "0", "");

        //Load data from preferences
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // getAll returns every stored key, including the per-entry keys that match no slot.
        Map<String, ?> data = preferences.getAll();
        items[7].clearItems();
        items[8].clearItems();
        // Each stored entry either overwrites the value of the slot with the same key or, if no
        // slot matches, is tried as a work or education entry.
        for(Map.Entry<String, ?> entry : data.entrySet()){
            boolean foundEntry = false;
            for(int i = 0;i<items.length;i++)
                if(entry.getKey().equals(items[i].getKey())) {
                    // toString lets stored non-string values, such as numbers, land in the string
                    // slots.
                    items[i].setValue(entry.getValue().toString());
                    foundEntry = true;
                    break;
                }
            //Work experience and education entries are stored under variable keys
            if(!foundEntry)
                try {
                    // The match is by substring, so any key containing workExpItem counts. The
                    // value must read position;title;startYear;endYear, and spaces around the
                    // semicolons are dropped. For example "2 ; Engineer ; 2015 ; 0" becomes
                    // position 2, title Engineer, start 2015 and no end year.
                    if(entry.getKey().contains("workExpItem")) {
                        String[] entryData = ((String) entry.getValue()).split("\\s*;\\s*");
                        // A value that does not split into exactly four parts is skipped without
                        // notice, which includes a title that itself contains a semicolon.
                        if(entryData.length == 4) items[7]
                                .addItem(
                                        new CvEntry(
                                                Integer.parseInt(entryData[2]),
                                                Integer.parseInt(entryData[3]),
                                                entryData[1],
                                                Integer.parseInt(entryData[0])));
                    } else if(entry.getKey().contains("eduItem")){
                        String[] entryData = ((String) entry.getValue()).split("\\s*;\\s*");
                        if(entryData.length == 4) items[8]
                                .addItem(
                                        new CvEntry(
                                                Integer.parseInt(entryData[2]),
                                                Integer.parseInt(entryData[3]),
                                                entryData[1],
                                                Integer.parseInt(entryData[0])));
                    }
                } catch (NumberFormatException e){
                    // A non-numeric year or position drops only that entry, and loading continues
                    // with the next key.
                    e.printStackTrace();
                }
        }

        //Truncate the lists of entries to display
        items[7].truncateItems();
        items[8].truncateItems();

        //Get the ListView and set our adapter to display
        listView = findViewById(R.id.listview);
        IconTextAdapter adapter = createAdapter();
        listView.setAdapter(adapter);

        //Setup click listeners
        ImageView settings = findViewById(R.id.buttonSettings);
        settings.setOnClickListener(new SettingsButtonListener(this));

        Button generateCv = findViewById(R.id.buttonGenerate);
        generateCv.setOnClickListener(new GenerateCvClickListener(this));

        listView.setOnItemClickListener(new SectionItemListener(this));

        //Setup Consent form
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // Consent is requested last. Its listener then calls loadAds or loadConsentForm, so
        // neither the banner nor an interstitial loads before this answer arrives.
        String[] publisherIds = {"PUBLISHER_ID"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentListener(this));
    }

    //Builds the section list adapter; filled sections are shown fully opaque
    private IconTextAdapter createAdapter(){
        // Only the ten labelled sections are listed. Row i maps to slots 0 and 5-13 in this order,
        // which matches request codes 0-9 in onActivityResult.
        String[] strings = {items[0].getLabel(), items[5].getLabel(), items[6].getLabel(), items[7].getLabel(),
                items[8].getLabel(), items[9].getLabel(), items[10].getLabel(), items[11].getLabel(), items[12].getLabel(),
                items[13].getLabel()};
        Float[] alphas = new Float[strings.length];
        // Rows start dimmed at 0.4. The personal row counts as filled by the name alone, and the
        // work and education rows by having at least one entry rather than by their value.
        for(int i = 0;i<alphas.length;i++) alphas[i] = 0.4f;
        if(items[0].getValue().trim().length() > 0)
            alphas[0] = 1.0f;
        if(items[5].getValue().trim().length() > 0)
            alphas[1] = 1.0f;
        if(items[6].getValue().trim().length() > 0)
            alphas[2] = 1.0f;
        if(items[7].getItems().size() > 0)
            alphas[3] = 1.0f;
        if(items[8].getItems().size() > 0)
            alphas[4] = 1.0f;
        if(items[9].getValue().trim().length() > 0)
            alphas[5] = 1.0f;
        if(items[10].getValue().trim().length() > 0)
            alphas[6] = 1.0f;
        if(items[11].getValue().trim().length() > 0)
            alphas[7] = 1.0f;
        if(items[12].getValue().trim().length() > 0)
            alphas[8] = 1.0f;
        if(items[13].getValue().trim().length() > 0)
            alphas[9] = 1.0f;

        return new IconTextAdapter(this, strings, alphas);
    }

    //Method for showing ad before the share intent is launched
    public void showAdThenShare(Uri filePath, View v){
        // With no loaded interstitial the share starts at once; otherwise ShareAdCallback starts
        // it after the ad is dismissed or fails to show.
        if (interstitialAd != null){
            interstitialAd.setFullScreenContentCallback(new ShareAdCallback(this, filePath));
            interstitialAd.show(this);
        } else sharePdf(filePath);
    }

    //Method for showing ad before opening the PDF (in a separate app)
    public void showAdThenOpen(Uri filePath, View v){
        // Same pattern as showAdThenShare, with OpenAdCallback opening the PDF afterwards.
        if(interstitialAd != null){
            interstitialAd.setFullScreenContentCallback(new OpenAdCallback(this, filePath));
            interstitialAd.show(this);
        } else openPdf(filePath);
    }

    /**
     * Writes cv.pdf into internal storage with the template from slot 18. It then posts either a
     * ShowCvDialogRunnable carrying the file's content URI or a failure toast to the handler.
     */
    public void buildCv() {
        boolean cannotWriteToDisk = false;
        try {
            File file = new File(getFilesDir(), "cv.pdf");
            // Only the values 0, 1 and 2 reach a writer.
            switch (Integer.parseInt(items[18].getValue())) {
                case 0:
                    CvPdfExporter.writeClassicPdf(items, file);
                    break;
                case 1:
                    CvPdfExporter.writeColoredPdf(items, file);
                    break;
                case 2:
                    CvPdfExporter.writeSplitPdf(items, file);
                    break;
            }
        } catch (NullPointerException | IOException e) {
            cannotWriteToDisk = true;
            e.printStackTrace();
        }

        if (!cannotWriteToDisk) {
            Uri selectedUri = null;
            try{
                File cvFile = new File(this.getFilesDir(), "cv.pdf");
                // The authority must equal the one the app's FileProvider is declared with, or
                // getUriForFile rejects it.
                selectedUri = FileProvider.getUriForFile(getApplicationContext(), "fi.beltavio.curriculumvitae.provider", cvFile);
            } catch (NullPointerException e){
                e.printStackTrace();
            }
            // If the URI lookup failed, the runnable is still posted, with a null URI.
            handler.post(new ShowCvDialogRunnable(this, selectedUri));
        } else {
            // buildCv runs on its own thread, so the toast is posted to the UI thread.
            handler.post(() -> Toast.makeText(this, "Failed to build cv, make sure your internal storage isn't full!",
                    Toast.LENGTH_LONG).show());
        }
    }

    final void openPdf(Uri filePath) {
        Intent openIntent = new Intent();
        openIntent.setAction(Intent.ACTION_VIEW);
        // The MIME type is asked from the content resolver; for a FileProvider URI it comes from
        // the file extension.
        openIntent.setDataAndType(filePath, getContentResolver().getType(filePath));
        // The read grant lets the chosen app open the private file through the URI without any
        // storage permission.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(openIntent, getResources().getString(R.string.Open)));
    }

    final void sharePdf(Uri filePath){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Unlike openPdf, the type is fixed to application/pdf, and the file travels as
        // EXTRA_STREAM.
        sendIntent.setType("application/pdf");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, filePath);
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.Send)));
    }

    /**
     * Builds and loads a consent form that offers both personalized and non-personalized ads, with
     * ConsentFormCallback receiving its events. load() only fetches the form; showing it is a
     * separate call.
     */
    static void loadConsentForm(final MainActivity mainActivity){
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://policy.example/policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // With a malformed URL the form is abandoned, so on this path no ads load at all.
            return;
        }
        mainActivity.consentForm = new ConsentForm.Builder(mainActivity, privacyUrl)
                .withListener(new ConsentFormCallback(mainActivity))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        mainActivity.consentForm.load();
    }

    /**
     * Builds the shared ad request, sizes the banner to the screen width, and starts loading both
     * the banner and an interstitial.
     */
    static void loadAds(final MainActivity mainActivity, boolean usePersonalized){
        if(usePersonalized) mainActivity.adRequest = new AdRequest.Builder().build();
        else {
            Bundle extras = new Bundle();
            // The npa extra set to "1" asks the AdMob adapter for non-personalized ads.
            extras.putString("npa", "1");
            mainActivity.adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take their width in dp, so the pixels are divided by density: 1080 px
        // at density 2.75 gives 392.7, which the int cast cuts to 392 dp.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, adWidth);

        mainActivity.adView.setAdSize(adSize);
        mainActivity.adView.loadAd(mainActivity.adRequest);

        // The result of the interstitial load goes to AdLoadCallback.
        InterstitialAd.load(
                mainActivity,
                "INTERSTITIAL_AD_UNIT_ID",
                mainActivity.adRequest,
                new AdLoadCallback(mainActivity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing. On RESULT_OK the returned SectionData objects
        // replace the slots whole, so the edited copies become current rather than the ones that
        // were sent.
        if (resultCode == RESULT_OK) {
            // Codes 0-9 follow the rows from createAdapter, and 100 is the settings screen. Code 0
            // returns all five personal slots, and code 100 all five settings slots.
            switch (requestCode) {
                case 0:
                    items[0] = (SectionData) data.getSerializableExtra("dataName");
                    items[1] = (SectionData) data.getSerializableExtra("dataAddr");
                    items[2] = (SectionData) data.getSerializableExtra("dataPhone");
                    items[3] = (SectionData) data.getSerializableExtra("dataEmail");
                    items[4] = (SectionData) data.getSerializableExtra("dataPic");
                    break;
                case 1:
                    items[5] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 2:
                    items[6] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 3:
                    items[7] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 4:
                    items[8] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 5:
                    items[9] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 6:
                    items[10] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 7:
                    items[11] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 8:
                    items[12] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 9:
                    items[13] = (SectionData) data.getSerializableExtra("data");
                    break;
                case 100:
                    items[18] = (SectionData) data.getSerializableExtra("settingsTemplate");
                    items[14] = (SectionData) data.getSerializableExtra("settingsType");
                    items[15] = (SectionData) data.getSerializableExtra("settingsFontFamily");
                    items[16] = (SectionData) data.getSerializableExtra("settingsFontSizeHeader");
                    items[17] = (SectionData) data.getSerializableExtra("settingsFontSizeText");
                    break;
            }
            // The adapter is rebuilt so the row opacities reflect the new values.
            IconTextAdapter adapter = createAdapter();
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        resumed = false;
        super.onResume();
    }
}
