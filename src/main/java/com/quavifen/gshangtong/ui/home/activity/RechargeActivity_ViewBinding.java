/*
 * Binds RechargeActivity's views. The recycler, coin count and remark text are only looked up and
 * stored. The two pay checkboxes, their two containers and the commit button also get debouncing
 * listeners that all call onViewClicked(View), which branches on the clicked view's id. Each
 * clickable view is kept in its own field so unbind can detach exactly the listeners it set, and a
 * second unbind throws.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    /**
     * Kept apart from the activity fields, which unbind nulls first, so the listeners can still be
     * removed afterwards.
     */
    private View cbAlipayView;
    private View llCheckZfbView;
    private View cbWechatPayView;
    private View llCheckWxView;
    private View tvCommitView;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        // Reused as scratch for every clickable lookup; each listener captures target, not this
        // variable.
        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.tvGttNum = Utils.findRequiredViewAsType(source, R.id.tv_gtt_num, "field 'tvGttNum'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
        target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
        cbAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the activity tell a checkbox, its container and the commit
                // button apart by id.
                target.onViewClicked(p0);
            }
        });
        // Tapping the container reaches the same method as tapping the checkbox, and the activity
        // treats ll_check_zfb exactly like cb_alipay.
        view = Utils.findRequiredView(source, R.id.ll_check_zfb, "field 'llCheckZfb' and method 'onViewClicked'");
        target.llCheckZfb = Utils.castView(view, R.id.ll_check_zfb, "field 'llCheckZfb'", LinearLayout.class);
        llCheckZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wechat_pay, "field 'cbWechatPay' and method 'onViewClicked'");
        target.cbWechatPay = Utils.castView(view, R.id.cb_wechat_pay, "field 'cbWechatPay'", CheckBox.class);
        cbWechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Likewise ll_check_wx is handled as cb_wechat_pay, setting payType 2.
        view = Utils.findRequiredView(source, R.id.ll_check_wx, "field 'llCheckWx' and method 'onViewClicked'");
        target.llCheckWx = Utils.castView(view, R.id.ll_check_wx, "field 'llCheckWx'", LinearLayout.class);
        llCheckWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commit button shares the same method; the activity's tv_commit branch validates the
        // amount before ordering.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last and without a listener; onSuccess fills in its text.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.tvGttNum = null;
        target.cbAlipay = null;
        target.llCheckZfb = null;
        target.cbWechatPay = null;
        target.llCheckWx = null;
        target.tvCommit = null;
        target.tvRemark = null;

        // Each listener holds the activity captured in the constructor. Clearing them view by view
        // ends calls into onViewClicked after unbinding.
        cbAlipayView.setOnClickListener(null);
        cbAlipayView = null;
        llCheckZfbView.setOnClickListener(null);
        llCheckZfbView = null;
        cbWechatPayView.setOnClickListener(null);
        cbWechatPayView = null;
        llCheckWxView.setOnClickListener(null);
        llCheckWxView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
