// Stand-in for recordermanager's RecorderManagerFactory
// (com.mingyuechunqiu.recordermanager.feature.record): recording is left to the host's camera app
// (MediaStore.ACTION_VIDEO_CAPTURE into an .mp4 of the app's Movies folder, with the duration
// limit in seconds); the result parser gives that file, or the file: Uri the camera answers with.
package com.mingyuechunqiu.recordermanager.feature.record;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;

import java.io.File;

public class RecorderManagerFactory {

    private static final RecordVideoRequest REQUEST = new RecordVideoRequest();
    private static final RecordVideoResultParser PARSER = new RecordVideoResultParser();
    private static String lastOutputPath;

    private RecorderManagerFactory() {
    }

    public static RecordVideoRequest getRecordVideoRequest() {
        return REQUEST;
    }

    public static RecordVideoResultParser getRecordVideoResultParser() {
        return PARSER;
    }

    public static class RecordVideoRequest {

        public void startRecordVideo(Activity activity, int requestCode, RecordVideoRequestOption option) {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (dir == null) {
                dir = new File(activity.getFilesDir(), Environment.DIRECTORY_MOVIES);
            }
            dir.mkdirs();
            File video = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
            lastOutputPath = video.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(video));
            if (option != null && option.getMaxDuration() > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, option.getMaxDuration() / 1000);
            }
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                lastOutputPath = null;
            }
        }
    }

    public static class RecordVideoResultParser {

        public RecordVideoResultInfo parseRecordVideoResult(Intent data) {
            Uri uri = data == null ? null : data.getData();
            if (uri != null && "file".equals(uri.getScheme())) {
                return new RecordVideoResultInfo(uri.getPath());
            }
            return lastOutputPath == null ? null : new RecordVideoResultInfo(lastOutputPath);
        }
    }
}
