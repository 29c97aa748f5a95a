/*
 * Waiting on the list layout's visibility lets the app-list load finish before anything is read.
 * Printing then walks the visible views depth first. Native graphics mode lets the drawn bitmap
 * hold real pixels.
 */
package com.selterix.xposed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rog.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, which stands for the phone: `mvn test -Dtest=AppLauncher`.
 * Installs a few apps, opens MainActivity, prints the texts on the screen and writes it to
 * target/screen.png. The plain test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        TestHost.installApp("com.example.browser", "Browser", 0);
        TestHost.installApp("com.example.camera", "Camera", 0);
        TestHost.installApp("com.example.notes", "Notes", 0);
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // AppListLoadSuccess makes this layout visible, so waiting for it waits for the load to
        // finish.
        TestHost.await(() -> activity.findViewById(R.id.ll_all_layout).getVisibility() == View.VISIBLE);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // setupActivity has already laid out the decor view, so its width and height give the
        // bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so only strings actually shown get printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
