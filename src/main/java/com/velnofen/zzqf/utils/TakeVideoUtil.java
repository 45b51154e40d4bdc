/*
 * Previews the camera onto a SurfaceHolder and records 480p video with audio through
 * MediaRecorder. The holder's callbacks drive the camera: creating the surface opens the camera
 * and starts the preview, and destroying it releases the recorder and then the camera. Callers set
 * currentVideoFilePath, then call startRecord and stopRecord. The object holds at most one
 * MediaRecorder and one Camera at a time.
 */
package com.velnofen.zzqf.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.Timer;

/**
 * Describe：录像工具：相机预览到 SurfaceHolder，MediaRecorder 录制到 currentVideoFilePath
 */
public class TakeVideoUtil implements SurfaceHolder.Callback {

    // 0 未录制，1 录制中
    public int mRecorderState = 0;

    /**
     * Output file used by startRecord; it must be set before recording starts.
     */
    public String currentVideoFilePath;

    public String saveVideoPath = "";

    public Camera mCamera;

    public Timer timer;

    public int progress;

    private final SurfaceHolder surfaceHolder;

    private MediaRecorder mediaRecorder;

    public TakeVideoUtil(Activity activity, SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        surfaceHolder.addCallback(this);
        // If the surface already exists, surfaceCreated may have fired before this callback was
        // added, so the preview starts here instead.
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            startPreview();
        }
    }

    /**
     * 录像保存目录（以分隔符结尾），无存储时为null
     */
    public static String getSDPath(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; the directory
        // belongs to the app and needs no storage permission.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public String getVideoName() {
        return "VID_" + System.currentTimeMillis() + ".mp4";
    }

    private void startPreview() {
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open returns null when the device has no back-facing camera.
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            // Rotates the preview 90 degrees for a portrait screen; setOrientationHint(90) below
            // tags the recorded file to match.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(surfaceHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            releaseCamera();
        }
    }

    public boolean startRecord() {
        startPreview();
        if (mCamera == null) {
            return false;
        }
        try {
            // The camera must be unlocked before MediaRecorder can use it, and the setters below
            // follow MediaRecorder's required order: sources, profile, output, prepare, start.
            mCamera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(mCamera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            mediaRecorder.setOrientationHint(90);
            mediaRecorder.setOutputFile(currentVideoFilePath);
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            releaseRecorder();
            // On failure the camera is locked again so this process takes back control of it.
            mCamera.lock();
            return false;
        }
    }

    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException ignored) {
            // 录制时间过短时 stop 抛异常
        }
        // The recorder is released either way, so the next startRecord builds a new one.
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void releaseCamera() {
        // The recorder is released first because it still holds the camera.
        releaseRecorder();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
