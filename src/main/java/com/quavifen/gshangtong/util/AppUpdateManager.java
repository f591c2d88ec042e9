/*
 * Checks a server for a newer app version and, on the UI thread, either offers the download or
 * reports that nothing is newer. checkUpdate posts an empty form to url with OkHttp. The response
 * callback runs on an OkHttp thread, parses the envelope with Gson and, on success, hands the data
 * to show through runOnUiThread. A network error, bad JSON, or an unsuccessful or empty envelope
 * goes through onFailure, which speaks only when showLatest is set. show compares version_code
 * with the installed versionCode from localVersionCode.
 */
package com.quavifen.gshangtong.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.quavifen.gshangtong.base.BaseResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks url (BaseUrl.version_update, answered in the BaseResponse envelope with data
 * {version_code, version_name, url, content}) for the newest version. When its version_code is
 * above the app's versionCode a dialog offers the download, which opens data.url in the browser.
 * With showLatest (the user asked) it also says when the app is already the latest, or that the
 * check failed.
 */
public class AppUpdateManager {

    /**
     * Used for runOnUiThread, the dialog and the browser intent; show checks isFinishing before it
     * builds anything on it.
     */
    private final Activity activity;
    private final String url;
    /**
     * True when the user asked for the check; only then are the failure and already-latest toasts
     * shown.
     */
    private final boolean showLatest;

    /**
     * @param flag passed as 0 by both callers; not used.
     */
    public AppUpdateManager(Activity activity, String url, boolean showLatest, int flag) {
        this.activity = activity;
        this.url = url;
        this.showLatest = showLatest;
    }

    public void checkUpdate() {
        Request request = new Request.Builder().url(url).post(new FormBody.Builder().build()).build();
        // A new client is made for each check; enqueue returns at once and answers on an OkHttp
        // background thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (showLatest) {
                    // ToastUtil posts to the main looper itself, so calling it from this
                    // background callback works.
                    ToastUtil.showShort("检查更新失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final BaseResponse<Version> body;
                try {
                    body = new Gson().fromJson(response.body().string(),
                            new TypeToken<BaseResponse<Version>>() {
                            }.getType());
                } catch (JsonSyntaxException e) {
                    // Malformed JSON takes the same failure path as a network error.
                    onFailure(call, new IOException(e));
                    return;
                } finally {
                    // Closing in finally releases the connection whether parsing succeeded or
                    // threw.
                    response.close();
                }
                // A null body, as Gson gives for an empty response, counts as no version, as does
                // an envelope failing its own success() check.
                if (body == null || !body.success() || body.getData() == null) {
                    onFailure(call, new IOException("no version"));
                    return;
                }
                // show builds a dialog, so it has to run on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(body.getData());
                    }
                });
            }
        });
    }

    private void show(final Version version) {
        // The activity may have finished while the request was in flight; no dialog is shown on it
        // then.
        if (activity.isFinishing()) {
            return;
        }
        // Equal counts as latest: with the server at 12 and the app at 12 only the already-latest
        // toast can appear, while a server at 13 opens the dialog.
        if (version.version_code <= localVersionCode()) {
            if (showLatest) {
                ToastUtil.showShort("已是最新版本");
            }
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version.version_name)
                .setMessage(version.content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url))))
                .show();
    }

    /**
     * versionCode is the int field, deprecated on newer APIs in favour of getLongVersionCode, and
     * is widened to long for the comparison.
     */
    @SuppressWarnings("deprecation")
    private long localVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, 0 is used, so any server version above 0
            // is offered.
            return 0;
        }
    }

    /**
     * Field names match the JSON keys because Gson maps by field name.
     */
    private static class Version {
        int version_code;
        String version_name;
        String url;
        String content;
    }
}
