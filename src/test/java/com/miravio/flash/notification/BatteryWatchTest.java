/*
 * Runs MyService under Robolectric and judges it only by the "Settings" preferences it writes and
 * the notifications it posts. battery() sets the level and plug state both in the BatteryManager
 * capacity property and in the sticky ACTION_BATTERY_CHANGED broadcast. tick() sends
 * "ACTION_BATTERY" and idles the main looper, so the service's receiver has run before the next
 * assertion. posted() empties the notification list after reading it, so each call reports only
 * what appeared since the last call. start() comes first in each test, since it creates the
 * service and waits for its first check.
 */
package com.miravio.flash.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

/**
 * Battery watch: MyService, started as SplashScreen starts it, checks the battery on each
 * "ACTION_BATTERY" tick, rewrites on_off / alert / low / charger_connect and posts the install,
 * battery-low and charger-connected notifications once per transition unless Fnot is set.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryWatchTest {

    /**
     * Expected EXTRA_TITLE values, compared exactly, so LOW keeps its two trailing spaces.
     */
    private static final String INSTALLED = "Application installed successfully";
    private static final String LOW = "Battery low  ";
    private static final String CHARGER = "Charger connected";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the service reads and writes; tests seed state by committing to it
     * directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Settings", Context.MODE_PRIVATE);

    @Before
    public void freshProcess() {
        // These static counters outlive a single test in the same class loader, so each test
        // resets them to start MyService from identical values.
        MyService.count = 1000;
        MyService.count2 = 100;
        MyService.count5 = 100;
        MyService.count3 = MyService.count4 = 0;
    }

    @Test
    public void startedServiceRestoresOnOffAndShowsTheInstallNotificationOnce() throws Exception {
        // on_off is stored OFF while user_wants is 1, and the assertions below expect the start to
        // switch on_off to ON to match.
        prefs.edit().putString("on_off", "OFF").putInt("user_wants", 1).commit();
        start(50);
        assertEquals(INSTALLED, posted());
        assertEquals("ON", prefs.getString("on_off", null));
        assertEquals("OFF", prefs.getString("alert", null));
        // At 50% and unplugged the service stores charger_connect 2; later steps show 0 for low
        // and unplugged, and 1 for low with a charger.
        assertEquals(2, prefs.getInt("charger_connect", -1));
        // A second check with nothing changed must post nothing, which shows the install
        // notification is posted once.
        tick();
        assertNull(posted());
    }

    @Test
    public void lowBatteryAndChargerBranchesNotifyOncePerTransition() throws Exception {
        start(50);
        posted();

        // 4% with EXTRA_PLUGGED 0 puts the service on the low, unplugged branch.
        battery(4, 0);
        tick();
        assertEquals(LOW, posted());
        assertEquals("OFF", prefs.getString("on_off", null));
        assertEquals("ON", prefs.getString("alert", null));
        assertEquals("ON", prefs.getString("low", null));
        assertEquals(0, prefs.getInt("charger_connect", -1));
        tick();
        assertNull(posted());

        // Plugged in while low: the user who turned the flash off is told once that it may start.
        prefs.edit().putInt("user_wants", 0).commit();
        battery(4, BatteryManager.BATTERY_PLUGGED_AC);
        tick();
        assertEquals(CHARGER, posted());
        // on_off stays OFF here because user_wants was set to 0 before the charger tick.
        assertEquals("OFF", prefs.getString("on_off", null));
        assertEquals("OFF", prefs.getString("alert", null));
        assertEquals("OFF", prefs.getString("low", null));
        assertEquals(1, prefs.getInt("charger_connect", -1));
        tick();
        assertNull(posted());
        prefs.edit().putInt("user_wants", 1).commit();
        // With the charger still in and the level still 4%, raising user_wants turns on_off back
        // ON on the next check without a notification.
        tick();
        assertNull(posted());
        assertEquals("ON", prefs.getString("on_off", null));

        // Recovered: on_off follows user_wants once, then is left to the user.
        prefs.edit().putInt("user_wants", 0).commit();
        battery(50, 0);
        tick();
        assertEquals("OFF", prefs.getString("on_off", null));
        assertEquals(2, prefs.getInt("charger_connect", -1));
        prefs.edit().putString("on_off", "ON").commit();
        tick();
        assertEquals("ON", prefs.getString("on_off", null));
        assertNull(posted());
    }

    @Test
    public void fnotSilencesEveryNotification() throws Exception {
        prefs.edit().putInt("Fnot", 1).commit();
        start(50);
        // The first check still runs and marks firstNot even when Fnot silences notifications.
        assertEquals(1, prefs.getInt("firstNot", 0));
        battery(4, 0);
        tick();
        assertEquals("OFF", prefs.getString("on_off", null));
        prefs.edit().putInt("user_wants", 0).commit();
        battery(4, BatteryManager.BATTERY_PLUGGED_USB);
        tick();
        assertEquals(1, prefs.getInt("charger_connect", -1));
        // posted() was not called since start, so this one null covers the install, low and
        // charger notifications together.
        assertNull(posted());
    }

    @Test
    public void aStoppedServiceChecksNoMore() throws Exception {
        ServiceController<MyService> service = start(50);
        // Clearing firstNot lets awaitFirstCheck prove that the second start command, with startId
        // 2, ran a check of its own.
        prefs.edit().putInt("firstNot", 0).commit();
        service.startCommand(0, 2);
        awaitFirstCheck();
        service.destroy();
        // After destroy, a low, unplugged tick must leave on_off ON, so the battery receiver no
        // longer answers.
        battery(4, 0);
        tick();
        assertEquals("ON", prefs.getString("on_off", null));
    }

    /** Starts MyService as SplashScreen does and waits for its timer's first tick. */
    private ServiceController<MyService> start(int level) throws InterruptedException {
        // The level is set before create so the service's first check already reads it.
        battery(level, 0);
        ServiceController<MyService> service =
                Robolectric.buildService(MyService.class, new Intent(app, MyService.class)).create().startCommand(0, 1);
        awaitFirstCheck();
        return service;
    }

    /** Waits for the check that the timer runs at once, which marks firstNot. */
    private void awaitFirstCheck() throws InterruptedException {
        // The first check runs on the service's timer, off the test thread, so this polls up to
        // 150 times at 20 ms (about 3 s), idling the main looper each pass so work posted there
        // can run.
        for (int i = 0; i < 150 && prefs.getInt("firstNot", 0) == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, prefs.getInt("firstNot", 0));
    }

    private void tick() {
        app.sendBroadcast(new Intent("ACTION_BATTERY"));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before
        // tick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title of the notification shown (all share id 0), then clears it as a user would. */
    private String posted() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // String.valueOf turns the CharSequence title into a String so assertEquals can compare it
        // with the constants.
        String title = shown.isEmpty() ? null
                : String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE));
        nm.cancelAll();
        return title;
    }

    private void battery(int level, int plugged) {
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
        // A scale of 100 makes EXTRA_LEVEL a percentage equal to the capacity property, so code
        // reading either source sees the same number.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }
}
