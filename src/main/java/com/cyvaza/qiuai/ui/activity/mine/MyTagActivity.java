/*
 * Lets the user choose which of their earned tags to display, at most six, and saves that choice
 * to the server. onCreate binds the views, registers on the EventBus, builds the screen, then
 * fetches the current user. When the user arrives, the owned and used tag lists are parsed from it
 * and handed to CharacterRecyclerAdapter. Subscribers tagged "MyTagActivity.addTag" and
 * "MyTagActivity.removeTag" then grow or shrink the used list and toggle the save button's
 * selected state. Saving checks the count and sends both id lists, then broadcasts the outcome on
 * the "MyZoneFragment.setTag" and "userUpdate" tags.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.TagData;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestChangeTag;
import com.cyvaza.qiuai.net.http.request.HttpRequestCurrentUserInfo;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.CharacterRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyTagActivity extends BaseActivity {

    @Bind(R.id.tv_web_back)
    TextView tvWebBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_reload)
    ImageView ivReload;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_gift)
    TextView tvGift;
    @Bind(R.id.tv_tag_title)
    TextView tvTagTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_tag_bottom)
    TextView tvTagBottom;
    @Bind(R.id.tv_save)
    TextView tvSave;
    /**
     * Tags the user has chosen to display. It stays null until the user-info response loads, after
     * which it is never null. The same list is passed to the adapter.
     */
    private List<TagData> usedDatas;
    private CharacterRecyclerAdapter adapter;
    /**
     * All tags the user owns, parsed from the user's getListHava value. Unlike usedDatas it may
     * remain null after loading.
     */
    private List<TagData> havaDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tag);
        ButterKnife.bind(this);
        // Registering before any request lets the add and remove subscribers receive events as
        // soon as the adapter exists. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        // This runs after initView because the response handler uses recyclerView and tvSave,
        // which must already be bound and configured.
        requestCurrentUserInfo();
    }

    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvTitle.setText("我的标签");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Spanned spanned = Html.fromHtml("<font color='#666666'>以下为您全部已获得的标签,点亮喜欢的标签,点击保存即可显示哦!</font>" + "<font color='#fd5598'>最多可显示6个标签</font>");
        tvTagTitle.setText(spanned);
        Spanned spanned1 = Html.fromHtml("<font color='#666666'>通过</font>" + "<font color='#fd5598'>匹配问答</font>" + "<font color='#666666'>可获得更多属于自己的标签</font>");
        tvTagBottom.setText(spanned1);
        // The tags are laid out in a grid four cells wide.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a tap before the user info has loaded. Zero tags shows a
                // prompt and seven shows the limit warning. Any count from one to six is
                // submitted.
                if (usedDatas == null || usedDatas.size() == 0) {
                    Toast.makeText(mContext, "请选择标签", Toast.LENGTH_SHORT).show();
                } else if (usedDatas.size() > 6){
                    Toast.makeText(mContext, "最多选择6个标签哦", Toast.LENGTH_SHORT).show();
                } else {
                    submitTag();
                }
            }
        });
    }

    /**
     * Sends the selected and owned tag ids as comma-joined strings. For example, tags with ids 3,
     * 8 and 12 build "3,8,12," and the trailing comma is then removed.
     */
    private void submitTag() {
        HttpRequestChangeTag requestChangeTag = new HttpRequestChangeTag(this, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }

            @Override
            public void onResponse(Object result) {
                // A String result is shown as a toast and posts false to the fragment, and the
                // screen stays open. Any other non-null result posts true and closes the activity.
                // Both branches post "userUpdate", while a null result only shows the parse-error
                // toast and posts nothing.
                if (result != null) {
                    if (result instanceof String) {
                        Toast.makeText(MyTagActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(false, "MyZoneFragment.setTag");
                    } else {
                        EventBus.getDefault().post(true, "MyZoneFragment.setTag");
                        finish();
                    }
                    EventBus.getDefault().post("", "userUpdate");
                } else {
                    Toast.makeText(MyTagActivity.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }
        });
        // The size guard matters because deleteCharAt on an empty builder would throw. The save
        // click already ensures one to six entries here.
        if (usedDatas.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < usedDatas.size(); i++) {
                stringBuilder.append(usedDatas.get(i).getId() + ",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            requestChangeTag.addParams("useTagIdstr", stringBuilder.toString());
        }
        // When there are no owned tags, haveTagIdstr is left off the request entirely.
        if (havaDatas != null && havaDatas.size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < havaDatas.size(); i++) {
                stringBuilder.append(havaDatas.get(i).getId() + ",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            requestChangeTag.addParams("haveTagIdstr", stringBuilder.toString());
        }
        HttpManager.sendHttpRequest(requestChangeTag);
    }

    private void requestCurrentUserInfo() {
        HttpRequestCurrentUserInfo httpRequestCurrentUserInfo = new HttpRequestCurrentUserInfo(mContext, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }

            @Override
            public void onResponse(Object result) {
                // The result is a boolean status, and the parsed data is read from UserManager's
                // current user rather than from the result.
                boolean status = (boolean) result;
                if (status) {
                    User currentUser = UserManager.getCurrentUser();
                    String listHava = currentUser.getListHava();
                    String listUsed = currentUser.getListUsed();
                    havaDatas = JSON.parseArray(listHava, TagData.class);
                    usedDatas = JSON.parseArray(listUsed, TagData.class);
                    // A null parse result is replaced with an empty list, so the add and remove
                    // subscribers and the save check can work on it.
                    if (usedDatas == null) {
                        usedDatas = new ArrayList<TagData>();
                    }
                    // A selected save button signals that at least one tag is chosen.
                    if (usedDatas != null && usedDatas.size() > 0) {
                        tvSave.setSelected(true);
                    } else {
                        tvSave.setSelected(false);
                    }
                    adapter = new CharacterRecyclerAdapter(MyTagActivity.this, havaDatas, usedDatas);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }
        });
        HttpManager.sendHttpRequest(httpRequestCurrentUserInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This removes the first element equal to tagData. If none matches, the list is unchanged and
     * only the button state is recomputed.
     */
    @Subscriber(tag = "MyTagActivity.removeTag")
    private void removeTag(TagData tagData) {
        usedDatas.remove(tagData);
        if (usedDatas.size() > 0) {
            tvSave.setSelected(true);
        } else {
            tvSave.setSelected(false);
        }
    }

    /**
     * Duplicates are not checked, and the list may grow past six. For example, adding a seventh
     * tag shows a warning but keeps it, and the save click then refuses to submit until one is
     * removed.
     */
    @Subscriber(tag = "MyTagActivity.addTag")
    private void addTag(TagData tagData) {
        usedDatas.add(tagData);
        if (usedDatas.size() > 0) {
            tvSave.setSelected(true);
        } else {
            tvSave.setSelected(false);
        }

        if (usedDatas.size() > 6){
            Toast.makeText(mContext, "最多显示6个标签哦", Toast.LENGTH_SHORT).show();
        }
    }
}
