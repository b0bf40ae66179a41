/*
 * Robolectric tests that drive the app's screens against a MockWebServer: the dispatcher records
 * each request body in sent by path, and answers paths found in replies with that body and status
 * 200, others with 500. setUp aims BASE_URL at the server before each test, and the helpers idle
 * the main looper so that posted clicks and Retrofit callbacks run on the test thread.
 */
package app.solsanix.suvidhaapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.solsanix.suvidhaapp.Activity.*;
import app.solsanix.suvidhaapp.api.ServiceGeneratorCollege;

import butterknife.Unbinder;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * One vehicle, served as the /vehicles result and passed as MapActivity's extra; its
     * coordinates give position "28.6,77.2".
     */
    private static final String VEHICLE = "{\"id\":\"101\",\"name\":\"DL01\",\"type\":\"Truck\",\"status\":\"Running\","
            + "\"engine\":\"on\",\"safemode\":\"off\",\"latitude\":\"28.6\",\"longitude\":\"77.2\",\"address\":\"Delhi\"}";
    /**
     * As a JUnit rule the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();
    /**
     * Last body received per path, e.g. "user_id=7" for /vehicles.
     */
    private final Map<String, String> sent = new HashMap<>();
    /**
     * The file the app itself opens, so tests seed and inspect saved state directly; Robolectric
     * starts each test with it empty.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("suvidhaapp", 0);

    @Before
    public void setUp() throws Exception {
        // A working list by default, so MainActivity's first screen can load in every test.
        replies.put("/vehicles", "{\"status\":\"1\",\"result\":[" + VEHICLE + "]}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                sent.put(request.getPath(), request.getBody().readUtf8());
                // An unknown path gets 500 with body "null", from concatenating a null lookup;
                // Retrofit then hands the app a null body().
                return new MockResponse().setResponseCode(replies.containsKey(request.getPath()) ? 200 : 500).setBody("" + replies.get(request.getPath()));
            }
        });
        ServiceGeneratorCollege.BASE_URL = server.url("/").toString();
    }

    /**
     * Runs main-looper tasks due within the next second, where Retrofit posts its callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 polls 20 ms apart, about 5 s, idling each time so callbacks from the network
        // thread get to run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give the short class name, e.g. ".Activity.MainActivity"; implicit ones
        // give their data URI.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName();
    }

    /** Runs the drawer's slide to its end, as drawing would. */
    private static boolean open(DrawerLayout drawer) {
        idle();
        drawer.computeScroll();
        idle();
        return drawer.isDrawerOpen(Gravity.START);
    }

    /**
     * Empty fields toast without a request, the checkbox unmasks the password, both links open
     * their pages, and a status "1" reply saves user id "7" and opens MainActivity; a relaunch
     * then forwards at once because the logged-in flag was saved.
     */
    @Test
    public void loginChecksFieldsThenKeepsUserSignedIn() throws Exception {
        replies.put("/login", "{\"status\":\"1\",\"result\":\"7\"}");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast());
        click(login, R.id.chk_showpwd);
        TextView password = login.findViewById(R.id.edt_pwd);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.txt_create_account);
        assertEquals("http://gpsvendor.example/create-account.html", started(login));
        click(login, R.id.txt_recover_password);
        assertEquals("http://gpsvendor.example/recover-password.html", started(login));
        // Nothing so far reached the server.
        assertEquals(0, server.getRequestCount());
        ((TextView) login.findViewById(R.id.edt_username)).setText("demo");
        password.setText("secret");
        click(login, R.id.btn_login);
        // The success path calls finish, so finishing shows the callback has run.
        waitFor(login::isFinishing);
        assertEquals(".Activity.MainActivity", started(login));
        assertEquals("7", preferences.getString("userid", null));
        // startsWith, since the fcm_token field follows.
        assertTrue(sent.get("/login").startsWith("username=demo&password=secret"));
        unbindTwice(new LoginActivity_ViewBinding(login));
        assertEquals(".Activity.MainActivity", started(Robolectric.setupActivity(LoginActivity.class)));
    }

    /**
     * A shut-down server makes logout fail with the generic toast; with no active network, both
     * logout and login toast "No Network Connection" instead.
     */
    @Test
    public void failedCallOrNoNetworkSaySo() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        server.shutdown();
        click(main, R.id.layout_logout);
        waitFor(() -> "Something went wrong...Please try later!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(main, R.id.layout_logout);
        assertEquals("No Network Connection", ShadowToast.getTextOfLatestToast());
        // So only a toast from the login click can pass the next check.
        ShadowToast.reset();
        ((TextView) login.findViewById(R.id.edt_username)).setText("demo");
        ((TextView) login.findViewById(R.id.edt_pwd)).setText("secret");
        click(login, R.id.btn_login);
        assertEquals("No Network Connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * MainActivity must colour the nav panel from the saved theme, list the saved user's vehicles,
     * pass the tapped vehicle's JSON on, and finish when request 5001 comes back denied.
     */
    @Test
    public void mainListsUsersVehiclesInThemeColourAndClosesOnDeniedPermission() throws Exception {
        preferences.edit().putString("themecolor", "#336699").putString("userid", "7").commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Vehicle List", text(main, R.id.toolbar_title));
        // #336699 parsed with full alpha is 0xFF336699.
        assertEquals(0xFF336699, ((ColorDrawable) main.findViewById(R.id.lay_nav).getBackground()).getColor());
        ListView list = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        waitFor(() -> list.getAdapter() != null);
        assertEquals("DL01", list.getAdapter().getItem(0));
        assertEquals("user_id=7", sent.get("/vehicles"));
        list.performItemClick(null, 0, 0);
        assertEquals(VEHICLE, shadowOf(main).getNextStartedActivity().getStringExtra("vehicle"));
        // -1 is PackageManager.PERMISSION_DENIED.
        main.onRequestPermissionsResult(5001, new String[] {"p"}, new int[] {-1});
        assertTrue(main.isFinishing());
    }

    /**
     * Each drawer item must close the drawer: the first six swap the fragment in R.id.content and
     * its toolbar title, the last three start an activity or a URI. Back must close an open drawer
     * before finishing.
     */
    @Test
    public void drawerItemsSwapScreensAndCloseAndBackClosesDrawerFirst() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        int[] items = {R.id.layout_vehicle_info, R.id.layout_map_view, R.id.layout_notification, R.id.layout_contact_us,
                R.id.layout_setting, R.id.layout_vehicle_list, R.id.layout_report, R.id.layout_whatapp, R.id.layout_shoponline};
        String[] screens = {"Vehicle Info VehicleInfoFragment", "My Map View MapViewFragment", "Notification NotificationFragment",
                "Contact Us ContactFragment", "Setting SettingFragment", "Vehicle List AllVehicleFragment", ".Activity.ReportActivity",
                "https://api.whatsapp.com/send?phone=+910000000000", "http://gpsvendor.example/services/gps-vehicle-tracking-system.html"};
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(Gravity.START, false);
            click(main, items[i]);
            // Items 6 to 8 start something, so started() is compared; earlier ones compare "title
            // FragmentClass".
            assertEquals(screens[i], i > 5 ? started(main) : text(main, R.id.toolbar_title) + " "
                    + main.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName());
            assertFalse(open(drawer));
        }
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        assertFalse(open(drawer) || main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The first logout gets a 500, since /logout has no reply yet, and only the dialog's dismissal
     * is awaited; after a status "1" reply every preference is cleared and LoginActivity opens
     * with FLAG_ACTIVITY_CLEAR_TASK.
     */
    @Test
    public void logoutClearsLoginAndOpensLoginOnNewTask() throws Exception {
        preferences.edit().putBoolean("logedin", true).putString("userid", "7").commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.layout_logout);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        replies.put("/logout", "{\"status\":\"1\",\"result\":\"Logged out\"}");
        click(main, R.id.layout_logout);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // peek leaves the intent queued for started() below.
        assertTrue((shadowOf(main).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(".Activity.LoginActivity", started(main));
        assertTrue(sent.get("/logout").startsWith("user_id=7"));
        assertTrue(preferences.getAll().isEmpty());
    }

    /**
     * The screen must show the extra's fields, navigate to "28.6,77.2", post vehicle_id=101 and
     * show the returned safe mode, then close on the back button.
     */
    @Test
    public void vehicleScreenShowsAndActsOnVehicle() throws Exception {
        replies.put("/theftmode", "{\"status\":\"1\",\"result\":\"on\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("vehicle", VEHICLE);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("Truck Running Engine on Safe mode off Delhi", text(map, R.id.txt_vehicletype) + " " + text(map, R.id.txt_vehiclestatus)
                + " " + text(map, R.id.txt_engine_onoff) + " " + text(map, R.id.txt_vehiclesafemode) + " " + text(map, R.id.txt_getaddress));
        click(map, R.id.txt_navigate);
        assertEquals("google.navigation:q=28.6,77.2", started(map));
        click(map, R.id.txt_vehicletheft);
        waitFor(() -> "Safe mode on".equals(text(map, R.id.txt_vehiclesafemode)));
        assertEquals("vehicle_id=101", sent.get("/theftmode"));
        click(map, R.id.fabbtn_back);
        assertTrue(map.isFinishing());
        unbindTwice(new MapActivity_ViewBinding(map));
    }

    /**
     * unbind must work once and then throw IllegalStateException with this message.
     */
    private static void unbindTwice(Unbinder binding) {
        binding.unbind();
        assertEquals("Bindings already cleared.", assertThrows(IllegalStateException.class, binding::unbind).getMessage());
    }
}
