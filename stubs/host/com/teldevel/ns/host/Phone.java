// Stand-in for the phone that runs the app (under Robolectric); see the class comment.
package com.teldevel.ns.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stands in for the phone that runs the app, under Robolectric: it starts the launcher activity of
 * the manifest, keeps the stack of started activities (following startActivity, finish and
 * results), lets the main looper and the clock run, and does the user's part: tap, type, back,
 * a location fix and a camera frame. Only the phone's part: the app's own code does the rest.
 */
public class Phone {

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Activity requester;

        Screen(ActivityController<? extends Activity> controller, int requestCode, Activity requester) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.requester = requester;
        }
    }

    static {
        // The phone's VM: libraries that look for Android by it (Retrofit answers on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** How long settle() sees nothing pending before it ends: work handed to a thread has started by then. */
    private static final long QUIET_MILLIS = 150;

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> otherApps = new ArrayList<>();
    private int toastsBefore;
    private final List<Screen> finished = new ArrayList<>();

    /** The user has allowed the permissions that the app asks for. */
    public Phone() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the MAIN/LAUNCHER activity that the manifest names, as the launcher does. */
    public Activity start() {
        toastsBefore = shadowOf(app).getShownToasts().size();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        boot();
        push(main, -1);
        settle(1000);
        return current();
    }

    /**
     * As a phone's zygote, the framework is loaded before the app starts: a plain window is shown
     * and drawn once, so that the app's first screen doesn't hold the main thread while the JVM
     * loads it (the app's timers run on in real time meanwhile).
     */
    private static void boot() {
        ActivityController<Activity> boot = Robolectric.buildActivity(Activity.class).setup();
        Activity a = boot.get();
        LinearLayout content = new LinearLayout(a);
        for (View v : new View[] {new TextView(a), new EditText(a), new ImageView(a), new Button(a), new ListView(a)}) {
            content.addView(v);
        }
        a.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888)));
        boot.pause().stop().destroy();
    }

    /** Starts a screen with the given intent on top of the current one, as the app would. */
    public Activity open(Intent intent) {
        toastsBefore = shadowOf(app).getShownToasts().size();
        push(intent, -1);
        settle(1000);
        return current();
    }

    public Activity current() {
        Screen top = stack.peek();
        return top == null ? null : top.controller.get();
    }

    /** The intents that the app started for other apps (share, dialer, album, camera), the first first. */
    public List<Intent> otherApps() {
        return otherApps;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        Screen top = stack.peek();
        if (top != null) {
            top.controller.pause().stop();
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        Activity requester = top == null ? null : top.controller.get();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // an earlier screen of that class and the screens above it close; it starts anew
            List<Screen> above = new ArrayList<>();
            for (Screen s : stack) {
                above.add(s);
                if (s.controller.get().getClass() == cls) {
                    for (Screen closed : above) {
                        stack.remove(closed);
                        closed.controller.destroy();
                    }
                    break;
                }
            }
        }
        stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode, requester));
    }

    /** Follows what the app did: activities it started, and the top activity finishing. */
    private void follow() {
        while (true) {
            Activity top = current();
            if (top == null) {
                return;
            }
            // screens started together open in start order (Robolectric hands out the latest first)
            Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
            for (ShadowActivity.IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                shadowOf(app).getNextStartedActivity();
                started.push(s);
            }
            for (ShadowActivity.IntentForResult s : started) {
                if (s.intent.getComponent() != null) {
                    push(s.intent, s.requestCode);
                } else {
                    // for another app (share, dialer, album, camera): a chooser offers the intent it holds
                    Intent inner = s.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    otherApps.add(inner != null ? inner : s.intent);
                }
            }
            if (!started.isEmpty()) {
                continue;
            }
            if (top.isFinishing()) {
                pop();
                continue;
            }
            // a screen that finished under the top one is gone at once; its result waits for its requester
            for (Screen s : new ArrayList<>(stack)) {
                if (s != stack.peek() && s.controller.get().isFinishing()) {
                    stack.remove(s);
                    s.controller.destroy();
                    finish(s);
                }
            }
            return;
        }
    }

    private void pop() {
        Screen done = stack.pop();
        done.controller.pause().stop().destroy();
        finish(done);
        Screen top = stack.peek();
        if (top == null) {
            return;
        }
        Activity parent = top.controller.get();
        // the results of the screens that it started for a result and that finished, in finish order
        for (Screen s : new ArrayList<>(finished)) {
            if (s.requester != parent) {
                if (s.requester.isDestroyed()) {
                    finished.remove(s);
                }
            } else {
                finished.remove(s);
                ShadowActivity shadow = shadowOf(s.controller.get());
                try {
                    Method m = findMethod(parent.getClass(), "onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(parent, s.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        top.controller.restart().resume();
    }

    private void finish(Screen s) {
        if (s.requestCode >= 0 && s.requester != null) {
            finished.add(s);
        }
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>... types) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Lets the main looper run for the given real time, so that network answers arrive; it ends
     * sooner once the main thread has had nothing to run, and no other thread a network call, an
     * image load or the app's own code, for QUIET_MILLIS.
     */
    public void settle(long realMillis) {
        settle(realMillis, QUIET_MILLIS);
    }

    private void settle(long realMillis, long quietMillis) {
        long end = System.currentTimeMillis() + realMillis;
        long quietSince = System.currentTimeMillis();
        do {
            Activity top = current();
            int screens = stack.size();
            if (!shadowOf(Looper.getMainLooper()).isIdle() || busy()) {
                quietSince = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (current() != top || stack.size() != screens) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= quietMillis) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Whether another thread has a network call, an image load or the app's own code in hand. */
    private boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = t.getKey().getState();
            if (t.getKey() == Thread.currentThread() || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) {
                continue;
            }
            for (StackTraceElement frame : t.getValue()) {
                String c = frame.getClassName();
                if (c.startsWith("okhttp3.") || c.startsWith("retrofit2.") || c.startsWith("com.bumptech.glide.")
                        || c.startsWith(app.getPackageName() + ".") && !c.startsWith(Phone.class.getPackage().getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the phone's clock (and real time, for the app's timer threads) run for the given seconds. */
    public void waitSeconds(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle(100, Long.MAX_VALUE);
        }
    }

    /** The windows on screen, the top one first: dialogs and popups, then the activity under them. */
    public List<View> windows() {
        List<View> views = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        List<View> shown = new ArrayList<>();
        Activity top = current();
        View decor = top == null ? null : top.getWindow().getDecorView();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            Activity owner = owner(v.getContext());
            if (v.isShown() && v != decor && !isActivityDecor(v) && (owner == null || owner == top)) {
                shown.add(v);
            }
        }
        if (decor != null) {
            shown.add(decor);
        }
        return shown;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private boolean isActivityDecor(View v) {
        for (Screen s : stack) {
            if (s.controller.get().getWindow().getDecorView() == v) {
                return true;
            }
        }
        return false;
    }

    /** Finds a shown view by its id name, or else a shown text view by its text. */
    public View find(String idOrText) {
        for (View root : windows()) {
            View v = find(root, idOrText, true);
            if (v == null) {
                v = find(root, idOrText, false);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View find(View v, String key, boolean byId) {
        if (!v.isShown()) {
            return null;
        }
        if (byId ? key.equals(idName(v)) : v instanceof TextView && key.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Taps the view (or the nearest clickable view around it, or its list item); false when none is shown or it is disabled. */
    public boolean tap(String idOrText) {
        toastsBefore = shadowOf(app).getShownToasts().size();
        View v = find(idOrText);
        if (v == null || !click(v)) {
            return false;
        }
        settle(800);
        return true;
    }

    private static boolean click(View v) {
        for (View c = v; c != null; ) {
            if (c.hasOnClickListeners() || c.isClickable()) {
                if (!c.isEnabled()) {
                    // a disabled view takes no touch
                    return false;
                }
                c.performClick();
                return true;
            }
            ViewParent p = c.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return true;
            }
            c = p instanceof View ? (View) p : null;
        }
        v.performClick();
        return true;
    }

    /** Types text into the edit field with that id name (or the first edit field inside it). */
    public boolean type(String id, String text) {
        toastsBefore = shadowOf(app).getShownToasts().size();
        View v = find(id);
        EditText edit = v == null ? null : firstEdit(v);
        if (edit == null) {
            return false;
        }
        edit.requestFocus();
        edit.setText(text);
        settle(300);
        return true;
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEdit(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The back key, to the top window. */
    public void back() {
        toastsBefore = shadowOf(app).getShownToasts().size();
        List<View> windows = windows();
        if (current() != null && !windows.isEmpty()) {
            // a window's decor hands keys to its dialog or activity (dispatchKeyEvent, onKeyDown, onBackPressed)
            View w = windows.get(0);
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle(500);
    }

    /** A location fix from the GPS and network providers. */
    public void location(double lat, double lng) {
        toastsBefore = shadowOf(app).getShownToasts().size();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(10);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).simulateLocation(l);
        }
        settle(500);
    }

    /** A preview frame of the camera that the current screen holds, made from an image file. */
    public boolean camera(File image) {
        toastsBefore = shadowOf(app).getShownToasts().size();
        Camera camera = findCamera(current());
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (camera == null || bitmap == null) {
            return false;
        }
        int w = bitmap.getWidth() & ~1;
        int h = bitmap.getHeight() & ~1;
        Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(w, h);
        camera.setParameters(p);
        shadowOf(camera).invokePreviewCallback(nv21(bitmap, w, h));
        settle(800);
        return true;
    }

    private static Camera findCamera(Object owner) {
        for (Class<?> c = owner == null ? null : owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Camera.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        Object cam = f.get(owner);
                        if (cam != null) {
                            return (Camera) cam;
                        }
                    } catch (IllegalAccessException ignored) {
                        // not readable: look further
                    }
                }
            }
        }
        return null;
    }

    /** The camera's NV21 preview format (luma plane, then interleaved V and U at half size). */
    private static byte[] nv21(Bitmap bitmap, int w, int h) {
        byte[] out = new byte[w * h * 3 / 2];
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                out[y * w + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    out[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /** The texts of the toasts shown since the user's last action (start, open, tap, type, back, ...). */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        List<String> texts = new ArrayList<>();
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            for (Toast t : shown.subList(Math.min(toastsBefore, shown.size()), shown.size())) {
                texts.add((String) text.get(shadowOf(t)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return texts;
    }

    /** What the screen shows: the activity, its title, the shown texts with their view ids, and web pages. */
    public String describe() {
        Activity top = current();
        StringBuilder sb = new StringBuilder();
        sb.append("screen: ").append(top == null ? "-" : top.getClass().getName())
                .append(top == null || top.getTitle() == null ? "" : "  title: " + top.getTitle()).append('\n');
        for (View root : windows()) {
            describe(root, sb);
        }
        return sb.toString();
    }

    private void describe(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            String id = idName(v);
            if ((text != null && text.length() > 0) || id != null) {
                sb.append("  ").append(id == null ? "-" : id).append(": ")
                        .append(text == null || text.length() == 0 ? (hint == null ? "" : "(" + hint + ")") : text)
                        .append('\n');
            }
        }
        if (v instanceof WebView) {
            // no browser engine draws the page: the URL that it loaded, or the text of its HTML
            ShadowWebView web = shadowOf((WebView) v);
            String id = idName(v) == null ? "-" : idName(v);
            String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
            if (web.getLastLoadedUrl() != null) {
                sb.append("  ").append(id).append(": web: ").append(web.getLastLoadedUrl()).append('\n');
            }
            if (html != null) {
                sb.append("  ").append(id).append(": web: ")
                        .append(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), sb);
            }
        }
    }

    /** Draws the shown windows into a PNG. */
    public File screenshot(File png) throws IOException {
        Activity top = current();
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            // where the window manager places the window: by its gravity and offsets
            Rect at = new Rect();
            if (w != decor && w.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
                Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, decor.getWidth(),
                        decor.getHeight()), lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
