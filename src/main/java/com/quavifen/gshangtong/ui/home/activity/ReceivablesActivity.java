/*
 * Shows an amount and a QR code image for collecting money, then waits for the payment result
 * pushed by PayResultService. startServicePay binds the service and, once connected, registers a
 * callback that wraps each received text in a Message for handler. handler parses a text
 * containing "state" into a PayResultBean, posts refresh event 3, closes the other activities
 * except MainActivity and opens PayResultActivity. A "pong" text stops the service and binds it
 * again. onDestroy releases the service.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.content.ComponentName;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.PayQrCode;
import com.quavifen.gshangtong.bean.PayResultBean;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.http.web_socket.PayResultService;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.json.GsonUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;

/**
 * @describe 收款
 */
public class ReceivablesActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * Set from the "bean" extra. bindView reads its amount and QR code URL without a null check,
     * so the extra is required.
     */
    PayQrCode bean;
    /**
     * startServicePay replaces this on every rebind, so onDestroy unbinds the most recent
     * connection.
     */
    ServiceConnection mServiceConnection;
    PayResultService myService = null;
    /**
     * Holds the last text received from the service; each message overwrites it.
     */
    String data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receivables;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        bean = (PayQrCode) extras.getSerializable("bean");
    }

    @Override
    protected void bindView() {
        mImmersionBar.reset();
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        hideTitle();
        StatusBarUtils.setPaddingSmart(this, llHeader);
        tvMoney.setText(bean.getAmount());
        Glide.with((Context) mContext).load(bean.getQrcode()).into(ivQrcode);
        startServicePay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    public void startServicePay() {
        // A new connection object is built on each call. The callback registered in
        // onServiceConnected is the only link from incoming service text to this activity.
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                myService = ((PayResultService.MyBinder) service).getMyService();
                LogUtils.logd("author name is: " + myService.getAuthorName());
                if (myService != null) {
                    myService.setCallBack(new PayResultService.CallBack() {
                        @Override
                        public void requestMsg(String data) {
                            // Only obj is filled and what stays 0; handleMessage never reads what.
                            Message msg = new Message();
                            msg.obj = data;
                            handler.sendMessage(msg);
                        }
                    });
                }
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running, so binding alone starts the
        // listening.
        bindService(new Intent(ReceivablesActivity.this, PayResultService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * This Handler is created during construction without an explicit Looper, so it runs on the
     * main thread. Updating views and starting activities is allowed there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            data = msg.obj.toString();
            // A text such as one holding a "state" key is parsed. An empty text, or one without
            // "state", falls through to the pong check.
            if (!TextUtils.isEmpty(data) && data.contains("state")) {
                PayResultBean bean = GsonUtil.getInstance().jsonToObj(data, PayResultBean.class);
                if (bean != null) {
                    RxBus.getDefault().post(new RefreshEvent(3, null));
                    App.getInstance().finishOther(MainActivity.class);
                    //支付成功
                    Bundle bundle = new Bundle();
                    bundle.putString("payType", "2");
                    bundle.putSerializable("payResultBean", bean);
                    startActivity(PayResultActivity.class, bundle);
                }
            } else if (data.contains("pong")) {
                // Before any connection exists there is no service to restart, so the pong is
                // ignored.
                if (myService == null) return;
                // The old service is stopped and unbound before startServicePay binds a new
                // connection and overwrites mServiceConnection.
                myService.onDestroy();
                unbindService(mServiceConnection);
                startServicePay();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is shut down only once a connection has been made, since myService is set
        // inside onServiceConnected; the binding is released either way.
        if (myService != null) myService.onDestroy();
        if (mServiceConnection != null) unbindService(mServiceConnection);
    }
}
