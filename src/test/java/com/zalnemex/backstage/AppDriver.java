package com.zalnemex.backstage;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the app under Robolectric: starts the launcher activity from the
 * manifest, creates each activity the app starts, drops finished ones, and stands in for a finger
 * and a screen (click, type, back, show).
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    public AppDriver launch() throws Exception {
        // The user allows every permission the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        start(main.setClassName(app, info.activityInfo.name));
        settle();
        return this;
    }

    /** Starts an activity over the current one, which is stopped; a new task clears the stack first. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
        } else if (!stack.isEmpty() && !current().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs what is due on the main thread, starts the activities asked for, drops finished ones. */
    public void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // Robolectric hands the started intents back newest first.
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) started.add(0, next);
            for (Intent intent : started) {
                if (intent.getComponent() != null) {
                    start(intent);
                    changed = true;
                }
            }
            boolean topGone = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    topGone |= i == stack.size() - 1;
                    Activity finished = stack.remove(i).pause().stop().destroy().get();
                    if (i > 0) giveResult(stack.get(i - 1).get(), finished);
                    changed = true;
                }
            }
            if (!changed) return;
            // The screen that comes back to the top starts again, as it does on a device.
            if (topGone && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Hands a finished activity's result to the one below, when that one asked for it. */
    private void giveResult(Activity requester, Activity finished) {
        try {
            shadowOf(requester).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException notAskedFor) {
            // started without a request code
        }
    }

    /** Lets ms pass on the app's clock and in real time, for the network and delayed posts. */
    public AppDriver waitFor(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        boolean mine = d != null && (d.getOwnerActivity() == null || d.getOwnerActivity() == current());
        return mine && d.isShowing() ? d : null;
    }


    private String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private View find(View v, String target) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (target.equals(idName(v))) return v;
        if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof EditText && ((EditText) v).getHint() != null && target.contentEquals(((EditText) v).getHint())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible view with this id name, text or hint, in a showing dialog first, then on the screen. */
    public View view(String target) {
        Dialog d = dialog();
        View v = d == null ? null : find(d.getWindow().getDecorView(), target);
        if (v == null) v = find(current().getWindow().getDecorView(), target);
        if (v == null) throw new IllegalArgumentException("no visible view '" + target + "' on " + describe());
        return v;
    }

    /** Clicks the view with this id name or text (or its nearest clickable parent, or its list row). */
    public AppDriver click(String target) throws Exception {
        View v = view(target);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        settle();
        return this;
    }

    public AppDriver type(String target, String text) throws Exception {
        ((EditText) view(target)).setText(text);
        settle();
        return this;
    }

    public AppDriver back() throws Exception {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
        return this;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) text = "(" + ((EditText) v).getHint() + ")";
        if (id != null || !text.isEmpty()) {
            out.append(indent).append(id == null ? "-" : "#" + id).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) out.append(" \"").append(text).append('"');
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", out);
        }
    }

    /** The current screen: its activity, its visible views with ids and texts, a dialog, the last toast. */
    public String describe() {
        StringBuilder out = new StringBuilder("== " + (current() == null ? "(no activity)" : current().getClass().getName()) + "\n");
        if (current() != null) dump(current().getWindow().getDecorView(), "", out);
        Dialog d = dialog();
        if (d != null) {
            out.append("== dialog\n");
            dump(d.getWindow().getDecorView(), "", out);
        }
        if (toast() != null) out.append("== last toast: ").append(toast()).append('\n');
        for (Notification n : notifications()) {
            out.append("== notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" / ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the newest notification. */
    public AppDriver openNotification() throws Exception {
        List<Notification> all = notifications();
        all.get(all.size() - 1).contentIntent.send();
        settle();
        return this;
    }
}
