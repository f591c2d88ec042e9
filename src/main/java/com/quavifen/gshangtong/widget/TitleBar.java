/*
 * A title bar view that reads its title, colors, left and right icons, back-icon visibility and a
 * status-bar flag from XML attributes, then inflates a layout into itself and looks up its left,
 * center and right containers, icons, texts and search row. The constructor is the only place
 * where the attribute values reach the views. Later calls swap texts and icons or add custom views
 * into the three containers. When isAdd is true, the constructor pads the top by the status bar
 * height and onMeasure makes the bar that much taller, so the two must stay in step.
 */
package com.quavifen.gshangtong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.quavifen.gshangtong.widget.edittext.ClearEditText;

public class TitleBar extends RelativeLayout {

    private RelativeLayout mLeftViewContainer;
    private RelativeLayout title;
    private RelativeLayout mCenterViewContainer;
    private RelativeLayout mRightViewContainer;
    private ImageView mLeftReturnImageView;
    private ImageView mRightImageView;
    private TextView mCenterTitleTextView;
    private TextView mRightTextView;
    private TextView mLeftTextView;

    /**
     * Search row, shown or removed by setSearchVisibility and exposed with the search field for
     * callers to fill in.
     */
    private LinearLayout llSrarch;
    private ClearEditText etSearch;
    /**
     * Last title set through the attribute or setTitle; getTitle returns this, so text set
     * directly on getTitleTextView() is not reflected here.
     */
    private String mTitle;
    /**
     * Attribute values are read once in the constructor; changing these fields later does not
     * update the views, except isAdd, which onMeasure reads on every pass.
     */
    int titleBgColor;
    int titleTextColor;
    Drawable leftDrawable;
    Drawable rightDrawable;
    boolean isShowBack;
    boolean isAdd;


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so attribute parsing and view lookup run exactly once per
     * instance.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute indices within R.styleable.TitleHeaderBar
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleHeaderBar);
        // The indices are positions in the TitleHeaderBar styleable array, so they must match the
        // order its attributes are declared in.
        mTitle = a.getString(5);
        // Falls back to the white color resource when the attribute is unset.
        titleBgColor = a.getColor(4, ContextCompat.getColor(context, R.color.white));
        titleTextColor = a.getColor(6, ContextCompat.getColor(context, R.color.color_333333));
        leftDrawable = a.getDrawable(0);
        rightDrawable = a.getDrawable(1);

        // Both flags default to true, so the back icon is shown and status-bar space is added
        // unless XML turns them off.
        isShowBack = a.getBoolean(2, true);
        isAdd = a.getBoolean(3, true);
        // Recycle only after the last read; the TypedArray must not be used afterwards.
        a.recycle();

        // Attaches the inflated views to this bar, which is what lets the findViewById calls below
        // find them; the layout must contain every id looked up here.
        LayoutInflater.from(context).inflate(getHeaderViewLayoutId(), this);

        mLeftViewContainer = (RelativeLayout) this.findViewById(R.id.rl_title_bar_left);
        title = findViewById(R.id.title);
        mCenterViewContainer = (RelativeLayout) this.findViewById(R.id.rl_title_bar_center);
        mRightViewContainer = (RelativeLayout) this.findViewById(R.id.rl_title_bar_right);
        mLeftReturnImageView = (ImageView) this.findViewById(R.id.iv_title_bar_left);
        mRightImageView = (ImageView) this.findViewById(R.id.iv_title_bar_right);
        mCenterTitleTextView = (TextView) this.findViewById(R.id.tv_title_bar_title);
        mRightTextView = (TextView) this.findViewById(R.id.tv_title_bar_right);
        mLeftTextView = (TextView) this.findViewById(R.id.tv_title_bar_left);
        llSrarch = findViewById(R.id.ll_title_srarch);
        etSearch = findViewById(R.id.et_search);
        setBackgroundColor(titleBgColor);
        mCenterTitleTextView.setTextColor(titleTextColor);
        mCenterTitleTextView.setText(mTitle);
        if (!isShowBack){
            // INVISIBLE rather than GONE, so the icon still takes its space in the left area.
            mLeftReturnImageView.setVisibility(View.INVISIBLE);
        }
        if (leftDrawable != null){
            mLeftReturnImageView.setImageDrawable(leftDrawable);
        }
        if (rightDrawable != null){
            mRightImageView.setImageDrawable(rightDrawable);
        }
        if (isAdd){
            // Pushes content below the status bar; onMeasure adds the same height so the 45dp
            // content area is not squeezed.
            setPadding(0,StatusBarUtils.getStatusBarHeight(getContext()),0,0);
        }
    }

    public ClearEditText getEtSearch() {
        return etSearch;
    }

    public LinearLayout getLlSrarch() {
        return llSrarch;
    }

    /**
     * true shows the search row; false makes it GONE so it takes no space.
     */
    public void setSearchVisibility(boolean back){
        if (back){
            llSrarch.setVisibility(VISIBLE);
        }else {
            llSrarch.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the incoming spec first; only the bar's own size is
        // replaced afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isAdd){
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the dp_45 dimension plus the status bar, e.g. 135 px + 72 px = 207 px,
            // ignoring the height spec; width is the spec size whatever its mode.
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_45) + StatusBarUtils.getStatusBarHeight(getContext());
            setMeasuredDimension(width, height);
        }
    }

    /**
     * 获取左侧控件
     */
    public ImageView getLeftImageView() {
        return mLeftReturnImageView;
    }

    /**
     * 获取中间标题
     */
    public TextView getTitleTextView() {
        return mCenterTitleTextView;
    }
    public void setTitle(String title) {
        this.mTitle = title;
        mCenterTitleTextView.setText(mTitle);
    }

    public void setTitleTextColor(int colorValue){
        mCenterTitleTextView.setTextColor(colorValue);
    }

    /**
     * Takes a dimension resource id, not a size; it is resolved to pixels and applied with
     * COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    public void setTitleTextSize(int dimenValue){
        mCenterTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(dimenValue));
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * 生成重新显示的布局。即生成LayoutParams的布局。
     *
     * @return 布局
     */
    private RelativeLayout.LayoutParams makeLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Views without params, such as ones inflated with a null root, get wrap-content width
            // and full container height.
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(layoutParams.width,
                    layoutParams.height);
        }
        return (RelativeLayout.LayoutParams) layoutParams;
    }

    /**
     * 设置一个自定义的view作为左侧的view,并会隐藏掉返回按钮的View
     */
    public void setCustomizedLeftView(View customizedLeftView) {
        mLeftReturnImageView.setVisibility(View.GONE);
        getLeftViewContainer().setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = makeLayoutParams(customizedLeftView);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        getLeftViewContainer().addView(customizedLeftView, params);
    }

    /**
     * 移除CustomizedLeftView
     *
     * @param customizedLeftView 自定义的左侧view
     */
    public void removeCustomizedLeftView(View customizedLeftView) {
        // Null or the back icon itself is ignored; otherwise the back icon is made VISIBLE again
        // even if the attribute had hidden it.
        if (customizedLeftView != null && mLeftReturnImageView != customizedLeftView) {
            getLeftViewContainer().removeView(customizedLeftView);
            mLeftReturnImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setCustomizedLeftView(int resId) {
        // Inflated with a null root, so the layout's root params are ignored and makeLayoutParams
        // falls back to its defaults.
        setCustomizedLeftView(inflate(getContext(), resId, null));
    }

    /**
     * 设置一个自定义的view作为中央的view,并会隐藏掉标题的TextView,请自行控制
     *
     * @param customizedCenterView 自定义的中部view
     */
    public void setCustomizedCenterView(View customizedCenterView) {
        // Only the title text is hidden; the center container's visibility is left as it is.
        mCenterTitleTextView.setVisibility(GONE);
        RelativeLayout.LayoutParams params = makeLayoutParams(customizedCenterView);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        getCenterViewContainer().addView(customizedCenterView, params);
    }

    public void setCustomizedCenterView(int resId) {
        setCustomizedCenterView(inflate(getContext(), resId, null));
    }

    /**
     * 设置一个自定义的view作为右侧的view，请自行控制
     *
     * @param customizedRightView 自定义的右侧view
     */
    public void setCustomizedRightView(View customizedRightView) {
        // Unlike the left and center variants, this neither hides other right views nor changes
        // the container's visibility.
        RelativeLayout.LayoutParams params = makeLayoutParams(customizedRightView);

        params.addRule(RelativeLayout.CENTER_VERTICAL);

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        getRightViewContainer().addView(customizedRightView, params);
    }

    /**
     * 设置自定义右侧字符串，更灵活的定制请使用setCustomizedRightView
     */
    public void setCustomizedRightString(String rightString) {
        // The container is made visible too, since the text alone would not show inside a hidden
        // container.
        mRightViewContainer.setVisibility(View.VISIBLE);
        mRightTextView.setVisibility(View.VISIBLE);
        mRightTextView.setText(rightString);
    }


    /**
     * 设置自定义右侧字符串颜色
     */
    public void setCustomizedRightStringColor(int colorid) {
        mRightTextView.setTextColor(colorid);
    }

    /**
     * 设置自定义左侧字符串，更灵活的定制请使用setCustomizedLeftView
     */
    public void setCustomizedLeftString(String leftString) {
        // Only the text view is made visible; the left container's visibility is not changed.
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftTextView.setText(leftString);
    }


    /**
     * 设置自定义左侧字符串颜色
     */
    public void setCustomizedleftStringColor(int colorid) {
        mLeftTextView.setTextColor(colorid);
    }

    /**
     * 设置右侧图片，并隐藏右侧文字
     */
    public void setCustomizedRightView(int resId) {
        // INVISIBLE keeps the text's space, so the icon's position does not shift.
        mRightTextView.setVisibility(View.INVISIBLE);
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(resId);
    }


    /**
     * 设置右侧图片和文字
     */
    public void setRightViewAndStr(int resIconId, String str) {
        // With null or empty str, the text view keeps its previous visibility and text.
        if (!TextUtils.isEmpty(str)) {
            mRightTextView.setVisibility(View.VISIBLE);
            mRightTextView.setText(str);
        }
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(resIconId);
    }

    public void setleftViewAndStr(int resIconId, String str) {
        // Unlike the right-side version, the text is set and shown even when str is empty.
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftReturnImageView.setVisibility(View.VISIBLE);
        mLeftReturnImageView.setImageResource(resIconId);
        mLeftTextView.setText(str);
    }

    /**
     * 获取左侧view容器。
     *
     * @return 左侧view的容器
     */
    public RelativeLayout getLeftViewContainer() {
        return mLeftViewContainer;
    }

    /**
     * 获取中间view容器。
     *
     * @return 中间view的容器
     */
    public RelativeLayout getCenterViewContainer() {
        return mCenterViewContainer;
    }

    /**
     * 获取右侧view容器。
     *
     * @return 右侧view的容器
     */
    public RelativeLayout getRightViewContainer() {
        return mRightViewContainer;
    }

    /**
     * The listener is set on the whole container, not on the icon or text inside it.
     */
    public void setLeftOnClickListener(OnClickListener clickListener) {
        mLeftViewContainer.setOnClickListener(clickListener);
    }

    public void setCenterOnClickListener(OnClickListener clickListener) {
        mCenterViewContainer.setOnClickListener(clickListener);
    }

    public void setRightOnClickListener(OnClickListener clickListener) {
        mRightViewContainer.setOnClickListener(clickListener);
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public TextView getRightTextVeiw() {
        return mRightTextView;
    }

    /**
     * 获取layoutId
     */
    protected int getHeaderViewLayoutId() {
        return R.layout.title_bar_layout;
    }
}
