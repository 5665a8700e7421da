/*
 * Builds one multipart form from a list of local file paths and uploads it through ApiService,
 * returning a Single of the extracted list. Unlike the other API classes, it neither subscribes
 * nor applies RxSchedulers, so the caller chooses the threads and gets the result by subscribing.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.IdentifiableItem;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.ListExtractor;
import com.welrerio.data.repository.ApiService;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploadApi {
    public final ApiService apiService;

    @Inject
    public FileUploadApi(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 以 file1、file2… 为表单字段名上传多个文件
     */
    public Single<List<IdentifiableItem>> uploadFiles(List<String> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every part gets this one media type, whatever kind of file it holds.
        MediaType type = MediaType.parse("multipart/form-data");
        int index = 1;
        for (String filePath : files) {
            File file = new File(filePath);
            // index++ uses the current number and then adds one, so paths "a.jpg" and "b.png"
            // become the parts file1 and file2, named a.jpg and b.png.
            builder.addFormDataPart("file" + index++, file.getName(), RequestBody.create(type, file));
        }
        // With an empty list the builder has no parts, and OkHttp's build() throws
        // IllegalStateException for that, synchronously, before any Single exists.
        MultipartBody multipartBody = builder.build();
        return apiService.uploadFile(multipartBody.parts())
                .map(new DataExtractor<>())
                .map(new ListExtractor<>());
    }
}
