/*
 * Shows the outcome of a payment. The extras supply payType and an optional PayResultBean. For
 * payType "1" the screen shows a waiting state and binds PayResultService. Strings sent by the
 * service's callback pass through handler and are parsed into a PayResultBean, which switches the
 * screen to success or failure. For any other payType the passed bean's state is shown at once.
 * onDestroy stops the service if a connection was made and unbinds whenever binding was requested.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.PayResultBean;
import com.quavifen.gshangtong.http.web_socket.PayResultService;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.json.GsonUtil;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    PayResultService myService = null;
    ServiceConnection mServiceConnection;

    String payType;
    PayResultBean payResultBean;
    String data;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both extras are read without null checks; bindView calls equals on payType, so the
        // caller must always supply it.
        payResultBean = (PayResultBean) extras.getSerializable("payResultBean");
        payType = extras.getString("payType");
    }

    @Override
    protected void bindView() {
        mImmersionBar.reset();
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        hideTitle();
        StatusBarUtils.setPaddingSmart(this, llHeader);
        // For "1" the result is awaited from the service. For any other value the passed bean
        // decides, and a null bean or a state other than "success" or "fail" leaves the layout's
        // default contents.
        if (payType.equals("1")) {
            tvResultTitle.setText("支付中");
            ivImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pay_wait));
            tvContent.setText("用户正在支付中...");
            startServicePay();
        } else {
            if (payResultBean != null) {
                if (payResultBean.getState().equals("success")) {
                    tvResultTitle.setText("支付成功");
                    ivImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pay_success));
                    tvContent.setText("用户已支付成功啦");
                } else if (payResultBean.getState().equals("fail")) {
                    tvResultTitle.setText("支付失败");
                    ivImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pay_error));
                    tvContent.setText("");
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    public void startServicePay() {
        // onServiceConnected casts the binder to PayResultService.MyBinder to reach the service.
        // The callback set there only forwards the string to handler, which does all the view
        // updates.
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // 返回一个PayResultService对象
                myService = ((PayResultService.MyBinder) service)
                        .getMyService();
                LogUtils.logd("author name is: " + myService.getAuthorName());
                //在这里就能设置 CallBack
                if (myService != null) {
                    myService.setCallBack(new PayResultService.CallBack() {
                        @Override
                        public void requestMsg(String string) {
                            Message msg = new Message();
                            msg.obj = string;
                            handler.sendMessage(msg);
                        }
                    });
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // Binding creates the service if it is not already running.
        bindService(new Intent(PayResultActivity.this, PayResultService.class),
                mServiceConnection, BIND_AUTO_CREATE);

    }

    //在此接收回调过来的数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            data = msg.obj.toString();
            if ((!TextUtils.isEmpty(data)) && (data.contains("state"))) {
                PayResultBean bean = GsonUtil.getInstance().jsonToObj(data, PayResultBean.class);
                if (bean != null) {
                    if (bean.getState().equals("success")) {
                        tvResultTitle.setText("支付成功");
                        ivImg.setImageDrawable(ContextCompat.getDrawable(PayResultActivity.this, R.drawable.ic_pay_success));
                        tvContent.setText("用户已支付成功啦");
                    } else if (bean.getState().equals("fail")) {
                        tvResultTitle.setText("支付失败");
                        ivImg.setImageDrawable(ContextCompat.getDrawable(PayResultActivity.this, R.drawable.ic_pay_error));
                        tvContent.setText("");
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myService is set only in onServiceConnected, so it is destroyed only when a connection
        // was made; the binding is released whenever bindService was requested.
        if (myService != null) myService.onDestroy();
        if (mServiceConnection != null) unbindService(mServiceConnection);
    }
}
