/*
 * Settings screen where the user turns flash alerts on or off for calls, the default SMS app,
 * other notifications and the lock screen, and chooses which ringer modes allow flashing. onReady
 * reads the stored choices from the "Settings" preferences and from habitsDatabase, and paints
 * each toggle button with the check or uncheck drawable. It then calls settings() to wire the
 * three ringer-mode checkboxes. The call, notification and lock handlers flip an in-memory field,
 * repaint the button and write the value back, so each field stays in step with its preference.
 * SMS flashing needs notification-listener access: without it, displayAlert sends the user to
 * system settings, and onActivityResult finishes enabling it when they return.
 */
package com.miravio.flash.notification;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Intent action that opens the system screen for granting notification-listener access;
     * displayAlert starts it with request code 1.
     */
    public static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    /**
     * Secure-settings key whose value is a colon-separated list of flattened component names;
     * isNotificationServiceEnabled parses it.
     */
    public static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";


    Button LokBtn;
    CheckBox chkNormal, chkVibrate, chkSilent;
    SharedPreferences sharedPreferences;
    AudioManager audioManager;
    int ringerMode;
    SharedPreferences.Editor mSharedEditor;
    String mode;
    Button saveBtn, notBtn, callBtn, smsBtn;
    habitsDatabase database;
    /**
     * True when the default SMS app has a checked database row and listener access is granted; it
     * is derived again on each onReady and is never written to preferences.
     */
    boolean sms = false;
    /**
     * Mirrors the "Fcall" preference: 1 means on, 0 means off.
     */
    int call = 0;
    /**
     * Mirrors the "Fnot" preference: 1 means on, 0 means off.
     */
    int not = 0;
    /**
     * Mirrors the boolean stored under Apps_details.FLASHONLOCK.
     */
    boolean lock = false;
    AppCompatCheckBox useFrontCamera;


    @Override
    protected int getResId() {
        return R.layout.mylayout;
    }

    @Override
    protected void onReady() {
        // The database must exist before getSmsApp runs, because getSmsApp queries it.
        database = new habitsDatabase(MainActivity.this);
        sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        // An unset value reads as 1, so call flashing counts as on for a fresh install. The button
        // still shows unchecked unless CheckPermission also passes.
        call = sharedPreferences.getInt("Fcall", 1);
        // The first time listener access is seen, the default SMS app has no row yet, so a checked
        // row is added and SMS flashing starts on. After that, the stored flag and the current
        // access together decide sms.
        if (!database.alreadyExist(getSmsApp().code) && isNotificationServiceEnabled()) {
            // The object here only carries data to addHabit; it is never started as an activity.
            ListViewCheckboxesActivity checkBoxes = new ListViewCheckboxesActivity();
            checkBoxes.setAppname(getSmsApp().name);
            checkBoxes.setChecks(true);
            checkBoxes.setPackagename(getSmsApp().code);
            checkBoxes.setIconsapp(getSmsApp().icons);
            database.addHabit(checkBoxes);
            sms = true;
        } else {
            sms = database.isChecked(getSmsApp().code) && isNotificationServiceEnabled();
        }
        not = sharedPreferences.getInt("Fnot", 0);
        LinearLayout layout = findViewById(R.id.cameraSettings);
        CameraSupport cameraSupport = CameraSupport.getCamera(this);
        // Any Throwable from the flash check hides the camera section instead of crashing the
        // screen.
        try {
            layout.setVisibility(cameraSupport.hasFlash() ? View.VISIBLE : View.GONE);
        } catch (Throwable ignored) {
            layout.setVisibility(View.GONE);
        }
        useFrontCamera = findViewById(R.id.useFrontCamera);
        // The checkbox state is stored as 1 or 0. An unset value reads as 1, so the box starts
        // checked.
        useFrontCamera.setChecked(sharedPreferences.getInt(AdvanceSettings.CAMERA_OPTION, 1) == 1);
        useFrontCamera.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AdvanceSettings.CAMERA_OPTION, isChecked ? 1 : 0);
            editor.apply();
        });
        // getBoolean throws ClassCastException if the key holds a value of another type. The entry
        // is then removed and read again, which yields false.
        try {
            lock = sharedPreferences.getBoolean(Apps_details.FLASHONLOCK, false);
        } catch (Exception exp) {
            exp.printStackTrace();
            sharedPreferences.edit().remove(Apps_details.FLASHONLOCK).apply();
            lock = sharedPreferences.getBoolean(Apps_details.FLASHONLOCK, false);
        }
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/gothic.ttf");
        saveBtn = findViewById(R.id.button11);
        saveBtn.setTypeface(face);
        callBtn = findViewById(R.id.flashcall);
        callBtn.setTypeface(face);
        smsBtn = findViewById(R.id.flashsms);
        smsBtn.setTypeface(face);
        notBtn = findViewById(R.id.flashnot);
        LokBtn = findViewById(R.id.flashlock);

        // The call button shows checked only when call is on and both permissions are granted. A
        // missing permission changes only the image, not the stored "Fcall".
        if (call == 0) {
            callBtn.setBackgroundResource(R.drawable.uncheck);
        } else {
            if (CheckPermission()) {
                callBtn.setBackgroundResource(R.drawable.check);
            } else {
                callBtn.setBackgroundResource(R.drawable.uncheck);
            }
        }

        if (!sms) {
            smsBtn.setBackgroundResource(R.drawable.uncheck);
        } else {
            if (isNotificationServiceEnabled()) {
                smsBtn.setBackgroundResource(R.drawable.check);

            } else {
                smsBtn.setBackgroundResource(R.drawable.uncheck);
            }

        }
        if (not == 0) {
            notBtn.setBackgroundResource(R.drawable.uncheck);
        } else {
            notBtn.setBackgroundResource(R.drawable.check);
        }

        if (lock) {
            LokBtn.setBackgroundResource(R.drawable.check);

        } else {
            LokBtn.setBackgroundResource(R.drawable.uncheck);

        }

        sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        // Must run after the views above are bound. It reads the same preferences file again.
        settings();

    }

    /**
     * Both READ_PHONE_STATE and CAMERA must be granted; if either is missing the result is false.
     */
    boolean CheckPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Toggling the box fires its change listener, which saves CAMERA_OPTION.
     */
    public void selectCamera(View view) {
        useFrontCamera.setChecked(!useFrontCamera.isChecked());
    }

    /**
     * Finds the default SMS package: through Telephony from KitKat on, or through the
     * "sms_default_application" secure setting and its resolved launch activity on older versions.
     * Name, icon and code are then filled from PackageManager. A null package or
     * NameNotFoundException returns details with those fields left unset.
     */
    private Apps_details getSmsApp() {
        Apps_details details = new Apps_details();
        String defaultSmsPackage;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);
        } else {
            String smsApp = Settings.Secure.getString(getContentResolver(), "sms_default_application");
            PackageManager pm = getApplicationContext().getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(smsApp);
            defaultSmsPackage = pm.resolveActivity(intent, 0).activityInfo.packageName;
        }
        Log.e("TAG", " " + defaultSmsPackage);
        if (defaultSmsPackage != null) {
            try {
                ApplicationInfo info = getPackageManager()
                        .getApplicationInfo(defaultSmsPackage, 0);
                details.selected = database.isChecked(defaultSmsPackage);
                if (!details.selected) {
                    details.selected = true;
                } else {
                    details.selected = database.isChecked(defaultSmsPackage);

                }
                details.icons = info.loadIcon(getPackageManager());
                details.name = info.loadLabel(getPackageManager()).toString();
                details.code = defaultSmsPackage;


            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }


        }
        return details;
    }


    /**
     * Shows the stored "sms_mode" string on the three ringer-mode checkboxes, then attaches a
     * listener to each box that rebuilds the string from all three boxes and saves it.
     */
    public void settings() {
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        ringerMode = audioManager.getRingerMode();
        sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        // Ringer modes the flash works in: any mix of N (normal), V (vibrate), S (silent)
        mode = sharedPreferences.getString("sms_mode", "null");
        LinearLayout layout_normal =
                findViewById(R.id.layout_normal);
        LinearLayout layout_vibrate =
                findViewById(R.id.layout_vibrate);
        LinearLayout layout_silent =
                findViewById(R.id.layout_silent);
        // These lambdas read the checkbox fields only when clicked. By then the fields are
        // assigned a few lines below, so the early setup is safe to run first.
        layout_normal.setOnClickListener(v -> chkNormal.setChecked(!chkNormal.isChecked()));
        layout_vibrate.setOnClickListener(v -> chkVibrate.setChecked(!chkVibrate.isChecked()));
        layout_silent.setOnClickListener(v -> chkSilent.setChecked(!chkSilent.isChecked()));

        chkNormal = findViewById(R.id.cb_normal);
        chkVibrate = findViewById(R.id.cb_vibrate);
        chkSilent = findViewById(R.id.cb_silent);

        // The literal "null" is the default for an unset preference. On first run all boxes are
        // checked and "NVS" is stored. No listener exists yet, so these setChecked calls save
        // nothing themselves.
        if (mode.equals("null")) {
            chkNormal.setChecked(true);
            chkVibrate.setChecked(true);
            chkSilent.setChecked(true);
            mode = "NVS";
            mSharedEditor = sharedPreferences.edit();
            mSharedEditor.putString("sms_mode", mode);
            mSharedEditor.apply();
        }

        // At most one of these blocks matches the stored string. An empty string, saved when every
        // box was cleared, matches none and leaves the boxes unchanged.
        if (mode.equals("N")) {
            chkNormal.setChecked(true);
            chkVibrate.setChecked(false);
            chkSilent.setChecked(false);
        }

        if (mode.equals("V")) {
            chkNormal.setChecked(false);
            chkVibrate.setChecked(true);
            chkSilent.setChecked(false);
        }

        if (mode.equals("S")) {
            chkNormal.setChecked(false);
            chkVibrate.setChecked(false);
            chkSilent.setChecked(true);
        }

        if (mode.equals("NV")) {
            chkNormal.setChecked(true);
            chkVibrate.setChecked(true);
            chkSilent.setChecked(false);
        }

        if (mode.equals("NS")) {
            chkNormal.setChecked(true);
            chkVibrate.setChecked(false);
            chkSilent.setChecked(true);
        }

        if (mode.equals("VS")) {
            chkNormal.setChecked(false);
            chkVibrate.setChecked(true);
            chkSilent.setChecked(true);
        }

        if (mode.equals("NVS")) {
            chkNormal.setChecked(true);
            chkVibrate.setChecked(true);
            chkSilent.setChecked(true);
        }

        // Each later check overrides the earlier ones, so the result names every checked box in N,
        // V, S order. Example: with normal and silent checked, mode goes "N", then "S", then "NS";
        // the NV, VS and NVS tests fail, leaving "NS". With all boxes clear the result is "".
        chkNormal.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (chkNormal.isChecked()) {
                mode = "N";
            }

            if (chkVibrate.isChecked()) {
                mode = "V";
            }

            if (chkSilent.isChecked()) {
                mode = "S";

            }

            if ((chkNormal.isChecked() & chkVibrate.isChecked())) {
                mode = "NV";
            }

            if ((chkNormal.isChecked() & chkSilent.isChecked())) {
                mode = "NS";
            }

            if (chkVibrate.isChecked() & chkSilent.isChecked()) {
                mode = "VS";
            }

            if ((chkNormal.isChecked() & chkVibrate.isChecked() & chkSilent.isChecked())) {
                mode = "NVS";
            }

            if ((!chkNormal.isChecked() & !chkVibrate.isChecked() & !chkSilent.isChecked())) {
                mode = "";
            }


            // apply() saves in the background, so the new mode may not be on disk the moment this
            // returns.
            mSharedEditor = sharedPreferences.edit();
            mSharedEditor.putString("sms_mode", mode);
            mSharedEditor.apply();

        });

        // Same rebuild as the normal box's listener; changing the order of the checks would change
        // the saved string.
        chkSilent.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (chkNormal.isChecked()) {
                mode = "N";
            }

            if (chkVibrate.isChecked()) {
                mode = "V";
            }

            if (chkSilent.isChecked()) {
                mode = "S";

            }

            if ((chkNormal.isChecked() & chkVibrate.isChecked())) {
                mode = "NV";
            }

            if ((chkNormal.isChecked() & chkSilent.isChecked())) {
                mode = "NS";
            }

            if (chkVibrate.isChecked() & chkSilent.isChecked()) {
                mode = "VS";
            }

            if ((chkNormal.isChecked() & chkVibrate.isChecked() & chkSilent.isChecked())) {
                mode = "NVS";
            }

            if ((!chkNormal.isChecked() & !chkVibrate.isChecked() & !chkSilent.isChecked())) {
                mode = "";
            }


            mSharedEditor = sharedPreferences.edit();
            mSharedEditor.putString("sms_mode", mode);
            mSharedEditor.apply();

        });

        // Same rebuild again, so a change to any one box saves the full combination.
        chkVibrate.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (chkNormal.isChecked()) {
                mode = "N";
            }

            if (chkVibrate.isChecked()) {
                mode = "V";
            }

            if (chkSilent.isChecked()) {
                mode = "S";

            }

            if ((chkNormal.isChecked() & chkVibrate.isChecked())) {
                mode = "NV";
            }

            if ((chkNormal.isChecked() & chkSilent.isChecked())) {
                mode = "NS";
            }

            if (chkVibrate.isChecked() & chkSilent.isChecked()) {
                mode = "VS";
            }

            if ((chkNormal.isChecked() & chkVibrate.isChecked() & chkSilent.isChecked())) {
                mode = "NVS";
            }

            if ((!chkNormal.isChecked() & !chkVibrate.isChecked() & !chkSilent.isChecked())) {
                mode = "";
            }

            mSharedEditor = sharedPreferences.edit();
            mSharedEditor.putString("sms_mode", mode);
            mSharedEditor.apply();

        });

    }


    /**
     * From Android M on, call flashing toggles only while both permissions are held; otherwise a
     * permission request starts. Below M, runtime grants do not apply, so the toggle happens at
     * once.
     */
    public void flashCall(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CheckPermission()) {


                if (call == 0) {
                    call = 1;
                    callBtn.setBackgroundResource(R.drawable.check);
                } else {
                    call = 0;
                    callBtn.setBackgroundResource(R.drawable.uncheck);
                }

                mSharedEditor = sharedPreferences.edit();
                mSharedEditor.putInt("Fcall", call);
                mSharedEditor.apply();
            } else {
                // On the permission path, a grant turns call flashing on and saves "Fcall", as the
                // button image shows.
                try {
                    TedPermission.with(MainActivity.this)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    call = 1;
                                    callBtn.setBackgroundResource(R.drawable.check);
                                    mSharedEditor = sharedPreferences.edit();
                                    mSharedEditor.putInt("Fcall", call);
                                    mSharedEditor.apply();
                                }

                                // A denial leaves call, the button and "Fcall" unchanged.
                                @Override
                                public void onPermissionDenied(List<String> deniedPermissions) {

                                }
                            })
                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
                            .check();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {


            if (call == 0) {
                call = 1;
                callBtn.setBackgroundResource(R.drawable.check);
            } else {
                call = 0;
                callBtn.setBackgroundResource(R.drawable.uncheck);
            }

            mSharedEditor = sharedPreferences.edit();
            mSharedEditor.putInt("Fcall", call);
            mSharedEditor.apply();
        }
    }

    /**
     * Runs only from KitKat on. Without listener access it shows the access prompt. With access it
     * writes the inverse of the SMS app's current database flag, then paints the button from the
     * flag read back. The sms field is not updated here.
     */
    public void flashSMS(View view) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isNotificationServiceEnabled()) {
                try {
                    displayAlert();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                smsBtn.setBackgroundResource(R.drawable.check);
                ListViewCheckboxesActivity checkBoxes = new ListViewCheckboxesActivity();
                checkBoxes.setAppname(getSmsApp().name);
                checkBoxes.setChecks(!database.isChecked(getSmsApp().code));
                checkBoxes.setPackagename(getSmsApp().code);
                checkBoxes.setIconsapp(getSmsApp().icons);
                database.addHabit(checkBoxes);
                if (database.isChecked(checkBoxes.packagename)) {
                    smsBtn.setBackgroundResource(R.drawable.check);
                } else {
                    smsBtn.setBackgroundResource(R.drawable.uncheck);
                }


            }
        }

    }

    /**
     * Request code 1 comes from displayAlert. resultCode is ignored; listener access is checked
     * directly, and the prompt is shown again while access is still missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (!isNotificationServiceEnabled()) {
                try {
                    displayAlert();
                } catch (Exception ignored) {
                }
            } else {
                // Returning with access always stores a checked row, whatever the row held before.
                sms = true;
                smsBtn.setBackgroundResource(R.drawable.check);
                ListViewCheckboxesActivity checkBoxes = new ListViewCheckboxesActivity();
                checkBoxes.setAppname(getSmsApp().name);
                checkBoxes.setChecks(true);
                checkBoxes.setPackagename(getSmsApp().code);
                checkBoxes.setIconsapp(getSmsApp().icons);
                database.addHabit(checkBoxes);
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. YES opens listener settings for a
     * result with code 1, and NO only closes it.
     */
    public void displayAlert() throws Exception {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setTitle("Give Notification Access!!");
        alertDialog.setMessage("Give Notification access to the " + "'" + getResources().getString(R.string.app_name) + "'" + " first in order to enable flash for sms");
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton("NO", (dialog, which) -> dialog.cancel());
        alertDialog.setPositiveButton("YES", (dialog, which) -> {
            try {
                startActivityForResult(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS), 1);
                dialog.cancel();
            } catch (Exception ignored) {
            }
        });
        alertDialog.show();
    }

    /**
     * Splits the enabled-listener list on ':' and unflattens each entry. Entries that do not parse
     * give null and are skipped. Returns true if any entry belongs to this package. Example: for
     * "a.b/.X:" plus this package's "/.Svc", the second entry matches. An empty or missing value
     * gives false.
     */
    private boolean isNotificationServiceEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Flips "Fnot" between 0 and 1 and mirrors the new value on the button.
     */
    public void flashNot(View view) {
        if (not == 0) {
            not = 1;
            notBtn.setBackgroundResource(R.drawable.check);
        } else {
            not = 0;
            notBtn.setBackgroundResource(R.drawable.uncheck);
        }

        mSharedEditor = sharedPreferences.edit();
        mSharedEditor.putInt("Fnot", not);
        mSharedEditor.apply();
    }

    /**
     * The image is chosen from the old value before it flips, so the button ends up showing the
     * new state.
     */
    public void flashLock(View view) {
        if (lock) {
            LokBtn.setBackgroundResource(R.drawable.uncheck);
        } else {
            LokBtn.setBackgroundResource(R.drawable.check);
        }

        lock = !lock;

        mSharedEditor = sharedPreferences.edit();
        mSharedEditor.putBoolean(Apps_details.FLASHONLOCK, lock);
        mSharedEditor.apply();
    }

    public void otherApps(View view) {
        // The app-list screen opens from the callback passed to InterstitialHelper.showAd.
        InterstitialHelper.showAd(() -> startActivity(new Intent(context, ListViewCheckboxesActivity.class)));
    }

    public void advanceASettings(View view) {
        startActivity(new Intent(context, AdvanceSettings.class));
    }


}
