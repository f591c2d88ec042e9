// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served here): the error a synthesis ends with.
// The stand-in never fails, so onCompleted always gets null; the class is only the listener's parameter type.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
