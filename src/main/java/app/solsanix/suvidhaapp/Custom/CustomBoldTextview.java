/*
 * Text view set in bold DejaVu Sans from the app's assets; its only constructor takes an
 * AttributeSet, the form layout inflation calls.
 */
package app.solsanix.suvidhaapp.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomBoldTextview extends AppCompatTextView {
    public CustomBoldTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans-Bold.ttf"));
    }
}
