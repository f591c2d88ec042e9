/*
 * Builds and hands out one shared Retrofit service. getInstance lazily builds the client with a
 * custom DNS resolver, a SharedPreferences-backed cookie jar, a token-header interceptor and
 * 15-second timeouts, then creates the ApiServer proxy that callers use. The token is read from SP
 * on every request, so a new or cleared token takes effect without a rebuild. SpCookieJar
 * serializes cookies per host into SP, so they survive restarts.
 */
package com.quavifen.gshangtong.http;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.http.convert.MyGsonConverterFactory;
import com.quavifen.gshangtong.http.cookie.OkHttpCookies;
import com.quavifen.gshangtong.http.utils.ApiDns;
import com.quavifen.gshangtong.util.SpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit client of the app (BaseUrl.baseUrl). Every request carries the header
 * "token: <SP token>" when a token is stored; cookies are kept per host in SP. Setting
 * apiRetrofit to null makes the next getInstance() build a new client.
 */
public class ApiRetrofit {

    /**
     * Clearing this drops only the cached instance; ApiServer objects already taken from the old
     * one keep using the old client.
     */
    public static ApiRetrofit apiRetrofit;
    private final ApiServer apiServer;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .dns(new ApiDns())
                .cookieJar(new SpCookieJar())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read on each request rather than at build time, so the header follows
                        // whatever token SP holds at send time; an empty or missing token sends no
                        // header.
                        String token = (String) SpUtils.getParam("token", "");
                        if (!TextUtils.isEmpty(token)) {
                            // header() replaces any token header already on the request instead of
                            // adding a second one.
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // Retrofit requires the base URL to end in "/", which BaseUrl.baseUrl does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.baseUrl)
                .client(client)
                .addConverterFactory(MyGsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    public static ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            // The second null check inside the lock keeps two threads from both building a client
            // when they race past the first check.
            synchronized (ApiRetrofit.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    public ApiServer getApiServer() {
        return apiServer;
    }

    /**
     * Cookies of a host, stored in SP under "cookie_<host>" as a Base64 serialized list of
     * OkHttpCookies. A new answer's cookies replace those of the same name; expired ones are
     * dropped.
     */
    private static class SpCookieJar implements CookieJar {

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Merge: an old cookie is dropped when any new cookie has the same name, the others
            // are kept, and then all new ones are appended. Example: stored a and b, response sets
            // b and c, result a, new b, c.
            List<Cookie> kept = new ArrayList<>();
            for (Cookie old : load(url.host())) {
                boolean replaced = false;
                for (Cookie cookie : cookies) {
                    if (cookie.name().equals(old.name())) {
                        replaced = true;
                    }
                }
                if (!replaced) {
                    kept.add(old);
                }
            }
            kept.addAll(cookies);
            ArrayList<OkHttpCookies> stored = new ArrayList<>();
            for (Cookie cookie : kept) {
                // OkHttp gives a cookie without an expiry a far-future expiresAt, so session
                // cookies are kept; a cookie the server sets with a past date is removed here.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    stored.add(new OkHttpCookies(cookie));
                }
            }
            // A serialization failure is only logged; SP keeps its previous value, so this
            // response's cookies are not stored.
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(stored);
                out.close();
                // NO_WRAP keeps the Base64 on one line, and load decodes with the same flag.
                SpUtils.setParam("cookie_" + url.host(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // cookie.matches checks domain, path and the secure flag against the URL, so only
            // matching cookies are sent.
            List<Cookie> cookies = new ArrayList<>();
            for (Cookie cookie : load(url.host())) {
                if (cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        }

        @SuppressWarnings("unchecked")
        private List<Cookie> load(String host) {
            List<Cookie> cookies = new ArrayList<>();
            // The key depends only on the host, so each host name has its own stored set, even
            // under a shared domain.
            String saved = (String) SpUtils.getParam("cookie_" + host, "");
            if (TextUtils.isEmpty(saved)) {
                return cookies;
            }
            try {
                // The cast assumes the stored object is the list that saveFromResponse wrote.
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)));
                for (OkHttpCookies stored : (List<OkHttpCookies>) in.readObject()) {
                    Cookie cookie = stored.getCookies();
                    // Expiry is checked again on read, because a cookie that was valid when saved
                    // may have expired since.
                    if (cookie.expiresAt() > System.currentTimeMillis()) {
                        cookies.add(cookie);
                    }
                }
            } catch (IOException | ClassNotFoundException e) {
                // Unreadable data is only logged; the method returns the cookies read so far, or
                // an empty list, instead of failing the request.
                e.printStackTrace();
            }
            return cookies;
        }
    }
}
