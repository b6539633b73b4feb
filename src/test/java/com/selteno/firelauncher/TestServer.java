package com.selteno.firelauncher;

import android.os.Looper;

import com.selteno.firelauncher.api.Core;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement (stubs/server/server.py) once per test run on a free local port and
 * points the app's server setting at it.
 */
public final class TestServer {
    private static String url;

    public static synchronized String start() throws Exception {
        if (url == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            final Process server = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(port))
                    .inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            url = "http://127.0.0.1:" + port + "/";
            long end = System.currentTimeMillis() + 10000;
            while (true) {
                try {
                    get("events");
                    break;
                } catch (Exception e) {
                    if (System.currentTimeMillis() > end) throw e;
                    Thread.sleep(50);
                }
            }
            System.setProperty("firelauncher.server", url);
        }
        return url;
    }

    /** Points the app's settings server at a closed port, or back at the server replacement. */
    public static void setDown(boolean down) {
        System.setProperty("firelauncher.server", down ? "http://127.0.0.1:9/" : url);
        Core.getInst().getCoreConfig().setCdnUrl(null);
    }

    /** The body of a GET on the server, e.g. "events" for the tracked events. */
    public static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            Thread.sleep(20);
        }
    }
}
