/*
 * Fills Robolectric's package manager with launcher apps, opens ListViewCheckboxesActivity, and
 * checks the rows it lists and what it writes to habitsDatabase and the "Settings" preferences as
 * rows, select-all and back are used. The list fills in after setup, so tests idle the main looper
 * for a while before reading the adapter. A Settings.Secure entry naming this app's
 * NotificationReceiver decides whether the access prompt appears.
 */
package com.miravio.flash.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * ListViewCheckboxesActivity lists the launcher apps (not this app, not other system apps
 * but the named messaging ones), stores a tapped row, select-all stores all or none, back saves
 * the list, and without notification access the prompt shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Settings", Context.MODE_PRIVATE);

    /**
     * Installs a package whose Main activity answers MAIN with the LAUNCHER category; the label is
     * the package name so rows can be told apart, and flags mark it as a system app or not.
     */
    private void launcherApp(String pkg, int flags) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.flags = flags;
        p.applicationInfo.nonLocalizedLabel = pkg;
        shadowOf(app.getPackageManager()).installPackage(p);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private ActivityController<ListViewCheckboxesActivity> open() {
        return Robolectric.buildActivity(ListViewCheckboxesActivity.class,
                new Intent(app, ListViewCheckboxesActivity.class)).setup();
    }

    private static void tap(ListView list, int row) {
        // Builds the row's view from the adapter and clicks it as a touch would, passing the row
        // as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private static int row(ListView list, String pkg) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Finds a row by package code rather than position, since the list order is not
            // asserted.
            if (((Apps_details) a.getItem(i)).getCode().equals(pkg)) return i;
        }
        throw new AssertionError(pkg + " not listed");
    }

    @Test
    public void listsLauncherAppsAndStoresChoices() {
        launcherApp("com.example.chat", 0);
        launcherApp("com.example.mail", 0);
        // Both are system apps: the first is one of the named messaging apps the list keeps, and
        // the second is left out.
        launcherApp("com.whatsapp", ApplicationInfo.FLAG_SYSTEM);
        launcherApp("com.android.dialer", ApplicationInfo.FLAG_SYSTEM);
        // Marks this app's listener as enabled so the access prompt stays hidden.
        Settings.Secure.putString(app.getContentResolver(), ListViewCheckboxesActivity.ENABLED_NOTIFICATION_LISTENERS,
                app.getPackageName() + "/" + NotificationReceiver.class.getName());
        // Opened on the same context as the activity, so it sees the rows the activity writes.
        habitsDatabase db = new habitsDatabase(app);

        ActivityController<ListViewCheckboxesActivity> c = open();
        ListViewCheckboxesActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog()); // access is on: no prompt
        ListView list = a.findViewById(R.id.listView1);
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            listed.add(((Apps_details) list.getAdapter().getItem(i)).getCode());
        }
        // The two user apps plus the one kept system app; the other system app is absent.
        assertEquals(Set.of("com.example.chat", "com.example.mail", "com.whatsapp"), listed);

        // A tap writes its row at once, before any back; a second tap keeps the row but stores it
        // unchecked.
        tap(list, row(list, "com.example.chat"));
        assertTrue(db.isChecked("com.example.chat"));
        tap(list, row(list, "com.example.chat"));
        assertTrue(db.alreadyExist("com.example.chat"));
        assertFalse(db.isChecked("com.example.chat"));

        CheckBox all = a.findViewById(R.id.checkAll);
        // The label beside the checkbox toggles select-all: every listed row is stored checked and
        // Fselect becomes 1.
        a.findViewById(R.id.textView12).performClick();
        assertTrue(all.isChecked());
        assertEquals(3, db.getSelectdCount());
        assertTrue(db.isChecked("com.whatsapp"));
        assertEquals(1, prefs.getInt("Fselect", -1));
        // The list is rebuilt after a delay, so the test waits 700 ms and looks the view up again
        // before reading row states.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        list = a.findViewById(R.id.listView1);
        assertTrue(((Apps_details) list.getAdapter().getItem(0)).isSelected());

        // The second toggle deletes the rows from the database rather than unchecking them, and
        // sets Fselect to 0.
        a.findViewById(R.id.textView12).performClick();
        assertFalse(all.isChecked());
        assertEquals(0, db.getSelectdCount());
        assertFalse(db.alreadyExist("com.example.mail"));
        assertEquals(0, prefs.getInt("Fselect", -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        list = a.findViewById(R.id.listView1);

        // Back keeps exactly the checked rows: a row tapped on and off again is dropped.
        tap(list, row(list, "com.example.mail"));
        tap(list, row(list, "com.whatsapp"));
        tap(list, row(list, "com.whatsapp"));
        assertTrue(db.alreadyExist("com.whatsapp"));
        // Back keeps only checked rows: the row tapped once stays, and the row tapped twice is
        // removed although the taps had stored it.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(db.isChecked("com.example.mail"));
        assertFalse(db.alreadyExist("com.whatsapp"));
        assertEquals(1, db.getSelectdCount());
    }

    /**
     * Select-all stays off with two of three rows ticked and turns on, storing Fselect 1, when the
     * third is ticked.
     */
    @Test
    public void selectAllTurnsOnWhenEveryRowIsTicked() {
        launcherApp("com.example.chat", 0);
        launcherApp("com.example.mail", 0);
        launcherApp("com.example.news", 0);
        ListViewCheckboxesActivity a = open().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = a.findViewById(R.id.listView1);
        CheckBox all = a.findViewById(R.id.checkAll);
        tap(list, 0);
        tap(list, 1);
        assertFalse(all.isChecked());
        tap(list, 2);
        assertTrue(all.isChecked());
        assertEquals(1, prefs.getInt("Fselect", -1));
    }

    @Test
    public void backBeforeTheListLoadsKeepsStoredChoices() {
        habitsDatabase db = new habitsDatabase(app);
        // Used only as a data holder for addHabit, never started as an activity.
        ListViewCheckboxesActivity chat = new ListViewCheckboxesActivity();
        chat.setAppname("Chat");
        chat.setPackagename("com.example.chat");
        chat.setChecks(true);
        chat.setIconsapp(new ColorDrawable());
        db.addHabit(chat);
        ListViewCheckboxesActivity a = open().get();
        // Back right after setup, before the looper has run to fill the list, must not wipe the
        // stored choice.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(db.isChecked("com.example.chat"));

        // readEntry hands the stored rows on, open at the first.
        Cursor rows = db.readEntry();
        // Column 2 holds the package name.
        assertEquals("com.example.chat", rows.getString(2));
        rows.close();
    }

    @Test
    public void withoutNotificationAccessPromptShows() {
        // No listener entry is set here, so the prompt appears once the looper runs.
        ListViewCheckboxesActivity a = open().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // NO goes back to the general settings and closes the list.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the click's work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
