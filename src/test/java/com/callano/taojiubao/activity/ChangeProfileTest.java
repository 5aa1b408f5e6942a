/*
 * Checks the input rules of two profile screens: the email change refuses an empty form and a
 * confirmation that does not match, each with its own toast, and confirming an empty nickname
 * makes nick_tv_used visible while the screen stays open.
 */
package com.callano.taojiubao.activity;

import android.view.View;
import android.widget.EditText;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChangeProfileTest extends AppTest {

    @Test
    public void changeEmailChecksItsFields() {
        // No login is needed, because both email checks are refused before anything is sent.
        ChangeEmailActivity activity = Robolectric.setupActivity(ChangeEmailActivity.class);
        click(activity.findViewById(R.id.eamil_btn_save));
        // The toast is read right after the tap, so this check runs synchronously in the click
        // handler.
        assertEquals(activity.getString(R.string.input_email), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.mailbox_edt_new)).setText("a@wine.example");
        ((EditText) activity.findViewById(R.id.mailbox_edt_confirm)).setText("b@wine.example");
        click(activity.findViewById(R.id.eamil_btn_save));
        assertEquals(activity.getString(R.string.different_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNickNameLeavesTheScreenOpen() {
        login();
        ChangeNickNameActivity activity = Robolectric.setupActivity(ChangeNickNameActivity.class);
        View used = activity.findViewById(R.id.nick_tv_used);
        click(activity.findViewById(R.id.nick_btn_confirm));
        // Visibility is polled because it may change only after background work has answered.
        waitFor(() -> used.getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());
    }
}
