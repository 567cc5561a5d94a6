package com.talnolio.mobile.android.api.upload;

import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * <p>上传文件</p>
 */
public interface UploadApi {

    /**
     * 上传文件
     *
     * @param part
     */
    @Multipart
    @POST("/hgzj-app/common/upload/uploadFile")
    Observable<HttpResult<UpLoadBean>> uploadFilePart(@Part MultipartBody.Part part);

    /**
     * 上传音频
     *
     * @param requestBody
     */
    @Multipart
    @POST("/hgzj-app/common/upload/uploadFile")
    Observable<HttpResult<UpLoadBean>> uploadVoice(@Part("file\";filename=\"voice.mp3") RequestBody requestBody);


    /**
     * 上传文件列表
     *
     * @param parts
     */
    @Multipart
    @POST("/hgzj-app/common/upload/uploadFiles")
    Observable<HttpResult<List<UpLoadBean>>> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * 上传多个视频
     *
     * @param requestBody
     */
    @Multipart
    @POST("/hgzj-app/common/upload/uploads")
    Observable<HttpResult<UpLoadBean>> uploadVideos(@Part("file\";filename=\"video.mp4") RequestBody requestBody);


    /**
     * 上传视频
     *
     * @param requestBody
     */
    @Multipart
    @POST("/hgzj-app/common/upload/uploadVideo")
    Observable<HttpResult<UpLoadBean>> uploadVideo(@Part("file\";filename=\"video.mp4") RequestBody requestBody);

    /**
     * 上传封面图片
     *
     * @param requestBody
     */
    @Multipart
    @POST("/hgzj-app/common/upload/uploadFile")
    Observable<HttpResult<UpLoadBean>> uploadCover(@Part("file\";filename=\"cover.png") RequestBody requestBody);
}
