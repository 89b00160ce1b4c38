/*
 * Walks a new user through a list of profile questions from the server, one at a time, then opens
 * the main screen. onCreate binds the views, setupViews attaches the list adapter, loadProblems
 * requests the questions with a callback that holds this activity, and the activity subscribes to
 * UserDataCenter. showNextProblem shows the item at currentIndex, sets optionType, reloads
 * optionItems from ProfileData for that type, then advances. loadOptions turns an option position
 * into a profile key and code and submits them. optionType is the state shared between showing a
 * question and submitting its answer.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.data.UserDataCenter;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.FinishUsersRequest;
import com.cyvaza.qiuai.net.request.UserModifyRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RegisterProblemActivity extends BaseActivity implements Observer {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;

    @Bind(R.id.tv_problem)
    TextView tvProblem;

    @Bind(R.id.recyclerview_problem_result)
    RecyclerView recyclerviewProblemResult;

    private RegisterProblemAdapter adapter;


    /**
     * Questions in display order; currentIndex points at the next one to show.
     */
    List<RegisterProblemItem> problemItems = new ArrayList<>();

    /**
     * Option names for the current question, cleared and refilled whenever showNextProblem matches
     * a question type.
     */
    List optionItems = new ArrayList<>();

     /**
      * ProfileData category of the current question: 14, 5 or 10 as set by showNextProblem,
      * starting at 14.
      */
     private  int optionType = 14;


    /**
     * Index of the next question to show, which equals the number of questions already shown.
     */
    private int currentIndex = 0;

    /**
     * 提交所选的选项
     *
     * @param i 选项位置
     */
    final void loadOptions(int i) {
        String key = null;
        // Only the three categories that showNextProblem sets map to a key; any other value leaves
        // key null and nothing is sent.
        switch (optionType) {
            case 14:
                key = "loverType";
                break;
            case 5:
                key = "vocation";
                break;
            case 10:
                key = "maritalStatuse";
                break;
        }

        if (!TextUtils.isEmpty(key)) {
            // Example: with optionType 5 and i equal to 2, the field vocation is sent with
            // ProfileData's code for category 5, position 2.
            submitAnswer(key, ProfileData.getInstance().getCodeAt(optionType, i));
        }
    }

    /**
     * 用户提交答案
     */
    private void submitAnswer(String key, String value) {
        // Each answer is its own request carrying one key and one value.
        UserModifyRequest modifyRequest = new UserModifyRequest(context, new RegisterProblemSubmitCallback(this));
        modifyRequest.addParam(key, value);
        RequestHelper.send(modifyRequest);
    }

    /**
     * 加载problem列表
     */
    private void loadProblems() {
        // The response to FinishUsersRequest goes to a RegisterProblemListCallback that holds this
        // activity.
        RequestHelper.send(new FinishUsersRequest(context, new RegisterProblemListCallback(this)));
    }

    /**
     * 查看下个问题，直到问完为止。
     */
    final void showNextProblem() {
        // Once currentIndex reaches the list size, which happens at once for an empty list, the
        // main screen opens and the current user is set to null.
        if (problemItems.size() <= currentIndex) { // 所有问题都回答完毕了，进入主页面
            ActivityNavigator.start(this, MainActivity.class);
            UserDataCenter.getInstance().setCurrentUser(null);
        } else {
            RegisterProblemItem item = problemItems.get(currentIndex);

            // Glide is only called while context is non-null.
            if (context != null) {
                Glide.with(context).load(item.getUrl()).placeholder(R.mipmap.user_loading).centerCrop().into(ivAvatar);
            }

            String problemText = "";
            // The question kind is matched against string resources. An item that matches none
            // leaves problemText empty and optionType unchanged, yet currentIndex still advances.
            if (getString(R.string.regist_problem_type).equals(item.getItem())) {
                optionType = 14;
                optionItems.clear();
                optionItems.addAll(ProfileData.getInstance().getNames(optionType));
                // Notifying after the refill lets the list redraw with the new category's names.
                adapter.notifyDataSetChanged();

                // Each value is wrapped in a pink font tag, which Html.fromHtml below renders as
                // coloured text.
                problemText = String.format(getString(R.string.regist_problem1),
                        "<font color='#FE5699'>" + item.getLocation() + "</font>",
                        "<font color='#FE5699'>" + 22 + "</font>");
            } else if (getString(R.string.regist_problem_work).equals(item.getItem())) {
                optionType = 5;
                optionItems.clear();
                optionItems.addAll(ProfileData.getInstance().getNames(optionType));
                adapter.notifyDataSetChanged();

                problemText = String.format(getString(R.string.regist_problem2),
                        "<font color='#FE5699'>" + item.getName() + "</font>",
                        "<font color='#FE5699'>" + item.getLocation() + "</font>");
            } else if (getString(R.string.regist_problem_marriage).equals(item.getItem())) {
                optionType = 10;
                optionItems.clear();
                optionItems.addAll(ProfileData.getInstance().getNames(optionType));
                adapter.notifyDataSetChanged();

                problemText = String.format(getString(R.string.regist_problem3),
                        "<font color='#FE5699'>" + item.getName() + "</font>",
                        "<font color='#FE5699'>" + item.getLocation() + "</font>");
            }

            // 显示问题文字
            tvProblem.setText(Html.fromHtml(problemText));

            // Advanced only after a question is shown, so the next call shows the following item.
            currentIndex++;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        tvTitle.setText(R.string.regist_perfect_data);

        // 初始化recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerviewProblemResult.setLayoutManager(manager);
        // The adapter holds this activity and must exist before showNextProblem calls
        // notifyDataSetChanged.
        adapter = new RegisterProblemAdapter(this);
        recyclerviewProblemResult.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_register_problem);
        ButterKnife.bind(this);
        setupViews();
        // Called after setupViews, so the views and the adapter are ready before any question
        // arrives.
        loadProblems();
        UserDataCenter.getInstance().addObserver(this);   // 注册
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the subscription made in onCreate.
        UserDataCenter.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object data) {
        // Any notification from UserDataCenter closes this screen.
        finish();
    }
}
