package com.quavifen.gshangtong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.gshangtong.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的 Tab：图标 + 标题，选中时换图标和文字颜色
 * Build it with initialize, then set the two text colours. The tab shows no message badge.
 */
public class SpecialTab extends BaseTabItem {

    private ImageView mIcon;
    private TextView mTitle;

    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;
    private boolean mChecked;

    public SpecialTab(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_special_tab, this, true);
        mIcon = findViewById(R.id.iv_special_tab_icon);
        mTitle = findViewById(R.id.tv_special_tab_title);
    }

    /**
     * @param drawableRes        unchecked icon
     * @param checkedDrawableRes checked icon
     * @param title              title shown under the icon
     * @param tag                kept as the view's tag
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title, String tag) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        setTag(tag);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    private void refresh() {
        if (mChecked) {
            mIcon.setImageResource(mCheckedDrawable);
            mTitle.setTextColor(mCheckedTextColor);
        } else {
            mIcon.setImageResource(mDefaultDrawable);
            mTitle.setTextColor(mDefaultTextColor);
        }
    }

    @Override
    public void setMessageNumber(int number) {
        // No badge: nothing in the app sets messages on the tabs.
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // No badge, as above.
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }
}
