package com.zalnemex.backstage;

import campus.CampusServer;

import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The README's start command under Robolectric: the campus server stand-in, the app from its
 * launcher, then typed commands read from standard input: show, click ID|TEXT, type ID TEXT, back,
 * wait [MS], push JSON (a push message as the push SDK hands it over), notification (taps the newest one),
 * quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
    @Test
    public void run() throws Exception {
        CampusServer server = CampusServer.start();
        AppDriver app = new AppDriver().launch();
        System.out.println("commands: show | click ID|TEXT | type ID TEXT | back | wait [MS] | push JSON | notification | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "show":
                        System.out.print(app.describe());
                        break;
                    case "click":
                        app.click(line.trim().substring(6).trim());
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        app.back();
                        break;
                    case "push":
                        PushManager.getInstance().deliver(RuntimeEnvironment.getApplication(),
                                line.trim().substring(4).trim().getBytes("UTF-8"));
                        app.settle();
                        break;
                    case "notification":
                        app.openNotification();
                        break;
                    case "wait":
                        app.waitFor(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                        break;
                    case "quit":
                        server.stop();
                        return;
                    default:
                        if (!words[0].isEmpty()) System.out.println("unknown command: " + words[0]);
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            System.out.println("ok");
        }
    }
}
