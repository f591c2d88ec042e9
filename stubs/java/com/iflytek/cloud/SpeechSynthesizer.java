// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served here): a text-to-speech engine that speaks
// nothing. It keeps the parameters, logs each text it is asked to speak (android.util.Log.i, tag
// "SpeechSynthesizer", the message is the text alone) and reports onSpeakBegin, onBufferProgress, onSpeakProgress and onCompleted(null), in that
// order, on the main thread; isSpeaking() is true from startSpeaking until onCompleted.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final String TAG = "SpeechSynthesizer";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    /** Counts utterances, so that callbacks of a stopped one are dropped. */
    private int session;
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /** Returns 0 (the text was accepted). */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        final int id = ++session;
        speaking = true;
        Log.i(TAG, String.valueOf(text));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id != session) {
                    return;
                }
                int end = text == null ? 0 : text.length();
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onBufferProgress(100, 0, end, null);
                    listener.onSpeakProgress(100, 0, end);
                }
                speaking = false;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        });
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        session++;
        speaking = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
