/*
 * Turns a picker selection into a search condition on the activity's form. The activity's
 * searchType picks the field: age, location or monthly income. For that field, the chosen wheel
 * indexes are resolved against the ProfileData singleton, and the resulting values are written
 * into the activity's fields. A readable summary is then written into the matching TextView, and
 * its text colour is set to dark grey.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.graphics.Color;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.City;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.data.Province;

import java.util.ArrayList;

class AdvanceSearchBackPickerListener implements OptionsPopupWindow.OnOptionsSelectListener {
    /**
     * Labels shown on the picker wheel; only the income case reads them, as the text for the
     * chosen entry.
     */
    final ArrayList options;
    final AdvanceSearchActivity_back activity;

    AdvanceSearchBackPickerListener(AdvanceSearchActivity_back activity, ArrayList options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        StringBuilder strBuilder = new StringBuilder();
        TextView tvSearchCond = null;
        // Any searchType other than 1 to 3 leaves both the form and the activity fields unchanged.
        switch (activity.searchType) {
            case 1: // age
                tvSearchCond = activity.tvAge;
                tvSearchCond.setTextColor(Color.parseColor("#333333"));

                activity.ageMin = (String) ProfileData.getInstance().getAges().get(options1);
                // The second wheel depends on the first, so options2 indexes the range list at
                // options1; for example, options1 = 2 and options2 = 0 give ageMin = ages[2] and
                // ageMax = ageRanges[2][0].
                activity.ageMax = (String) ((java.util.List) ProfileData.getInstance().getAgeRanges().get(options1)).get(options2);

                strBuilder.append(activity.ageMin)
                        .append(" - ")
                        .append(activity.ageMax)
                        .append(activity.getString(R.string.mine_year_of_age));

                tvSearchCond.setText(strBuilder.toString());
                break;
            case 2: // location
                tvSearchCond = activity.tvLocation;
                tvSearchCond.setTextColor(Color.parseColor("#333333"));

                Province province = (Province) ProfileData.getInstance().getProvinces().get(options1);
                // The city list comes from the chosen province's id, so options2 is an index
                // within that province's cities.
                City city = (City) ProfileData.getInstance().getCities(province.getId()).get(options2);
                activity.city = province.getId();
                strBuilder.append(province.getName())
                        .append("-")
                        .append(city.getName());

                tvSearchCond.setText(strBuilder.toString());
                break;
            case 3: // monthly income
                tvSearchCond = activity.tvIncome;
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.income=ProfileData.getInstance().getCodeAt(4,options1);
                // The label comes from options at the same index used for the code, so both lists
                // must be in the same order.
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            default:
                break;
        }
    }
}
