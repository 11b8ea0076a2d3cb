/*
 * ArrayAdapter that draws each row from list_single as a text with a check icon. The icon's
 * opacity comes from a parallel alphas array. texts and alphas are indexed by the same position,
 * so alphas needs at least as many elements as texts. Below API 23 the icon is hidden.
 */
package fi.beltavio.curriculumvitae;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class IconTextAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    private final String[] texts;
    private final Float[] alphas;

    public IconTextAdapter(Activity activity, String[] texts, Float[] alphas) {
        super(activity, R.layout.list_single, texts);
        this.activity = activity;
        this.texts = texts;
        this.alphas = alphas;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused; the layout is inflated only when the list offers no view to
        // reuse.
        if (view == null){
            view = activity.getLayoutInflater().inflate(
                    R.layout.list_single, null, false);
        }
        TextView txtView = (TextView) view.findViewById(R.id.txt);
        ImageView imgView = (ImageView) view.findViewById(R.id.img);
        // A per-row opacity, e.g. alphas[2] = 0.3f makes the third row's icon faint while its text
        // stays fully visible.
        imgView.setAlpha(alphas[position]);
        txtView.setText(texts[position]);

        imgView.setImageResource(R.drawable.baseline_check_circle_outline_24);

        // Versions before Marshmallow get no icon at all, whatever alpha was set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            imgView.setVisibility(View.GONE);
        }

        return view;
    }

}
