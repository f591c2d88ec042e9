/*
 * An Android service that owns a PayResultSocketThread. onCreate starts the thread with a Handler
 * on the service's creating thread and installs a callback that relays each socket message to
 * whatever CallBack a bound client set. Clients bind, get the service from MyBinder and call
 * setCallBack. onDestroy stops relaying and reconnecting, closes the socket and clears the
 * handler's queue.
 */
package com.quavifen.gshangtong.http.web_socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import org.java_websocket.framing.CloseFrame;

public class PayResultService extends Service {

    protected Handler handler = new Handler();

    PayResultSocketThread thread;
    private boolean connecting = false;

    @Override
    public void onCreate() {
        super.onCreate();
        connecting = true;

        Log.e("INIT","Backserver init on create");
        thread = new PayResultSocketThread(this,handler);
        thread.start();
        // The callback is installed after start; the socket's message handler reads callBack as
        // each message arrives, so messages arriving after this point are relayed. Each message
        // gets its own thread and is dropped if the service is no longer connecting or no client
        // callback is set.
        thread.setCallBack(new PayResultSocketThread.CallBack() {
            @Override
            public void requestMsg(String msg) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if(connecting) {
                            if (null != callBack) {
                                callBack.requestMsg(msg);
                            }
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }

    public interface CallBack{
        void requestMsg(String msg);
    }

    public class MyBinder extends Binder {
        public PayResultService getMyService() {
            return PayResultService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connecting = false;
        if (null != thread) {
            thread.onClose();
            if (thread.mWebSocket != null) {
                thread.mWebSocket.close(CloseFrame.NORMAL, null);
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    public static void main(String[] args) {
        PayResultService service = new PayResultService();
        service.onCreate();
    }

    public String getAuthorName() {
        return "dingdanbao";
    }
}
