/*
 * An Android service that owns a RemindSocketThread. onCreate starts it with a Handler on the
 * thread that created the service and installs a callback that hands each socket message to the
 * CallBack a bound client set. Clients bind, fetch the service through MyBinder and register with
 * setCallBack. onDestroy shuts the connection down.
 */
package com.quavifen.gshangtong.http.web_socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import org.java_websocket.framing.CloseFrame;

public class RemindService extends Service {

    protected Handler handler = new Handler();

    RemindSocketThread thread;
    private boolean connecting = false;

    @Override
    public void onCreate() {
        super.onCreate();
        connecting = true;

        Log.e("INIT","RemindService init on create");
        thread = new RemindSocketThread(this,handler);
        thread.start();
        // Set after start; the socket reads callBack as each message arrives, so later messages
        // are relayed. Each relay runs on a new thread and is dropped once connecting is false or
        // when no client callback is set.
        thread.setCallBack(new RemindSocketThread.CallBack() {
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
        public RemindService getMyService() {
            return RemindService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing connecting and then calling thread.onClose stops relaying and heartbeat
        // reconnects before the socket is closed; pending heartbeat posts are then removed.
        connecting = false;
        if (null != thread) {
            thread.onClose();
            if (thread.mWebSocket != null) {
                thread.mWebSocket.close(CloseFrame.NORMAL, null);
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Creates the service object directly and runs onCreate outside the Android lifecycle.
     */
    public static void main(String[] args) {
        RemindService service = new RemindService();
        service.onCreate();
    }

    public String getAuthorName() {
        return "dingdanbao";
    }
}
