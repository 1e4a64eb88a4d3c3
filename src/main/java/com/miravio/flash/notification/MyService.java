/*
 * Runs a sticky background service that checks the battery every 15 seconds and switches the flash
 * feature's settings around a configurable low-battery threshold. Each start command schedules a
 * Timer that sends the custom "ACTION_BATTERY" broadcast to the service's own receiver, which
 * calls Check_BatteryStatus. That method reads the percent through Battery_Status and the plug
 * state through isConnected, then writes keys such as "on_off", "alert", "low" and
 * "charger_connect" into the "Settings" preferences. Static counters carry state between ticks so
 * each notification or restore happens once per transition instead of on every tick.
 */
package com.miravio.flash.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {
    SharedPreferences mpref;
    String batteryStatus;
    /**
     * Percent last computed by the pre-Lollipop receiver in Battery_Status; it is static so a
     * value written in one callback is returned by a later call.
     */
    static int level;
    /**
     * Flags shared by all ticks and kept across service instances in the same process because they
     * are static. Each is set to 100 to mark a step as done and to 0 to re-arm it, and the checks
     * only test whether a value is below 1. count guards the charger notification, count5 the
     * low-battery notification and count4 the restore of "on_off". count and count5 start
     * disarmed, while count4 starts at 0, so the first tick above the threshold restores "on_off".
     */
    static int count=1000,count2=100,count5=100,count4,count3;
    /**
     * Last value read from "firstNot"; 0 means the install notification has not been posted yet.
     */
    static int first;

    SharedPreferences.Editor mSharedEditor;

    /**
     * Action that the Timer broadcasts and the battery receiver filters on, so both sides must use
     * this same string.
     */
    final String actionBatteryChang = "ACTION_BATTERY";
    NotificationManager manager;
    NotificationCompat.Builder notification;
    TaskStackBuilder stackBuilder;
    PendingIntent pIntent;
    Intent resultIntent;
    private ScreenState screenReceiver;
    private Timer timer;
    public MyService() {
    }

    /**
     * Runs one battery check per Timer broadcast on the main thread rather than on the Timer's own
     * thread. Any exception from the check, such as a parse failure, is swallowed so later ticks
     * still run.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            try {
                Check_BatteryStatus();
            } catch(Exception e){}
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Reads the level once at creation so batteryStatus already has a value before the
            // first tick; below Lollipop this also primes the static level through the one-shot
            // receiver.
            batteryStatus =  Battery_Status();
        } catch (Exception e) {}
       
        try {
            final IntentFilter theFilter = new IntentFilter();
            /** System Defined Broadcast */
            theFilter.addAction(Intent.ACTION_SCREEN_ON);//Screen is up now
            theFilter.addAction(Intent.ACTION_SCREEN_OFF);//Screen goes down(Means user not using)
            screenReceiver = new ScreenState();
            // Registered once per service instance here and unregistered in onDestroy, as the
            // battery receiver is.
            registerReceiver(screenReceiver, theFilter);

        }catch (Exception e){}
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        // Each start command replaces the previous Timer and registration, so repeated starts
        // still send one broadcast per 15 seconds, checked once.
        stopBatteryChecks();
        timer = new Timer();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(actionBatteryChang);
        try{
        registerReceiver(receiver, filter);} catch(Exception e){}

        // No initial delay and a 15000 ms period, so the first check runs right after each start
        // command. TimerTask code runs on the Timer's background thread, and the broadcast moves
        // the actual check to the receiver.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                try {
                    sendBroadcast(new Intent(actionBatteryChang));
                } catch(Exception e){}

            }
        }, 0, 15000);
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and reschedules the Timer.
        return START_STICKY;
    }


    /**
     * Runs one battery check. It posts the install notification once and then takes one of three
     * branches: low and charging, low and unplugged, or above the "battery_interval" threshold
     * (default 5). Example with the default: at 4 percent, unplugged, with "on_off" ON and count5
     * at 0, the low-battery notification is posted, "on_off" becomes OFF, "alert" becomes ON and
     * count5 becomes 100. On the next tick "on_off" is already OFF, so only "alert" and "count5"
     * are written.
     */
    void Check_BatteryStatus() {

        int status;
        try {
            batteryStatus =  Battery_Status();
        } catch (Exception e) {}

        // parseInt throws on a null or non-numeric string; the receiver's catch then ends this
        // tick.
        status=Integer.parseInt(batteryStatus);
        if(status<=0) // no usable reading, treat as full
        {
            status=100;
        }
        mpref=getSharedPreferences("Settings", MODE_PRIVATE);
        boolean charging = isConnected(MyService.this);

        mpref=getSharedPreferences("Settings", MODE_PRIVATE);
        // The install notification goes out on the first check that finds "firstNot" at 0, and the
        // flag is committed right after so later ticks skip it.
        first =   mpref.getInt("firstNot",0);
        if(first==0)
        {
            startInstallNotification("Application installed successfully","Tap to configure the settings");

            mSharedEditor = mpref.edit();
            mSharedEditor.putInt("firstNot", 1);
            mSharedEditor.commit();

        }
        mpref=getSharedPreferences("Settings", MODE_PRIVATE);
        // Example with the default of 5: a level of 5 takes this low branch and a level of 6 takes
        // the other one.
        if(status<=mpref.getInt("battery_interval",5)) // Battery less than equal
        {
            // Re-arms the restore, so the next tick above the threshold writes "on_off" again from
            // "user_wants".
            count4=0;
            // While charging at a low level, the low state is cleared and count5 is re-armed so
            // the low-battery notification can fire again after unplugging.
            if(charging)
            {
                mSharedEditor = mpref.edit();
                mSharedEditor.putInt("charger_connect", 1);
                mSharedEditor.putString("low","OFF");
                mSharedEditor.putString("changestatus","OFF");
                mSharedEditor.putInt("BatteryLow",1);
                mSharedEditor.commit();
                count5=0;
                count2=0;
                mpref=getSharedPreferences("Settings", MODE_PRIVATE);
                int userWants=mpref.getInt("user_wants",1); // 1 user want on
                if(userWants==0 ) // 0 means user never wants to on services
                {
                    // count is 0 only after an unplugged low tick or a tick between the threshold
                    // and 99 percent, and it is set to 100 below, so this notification fires once
                    // per plug-in.
                    if(count<1)
                        startChargerNotification("Charger connected", "You can start flash services");
                    mSharedEditor = mpref.edit();
                    mSharedEditor.putString("on_off", "OFF");
                    mSharedEditor.putString("alert", "OFF");
                    mSharedEditor.commit();

                } else {
                    count=100;
                    mSharedEditor = mpref.edit();
                    mSharedEditor.putString("on_off", "ON"); // reset var
                    mSharedEditor.putString("alert", "OFF");
                    mSharedEditor.commit();

                }
                count=100;
                count3=100;

            } else // not charging
            {
                // Re-arms the charger notification for the next plug-in while the level is still
                // low.
                count=0;
                mSharedEditor = mpref.edit();
                mSharedEditor.putString("low","ON");
                mSharedEditor.putInt("charger_connect", 0);
                mSharedEditor.commit();
                String onOff = mpref.getString("on_off", "ON");
                if (onOff.equals("ON")) {
                    // count5 is 0 only after a charging tick or a tick between the threshold and
                    // 99 percent. Because it starts at 100, a service that starts while already
                    // low and unplugged posts no notification until the level or plug state
                    // changes.
                    if (count5 < 1)
                        startLowBatteryNotification("Battery low  ", " Application stopped due to low battery.");

                    mSharedEditor = mpref.edit();
                    mSharedEditor.putString("on_off", "OFF");
                    mSharedEditor.putString("alert","ON");
                    mSharedEditor.commit();

                    if (status <= 7) {
                        count2=100;
                    }
                }
                else
                {
                    // "on_off" is already OFF, as after an earlier low tick, so only the alert
                    // flag and the stored "count5" are refreshed.
                    mSharedEditor = mpref.edit();
                    mSharedEditor.putString("alert", "ON");
                    mSharedEditor.putInt("count5",100);
                    mSharedEditor.commit();
                }
                count5=100;// reset var
            }
        }
        else // battery above the configured level
        {
            // Above the threshold "charger_connect" is 2 whatever the plug state, compared with 1
            // for low and charging and 0 for low and unplugged.
            mSharedEditor = mpref.edit();
            mSharedEditor.putInt("charger_connect",2);
            mSharedEditor.commit();
            // At 99 or 100 percent only "charger_connect" is written, so the counters keep their
            // values until the level drops below 99.
            if(status<99)
            {
                 mSharedEditor = mpref.edit();
                mSharedEditor.putString("low", "OFF");
                 mSharedEditor.putString("changestatus", "OFF");
                mSharedEditor.commit();
                count5=count2=count=0;
                // count4 is 0 at process start and after each low tick, and it is set to 100 just
                // below, so "on_off" is restored from "user_wants" once per rise above the
                // threshold.
                if(count4<1)
            {
                // "user_wants" defaults to 1, so a missing key turns "on_off" back ON.
                int userWants=mpref.getInt("user_wants",1);
                if(userWants==1) // 1 means on always
                {

                    mSharedEditor = mpref.edit();
                    mSharedEditor.putString("on_off", "ON"); // reset var
                    mSharedEditor.putInt("user_wants",1);
                    mSharedEditor.putString("alert","OFF");
                    mSharedEditor.commit();
                }
                else
                {
                    mSharedEditor = mpref.edit();
                    mSharedEditor.putString("on_off", "OFF"); // reset var
                    mSharedEditor.putInt("user_wants",0);
                    mSharedEditor.putString("alert","OFF");
                    mSharedEditor.commit();
                }
            }
                count=count2=count5=count3=0;
                count4=100;
            }
        }
    }

    /**
     * Posts the install notification unless "Fnot" is nonzero. Below Android M it uses
     * NotificationCompat.Builder, and from M on it uses the platform Notification.Builder, with
     * the same title, ticker, icon and tap target. Tapping opens Main2Activity with its parent
     * activities on the back stack, and auto-cancel removes the notification.
     */
    protected void startInstallNotification(String title, String text) {
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        int not= mpref.getInt("Fnot",0);
        if(not==0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                notification = new NotificationCompat.Builder(this);
                notification.setContentTitle(title);
                notification.setContentText(text);
                notification.setTicker("Application installed");
                notification.setSmallIcon(R.drawable.icons);
                notification.setAutoCancel(true);
                stackBuilder = TaskStackBuilder.create(MyService.this);
                stackBuilder.addParentStack(Main2Activity.class);
                resultIntent = new Intent(MyService.this, Main2Activity.class);
                stackBuilder.addNextIntent(resultIntent);
                pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                pIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                notification.setContentIntent(pIntent);
                manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // All three notification methods post under id 0, so each new one replaces
                // whichever of them is still showing.
                manager.notify(0, notification.build());
            } else {
                Notification.Builder builder = new Notification.Builder(MyService.this);
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setTicker("Application installed");
                builder.setSmallIcon(R.drawable.icons);
                builder.setAutoCancel(true);
                stackBuilder = TaskStackBuilder.create(MyService.this);
                stackBuilder.addParentStack(Main2Activity.class);
                resultIntent = new Intent(MyService.this, Main2Activity.class);
                stackBuilder.addNextIntent(resultIntent);
                pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pIntent);
                manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.notify(0, builder.build());
            }
        }
    }
    /**
     * Same structure as startInstallNotification with a charger ticker; Check_BatteryStatus calls
     * it only for a low, charging level when "user_wants" is 0 and count is re-armed.
     */
    protected void startChargerNotification(String title, String text) {
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        int not= mpref.getInt("Fnot",0);
        if(not==0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                notification = new NotificationCompat.Builder(this);
                notification.setContentTitle(title);
                notification.setContentText(text);
                notification.setTicker("Charger connected!!");
                notification.setSmallIcon(R.drawable.icons);
                notification.setAutoCancel(true);
                stackBuilder = TaskStackBuilder.create(MyService.this);
                stackBuilder.addParentStack(Main2Activity.class);
                resultIntent = new Intent(MyService.this, Main2Activity.class);
                stackBuilder.addNextIntent(resultIntent);
                pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                pIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                notification.setContentIntent(pIntent);
                manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.notify(0, notification.build());
            } else {
                Notification.Builder builder = new Notification.Builder(MyService.this);
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setTicker("Charger connected!!");
                builder.setSmallIcon(R.drawable.icons);
                builder.setAutoCancel(true);
                stackBuilder = TaskStackBuilder.create(MyService.this);
                stackBuilder.addParentStack(Main2Activity.class);
                resultIntent = new Intent(MyService.this, Main2Activity.class);
                stackBuilder.addNextIntent(resultIntent);
                pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pIntent);
                manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.notify(0, builder.build());
            }
        }
    }

    /**
     * Same structure again with a battery-alert ticker, posted for a low, unplugged level while
     * "on_off" is ON and count5 is re-armed.
     */
    protected void startLowBatteryNotification(String title, String text) {
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        int not= mpref.getInt("Fnot",0);
        if(not==0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                notification = new NotificationCompat.Builder(this);
                notification.setContentTitle(title);
                notification.setContentText(text);
                notification.setTicker("Battery alert!!");
                notification.setSmallIcon(R.drawable.icons);
                notification.setAutoCancel(true);
                stackBuilder = TaskStackBuilder.create(MyService.this);
                stackBuilder.addParentStack(Main2Activity.class);
                resultIntent = new Intent(MyService.this, Main2Activity.class);
                stackBuilder.addNextIntent(resultIntent);
                pIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                notification.setContentIntent(pIntent);
                manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.notify(0, notification.build());
            } else {
                Notification.Builder builder = new Notification.Builder(MyService.this);
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setTicker("Battery alert!!");
                builder.setSmallIcon(R.drawable.icons);
                builder.setAutoCancel(true);
                stackBuilder = TaskStackBuilder.create(MyService.this);
                stackBuilder.addParentStack(Main2Activity.class);
                resultIntent = new Intent(MyService.this, Main2Activity.class);
                stackBuilder.addNextIntent(resultIntent);
                pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pIntent);
                manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.notify(0, builder.build());
            }
        }
    }
    /**
     * Reads the last sticky battery intent; registering a null receiver returns that intent
     * without keeping a registration. Only AC and USB count as charging, so a wireless plug, the
     * -1 default or any exception gives false.
     */
    public static boolean isConnected(Context context) {
        boolean result = false;
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                if (plugged == BatteryManager.BATTERY_PLUGGED_AC ||
                        plugged == BatteryManager.BATTERY_PLUGGED_USB)
                    result = true;
            }
        } catch(Exception e)  { }
        return result;
    }
    /**
     * Returns the level as a percent string. Below Lollipop the receiver runs later, so the returned
     * value is the static level from an earlier callback, 0 on the very first call.
     */
    public String Battery_Status() throws Exception {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            try {
                registerReceiver( new BroadcastReceiver()
                {
                    @Override
                    public void onReceive( Context context, Intent batteryIntent )
                    {
                        // Unregisters on the first delivery so the receiver handles one intent and
                        // does not stay registered.
                        unregisterReceiver(this);
                        int rawlevel = batteryIntent.getIntExtra( BatteryManager.EXTRA_LEVEL, -1 );
                        int scale = batteryIntent.getIntExtra( BatteryManager.EXTRA_SCALE, -1 );
                        if( rawlevel >= 0 && scale > 0 ) {
                            // Scales to a percent; for example, a raw level of 45 on a scale of 50
                            // gives 90. The guard keeps the previous value when either extra is
                            // missing or the scale is 0.
                            level = rawlevel * 100 / scale;
                        }
                    }
                },   new IntentFilter( Intent.ACTION_BATTERY_CHANGED ) );
                return String.valueOf ( level ) ;
            } catch( Exception e ) { return String.valueOf ( 0 ) ; }
        } else // Lollipop or above
        { BatteryManager bm = (BatteryManager) getSystemService( BATTERY_SERVICE );
            // From Lollipop on, the capacity property is already a percent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return String.valueOf ( bm.getIntProperty( BatteryManager.BATTERY_PROPERTY_CAPACITY ) );
        }
        return String.valueOf ( 0 );
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the screen receiver from onCreate, then stops the Timer and battery receiver so
        // no tick runs after destruction.
        unregisterReceiver(screenReceiver);
        stopBatteryChecks();

    }

    /** Cancels the Timer and unregisters the battery receiver of the last start command, if any. */
    private void stopBatteryChecks() {
        if (timer != null) {
            timer.cancel();
            try{
            // unregisterReceiver throws if the registration in onStartCommand failed; the catch
            // lets cleanup continue.
            unregisterReceiver(receiver);} catch(Exception e){}
        }
    }
}
