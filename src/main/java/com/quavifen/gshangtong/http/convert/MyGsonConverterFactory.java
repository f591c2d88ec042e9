/*
 * Retrofit asks this factory for a converter for each response type; it looks up Gson's adapter
 * for that exact type and hands it, with the shared Gson, to MyGsonResponseBodyConverter. It
 * overrides no request-body method, so it supplies no request converter.
 */
package com.quavifen.gshangtong.http.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory whose response converter is MyGsonResponseBodyConverter (it checks
 * the BaseResponse envelope before parsing the body).
 */
public final class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static MyGsonConverterFactory create(Gson gson) {
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get(type) keeps the full generic type, so a List<StoreUser> body parses into
        // StoreUser elements rather than maps.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(gson, adapter);
    }
}
