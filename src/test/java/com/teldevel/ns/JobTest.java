package com.teldevel.ns;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.host.Phone;
import com.teldevel.ns.server.StubServer;
import com.teldevel.ns.ui.main.MainActivity;
import com.teldevel.ns.utils.CityController;
import com.teldevel.ns.utils.LocateUtils;
import com.teldevel.ns.utils.MD5Util;
import com.teldevel.ns.utils.SPUtils;
import com.teldevel.ns.utils.UserController;
import java.lang.reflect.Field;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests: the stand-in server on a free port with the app pointed at it, and the
 * phone stand-in that starts screens and taps, types and waits as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /** Seed users of the stand-in server (stubs/server/.../seed.json). */
    protected static final String USER = "13800000001";
    protected static final String STAFF = "13900000002";
    protected static final String PASSWORD = "123456";

    protected StubServer server;
    protected Phone phone;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        phone = new Phone();
        server = StubServer.start(0);
        System.setProperty(StubServer.URL_SETTING, server.getUrl());
        // Apis keeps its clients (and the SPUtils of the first context) in static fields: each test
        // has a new Application, so they start anew.
        for (String name : new String[] {"client", "authedClient", "sp"}) {
            Field f = Apis.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // CityController and LocateUtils keep the city, the city list, the last fix and their
        // listeners in static fields too: each test starts with none.
        Object[][] statics = {{CityController.class, "locationListener", null}, {CityController.class, "currentCity", null},
                {CityController.class, "allCityList", null}, {CityController.class, "listeners", new HashMap<>()},
                {LocateUtils.class, "currentLocation", null}, {LocateUtils.class, "listeners", new HashMap<>()}};
        for (Object[] s : statics) {
            Field f = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            f.setAccessible(true);
            f.set(null, s[2]);
        }
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // queued work runs out (e.g. the click debouncer's re-enable, shared by the next test)
        phone.settle(0);
        server.stop();
    }

    /** Logs in as the app does after a password login: the token, then the user's info. */
    protected void loginAs(String mobile) throws Exception {
        String token = Apis.getApi(AuthApi.class, "https://api.example/")
                .login(mobile, MD5Util.encrypt(PASSWORD)).execute().body().getData();
        new SPUtils(app).setToken(token);
        new UserController(app).updateLoginUser();
        phone.settle(500);
    }

    /** Opens the main screen and agrees to the first-run agreement that it shows. */
    protected void mainScreen() {
        open(new Intent(app, MainActivity.class));
        phone.tap("tv_close");
    }

    /** Starts a screen with its intent, as the app's own factory makes it. */
    protected Activity open(Intent intent) {
        return phone.open(intent);
    }

    /** The text of the shown view with that id name. */
    protected String text(String id) {
        View v = phone.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
