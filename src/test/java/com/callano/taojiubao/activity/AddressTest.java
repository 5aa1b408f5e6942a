/*
 * Drives the shipping-address screens through Robolectric the way a user would, checking each step
 * both on screen and in shop.state(). The main test opens the address list from the Mine tab, adds
 * two addresses, edits one, moves the default to the other and deletes one. A second test checks
 * that a form with no consignee is refused. The static helpers (addAddress, mine, fromMine, list,
 * refresh, row) are package-visible, and LoginActivityTest reuses fromMine. Background work is
 * awaited by polling a condition with waitFor, and the list is made to reload by pausing and
 * resuming its controller.
 */
package com.callano.taojiubao.activity;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.server.Address;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTest {

    /** Mine's address entry: add two, edit one, make the other the default, delete one. */
    @Test
    public void addEditSetDefaultAndDeleteAddresses() {
        login();
        ActivityController<ManageAddressActivity> manage = Robolectric.buildActivity(ManageAddressActivity.class,
                fromMine(mine(), R.id.mine_tv_address)).setup();
        addAddress(manage.get(), "张三", 0, 1, 1, false);
        addAddress(manage.get(), "李四", 1, 0, 0, true);
        // The addresses keep the order they were added in, so index 1 is the second one; province
        // index 1 resolved to 浙江省, and ticking the default box stored default_status as the string
        // "1".
        assertEquals("李四", shop.state().addresses.get(1).turename);
        assertEquals("浙江省", shop.state().addresses.get(1).province_title);
        assertEquals("1", shop.state().addresses.get(1).default_status);

        // refresh waits until the adapter holds exactly two rows, so a slow reload cannot make row
        // 0 look up a stale list.
        RecyclerView list = refresh(manage, 2);
        // The row shows province, city, county and the street text joined with no separators.
        assertEquals("广东省深圳市福田区天河路1号", ((TextView) row(list, 0).findViewById(R.id.address_tv_address)).getText().toString());

        click(row(list, 0).findViewById(R.id.address_tv_edit));
        // getNextStartedActivity consumes the intent fired by the edit tap, and it is built into a
        // fresh activity because Robolectric does not start it on its own.
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(manage.get()).getNextStartedActivity()).setup().get();
        // The edit form is prefilled from the row that was tapped.
        assertEquals("张三", ((EditText) edit.findViewById(R.id.add_address_edt_consignee)).getText().toString());
        ((EditText) edit.findViewById(R.id.add_address_edt_consignee)).setText("张三丰");
        click(edit.findViewById(R.id.add_address_btn_save));
        waitFor(edit::isFinishing);
        assertEquals("张三丰", shop.state().addresses.get(0).turename);
        // Editing only the name keeps the entry non-default.
        assertEquals("0", shop.state().addresses.get(0).default_status);

        // The list is reloaded so its rows reflect the edit before the default box is tapped.
        list = refresh(manage, 2);
        click(row(list, 0).findViewById(R.id.address_cb_default));
        // Setting row 0 as default moves the flag: the earlier default (李四) is cleared, so at most
        // one address is default after the tap.
        waitFor(() -> "1".equals(shop.state().addresses.get(0).default_status));
        assertEquals("0", shop.state().addresses.get(1).default_status);

        // Deleting asks for confirmation first, and only the positive button of the newest dialog
        // removes the entry.
        click(row(list, 1).findViewById(R.id.address_tv_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shop.state().addresses.size() == 1);
        // The shop state and the on-screen list update separately, so each is awaited;
        // list(manage) is looked up again on every poll.
        waitFor(() -> list(manage).getAdapter().getItemCount() == 1);
        // The survivor is the edited first address, which shows that row 1 was 李四.
        assertEquals("张三丰", shop.state().addresses.get(0).turename);
    }

    @Test
    public void emptyConsigneeIsRefused() {
        login();
        // The form is opened directly with a "type" extra of "0", not from the list.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("type", "0")).setup().get();
        ((EditText) add.findViewById(R.id.add_address_edt_mobile)).setText("13900000002");
        ((EditText) add.findViewById(R.id.add_address_edt_desc)).setText("天河路1号");
        click(add.findViewById(R.id.add_address_btn_save));
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.state().addresses.isEmpty());
    }

    /** Taps 添加地址, fills the form, picks the area in the three-level picker and saves. */
    static void addAddress(ManageAddressActivity manage, String name, int province, int city, int county, boolean isDefault) {
        click(manage.findViewById(R.id.manage_address_btn_add));
        // The add tap's intent is consumed here, so each call starts from a clean
        // next-started-activity queue.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.add_address_edt_consignee)).setText(name);
        ((EditText) add.findViewById(R.id.add_address_edt_mobile)).setText("13900000002");
        ((EditText) add.findViewById(R.id.add_address_edt_desc)).setText("天河路1号");
        if (isDefault) {
            click(add.findViewById(R.id.add_address_cb_default));
        }
        click(add.findViewById(R.id.add_address_ll_area));
        PopupWindow picker = popup();
        ViewGroup columns = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(1);
        int[] picks = {province, city, county};
        for (int i = 0; i < 3; i++) {
            ListView column = (ListView) columns.getChildAt(i);
            // Each column is clicked in order, province, city, then county, with both position and
            // id set to the index and no view passed.
            column.performItemClick(null, picks[i], picks[i]);
        }
        click(((ViewGroup) picker.getContentView()).getChildAt(0));
        click(add.findViewById(R.id.add_address_btn_save));
        // Waiting for the form to finish means the save has been answered before the caller reads
        // the shop state.
        waitFor(add::isFinishing);
    }

    /** The app's start, on the Mine tab. */
    static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_rb_mine));
        return main;
    }

    /** What a tap on the Mine tab's {@code entry} opens. */
    static Intent fromMine(MainActivity main, int entry) {
        click(main.findViewById(entry));
        return shadowOf(main).getNextStartedActivity();
    }

    static RecyclerView list(ActivityController<ManageAddressActivity> manage) {
        return (RecyclerView) manage.get().findViewById(R.id.recycler_view);
    }

    /** Back on the list (it reloads on resume) until it shows {@code rows} addresses. */
    static RecyclerView refresh(ActivityController<ManageAddressActivity> manage, int rows) {
        manage.pause().resume();
        waitFor(() -> list(manage).getAdapter().getItemCount() == rows);
        return list(manage);
    }

    /** The view of row {@code position}, laid out. */
    static View row(RecyclerView list, int position) {
        // The RecyclerView has no parent to lay it out, so it is measured and laid out at a fixed
        // 480×1600 px; without this findViewHolderForAdapterPosition returns null. Rows below 1600
        // px still have no holder, and the call fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
