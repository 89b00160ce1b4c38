/*
 * Handles a picker selection for the advanced search form, which is a RecyclerView list. The
 * activity's searchType (1 to 13) selects a criterion. The listener maps the chosen wheel index to
 * a code from ProfileData and stores that code in the matching activity field. It then finds the
 * criterion's row through the activity's layoutManager and writes the display text into that row's
 * tv_search_cond view. Row positions follow the order of AdvanceSearchAdapter's titles array, so
 * reordering those titles also requires changing the positions used here.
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

class AdvanceSearchPickerListener implements OptionsPopupWindow.OnOptionsSelectListener {
    /**
     * Labels shown on the picker wheel, in the same order as the ProfileData code list for the
     * current searchType. Every case except age and location reads its display text from here.
     */
    final ArrayList options;
    final AdvanceSearchActivity activity;

    AdvanceSearchPickerListener(AdvanceSearchActivity activity, ArrayList options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        StringBuilder strBuilder = new StringBuilder();
        TextView tvSearchCond = null;
        // each search type updates the condition text of its row in the search list
        switch (activity.searchType) {
            case 1: // age, row 1
                // findViewByPosition returns null for a row that is not attached to the
                // RecyclerView, so each case needs its row currently laid out.
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(1).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));

                activity.ageMin = (String) ProfileData.getInstance().getAges().get(options1);
                // The second wheel is nested in the first, so options2 indexes the range list for
                // options1; for example, options1 = 3 and options2 = 1 give ageMin = ages[3] and
                // ageMax = ageRanges[3][1].
                activity.ageMax = (String) ((java.util.List) ProfileData.getInstance().getAgeRanges().get(options1)).get(options2);

                strBuilder.append(activity.ageMin)
                        .append(" - ")
                        .append(activity.ageMax)
                        .append(activity.getString(R.string.mine_year_of_age));

                tvSearchCond.setText(strBuilder.toString());
                break;
            case 2: // location, row 0
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(0).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));

                Province province = (Province) ProfileData.getInstance().getProvinces().get(options1);
                // The city lookup uses the chosen province's id, so options2 is an index within
                // that province's cities. The stored value is the province id, and the city is
                // read only for its name in the label.
                City city = (City) ProfileData.getInstance().getCities(province.getId()).get(options2);
                activity.city = province.getId();
                strBuilder.append(province.getName())
                        .append("-")
                        .append(city.getName());

                tvSearchCond.setText(strBuilder.toString());
                break;
            case 3: // monthly income, row 6
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(6).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                // The code and the options label share the index options1, so both lists must be
                // in the same order.
                activity.income=ProfileData.getInstance().getCodeAt(4,options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;

            case 4: // height, row 2
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(2).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                // Cases 4 to 13 all follow one pattern: the code at options1 in a ProfileData list
                // goes to an activity field, and options[options1] becomes the row text.
                activity.height=(String) ProfileData.getInstance().getHeightCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;

            case 5: // weight, row 3
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(3).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.weight=(String) ProfileData.getInstance().getWeightCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            case 6: // blood type, row 4
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(4).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.bloodType=(String) ProfileData.getInstance().getBloodTypeCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            case 7: // education, row 5
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(5).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.education=(String) ProfileData.getInstance().getEducationCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            case 8: // job, row 7
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(7).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.work=(String) ProfileData.getInstance().getWorkCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            case 9: // personal characteristics, row 8
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(8).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.character=(String) ProfileData.getInstance().getPersonalCharacteristicCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            case 10: // house, row 9
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(9).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.house=(String) ProfileData.getInstance().getHouseCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            case 11: // car, row 10
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(10).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.auto=(String) ProfileData.getInstance().getAutoCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            case 12: // children, row 11
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(11).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.child=(String) ProfileData.getInstance().getChildrenCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            case 13: // marital status, row 12
                tvSearchCond = ((TextView) activity.layoutManager.findViewByPosition(12).findViewById(R.id.tv_search_cond));
                tvSearchCond.setTextColor(Color.parseColor("#333333"));
                activity.marry=(String) ProfileData.getInstance().getMarriageCodes().get(options1);
                tvSearchCond.setText((CharSequence) options.get(options1));
                break;
            // Unknown search types are ignored without changing the form.
            default:
                break;
        }
    }
}
