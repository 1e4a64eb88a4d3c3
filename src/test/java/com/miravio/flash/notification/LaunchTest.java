package com.miravio.flash.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The launcher intent starts SplashScreen under MyApplication; it starts MyService and,
 * after its 2 s and the interstitial's immediate close, opens Main2Activity. Also the README's
 * start command, which prints the screen it ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentRunsPastSplashToHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashScreen> splash =
                Robolectric.buildActivity(SplashScreen.class, launch).setup();
        assertEquals(MyService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        Main2Activity home = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        System.out.println("Shown: " + home.getClass().getSimpleName() + " \"" + home.getTitle() + "\"");
    }
}
