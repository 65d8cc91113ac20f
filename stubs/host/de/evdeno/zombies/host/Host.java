/*
 * The Android host's part (stubs/, see README.md): there is no phone here, so under Robolectric
 * this starts the app from its launcher, launches each activity that the app starts over the one
 * before, ends each one that finishes and brings back the one below it, and drives libGDX frames
 * as the GL thread would: the backend's renderer callbacks, with Robolectric's clock 16 ms further
 * before each frame. Touches and keys reach the game's view as Android delivers them; with no game
 * on top they go nowhere. Home stops the activity on top and starts it again, with the game's GL
 * surface made anew as at launch.
 */
package de.evdeno.zombies.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import de.evdeno.zombies.android.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) ->
                    method.getName().equals("glGetString") ? (((Integer) args[0]) == GL10.GL_VERSION ? "OpenGL ES 2.0" : "stand-in") : null);

    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private int logsShown;
    private int toastsShown;

    public Host() {
        launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The activity on top. */
    public Activity activity() {
        return activities.get(activities.size() - 1).get();
    }

    public void click(String idName) {
        Activity activity = activity();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null)
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        press(view);
    }

    /** Scrolls the list on screen to the given row (0 = first) and clicks the view of that id inside it. */
    public void click(String idName, int row) {
        ListView list = list(activity().getWindow().getDecorView());
        if (list == null)
            throw new IllegalArgumentException("no list on " + activity().getClass().getSimpleName());
        list.setSelection(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        View rowView = list.getChildAt(row - list.getFirstVisiblePosition());
        View view = rowView == null ? null
                : rowView.findViewById(activity().getResources().getIdentifier(idName, "id", activity().getPackageName()));
        if (view == null)
            throw new IllegalArgumentException("no view " + idName + " in row " + row);
        press(view);
    }

    /** A finger on the view: a hidden or disabled one takes no click. */
    private void press(View view) {
        if (view.isShown() && view.isEnabled())
            view.performClick();
        follow();
    }

    /** Runs n frames of the game on top, following the activities that it starts or ends. */
    public void frames(int n) {
        for (int i = 0; i < n && activity() instanceof AndroidApplication; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            graphics().onDrawFrame(GL);
            follow();
        }
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** Swipes a third of the screen to the left or right over three frames. */
    public void fling(boolean right) {
        float step = (right ? WIDTH : -WIDTH) / 9f;
        float x = WIDTH / 2f;
        touch(MotionEvent.ACTION_DOWN, x, HEIGHT / 2f);
        for (int i = 1; i <= 3; i++) {
            frames(1);
            touch(i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x + i * step, HEIGHT / 2f);
        }
        frames(1);
    }

    /** The Back key: ends the activity on top. */
    public void back() {
        activity().onBackPressed();
        follow();
    }

    /** Leaves the app for the home screen and comes back: the activity on top is stopped and started again. */
    public void home() {
        activities.get(activities.size() - 1).pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        activities.get(activities.size() - 1).restart().resume();
        surface();
        follow();
    }

    public void key(boolean right) {
        if (!(activity() instanceof AndroidApplication))
            return;
        int code = right ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        graphics().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        graphics().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frames(1);
    }

    /** The texts and buttons of the screen on top. */
    public List<String> screen() {
        List<String> texts = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), texts);
        return texts;
    }

    /** The Android log written since the last call, repeated lines counted, Robolectric's own left out. */
    public List<String> newLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        List<String> lines = new ArrayList<>();
        String last = null;
        int repeated = 0;
        for (ShadowLog.LogItem item : logs.subList(logsShown, logs.size())) {
            String line = item.tag + ": " + item.msg;
            if (item.tag.equals("LifecycleMonitor"))
                continue;
            if (line.equals(last)) {
                repeated++;
                continue;
            }
            if (repeated > 0)
                lines.add("  (" + repeated + " more)");
            lines.add(line);
            last = line;
            repeated = 0;
        }
        if (repeated > 0)
            lines.add("  (" + repeated + " more)");
        logsShown = logs.size();
        return lines;
    }

    /** The text of the toast shown since the last call, or null. */
    public String newToast() {
        int shown = ShadowToast.shownToastCount();
        String text = shown > toastsShown ? ShadowToast.getTextOfLatestToast() : null;
        toastsShown = shown;
        return text;
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof Button)
            texts.add("[" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)"));
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private AndroidGraphics graphics() {
        return (AndroidGraphics) ((AndroidApplication) activity()).getGraphics();
    }

    private void touch(int action, float x, float y) {
        if (!(activity() instanceof AndroidApplication))
            return;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics().getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void launch(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Stops the one below before the new one starts. Android stops it only after the new one
        // has resumed.
        if (!activities.isEmpty())
            activities.get(activities.size() - 1).pause().stop();
        activities.add(Robolectric.buildActivity(type, intent).setup());
        surface();
    }

    /** Creates and sizes the game's GL surface, as a device does when it shows the game. */
    private void surface() {
        if (activity() instanceof AndroidApplication) {
            graphics().onSurfaceCreated(GL, null);
            graphics().onSurfaceChanged(GL, WIDTH, HEIGHT);
        }
    }

    private static ListView list(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = list(((ViewGroup) view).getChildAt(i));
                if (list != null)
                    return list;
            }
        return null;
    }

    /** Launches the activities started since the last step and ends those that finished. */
    private void follow() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                launch(started);
                changed = true;
            }
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).get().isFinishing()) {
                    boolean top = i == activities.size() - 1;
                    ActivityController<? extends Activity> ended = activities.remove(i);
                    (top ? ended.pause().stop() : ended).destroy();
                    if (top && !activities.isEmpty())
                        activities.get(activities.size() - 1).restart().resume();
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
