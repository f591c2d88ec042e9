/*
 * Binds each cart entry to an item_cart_goods row: the checkbox from the entry's selection flag, a
 * thumbnail with a fallback image, the name, the price and the quantity. Clicks on the checkbox
 * and on the plus and minus buttons are registered as child clicks, so the host fragment handles
 * them through its item-child click listener. The quantity field is made non-focusable, so typing
 * cannot change it.
 */
package com.quavifen.gshangtong.ui.cart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.CartList;
import com.quavifen.gshangtong.widget.LastInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartList, BaseViewHolder> {
    /**
     * Layout position of the row whose quantity field was last touched; it is reset to -1 on each
     * bind.
     */
    int position = -1;
    Callback mCallBack;

    public CartAdapter(List<CartList> data) {
        super(R.layout.item_cart_goods, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CartList item) {

        CheckBox cbGoods = helper.getView(R.id.cb_goods);
        // The checkbox is set from the model, so a recycled row shows the current entry's
        // selection.
        cbGoods.setChecked(item.isSelected());
        RoundedImageView logoView = helper.getView(R.id.riv_logo);
        Glide.with(mContext)
                .load(item.getThumb())
                .error(R.drawable.ic_empty_data)
                .into(logoView);

        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_price, item.getPrice());

        helper.addOnClickListener(R.id.cb_goods);

        TextView mSub = helper.getView(R.id.tv_sub);
        TextView mAdd = helper.getView(R.id.tv_add);
        final LastInputEditText mText = helper.getView(R.id.tv_num);

        // Appending "" turns the numeric quantity into text for setText.
        mText.setText(item.getGoods_num() + "");

        position = -1;
        mText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                position = helper.getLayoutPosition();
                // Returning false leaves the touch to the view's normal handling.
                return false;
            }
        });

        mText.setFocusable(false);
        mText.setFocusableInTouchMode(false);

        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.tv_sub);
    }

    public void setOnCallBack(Callback onCallBack) {
        this.mCallBack = onCallBack;
    }

    /**
     * Passes a cart id and its new quantity to the host; the fragment forwards both to
     * cartChangeNum.
     */
    public interface Callback {
        void onChangeNum(String cartId, int num);
    }
}
