/*
 * Opens the same transfer-out layout as ZhuanchuActivity, with no presenter and no actions; it
 * only moves focus to the amount field.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;

public class Zhuanchu2 extends BaseActivity {
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanchu;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void bindView() {
        EditText ed;
        // No fields are bound, so the view is looked up directly; the layout must contain
        // R.id.zhuanchu or ed is null.
        ed=(EditText) findViewById(R.id.zhuanchu);
        ed.requestFocus();

    }
}
