// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served here): the parameter names MainActivity sets.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";
    public static final String STREAM_TYPE = "stream_type";
}
