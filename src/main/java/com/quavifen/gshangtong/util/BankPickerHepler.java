/*
 * Parses the bundled bank JSON with Gson in the constructor and keeps its data list, which
 * getBeans returns as it is.
 */
package com.quavifen.gshangtong.util;

import android.content.Context;

import com.google.gson.Gson;
import com.quavifen.gshangtong.bean.BankJsonBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The bank list of assets/bank.json ({"data": [{"bankname", "bankcode"}, ...]}).
 */
public class BankPickerHepler {

    private final List<BankJsonBean.Data> beans;

    public BankPickerHepler(Context context) {
        // try-with-resources closes the stream, and an unreadable asset becomes an
        // IllegalStateException, so a constructed instance always has beans assigned.
        try (Reader reader = new InputStreamReader(context.getAssets().open("bank.json"), StandardCharsets.UTF_8)) {
            beans = new Gson().fromJson(reader, BankJsonBean.class).getData();
        } catch (IOException e) {
            throw new IllegalStateException("assets/bank.json cannot be read", e);
        }
    }

    public List<BankJsonBean.Data> getBeans() {
        return beans;
    }
}
