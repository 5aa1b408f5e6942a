package com.callano.taojiubao.activity;

import android.content.Intent;
import android.widget.EditText;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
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

    @Test
    public void registerWithTheSentCodeLogsIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.findViewById(R.id.login_tv_switch));
        type(activity, R.id.login_edt_mobile, "13900000009");
        click(activity.findViewById(R.id.login_tv_get_code));
        waitFor(() -> shop.state().regCodes.containsKey("13900000009"));

        type(activity, R.id.login_edt_code, shop.state().regCodes.get("13900000009"));
        type(activity, R.id.login_edt_pwd, "secret9");
        click(activity.findViewById(R.id.login_btn_commit));
        waitFor(activity::isFinishing);

        User user = shop.state().userByMobile("13900000009");
        assertSame(user, shop.state().tokens.get(info(activity).getToken()));
        assertEquals(String.valueOf(user.id), info(activity).getUid());
        assertEquals("13900000009", info(activity).getMobile());
        assertEquals("普通会员", info(activity).getUserGrade());
    }

    @Test
    public void aWrongCodeOrPasswordIsRefusedWithTheServersMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_edt_mobile, "13800000001");
        type(activity, R.id.login_edt_pwd, "wrong-one");
        click(activity.findViewById(R.id.login_btn_commit));
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(activity.findViewById(R.id.login_tv_switch));
        type(activity, R.id.login_edt_mobile, "13900000008");
        type(activity, R.id.login_edt_code, "000000");
        click(activity.findViewById(R.id.login_btn_commit));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertEquals("", info(activity).getToken());
        assertEquals(null, shop.state().userByMobile("13900000008"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int before = shop.answered();
        click(activity.findViewById(R.id.login_btn_commit));
        assertEquals(activity.getString(R.string.mobile_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.login_edt_mobile, "13800000001");
        click(activity.findViewById(R.id.login_btn_commit));
        assertEquals(activity.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(before, shop.answered());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_tv_forget));
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();

        ((EditText) forget.findViewById(R.id.get_code_edt_mobile)).setText("13800000001");
        click(forget.findViewById(R.id.get_code_btn_next));
        waitFor(() -> forget.findViewById(R.id.verify_edt_code) != null);
        ((EditText) forget.findViewById(R.id.verify_edt_code)).setText(shop.state().findCodes.get("13800000001"));
        click(forget.findViewById(R.id.verify_btn_next));
        waitFor(() -> forget.findViewById(R.id.reset_edt_pwd) != null);
        ((EditText) forget.findViewById(R.id.reset_edt_pwd)).setText("newpass1");
        ((EditText) forget.findViewById(R.id.reset_edt_confirm)).setText("newpass1");
        click(forget.findViewById(R.id.reset_btn_commit));
        waitFor(forget::isFinishing);

        type(login, R.id.login_edt_mobile, "13800000001");
        type(login, R.id.login_edt_pwd, "newpass1");
        click(login.findViewById(R.id.login_btn_commit));
        waitFor(login::isFinishing);
        assertTrue(shop.state().tokens.containsKey(info(login).getToken()));
    }
}
