package com.syleto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syleto.netutils.RetrofitClient;
import com.syleto.server.StubServer;

import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement in the test's JVM and points the app at it, as the start command does.
 * One server serves every test: RetrofitClient keeps the address it was first built with.
 */
public final class TestServer {

    private TestServer() {
    }

    private static StubServer server;

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            RetrofitClient.service_url = server.serviceUrl();
            RetrofitClient.image_url = server.imageUrl();
        }
        return server;
    }

    /** Runs the main looper until the condition holds (a server answer has been handled), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
