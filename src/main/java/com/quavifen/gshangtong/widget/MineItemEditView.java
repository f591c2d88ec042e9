/*
 * Compound form row that inflates view_mine_item_edit, binds its subtitle, edit field and icons
 * through ButterKnife, and configures them from MineItemEditView XML attributes before adding the
 * row as its child. The order matters: bind must run before the attributes touch the fields, and
 * the input-type switch and digits listener run after the attribute block, so they override what
 * it set. setText, setHintText and getText then act directly on the inner EditText.
 */
package com.quavifen.gshangtong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.util.FilterUtils;

public class MineItemEditView extends FrameLayout {
    @BindView( R.id.left_icon )
    ImageView leftIcon;
    @BindView( R.id.tv_subtitle )
    public TextView tvSubtitle;
    @BindView( R.id.et )
    public EditText et;
    @BindView( R.id.right_icon )
    ImageView rightIcon;
    @BindView( R.id.title_right_icon )
    ImageView tRightIcon;
    /**
     * Keyboard code taken from met_inputType: 0 gives a phone keyboard, 1 a number keyboard, and
     * any other value multi-line text. 3 is used when the attribute is absent.
     */
    int inputType = TYPE_DEFAUT;
    private static final int TYPE_DEFAUT = 3;
    /**
     * Allowed characters from met_digits; null means no restriction.
     */
    CharSequence digits;
    /**
     * Becomes 200 when XML attributes are present but met_maxLength is not. The 20 here remains
     * only for instances built in code, which never reach FilterUtils.setFilter.
     */
    int maxLength = 20;

    public MineItemEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        init(context, attrs);
    }

    public MineItemEditView(Context context) {
        this(context, null);
    }

    public MineItemEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context ctx, AttributeSet attrs) {
        View inflate = LayoutInflater.from(ctx).inflate( R.layout.view_mine_item_edit, null );
        // Binds against the inflated tree rather than this view, because the row is only added at
        // the end of init.
        ButterKnife.bind(this, inflate);
        if (attrs != null) {
            TypedArray typedArray = ctx.obtainStyledAttributes( attrs, R.styleable.MineItemEditView );

            tvSubtitle.setText( typedArray.getString( R.styleable.MineItemEditView_tvSubtitle ) );
            inputType = typedArray.getInt( R.styleable.MineItemEditView_met_inputType, TYPE_DEFAUT );
            et.setHint( typedArray.getString( R.styleable.MineItemEditView_met_hint ) );
            digits = typedArray.getText( R.styleable.MineItemEditView_met_digits );

            maxLength = typedArray.getInt( R.styleable.MineItemEditView_met_maxLength, 200 );
            FilterUtils.setFilter( et, maxLength );

            // The same android:editable flag drives both focus and cursor. With its default of
            // false, the field cannot take focus and cannot be typed into.
            et.setFocusable( typedArray.getBoolean( R.styleable.MineItemEditView_android_editable, false ) );
            et.setCursorVisible( typedArray.getBoolean( R.styleable.MineItemEditView_android_editable, false ) );

            rightIcon.setVisibility( typedArray.getBoolean( R.styleable.MineItemEditView_rightIconShow, false ) ? VISIBLE : GONE );
            rightIcon.setImageResource( typedArray.getResourceId( R.styleable.MineItemEditView_rightIcon, 0 ) );
            
            tRightIcon.setVisibility( typedArray.getBoolean( R.styleable.MineItemEditView_titleRightIconShow, false ) ? VISIBLE : GONE );
            tRightIcon.setImageResource( typedArray.getResourceId( R.styleable.MineItemEditView_titleRightIcon, 0 ) );

            // For types 2, 3 and unknown values, the switch below calls setSingleLine(false),
            // which undoes the single-line mode set here.
            if (typedArray.getBoolean( R.styleable.MineItemEditView_met_singleLine, false )) {
                et.setSingleLine();
                et.setHorizontallyScrolling( true );
            }
            typedArray.recycle();
        }
        addView( inflate );

        switch (inputType) {
            case 0:
                et.setInputType( InputType.TYPE_CLASS_PHONE );
                break;
            case 1:
                et.setInputType( InputType.TYPE_CLASS_NUMBER );
                break;
            case 2:
                et.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE );
                et.setSingleLine( false );
                et.setHorizontallyScrolling( false );
                break;
            case 3:
                et.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE );
                et.setSingleLine( false );
                et.setHorizontallyScrolling( false );
                break;
            default:
                et.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE );
                et.setSingleLine( false );
                et.setHorizontallyScrolling( false );
                break;
        }
        // Set after setInputType so the digits listener is the one left in effect. For example,
        // met_digits "0123456789X" limits typing to those characters.
        if (digits != null) {
            et.setKeyListener( DigitsKeyListener.getInstance( digits.toString() ) );
        }
    }

    public void setText(String text) {
        et.setText( text );
    }

    public void setHintText(String hint) {
        et.setHint( hint );
    }

    public String getText() {
        // The text is trimmed, so "  abc " reads as "abc" and input made only of spaces reads as
        // an empty string.
        return et.getText().toString().trim();
    }

}
