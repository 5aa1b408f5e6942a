/*
 * Flattens a province list into three parallel lists, hands them to a CharacterPickerWindow, and
 * forwards the chosen indexes to the caller's listener.
 */
package com.callano.taojiubao.widget;

import android.content.Context;

import com.callano.taojiubao.model.ChooseAddressGson;
import com.callano.taojiubao.widget.pickerview.CharacterPickerWindow;
import com.callano.taojiubao.widget.pickerview.OnOptionChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the three-level area picker from the province/city/county tree of User/getArea.
 */
public class OptionsWindowHelper {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option1, int option2, int option3);
    }

    public static CharacterPickerWindow builder(Context context, List<ChooseAddressGson.ResponseEntity> provinces,
                                                final OnOptionsSelectListener listener) {
        // options2 at i holds the city titles of province i. options3 at i and j holds the county
        // titles of city j in that province. So the indexes the window reports map straight back
        // into provinces.
        List<String> options1 = new ArrayList<>();
        List<List<String>> options2 = new ArrayList<>();
        List<List<List<String>>> options3 = new ArrayList<>();
        for (ChooseAddressGson.ResponseEntity province : provinces) {
            options1.add(province.getTitle());
            List<String> cities = new ArrayList<>();
            List<List<String>> counties = new ArrayList<>();
            for (ChooseAddressGson.ResponseEntity.CityListEntity city : province.getCity_list()) {
                cities.add(city.getTitle());
                List<String> titles = new ArrayList<>();
                for (ChooseAddressGson.ResponseEntity.CityListEntity.CountyListEntity county : city.getCounty_list()) {
                    titles.add(county.getTitle());
                }
                // A city without counties still adds an empty list, which keeps the indexes
                // aligned.
                counties.add(titles);
            }
            options2.add(cities);
            options3.add(counties);
        }
        CharacterPickerWindow window = new CharacterPickerWindow(context);
        window.setPicker(options1, options2, options3);
        window.setOnoptionsSelectListener(new OnOptionChangedListener() {
            @Override
            public void onOptionChanged(int option1, int option2, int option3) {
                // Only the three indexes are passed on; the caller reads the titles from its own
                // provinces list.
                listener.onOptionsSelect(option1, option2, option3);
            }
        });
        return window;
    }
}
