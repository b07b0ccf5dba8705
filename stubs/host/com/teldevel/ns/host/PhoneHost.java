package com.teldevel.ns.host;

import android.app.Activity;
import android.content.Intent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import com.teldevel.ns.server.StubServer;

/**
 * Stands in for the phone's home screen: starts the stand-in server, points the app at it, starts
 * the app's launcher activity under Robolectric and then reads commands, one a line, from a file
 * (first argument) or from standard input:
 * show | tap ID-OR-TEXT[#N] | type ID-OR-LABEL|"LABEL WITH SPACES" [TEXT] | key search|done|next |
 * back | wait SECONDS | location LAT LNG | camera IMAGE-FILE | scroll down|up [ID-OR-TEXT] |
 * refresh [ID-OR-TEXT] | swipe ID-OR-TEXT left|right | choose TEXT | date YYYY-MM-DD | rate ID N |
 * pick IMAGE-FILE | quit.
 * Screenshots go to target/screenshots/. Run: mvn -q test-compile exec:exec@launch [-Dphone.commands=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneHost {

    public static void main(String[] args) {
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("phone.commands", args[0]);
        }
        Result result = JUnitCore.runClasses(PhoneHost.class);
        for (Failure f : result.getFailures()) {
            // the app crashed (or the host): the exception with its stack trace
            System.out.print("failure: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static final String END = "\u0000end";

    /** An exception that no thread of the app caught: on a phone it ends the app. */
    private static volatile Throwable uncaught;

    /** The commands, read on their own thread so that the app runs on between them. */
    private static BlockingQueue<String> readCommands(InputStream in) {
        BlockingQueue<String> commands = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    commands.add(line);
                }
            } catch (IOException e) {
                System.out.println("commands: " + e);
            }
            commands.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        return commands;
    }

    /** Prints the intents for other apps started since the first `from`, as a chooser or dialer shows them. */
    private static int printOtherApps(Phone phone, int from) {
        List<Intent> apps = phone.otherApps();
        for (Intent i : apps.subList(from, apps.size())) {
            String subject = i.getStringExtra(Intent.EXTRA_SUBJECT);
            String text = i.getStringExtra(Intent.EXTRA_TEXT);
            System.out.println("other app: " + i.getAction() + (i.getData() == null ? "" : " " + i.getData())
                    + (subject == null ? "" : "  subject: " + subject) + (text == null ? "" : "  text: " + text));
        }
        return apps.size();
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(StubServer.URL_SETTING, server.getUrl());
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught = e);
        Phone phone = new Phone();
        int shot = 0;
        int apps = 0;
        try {
            Activity first = phone.start();
            System.out.println("started " + first.getClass().getName());
            System.out.print(phone.describe());
            String file = System.getProperty("phone.commands", "");
            InputStream in = file.isEmpty() ? System.in : new FileInputStream(file);
            BlockingQueue<String> commands = readCommands(in);
            while (true) {
                // the phone's main thread keeps running while the user thinks
                String line = commands.poll(50, TimeUnit.MILLISECONDS);
                if (uncaught != null) {
                    throw new IllegalStateException("uncaught on a thread of the app", uncaught);
                }
                if (line == null) {
                    phone.settle(0);
                    apps = printOtherApps(phone, apps);
                    continue;
                }
                if (line.equals(END)) {
                    break;
                }
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] w = line.split("\\s+", 3);
                String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
                System.out.println("> " + line);
                switch (w[0]) {
                    case "show":
                        if (phone.current() == null) {
                            System.out.println("the app has exited: no screen is open");
                            break;
                        }
                        System.out.print(phone.describe());
                        for (String toast : phone.toasts()) {
                            System.out.println("toast: " + toast);
                        }
                        File png = phone.screenshot(new File("target/screenshots/screen-" + (++shot) + ".png"));
                        System.out.println("screenshot: " + png.getPath());
                        break;
                    case "tap":
                        System.out.println(phone.tap(arg) ? "tapped " + arg
                                : phone.find(arg) == null ? "no shown view " + arg : "not enabled " + arg);
                        break;
                    case "type": {
                        // a label that holds a space is named in quotes: type "* 证件号码" TEXT
                        int q = arg.startsWith("\"") ? arg.indexOf('"', 1) : -1;
                        String name = q > 0 ? arg.substring(1, q) : w.length > 1 ? w[1] : "";
                        String text = q > 0 ? arg.substring(q + 1).trim() : w.length > 2 ? w[2] : "";
                        System.out.println(!name.isEmpty() && phone.type(name, text)
                                ? "typed into " + name : "no edit field " + name);
                        break;
                    }
                    case "back":
                        phone.back();
                        System.out.println("pressed back");
                        break;
                    case "wait":
                        phone.waitSeconds(Double.parseDouble(arg));
                        System.out.println("waited " + arg + " s");
                        break;
                    case "location":
                        phone.location(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                        System.out.println("location " + w[1] + " " + w[2]);
                        break;
                    case "camera":
                        System.out.println(phone.camera(new File(arg)) ? "camera frame " + arg : "no camera open");
                        break;
                    case "scroll":
                        System.out.println(w.length > 1 && phone.scroll(w[1], w.length > 2 ? w[2] : null)
                                ? "scrolled " + arg : "nothing to scroll " + arg);
                        break;
                    case "refresh":
                        System.out.println(phone.refresh(arg.isEmpty() ? null : arg)
                                ? "pulled to refresh " + arg : "no pull-to-refresh list " + arg);
                        break;
                    case "choose":
                        System.out.println(phone.choose(arg) ? "chose " + arg : "no shown item " + arg);
                        break;
                    case "date":
                        System.out.println(phone.date(arg) ? "date set " + arg : "no date picker");
                        break;
                    case "key":
                        System.out.println(phone.key(arg) ? "key " + arg : "no focused field or key " + arg);
                        break;
                    case "swipe":
                        System.out.println(w.length > 2 && phone.swipe(w[1], w[2])
                                ? "swiped " + arg : "no shown view " + arg);
                        break;
                    case "rate":
                        System.out.println(w.length > 2 && phone.rate(w[1], Integer.parseInt(w[2]))
                                ? "rated " + arg : "no rating bar " + arg);
                        break;
                    case "pick":
                        System.out.println(phone.pick(new File(arg)) ? "picked " + arg : "no album or camera request");
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("unknown command " + w[0]);
                }
                apps = printOtherApps(phone, apps);
                Activity now = phone.current();
                System.out.println("now on " + (now == null ? "-" : now.getClass().getSimpleName()));
            }
        } finally {
            server.stop();
        }
    }
}
