/*
 * Editable field set in regular DejaVu Sans from the app's assets; its only constructor takes an
 * AttributeSet, the form layout inflation calls.
 */
package app.solsanix.suvidhaapp.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomRegularFontEditText extends AppCompatEditText {
    public CustomRegularFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf"));
    }
}
