package com.zenvara.tennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the job tests share: the server stand-in each test class starts, seeds and points the app
 * at, the app's own login screen, and waiting for the app's calls to come back.
 */
public final class JobSupport {
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "secret66";

    private JobSupport() {
    }

    /**
     * Starts the stand-in on a free loopback port, points the app at it, registers the test user.
     * Screens that earlier test classes left open stay subscribed to the app's event bus, so the
     * class starts with a fresh bus.
     */
    public static StandInServer startServer() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StandInServer server = StandInServer.start(0).pointApp();
        server.seed("{\"accounts\":[{\"username\":\"" + MOBILE + "\",\"password\":\"" + PASSWORD
                + "\",\"mobile\":\"" + MOBILE + "\",\"nickname\":\"Test player\"}]}");
        return server;
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Creates, starts and resumes an activity the way the app starts it. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Follows the activity that {@code from} started last, checking that it is of {@code type}. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Logs in through the app's own login screen (phone, password, agreement tick, log in). */
    public static void logIn() {
        logIn(MOBILE, PASSWORD);
    }

    /** Logs in as another account the test seeded, in place of whoever was logged in. */
    public static void logIn(String mobile, String password) {
        String before = UserUtils.getToken(RuntimeEnvironment.getApplication());
        SinginPwActivity login = launch(SinginPwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SinginPwActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText(mobile);
        ((EditText) login.findViewById(R.id.etCode)).setText(password);
        login.findViewById(R.id.iv_checked).performClick();
        login.findViewById(R.id.btLog).performClick();
        await("login", () -> !UserUtils.getToken(login).isEmpty() && !UserUtils.getToken(login).equals(before));
        // The login opens MainActivity; the job's own screens follow from here.
        idleFor(100);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idleFor(0);
        }
    }

    /** The text of the toast shown last, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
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
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Advances the main looper's clock (splash delays, debounced clicks). */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Taps a list's first row, whose handler asks the server ({@code call}) behind a waiting
     * dialog, runs {@code leave} once the request is on its way, then delivers its answer.
     */
    public static void askAndLeave(StandInServer server, String call, ListView list, Runnable leave) throws InterruptedException {
        int asked = server.calls(call);
        Dialog shown = ShadowDialog.getLatestDialog();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Runs the tap's handler, up to its waiting dialog and request, and nothing after it.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == shown; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(server.awaitCalls(call, asked + 1, 5000));
        Thread.sleep(200); // its answer waits on the main looper
        leave.run();
        idleFor(0);
    }

    /** The wheels (NumberPicker) shown under a view, in layout order, as a date or choice picker holds them. */
    public static void wheels(View view, List<android.widget.NumberPicker> out) {
        if (view instanceof android.widget.NumberPicker && view.getVisibility() == View.VISIBLE) {
            out.add((android.widget.NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A finger drawn up the screen, from its lower quarter to its top sixth (a list pulled up past its end). */
    public static void dragUp(View screen) {
        int x = screen.getWidth() / 2;
        int y = screen.getHeight() * 3 / 4;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * y / 12, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 10 * y / 12, 0));
    }

    /** Whether a view shows whole in its window (not cut by the screen or a scroll's edge). */
    public static boolean whole(View view) {
        Rect shown = new Rect();
        return view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.height() > 0
                && shown.bottom <= view.getRootView().getHeight();
    }

    /** A finger's tap at the centre of a view, which must show whole in its window and as tall as its content (not a click on a view at 0px or squeezed). */
    public static void fingerTap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = view.getRootView();
        Rect shown = new Rect();
        assertTrue("not whole in the window: " + shown, whole(view) && view.getGlobalVisibleRect(shown));
        int height = view.getHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue("shorter than its content: " + height + " < " + view.getMeasuredHeight(), height >= view.getMeasuredHeight());
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        idleFor(0);
    }

    /** Drags the page until the view shows whole, then taps it by finger. */
    public static void tapShown(View view) {
        view.getRootView().requestLayout();
        idleFor(0);
        for (int i = 0; i < 20 && !whole(view); i++) {
            dragUp(view.getRootView());
            idleFor(1000);
        }
        fingerTap(view);
    }

    /**
     * Follows a pay screen's hand-off to Alipay: back from it the order stays unpaid, and only once
     * the test marks the order paid does the screen go on to the success screen.
     */
    public static void payByAlipay(StandInServer server, ActivityController<? extends Activity> paying,
            String sn, Class<? extends Activity> success) {
        Activity pay = paying.get();
        payByAlipay(server, paying, sn, () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(success.getName(), shadowOf(pay).peekNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Follows a pay screen's hand-off to Alipay: back from it the screen asks the order's pay state
     * and it stays unpaid; only once the test marks the order paid does the screen show it paid
     * ({@code paid}).
     */
    public static void payByAlipay(StandInServer server, ActivityController<? extends Activity> paying,
            String sn, BooleanSupplier paid) {
        Activity pay = paying.get();
        await("Alipay", () -> {
            Intent next = shadowOf(pay).peekNextStartedActivity();
            return next != null && next.getDataString() != null && next.getDataString().startsWith("alipays://");
        });
        shadowOf(pay).getNextStartedActivity();
        int asked = server.calls("user!getPayState");
        paying.pause().resume();
        await("pay state asked", () -> server.calls("user!getPayState") > asked);
        idleFor(2000);
        org.junit.Assert.assertFalse(paid.getAsBoolean());
        server.markPaid(sn);
        await("paid", () -> {
            idleFor(2000);
            return paid.getAsBoolean();
        });
    }

    /**
     * Marks each match order (the older matches' entry), then each match entry (competition-order), paid, in turn;
     * answers the ids of the teams they made (match-team, then competition-team).
     */
    public static String[] paidEntries(StandInServer server) {
        server.records("match-order").forEach(o -> server.markPaid(o.get("sn").getAsString()));
        server.records("competition-order").forEach(o -> server.markPaid(o.get("sn").getAsString()));
        return java.util.stream.Stream.of("match-team", "competition-team").flatMap(k -> server.records(k).stream())
                .map(t -> t.get("id").getAsString()).toArray(String[]::new);
    }
}
