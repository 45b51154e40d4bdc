/*
 * Runs file downloads and uploads through the shared RetrofitClient and reports back through a
 * FileCallback. A single instance, created by a holder class, carries the batch state index, urls
 * and fileList, so only one batch download can be tracked at a time. A batch downloads its URLs
 * one after another: each success stores the file and starts the next, and the last one delivers
 * the whole list. An upload closes the caller's loading view, parses the JSON reply and, when the
 * server points to /login, wipes the session and opens AuthActivity.
 */
package com.velnofen.zzqf.tool.file.helper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.file.download.FileDownloadCallback;
import com.velnofen.plib.http.file.upload.FileUploadCallback;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.ActivityStack;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.file.callback.FileCallback;
import com.velnofen.zzqf.tool.file.domain.dto.FileUploadResDTO;
import com.velnofen.zzqf.utils.StrUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Describe：文件帮助类
 */

public class FileHelper {

    /**
     * Position of the next URL in urls during a batch. It returns to 0 when the batch finishes or
     * when reset() is called.
     */
    private int index = 0;

    /**
     * Non-null only while a batch runs. The success handler treats null here as a single download
     * rather than a batch step.
     */
    private List<String> urls;

    /**
     * Files downloaded so far in the current batch, in URL order. It is set to null after the list
     * is delivered.
     */
    private List<File> fileList;

    private FileHelper() {
    }

    public static FileHelper getInstance() {
        // The holder class is initialised on the first call only, so the instance is created
        // lazily and exactly once.
        return SingletonInstance.INSTANCE;
    }

    /**
     * 重置变量
     */
    public FileHelper reset() {
        this.index = 0;
        // fileList is left untouched here; the next batch replaces it.
        this.urls = null;
        return this;
    }

    /**
     * 下载多个文件
     *
     * @param urls         文件下载Url
     * @param fileCallback {@link FileCallback}
     */
    public void downloadFile(List<String> urls, FileCallback fileCallback) {
        // Null or empty input returns without any callback.
        if (urls == null || urls.size() == 0) {
            return;
        }
        this.index = 0;
        this.urls = urls;
        this.fileList = new ArrayList<>();
        downloadFile(urls.get(this.index), fileCallback);
    }

    /**
     * 下载单个文件
     *
     * @param url          文件下载Url
     * @param fileCallback {@link FileCallback}
     */
    public void downloadFile(String url, FileCallback fileCallback) {
        File fileDirectory = new File(Constant.FILE_PATH);
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }
        // For an empty URL no callback is made, so a batch that reaches an empty entry ends
        // without onDownloadSuccess.
        if (StrUtils.isEmpty(url)) {
            return;
        }
        // Saves the file under Constant.FILE_PATH, using the name that FileUtils takes from the
        // URL.
        String path = Constant.FILE_PATH + File.separator + FileUtils.getFileName(url);
        RetrofitClient.getInstance().download(url).execute(path, new FileDownloadCallback<File>() {
            @Override
            public void onSuccess(File data) {
                // Example with three URLs: index becomes 1, 2 and then 3 after each success. At 3
                // the check 3 < 3 fails, so the list of three files is delivered and the batch
                // state is cleared.
                index++;
                if (urls == null) {
                    fileCallback.onDownloadSuccess(data);
                } else {
                    fileList.add(data);
                    if (index < urls.size()) {
                        downloadFile(urls.get(index), fileCallback);
                    } else {
                        fileCallback.onDownloadSuccess(fileList);
                        index = 0;
                        // Clearing urls lets a later single download fall into the urls == null
                        // branch.
                        urls = null;
                        fileList = null;
                    }
                }

            }

            @Override
            public void onFail(Throwable e) {
                // On failure a toast is shown and the callback told; no further file in the batch
                // is started.
                ToastUtils.showShort("下载失败：" + e.getLocalizedMessage());
                fileCallback.onDownloadFail();
            }

            @Override
            public void onProgress(long progress, long total) {
            }
        });
    }

    /**
     * 文件上传
     *
     * @param file         {@link File}
     * @param fileCallback {@link FileCallback}
     */
    public void upload(IMyBaseBiz baseBiz, File file, FileCallback fileCallback) {
        // baseBiz must be non-null, because both outcomes call closeLoading on it.
        RetrofitClient.getInstance().upload(Constant.FILE_UPLOAD).upFile(file).execute(new FileUploadCallback<ResponseBody>() {
            @Override
            public void onUpLoadSuccess(ResponseBody data) {
                baseBiz.closeLoading();
                // A null body only closes the loading view, with no callback and no toast.
                if (data != null) {
                    try {
                        // The body can be read only once, so its text is kept in response for both
                        // logging and parsing.
                        String response = data.string();

                        LogUtils.i("Http-Response", response);

                        FileUploadResDTO fileUploadResDTO = GsonUtils.fromJson(response, FileUploadResDTO.class);
                        if (fileUploadResDTO.isSuccess()) {
                            // Only the overload that takes a FileUploadModel is called here; the
                            // no-argument onUploadSuccess never is.
                            fileCallback.onUploadSuccess(fileUploadResDTO.getRetObj());
                        } else {
                            ToastUtils.showShort(fileUploadResDTO.getException().getMsg());
                            // Only the exact path /login triggers the session wipe; any other
                            // error ends after the toast.
                            if (fileUploadResDTO.getException().getUrl().equals("/login")) {
                                // 清理数据
                                OperatorHelper.getInstance().clearOperator();
                                SPUtils.getInstance().clear();
                                // 清理全部Activity
                                ActivityStack.getInstance().clearAllActivity();
                                // 清理RetroFit
                                RetrofitClient.getInstance().init(
                                        new HttpConfig.Builder()
                                                .setBaseUrl(Constant.BASE_URL)
                                                .build()
                                );
                                // Navigation comes last, after Retrofit is rebuilt with only the
                                // base URL, so AuthActivity starts with no stored operator,
                                // preferences or earlier activities.
                                PRouter.getInstance().navigation(baseBiz.getActivity(), AuthActivity.class);
                            }
                        }
                    } catch (IOException e) {
                        // Failures while reading the body are reported by toast only; fileCallback
                        // gets no call.
                        ToastUtils.showShort("数据异常，Error：" + e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onUpLoadFail(Throwable e) {
                baseBiz.closeLoading();
                ToastUtils.showShort("上传失败：" + e.getLocalizedMessage());
            }

            @Override
            public void onProgress(long progress, long total) {
                // Upload progress is forwarded unchanged, while download progress is dropped by
                // the empty onProgress above.
                fileCallback.onProgress(progress, total);
            }
        });
    }

    private static class SingletonInstance {
        private static final FileHelper INSTANCE = new FileHelper();
    }
}
