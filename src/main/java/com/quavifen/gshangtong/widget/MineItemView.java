/*
 * Display-only settings row that inflates view_mine_item, binds its title, value text and three
 * icons, styles them from MineItemView XML attributes, and adds the inflated row as its child. One
 * TextView, vTvHint, holds both the grey placeholder and the dark value. setHintText and setText
 * write the same view and differ only in colour, and getText reads that view back.
 */
package com.quavifen.gshangtong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.gshangtong.R;

public class MineItemView extends FrameLayout {
    @BindView( R.id.tv_subtitle )
    public TextView vTvSubtitle;
    @BindView( R.id.tv_hint )
    TextView vTvHint;
    @BindView( R.id.left_icon )
    ImageView vLeftIcon;
    @BindView( R.id.title_right_icon )
    ImageView tRightIcon;
    @BindView( R.id.right_icon )
    ImageView vRightIcon;

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        View inflate = LayoutInflater.from(ctx).inflate( R.layout.view_mine_item, null );
        ButterKnife.bind(this, inflate);
        if (attrs != null) {
            TypedArray typedArray = ctx.obtainStyledAttributes( attrs, R.styleable.MineItemView );
            vTvSubtitle.setText( typedArray.getString( R.styleable.MineItemView_mi_titleText ) );
            // Defaults when an attribute is missing from the tag: a dark #333333 title and a grey
            // #999999 hint; the left and right icons are shown and the icon beside the title is
            // hidden.
            vTvSubtitle.setTextColor( typedArray.getColor( R.styleable.MineItemView_mi_titleTextColor, Color.parseColor( "#333333" ) ) );
            vTvHint.setTextColor( typedArray.getColor( R.styleable.MineItemView_mi_hintTextColor, Color.parseColor( "#999999" ) ) );
            vTvHint.setText( typedArray.getString( R.styleable.MineItemView_mi_hint ) );
            vRightIcon.setVisibility( typedArray.getBoolean( R.styleable.MineItemView_mi_rightIconShow, true ) ? VISIBLE : GONE );
            // A missing icon attribute passes resource 0, which leaves the ImageView with no
            // drawable.
            vRightIcon.setImageResource( typedArray.getResourceId( R.styleable.MineItemView_mi_rightIcon, 0 ) );
            vLeftIcon.setVisibility( typedArray.getBoolean( R.styleable.MineItemView_mi_leftIconShow, true ) ? VISIBLE : GONE );
            vLeftIcon.setImageResource( typedArray.getResourceId( R.styleable.MineItemView_mi_leftIcon, 0 ) );
            
            tRightIcon.setVisibility( typedArray.getBoolean( R.styleable.MineItemView_miTRightIconShow, false ) ? VISIBLE : GONE );
            tRightIcon.setImageResource( typedArray.getResourceId( R.styleable.MineItemView_miTRightIcon, 0 ) );
            typedArray.recycle();
        }
        addView( inflate );
    }

    public void setHintText(CharSequence hint) {
        // Null is shown as empty text, and the grey colour marks the content as a placeholder.
        vTvHint.setText(hint == null ? "" : hint);
        vTvHint.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Writes the same TextView as setHintText, but in the dark colour so the content reads as a
     * real value.
     */
    public void setText(CharSequence text) {
        vTvHint.setText(text == null ? "" : text);
        vTvHint.setTextColor(getResources().getColor(R.color.color_333333));
    }

    public void setTitleText(CharSequence text) {
        vTvSubtitle.setText(text == null ? "" : text);
        vTvSubtitle.setTextColor(getResources().getColor(R.color.color_333333));
    }

    public String getText() {
        // Returns whatever vTvHint shows, trimmed, placeholder included. After
        // setHintText("Select") this returns "Select", so callers need to track separately whether
        // a value was set.
        return vTvHint.getText().toString().trim();
    }

    public TextView getHintText() {
        return vTvHint;
    }
}
