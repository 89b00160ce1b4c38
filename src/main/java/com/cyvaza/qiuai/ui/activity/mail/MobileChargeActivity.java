/*
 * Screen where a user enters a mobile number and claims phone credit; the reply replaces the input
 * area with a status panel. initView sets up the toolbar, the title, the HTML rules text and the
 * confirm button's listener. MobileChargeClickListener copies the typed number into mobile and
 * calls requestCharge, and MobileChargeCallback renders the reply using successText or failText.
 * Finishing the screen posts an EventBus event.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.PhoneRechargeRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;

import org.simple.eventbus.EventBus;

public class MobileChargeActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_mobile_confirm)
    TextView tvMobileConfirm;

    @Bind(R.id.tv_mobile_tip)
    TextView tvMobileTip;

    @Bind(R.id.ll_charge)
    LinearLayout llCharge;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_charge_content)
    TextView tvChargeContent;
    @Bind(R.id.ll_charge_status)
    LinearLayout llChargeStatus;

    /**
     * Body texts shown by MobileChargeCallback after a granted or refused claim; they are set in
     * initView and rendered there through Html.fromHtml.
     */
    String successText;
    String failText;

    /**
     * Number read from etMobile at click time and sent as the "mobile" parameter; no format check
     * happens in this class.
     */
    String mobile;

    protected void initView() {

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle.setText("领取话费");

        successText = "您的话费将于48小时内（遇节假日顺延）到账，到账后我们将通过短信通知，请注意查收";
        failText = "您还不符合本月领取话费的条件，领取规则详见下方";
        // The rules are written as HTML so that the br tags become line breaks when Html.fromHtml
        // renders them.
        Spanned spanned = Html.fromHtml("领取规则:<p/>1.充100返200元话费，分10个月领取，每月领取20元<br/>\n" +
                "2.充50返50元话费，分5个月领取，每月领取10元<br/>\n" +
                "3.第一个月直接领取，以后每个月需连续签到10天，并上传3张照片，方可领取<br/>\n" +
                "4.签到方法：进入空间点击签到即可<br/>\n" +
                "5.领取话费成功后48小时内（遇节假日顺延），短信通知到账<br/>");
        tvMobileTip.setText(spanned);

        tvMobileConfirm.setOnClickListener(new MobileChargeClickListener(this));
    }

    final void requestCharge() {

        PhoneRechargeRequest request = new PhoneRechargeRequest(this, new MobileChargeCallback(this));
        request.addParam("mobile", mobile);
        request.addParam("activityId", "1");
        RequestHelper.send(request);
    }

    @Override
    public void finish() {

        super.finish();
        // The event carries "close" as both payload and tag, so only subscribers registered for
        // that tag receive it, once the activity has begun finishing.
        EventBus.getDefault().post("close", "close");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_charge);
        // Binding must come after setContentView and before initView, because initView uses the
        // bound fields, which stay null until binding.
        ButterKnife.bind(this);
        initView();
    }
}
