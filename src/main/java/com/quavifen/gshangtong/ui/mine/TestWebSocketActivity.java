/*
 * Binds to PayResultService and shows every text the service pushes through its callback, one per
 * line, in a single text view. The callback forwards each text to a Handler created on the main
 * thread, which appends it to data and redraws the view. onDestroy always unbinds, and calls the
 * service's onDestroy only once a connection has delivered the service.
 */
package com.quavifen.gshangtong.ui.mine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.http.web_socket.PayResultService;
import com.quavifen.gshangtong.util.LogUtils;

/**
 * websocket测试界面
 */
public class TestWebSocketActivity extends BaseActivity {
    /**
     * Grows with every message and is never trimmed while the activity lives.
     */
    String data = "";
    ServiceConnection mServiceConnection;

    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Stays null until onServiceConnected runs, which happens some time after bindService returns.
     */
    PayResultService myService = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_web_socket;
    }

    @Override
    protected void bindView() {
        setTitle("测试websocket");
        mServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds only when the service's onBind returns its MyBinder, which
                // requires the service to run in the same process.
                PayResultService.MyBinder myBinder = (PayResultService.MyBinder) service;
                myService = myBinder.getMyService();
                LogUtils.logd("author name is: " + myService.getAuthorName());
                if (myService != null){
                    myService.setCallBack(new PayResultService.CallBack() {
                        @Override
                        public void requestMsg(String msg) {
                            // Only obj is set; handleMessage never checks what, so every message
                            // sent to this handler is shown as text.
                            Message message = new Message();
                            message.obj = msg;
                            handler.sendMessage(message);
                        }
                    });
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent2 = new Intent(this, PayResultService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the connection arrives
        // asynchronously through mServiceConnection.
        bindService(intent2, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a delivered connection leads to the service's onDestroy call; the unbind always runs.
        if (null != myService) myService.onDestroy();
        unbindService(mServiceConnection);
    }

    /**
     * Created while the activity object is constructed on the main thread, so handleMessage runs
     * there and may touch tvContent even when requestMsg is called from another thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, the messages "a" and then "b" leave data as "a\nb\n", and the whole
            // string is set again each time.
            data = data + msg.obj.toString() + "\n";
            tvContent.setText(data);
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvContent through TestWebSocketActivity_ViewBinding, which searches the window's
        // decor view, so the layout must already be set or the lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void createPresenter() {
    }
}
