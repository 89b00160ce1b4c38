/*
 * Fills ProfileActivity from the profile response. A String is shown as a toast and null shows the
 * parse-error toast. A JSON object drives the VIP icon, name, tag chips, favorite state, photo
 * grid, avatar, requirement line, id, age, nickname and education. The nested qlUserExtend and
 * qlUserRegister values arrive as JSON strings and are parsed separately.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.DensityUtil;

class ProfileLoadCallback extends BaseRequestCallback {
    ProfileLoadCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    final ProfileActivity activity;

    @Override
    public void onStart() {
        activity.progressDialog.dismiss();

    }

    @Override
    public void onFailure(int errNo, String msg) {

    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            if (response instanceof String) {
                Toast.makeText(activity, (String) response, Toast.LENGTH_SHORT).show();
            } else {
                // Any non-String response is cast to JSONObject, and another type would throw
                // ClassCastException here.
                JSONObject object = (JSONObject) response;
                // Only the exact membership string compared here hides the VIP icon. Any other
                // value, including null, leaves the icon as it is.
                boolean saved = !"普通会员".equals(object.getString("membership"));
                if (!saved)
                    activity.ivIsvip.setVisibility(View.GONE);
                // The name comes from the static ProfileActivity.currentProfile, not from the
                // response, so it must be set before this callback runs.
                activity.tvName.setText(ProfileActivity.currentProfile.getName());

                // 标签
                String tagInfo = object.getString("tagInfo");
                if (!TextUtils.isEmpty(tagInfo)) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int v5dp = DensityUtil.dp2px(activity, 5);
                    params.leftMargin = v5dp;
                    params.rightMargin = v5dp;
                    // Tags are split on commas without trimming, so "a, b" yields "a" and " b". An
                    // empty tagInfo skips this whole block.
                    String[] tags = tagInfo.split(",");
                    // Six or more tags show the second row: the first five go into the first row
                    // and tags from index 5 onward into the second. Five or fewer go into the first
                    // row, and the second row is hidden.
                    if (tags.length > 5) {
                        activity.llLabContainer2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < tags.length; i++) {
                            TextView tv = new TextView(activity);
                            tv.setText(tags[i]);
                            tv.setLayoutParams(params);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            tv.setTextColor(Color.WHITE);
                            tv.setPadding(v5dp, 0, v5dp, 0);
                            tv.setMinimumWidth(DensityUtil.dp2px(activity, 50));
                            // activity.colors needs at least as many entries as there are tags,
                            // because tag i always takes entry i. Each entry must be a string
                            // Color.parseColor accepts, such as "#RRGGBB".
                            tv.setBackgroundColor(Color.parseColor(activity.colors.get(i)));
                            (i < 5 ? activity.llLabContainer1 : activity.llLabContainer2).addView(tv);
                        }
                    } else {
                        activity.llLabContainer2.setVisibility(View.GONE);
                        for (int i = 0, length = tags.length; i < length; i++) {
                            TextView tv = new TextView(activity);
                            tv.setText(tags[i]);
                            tv.setLayoutParams(params);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            tv.setTextColor(Color.WHITE);
                            tv.setPadding(v5dp, 0, v5dp, 0);
                            tv.setMinimumWidth(DensityUtil.dp2px(activity, 50));
                            tv.setBackgroundColor(Color.parseColor(activity.colors.get(i)));
                            activity.llLabContainer1.addView(tv);
                        }
                    }
                }

                // Only the exact string "0" marks the profile as not favorited. Any other value,
                // including a missing field, counts as saved. The label literals are the same ones
                // FavoriteCallback writes.
                if ("0".equals(object.getString("favoriteFlg"))) {
                    activity.tvSave.setText("未收藏");
                    activity.saved = false;
                } else {
                    activity.tvSave.setText("已收藏");
                    activity.saved = true;
                }

                // photos is replaced before the new adapter is made, since PhotoGridAdapter reads
                // activity.photos on every call. The count label reads the same list.
                activity.photos = JSON.parseArray(object.getString("userPics"), UserPicData.class);
                activity.tvPhotos.setText("照片(" + activity.photos.size() + "张)");
                activity.mGridView.setAdapter(new PhotoGridAdapter(activity));

                JSONObject qlUserExtend = JSON.parseObject(object.getString("qlUserExtend"));
                String avatarUrl = qlUserExtend.getString("wAvatarUrl");
                // If the load fails, the fallback image is shown. On success, AvatarLoadListener
                // sets the bitmap itself.
                Glide.with(activity).load(avatarUrl).asBitmap().centerCrop().error(R.mipmap.user_loading).listener(new AvatarLoadListener(this)).into(activity.profileImage);
                String strWQAgeMin = qlUserExtend.getString("wQAgeMin");
                String strWQAgeMax = qlUserExtend.getString("wQAgeMax");
                // The line joins the min and max age, for example "20" and "30" giving "20-30",
                // with height, education and income codes looked up in the activity's maps. A code
                // missing from a map appends "null".
                StringBuilder sb = new StringBuilder();
                sb.append(strWQAgeMin);
                sb.append("-");
                sb.append(strWQAgeMax);
                sb.append("岁之间，");
                sb.append("身高").append(activity.heightMap.get(qlUserExtend.getString("wQHeight")));
                sb.append("，");
                sb.append("学历").append(activity.educationMap.get(qlUserExtend.getString("wQEducation")));
                sb.append("，");
                sb.append("收入").append(activity.incomeMap.get(qlUserExtend.getString("wIncome")));
                activity.tvRequire.setText(sb.toString());
                String uuid = qlUserExtend.getString("uuid");
                activity.tvId.setText(uuid);

                JSONObject qlUserRegister = JSON.parseObject(object.getString("qlUserRegister"));
                String age = qlUserRegister.getString("wUage");
                String nickname = qlUserRegister.getString("wUnikename");
                activity.tvAge.setText(age);
                activity.tvNickname.setText(nickname);

                String education = qlUserExtend.getString("wEducation");
                String[] educations = activity.getResources().getStringArray(R.array.profile_education);
                // The array is indexed by code minus one, so code 3 shows educations[2]. A
                // non-numeric code throws NumberFormatException.
                int position = Integer.parseInt(education);
                // code 138 is shown as the first education entry
                if (position == 138) position = 1;
                activity.tvEducation.setText(educations[position - 1]);
            }
        } else {
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        activity.progressDialog.show(activity.getSupportFragmentManager(), "");
    }
}
