/*
 * Starts the app the way a launcher would, by asking the package manager for the package's launch
 * intent and building whichever activity class that intent names, so no screen is hard-coded here.
 * The activity is taken through its full setup before its menu text is read. The window's decor
 * view is then drawn into a bitmap, which the NATIVE graphics mode makes real pixels.
 */
package com.EVRITIX.GREEN.TryToRemember;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not one of the tests: opens the app as a launcher does, in Robolectric, prints the
 * menu entry it shows and saves the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Gives every player a 1000 ms clip with no preparation delay; this has to happen before
        // any screen builds a MediaPlayer.
        Host.setUpMedia();
        Application app = RuntimeEnvironment.getApplication();
        // A package with no launcher activity gives null here, and the next statement then fails
        // with a NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity; setup() runs
        // the lifecycle through resume and makes the window visible.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();

        TextView menu = activity.findViewById(R.id.menuTXT);
        System.out.println("Menu shows: " + menu.getText());

        View screen = activity.getWindow().getDecorView();
        // The decor view has its laid-out size only after setup; a width or height of 0 makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
