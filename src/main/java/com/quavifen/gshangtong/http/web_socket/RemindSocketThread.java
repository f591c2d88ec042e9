/*
 * Opens the reminder WebSocket, logs in with the user's identity id and runs a heartbeat every 10
 * seconds. The heartbeat sends an empty text frame while the socket is open and starts a new
 * thread when it is closed. Its socket, handler, close flag, last callback, check time and
 * heartbeat runnable are static and shared by all instances, including reconnect threads. run
 * calls initSocket, which connects, logs in and schedules the heartbeat; onClose sets isClose so
 * no further reconnect starts.
 */
package com.quavifen.gshangtong.http.web_socket;

import android.os.Handler;
import android.util.Log;

import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.UserComm;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemindSocketThread extends Thread {
    private static final String WEBSOCKET_HOST_AND_PORT = BaseUrl.wsRemindUrl;
    public static JWebSocketClient mWebSocket;
    static android.os.Handler serviceHandler;
    public static boolean isClose=false;
    private static final long HEART_BEAT_RATE = 10 * 1000;
    /**
     * Sets the shared static handler through this and resets isClose so reconnects are allowed
     * again for this service.
     */
    public RemindSocketThread(RemindService service , android.os.Handler serviceHandler) {
        this.service = service;
        this.serviceHandler = serviceHandler;
        isClose = false;
    }

    /**
     * Reconnect threads use this and depend on the statics the service's constructor set.
     */
    public RemindSocketThread() {
    }

    RemindService service;
    @Override
    public void run() {
        super.run();
        try {
            initSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initSocket() throws UnknownHostException, IOException, URISyntaxException {
        Log.e("INITSOCKET","initsocket in");
        URI uri = URI.create(WEBSOCKET_HOST_AND_PORT);
        // Forwards each text message to callBack and reports any close to it as "pong".
        mWebSocket = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String ms) {
                Log.e("JWebSClientService", ms);
                if (null != callBack) {
                    callBack.requestMsg(ms);
                }
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                super.onClose(i, s, b);
                if (null != callBack) {
                    callBack.requestMsg("pong");
                }
            }
        };
        try {
            // Waits until the handshake succeeds or fails; an interrupt from onClose can end the
            // wait, and if the socket is not open by then no login is sent.
            mWebSocket.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if(mWebSocket!=null&&mWebSocket.isOpen()) {
            // The login frame is {"token": "<identity id>"}, with the id converted to a string.
            Map<String, String> chatkey=new HashMap<>();
            chatkey.put("token",UserComm.userInfo.getIdentity_id()+"");
            JSONObject json =  new JSONObject(chatkey);
            mWebSocket.send(json.toString());
        }
        // Every call posts a heartbeat, including calls from reconnect threads; the heartbeat
        // ends its own chain when it starts a reconnect.
        serviceHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }



    CallBack callBack;
    private static CallBack lastCallBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        lastCallBack = callBack;
    }

    public boolean isClose(){
        return isClose;
    }
    public void setClose(boolean close){
        isClose=close;
    }

    public interface CallBack {
        void requestMsg(String msg);
    }

    /**
     * Runs under the thread's monitor, which notify requires, then sets the shared flag and
     * interrupts the thread.
     */
    public synchronized void onClose() {
        try {
            notify();
            isClose=true;
            interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static long sendTime = 0L;
    // 发送心跳包
    private static Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // sendTime starts at 0, so the first run always acts; a run sooner than 10000 ms after
            // the last action only reposts.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                if (mWebSocket == null) {
                    serviceHandler.postDelayed(this, HEART_BEAT_RATE);
                    return;
                }
                if (!mWebSocket.isOpen()) {
                    serviceHandler.removeCallbacks(heartBeatRunnable);
                    mWebSocket.close();
                    if(!isClose) {
                        // Reconnect uses the no-arg constructor and carries over the last callBack
                        // so messages keep reaching the service.
                        RemindSocketThread thread = new RemindSocketThread();
                        thread.setCallBack(lastCallBack);
                        thread.start();
                    }
                    return;
                } else if (mWebSocket != null) {
                    if (mWebSocket.isOpen()) {
                        mWebSocket.send("");
                    }
                }
                sendTime = System.currentTimeMillis();
            }
            serviceHandler.postDelayed(this, HEART_BEAT_RATE);//每隔一定的时间，对长连接进行一次心跳检测s
        }
    };

}
