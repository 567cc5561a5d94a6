/*
 * Turns local files into multipart request bodies for the upload endpoints, hands each Observable
 * and the caller's HttpCallback to RequestHelper, and returns without waiting for the server.
 * Every method shares one UploadApi proxy created when the class loads. Single-result calls go
 * through RequestHelper.request, and the multi-file call goes through RequestHelper.requestList.
 * When building the body fails before sending, the listener gets onError(0, message) and no
 * request is made. uploadResumable also returns its progress-reporting body to the caller.
 */
package com.talnolio.mobile.android.api.upload;

import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.rxjava.UploadRequestBody;
import com.talnodor.martian.utils.rxjava.HttpManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import core.module.net.http.HttpCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRequests {
    private static final UploadApi api = HttpManager.getInstance().createService(UploadApi.class);


    /**
     * 上传文件 添加文件
     * @param path
     * @param listener
     */
    public static void uploadFile(String path,HttpCallback<UpLoadBean>listener)  {
        try {
            File file = new File(path);
            MediaType type = MediaType.parse("application/octet-stream");
            RequestBody requestBody = RequestBody.create(type, file);
            // The part's form name is "file" and its filename is URL-encoded as UTF-8, so a name
            // such as "a b.png" goes out as "a+b.png".
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

            RequestHelper.request(api.uploadFilePart(part),listener);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
            // The listener receives code 0 with a message, and nothing is sent.
            listener.onError(0,"URLEncoder编码错误");
        }

    }

    /**
     * 上传文件列表
     *
     * @param fileList
     * @param listener
     */
    public static void uploadFileList(List<File> fileList, HttpCallback<List<UpLoadBean>> listener) {
        // Parts keep the order of fileList, and every part uses the same form name "file".
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : fileList) {
            MediaType type = MediaType.parse("multipart/form-data");
            RequestBody requestBody = RequestBody.create(type, file);

            // Unlike uploadFile, the filename is sent as is, without URL encoding.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        // requestList is used because the server answers with one UpLoadBean per uploaded file.
        RequestHelper.requestList(api.uploadFiles(parts), listener);
    }

    /**
     * 上传多个视频
     * @param path
     * @param listener
     */
    public static void uploadVideos(String path, HttpCallback<UpLoadBean> listener) {
            // The part's filename is fixed to "video.mp4" by the UploadApi annotation, so the real
            // file name is not sent.
            File file = new File(path);
            MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
            RequestHelper.request(api.uploadVideos(requestBody), listener);

    }


    /**
     * 上传视频
     * @param path
     * @param listener
     */
    public static void uploadVideo(String path,HttpCallback<UpLoadBean>listener){
        // The request goes to the uploadVideo endpoint with the part filename fixed to
        // "video.mp4".
        File file = new File(path);
        MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
        RequestHelper.request(api.uploadVideo(requestBody),listener);

    }

    /**
     * 上传视频，返回可跟踪上传进度的请求体
     * @param path
     * @param listener
     */
    public static UploadRequestBody uploadResumable(String path, HttpCallback<UpLoadBean> listener) {
            // Stays null until the open below succeeds.
            RandomAccessFile randomAccessFileToWrite = null;
            try {
                // The file is opened "rw", so a path that does not exist is created as an empty
                // file instead of failing. If the open throws, the error goes to listener and
                // null is returned.
                randomAccessFileToWrite = new RandomAccessFile(path, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                listener.onError(0,"文件打开错误");
                return null;
            }

        // Only progress is logged. Errors and completion reach the caller through listener, not
        // through this UploadListener.
        UploadRequestBody requestBody = new UploadRequestBody(randomAccessFileToWrite, "application/octet-stream", new UploadRequestBody.UploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percentage) {
                // Logs each percentage under the tag "file==".
                LogUtils.debug("file==",percentage+"===========");


            }


            @Override
            public void onFinish() {

            }
        });
        // Uses the same uploadVideo endpoint as uploadVideo, but the bytes are read through the
        // RandomAccessFile inside this progress-reporting body.
        RequestHelper.request(api.uploadVideo(requestBody), listener);
        // The RandomAccessFile now belongs to the returned body, and this method does not close
        // it.
        return requestBody;


    }


    /**
     * 上传Voice
     * @param path
     * @param listener
     */
    public static void uploadVoice(String path,HttpCallback<UpLoadBean>listener){
        File file = new File(path);
        MediaType MEDIA_TYPE = MediaType.parse("audio/*");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
        RequestHelper.request(api.uploadVoice(requestBody),listener);

    }

    /**
     * 上传封面图片
     * @param path
     * @param listener
     */
    public static void uploadCoverImage(String path,HttpCallback<UpLoadBean>listener){
        // Posts to the same uploadFile endpoint as uploadFile, but with a bare RequestBody whose
        // filename is fixed to "cover.png".
        File file = new File(path);
        MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
        RequestHelper.request(api.uploadCover(requestBody),listener);

    }



}
