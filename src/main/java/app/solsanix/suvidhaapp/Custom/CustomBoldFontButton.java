/*
 * Button set in bold DejaVu Sans from the app's assets; its only constructor takes an
 * AttributeSet, the form layout inflation calls.
 */
package app.solsanix.suvidhaapp.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomBoldFontButton extends AppCompatButton {
    public CustomBoldFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans-Bold.ttf"));
    }
}
