/*
 * Activity with nothing beyond what BaseActivity's onCreate sets up.
 */
package app.solsanix.suvidhaapp.Activity;

public class ReportActivity extends BaseActivity {
}
