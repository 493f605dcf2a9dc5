package com.brivora.student;

import android.os.Looper;

import com.brivora.student.api.Api;

import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server for a test and waits for the app's asynchronous calls. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts a fresh stand-in server and points the app's API at it. */
    public static StandInServer startServer() {
        StandInServer server = StandInServer.start();
        System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
