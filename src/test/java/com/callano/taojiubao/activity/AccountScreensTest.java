/*
 * Tests the account screens: profile edits of nickname, email and avatar, logout, and a token the
 * server no longer accepts. Each test logs the seed user in, builds the screens with Robolectric
 * and taps through them with click. follow opens each screen the previous one started. Replies
 * arrive asynchronously, so each step after a tap waits with waitFor. The checks then compare the
 * server's state with what the app keeps in UserInfoXML.
 */
package com.callano.taojiubao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountScreensTest extends AppTest {

    /**
     * This is the same preference store that login() writes the token and user to.
     */
    private static UserInfoXML info() {
        return UserInfoXML.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Follows the last startActivity of {@code from} into the screen it opened. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each follow gets the next
        // start. The intent is passed on, so its extras reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void profileChangesNicknameEmailAndAvatar() throws Exception {
        // login returns the server's own user object, so its fields show what the server changed.
        User user = login();
        // The controller is kept so the profile can be paused and resumed after the edits.
        ActivityController<PersonInfoActivity> controller = Robolectric.buildActivity(PersonInfoActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.login_layout)).setup();
        PersonInfoActivity person = controller.get();

        click(person.findViewById(R.id.person_ll_nickname));
        ChangeNickNameActivity nick = follow(person, ChangeNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.nick_edt_new)).setText("新昵称");
        click(nick.findViewById(R.id.nick_btn_confirm));
        // The test waits for the edit screen to finish before it taps on the profile again.
        waitFor(nick::isFinishing);

        click(person.findViewById(R.id.person_ll_email));
        ChangeEmailActivity email = follow(person, ChangeEmailActivity.class);
        ((EditText) email.findViewById(R.id.mailbox_edt_new)).setText("new@wine.example");
        ((EditText) email.findViewById(R.id.mailbox_edt_confirm)).setText("new@wine.example");
        click(email.findViewById(R.id.eamil_btn_save));
        waitFor(email::isFinishing);

        // Pausing and resuming lets the profile read its fields again before the screen texts are
        // checked.
        controller.pause().resume();
        assertEquals("新昵称", user.nickname);
        assertEquals("new@wine.example", user.email);
        assertEquals("新昵称", ((TextView) person.findViewById(R.id.person_tv_nickname)).getText().toString());
        assertEquals("new@wine.example", ((TextView) person.findViewById(R.id.person_tv_email)).getText().toString());

        click(person.findViewById(R.id.person_ll_head));
        // The avatar tap must ask for content; the test then answers as the picker.
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(person.getCacheDir(), "picked.png");
        // A large 2000 x 1500 PNG is written to the cache and returned as a file URI.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String before = user.avatar;
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the server changes first; the app keeps the new address once its answer is handled
        waitFor(() -> !before.equals(user.avatar) && user.avatar.equals(info().getUser_avatar()));
        // Exactly one upload reached the server for the avatar.
        assertEquals(1, shop.state().uploads.size());
    }

    @Test
    public void logoutEndsTheSessionAndLoginIsAskedAgain() {
        login();
        String token = info().getToken();
        // The controller is kept so the tab can be resumed after logout and show the logged-out
        // state.
        ActivityController<MainActivity> main = LoginActivityTest.mineTab();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                AddressTest.fromMine(main.get(), R.id.setting)).setup().get();
        click(setting.findViewById(R.id.setting_btn_logout));
        waitFor(setting::isFinishing);
        // The token is gone both in the app's store and among the server's tokens.
        assertEquals("", info().getToken());
        assertFalse(shop.state().tokens.containsKey(token));

        // On resume the tab shows the login prompt and an empty name, and the collect entry now
        // leads to LoginActivity.
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.mine_tv_login).getVisibility());
        assertEquals("", LoginActivityTest.text(main.get(), R.id.mine_tv_username));
        assertEquals(LoginActivity.class.getName(), AddressTest.fromMine(main.get(), R.id.mine_ll_product_collect)
                .getComponent().getClassName());

        // a screen that needs a login, opened all the same, answers with the login screen
        ProductCollectActivity collect = Robolectric.buildActivity(ProductCollectActivity.class).setup().get();
        // peekNextStartedActivity only looks; the assert below then takes the intent.
        waitFor(() -> shadowOf(collect).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStaleTokenLeadsToLogin() {
        login();
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.login_layout)).setup().get();
        click(person.findViewById(R.id.person_ll_nickname));
        ChangeNickNameActivity nick = follow(person, ChangeNickNameActivity.class);
        // Clearing the server's tokens makes the token the app still holds unknown to the server.
        shop.state().tokens.clear();
        ((EditText) nick.findViewById(R.id.nick_edt_new)).setText("谁");
        click(nick.findViewById(R.id.nick_btn_confirm));
        waitFor(() -> shadowOf(nick).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(nick).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", info().getToken());
        // The rejected request changed nothing on the server. The app dropped the token but kept
        // its stored nickname.
        assertNotEquals("谁", shop.state().users.get(0).nickname);
        assertTrue(info().getNickName().length() > 0);
    }
}
