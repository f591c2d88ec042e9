/*
 * Bottom sheet for choosing how many of one product to buy. It shows the thumbnail, price and
 * stock from GoodsDetailBean. Minus and plus buttons and a text watcher keep num in step with the
 * editable quantity field. Confirm passes num to the callback's add-to-cart or buy method,
 * depending on btnType, then closes.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.GoodsDetailBean;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.LastInputEditText;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描述　：商品规格view
 */
public class SkuPopupView extends BottomPopupView {

    private RoundedImageView riv_logo;
    private TextView tv_price;
    private TextView tv_stock_num;
    /**
     * True sends confirm to onAddCart; false, the default, sends it to onBuy. Set it before
     * confirm is tapped.
     */
    private boolean btnType;

    private LinearLayout ll_close;
    private LastInputEditText et_num;
    private TextView tv_sub;
    private TextView tv_add;
    private TextView tv_commit;

    /**
     * Current quantity; starts at 1 and is the value handed to the callback.
     */
    int num = 1;//购买数量
    /**
     * Upper bound for plus and typed input; 1000 only until onCreate replaces it with the
     * product's stock count.
     */
    int store_num = 1000;//最大购买数量
    private Context mContext;
    private GoodsDetailBean mBean;

    CallBack callBack;//回调

    public SkuPopupView(Context context,GoodsDetailBean bean) {
        super(context);
        mContext = context;
        this.mBean = bean;
    }

    public void setBtnType(boolean btnType) {
        this.btnType = btnType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        riv_logo = (RoundedImageView) findViewById(R.id.riv_logo);//商品logo
        tv_price = (TextView) findViewById(R.id.tv_price);//商品价格
        ll_close = (LinearLayout) findViewById(R.id.ll_close);//关闭按钮
        tv_sub = (TextView) findViewById(R.id.tv_sub);//减号
        et_num = (LastInputEditText) findViewById(R.id.et_num);//数量
        tv_add = (TextView) findViewById(R.id.tv_add);//加号
        tv_stock_num = (TextView) findViewById(R.id.tv_stock_num);//存货
        tv_commit = (TextView) findViewById(R.id.tv_commit);//确定按钮

        // Stock is read before any listener is attached, so the bounds below use the real count.
        store_num = mBean.getStore_count();
        et_num.setText(num+"");
        Glide.with(mContext).load(mBean.getThumb()).into(riv_logo);
        tv_price.setText(mBean.getPrice());
        tv_stock_num.setText("库存："+mBean.getStore_count());

        ll_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never takes num below 1; at 1 it just rewrites the field with 1.
                if (num > 1) {
                    num--;
                    et_num.setText(num+"");
                }else{
                    num = 1;
                    et_num.setText(num+"");
                }
            }
        });

        tv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops at store_num and shows a toast instead; with stock 5 and num 5, the
                // count stays 5.
                if (num+1 > store_num) {
                    ToastUtil.showShort("库存不足");
                }else{
                    num++;
                    et_num.setText(num+"");
                }
            }
        });

        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-parses the field. Empty input or "0" resets it to 1, and a number
                // above the stock is clamped down. The bound is raised to at least 1, so a stock
                // of 0 still allows a quantity of 1.
                String str = et_num.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    if (!str.equals("0")) {
                        String s1 = et_num.getText().toString().trim();
                        num = Integer.parseInt(s1);
                        if (num > Math.max(store_num, 1)) {
                            num = Math.max(store_num, 1);
                            // Writing back triggers this watcher again, but the clamped value
                            // passes unchanged, so it settles after one more pass. Typing 120 with
                            // stock 50 sets num and the field to 50.
                            et_num.setText(num+"");
                        }
                    }else{
                        num = 1;
                        et_num.setText(num+"");
                    }
                }else{
                    num = 1;
                    et_num.setText(num+"");
                }
            }
        });

        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnType picks which callback method receives num; the sheet closes after either
                // call.
                if(btnType){
                    callBack.onAddCart(num);
                }else{
                    callBack.onBuy(num);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the window height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_sku;
    }


    public interface CallBack{
        void onAddCart(int num);//回调
        void onBuy(int num);
    }
}
