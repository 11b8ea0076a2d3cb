/*
 * Edits the personal details section and its photo. It receives five SectionData objects for name,
 * address, phone, email and picture, and fills the fields from them. When a picture path is
 * stored, it reloads that file at reduced size and saves it again. An image picked under request
 * code 100 is decoded small, turned upright from its EXIF orientation and passed to savePicture.
 * savePicture writes cv_picture.png into internal storage, records its path in preferences and in
 * pictureItem, and swaps the choose button for the remove button. Saving the text and clearing the
 * picture are handled by the listeners.
 */
package fi.beltavio.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PersonalDetails extends Activity {
    SectionData nameItem;
    SectionData addressItem;
    SectionData phoneItem;
    SectionData emailItem;
    /**
     * Its value is the absolute path of the saved picture, or empty when there is none.
     */
    SectionData pictureItem;

    SharedPreferences preferences;
    Button chooseButton;
    Button removeButton;
    ImageView pictureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        chooseButton = findViewById(R.id.buttonChoosePicture);
        removeButton = findViewById(R.id.buttonRemovePic);
        pictureView = findViewById(R.id.imageViewPic);

        Intent intent = getIntent();
        nameItem = (SectionData) intent.getSerializableExtra("dataName");
        addressItem = (SectionData) intent.getSerializableExtra("dataAddr");
        phoneItem = (SectionData) intent.getSerializableExtra("dataPhone");
        emailItem = (SectionData) intent.getSerializableExtra("dataEmail");
        pictureItem = (SectionData) intent.getSerializableExtra("dataPic");
        EditText editTextName = findViewById(R.id.editTextName);
        EditText editTextAddress = findViewById(R.id.editTextAddress);
        EditText editTextPhone = findViewById(R.id.editTextPhone);
        EditText editTextEmail = findViewById(R.id.editTextEmail);
        editTextName.setText(nameItem.getValue());
        editTextAddress.setText(addressItem.getValue());
        editTextPhone.setText(phoneItem.getValue());
        editTextEmail.setText(emailItem.getValue());

        // An empty path shows the placeholder drawable. Otherwise the stored file is read back
        // through the content provider and saved again, which also sets the preview and the
        // buttons.
        String picPath = pictureItem.getValue();
        if(picPath.equals("")) {
            pictureView.setImageResource(R.drawable.trans);
        } else {
            try {
                savePicture(loadScaledBitmap(
                        FileProvider.getUriForFile(this, "fi.beltavio.curriculumvitae.provider", new File(picPath))
                ));
            } catch(NullPointerException | IOException e){
                e.printStackTrace();
            }
        }

        chooseButton.setOnClickListener(new PictureChooserListener(this));
        removeButton.setOnClickListener(new PictureClearListener(this));
        Button buttonSAVE = findViewById(R.id.buttonSAVE);
        buttonSAVE.setOnClickListener(new PersonalDetailsSaveListener(this));
    }

    @Override
    protected void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Check if no view has focus:
        View view = this.getCurrentFocus();
        if(view == null)
            view = new View(this);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        super.onPause();
    }

    /**
     * Decodes in two passes. The first reads only the bounds; the second decodes with a
     * power-of-two sample size chosen so that each side of the result ends under 200 pixels.
     */
    private Bitmap loadScaledBitmap(Uri uri) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        int inSampleSize = 1;
        // Each pass needs its own stream, because the bounds pass consumes the first one.
        InputStream input = getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        int width = options.outWidth, height = options.outHeight,
                halfWidth = width / 2, halfHeight = height / 2;

        // Trace for 1600x1200: the halves go 800/600, 400/300, 200/150, 100/75, 50/37, giving
        // sample size 16 and about 100x75. An image under 200 pixels on both sides keeps size 1.
        while(halfWidth >= 100 || halfHeight >= 100) {
            halfWidth /= 2;
            halfHeight /= 2;
            inSampleSize *= 2;
        }

        BitmapFactory.Options additionalOptions = new BitmapFactory.Options();
        additionalOptions.inSampleSize = inSampleSize;
        InputStream input2 = getContentResolver().openInputStream(uri);
        // BitmapFactory returns null for data it cannot decode.
        Bitmap bitmap = BitmapFactory.decodeStream(input2, null, additionalOptions);
        try {
            input.close();
            input2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Shows the bitmap, then replaces cv_picture.png with a PNG of it. The absolute path goes
     * under the "picture" key, the same key that slot 4 of MainActivity loads at startup.
     */
    private void savePicture(Bitmap bitmap){
        ImageView imageView = findViewById(R.id.imageViewPic);
        imageView.setImageBitmap(bitmap);
        File file = null;
        try {
            file = new File(this.getFilesDir(), "cv_picture.png");
        } catch (NullPointerException e){
            e.printStackTrace();
        }
        if(file != null){
            try {
                // If an old file cannot be deleted, the method ends quietly: the preview has
                // changed but the stored path stays as it was.
                if (file.exists() && !file.delete()) {
                    return;
                }
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
                Toast.makeText(
                        this,
                        "Failed to set picture!",
                        Toast.LENGTH_LONG).show();
                return;
            }
            String path = file.getAbsolutePath();
            SharedPreferences.Editor editor = preferences.edit();
            // The path is kept both in preferences and in pictureItem.
            editor.putString("picture", path);
            pictureItem.setValue(path);
            editor.apply();
            // Once a picture is set, only the remove button is offered.
            chooseButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.VISIBLE);
        } else {
            // This branch runs only when creating the File threw.
            Toast.makeText(
                    this,
                    "Failed to set picture, make sure your internal storage isn't full!",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is handled, as a picked image; other codes and cancelled picks are
        // ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data == null ? null : data.getData();
                if (selectedImage != null) {
                    Bitmap preScaledBitmap = null;
                    try {
                        // The image is decoded small first, so the rotation below works on the
                        // reduced bitmap.
                        preScaledBitmap = loadScaledBitmap(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = null;
                    // The stream is reopened for the EXIF read and closed by try-with-resources.
                    try (InputStream input = getContentResolver().openInputStream(selectedImage)) {
                        ExifInterface exif = new ExifInterface(input);
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        int rotationAngle = 0;
                        // Orientations other than the three plain rotations, such as the mirrored
                        // ones, leave the angle at 0.
                        switch(orientation){
                            case ExifInterface.ORIENTATION_ROTATE_90: rotationAngle = 90; break;
                            case ExifInterface.ORIENTATION_ROTATE_180: rotationAngle = 180; break;
                            case ExifInterface.ORIENTATION_ROTATE_270: rotationAngle = 270; break;
                        }
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationAngle);
                        // createBitmap with the matrix returns a rotated copy; with angle 0 it may
                        // return the same bitmap.
                        bitmap = Bitmap.createBitmap(
                                preScaledBitmap,
                                0,
                                0,
                                preScaledBitmap.getWidth(),
                                preScaledBitmap.getHeight(),
                                matrix,
                                true);
                    } catch (IOException | NullPointerException e) {
                        // A picture that cannot be decoded leaves preScaledBitmap null.
                        e.printStackTrace();
                    }
                    // Nothing is saved or shown when decoding or rotation failed.
                    if(bitmap != null)
                        savePicture(bitmap);
                } else {
                    Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
