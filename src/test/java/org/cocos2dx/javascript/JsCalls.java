/*
 * Runs the calls given as text against NativeMgr. Each call is a NativeMgr method name, optionally
 * followed by a space and "|"-separated arguments. run clears the recorded JS, starts AppActivity
 * and invokes the calls in order. It then drains the main looper and returns the recorded JS
 * lines, followed by one line per started activity.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The script's part: makes the calls in -Djs (see README), prints what reached JS and was opened. */
@RunWith(RobolectricTestRunner.class)
public class JsCalls {
    @Test
    public void main() {
        System.out.print(run(System.getProperty("js")));
    }

    static String run(String js) {
        // The builder is static and outlives each test, so earlier output must be cleared first.
        Cocos2dxJavascriptJavaBridge.evaluated.setLength(0);
        var activity = shadowOf(Robolectric.setupActivity(AppActivity.class));
        for (String call : js.split(";")) {
            // Only the first space splits, so "copyText it's \ "q"" keeps the spaces in its one
            // argument.
            String[] name = call.split(" ", 2);
            for (Method m : NativeMgr.class.getMethods()) {
                try {
                    // Each public method with that name is invoked statically. A limit of -1 keeps
                    // trailing empty arguments, so "a|" gives two. An unknown name invokes
                    // nothing.
                    if (m.getName().equals(name[0])) m.invoke(null, (Object[]) (name.length > 1 ? name[1].split("\\|", -1) : new String[0]));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Runnables posted to the main looper, such as those from Cocos2dxActivity.runOnGLThread,
        // run only here.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder(Cocos2dxJavascriptJavaBridge.evaluated);
        int at = out.length();
        // Robolectric hands back the most recent start first, and each line is inserted at the
        // same spot, so lines end in start order.
        for (Intent i; (i = activity.getNextStartedActivity()) != null; ) {
            // A chooser carries its text in the wrapped intent. For a VIEW intent the text prints
            // as "null".
            Intent shared = i.getParcelableExtra(Intent.EXTRA_INTENT);
            out.insert(at, i.getAction() + " " + i.getData() + " " + (shared != null ? shared : i).getStringExtra(Intent.EXTRA_TEXT) + "\n");
        }
        return out.toString();
    }
}
