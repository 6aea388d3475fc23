package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.travel.TripSearchListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** What the travel screens' tests share: opening the trips from home, results, dialogs, toasts. */
abstract class TravelTestSupport extends AppTestSupport {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The day some days from today, yyyy-MM-dd, as the trip screens send it. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The home page's 出行 cell: today's plans. */
    static TripSearchListActivity openTrips() {
        MainActivity main = startMain("330100", "杭州");
        waitFor("the home grid", () -> ((GridView) main.findViewById(R.id.GVGuanggao)).getAdapter() != null);
        AppStartTest.clickItem((AdapterView<?>) main.findViewById(R.id.GVGuanggao), "出行");
        TripSearchListActivity trips = startNext(TripSearchListActivity.class);
        waitFor("today's plans", () -> rows(list(trips, R.id.lvTripSearch)) > 0);
        return trips;
    }

    /** Starts the screen the app asked for last, keeping its controller to pause and resume it. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands what a finished screen set as its result back to the screen that started it. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Taps the positive button of the dialog on screen, after checking what it asks. */
    static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The shown view under root whose text is the given one. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitForToast(String toast) {
        waitFor("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
