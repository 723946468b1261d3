package com.dorvirio.aidyeing;

/**
 * Robolectric uses this application for every test (Test + the manifest's class name), so
 * TestSupport sets up the stand-in and the Retrofit platform before any app class is used.
 */
public class TestArgusApp extends ArgusApp {
    static {
        TestSupport.server();
    }

    /** Robolectric ends every test here. */
    @Override
    public void onTerminate() {
        TestSupport.drain();
        TestSupport.resetShared();
        super.onTerminate();
    }
}
