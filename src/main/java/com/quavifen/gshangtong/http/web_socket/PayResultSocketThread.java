/*
 * Opens the payment-result WebSocket, logs in with the current user's id and keeps the connection
 * alive with a heartbeat. The heartbeat starts a new thread when it finds the socket closed. The
 * socket, handler, close flag, last callback, check time and heartbeat runnable are all static, so
 * every instance shares them, including reconnect threads. run calls initSocket once, which
 * connects, sends the login and schedules the heartbeat on the service's Handler. onClose sets
 * isClose so the heartbeat stops starting new threads.
 */
package com.quavifen.gshangtong.http.web_socket;

import android.os.Handler;
import android.util.Log;

import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.util.LogUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayResultSocketThread extends Thread {
    private static final String WEBSOCKET_HOST_AND_PORT = BaseUrl.wsPayUrl;
    public static JWebSocketClient mWebSocket;
    static android.os.Handler serviceHandler;
    public static boolean isClose=false;
    private static final long HEART_BEAT_RATE = 5 * 1000;
    /**
     * Writes the shared static handler and resets isClose, so a service created after an earlier
     * one was destroyed can reconnect again.
     */
    public PayResultSocketThread(PayResultService service , android.os.Handler serviceHandler) {
        this.service = service;
        this.serviceHandler = serviceHandler;
        isClose=false;
    }

    /**
     * Used for reconnects; it relies on the statics set by the service constructor.
     */
    public PayResultSocketThread() {
    }

    PayResultService service;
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
        // Messages go to this instance's callBack; a close is reported to the same callback as
        // "pong".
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
            // Blocks this thread until the handshake succeeds or fails; the interrupt from onClose
            // can end the wait, and if the socket is not open by then no login is sent.
            mWebSocket.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if(mWebSocket!=null&&mWebSocket.isOpen()) {
            // The login frame is {"token": <user id>, "type": "login"}.
            Map<String, Object> chatkey=new HashMap<>();
            chatkey.put("token",UserComm.userInfo.getUser_id());
            chatkey.put("type","login");
            LogUtils.logd("长连接token："+UserComm.userInfo.getUser_id()+"");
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
     * synchronized is required because notify needs this object's monitor; without it notify
     * throws IllegalMonitorStateException.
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
    // 心跳检测，连接断开时重连
    private static Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // sendTime starts at 0, so the first run always checks; a run arriving less than 5000
            // ms after the last check skips straight to reposting.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                if (mWebSocket == null) {
                    serviceHandler.postDelayed(this, HEART_BEAT_RATE);
                    return;
                }
                // No data is sent on this socket; the check only tests isOpen.
                if (!mWebSocket.isOpen()) {
                    // Removes pending heartbeats before reconnecting; the new thread posts the next.
                    serviceHandler.removeCallbacks(heartBeatRunnable);
                    mWebSocket.close();
                    if(!isClose) {
                        // Reconnect uses the no-arg constructor and reuses the last callBack set,
                        // so its messages are still forwarded to the service.
                        PayResultSocketThread thread = new PayResultSocketThread();
                        thread.setCallBack(lastCallBack);
                        thread.start();
                    }
                    return;
                }
                sendTime = System.currentTimeMillis();
            }
            serviceHandler.postDelayed(this, HEART_BEAT_RATE);//每隔一定的时间，对长连接进行一次心跳检测s
        }
    };

}
