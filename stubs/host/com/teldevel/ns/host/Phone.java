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
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.andview.refreshview.XRefreshView;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stands in for the phone that runs the app, under Robolectric: it starts the launcher activity of
 * the manifest, keeps the stack of started activities (following startActivity, finish and
 * results), lets the main looper and the clock run, and does the user's part: tap, type, back,
 * the finger's gestures on the shown views (scroll, pull, swipe, wheels, stars) as touch events, a
 * location fix, a camera frame, and the album's or camera's answer. Only the phone's part: the
 * app's own code does the rest.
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
    /** How much longer than asked settle() waits for work still pending, on a busy machine. */
    private static final long SLOW_MILLIS = 5000;

    private final Deque<Screen> stack = new ArrayDeque<>();
    /** The app's last album or camera request (no component: the phone's own apps answer it), for pick. */
    private ShadowActivity.IntentForResult photoRequest;
    private Activity photoRequester;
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
        userActs();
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
        userActs();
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
                    if (isPhotoRequest(s.intent)) {
                        photoRequest = s;
                        photoRequester = top;
                    }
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
                result(parent, s.requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
        }
        top.controller.restart().resume();
    }

    private void finish(Screen s) {
        if (s.requestCode >= 0 && s.requester != null) {
            finished.add(s);
        }
    }

    /** Hands a result to the screen that asked for it (onActivityResult, as the system calls it). */
    private static void result(Activity requester, int requestCode, int resultCode, Intent data) {
        try {
            Method m = findMethod(requester.getClass(), "onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(requester, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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

    private static boolean isPhotoRequest(Intent intent) {
        String action = intent.getAction();
        return intent.getComponent() == null && (Intent.ACTION_PICK.equals(action)
                || Intent.ACTION_GET_CONTENT.equals(action) || MediaStore.ACTION_IMAGE_CAPTURE.equals(action));
    }

    /**
     * Answers the app's last album or camera request with the image, as the phone's album or camera
     * app does: the album hands back the picture's uri; the camera writes the photo to the app's
     * EXTRA_OUTPUT, or without one hands back a small bitmap. The asking screen gets RESULT_OK.
     */
    public boolean pick(File image) throws IOException {
        userActs();
        Screen asker = stack.peek();
        if (photoRequest == null || asker == null || asker.controller.get() != photoRequester || !image.isFile()) {
            return false;
        }
        Intent asked = photoRequest.intent;
        Intent answer = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                byte[] photo = Files.readAllBytes(image.toPath());
                shadowOf(app.getContentResolver())
                        .registerInputStreamSupplier(output, () -> new ByteArrayInputStream(photo));
            } else {
                Bitmap full = BitmapFactory.decodeFile(image.getPath());
                int h = 160 * full.getHeight() / full.getWidth();
                answer.putExtra("data", Bitmap.createScaledBitmap(full, 160, h, true));
            }
        } else {
            answer.setData(Uri.fromFile(image));
        }
        int requestCode = photoRequest.requestCode;
        photoRequest = null;
        // the album or camera app covered the screen until now
        asker.controller.pause().stop();
        result(photoRequester, requestCode, Activity.RESULT_OK, answer);
        asker.controller.restart().resume();
        settle(1000);
        return true;
    }

    /**
     * Lets the main looper run for the given real time, so that network answers arrive; it ends
     * sooner once the main thread has had nothing to run, and no other thread a network call, an
     * image load or the app's own code, for QUIET_MILLIS, and later (up to SLOW_MILLIS) while they have.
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
        } while (System.currentTimeMillis() < (quietMillis == Long.MAX_VALUE ? end : end + SLOW_MILLIS));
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
            if (t.getKey().getName().startsWith("OkHttp")) {
                return true; // a call handed to OkHttp's dispatcher, even before its thread has run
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
        if (matches(v, key, byId)) {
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

    /** Whether the view has that id name, or (not by id) is a text view with that text. */
    private static boolean matches(View v, String key, boolean byId) {
        return byId ? key.equals(idName(v)) : v instanceof TextView && key.contentEquals(((TextView) v).getText());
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
        userActs();
        View v = shownPage(idOrText.matches(".+#\\d+") ? nth(idOrText) : find(idOrText));
        if (v == null || !click(v)) {
            return false;
        }
        settle(800);
        return true;
    }

    /**
     * "ID-OR-TEXT#N": the N-th (1-based) shown view with that id name, or else with that text, in
     * the top window that shows one (in the order of the screen's views, below the fold too).
     */
    private View nth(String key) {
        int hash = key.lastIndexOf('#');
        int n = Integer.parseInt(key.substring(hash + 1));
        key = key.substring(0, hash);
        for (View root : windows()) {
            for (boolean byId : new boolean[] {true, false}) {
                List<View> all = new ArrayList<>();
                findAll(root, key, byId, all);
                if (!all.isEmpty()) {
                    return n >= 1 && n <= all.size() ? all.get(n - 1) : null;
                }
            }
        }
        return null;
    }

    private void findAll(View v, String key, boolean byId, List<View> out) {
        // a pager's pages beside the one on show are not seen
        ViewPager pager = v.getParent() instanceof ViewPager ? (ViewPager) v.getParent() : null;
        if (!v.isShown() || pager != null
                && (v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth())) {
            return;
        }
        if (matches(v, key, byId)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                findAll(g.getChildAt(i), key, byId, out);
            }
        }
    }

    /** Where a finger on a banner (a pager without its own click) lands: the page on show. */
    private static View shownPage(View v) {
        ViewPager pager = v instanceof ViewPager ? (ViewPager) v : null;
        if (v instanceof ViewGroup && !v.hasOnClickListeners()) {
            for (int i = 0; pager == null && i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                pager = c instanceof ViewPager ? (ViewPager) c : null;
            }
        }
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() <= pager.getScrollX() && pager.getScrollX() < page.getRight()) {
                return page;
            }
        }
        return v;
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

    /**
     * Types text into the edit field with that id name (or the first edit field inside it, or the
     * one beside that label); an empty text clears the field.
     */
    public boolean type(String id, String text) {
        userActs();
        View v = find(id);
        EditText edit = v == null ? null : besideEdit(v);
        if (edit == null) {
            return false;
        }
        edit.requestFocus();
        edit.setText(text);
        settle(300);
        return true;
    }

    /** The edit field in the view, or else the one beside it in its row (a label's field). */
    private static EditText besideEdit(View v) {
        EditText edit = firstEdit(v);
        for (int i = 0; edit == null && i < 3 && v.getParent() instanceof ViewGroup; i++) {
            v = (View) v.getParent();
            edit = firstEdit(v);
        }
        return edit;
    }

    /** The keyboard's action key (search, done or next) on the focused field. */
    public boolean key(String action) {
        userActs();
        int code = "search".equals(action) ? EditorInfo.IME_ACTION_SEARCH : "done".equals(action)
                ? EditorInfo.IME_ACTION_DONE : "next".equals(action) ? EditorInfo.IME_ACTION_NEXT : -1;
        View focus = windows().isEmpty() ? null : windows().get(0).findFocus();
        if (code < 0 || !(focus instanceof EditText)) {
            return false;
        }
        ((EditText) focus).onEditorAction(code);
        settle(800);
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

    /**
     * A finger's drag on the view, in its own coordinates: down, moves in steps, held still at the
     * end (so nothing flings), up. The events go to the view's window as a touch screen sends them.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        ShadowView.setUseRealViewAnimations(true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        long t = down;
        touch(root, down, t, MotionEvent.ACTION_DOWN, at[0] + x0, at[1] + y0);
        int steps = 12;
        for (int i = 1; i <= steps; i++) {
            t += 16;
            touch(root, down, t, MotionEvent.ACTION_MOVE, at[0] + x0 + (x1 - x0) * i / steps,
                    at[1] + y0 + (y1 - y0) * i / steps);
        }
        t += 300;
        touch(root, down, t, MotionEvent.ACTION_MOVE, at[0] + x1, at[1] + y1);
        touch(root, down, t, MotionEvent.ACTION_UP, at[0] + x1, at[1] + y1);
    }

    private static void touch(View root, long down, long t, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, t, action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The part of the view on screen, in its own coordinates, its scroll taken out (as drag() wants). */
    private static Rect onScreen(View v) {
        Rect r = new Rect();
        if (!v.getLocalVisibleRect(r)) {
            return new Rect(0, 0, v.getWidth(), v.getHeight());
        }
        r.offset(-v.getScrollX(), -v.getScrollY());
        return r;
    }

    /**
     * After a gesture: the clock runs on for about 0.6 s while the screen draws its frames, which
     * drives the views' animations (those the gesture started run as drawn, as on a phone),
     * settling and snapping.
     */
    private void afterGesture() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
        try {
            Field attach = View.class.getDeclaredField("mAttachInfo");
            attach.setAccessible(true);
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                for (View w : windows()) {
                    Object info = attach.get(w);
                    if (info != null) {
                        Field time = info.getClass().getDeclaredField("mDrawingTime");
                        time.setAccessible(true);
                        time.setLong(info, SystemClock.uptimeMillis());
                    }
                    w.draw(canvas);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        settle(800);
    }

    /**
     * Scrolls by about a screen ("down": the finger moves up): the list or scrolling view with
     * that id or around that text, or else the largest one on the top window.
     */
    public boolean scroll(String dir, String idOrText) {
        userActs();
        int sign = "up".equals(dir) ? -1 : 1;
        View list = idOrText == null ? null : scroller(find(idOrText));
        if (idOrText == null && !windows().isEmpty()) {
            list = largest(windows().get(0), sign, null);
        }
        if (list == null) {
            return false;
        }
        Rect r = onScreen(list);
        float x = r.exactCenterX();
        float top = r.top + r.height() * 0.1f;
        float bottom = r.top + r.height() * 0.9f;
        drag(list, x, sign > 0 ? bottom : top, x, sign > 0 ? top : bottom);
        afterGesture();
        return true;
    }

    private static boolean scrolls(View v) {
        return v instanceof ScrollView || v instanceof AbsListView || v instanceof RecyclerView
                || v instanceof NestedScrollView || v.canScrollVertically(1) || v.canScrollVertically(-1);
    }

    /** The scrolling view that is the view, or inside it, or else around it. */
    private static View scroller(View v) {
        View inside = v == null ? null : largest(v, 0, null);
        for (View c = v; inside == null && c != null; ) {
            inside = scrolls(c) ? c : null;
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        return inside;
    }

    /** The largest shown view inside root that scrolls (that way, when sign is not 0), or is of the kind. */
    private static View largest(View root, int sign, Class<?> kind) {
        View best = null;
        int bestArea = 0;
        List<View> todo = new ArrayList<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            Rect r = new Rect();
            if (!v.isShown() || !v.getGlobalVisibleRect(r)) {
                continue;
            }
            boolean fits = kind != null ? kind.isInstance(v) : sign == 0 ? scrolls(v) : v.canScrollVertically(sign);
            if (fits && r.width() * r.height() > bestArea) {
                best = v;
                bestArea = r.width() * r.height();
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return best;
    }

    /**
     * A pull down on a list at its top, as for a refresh: the pull-to-refresh frame with that id or
     * around that text, or else the largest one on the top window.
     */
    public boolean refresh(String idOrText) {
        userActs();
        View frame = null;
        View v = idOrText == null ? (windows().isEmpty() ? null : windows().get(0)) : find(idOrText);
        for (Class<?> kind : new Class<?>[] {SwipeRefreshLayout.class, XRefreshView.class}) {
            View inside = v == null ? null : largest(v, 0, kind);
            for (View c = v; idOrText != null && inside == null && c != null; ) {
                inside = kind.isInstance(c) ? c : null;
                c = c.getParent() instanceof View ? (View) c.getParent() : null;
            }
            if (inside != null && (frame == null || inside.getHeight() > frame.getHeight())) {
                frame = inside;
            }
        }
        if (frame == null) {
            return false;
        }
        Rect r = onScreen(frame);
        // the list is first brought back to its top, then pulled
        for (int i = 0; i < 30 && largest(frame, -1, null) != null; i++) {
            drag(frame, r.exactCenterX(), r.top + r.height() * 0.1f, r.exactCenterX(), r.top + r.height() * 0.9f);
        }
        drag(frame, r.exactCenterX(), r.top + r.height() * 0.1f, r.exactCenterX(), r.top + r.height() * 0.9f);
        afterGesture();
        return true;
    }

    /**
     * A finger's swipe across the list row with that id or text inside ("left": from right to
     * left), as opens a swipe row's hidden buttons.
     */
    public boolean swipe(String idOrText, String dir) {
        userActs();
        View row = find(idOrText);
        for (View c = row; c != null && c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof RecyclerView || c.getParent() instanceof AbsListView) {
                row = c;
                break;
            }
        }
        if (row == null) {
            return false;
        }
        Rect r = onScreen(row);
        float left = r.left + r.width() * 0.1f;
        float right = r.left + r.width() * 0.9f;
        boolean toLeft = "left".equals(dir);
        drag(row, toLeft ? right : left, r.exactCenterY(), toLeft ? left : right, r.exactCenterY());
        afterGesture();
        return true;
    }

    /** A finger's tap on the n-th star of the rating bar with that id (or inside that view). */
    public boolean rate(String id, int n) {
        userActs();
        View v = find(id);
        RatingBar bar = v == null ? null : (RatingBar) largest(v, 0, RatingBar.class);
        if (bar == null) {
            return false;
        }
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + width * (n - 0.25f) / bar.getNumStars();
        drag(bar, x, bar.getHeight() / 2f, x, bar.getHeight() / 2f);
        afterGesture();
        return true;
    }

    /**
     * Picks the item with that text: on a wheel (a scrolling column of items) the finger turns it
     * until the item stands in the wheel's middle row; in a list popup it taps the item.
     */
    public boolean choose(String text) {
        userActs();
        View item = null;
        for (View root : windows()) {
            item = item == null ? find(root, text, false) : item;
        }
        if (item == null) {
            return false;
        }
        View wheel = item.getParent() instanceof View ? (View) item.getParent() : null;
        while (wheel != null && !(wheel instanceof ScrollView)) {
            wheel = wheel.getParent() instanceof View ? (View) wheel.getParent() : null;
        }
        if (wheel == null) {
            click(item);
            settle(800);
            return true;
        }
        int slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop();
        Rect r = onScreen(wheel);
        for (int i = 0; i < 100; i++) {
            int[] at = new int[2];
            int[] it = new int[2];
            wheel.getLocationInWindow(at);
            item.getLocationInWindow(it);
            float off = it[1] + item.getHeight() / 2f - (at[1] + r.exactCenterY());
            if (Math.abs(off) < item.getHeight() / 4f) {
                break;
            }
            // a stroke at most a wheel high; the first slop of a drag moves nothing
            float stroke = Math.signum(off) * Math.min(Math.abs(off), r.height() * 0.8f);
            float from = r.exactCenterY() + stroke / 2 + Math.signum(off) * slop / 2f;
            drag(wheel, r.exactCenterX(), from, r.exactCenterX(), from - stroke - Math.signum(off) * (slop + 1));
        }
        afterGesture();
        return true;
    }

    /** Sets the date picker on show to the date (YYYY-MM-DD), as turning its fields does. */
    public boolean date(String yyyyMmDd) {
        userActs();
        for (View root : windows()) {
            View v = largest(root, 0, DatePicker.class);
            if (v != null) {
                String[] d = yyyyMmDd.split("-");
                ((DatePicker) v).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
                settle(300);
                return true;
            }
        }
        return false;
    }

    /** The back key, to the top window. */
    public void back() {
        userActs();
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
        userActs();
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
        userActs();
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

    /** The user acts: the toasts that toasts() lists are those shown from here on. */
    private void userActs() {
        toastsBefore = shadowOf(app).getShownToasts().size();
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
