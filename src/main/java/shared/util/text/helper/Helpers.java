package shared.util.text.helper;

import android.widget.EditText;

/**
 * Small text helpers for the entry forms.
 */
public final class Helpers {

    private Helpers() {
    }

    // The length of the field's text
    public static int textLength(EditText editText) {
        return editText.getText().length();
    }

    // The field's text as an int
    public static int textToInt(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }

    // A builder that starts with the given text
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
