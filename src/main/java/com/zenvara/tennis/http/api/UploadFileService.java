package com.zenvara.tennis.http.api;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 功能描述：提供上传文件接口
 */
public interface UploadFileService {

    /**
     * 上传单个文件
     */
    @Multipart
    @POST("yanglao-api/internal/commonInternal.jsp?requestParams={\"action\":\"commFileUpload\",\"method\":\"ajaxUpload\",\"params\":{}}")
    Observable<String> uploadFile(@Part MultipartBody.Part file);

    /**
     * 批量上传文件
     */
    @Multipart
    @POST("yanglao-api/internal/commonInternal.jsp?requestParams={\"action\":\"commFileUpload\",\"method\":\"ajaxUploadList\",\"params\":{}}")
    Observable<String> uploadFile(@Part List<MultipartBody.Part> file);

}
