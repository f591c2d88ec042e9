/*
 * Drives the app's two websocket clients against the stub server. Each test logs a seed user in,
 * builds a screen, waits for that screen's socket thread to publish a fresh open client in its
 * static mWebSocket, then books a payment or injects frames and idles the main looper until the
 * effect shows. Pay-result sockets must bring each collection screen to PayResultActivity; the
 * remind socket must speak amounts through the speech synthesizer, read back from the Robolectric
 * log, and queue texts behind a ring. The push tests read the stored client id out of the stub
 * server by reflection.
 */
package com.quavifen.gshangtong.http.web_socket;

import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.igexin.sdk.PushManager;
import com.quavifen.gshangtong.PushIntentService;
import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.PayQrCode;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.home.activity.PayResultActivity;
import com.quavifen.gshangtong.ui.home.activity.ReceivablesActivity;
import com.quavifen.gshangtong.ui.home.activity.ScannerActivity;
import com.quavifen.gshangtong.ui.mine.TestWebSocketActivity;
import com.quavifen.gshangtong.util.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The pay-result and reminder sockets against the stand-in, and the push client id (first and next start). */
@RunWith(RobolectricTestRunner.class)
public class SocketJobsTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** Waits until the socket that `socket` returns is a new open one, then lets its login frame land. */
    static JWebSocketClient newSocket(JWebSocketClient before, Callable<JWebSocketClient> socket) throws Exception {
        // Comparing by identity with the previous client is what makes each stage wait for the
        // socket its own screen opened, not one left by an earlier screen; the field is read
        // afresh on every poll because the socket thread may replace it at any time.
        waitUntil(() -> socket.call() != before && socket.call() != null && socket.call().isOpen());
        Thread.sleep(300);
        return socket.call();
    }

    static JWebSocketClient paySocket(JWebSocketClient before) throws Exception {
        return newSocket(before, () -> PayResultSocketThread.mWebSocket);
    }

    static JWebSocketClient remindSocket(JWebSocketClient before) throws Exception {
        return newSocket(before, () -> RemindSocketThread.mWebSocket);
    }

    /** The merchant scans the payer's code (getpay); the stand-in books it and pushes both sockets. */
    static void scanPayer(String amount) {
        HashMap<String, String> form = new HashMap<>();
        form.put("paytype", "10");
        form.put("amount", amount);
        form.put("authcode", "134567890123456789");
        // blockingFirst runs the call on the test thread and waits for the answer, so the payment
        // is booked before this returns and the caller starts waiting for the push.
        ApiRetrofit.getInstance().getApiServer().getSaoMaPay(form).blockingFirst();
    }

    static PayResultActivity resultOf(Activity screen) {
        // The result screen is started from a socket message handled on the main looper, so the
        // looper is idled until a start has been recorded, and only then is the screen opened.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, PayResultActivity.class);
    }

    static List<String> spoken() {
        List<String> out = new ArrayList<>();
        // Each message logged under this tag counts as one spoken text, in order, so comparing
        // whole lists checks both the count and the order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            out.add(item.msg);
        }
        return out;
    }

    /** Waits (unidled) until a relayed message sits on the main looper, so the next one queues behind it. */
    static void awaitPosted() throws InterruptedException {
        // Polls without idling, for at most 5 s (500 × 10 ms); idling here would run the relayed
        // message at once, and the next message would no longer arrive while the first is still
        // pending.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
    }

    static ActivityController<MainActivity> main() {
        // Unlike TestSupport.main this leaves reminders as they are, so the remind socket gets
        // opened; tests that want reminders off set remindType themselves before calling it.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void payResultReachesEveryCollectionScreen() throws Exception {
        loginAs("13800000002");
        // QR: the payer's phone opens the link in the QR image that getcode gave.
        HashMap<String, String> form = new HashMap<>();
        form.put("paytype", "10");
        form.put("amount", "5.00");
        PayQrCode code = ApiRetrofit.getInstance().getApiServer().getCode(form).blockingFirst().getData();
        Bundle extras = new Bundle();
        extras.putSerializable("bean", code);
        JWebSocketClient before = PayResultSocketThread.mWebSocket;
        ActivityController<ReceivablesActivity> qr = Robolectric.buildActivity(ReceivablesActivity.class,
                new Intent().putExtras(extras)).setup();
        before = paySocket(before);
        // Plays the payer: the QR link carries a stub-server URL in its t parameter, and reading
        // that URL to the end completes the payment, which the server then pushes to the pay
        // socket.
        new URL(Uri.parse(code.getQrcode()).getQueryParameter("t")).openStream().readAllBytes();
        assertTrue(texts(resultOf(qr.get())).contains("支付成功"));
        qr.pause().stop().destroy();

        // A second collection screen, by scanning the payer's code.
        Intent scan = new Intent().putExtra("money", "6.00").putExtra("payType", "10");
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup();
        before = paySocket(before);
        // Hands the screen a decoded code as if its scanner had read it, so no camera is involved;
        // the result must still arrive through the pay socket.
        scanner.get().handDecode(new Result("134567890123456789", null, null, BarcodeFormat.QR_CODE));
        assertTrue(texts(resultOf(scanner.get())).contains("支付成功"));
        scanner.pause().stop().destroy();

        // The test screen shows the raw message.
        ActivityController<TestWebSocketActivity> raw = Robolectric.buildActivity(TestWebSocketActivity.class).setup();
        paySocket(before);
        scanPayer("7.00");
        waitUntil(() -> texts(raw.get()).contains("\"state\":\"success\",\"amount\":\"7.00\""));
        raw.pause().stop().destroy();
    }

    @Test
    public void paymentReminderIsSpoken() throws Exception {
        loginAs("13800000002");
        JWebSocketClient before = RemindSocketThread.mWebSocket;
        ActivityController<MainActivity> main = main();
        remindSocket(before);
        scanPayer("8.31");
        waitUntil(() -> spoken().contains("微信到账8.31元"));
        main.pause().stop().destroy();
    }

    @Test
    public void okRingsAndTextsWaitTheirTurn() throws Exception {
        loginAs("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer can only prepare a data source it holds media info for; registering
        // the ring resource with a 500 ms duration lets the ring player be prepared and started.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        JWebSocketClient before = RemindSocketThread.mWebSocket;
        ActivityController<MainActivity> main = main();
        JWebSocketClient socket = remindSocket(before);

        // Calls the client's message handler directly, as if the server had sent this frame, so no
        // stub-server state is touched.
        socket.onMessage("{\"message\":\"ok\"}");
        // The player sits in MainActivity's private mRingPlayer field, read by reflection; it is
        // set once the relayed message has run on the main looper.
        waitUntil(() -> ReflectionHelpers.getField(main.get(), "mRingPlayer") != null);
        MediaPlayer ring = ReflectionHelpers.getField(main.get(), "mRingPlayer");
        assertEquals(R.raw.ring, shadowOf(ring).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ring).getState());
        assertTrue(spoken().isEmpty());

        // The second text arrives while the first is being spoken: it waits, then follows.
        socket.onMessage("{\"message\":\"first\"}");
        awaitPosted();
        socket.onMessage("{\"message\":\"second\"}");
        Thread.sleep(300);
        waitUntil(() -> spoken().size() == 2);
        assertEquals(List.of("first", "second"), spoken());

        // A ring that comes while a text is spoken and another waits leaves both texts queued.
        socket.onMessage("{\"message\":\"third\"}");
        awaitPosted();
        socket.onMessage("{\"message\":\"fourth\"}");
        Thread.sleep(300);
        // The ring comes after both texts have been relayed; the expected list below shows that it
        // adds nothing spoken and drops or reorders neither text.
        socket.onMessage("{\"message\":\"ok\"}");
        Thread.sleep(300);
        waitUntil(() -> spoken().size() == 4);
        assertEquals(List.of("first", "second", "third", "fourth"), spoken());
        main.pause().stop().destroy();
    }

    @Test
    public void droppedRemindSocketIsBoundAgain() throws Exception {
        loginAs("13800000002");
        JWebSocketClient before = RemindSocketThread.mWebSocket;
        ActivityController<MainActivity> main = main();
        JWebSocketClient first = remindSocket(before);
        // 1006 is the WebSocket close code for an abnormal closure, so the client sees a lost
        // connection rather than an orderly close.
        first.closeConnection(1006, "network lost");
        JWebSocketClient second = remindSocket(first);
        assertNotSame(first, second);
        scanPayer("9.31");
        waitUntil(() -> spoken().contains("微信到账9.31元"));
        main.pause().stop().destroy();
    }

    @Test
    public void remindersOffBindNothing() {
        loginAs("13800000002");
        SpUtils.setParam("remindType", "2");
        ActivityController<MainActivity> main = main();
        // A condition that holds at once still idles the main looper one time, which lets the
        // screen's start-up work run before the bound connections are checked.
        waitUntil(() -> true);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        main.pause().stop().destroy();
    }

    @Test
    public void pushClientIdIsSentOnTheFirstStart() {
        UserInfo user = loginAs("13800000002");
        SpUtils.setParam("remindType", "2"); // no reminder service, so the push receiver is the one started
        ActivityController<MainActivity> main = main();
        String id = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
        // The push SDK got its id from initialize and started the app's receiver with it; run it as the system would.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the test creates the service and
        // delivers one start command to it.
        Robolectric.buildService(PushIntentService.class, started).create().startCommand(0, 1);
        // serverClientId gives null until the server has stored an id, and id.equals(null) is
        // false, so the wait keeps polling until the id sent is the one stored.
        waitUntil(() -> id.equals(serverClientId(String.valueOf(user.getUser_id()))));
        main.pause().stop().destroy();
    }

    @Test
    public void pushClientIdIsSentOnTheNextStart() throws Exception {
        UserInfo user = loginAs("13800000002");
        // The first screen is created and destroyed at once so that the push SDK already holds an
        // id when the second screen starts, which is the start under test.
        main().pause().stop().destroy();
        String id = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = main();
        waitUntil(() -> id.equals(serverClientId(String.valueOf(user.getUser_id()))));
        main.pause().stop().destroy();
    }

    /** The client id the stand-in holds for the user (it keeps it out of every answer). */
    @SuppressWarnings("unchecked")
    static String serverClientId(String userId) {
        // Reads StubServer's private static store and its table map t by reflection; the tables
        // are keyed by name and hold JsonObject rows.
        Object store = ReflectionHelpers.getStaticField(StubServer.class, "store");
        Map<String, List<JsonObject>> tables = ReflectionHelpers.getField(store, "t");
        // Holds the store's monitor while walking the users table, so the walk does not run
        // alongside server code that locks the same object.
        synchronized (store) {
            for (JsonObject u : tables.get("users")) {
                if (u.get("user_id").getAsString().equals(userId) && u.has("_clientid")) {
                    return u.get("_clientid").getAsString();
                }
            }
        }
        return null;
    }
}
