/*
 * Binds MapActivity's views to its fields and sends clicks on six of them to target methods:
 * navigate, fabback, fabmap, livetrafic, tileview and vehicletheft. The other seven views are
 * bound with no listener: _txt_getaddress, _lay_vehicledetail, _txt_vehicletype,
 * _txt_vehiclestatus, _txt_engine_onoff, _txt_vehiclesafemode and img_geofence. The constructor
 * does every lookup under a source view and throws on a missing or mistyped view. unbind nulls all
 * thirteen fields and detaches the six listeners, and it may run only once.
 */
package app.solsanix.suvidhaapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.solsanix.suvidhaapp.Custom.CustomBoldTextview;
import app.solsanix.suvidhaapp.Custom.CustomRegularFontTextView;
import app.solsanix.suvidhaapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Each of these six fields holds one clickable view only so that unbind can clear its listener.
   */
  private View navigateClickedView;

  private View fabbtnBackClickedView;

  private View fabbtnMapClickedView;

  private View livetraficClickedView;

  private View tileviewClickedView;

  private View vehicletheftClickedView;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View, given a listener, and then cast to the field
    // type; the description names both field and method for error messages.
    view = Utils.findRequiredView(source, R.id.txt_navigate, "field '_txt_navigate' and method 'navigate'");
    target._txt_navigate = Utils.castView(view, R.id.txt_navigate, "field '_txt_navigate'", CustomRegularFontTextView.class);
    navigateClickedView = view;
    // Debounced: a click that arrives while an earlier one is still being handled is dropped, so a
    // double tap calls navigate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigate();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabbtn_back, "field '_fabbtn_back' and method 'fabback'");
    target._fabbtn_back = Utils.castView(view, R.id.fabbtn_back, "field '_fabbtn_back'", FloatingActionButton.class);
    fabbtnBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabback();
      }
    });
    // Display-only views are bound in declaration order between the clickable ones. A missing id
    // throws at this point, and fields bound before it stay assigned.
    target._txt_getaddress = Utils.findRequiredViewAsType(source, R.id.txt_getaddress, "field '_txt_getaddress'", CustomRegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.fabbtn_map, "field '_fabbtn_map' and method 'fabmap'");
    target._fabbtn_map = Utils.castView(view, R.id.fabbtn_map, "field '_fabbtn_map'", FloatingActionButton.class);
    fabbtnMapClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabmap();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_livetrafic, "field '_txt_livetrafic' and method 'livetrafic'");
    target._txt_livetrafic = Utils.castView(view, R.id.txt_livetrafic, "field '_txt_livetrafic'", CustomBoldTextview.class);
    livetraficClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.livetrafic();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tileview, "field '_txt_tileview' and method 'tileview'");
    target._txt_tileview = Utils.castView(view, R.id.txt_tileview, "field '_txt_tileview'", CustomBoldTextview.class);
    tileviewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tileview();
      }
    });
    target._lay_vehicledetail = Utils.findRequiredViewAsType(source, R.id.lay_vehicledetail, "field '_lay_vehicledetail'", LinearLayout.class);
    target._txt_vehicletype = Utils.findRequiredViewAsType(source, R.id.txt_vehicletype, "field '_txt_vehicletype'", CustomBoldTextview.class);
    target._txt_vehiclestatus = Utils.findRequiredViewAsType(source, R.id.txt_vehiclestatus, "field '_txt_vehiclestatus'", CustomRegularFontTextView.class);
    target._txt_engine_onoff = Utils.findRequiredViewAsType(source, R.id.txt_engine_onoff, "field '_txt_engine_onoff'", CustomBoldTextview.class);
    target._txt_vehiclesafemode = Utils.findRequiredViewAsType(source, R.id.txt_vehiclesafemode, "field '_txt_vehiclesafemode'", CustomBoldTextview.class);
    // The theft view is bound in the same way as the other clickable views, with its click going
    // to vehicletheft.
    view = Utils.findRequiredView(source, R.id.txt_vehicletheft, "field '_txt_vehicletheft' and method 'vehicletheft'");
    target._txt_vehicletheft = Utils.castView(view, R.id.txt_vehicletheft, "field '_txt_vehicletheft'", CustomBoldTextview.class);
    vehicletheftClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicletheft();
      }
    });
    // The field is named img_geofence with no leading underscore, and the error description uses
    // that name.
    target.img_geofence = Utils.findRequiredViewAsType(source, R.id.img_geofence, "field 'img_geofence'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the views, so they are no longer
    // reachable through the activity.
    target._txt_navigate = null;
    target._fabbtn_back = null;
    target._txt_getaddress = null;
    target._fabbtn_map = null;
    target._txt_livetrafic = null;
    target._txt_tileview = null;
    target._lay_vehicledetail = null;
    target._txt_vehicletype = null;
    target._txt_vehiclestatus = null;
    target._txt_engine_onoff = null;
    target._txt_vehiclesafemode = null;
    target._txt_vehicletheft = null;
    target.img_geofence = null;

    // Removing the listeners stops the views from calling the anonymous listeners, which capture
    // target, after unbind.
    navigateClickedView.setOnClickListener(null);
    navigateClickedView = null;
    fabbtnBackClickedView.setOnClickListener(null);
    fabbtnBackClickedView = null;
    fabbtnMapClickedView.setOnClickListener(null);
    fabbtnMapClickedView = null;
    livetraficClickedView.setOnClickListener(null);
    livetraficClickedView = null;
    tileviewClickedView.setOnClickListener(null);
    tileviewClickedView = null;
    vehicletheftClickedView.setOnClickListener(null);
    vehicletheftClickedView = null;
  }
}
