/*
 * Shows short toasts through the context it was given, holding that context while the helper
 * lives.
 */
package app.solsanix.suvidhaapp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastDialog {
    private final Context context;

    public ToastDialog(Context context) {
        this.context = context;
    }

    public void ShowToastMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
