// The start commands (README): the app under Robolectric, its host here, against the stand-ins.
// "user" launches SplatActivity and prints the screen the splash ends on; "admin" lets the splash
// load the names first, then opens LoginActivity and prints the screen it goes on to.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelrilio.configff.activity.LoginActivity;
import com.pelrilio.configff.activity.SplatActivity;
import com.pelrilio.configff.activity.UserMainActivity;
import com.pelrilio.configff.activity.AdminActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Start.class, args.length > 0 ? args[0] : "user"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs the splash until it starts the next screen, and returns that screen's intent. */
    public static Intent splash() {
        Activity splash = Robolectric.buildActivity(SplatActivity.class).setup().get();
        Host.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void user() throws Exception {
        Host.start();
        Activity main = Robolectric.buildActivity(UserMainActivity.class, splash()).setup().get();
        System.out.print(Host.screen(main));
    }

    @Test
    public void admin() throws Exception {
        Host.start();
        splash();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login.getApplication()).getNextStartedActivity();
        Activity admin = Robolectric.buildActivity(AdminActivity.class, next).setup().get();
        System.out.print(Host.screen(admin));
    }
}
