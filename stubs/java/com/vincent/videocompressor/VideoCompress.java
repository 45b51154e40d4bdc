// Stand-in for VideoCompressor (com.vincent.videocompressor): no transcoder is at hand, so the
// "compressed" video is a copy of the source, written off the main thread with its progress in
// percent; the listener hears start, progress and the end on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    private VideoCompress() {
    }

    public static VideoCompressTask compressVideoHigh(String srcPath, String destPath, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(srcPath, destPath, listener);
        task.start();
        return task;
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * The task here is a plain thread, while the library's VideoCompressTask is an AsyncTask, so
     * AsyncTask methods such as execute, get and isCancelled do not exist on it.
     */
    public static class VideoCompressTask extends Thread {
        private final String srcPath;
        private final String destPath;
        private final CompressListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean cancelled;

        VideoCompressTask(String srcPath, String destPath, CompressListener listener) {
            this.srcPath = srcPath;
            this.destPath = destPath;
            this.listener = listener;
        }

        /**
         * Stops the copy; the listener hears nothing more.
         */
        public boolean cancel(boolean mayInterruptIfRunning) {
            cancelled = true;
            if (mayInterruptIfRunning) {
                interrupt();
            }
            // This always returns true, unlike AsyncTask.cancel, which returns false when the task
            // has already finished.
            return true;
        }

        @Override
        public void run() {
            post(listener::onStart);
            File src = new File(srcPath);
            File dest = new File(destPath);
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            boolean ok;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[64 * 1024];
                long total = Math.max(1, src.length());
                long done = 0;
                int read;
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    float percent = done * 100f / total;
                    post(() -> listener.onProgress(percent));
                }
                ok = !cancelled;
            } catch (IOException e) {
                ok = false;
            }
            post(ok ? listener::onSuccess : listener::onFail);
        }

        private void post(Runnable runnable) {
            main.post(() -> {
                if (!cancelled) {
                    runnable.run();
                }
            });
        }
    }
}
