/*
 * Builds, in code, a popup with a confirm button above three equal-width list columns. mSelected
 * keeps the chosen row of each column. setPicker stores the nested option lists and fills every
 * column. A tap records its row and calls fill for the columns to its right, which rebuilds them
 * and resets them to row 0. Confirm dismisses the window first and then passes the three indexes
 * to the listener. Columns read the option lists, so setPicker must run before any column can be
 * filled.
 */
package com.callano.taojiubao.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.view.OnItemSelectedListener;

import java.util.List;

/**
 * Bottom popup with three linked columns of text (e.g. province, city, county) and a confirm
 * button. Tapping a row selects it and refills the columns to its right; confirm hands the three
 * selected indexes to the OnOptionChangedListener and closes the window.
 */
public class CharacterPickerWindow extends PopupWindow {

    private final Context mContext;
    private final ListView[] mColumns = new ListView[3];
    /**
     * One row index per column; all start at 0.
     */
    private final int[] mSelected = new int[3];
    private List<String> mOptions1;
    private List<List<String>> mOptions2;
    private List<List<List<String>>> mOptions3;
    private OnOptionChangedListener mListener;

    public CharacterPickerWindow(Context context) {
        super(context);
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button confirm = new Button(context);
        confirm.setText(R.string.dialog_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onOptionChanged(mSelected[0], mSelected[1], mSelected[2]);
                }
            }
        });
        root.addView(confirm);
        LinearLayout columns = new LinearLayout(context);
        // 220 dp in pixels, for example 660 px at density 3.
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            // Both row clicks and this listener go through one path. A tap in the last column
            // calls fill(3), whose loop does nothing.
            final OnItemSelectedListener onSelected = new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    mSelected[column] = position;
                    fill(column + 1);
                }
            };
            mColumns[i] = new ListView(context);
            mColumns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mColumns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onSelected.onItemSelected(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the three lists.
            columns.addView(mColumns[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(columns);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** The rows of each column: options2 per option1, options3 per option1 and option2. */
    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        // Only columns to the right of `from` are reset, so fill(0) keeps the first column's
        // current index.
        fill(0);
    }

    public void setOnoptionsSelectListener(OnOptionChangedListener listener) {
        mListener = listener;
    }

    /** Shows the columns from {@code from} on, each starting at its first row. */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            // Column 1 comes from the chosen first option and column 2 from the chosen first and
            // second options. With mSelected {2, 1, ...}, column 2 shows mOptions3.get(2).get(1).
            // The earlier iterations have already reset those indexes, so the lookup uses the new
            // values.
            List<String> rows = i == 0 ? mOptions1 : i == 1 ? mOptions2.get(mSelected[0])
                    : mOptions3.get(mSelected[0]).get(mSelected[1]);
            // The column that was tapped keeps its row; only the columns after it go back to their
            // first row.
            if (i > from) {
                mSelected[i] = 0;
            }
            // A new adapter is set on each fill. setItemChecked then marks the kept row through
            // the single-choice mode.
            mColumns[i].setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, rows));
            mColumns[i].setItemChecked(mSelected[i], true);
        }
    }
}
