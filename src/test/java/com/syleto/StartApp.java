package com.syleto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): starts the server replacement, points the app at it and opens the
 * app from its launcher icon, then follows the screens the app opens by itself, printing each
 * screen's class and texts and saving a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Server replacement at " + TestServer.start().serviceUrl());
        Activity screen = AppHost.launch();
        for (int i = 1; screen != null && i <= 10; i++) {
            File picture = new File("target/screens/" + i + "-" + screen.getClass().getSimpleName() + ".png");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            AppHost.picture(screen, picture);
            System.out.println("Screen " + i + ": " + screen.getClass().getName() + " (" + picture + ")");
            System.out.println("  shows: " + AppHost.texts(screen));
            screen = AppHost.next(screen, 1500);
        }
    }
}
