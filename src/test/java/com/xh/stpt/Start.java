package com.xh.stpt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the stand-in server, then the app from its launcher, then the steps given in
 * -Dsteps, separated by ";": "tap:X" taps the view with id name or shown text X (in a row of a list or grid, that
 * row's item click), "type:ID=TEXT" types into a field, "back" presses back. After the start and each step it prints the visible texts and writes
 * target/start/step-N.png. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            host.launch();
            show(host, 0, "start");
            String steps = System.getProperty("steps", "");
            int n = 0;
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                if (step.startsWith("tap:")) {
                    host.tap(step.substring(4));
                } else if (step.startsWith("type:")) {
                    String[] kv = step.substring(5).split("=", 2);
                    host.type(kv[0], kv[1]);
                } else if (step.equals("back")) {
                    host.current().onBackPressed();
                    host.settle();
                }
                show(host, ++n, step);
            }
        } finally {
            host.close();
        }
    }

    private static void show(AppHost host, int n, String step) throws Exception {
        File png = new File("target/start/step-" + n + ".png");
        host.screenshot(png);
        System.out.println("== step " + n + " (" + step + "): " + host.current().getClass().getSimpleName() + " -> " + png);
        for (String text : host.texts()) {
            System.out.println("   " + text);
        }
    }
}
