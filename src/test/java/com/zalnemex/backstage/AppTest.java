package com.zalnemex.backstage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.CampusServer;

/**
 * Each test gets a fresh campus server stand-in and the app started from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CampusServer server;
    protected AppDriver app;

    @BeforeClass
    public static void trustServer() throws Exception {
        CampusServer.trust();
    }

    @Before
    public void startApp() throws Exception {
        server = CampusServer.start();
        app = new AppDriver().launch().waitFor(2600);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void login(String phone, String passwd) throws Exception {
        app.type("phone_num", phone).type("password", passwd).click("login_").waitFor(1500);
    }
}
