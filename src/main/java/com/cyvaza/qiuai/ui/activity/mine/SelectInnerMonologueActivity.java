/*
 * Lists the inner-monologue options with the current one preselected and submits the user's
 * choice. initViews turns the shared selectedNoteId into a list position through ProfileData,
 * passes it to InnerMonologueAdapter, and wires the confirm text to an
 * InnerMonologueSubmitListener holding that adapter. submitNote sends the chosen text as newNote
 * in a UserModifyRequest answered by InnerMonologueCallback.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.UserModifyRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.InnerMonologueAdapter;

public class SelectInnerMonologueActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every instance and outlives each of them; initViews reads
     * it once, and its starting value is -1.
     */
    public static int selectedNoteId = -1;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view_inner_monologue)
    RecyclerView recyclerViewInnerMonologue;
    @Bind(R.id.tv_setting)
    TextView tvSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_inner_monologue);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle.setText(R.string.select_inner_monologue_title);
        // tvSetting is made visible and labelled so that it acts as this screen's confirm button.
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText(R.string.regist_btn_confirm);

        getIntent();
        // findCodeIndex(20, selectedNoteId) supplies the position the adapter marks as selected.
        int index = ProfileData.getInstance().findCodeIndex(20, selectedNoteId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewInnerMonologue.setLayoutManager(layoutManager);
        InnerMonologueAdapter adapter = new InnerMonologueAdapter();
        adapter.setSelectedPosition(index);
        recyclerViewInnerMonologue.setAdapter(adapter);

        tvSetting.setOnClickListener(new InnerMonologueSubmitListener(this, adapter));
    }

    /**
     * Sends the chosen text under the key newNote; InnerMonologueCallback receives this activity
     * and handles the reply.
     */
    final void submitNote(String newNote) {
        UserModifyRequest request = new UserModifyRequest(context, new InnerMonologueCallback(this));
        request.addParam("newNote", newNote);
        RequestHelper.send(request);
    }
}
