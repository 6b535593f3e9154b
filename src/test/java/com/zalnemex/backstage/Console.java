/*
 * Runs the app as an interactive session on the console. It starts the campus server, launches the
 * app through AppDriver, prints the command list, and then reads standard input one line at a
 * time. Each line is dispatched by its first word to one AppDriver call, or to the push SDK for
 * "push". Every line ends with "ok", including lines that failed or were unknown. "quit" stops the
 * server, and end of input ends the loop.
 */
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
 * launcher, then typed commands read from standard input, one per line (HELP lists them).
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
    /**
     * The help text is printed at start and again on "help". Its syntax column must match how the
     * switch below splits each line.
     */
    static final String HELP = "commands:\n"
            + "  show                 the screen: views (#id, class, text, [x] checked, stars, chart values, url), dialog, toast, notifications\n"
            + "  click ID|TEXT[#N]    click the view with that id or text (#N: its N-th match, as show lists them)\n"
            + "  type ID TEXT         type into a field; on a RatingBar, TEXT is the stars to tap\n"
            + "  enter ID             the keyboard's action key (search, done) on a field\n"
            + "  draw ID              a finger stroke across a view (a signature)\n"
            + "  scroll [ID] [up]     scroll a list one screen down (or up); without ID the first that scrolls\n"
            + "  back                 the back key\n"
            + "  wait [MS]            let MS milliseconds pass (default 1000)\n"
            + "  bridge NAME [JSON]   call the web page's bridge handler NAME as its script would; prints the answer\n"
            + "  push JSON            a push message, as the push SDK hands it over\n"
            + "  notification         tap the newest notification\n"
            + "  launch               start the app again from its icon, with the data it kept\n"
            + "  help | quit";

    @Test
    public void run() throws Exception {
        // The server must be up before launch, because the app contacts it as it starts.
        CampusServer server = CampusServer.start();
        // The driver is created once and shared by every command, so screens and data persist from
        // one line to the next.
        AppDriver app = new AppDriver().launch();
        System.out.println(HELP);
        // Input is decoded as UTF-8 so that Chinese view texts typed on the console match the
        // app's labels.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            // The limit of 3 keeps everything after the second word intact. For example, "type
            // et_search a b" gives words[2] = "a b".
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "show":
                        System.out.print(app.describe());
                        break;
                    case "click":
                        // Everything after "click " is taken raw, so the text may contain spaces.
                        // A bare "click" is 5 characters long, so substring(6) throws, and the
                        // catch below reports it.
                        app.click(line.trim().substring(6).trim());
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        app.enter(words[1]);
                        break;
                    case "draw":
                        app.draw(words[1]);
                        break;
                    case "scroll":
                        // "scroll up" gives 2 words with up set, so no ID is passed. "scroll list
                        // up" gives 3 words, so "list" is passed. "scroll list" gives 2 words
                        // without up, so "list" is passed as well.
                        boolean up = words[words.length - 1].equals("up");
                        app.scroll(words.length > (up ? 2 : 1) ? words[1] : null, up);
                        break;
                    case "bridge":
                        System.out.println("answer: " + app.bridge(words[1], words.length > 2 ? words[2] : ""));
                        break;
                    case "launch":
                        app.relaunch();
                        break;
                    case "help":
                        System.out.println(HELP);
                        break;
                    case "back":
                        app.back();
                        break;
                    case "push":
                        // The JSON after "push" is handed to the SDK as UTF-8 bytes, as a received
                        // payload would be.
                        PushManager.getInstance().deliver(RuntimeEnvironment.getApplication(),
                                line.trim().substring(4).trim().getBytes("UTF-8"));
                        // settle lets the app process the delivered message before "ok" is
                        // printed.
                        app.settle();
                        break;
                    case "notification":
                        app.openNotification();
                        break;
                    case "wait":
                        // A non-numeric MS makes parseLong throw, and the catch reports it.
                        app.waitFor(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                        break;
                    case "quit":
                        server.stop();
                        // Returns before the trailing "ok", which ends the test.
                        return;
                    default:
                        // Blank lines split into a single empty word and are ignored without an
                        // error.
                        if (!words[0].isEmpty()) System.out.println("unknown command: " + words[0]);
                }
            } catch (Exception e) {
                // A failing command is only reported, and the session continues.
                System.out.println("error: " + e);
            }
            System.out.println("ok");
        }
    }
}
