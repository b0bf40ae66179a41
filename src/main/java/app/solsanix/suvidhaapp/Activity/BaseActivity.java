/*
 * Base activity for the app's screens: onCreate prepares a shared progress dialog and toast
 * helper, so subclasses must call super.onCreate before using either.
 */
package app.solsanix.suvidhaapp.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.solsanix.suvidhaapp.utils.ToastDialog;

public class BaseActivity extends AppCompatActivity {
    protected ProgressDialog progressDialog;
    protected ToastDialog toastDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Back can't dismiss it; whoever shows it must dismiss it.
        progressDialog.setCancelable(false);
        toastDialog = new ToastDialog(this);
    }
}
