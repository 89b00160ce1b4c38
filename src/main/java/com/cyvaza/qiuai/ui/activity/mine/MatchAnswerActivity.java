/*
 * Runs a card-swipe question screen: questions are fetched from the server and shown one per card,
 * each with a set of answer radio buttons. Submitting an answer sends the chosen tag id. The reply
 * can show an earned tag on a card, or swap the cards for a horizontal list of matched users,
 * before the top card is flung right. Skipping flings the top card left. The adapter's list is the
 * shared state. The fling listener removes the first item after each card leaves, and getData
 * appends a new page when exactly three items remain.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.DaanData;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.WenDaData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestGetQuestion;
import com.cyvaza.qiuai.net.http.request.HttpRequestWenDaOp;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.MatchingAdapter;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.Preference;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implements the fling listener so the swipe view reports card exits and a low item count back to
 * this activity.
 */
public class MatchAnswerActivity extends BaseActivity implements SwipeFlingAdapterView.onFlingListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    @Bind(R.id.tv_gift)
    TextView tvGift;

    @Bind(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;
    @Bind(R.id.ll_match)
    LinearLayout llMatch;
    @Bind(R.id.iv_match_guide)
    ImageView ivMatchGuide;
    @Bind(R.id.tv_match_title)
    TextView tvMatchTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ll_match_result)
    LinearLayout llMatchResult;
    @Bind(R.id.btn_goon)
    Button btnGoon;
    /**
     * Loading dialog for question fetches. It is shown and dismissed only on odd-numbered fetches,
     * as counted by requestCount.
     */
    private LoadingDialogFragment dialogFragment;

    /**
     * Shared by every answer button: full width, wrap height, with a 10dp top margin that spaces
     * the answers apart.
     */
    private RadioGroup.LayoutParams layoutParams;
    /**
     * Holds the question list behind swipeView. It is created in onCreate before the first getData
     * call.
     */
    private InnerAdapter adapter;

    /**
     * Number of getData calls so far. Its parity decides whether the loading dialog is shown.
     */
    private int requestCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_answer);
        ButterKnife.bind(this);

        // Built once here, because getView reuses these params for every RadioButton it creates.
        layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dip2px(this,10);
        dialogFragment = new LoadingDialogFragment();
        initView();
        adapter = new InnerAdapter();
        swipeView.setAdapter(adapter);
        // The first fetch makes requestCount 1, so it shows the loading dialog.
        getData();

    }

    private void getData() {
        // Incremented before the request is built. The callbacks read the field when they run, not
        // the value at send time. For example, the first call gives 1 and shows the dialog, while
        // the prefetch from onAdapterAboutToEmpty gives 2 and does not.
        requestCount++;
        HttpRequestGetQuestion requestGetQuestion = new HttpRequestGetQuestion(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {

                if(null != result){
                    // A String result is shown to the user as a message. Anything else is treated
                    // as a JSONObject whose "data" field holds a JSON array of questions.
                    if(result instanceof String){
                        Toast.makeText(MatchAnswerActivity.this, (String)result, Toast.LENGTH_SHORT).show();
                    }else{
                        JSONObject jsonObject = (JSONObject)result;
                        String data = jsonObject.getString("data");
                        List<WenDaData> dataList = JSON.parseArray(data, WenDaData.class);
                        // The listener is attached only after data arrives, and it is set again on
                        // every page. The parsed items are appended to the cards already in the
                        // adapter, not swapped in for them.
                        swipeView.setIsNeedSwipe(false);
                        swipeView.setFlingListener(MatchAnswerActivity.this);
                        adapter.addAll(dataList);
                        adapter.notifyDataSetChanged();

                    }
                }else{
                    Toast.makeText(MatchAnswerActivity.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onStart() {
                // Odd counts are 1, 3, 5 and so on. onFinish checks the same parity, so only a
                // dialog that was shown gets dismissed.
                if(requestCount % 2 == 1){
                    dialogFragment.show(getSupportFragmentManager(),"");
                }
            }

            @Override
            public void onFinish() {
                if(requestCount % 2 ==1){
                    dialogFragment.dismiss();
                }
            }
        });
        HttpManager.sendHttpRequest(requestGetQuestion);

    }

    protected void initView() {
        setSupportActionBar(toolbar);
        // The title text goes into tvTitle on the next line, so the toolbar's own title is
        // blanked.
        getSupportActionBar().setTitle("");
        tvTitle.setText("匹配问答");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //判断首次是否自动登录,判断显示顶部遮罩
        if(!Preference.isAutoLogin()){
            // Tapping the guide overlay hides it for the rest of this screen only; nothing is
            // saved.
            ivMatchGuide.setVisibility(View.VISIBLE);
            ivMatchGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivMatchGuide.setVisibility(View.GONE);
                }
            });
        }else{
            ivMatchGuide.setVisibility(View.GONE);
        }

        // A three-part colored sentence; the middle part, which states the 90% match level, is
        // highlighted in pink.
        Spanned spanned = Html.fromHtml("<font color='#666666'>ta们的答案和你</font><font color='#fd5598'>匹配度90%</font><font color='#666666'>以上哦~认识一下吧</font>");
        tvMatchTitle.setText(spanned);

        // Horizontal layout for the matched-user list that submitAnswer fills in.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));

        //点击继续回答按钮
        btnGoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the switch that submitAnswer makes when matched users come back,
                // bringing the cards back.
                llMatchResult.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void removeFirstObjectInAdapter() {
        adapter.remove(0);
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
    }

    @Override
    public void onRightCardExit(Object dataObject) {
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Fires only when exactly three items remain, so a page arrives before the stack empties.
        // No request is made at other counts.
        if(itemsInAdapter == 3){
            getData();
        }
    }

    @Override
    public void onScroll(float progress, float scrollXProgress) {

    }

    /**
     * Supplies questions to the swipe view. An inner class, so getView can use the activity's
     * layoutParams, submitAnswer and swipeView.
     */
    private class InnerAdapter extends BaseAdapter {

        private List<WenDaData> objs = new ArrayList<>();

        public void addAll(Collection<WenDaData> collection) {
            objs.addAll(collection);
        }

        /**
         * Overrides BaseAdapter.isEmpty to read the list size directly.
         */
        public boolean isEmpty() {
            return objs.isEmpty();
        }

        public void clear() {
            objs.clear();
            notifyDataSetChanged();
        }

        /**
         * Indexes outside 0..size-1 are ignored, so an empty list makes removeFirstObjectInAdapter
         * do nothing.
         */
        public void remove(int index) {
            if (index > -1 && index < objs.size()) {
                objs.remove(index);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return objs.size();
        }

        @Override
        public WenDaData getItem(int position) {
            // Returns null when the list is empty; otherwise get throws for an out-of-range
            // position.
            if (objs == null || objs.size() == 0) return null;
            return objs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View itemView;
            final ViewHolder holder;
            WenDaData wenDaData = getItem(position);
            // Inflates the card and caches its child views in a ViewHolder the first time. A
            // recycled view reuses the holder from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_answer, parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
                itemView = convertView;

                holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_question);
                holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.radioGroup);
                holder.tvOther = (TextView)convertView.findViewById(R.id.tv_other);
                holder.tvSubmit = (TextView)convertView.findViewById(R.id.tv_submit);
                holder.tvTag= (TextView)convertView.findViewById(R.id.tv_get_tagname);
            }else{
                holder = (ViewHolder)convertView.getTag();
                itemView = convertView;
            }


            // The question field is itself a JSON string. Its "content" value is the text shown,
            // indented with three tabs.
            String wenti = wenDaData.getWenti();
            JSONObject jsonObject = JSON.parseObject(wenti);
            String content = jsonObject.getString("content");

            holder.tvTitle.setText("\t\t\t" + content);

            String daan = wenDaData.getDaan();
            // Answers are another JSON array string. daanDatas is final so the submit listener can
            // map the chosen index back to its tag id.
            final List<DaanData> daanDatas = JSON.parseArray(daan, DaanData.class);

            // Cleared first so a recycled card does not keep the previous question's answers.
            holder.radioGroup.removeAllViews();
            Drawable drawable = null;
            for (int i = 0; i < daanDatas.size(); i++) {
                RadioButton radioButton = (RadioButton) View.inflate(mContext, R.layout.item_answer,null);
                // Both id and tag are set to the answer index i, so the checked button id can be
                // turned back into a position in daanDatas.
                radioButton.setId(i);
                radioButton.setTag(i);
                // Indexes 0 to 3 each get their own icon. From index 4 on, no case matches, so
                // drawable keeps the previous loop's icon.
                switch (i) {
                    case 0:
                        drawable = getResources().getDrawable(R.drawable.item_answer_left_1);
                        break;
                    case 1:
                        drawable = getResources().getDrawable(R.drawable.item_answer_left_2);
                        break;
                    case 2:
                        drawable = getResources().getDrawable(R.drawable.item_answer_left_3);
                        break;
                    case 3:
                        drawable = getResources().getDrawable(R.drawable.item_answer_left_4);
                        break;
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                radioButton.setCompoundDrawables(drawable, null, null, null);
                radioButton.setText(daanDatas.get(i).getContent());
                radioButton.setLayoutParams(layoutParams);
                holder.radioGroup.addView(radioButton);
            }

            //点击略过按钮

            holder.tvOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flings the top card left over 300. onLeftCardExit does nothing, so a skip
                    // sends no request.
                    swipeView.getTopCardListener().selectLeft(300);
                }
            });

            //点击提交按钮
           holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // getCheckedRadioButtonId returns -1 when no answer is chosen, so the lookup
                   // below finds no button and the prompt toast is shown.
                   int radioButtonId = holder.radioGroup.getCheckedRadioButtonId();

                   RadioButton radioButton = (RadioButton)itemView.findViewById(radioButtonId);
                   if(null == radioButton){
                       Toast.makeText(mContext, "请先选择答案哦", Toast.LENGTH_SHORT).show();
                   }else{
                       Integer tag = (Integer)radioButton.getTag();
                       // The tag holds the answer index; for example, choosing the third button
                       // gives tag 2 and daanDatas.get(2).
                       String tagId = daanDatas.get(tag).getTagId();
                       //提交所选答案的tagId
                       submitAnswer(tagId);
                   }
               }
           });
            return convertView;
        }
    }

    /**
     * Sends the chosen tag id. The reply can set a tag label, show matched users, or both, and
     * then flings the top card right.
     */
    private void submitAnswer(String tagId) {
        HttpRequestWenDaOp requestWenDaOp = new HttpRequestWenDaOp(mContext, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                if(null != result){
                    if(result instanceof String){
                        Toast.makeText(MatchAnswerActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    }else{
                        JSONObject jsonObject = (JSONObject)result;
                        String tagName = jsonObject.getString("tagName");
                        if(!TextUtils.isEmpty(tagName)){
                            // Uses the swipe view's child at index 1. If it has no such child, the
                            // tag label is skipped.
                            View childView = swipeView.getChildAt(1);
                            if(null!=childView){
                                TextView tvTag = (TextView)childView.findViewById(R.id.tv_get_tagname);
                                //修改显示
                                Spanned spanned = Html.fromHtml("<font color='#666666'>获得</font>" +
                                        "<font color='#fd5598'>'" + tagName + "',</font>" +
                                        "<font color='#666666'>标签</font>" +
                                        "<font color='#fd5598'>查看全部标签</font>");
                                tvTag.setText(spanned);
                                tvTag.setVisibility(View.VISIBLE);
                                tvTag.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                        //推荐同答案用户
                        String matchingUser = jsonObject.getString("matchingUser");
                        // When matched users are returned, the cards are hidden and the result
                        // panel is shown until btnGoon is tapped.
                        if(!TextUtils.isEmpty(matchingUser)){
                            llMatchResult.setVisibility(View.VISIBLE);
                            swipeView.setVisibility(View.GONE);

                            List<HomeData> homeDatas = JSON.parseArray(matchingUser, HomeData.class);
                            MatchingAdapter matchingAdapter = new MatchingAdapter(MatchAnswerActivity.this, homeDatas);
                            recyclerView.setAdapter(matchingAdapter);
                        }

                        // Runs whether or not a tag or matched users were returned, so each
                        // successful reply advances the card stack.
                        swipeView.getTopCardListener().selectRight(300);

                    }
                }else{
                    Toast.makeText(MatchAnswerActivity.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onStart() {
                // Unlike getData, this request shows its dialog every time.
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });
        // A tag id of "0" is sent as a null tagIdStr; any other value is sent as is.
        if("0".equals(tagId)){
            requestWenDaOp.addParams("tagIdStr", null);
        }else{
            requestWenDaOp.addParams("tagIdStr", tagId);
        }
        HttpManager.sendHttpRequest(requestWenDaOp);
    }

    /**
     * Caches each card's child views; static, since it holds only view references.
     */
    private static class ViewHolder{
        TextView tvTitle;
        RadioGroup radioGroup;
        TextView tvOther;
        TextView tvSubmit;
        TextView tvTag;
    }

}
