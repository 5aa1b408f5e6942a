package com.callano.taojiubao.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.callano.taojiubao.R;

import java.util.List;

/**
 * Drop-down lists shown under a view.
 */
public class PopWindowUtil {

    /**
     * Shows items in a list as wide as anchor, just below it. A tap hands the row's text and
     * position to callBack and closes the list; a touch outside closes it too.
     */
    public void initPopuptWindowList(Context context, View anchor, final HandlerItemCallBack2 callBack,
                                     final List<String> items) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_white));
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_pop_window_list, items));

        // The list takes the anchor's current width, so anchor must already be laid out. The final
        // true makes the window focusable, so the back key closes it.
        final PopupWindow popupWindow = new PopupWindow(listView, anchor.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is what lets a touch outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,
                R.color.bg_white)));
        popupWindow.setOutsideTouchable(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window is closed before callBack runs. position indexes items directly,
                // because the adapter shows them unchanged and in order.
                popupWindow.dismiss();
                callBack.handle(items.get(position), position);
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Receives the tapped row's text and its index in items.
     */
    public interface HandlerItemCallBack2 {
        void handle(String text, int position);
    }
}
