/*
 * A ButterKnife view binder for PayResultActivity. The constructor looks up each required view by
 * id under the source view and casts it into the matching activity field. Clicks on the back
 * container go to onViewClicked through a debouncing listener. unbind reverses all of this. The
 * one-argument constructor searches the window's decor view, so the content layout must already be
 * set.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    private View llBackView;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that quotes this description when the id is absent.
        // A layout without ll_back therefore stops binding here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // The first call clears target, so a second unbind throws and the fields below are nulled
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvResultTitle = null;
        target.llHeader = null;
        target.ivImg = null;
        target.tvContent = null;

        // The click listener holds the activity captured in the constructor. Removing it stops a
        // late tap from calling onViewClicked after unbinding.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
