// The start commands (README): the app under Robolectric, its host here, against the stand-ins.
// "user" launches SplatActivity and prints the screen the splash ends on; "admin" lets the splash
// load the names first, then signs in on LoginActivity with the hosting stand-in's sample account
// and prints the screen it goes on to.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelrilio.configff.R;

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

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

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

    /** Signs in on a new LoginActivity with the hosting stand-in's account, and returns the screen it starts. */
    public static Intent adminLogin() throws IOException {
        Properties account = new Properties();
        try (InputStream in = Files.newInputStream(Host.hosting().resolve("login.properties"))) {
            account.load(in);
        }
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(account.getProperty("name"));
        ((EditText) login.findViewById(R.id.et_pas)).setText(account.getProperty("password"));
        login.findViewById(R.id.bt_login).performClick();
        Host.runUntil(() -> shadowOf(login.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(login.getApplication()).getNextStartedActivity();
    }

    @Test
    public void user() throws Exception {
        Host.start();
        // Robolectric only records the intent the splash starts and launches nothing, so the next
        // screen is built here from that intent, where a device would launch it.
        Activity main = Robolectric.buildActivity(UserMainActivity.class, splash()).setup().get();
        System.out.print(Host.screen(main));
    }

    @Test
    public void admin() throws Exception {
        Host.start();
        splash();
        Activity admin = Robolectric.buildActivity(AdminActivity.class, adminLogin()).setup().get();
        System.out.print(Host.screen(admin));
    }
}
