/*
 * Runs the main screen: a toolbar with a custom title view, and a navigation drawer whose header
 * rows are all routed through onClick. Each row either swaps a fragment into the content container
 * and updates the title, starts another activity, opens an external link in a viewer, or logs out.
 * The drawer header is tinted with a theme color read from shared preferences, and the vehicle
 * list fragment is shown first. Logout uses Retrofit to post the stored user id and token. On a
 * status of "1" or "0" it clears the stored preferences and restarts at the login screen as a new
 * task. The inherited progressDialog and toastDialog show progress and messages.
 */
package app.solsanix.suvidhaapp.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.solsanix.suvidhaapp.Custom.CustomBoldTextview;
import app.solsanix.suvidhaapp.R;
import app.solsanix.suvidhaapp.api.ApiInterface;
import app.solsanix.suvidhaapp.api.ServiceGeneratorCollege;
import app.solsanix.suvidhaapp.fragment.AllVehicleFragment;
import app.solsanix.suvidhaapp.fragment.ContactFragment;
import app.solsanix.suvidhaapp.fragment.MapViewFragment;
import app.solsanix.suvidhaapp.fragment.NotificationFragment;
import app.solsanix.suvidhaapp.fragment.SettingFragment;
import app.solsanix.suvidhaapp.fragment.VehicleInfoFragment;
import app.solsanix.suvidhaapp.utils.NetworkStatus;
import app.solsanix.suvidhaapp.utils.SharedPreferencesUtility;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Menu rows found in the drawer's header view; this activity is the click listener for every
     * one of them.
     */
    LinearLayout _layout_report,_layout_vehicle_info,_layout_map_view, _layout_vehicle_list,_layout_setting, _layout_notification, _layout_contact_us,_layout_whatapp;
    DrawerLayout drawer;
    SharedPreferencesUtility preferencesUtility;
    LinearLayout layout_logout;
    /**
     * Header container whose background is set from the stored theme color.
     */
    public LinearLayout _lay_nav;
    CustomBoldTextview toolbar_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Vehicle List");
        preferencesUtility=new SharedPreferencesUtility(MainActivity.this);
        // This custom title view, not the toolbar's own title, is the text that updateTitle
        // changes later.
        toolbar_title=toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Vehicle List");

        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The menu rows live inside header view 0, not in a menu resource, so every lookup goes
        // through headerView.
        final View headerView = navigationView.getHeaderView(0);
        // Any failure here is printed and swallowed, such as a missing row (a null lookup) or a
        // theme string that Color.parseColor rejects with IllegalArgumentException. Listeners
        // after that point and the first fragment are then skipped.
        try {
            _layout_vehicle_list = headerView.findViewById(R.id.layout_vehicle_list);
            layout_logout = headerView.findViewById(R.id.layout_logout);
            _layout_vehicle_info = headerView.findViewById(R.id.layout_vehicle_info);
            _layout_map_view= headerView.findViewById(R.id.layout_map_view);
            _layout_setting= headerView.findViewById(R.id.layout_setting);
            _layout_report= headerView.findViewById(R.id.layout_report);
            _layout_notification= headerView.findViewById(R.id.layout_notification);
            _layout_contact_us= headerView.findViewById(R.id.layout_contact_us);
            _lay_nav= headerView.findViewById(R.id.lay_nav);
            _layout_whatapp= headerView.findViewById(R.id.layout_whatapp);
            // Color.parseColor takes forms such as "#FF0000" or "#80FF0000", where the first two
            // digits are alpha.
            _lay_nav.setBackgroundColor(Color.parseColor(preferencesUtility.getthemecolor()));

            _layout_vehicle_list.setOnClickListener(this);
            _layout_vehicle_info.setOnClickListener(this);
            _layout_map_view.setOnClickListener(this);
            _layout_setting.setOnClickListener(this);
            _layout_report.setOnClickListener(this);
            _layout_notification.setOnClickListener(this);
            _layout_contact_us.setOnClickListener(this);
            layout_logout.setOnClickListener(this);
            _layout_whatapp.setOnClickListener(this);
            // The shop-online row has no field; its listener is attached directly to the view that
            // is looked up.
            headerView.findViewById(R.id.layout_shoponline).setOnClickListener(this);

               // The first fragment matches the "Vehicle List" title set above.
               setFragment(new AllVehicleFragment());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does the default back
        // handling run.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * replace removes whatever fragment is in R.id.content and adds f. The transaction is not
     * added to the back stack, so Back does not return to the previous fragment. commit schedules
     * the change and does not apply it at once.
     */
    protected void setFragment(Fragment f) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, f);
        fragmentTransaction.commit();
    }
    @Override
    public void onClick(View view) {
        // Fragment rows set the toolbar title before the swap. The report, shop-online and chat
        // rows start activities and leave the title unchanged. Ids not listed fall through with no
        // action.
        switch (view.getId()) {

            case R.id.layout_vehicle_info:
                updateTitle(getResources().getString(R.string.menu_Vehicleinfo));
                setFragment(new VehicleInfoFragment());
                break;
            case R.id.layout_map_view:
                updateTitle(getResources().getString(R.string.menu_My_mapview));
                setFragment(new MapViewFragment());
                break;
            case R.id.layout_report:
                startActivity(new Intent(this,ReportActivity.class));
                break;
            case R.id.layout_notification:
                updateTitle(getResources().getString(R.string.menu_Notification));
                setFragment(new NotificationFragment());
                break;
            case R.id.layout_contact_us:
                updateTitle(getResources().getString(R.string.menu_contactus));
                setFragment(new ContactFragment());
                break;
            case R.id.layout_vehicle_list:
                updateTitle(getResources().getString(R.string.menu_Vehiclelist));
                setFragment(new AllVehicleFragment());
                break;
            case R.id.layout_logout:
                // Logout is attempted only when NetworkStatus reports a connection; otherwise a
                // toast is shown and the user stays logged in.
                if (NetworkStatus.getConnectivityStatus(getApplicationContext())) {
                    LogoutServiceCall();
                } else {
                    toastDialog.ShowToastMessage("No Network Connection");
                }
                break;
            case R.id.layout_setting:
                updateTitle(getResources().getString(R.string.menu_setting));
                setFragment(new SettingFragment());
                break;
            case R.id.layout_shoponline:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://gpsvendor.example/services/gps-vehicle-tracking-system.html")));
                break;
            case R.id.layout_whatapp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+910000000000")));
                break;
        }
        // The drawer closes after any row click, including those that start another activity.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
    }
    /**
     * A failure is logged and swallowed, so a title error never stops the navigation that follows
     * it.
     */
    private void updateTitle(String title) {
        try {
            toolbar_title.setText(title);
        } catch (Exception e) {
            Log.e("TAG", "Error in updateTitle.");
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of grantResults is checked for request 5001. A denial finishes the
        // activity; an empty array, such as from a cancelled request, leaves it open.
        if (requestCode == 5001) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                finish();
        }
    }

    /**
     * Shows the progress dialog before the asynchronous call, and each callback path dismisses it.
     */
    private void LogoutServiceCall() {
        progressDialog.show();
        Log.d("token",preferencesUtility.getFCMtoken());

        ApiInterface apiInterface = ServiceGeneratorCollege.createService(ApiInterface.class);
        Call<JsonObject> call = apiInterface.userLogout(preferencesUtility.getUserId(),preferencesUtility.getFCMtoken(),preferencesUtility.getFCMtoken());
        // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    Log.e("login", String.valueOf(response.body()));
                    // When the body is null, as with an error response, String.valueOf gives
                    // "null". JSONObject rejects that with a JSONException, which is caught below
                    // and dismisses the dialog again.
                    JSONObject jobj = new JSONObject(String.valueOf(response.body()));
                    // Status "1" shows the server's result text, resets the login flag and the
                    // login type, removes the "logedin" key and then clears all preferences.
                    if (jobj.getString("status").equalsIgnoreCase("1")) {
                        toastDialog.ShowToastMessage(jobj.getString("result"));
                        preferencesUtility.setLogedin(false);
                        preferencesUtility.setLoginType("false");
                        preferencesUtility.setLogedin(false);
                        preferencesUtility.ClearPrefrenceKey("logedin");
                        preferencesUtility.ClearPreferences();
                        Intent mIntent = new Intent(MainActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the task, so the login screen
                        // becomes the only activity and Back cannot return here.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                    } else if (jobj.getString("status").equalsIgnoreCase("0")) {
                        toastDialog.ShowToastMessage(jobj.getString("result"));
                        preferencesUtility.setLogedin(false);
                        preferencesUtility.ClearPreferences();
                        Intent mIntent = new Intent(MainActivity.this, LoginActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this,"Something went wrong...Please try later!",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
