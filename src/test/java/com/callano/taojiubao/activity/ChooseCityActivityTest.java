/*
 * Exercises the city chooser opened from the stores tab or the home page. Taps on the letter side
 * index scroll the list, and a chosen city is written to LocationInfoXML (name without 市, plus its
 * ID), after which the screen finishes with result code 4. The public helpers cities, row and
 * touchLetter let other tests drive the same list. row only sees rows currently on screen, so
 * tests jump with touchLetter before looking a city up.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.StoreFramentTest;
import com.callano.taojiubao.gobal.LocationInfoXML;
import com.callano.taojiubao.widget.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseCityActivityTest extends AppTest {

    /** From the start: the stores tab's city label. */
    private static ChooseCityActivity open() {
        MainActivity host = StoreFramentTest.storesTab().get();
        click(host.findViewById(R.id.store_tv_address));
        return Robolectric.buildActivity(ChooseCityActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The city list once its rows are on screen. */
    public static ListView cities(ChooseCityActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.brand_list);
        // The wait needs both more than 20 adapter entries and at least one laid-out child, so row
        // and getChildAt can be used right away.
        waitFor(() -> list.getAdapter().getCount() > 20 && list.getChildCount() > 0);
        return list;
    }

    /** The city row titled {@code title} among the rows on screen. */
    public static View row(ListView list, String title) {
        // Only the visible children are scanned, not the whole adapter; a city scrolled off screen
        // raises the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.city_tv_name);
            // Children without a city_tv_name view are skipped, and contentEquals compares the
            // displayed CharSequence with no toString.
            if (name != null && title.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " not on screen");
    }

    /** Touches {@code letter} on the side index. */
    public static void touchLetter(ChooseCityActivity activity, char letter) {
        SideBar sideBar = (SideBar) activity.findViewById(R.id.sidebar);
        // The side bar is treated as 26 equal bands from A to Z, and y is the centre of the
        // letter's band; for example, with a height of 520 px, 'X' (index 23) gives 520 × 23.5 /
        // 26 = 470.
        float y = sideBar.getHeight() * (letter - 'A' + 0.5f) / 26;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched, at x = 5, inside the bar's left edge.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling the main looper runs any scroll that the touch posted, so the list has moved when
        // this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theLetterIndexJumpsAndAPickIsKept() {
        ChooseCityActivity activity = open();
        ListView list = cities(activity);
        touchLetter(activity, 'X');
        // After the jump the first visible row is the first X city, and it carries the X section
        // letter.
        assertEquals("厦门市", ((TextView) list.getChildAt(0).findViewById(R.id.city_tv_name)).getText().toString());
        assertEquals("X", ((TextView) list.getChildAt(0).findViewById(R.id.city_tv_letter)).getText().toString());

        View xian = row(list, "西安市");
        // getPositionForView turns the on-screen child into its adapter position, which differs
        // from the child index once the list has scrolled.
        list.performItemClick(xian, list.getPositionForView(xian), 0);
        LocationInfoXML location = LocationInfoXML.getInstance(activity);
        // The stored name has the trailing 市 dropped (西安市 becomes 西安), and the ID stored alongside
        // it is 610100.
        assertEquals("西安", location.getCityName());
        assertEquals("610100", location.getCityID());
        assertEquals(4, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLocatedCityCanBePicked() {
        ChooseCityActivity activity = open();
        cities(activity);
        TextView located = (TextView) activity.findViewById(R.id.tv_location);
        assertEquals("厦门市", located.getText().toString());
        click(located);
        assertEquals("厦门", LocationInfoXML.getInstance(activity).getCityName());
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCityPickedFromHomeShowsOnHome() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.home_tv_address));
        Intent toCities = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), toCities.getComponent().getClassName());
        main.pause();

        ChooseCityActivity activity = Robolectric.buildActivity(ChooseCityActivity.class, toCities).setup().get();
        ListView list = cities(activity);
        touchLetter(activity, 'B');
        View beijing = row(list, "北京市");
        list.performItemClick(beijing, list.getPositionForView(beijing), 0);
        main.resume();
        assertEquals("北京", ((TextView) main.get().findViewById(R.id.home_tv_address)).getText().toString());
    }
}
