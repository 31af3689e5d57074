/*
 * Stand-in for android-gif-drawable's GifImageView (README, "Stand-ins"): the served library decodes with its own
 * Android-native code, which the Robolectric host can't load, so here it is a plain ImageView that shows the
 * image's first frame.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
