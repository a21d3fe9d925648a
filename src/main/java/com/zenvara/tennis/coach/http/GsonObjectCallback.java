package com.zenvara.tennis.coach.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that reads the reply's JSON body into T (the type argument the subclass gives)
 * and hands it to onUi on the main thread. A failed call, an HTTP error or a body that does not
 * parse goes to onFailed, also on the main thread.
 */
public abstract class GsonObjectCallback<T> implements Callback {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Gson GSON = new Gson();

    public abstract void onUi(T t);

    public abstract void onFailed(Call call, IOException e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onFailed(call, e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        final T result;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + call.request().url());
            }
            result = parse(response.body() == null ? "" : response.body().string());
        } catch (final IOException e) {
            onFailure(call, e);
            return;
        } catch (final JsonParseException e) {
            onFailure(call, new IOException("Unreadable reply from " + call.request().url(), e));
            return;
        } finally {
            response.close();
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onUi(result);
            }
        });
    }

    @SuppressWarnings("unchecked")
    T parse(String body) {
        Type type = resultType();
        if (type == String.class || type == Object.class) {
            return (T) body;
        }
        return GSON.fromJson(body, type);
    }

    private Type resultType() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != GsonObjectCallback.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
