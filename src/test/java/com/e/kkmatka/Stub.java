package com.e.kkmatka;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The tests' server stand-in, with its state fresh for each test, and a wait for replies. */
final class Stub {
    private static StubServer server;

    private Stub() {
    }

    /** Starts the stand-in once, points ApiClient at it and resets its state. */
    static StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("kkmatka.base_url", server.baseUrl());
        }
        server.reset();
        return server;
    }

    /** Runs the main looper until condition holds, failing after ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
