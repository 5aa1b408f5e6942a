/*
 * Covers login, registration with a sent code, refusal of wrong or empty input and password reset,
 * all against shop.state(). Successful flows start on the Mine tab through mineTab, whose
 * controller is kept so Mine can be paused and resumed to redraw after login. Codes are read back
 * from the shop's regCodes and findCodes maps rather than received. UserInfoXML is then checked to
 * hold a token that the shop maps to the same user.
 */
package com.callano.taojiubao.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private UserInfoXML info(LoginActivity activity) {
        return UserInfoXML.getInstance(activity);
    }

    /** The app's start on the Mine tab, kept as a controller so the tab can be resumed. */
    static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.main_rb_mine));
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void registerWithTheSentCodeThenMineShowsTheUserAndCounts() {
        ActivityController<MainActivity> main = mineTab();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                AddressTest.fromMine(main.get(), R.id.login_layout)).setup().get();
        // The switch moves the form to code registration, which is the mode the code field and
        // code button below belong to.
        click(activity.findViewById(R.id.login_tv_switch));
        type(activity, R.id.login_edt_mobile, "13900000009");
        click(activity.findViewById(R.id.login_tv_get_code));
        // The code request is answered in the background, so the test waits until the shop holds a
        // code for this number and then types that code back.
        waitFor(() -> shop.state().regCodes.containsKey("13900000009"));

        type(activity, R.id.login_edt_code, shop.state().regCodes.get("13900000009"));
        type(activity, R.id.login_edt_pwd, "secret9");
        click(activity.findViewById(R.id.login_btn_commit));
        waitFor(activity::isFinishing);

        User user = shop.state().userByMobile("13900000009");
        // assertSame requires the stored token to map to the very user object created for this
        // number, and the uid is that user's id as a string.
        assertSame(user, shop.state().tokens.get(info(activity).getToken()));
        assertEquals(String.valueOf(user.id), info(activity).getUid());
        // Collections are added straight into the shop state after registration, giving counts of
        // one goods item and two stores.
        shop.state().collected(shop.state().goodsCollect, user).add("101");
        shop.state().collected(shop.state().storeCollect, user).add("1");
        shop.state().collected(shop.state().storeCollect, user).add("2");

        // Pause and resume makes Mine redraw for the logged-in user: the login link is hidden and
        // the nickname defaults to the mobile number.
        main.pause().resume();
        MainActivity mine = main.get();
        assertEquals(View.GONE, mine.findViewById(R.id.mine_tv_login).getVisibility());
        assertEquals("昵称: 13900000009", text(mine, R.id.mine_tv_username));
        assertEquals("普通会员", text(mine, R.id.mine_tv_usegrade));
        // The store count comes back asynchronously, so it is polled; the product count is
        // asserted after that wait.
        waitFor(() -> text(mine, R.id.mine_tv_store_num).equals("2"));
        assertEquals("1", text(mine, R.id.mine_tv_product_num));
    }

    @Test
    public void aWrongCodeOrPasswordIsRefusedWithTheServersMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_edt_mobile, "13800000001");
        type(activity, R.id.login_edt_pwd, "wrong-one");
        click(activity.findViewById(R.id.login_btn_commit));
        // The toast carries the server's own message text, so it is compared with the literal
        // reply.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(activity.findViewById(R.id.login_tv_switch));
        type(activity, R.id.login_edt_mobile, "13900000008");
        // The code 000000 was never issued for this number, so registration is refused.
        type(activity, R.id.login_edt_code, "000000");
        click(activity.findViewById(R.id.login_btn_commit));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        // A refused login leaves the stored token as an empty string, and no user is created for
        // the new number.
        assertEquals("", info(activity).getToken());
        assertEquals(null, shop.state().userByMobile("13900000008"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // shop.answered() is sampled before and after to show that neither refusal reached the
        // shop.
        int before = shop.answered();
        click(activity.findViewById(R.id.login_btn_commit));
        assertEquals(activity.getString(R.string.mobile_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.login_edt_mobile, "13800000001");
        click(activity.findViewById(R.id.login_btn_commit));
        assertEquals(activity.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(before, shop.answered());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheCodeThenMineShowsThePoints() {
        ActivityController<MainActivity> main = mineTab();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                AddressTest.fromMine(main.get(), R.id.login_layout)).setup().get();
        click(login.findViewById(R.id.login_tv_forget));
        Intent next = shadowOf(login).getNextStartedActivity();
        // The intent from the forget link is consumed and built into the reset flow.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();

        ((EditText) forget.findViewById(R.id.get_code_edt_mobile)).setText("13800000001");
        click(forget.findViewById(R.id.get_code_btn_next));
        // The steps swap views within one activity, so the next step's field is polled for before
        // it is used.
        waitFor(() -> forget.findViewById(R.id.verify_edt_code) != null);
        ((EditText) forget.findViewById(R.id.verify_edt_code)).setText(shop.state().findCodes.get("13800000001"));
        click(forget.findViewById(R.id.verify_btn_next));
        waitFor(() -> forget.findViewById(R.id.reset_edt_pwd) != null);
        ((EditText) forget.findViewById(R.id.reset_edt_pwd)).setText("newpass1");
        ((EditText) forget.findViewById(R.id.reset_edt_confirm)).setText("newpass1");
        click(forget.findViewById(R.id.reset_btn_commit));
        waitFor(forget::isFinishing);

        // The original login screen is reused to sign in with the new password.
        type(login, R.id.login_edt_mobile, "13800000001");
        type(login, R.id.login_edt_pwd, "newpass1");
        click(login.findViewById(R.id.login_btn_commit));
        waitFor(login::isFinishing);
        assertTrue(shop.state().tokens.containsKey(info(login).getToken()));

        // Mine shows the user's 100 points under 我的积分, and no number under 优惠
        main.pause().resume();
        assertEquals("100积分", text(main.get(), R.id.mine_tv_point));
        assertEquals("", text(main.get(), R.id.mine_tv_coupon));
    }
}
