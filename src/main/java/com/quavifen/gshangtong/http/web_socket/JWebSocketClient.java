/*
 * A WebSocket client using the RFC 6455 draft whose callbacks only log each event; the socket
 * threads subclass it anonymously to forward messages and close events.
 */
package com.quavifen.gshangtong.http.web_socket;

import android.util.Log;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    
    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        Log.e("JWebSocketClient", "onOpen()");
    }
    
    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClient", "onMessage()" + message);
    }
    
    /**
     * i is the close code, s the reason and b whether the remote side closed; only the reason is
     * logged.
     */
    @Override
    public void onClose(int i, String s, boolean b) {
        Log.e("JWebSocketClient", "onClose()" + '\n' + s);
    }
    @Override
    public void onError(Exception e) {
        Log.e("JWebSocketClient", "onError()");
    }
}
