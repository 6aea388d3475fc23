package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.stub.StubServer;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the stand-in server with fresh data, waiting for replies on the main
 * looper, reading what a screen shows, and starting the screens the app asks for.
 */
public abstract class AppTestSupport {

    @Before
    public void startServer() throws Exception {
        StubServer.start().reset();
    }

    /**
     * Drops the replies still under way, so that none reaches the next test's screens, and waits
     * until Volley has let each go: one whose delivery is lost with this test's looper would hold
     * back every later request to its address.
     */
    @After
    public void cancelRequests() {
        try {
            waitFor("the cancelled requests' end", () -> {
                int[] left = {0};
                HTTPUtils.getRequestQueue(null).cancelAll(request -> ++left[0] > 0);
                return left[0] == 0;
            });
        } catch (IllegalStateException notStartedYet) {
            // no request was made
        }
    }

    /** Runs the main looper, where Volley delivers its replies, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs what is due on the main looper, frames included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The data rows of a list, its headers and footers left out. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The text of every shown TextView under root, one per line, in layout order. */
    public static String visibleText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Starts the launcher with the guide seen and a city chosen, as on any later open. */
    public static MainActivity startMain(String regionId, String regionName) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(IConstant.isOneOpenModeKey, Context.MODE_PRIVATE).edit()
                .putBoolean(IConstant.isOneOpenModeKey, false).commit();
        SPUtils.SpSaveRegionIdAndRegionIdName(app, regionId, regionName);
        MyApplication.getInstance().spAreaRegionId();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Logs the stand-in's demo user in through the login screen, as the My tab's 点击登录 does. */
    public static void logIn() {
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_logn_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_logn_password)).setText("123456");
        login.findViewById(R.id.btn_login_yes).performClick();
        waitFor("the login", () -> MyApplication.getInstance().getIsLogin());
    }

    /** The list inside a pull-to-refresh list of the activity. */
    public static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The text of every data row of a list, whether on screen or not. */
    public static String rowsText(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + rows(list); i++) {
            sb.append(visibleText(list.getAdapter().getView(i, null, list))).append("--\n");
        }
        return sb.toString();
    }

    /** A finger drag down (or up) across a pull-to-refresh view, then let go. */
    public static void pull(View view, boolean down) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x,
                    y + (down ? 40 : -40) * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y + (down ? 400 : -400), 0));
        idle();
    }

    /** Starts, as the system would, the screen that the app asked for last. */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
