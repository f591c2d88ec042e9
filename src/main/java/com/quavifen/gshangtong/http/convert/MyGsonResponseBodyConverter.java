/*
 * Turns a Retrofit response body into T. It reads the whole body as a string and parses a
 * BaseResponse from it to check the status flags. A possibly trimmed copy of the JSON then goes to
 * the Gson TypeAdapter. A body that reports neither success nor error ends in ApiException instead
 * of a value, and an error body is parsed with its "data" key removed. The body is closed before
 * that throw and in a finally around the final read.
 */
package com.quavifen.gshangtong.http.convert;

import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.http.ApiException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Gson is used both for the status check and to create the JsonReader; adapter reads the
     * target type.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public T convert(ResponseBody value) throws IOException {
        // 获取返回数据
        String json = value.string();
        // Json转为实体对象
        BaseResponse httpResult = gson.fromJson(json, BaseResponse.class);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            // For an error response the "data" member is dropped, so the adapter sees only the
            // remaining fields and leaves data at its default.
            if (httpResult.error()) {
                jsonObject.remove("data");
            }else {
                // Reached only when error() is false, so this throws when success() is also false;
                // the body is closed here because the finally below is never entered on this path.
                if (!httpResult.success() && !httpResult.error()) {
                    value.close();
                    // 抛出我们自定义的服务器请求错误异常
                    throw new ApiException(httpResult.getErrcode(), httpResult.getMessage());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = jsonObject.toString();
        MediaType mediaType = value.contentType();
        // With no Content-Type header, or one without a charset parameter, UTF-8 is used.
        Charset charset = mediaType != null ? mediaType.charset(Util.UTF_8) : Util.UTF_8;
        // The bytes are encoded with the same response charset the reader below decodes with.
        InputStream inputStream = new ByteArrayInputStream(jsonStr.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(inputStream, charset);
        //通过gson转换实体对象
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            // Gson自带的TypeAdapter将jsonReader转换成对象
            return adapter.read(jsonReader);
        } finally {
            //一定要关闭响应体
            value.close();
        }
    }

    /**
     * Joins the reader's lines with no separator, so "a\nb" becomes "ab"; an IOException stops
     * reading and returns what was collected so far.
     */
    private String readerToString(Reader reader) {
        BufferedReader bufferedReader = new BufferedReader(reader);
        String str;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            while ((str = bufferedReader.readLine()) != null) {
                stringBuffer.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
