/*
 * Vehicle detail screen: onCreate parses the vehicle JSON from the "vehicle" extra, fills the
 * labels and keeps its coordinates in position. The navigation, map, traffic and satellite actions
 * hand that position to other apps through ACTION_VIEW intents, while vehicletheft posts the
 * vehicle id to the theft-mode endpoint and shows the returned safe-mode state.
 */
package app.solsanix.suvidhaapp.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.solsanix.suvidhaapp.Custom.CustomBoldTextview;
import app.solsanix.suvidhaapp.Custom.CustomRegularFontTextView;
import app.solsanix.suvidhaapp.R;
import app.solsanix.suvidhaapp.api.ApiInterface;
import app.solsanix.suvidhaapp.api.ServiceGeneratorCollege;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapActivity extends BaseActivity {
    CustomRegularFontTextView _txt_navigate;
    FloatingActionButton _fabbtn_back;
    CustomRegularFontTextView _txt_getaddress;
    FloatingActionButton _fabbtn_map;
    CustomBoldTextview _txt_livetrafic;
    CustomBoldTextview _txt_tileview;
    LinearLayout _lay_vehicledetail;
    CustomBoldTextview _txt_vehicletype;
    CustomRegularFontTextView _txt_vehiclestatus;
    CustomBoldTextview _txt_engine_onoff;
    CustomBoldTextview _txt_vehiclesafemode;
    CustomBoldTextview _txt_vehicletheft;
    ImageView img_geofence;
    /**
     * Set in onCreate from the extra; vehicletheft reads its id.
     */
    JSONObject vehicle;
    /**
     * Text "lat,lng", e.g. "28.6,77.2", reused by every map intent below.
     */
    String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        try {
            // A missing key throws here and skips every later label, since all the setText calls
            // share one try.
            vehicle = new JSONObject(getIntent().getStringExtra("vehicle"));
            position = vehicle.getString("latitude") + "," + vehicle.getString("longitude");
            _txt_vehicletype.setText(vehicle.getString("type"));
            _txt_vehiclestatus.setText(vehicle.getString("status"));
            _txt_engine_onoff.setText("Engine " + vehicle.getString("engine"));
            _txt_vehiclesafemode.setText("Safe mode " + vehicle.getString("safemode"));
            _txt_getaddress.setText(vehicle.getString("address"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For example "google.navigation:q=28.6,77.2" asks a navigation app to route to the vehicle.
     */
    void navigate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + position)));
    }

    void fabback() {
        finish();
    }

    /**
     * A geo URI centred on the position, repeating it as the query so the point is marked.
     */
    void fabmap() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position)));
    }

    /**
     * A Maps URL centred on the position with the traffic layer on; tileview uses the satellite
     * base map instead.
     */
    void livetrafic() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/@?api=1&map_action=map&center=" + position + "&layer=traffic")));
    }

    void tileview() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/@?api=1&map_action=map&center=" + position + "&basemap=satellite")));
    }

    void vehicletheft() {
        progressDialog.show();
        ApiInterface apiInterface = ServiceGeneratorCollege.createService(ApiInterface.class);
        // optString gives "" for a missing id instead of throwing, so the request is still sent.
        Call<JsonObject> call = apiInterface.vehicleTheftMode(vehicle.optString("id"));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                // The result is taken as the new safe-mode state, e.g. {"result":"on"} shows "Safe
                // mode on"; a null body, as for non-2xx replies, leaves the label alone.
                if (response.body() != null)
                    _txt_vehiclesafemode.setText("Safe mode " + response.body().get("result").getAsString());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                toastDialog.ShowToastMessage("Something went wrong...Please try later!");
            }
        });
    }
}
