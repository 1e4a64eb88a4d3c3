/*
 * Runs the app's main screen, where one button switches an on/off state kept in the "Settings"
 * shared preferences. The button's icon is redrawn from those preferences on creation and on every
 * resume. Creation also counts app opens to decide when to show a rating prompt. On Android 6 and
 * later it asks for phone-state and camera permission through an explanatory dialog when either is
 * missing. Notification-listener access is checked only when a result with request code 200
 * arrives, and Back opens a quit screen whose OK result closes this activity.
 */
package com.miravio.flash.notification;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ui.Common;

import java.util.List;

public class Main2Activity extends AppCompatActivity {

    /**
     * The "Settings" preferences, fetched again in several methods before use, so each handler
     * reads the same file whatever order they run in.
     */
    SharedPreferences mpref;
    String appstats = null;
    Button app;
    String app_start;
    /**
     * Static copy of the stored open count, loaded in onCreate before Oninit compares it with 7
     * and increments it.
     */
    static int No_OF_APP_OPEN;
     SharedPreferences.Editor mSharedEditor;
    int count = 0;
    /**
     * Static tap counter shared by every instance. Appstart shows an interstitial only when it
     * becomes exactly 2, and onBackPressed resets it to 0, so there is at most one ad between Back
     * presses.
     */
    static int ad_count;
    /**
     * Request code for Quitactivity; onActivityResult finishes only on this code paired with
     * RESULT_OK.
     */
    public static final int CODE_EXIT = 202;
    /**
     * Secure-settings key whose value lists the enabled notification listeners.
     */
    public static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    public static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    habitsDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new habitsDatabase(this);



        setContentView(R.layout.activity_main2);
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        No_OF_APP_OPEN = mpref.getInt("num_of_app_open", 0);

        Oninit();
        // Runtime permissions start at API 23; older releases grant them at install, so there is
        // no prompt there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The prompt appears if either permission is missing; it is skipped only when both are
            // granted.
            if (!(CheckPermission(Manifest.permission.READ_PHONE_STATE) &&
                    CheckPermission(Manifest.permission.CAMERA))) {
                try {
                    displayalert();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


  void getNotificationAccess(){
    // The access prompt is limited to API 24 and later, and appears only while no listener from
    // this package is enabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (!(isNotificationServiceEnabled())) {
            try {
                displayNotificationAccessSetting();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}


    public void displayNotificationAccessSetting() throws Exception {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Give Notification Access!!");
        builder.setMessage("Give Notification access to the " + "'" + getResources().getString(R.string.app_name) + "'" + "in order to enable flashes");
        builder.setCancelable(false);
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // YES opens the system listener settings with request code 1, which matches neither branch
        // of onActivityResult, so coming back does nothing here. If no screen handles the action,
        // the exception is swallowed.
        builder.setPositiveButton("YES", ((di, i) -> {
            try {
                Intent myIntent = new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS);

                startActivityForResult(myIntent, 1);
                di.cancel();
            } catch (Exception e) {

            }
        }));


        builder.show();


    }


    /**
     * Splits the colon-separated list of flattened component names and returns true as soon as one
     * belongs to this package. Example: "a.b/.X:pkg/.Svc" with package "pkg" matches on the second
     * entry.
     */
    private boolean isNotificationServiceEnabled() {

        final String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);

        // A null or empty setting means no listener is enabled, so the result is false.
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                // unflattenFromString gives null for a malformed entry, which is skipped rather
                // than failing the loop.
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with this code runs the notification-access check again.
        if (requestCode==200){
            getNotificationAccess();
        }
        // Other results from Quitactivity, such as leaving it with Back, keep this screen open.
        if(requestCode == CODE_EXIT &&resultCode ==RESULT_OK) {
            finish();
        }
    }

    boolean CheckPermission(String Permission) {
        return ContextCompat.checkSelfPermission(Main2Activity.this, Permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests both permissions through TedPermission. Both callbacks are empty, so the outcome is
     * not acted on here; CheckPermission sees it on the next creation.
     */
    void getRuntimePermission() {
        TedPermission.with(Main2Activity.this)
                .setPermissions(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {

                    }
                })
                .check();
    }

    public void displayalert() throws Exception {
        // Untitled full-screen dialog with a transparent background and a custom layout. It is not
        // cancelable, so only its OK button closes it.
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogTheme);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.call_dilog);
        final Button got = dialog.findViewById(R.id.ok);
        got.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request starts before the explanatory dialog is dismissed.
                getRuntimePermission();
                dialog.dismiss();
            }

        });
        dialog.setCancelable(false);
        // Showing a dialog on an activity that is closing has no live window to attach to, so it
        // is skipped.
        if (!isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Reads the switch state and first-start marker, updates the open count or shows the rating
     * prompt, sets the button icon, and then marks onstart as "2".
     */
    public void Oninit() {

        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        appstats = mpref.getString("on_off", "ON");
        app_start = mpref.getString("onstart", "0");
        Typeface.createFromAsset(getAssets(), "fonts/gothic.ttf");
        // The stored count goes 0..6, rising by one on each open. Example: if 6 is stored, this
        // open writes 7 and the next open shows the prompt. Showing it writes 8, so it does not
        // return unless "Later" restarts the count.
        if (No_OF_APP_OPEN == 7) { // ask for a rating on the seventh open
            mpref.edit().putInt("num_of_app_open", No_OF_APP_OPEN + 1).apply();
            final Dialog d = new Dialog(this);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dailog_prompt);

            Button button_now = d.findViewById(R.id.button_now);
            Button button_later = d.findViewById(R.id.button_later);

            // "Rate now" leaves the count at 8.
            button_now.setOnClickListener(v -> {
                d.dismiss();
                Common.rateUs(this);
            });

            // "Later" stores 0. The next seven opens write 1 to 7, and the eighth open shows the
            // prompt again.
            button_later.setOnClickListener(v -> {
                d.dismiss();
                SharedPreferences.Editor editor = mpref.edit();
                editor.putInt("num_of_app_open", 0);
                editor.apply();

            });
            d.show();
        } else {
            // Any value other than 7 is incremented, including values above 7, so after the prompt
            // the count keeps rising past 8.
            No_OF_APP_OPEN++;
            SharedPreferences.Editor editor = mpref.edit();
            editor.putInt("num_of_app_open", No_OF_APP_OPEN);
            editor.apply();
        }
        app = findViewById(R.id.button7);
        // "0" appears only while the onstart key is unset, which is before the write below first
        // runs. That first start forces the state on and shows the "stop" icon, which marks on.
        if ((app_start.equals("0"))){
            app.setBackgroundResource(R.drawable.stop);
            mSharedEditor = mpref.edit();
            mSharedEditor.putString("on_off", "ON");
            mSharedEditor.putString("changestatus", "ON");
            mSharedEditor.putInt("user_wants", 1);
            mSharedEditor.apply();
        } else if ("OFF".equals(appstats)) {
            app.setBackgroundResource(R.drawable.start);
        } else {
            app.setBackgroundResource(R.drawable.stop);

        }

        mSharedEditor = mpref.edit();
        mSharedEditor.putString("onstart", "2");
        // commit writes synchronously, so the first-start marker is on disk before the method
        // returns.
        mSharedEditor.commit();


    }

   @Override
    public void onBackPressed() {

        // super is not called. Whether the activity closes depends on the CODE_EXIT result.
        Intent intent=new Intent(this,Quitactivity.class);
        startActivityForResult(intent,CODE_EXIT);
        ad_count=0;

    }

    @Override
    protected void onResume() {
        super.onResume();
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        // The default here is "OFF", unlike "ON" in Oninit. On first start Oninit has already
        // stored "ON" before this runs.
        appstats = mpref.getString("on_off", "OFF");
        app = findViewById(R.id.button7);
        if ("OFF".equals(appstats)) {
            app.setBackgroundResource(R.drawable.start);
        } else {
            app.setBackgroundResource(R.drawable.stop);
        }
    }

    /**
     * Click handler for the toggle button. It first counts taps for the ad, then branches on the
     * "low" preference to decide the new state and icon.
     */
    public void Appstart(View V) {

        try {
            mpref = getSharedPreferences("Settings", MODE_PRIVATE);
            ad_count++;
            if(ad_count==2){
                InterstitialHelper.showAd();
            }
            String low = mpref.getString("low", "OFF");
            String appStart = mpref.getString("app_start", "ON");

            // With "low" ON, a charger_connect of 1 or 2 allows toggling, keyed on "app_start"
            // rather than "on_off". Any other charger value forces the state off.
            if (low.equals("ON")) {
                int chargerState = mpref.getInt("charger_connect", 0);
                if (chargerState == 1 || chargerState == 2) {
                    if (appStart.equals("OFF")) {
                        app.setBackgroundResource(R.drawable.stop);
                        mSharedEditor = mpref.edit();
                        mSharedEditor.putString("on_off", "ON");
                        mSharedEditor.putString("changestatus", "ON");
                        mSharedEditor.putInt("user_wants", 1);
                        mSharedEditor.apply();
                    } else {
                        app.setBackgroundResource(R.drawable.start);
                        mSharedEditor = mpref.edit();
                        mSharedEditor.putString("on_off", "OFF");
                        mSharedEditor.putString("changestatus", "OFF");
                        mSharedEditor.apply();
                    }
                } else {
                    app.setBackgroundResource(R.drawable.start);
                    // A tap while the state is already OFF in this branch shows the battery alert
                    // explaining why the button stays off.
                    if (mpref.getString("on_off", "ON").equals("OFF")) {
                        showAlert();
                    }

                    mSharedEditor = mpref.edit();
                    mSharedEditor.putString("on_off", "OFF");
                    mSharedEditor.putString("changestatus", "OFF");
                    mSharedEditor.apply();
                }

            } else {

                appstats = mpref.getString("on_off", "OFF");
                String alert = mpref.getString("alert", "OFF");
                // With "alert" OFF the tap flips on_off. Example: "OFF" becomes "ON" with
                // user_wants 1 and the "stop" icon. With "alert" ON the state is forced off.
                if ("OFF".equals(alert)) {
                    if ("OFF".equals(appstats)) {
                        app.setBackgroundResource(R.drawable.stop);
                        mSharedEditor = mpref.edit();
                        mSharedEditor.putString("on_off", "ON");
                        mSharedEditor.putInt("user_wants", 1);
                    } else {
                        app.setBackgroundResource(R.drawable.start);
                        mSharedEditor = mpref.edit();
                        mSharedEditor.putString("on_off", "OFF");
                        mSharedEditor.putInt("user_wants", 0);
                    }
                } else {
                    app.setBackgroundResource(R.drawable.start);
                    mSharedEditor = mpref.edit();
                    mSharedEditor.putString("on_off", "OFF");
                }
                // One commit saves whichever editor the branches above built; changestatus is not
                // written on this path.
                mSharedEditor.commit();
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showAlert() {

        AlertDialog alertDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.AppTheme)).create();
        alertDialog.setTitle("Alert!!");
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.icon);
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        // Falls back to 20 percent when no battery level has been set.
        int battery_interval = mpref.getInt("battery_interval", 20);

        alertDialog.setMessage("Button disabled due to battery level reached to adjusted level i.e " + battery_interval + "% Kindly adjust your battery level from menu or recharge your mobile battery.");
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "OK",
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();

    }

    public void Settings(View v){


        Intent i = new Intent(Main2Activity.this, SettingActivity.class);
        startActivity(i);
    }

    /**
     * Opens the rating flow. ActivityNotFoundException is swallowed, so the tap does nothing when
     * no handler exists.
     */
    public void like(View V) {

        try {

            Common.rateUs(Main2Activity.this);
        } catch (ActivityNotFoundException anfe) {


        }
    }

    public void share(View V) {
        String app_url = getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The store link is built from the package name at run time.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: http://play.google.com/store/apps/details?id=" + app_url);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }


}
