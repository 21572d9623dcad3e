/*
 * Stand-in for Fast Android Networking's Rx2 entry point (the library is not served from Maven
 * Central), written from this app's calls. It makes real HTTP requests with OkHttp: the method,
 * {name} path parameters filled in URL-encoded, the headers, and a JSON body written by Gson. A 2xx
 * reply is parsed by Gson into the requested class; any other status fails with an ANError
 * carrying the code and body, and an I/O failure with an ANError of code 0. The request is made
 * when the Observable is subscribed.
 * Setting: system property api.origin, else environment variable API_ORIGIN (e.g.
 * http://127.0.0.1:8080), replaces scheme, host and port of every request URL; unset, URLs go out
 * unchanged.
 */
package com.rx2androidnetworking;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class Rx2AndroidNetworking {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private Rx2AndroidNetworking() {
    }

    public static ANRequest get(String url) {
        return new ANRequest("GET", url);
    }

    public static ANRequest post(String url) {
        return new ANRequest("POST", url);
    }

    public static ANRequest put(String url) {
        return new ANRequest("PUT", url);
    }

    public static ANRequest delete(String url) {
        return new ANRequest("DELETE", url);
    }

    /**
     * Builder and built request in one: build() returns it ready for getObjectObservable.
     */
    public static final class ANRequest {

        private final String method;
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private Object body;

        ANRequest(String method, String url) {
            this.method = method;
            this.url = url;
        }

        /** Replaces {key} in the URL with the URL-encoded value (null gives an empty value). */
        public ANRequest addPathParameter(String key, String value) {
            try {
                String encoded = value == null ? "" : URLEncoder.encode(value, "UTF-8").replace("+", "%20");
                url = url.replace("{" + key + "}", encoded);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        /** The object is sent as the JSON body, written by Gson. */
        public ANRequest addApplicationJsonBody(Object body) {
            this.body = body;
            return this;
        }

        public ANRequest addHeaders(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public ANRequest build() {
            return this;
        }

        /** An Observable that makes the request on subscription and emits the parsed reply. */
        public <T> Observable<T> getObjectObservable(Class<T> type) {
            return Observable.fromCallable(() -> execute(type));
        }

        private <T> T execute(Class<T> type) throws ANError {
            Request.Builder request = new Request.Builder().url(target(url));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            RequestBody requestBody = null;
            if (body != null) {
                requestBody = RequestBody.create(GSON.toJson(body), JSON);
            } else if (method.equals("POST") || method.equals("PUT")) {
                requestBody = RequestBody.create(new byte[0], null);
            }
            request.method(method, requestBody);
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    throw new ANError(response.code(), text);
                }
                try {
                    return GSON.fromJson(text, type);
                } catch (JsonParseException e) {
                    throw new ANError(response.code(), text);
                }
            } catch (IOException e) {
                throw new ANError(e);
            }
        }

        /** The URL with scheme, host and port taken from the api.origin / API_ORIGIN setting. */
        private static HttpUrl target(String url) {
            HttpUrl parsed = HttpUrl.get(url);
            String origin = System.getProperty("api.origin", System.getenv("API_ORIGIN"));
            if (origin == null || origin.isEmpty()) {
                return parsed;
            }
            HttpUrl replacement = HttpUrl.get(origin);
            return parsed.newBuilder()
                    .scheme(replacement.scheme())
                    .host(replacement.host())
                    .port(replacement.port())
                    .build();
        }
    }
}
