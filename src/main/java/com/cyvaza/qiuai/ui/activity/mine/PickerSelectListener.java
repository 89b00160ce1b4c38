/*
 * Turns a picker selection into a display label and a stored value for ModifyUserInfoActivity,
 * chosen by type: -1 is a plain list, -2 is province and city, -3 is an age range, and any other
 * type is a coded option. The label and value are passed to onPickerSelected together with the
 * type.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.City;
import com.cyvaza.qiuai.data.Province;

import java.util.ArrayList;

class PickerSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {
    final ModifyUserInfoActivity activity;
    final int type;
    final ArrayList list;

    PickerSelectListener(ModifyUserInfoActivity activity, int type, ArrayList list) {
        this.activity = activity;
        this.type = type;
        this.list = list;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        if (-1 == type) {
            // For -1 the chosen string serves as both label and value; for example, options1 of 2
            // uses list item 2 for both.
            activity.onPickerSelected(type, (String) list.get(options1), (String) list.get(options1));
        } else if (-2 == type) {
            Province province = (Province) activity.dataManager.getProvinces().get(options1);
            City city = (City) activity.dataManager.getCities(province.getId()).get(options2);
            // The label joins names with " - " while the value joins ids with "-", so the stored
            // form holds only ids.
            activity.onPickerSelected(type, province.getName() + " - " + city.getName(), province.getId() + "-" + city.getId());
        } else if (-3 == type) {
            String year = (String) activity.dataManager.getAges().get(options1);
            // -3: max ages are kept per min age, so options1 picks the min age's list first.
            String month = (String) ((ArrayList) activity.dataManager.getAgeRanges().get(options1)).get(options2);
            activity.onPickerSelected(type, year + " - " + month + activity.getString(R.string.mine_year_of_age), year + "-" + month);
        } else {
            // Other types keep the list text for display but store the code that dataManager maps
            // to the same index.
            String value = activity.dataManager.getCodeAt(type, options1);
            activity.onPickerSelected(type, (String) list.get(options1), value);
        }
    }
}
