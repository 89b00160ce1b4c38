/*
 * Footer click handler that copies all fourteen criterion fields of AdvanceSearchActivity into a
 * result intent and closes the screen.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SearchCommitListener implements View.OnClickListener {

    final AdvanceSearchActivity activity;

    SearchCommitListener(AdvanceSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("ageMin", activity.ageMin);
        data.putExtra("ageMax", activity.ageMax);
        data.putExtra("city", activity.city);
        data.putExtra("income", activity.income);
        data.putExtra("height", activity.height);
        data.putExtra("weight", activity.weight);
        // Blood type is stored under the key "bload", and the reader must use that exact key.
        data.putExtra("bload", activity.bloodType);
        data.putExtra("work", activity.work);
        data.putExtra("character", activity.character);
        data.putExtra("house", activity.house);
        data.putExtra("auto", activity.auto);
        data.putExtra("child", activity.child);
        data.putExtra("marry", activity.marry);
        data.putExtra("education", activity.education);
        // The extras come back with RESULT_CANCELED, so the caller must read the data whatever the
        // result code.
        activity.setResult(Activity.RESULT_CANCELED, data);
        activity.finish();
    }
}
