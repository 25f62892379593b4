/*
 * Sends form-encoded POST requests on one shared OkHttp client, turns the JSON reply into the type
 * argument of the caller's callback, and hands either the result or the failure to that callback
 * on the main thread.
 */
package com.pelridor.erban.libcommon.net.client;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpManager instance() { return INSTANCE; }

    /**
     * Entries with null values are dropped, so a missing channel or ticket is simply not sent; any
     * exception while building the request, such as a malformed URL, goes to onError.
     */
    public <T> void request(String url, Map<String, String> params, final ResponseCallback<T> callback) {
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) { deliver(callback, null, e); }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        // The target type is read from the callback's generic superclass, so the
                        // callback must be an anonymous subclass with a concrete type, e.g. new
                        // ResponseCallback<ServiceResult<UserInfo>>(){}; otherwise this cast fails
                        // and onError receives the exception.
                        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                        T result = response.isSuccessful() ? JSON.parseObject(body.string(), type) : null;
                        if (result == null) {
                            throw new IOException("HTTP " + response.code() + ", no answer from " + url);
                        }
                        deliver(callback, result, null);
                    } catch (Exception e) {
                        deliver(callback, null, e);
                    }
                }
            });
        } catch (Exception e) {
            deliver(callback, null, e);
        }
    }

    private static <T> void deliver(ResponseCallback<T> callback, T result, Exception error) {
        // Every outcome, including failures raised synchronously in request, is posted to the main
        // looper, so callbacks may touch views.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onResponse(result);
            }
        });
    }

    public abstract static class ResponseCallback<T> {
        public abstract void onResponse(T response);
        public abstract void onError(Exception e);
    }
}
