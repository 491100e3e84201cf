// Stands in for the device that hosts the app: launches the manifest's launcher activity under
// Robolectric, starts each activity that the app asks for as a phone would (a result set by one
// started for a result goes back to its caller when it finishes), lets the main looper run
// while background work finishes, reads the texts that the screen (or a view's tree) shows and finds
// the view that shows a text.
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result: the caller (the activity on top when it asked) and the intent. */
    private final Map<Activity, Object[]> callers = new HashMap<>();

    public Device() {
        androidVm();
    }

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return start(intent);
    }

    /**
     * Retrofit picks its platform from the VM's name once: as on a phone (Dalvik/ART), its callbacks
     * then come on the main thread.
     */
    private static void androidVm() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts an activity from an intent, as the system would, on top of the current one. */
    public Activity start(Intent intent) {
        try {
            // Only the component is read: unlike Android, which honours launch modes and flags
            // such as FLAG_ACTIVITY_CLEAR_TOP, this stub always pushes a new instance on top.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                // Here the current activity is paused and stopped before the new one is created;
                // on Android it gets onStop only after the new one has resumed.
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top, after starting those the app asked for and dropping those that finished. */
    public Activity top() {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                Intent next = shadowOf(activity).getNextStartedActivity();
                ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
                if (next != null && next.getComponent() != null) {
                    Activity started = start(next);
                    if (forResult != null && forResult.requestCode >= 0) {
                        callers.put(started, new Object[] {activity, next});
                    }
                    changed = true;
                    break;
                }
            }
            for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    Object[] caller = callers.remove(gone.get());
                    if (caller != null) {
                        shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1],
                                shadowOf(gone.get()).getResultCode(), shadowOf(gone.get()).getResultIntent());
                    }
                    if (i == stack.size() && i > 0) {
                        // The activity below resumes before the finishing one is paused; Android
                        // pauses the finishing activity first and stops and destroys it after the
                        // one below resumes.
                        stack.get(i - 1).start().resume();
                    }
                    gone.pause().stop().destroy();
                    changed = true;
                }
            }
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until the condition holds or the time is up; answers the condition. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            top();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets the app work for a while: the main looper runs and started activities come up. */
    public Activity settle(long millis) {
        waitFor(() -> false, millis);
        return top();
    }

    /** The texts of the text views on an activity's screen (shown and inside the window), in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), true, out);
        return out;
    }

    /**
     * The texts of the visible text views in a view's tree, in layout order, whether or not the view is on the
     * screen (a list row as its adapter makes it, a dialog).
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, false, out);
        return out;
    }

    private static void collect(View view, boolean onScreen, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || onScreen && (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), onScreen, out);
            }
        }
    }

    /** The first visible text view in a view's tree (visible as texts(View) counts it) that shows exactly the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
