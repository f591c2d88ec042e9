/*
 * Feeds hand-written JSON envelopes through the app's Gson converter and checks what each errcode
 * leads to. "0" keeps the data, "-112" returns the envelope with its data removed, and any other
 * code throws ApiException carrying the server's code and message. A separate case checks that
 * ApiDns orders the addresses it resolves with IPv4 ahead of IPv6.
 */
package com.quavifen.gshangtong.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.http.convert.MyGsonConverterFactory;
import com.quavifen.gshangtong.http.utils.ApiDns;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The response envelope rules and the resolver every server call rests on. */
public class HttpRulesTest {

    @SuppressWarnings("unchecked")
    private static BaseResponse<UserInfo> convert(String json) throws Exception {
        return convert(json, "utf-8");
    }

    @SuppressWarnings("unchecked")
    private static BaseResponse<UserInfo> convert(String json, String charset) throws Exception {
        // Retrofit.Builder.build requires a base URL, so a local one is given only to satisfy it;
        // no request is made, and the converter is applied straight to a body.
        Converter<ResponseBody, ?> converter = MyGsonConverterFactory.create(new Gson()).responseBodyConverter(
                new TypeToken<BaseResponse<UserInfo>>() { }.getType(), new Annotation[0],
                new Retrofit.Builder().baseUrl("http://127.0.0.1/").build());
        return (BaseResponse<UserInfo>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json; charset=" + charset), json));
    }

    @Test
    public void successKeepsData() throws Exception {
        BaseResponse<UserInfo> response = convert("{\"errcode\":\"0\",\"message\":\"登录成功\",\"data\":{\"user_id\":\"7\"}}");
        assertEquals("7", response.getData().getUser_id());
        assertEquals("登录成功", response.getMessage());
    }

    @Test
    public void textSurvivesAResponseCharsetOtherThanUtf8() throws Exception {
        // ResponseBody.create(MediaType, String) encodes the text with the charset named in the
        // media type, so here the bytes are GBK and the Chinese message only comes back intact if
        // the converter decodes by the declared charset.
        BaseResponse<UserInfo> response = convert("{\"errcode\":\"0\",\"message\":\"登录成功\",\"data\":{\"user_id\":\"7\"}}", "gbk");
        assertEquals("登录成功", response.getMessage());
    }

    @Test
    public void payPasswordErrorStripsData() throws Exception {
        BaseResponse<UserInfo> response = convert("{\"errcode\":\"-112\",\"message\":\"请输入支付密码\",\"data\":{\"user_id\":\"7\"}}");
        assertEquals("-112", response.getErrcode());
        assertNull(response.getData());
    }

    @Test
    public void otherErrcodeThrowsApiException() throws Exception {
        try {
            // The data here is an array, which cannot bind to UserInfo; the test passes only if
            // the converter raises ApiException and not some other failure.
            convert("{\"errcode\":\"1\",\"message\":\"密码错误\",\"data\":[]}");
            fail();
        } catch (ApiException e) {
            assertEquals("1", e.getErrcode());
            assertEquals("密码错误", e.getMessage());
        }
    }

    @Test
    public void dnsPutsIpv4First() throws Exception {
        List<InetAddress> addresses = new ApiDns().lookup("localhost");
        // Passes when no IPv4 address comes after an IPv6 one, so a result holding only one
        // address family passes as well.
        boolean seenV6 = false;
        for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
                assertFalse(seenV6);
            } else {
                seenV6 = true;
            }
        }
    }
}
