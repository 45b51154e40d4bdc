/*
 * Wraps one shared OkHttpClient and a Retrofit service built by init; each request type is a small
 * builder obtained from post, upload or download, and its execute enqueues the call. The callback
 * executor runs Retrofit callbacks inline on OkHttp's worker threads, so response bodies are read
 * and files are written off the main thread, and only the final callbacks are posted to the main
 * looper. init must run before any execute, since it sets the service, base URL and headers. A
 * later init replaces all three for calls made afterwards.
 */
package com.velnofen.plib.http.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.velnofen.plib.http.file.download.FileDownloadCallback;
import com.velnofen.plib.http.file.upload.FileUploadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's HTTP client: post requests with a JSON, text or form body, multipart uploads and
 * downloads to a file. The headers given to init go with every call. Requests may be started from
 * any thread; every answer is delivered on the main thread.
 */
public class RetrofitClient {

    /**
     * The charset in the media type makes RequestBody.create encode strings as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * volatile so values written by init on one thread are seen by requests executed on another.
     */
    private volatile String baseUrl;
    /**
     * Stays empty until init, which stores its own HashMap copy, so later changes to the caller's
     * map do not reach requests.
     */
    private volatile Map<String, String> headers = Collections.emptyMap();
    private volatile ApiService apiService;

    private RetrofitClient() {
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class loading handles
     * the synchronization.
     */
    private static class SingletonInstance {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void init(HttpConfig httpConfig) {
        init(httpConfig, null);
    }

    public void init(HttpConfig httpConfig, Map<String, String> headers) {
        String url = httpConfig.getBaseUrl();
        // Stored without a trailing slash so resolve can always join with exactly one; a base
        // ending in "/api/" is kept ending in "/api".
        this.baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.headers = headers == null ? Collections.emptyMap() : new HashMap<>(headers);
        // Retrofit's builder needs a base ending in '/', so the slash is added back; every service
        // call passes an absolute URL from resolve, which takes its place. Runnable::run makes
        // callbacks run on the thread that finished the call.
        this.apiService = new Retrofit.Builder()
                .baseUrl(this.baseUrl + "/")
                .client(okHttpClient)
                .callbackExecutor(Runnable::run)
                .build()
                .create(ApiService.class);
    }

    public PostRequest post(String path) {
        return new PostRequest(path);
    }

    public UploadRequest upload(String path) {
        return new UploadRequest(path);
    }

    public DownloadRequest download(String url) {
        return new DownloadRequest(url);
    }

    private String resolve(String path) {
        // Absolute http and https URLs pass through unchanged. Other paths are joined to the base
        // with one slash, so "/user" and "user" both give base + "/user".
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? "" : "/") + path;
    }

    private static void onMain(Runnable runnable) {
        // The Handler is bound to the main looper, so this works from any thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public class PostRequest {

        private final String path;
        /**
         * The default body is empty, so a post with neither upJson nor upString sends no content.
         */
        private RequestBody body = RequestBody.create(null, new byte[0]);
        private Map<String, String> fields;

        PostRequest(String path) {
            this.path = path;
        }

        public PostRequest upJson(Map<String, ?> params) {
            // Each upJson or upString call replaces the body set before it.
            body = RequestBody.create(JSON, new Gson().toJson(params));
            return this;
        }

        public PostRequest upString(String text) {
            body = RequestBody.create(TEXT, text == null ? "" : text);
            return this;
        }

        public PostRequest params(Map<String, ?> params) {
            // Entries with null values are dropped and the rest become text through
            // String.valueOf. Once params has been called, the request is sent as a form and the
            // body is ignored.
            fields = new HashMap<>();
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    fields.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return this;
        }

        public void execute(ResponseCallback callback) {
            // Form encoding is chosen whenever params was called, even with an empty map.
            Call<ResponseBody> call = fields == null
                    ? apiService.post(resolve(path), headers, body)
                    : apiService.postForm(resolve(path), headers, fields);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (!response.isSuccessful()) {
                            // A non-2xx status becomes an IOException, so it reaches onFail the
                            // same way a network error does.
                            throw new IOException("HTTP " + response.code());
                        }
                        // string() reads the whole body here on the worker thread; a missing body
                        // gives an empty string.
                        String text = response.body() == null ? "" : response.body().string();
                        onMain(() -> callback.onSuccess(text));
                    } catch (IOException e) {
                        // Read errors go through the same onFailure, so the callback has one
                        // failure path.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onMain(() -> callback.onFail(t));
                }
            });
        }
    }

    public class UploadRequest {

        private final String path;
        private File file;

        UploadRequest(String path) {
            this.path = path;
        }

        public UploadRequest upFile(File file) {
            this.file = file;
            return this;
        }

        public void execute(FileUploadCallback<ResponseBody> callback) {
            // Progress counts the bytes of the file part as they are written, and each report is
            // posted to the main thread. The part is named "file" and carries the file's own name.
            RequestBody fileBody = new ProgressBody(RequestBody.create(MediaType.parse("application/octet-stream"), file),
                    (progress, total) -> onMain(() -> callback.onProgress(progress, total)));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            apiService.upload(resolve(path), headers, part).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // Read here, off the main thread; the callback gets the buffered copy.
                        ResponseBody raw = response.body();
                        ResponseBody data = raw == null ? null : ResponseBody.create(raw.contentType(), raw.bytes());
                        onMain(() -> callback.onUpLoadSuccess(data));
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onMain(() -> callback.onUpLoadFail(t));
                }
            });
        }
    }

    public class DownloadRequest {

        private final String url;

        DownloadRequest(String url) {
            this.url = url;
        }

        public void execute(String savePath, FileDownloadCallback<File> callback) {
            apiService.download(resolve(url), headers).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    File file = new File(savePath);
                    try {
                        // A missing body is treated the same as a failed status.
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        if (file.getParentFile() != null) {
                            // Creates missing parent folders; if that fails, opening the output
                            // stream throws and the failure path runs.
                            file.getParentFile().mkdirs();
                        }
                        // This is -1 when the server sends no length, and that -1 is passed on as
                        // total.
                        long total = response.body().contentLength();
                        long progress = 0;
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks straight from the streamed body, so the whole file
                        // is never held in memory.
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                progress += read;
                                // Copied into an effectively final local for the lambda. There is
                                // one report per read: reads of 8192, 8192 and 3616 bytes give
                                // 8192, 16384 and 20000.
                                long done = progress;
                                onMain(() -> callback.onProgress(done, total));
                            }
                        }
                        // Success is posted only after try-with-resources has closed both streams.
                        onMain(() -> callback.onSuccess(file));
                    } catch (IOException e) {
                        // The partial file is removed before the failure is reported.
                        file.delete();
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onMain(() -> callback.onFail(t));
                }
            });
        }
    }

    private interface ProgressListener {
        void onProgress(long progress, long total);
    }

    /**
     * A request body that tells how many of its bytes have been written.
     */
    private static class ProgressBody extends RequestBody {

        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is read once per write; it is -1 if the wrapped body does not know its
            // length.
            long total = contentLength();
            // Each chunk is counted after it has passed through to the real sink.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Reports the running byte count on the thread writing the request; the
                    // listener given by UploadRequest posts it to the main thread.
                    listener.onProgress(written, total);
                }
            });
            delegate.writeTo(counting);
            // Pushes bytes still held in the wrapping buffer into the real sink; without this step
            // the tail of the body and its last progress report would stay behind.
            counting.flush();
        }
    }

    private interface ApiService {

        @POST
        Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

        @Multipart
        @POST
        Call<ResponseBody> upload(@Url String url, @HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url, @HeaderMap Map<String, String> headers);
    }
}
