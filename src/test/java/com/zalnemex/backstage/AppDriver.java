package com.zalnemex.backstage;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the app under Robolectric: starts the launcher activity from the
 * manifest, creates each activity the app starts, drops finished ones, and stands in for a finger,
 * the keyboard and a screen (click, type, enter, scroll, draw, back, show), and, through Device,
 * for the phone's own apps.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device(app);
    /** The last intent sent to another app that none here answers (a dialer, a browser, an installer). */
    private Intent handedOut;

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

    /** Starts the app again from its launcher entry, as a tap on its icon, with the data it kept. */
    public AppDriver relaunch() throws Exception {
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
        return launch();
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
                } else if (!stack.isEmpty() && device.answer(intent, current())) {
                    changed = true;
                } else {
                    handedOut = intent;
                }
            }
            device.scan();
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
        // Past ms, requests still on the way get up to 10 s more, so a slow machine reads the same.
        for (long t = 0; t < ms || (busy() && t < ms + 10000); t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
        return this;
    }

    private boolean busy() {
        return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The latest dialog, while it shows over the current activity (not over one below it). */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        Context owner = d.getOwnerActivity() != null ? d.getOwnerActivity() : d.getContext();
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
        return !(owner instanceof Activity) || owner == current() ? d : null;
    }


    private String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private boolean matches(View v, String target) {
        if (target.equals(idName(v)) || target.equals(v.getClass().getSimpleName())) return true;
        if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) return true;
        return v instanceof EditText && ((EditText) v).getHint() != null && target.contentEquals(((EditText) v).getHint());
    }

    private void findAll(View v, String target, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (matches(v, target)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), target, out);
        }
    }

    private static final Pattern NTH = Pattern.compile("(.+)#(\\d+)");

    /**
     * The visible view with this id name, text, hint or class name, in a showing dialog first, then
     * on the screen; "TARGET#N" is its N-th match, counted in the same order.
     */
    public View view(String target) {
        List<View> found = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) findAll(d.getWindow().getDecorView(), target, found);
        findAll(current().getWindow().getDecorView(), target, found);
        int n = 1;
        Matcher nth = NTH.matcher(target);
        if (found.isEmpty() && nth.matches()) {
            n = Integer.parseInt(nth.group(2));
            if (d != null) findAll(d.getWindow().getDecorView(), nth.group(1), found);
            findAll(current().getWindow().getDecorView(), nth.group(1), found);
        }
        if (n < 1 || found.size() < n) throw new IllegalArgumentException("no visible view '" + target + "' on " + describe());
        return found.get(n - 1);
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

    /** Types into a field; on a RatingBar, taps its N-th star (0: left of the first) as a finger would. */
    public AppDriver type(String target, String text) throws Exception {
        View v = view(target);
        if (v instanceof RatingBar) {
            RatingBar bar = (RatingBar) v;
            float stars = Float.parseFloat(text);
            float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
            float x = stars <= 0 ? bar.getPaddingLeft() - 1 : bar.getPaddingLeft() + width * (stars - 0.5f) / bar.getNumStars();
            touch(bar, new float[][]{{x, bar.getHeight() / 2f}});
        } else {
            focus(v);
            ((EditText) v).setText(text);
        }
        settle();
        return this;
    }

    /** The field takes the focus, as after a tap on it (Robolectric keeps the activity's own apart). */
    private void focus(View field) {
        field.requestFocus();
        if (field.getRootView() == current().getWindow().getDecorView()) shadowOf(current()).setCurrentFocus(field);
    }

    /** A finger on the view: down at the first point, through the others, up at the last. */
    private void touch(View v, float[][] points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, points[i][0], points[i][1], 0));
        }
        float[] end = points[points.length - 1];
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * points.length, MotionEvent.ACTION_UP, end[0], end[1], 0));
    }

    /** A finger stroke across the view, left to right (a signature on a pad). */
    public AppDriver draw(String target) throws Exception {
        View v = view(target);
        float w = v.getWidth() > 0 ? v.getWidth() : 300, h = v.getHeight() > 0 ? v.getHeight() : 150;
        touch(v, new float[][]{{w * 0.1f, h * 0.5f}, {w * 0.3f, h * 0.3f}, {w * 0.5f, h * 0.6f}, {w * 0.7f, h * 0.4f}, {w * 0.9f, h * 0.5f}});
        settle();
        return this;
    }

    /**
     * The keyboard's action key on a field, as the keyboard sends it: the field's editor action,
     * or the Enter key where the field takes no action (a multi-line field).
     */
    public AppDriver enter(String target) throws Exception {
        TextView field = (TextView) view(target);
        focus(field);
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info);
        boolean multiLine = (info.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
        if (multiLine || (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            field.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        settle();
        return this;
    }

    private static boolean scrolls(View v) {
        return v instanceof AbsListView || v instanceof ViewGroup && (v.canScrollVertically(1) || v.canScrollVertically(-1));
    }

    private View scrollable(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof PullToRefreshBase) v = ((PullToRefreshBase<?>) v).getRefreshableView();
        if (scrolls(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls a list or scroll view (the first on the screen when none is named) one screen down or up. */
    public AppDriver scroll(String target, boolean up) throws Exception {
        View v = target == null ? scrollable(current().getWindow().getDecorView()) : view(target);
        if (v instanceof PullToRefreshBase) v = ((PullToRefreshBase<?>) v).getRefreshableView();
        if (v == null) throw new IllegalArgumentException("nothing scrolls on " + describe());
        int dy = (up ? -1 : 1) * Math.max(1, v.getHeight() * 4 / 5);
        if (v instanceof AbsListView) {
            ((AbsListView) v).scrollListBy(dy);
        } else {
            v.scrollBy(0, dy);
        }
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
        if (id != null || !text.isEmpty() || v instanceof CompoundButton || v.isClickable()) {
            out.append(indent).append(id == null ? "-" : "#" + id).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) out.append(" \"").append(text).append('"');
            out.append(state(v)).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", out);
        }
    }

    /** What a view holds beside its text: checked, stars, a chart's values, a page's address, more rows. */
    private static String state(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof CompoundButton) out.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        if (v instanceof RatingBar) out.append(" stars=").append(((RatingBar) v).getRating()).append('/').append(((RatingBar) v).getNumStars());
        if (v instanceof WebView) out.append(" url=").append(((WebView) v).getUrl());
        if (v instanceof LineChart && ((LineChart) v).getData() != null) {
            List<String> labels = ((LineChart) v).getData().getXVals();
            for (LineDataSet set : ((LineChart) v).getData().getDataSets()) {
                out.append(" [").append(set.getLabel()).append(':');
                for (Entry e : set.getYVals()) {
                    out.append(' ').append(e.getXIndex() < labels.size() ? labels.get(e.getXIndex()) : e.getXIndex()).append('=').append(e.getVal());
                }
                out.append(']');
            }
        }
        if (v instanceof ViewGroup && v.canScrollVertically(1)) out.append(" (more below: scroll)");
        return out.toString();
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
        if (device.last != null) out.append("== phone: ").append(device.last).append('\n');
        if (bridgeAnswer != null) out.append("== page's bridge answer: ").append(bridgeAnswer).append('\n');
        if (handedOut != null) out.append("== handed to another app: ").append(handedOut.toUri(0)).append('\n');
        for (StatusBarNotification n : notifications()) {
            out.append("== notification: ").append(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" / ").append(n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    /** The notifications shown, newest first. */
    private List<StatusBarNotification> notifications() {
        StatusBarNotification[] all = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
        Arrays.sort(all, Comparator.comparingLong(StatusBarNotification::getPostTime).reversed());
        return Arrays.asList(all);
    }

    /** Taps the newest notification; one flagged auto-cancel goes away, as on a phone. */
    public AppDriver openNotification() throws Exception {
        StatusBarNotification n = notifications().get(0);
        if ((n.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(n.getTag(), n.getId());
        }
        n.getNotification().contentIntent.send();
        settle();
        return this;
    }

    /** What the page's handler last handed back (it may come later, after another screen). */
    private String bridgeAnswer;

    public String bridgeAnswer() {
        return bridgeAnswer;
    }

    /**
     * Calls a handler of the screen's web view as the page's script would; returns what the
     * handler hands back (null if nothing came within the wait; show prints a later answer).
     */
    public String bridge(String handler, String data) throws Exception {
        BridgeWebView page = find(current().getWindow().getDecorView(), BridgeWebView.class);
        if (page == null) throw new IllegalArgumentException("no web view on " + describe());
        bridgeAnswer = null;
        if (!page.invokeHandler(handler, data, reply -> bridgeAnswer = reply)) {
            throw new IllegalArgumentException("the page has no handler " + handler);
        }
        settle();
        if (bridgeAnswer == null) waitFor(1000);
        return bridgeAnswer;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
