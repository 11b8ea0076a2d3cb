package fi.beltavio.curriculumvitae;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as its host does and walks its screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    ActivityController<MainActivity> controller;
    MainActivity main;

    /**
     * FileProvider keeps its roots in a static cache, which outlives a test here while each test
     * gets a new files folder.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private, so it is reached by name; clearing it makes getUriForFile read the
        // roots again against this test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity start() {
        // setup() takes the screen through create, start and resume; idle then runs what those
        // posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        return main;
    }

    /** Opens the screen that the parent started last. */
    static <T extends Activity> T opened(Activity parent, Class<T> screen) {
        // The screen is built from the very intent the parent sent, so it gets the same extras.
        Intent intent = shadowOf(parent).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the child's result to the parent that started it. */
    static void back(Activity parent, Activity child) {
        // The child's own intent serves as the request, which is how Robolectric finds the request
        // code the parent used.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The main screen pauses while a section is open and resumes after its result. */
    void backToMain(Activity child) {
        controller.pause();
        back(main, child);
        controller.resume();
        idle();
    }

    <T extends Activity> T openRow(int row, Class<T> screen) {
        ListView list = main.findViewById(R.id.listview);
        // A fresh row view stands in for the tapped one, and the position doubles as the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return opened(main, screen);
    }

    float alpha(int row) {
        ListView list = main.findViewById(R.id.listview);
        return list.getAdapter().getView(row, null, list).findViewById(R.id.img).getAlpha();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks Generate and waits for the dialog that the build thread posts. */
    AlertDialog generate() throws InterruptedException {
        // Taken before the click so that a dialog from an earlier Generate is not mistaken for the
        // new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(main, R.id.buttonGenerate);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Runs the main looper for up to 30 seconds, until what the build thread posts has come. */
    static void waitFor(BooleanSupplier posted) throws InterruptedException {
        // 1500 rounds of 20 ms make the 30 seconds, and idling each round lets posts from the
        // build thread run. On timeout it just returns, so the caller's own check is what fails.
        for (int i = 0; i < 1500 && !posted.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    File cvFile() {
        return new File(main.getFilesDir(), "cv.pdf");
    }

    /** Whether the CV's first page draws an image. */
    boolean pdfHasImage() throws Exception {
        PdfReader reader = new PdfReader(cvFile().getPath());
        // getAsDict gives null when the page has no XObject entry, hence the null check below.
        PdfDictionary images = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        reader.close();
        return images != null && images.size() > 0;
    }

    String pdfText() throws Exception {
        PdfReader reader = new PdfReader(cvFile().getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++)
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        reader.close();
        return text.toString();
    }
}
