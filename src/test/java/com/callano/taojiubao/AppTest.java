package com.callano.taojiubao;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.callano.taojiubao.gobal.LocationInfoXML;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.server.ShopServer;
import com.callano.taojiubao.server.User;
import com.callano.taojiubao.widget.CouponWindow;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the shop server stand-in runs in this JVM (one per Robolectric
 * sandbox), every host the app names reaches it through the proxy properties, and each test
 * starts from the seed with nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ShopServer shop;

    @Before
    public void startShop() {
        // start returns the port of this sandbox's server.
        String port = String.valueOf(ShopServer.start());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        // Emptied so that no host, not even localhost, bypasses the proxy.
        System.setProperty("http.nonProxyHosts", "");
        shop = ShopServer.get();
        // Back to the seed, so tests do not see each other's changes.
        shop.reset();
        // the app keeps its preferences in a static, which outlives a test
        UserInfoXML.getSharedEditor(RuntimeEnvironment.getApplication()).clear().commit();
        // The device's position (no location provider here): -Dshop.latitude, -Dshop.longitude and
        // -Dshop.city (its name without 市), a spot in Xiamen by default; no city picked yet.
        LocationInfoXML location = LocationInfoXML.getInstance(RuntimeEnvironment.getApplication());
        location.setLatitude(System.getProperty("shop.latitude", "24.4798"));
        location.setLongtitude(System.getProperty("shop.longitude", "118.0894"));
        location.setLocationCity(System.getProperty("shop.city", "厦门"));
        // An empty city name and id mean no city has been picked.
        location.setCityName("");
        location.setCityID("");
    }

    /** Lets the requests a test left running answer now: late, they would act in the next test. */
    @After
    public void drainReplies() {
        // Repeats until no reply arrives during one 200 ms wait plus a main-looper pass.
        int seen;
        do {
            seen = shop.answered();
            sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } while (seen != shop.answered());
        // Checked after draining, so requests answered late are counted too.
        assertEquals("requests that sent a token or a password over plain HTTP", 0, shop.cleartextSecrets());
    }

    /** Logs the seed's first user in: a token in the server's state, kept where the app reads it. */
    protected User login() {
        User user = shop.state().users.get(0);
        UserInfoXML info = UserInfoXML.getInstance(RuntimeEnvironment.getApplication());
        // The token comes from the server's state, so requests carrying it pass there.
        info.setToken(shop.state().login(user));
        info.setUid(String.valueOf(user.id));
        info.setNickName(user.nickname);
        return user;
    }

    /** Runs the main looper until {@code condition} holds; fails after about 30 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // 3 000 rounds of 10 ms sleep is about 30 s, not counting the idle time.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(10);
        }
        fail("condition not met within 30 s");
    }

    /** The screen's own popup once it shows: the home page's coupon offer may show behind it. */
    protected static PopupWindow popup() {
        waitFor(() -> {
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return latest != null && latest.isShowing() && !(latest instanceof CouponWindow);
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a view and lets the main looper run, so ButterKnife's debounce lets the next tap through. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The banner page on screen, once the pager has laid it out. */
    protected static View currentPage(InfiniteViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the scroll offset is on screen. Before layout the
            // width is 0 and the result is null.
            if (pager.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return null;
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure.
            throw new AssertionError(e);
        }
    }
}
