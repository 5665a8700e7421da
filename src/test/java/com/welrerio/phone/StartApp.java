package com.welrerio.phone;

import android.app.Activity;
import android.content.Intent;

import com.welrerio.phone.mvp.ui.SplashActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;

import org.junit.Test;

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp): the stand-in server, then the real App
 * and SplashActivity under Robolectric. Accepts the privacy terms and allows the permissions as a user
 * would, follows the screens the app opens and prints each with its visible texts, up to the home screen.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("会员接口服务（替身）: " + server.url());
        SplashActivity splash = show(start(SplashActivity.class));
        Activity consent = show(follow());
        click(consent, R.id.check_view);
        click(consent, R.id.agree_view);
        deliverResult(splash, consent);
        answerPermissions(splash, true);
        Activity screen = splash;
        while (!(screen instanceof HomeActivity)) screen = show(follow());
    }

    private Activity follow() throws Exception {
        Intent intent = nextIntent();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Prints the screen once the server's replies have come in. */
    private <T extends Activity> T show(T screen) {
        long end = System.currentTimeMillis() + 1000;
        waitUntil("the screen's content", () -> System.currentTimeMillis() > end);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts(screen)));
        return screen;
    }
}
