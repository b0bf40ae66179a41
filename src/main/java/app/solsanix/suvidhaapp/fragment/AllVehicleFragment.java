/*
 * Vehicle list screen: onCreateView returns a bare ListView at once and asks the vehicles endpoint
 * for the saved user's vehicles. When the reply arrives the list shows each vehicle's name, and a
 * tap opens MapActivity with that vehicle's full JSON in the "vehicle" extra. A failed call shows
 * a toast instead.
 */
package app.solsanix.suvidhaapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.solsanix.suvidhaapp.Activity.MapActivity;
import app.solsanix.suvidhaapp.api.ApiInterface;
import app.solsanix.suvidhaapp.api.ServiceGeneratorCollege;
import app.solsanix.suvidhaapp.utils.SharedPreferencesUtility;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllVehicleFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView listView = new ListView(getActivity());
        ApiInterface apiInterface = ServiceGeneratorCollege.createService(ApiInterface.class);
        // The user id comes from preferences saved at login; it is "" when none is stored, and the
        // request is still sent.
        Call<JsonObject> call = apiInterface.vehicleList(new SharedPreferencesUtility(getActivity()).getUserId());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Expects {"result":[{..."name":...},...]}; a null body from a non-2xx reply
                    // becomes "null" and, like a missing result array or name, ends in the catch
                    // with no adapter set.
                    final JSONArray vehicles = new JSONObject(String.valueOf(response.body())).getJSONArray("result");
                    String[] names = new String[vehicles.length()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = vehicles.getJSONObject(i).getString("name");
                    }
                    listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, names));
                    // Item positions match indexes in vehicles because names was filled in the
                    // same order, so position 0 passes the first vehicle object.
                    listView.setOnItemClickListener((parent, view, position, id) -> {
                        Intent intent = new Intent(listView.getContext(), MapActivity.class);
                        intent.putExtra("vehicle", vehicles.optJSONObject(position).toString());
                        startActivity(intent);
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(listView.getContext(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });
        return listView;
    }
}
