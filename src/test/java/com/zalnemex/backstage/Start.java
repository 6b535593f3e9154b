package com.zalnemex.backstage;

import campus.CampusServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: trusts the campus server stand-in, then runs Console, the app under
 * Robolectric with typed commands.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        CampusServer.trust();
        Result result = new JUnitCore().run(Console.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
