/*
 * Shows the signed-in user's profile and starts the album, profile-editing, collection, gift and
 * visitor screens. loadData fills the header from CurrentUser and sends a check-in request and an
 * ad request, each with a callback that holds this fragment. An EventBus update_avatar event only
 * sets avatarChanged. When the album screen (request code 5000) returns with that flag set,
 * MyInfoRequest is sent, and its callback rebinds the header when it succeeds. The edit screen
 * (6000) returning result 6100 rebinds directly. EventBus registration and ButterKnife binding
 * last from onCreateView to onDestroyView.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.CheckInRequest;
import com.cyvaza.qiuai.net.request.GuanggaoRequest;
import com.cyvaza.qiuai.net.request.MyInfoRequest;
import com.cyvaza.qiuai.ui.activity.gift.GiftMallActivity;
import com.cyvaza.qiuai.ui.activity.mine.CollectionPeopleActivity;
import com.cyvaza.qiuai.ui.activity.mine.LatelyVisitorActivity;
import com.cyvaza.qiuai.ui.activity.mine.ModifyUserInfoActivity;
import com.cyvaza.qiuai.ui.activity.mine.PersonalAlbumActivity;
import com.cyvaza.qiuai.ui.dialog.SignDialog;
import com.cyvaza.qiuai.util.ActivityNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_user_base_info)
    TextView tvUserBaseInfo;
    @Bind(R.id.tv_membership_grade)
    TextView tvMembershipGrade;
    @Bind(R.id.iv_icon_album)
    ImageView ivIconAlbum;
    @Bind(R.id.iv_icon_collection)
    ImageView ivIconCollection;
    @Bind(R.id.iv_icon_gift)
    ImageView ivIconGift;
    @Bind(R.id.iv_icon_lately_visitor)
    ImageView ivIconLatelyVisitor;
    @Bind(R.id.iv_icon_sign)
    ImageView ivIconSign;
    @Bind(R.id.rl_my_album)
    RelativeLayout rlMyAlbum;
    @Bind(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @Bind(R.id.rl_gift_warehouse)
    RelativeLayout rlGiftWarehouse;
    @Bind(R.id.rl_lately_visitor)
    RelativeLayout rlLatelyVisitor;
    @Bind(R.id.rl_sign)
    RelativeLayout rlSign;
    @Bind(R.id.iv_modify_personal_data)
    ImageView ivModifyPersonalData;
    @Bind(R.id.iv_ad_mine)
    ImageView ivAdMine;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    // 头像是否有变化
    private boolean avatarChanged = false;
    /**
     * Decides the sign row's behaviour. When true, the click shows the already-signed dialog and
     * runs SignTask. When false, it sends check-in request "1" instead. This class only reads it.
     * It is package-visible.
     */
    boolean signed = false;

    /**
     * Invoked for any post with tag update_avatar. It only records the change; the refresh waits
     * until onActivityResult sees request code 5000.
     */
    @Subscriber(tag = "update_avatar")
    private void modifyAvatar(Object tag) {
        avatarChanged = true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before the listener calls below, because the bound fields stay null until this
        // fills them.
        ButterKnife.bind(this, view);

        ivAvatar.setOnClickListener(this);
        rlMyAlbum.setOnClickListener(this);
        rlMyCollection.setOnClickListener(this);
        rlGiftWarehouse.setOnClickListener(this);
        rlLatelyVisitor.setOnClickListener(this);
        ivModifyPersonalData.setOnClickListener(this);
        rlSign.setOnClickListener(this);
        llBaseInfo.setOnClickListener(this);

        // Paired with the unregister in onDestroyView, so each created view holds exactly one
        // registration, even if the view is recreated.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Header fields come from local data at once. The two requests finish later through their
        // callbacks.
        bindUserInfo();
        requestAction("0");
        requestAppRoom("ql_app_room_01");
    }

    /**
     * Assumes CurrentUser.getUser() is not null, since every line dereferences user. It is called
     * from loadData, after an edit returns, and from ProgressRequestCallback.
     */
    final void bindUserInfo() {
        User user = CurrentUser.getUser();
        // 加载头像
        Glide.with((Activity) getActivity())
                .load(user.getwAvatarUrl())
                .centerCrop()
                .into(ivAvatar);

        tvNickName.setText(user.getNickName());
        // String.valueOf is needed because setText(int) would treat the uid as a string resource
        // id and fail to find it.
        tvUserId.setText(String.valueOf(user.getUid()));
        String heightName = ProfileData.getInstance().getNameByCode(1, user.getwHeight());
        // For example, age 25 gives "25" + the mine_year_of_age text + "|" + the height name
        // looked up under code category 1 + "|" + the province.
        tvUserBaseInfo.setText(user.getAge() + getString(R.string.mine_year_of_age) + "|" + heightName + "|" + user.getProvince());
        if (user.isVip())
            tvMembershipGrade.setText(R.string.mine_vip_member);
        else
            tvMembershipGrade.setText(R.string.mine_ordinary_member);
    }

    private void requestAppRoom(String ggflg){
        GuanggaoRequest guanggaoRequest = new GuanggaoRequest(getActivity(), new RoomInfoCallback(this));
        guanggaoRequest.addParam("ggflg", ggflg);
        RequestHelper.send(guanggaoRequest);
    }

    /**
     * The same CheckInRequest is sent with Act "0" from loadData and with Act "1" from the sign
     * click. The action is also handed to MineSignCallback so it can tell the two replies apart.
     */
    private void requestAction(final String action) {
        CheckInRequest checkInRequest = new CheckInRequest(getActivity(),new MineSignCallback(this, action));
        checkInRequest.addParam("Act", action);
        RequestHelper.send(checkInRequest);
    }

    final void runSignTask(){
        new SignTask(this).execute();
    }

    private void requestGiftWarehouse() {
        // ProgressRequestCallback casts the result to boolean and calls bindUserInfo only when it
        // is true.
        MyInfoRequest myInfoRequest = new MyInfoRequest(getActivity(), new ProgressRequestCallback(this) );
        RequestHelper.send(myInfoRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: returning from the album without an update_avatar event
        // skips the request. Clearing the flag stops a later return from requesting again.
        if (requestCode == 5000 && avatarChanged) {
            // 我的相册更改了头像
            requestGiftWarehouse();
            avatarChanged = false;
        } else if(requestCode == 6000 &&
                resultCode == 6100){
            // Only result code 6100 from the edit screen rebinds. A back press with any other
            // result leaves the header as it was.
            bindUserInfo();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onCreateView, so events no longer reach a
        // fragment whose bound views are about to be nulled by unbind.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The avatar and the album row fall through to the same case and share request code
            // 5000. The base-info block and the edit icon likewise both use 6000, which ties them
            // to the checks in onActivityResult.
            case R.id.iv_avatar:
            case R.id.rl_my_album:
                intent = new Intent(getActivity(), PersonalAlbumActivity.class);
                startActivityForResult(intent, 5000);

                break;
            case R.id.ll_base_info:
                intent = new Intent(getActivity(), ModifyUserInfoActivity.class);
                startActivityForResult(intent, 6000);
                break;
            case R.id.iv_modify_personal_data:
                intent = new Intent(getActivity(), ModifyUserInfoActivity.class);
                startActivityForResult(intent, 6000);
                break;
            case R.id.rl_my_collection:
                ActivityNavigator.start(getActivity(), CollectionPeopleActivity.class);
                break;
            case R.id.rl_gift_warehouse:
                ActivityNavigator.start(getActivity(), GiftMallActivity.class);
                break;
            case R.id.rl_lately_visitor:
                ActivityNavigator.start(getActivity(), LatelyVisitorActivity.class);
                break;
            case R.id.rl_sign:
                // Only the already-signed path reaches the dialog and SignTask below. It sets the
                // dialog text before showing it.
                if (signed) {
                    SignDialog.getInstance().setContentResId(R.string.mine_already_sign);
                } else {
                    requestAction("1");
                    // Returning here skips showing the dialog and running SignTask for a user who
                    // has not signed yet.
                    return;
                }
                SignDialog.getInstance().show(getFragmentManager(), "sign");
                runSignTask();
                break;
        }

    }
}
