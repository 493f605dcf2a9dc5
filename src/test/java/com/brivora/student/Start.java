/*
 * Runs the app's launcher screen once off a device. main runs the nested Launch class through
 * JUnit. Launch starts the server via TestSupport, resolves the launcher activity from the package
 * manager, builds it under Robolectric, then prints its class name followed by every visible text
 * of its window. visibleTexts walks the view tree depth-first, so a parent's text comes before its
 * children's and children follow in index order.
 */
package com.brivora.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: starts the stand-in server, launches the manifest's launcher activity under
 * Robolectric and prints what the screen shows. Run through the README's start command.
 */
public class Start {

    public static void main(String[] args) {
        // Set before JUnit builds the Robolectric runner, which reads it as a system property.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 1 on any failure and 0 otherwise; each failure's trace has already been
        // printed above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The visible texts (or, for empty fields, their hints) of the view tree, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so none of its children are visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint; a view with neither adds nothing to the list.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            TestSupport.startServer();
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            // The launch intent's component names the activity class, which is then loaded by name
            // and built with that same intent.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            for (String text : visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println(text);
            }
        }
    }
}
