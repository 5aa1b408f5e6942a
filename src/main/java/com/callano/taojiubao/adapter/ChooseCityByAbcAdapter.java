/*
 * Backs a list of cities in which a letter heading appears only above the first city of each
 * initial, and lets an index bar jump to a letter. A section is the character code of a city's
 * upper-cased first initial. Because of this, getView, getSectionForPosition and
 * getPositionForSection all compute from the current list on each call instead of keeping an
 * index. updateListView swaps in a new list, such as a filtered one, and redraws.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.model.CityGson;

import java.util.List;

/**
 * Cities grouped by their initial letter (in the server's order, sorted by initials): the first
 * city of each letter shows the letter above it, and getPositionForSection finds a letter's first
 * city for the SideBar.
 */
public class ChooseCityByAbcAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<CityGson.ResponseEntity> mLists;

    public ChooseCityByAbcAdapter(Context context, List<CityGson.ResponseEntity> lists) {
        this.mContext = context;
        this.mLists = lists;
    }

    public void updateListView(List<CityGson.ResponseEntity> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public List<CityGson.ResponseEntity> getResult() {
        return mLists;
    }

    @Override
    public int getCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public CityGson.ResponseEntity getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_city_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityGson.ResponseEntity data = mLists.get(position);
        int section = getSectionForPosition(position);
        // The heading shows only on the first row of its letter. With initials "bj", "bd", "cd",
        // rows 0 and 2 show it and row 1 hides it.
        holder.tvLetter.setVisibility(getPositionForSection(section) == position ? View.VISIBLE : View.GONE);
        // The section int is turned back into its character, so '#' shows for cities with no
        // initials.
        holder.tvLetter.setText(String.valueOf((char) section));
        holder.tvName.setText(data.getTitle());
        return convertView;
    }

    /**
     * The upper-case first letter of the city's initials.
     */
    @Override
    public int getSectionForPosition(int position) {
        String initials = mLists.get(position).getInitials();
        // Upper-casing puts "b" and "B" in the same section, and null or empty initials all fall
        // under '#'.
        return initials == null || initials.isEmpty() ? '#' : Character.toUpperCase(initials.charAt(0));
    }

    /**
     * The first city under this letter, -1 when there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans from the top, so each call makes one pass over the list, and getView makes such a
        // pass for every row it draws.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    static class ViewHolder {
        @Bind(R.id.city_tv_letter)
        TextView tvLetter;
        @Bind(R.id.city_tv_name)
        TextView tvName;
    }
}
