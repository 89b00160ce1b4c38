/*
 * Submit button handler for the inner-monologue picker: it turns the adapter's selected row into a
 * code from ProfileData and passes it to the activity's submitNote.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;
import android.widget.Toast;

import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.ui.adapter.InnerMonologueAdapter;

class InnerMonologueSubmitListener implements View.OnClickListener {
    final InnerMonologueAdapter adapter;
    final SelectInnerMonologueActivity activity;

    InnerMonologueSubmitListener(SelectInnerMonologueActivity activity, InnerMonologueAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = this.adapter.getSelectedPosition();
        // -1 means nothing is selected, so only a prompt toast is shown and nothing is submitted.
        if (position == -1) {
            SelectInnerMonologueActivity monologueActivity = this.activity;
            Toast.makeText(monologueActivity.context, "请选择内心独白", Toast.LENGTH_SHORT).show();
        } else {
            ProfileData profileData = ProfileData.getInstance();
            String code = profileData.getCodeAt(20, position);
            this.activity.submitNote(code);
        }
    }
}
