/*
 * Maps a tap on row 0 to 12 of the search list to a criterion. It sets the activity's searchType
 * and opens the picker with that criterion's options and title. Row order and searchType codes
 * differ; for example, row 0 is location with code 2 and row 6 is income with code 3, so
 * reordering rows means checking both. Any other position does nothing.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.view.View;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

class SearchItemClickListener implements OnItemClickListener {

    final AdvanceSearchActivity activity;

    SearchItemClickListener(AdvanceSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(View view, int position) {
        // searchType is written before the picker opens, so it always names the criterion of the
        // picker now showing.
        switch (position) {
            // Location here and age in row 1 are the only two-column pickers.
            case 0: {
                activity.searchType = 2;
                ArrayList txt = ProfileData.getInstance().getCityNames();
                ArrayList txt2 = ProfileData.getInstance().getCityLists();
                activity.showOptionPicker(txt, txt2, false, R.string.search_location);
                break;
            }
            case 1:
                activity.searchType = 1;
                activity.showOptionPicker(ProfileData.getInstance().getAges(), ProfileData.getInstance().getAgeRanges(), false, R.string.search_age);
                break;
            // Rows 2 to 6 use option lists cached on the activity in onCreate.
            case 2: {
                activity.searchType = 4;
                activity.showOptionPicker(activity.heightOptions, null, false, R.string.search_height);
                break;
            }
            case 3: {
                activity.searchType = 5;
                activity.showOptionPicker(activity.weightOptions, null, false, R.string.search_weight);
                break;
            }
            case 4: {
                activity.searchType = 6;
                activity.showOptionPicker(activity.bloodTypeOptions, null, false, R.string.search_bload);
                break;
            }
            case 5: {
                activity.searchType = 7;
                activity.showOptionPicker(activity.educationOptions, null, false, R.string.search_edu);
                break;
            }
            case 6: {
                // Income keeps code 3, the same code AdvanceSearchActivity_back uses for income.
                activity.searchType = 3;
                activity.showOptionPicker(activity.incomeOptions, null, false, R.string.search_income);
                break;
            }
            // Rows 7 to 12 fetch their lists from ProfileData on every tap.
            case 7:
                activity.searchType = 8;
                activity.showOptionPicker(ProfileData.getInstance().getWorks(), null, false, R.string.search_work);
                break;
            case 8:
                activity.searchType = 9;
                activity.showOptionPicker(ProfileData.getInstance().getPersonalCharacteristics(), null, false, R.string.search_char);
                break;
            case 9:
                activity.searchType = 10;
                activity.showOptionPicker(ProfileData.getInstance().getHouses(), null, false, R.string.search_house);
                break;
            case 10:
                activity.searchType = 11;
                activity.showOptionPicker(ProfileData.getInstance().getAutos(), null, false, R.string.search_auto);
                break;
            case 11:
                activity.searchType = 12;
                activity.showOptionPicker(ProfileData.getInstance().getChildren(), null, false, R.string.search_child);
                break;
            case 12:
                activity.searchType = 13;
                activity.showOptionPicker(ProfileData.getInstance().getMarriages(), null, false, R.string.search_marry);
                break;
        }
    }
}
