/*
 * Builds OkHttp multipart pieces for Retrofit uploads: files become form-data parts named after
 * each file, and text values become plain-text parts with no filename. Two shapes are offered: a
 * list of parts for @Part List parameters, and a MultipartBody.Builder for assembling a whole
 * body.
 */
package com.midezo.adddevice.rxretrofit;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestHelper {

    public static List<MultipartBody.Part> files2Parts(String key, String[] files, MediaType mediaType) {
        // Every path yields a part, even an empty or missing one; the file is read only when the
        // body is written, so a missing file fails at send time.
        final List<MultipartBody.Part> parts = new ArrayList<>(files.length);
        for (String file : files) {
            final File img = new File(file);
            final RequestBody body = RequestBody.create(mediaType, img);
            parts.add(MultipartBody.Part.createFormData(key, img.getName(), body));
        }
        return parts;
    }

    //多个文件上传，跳过空路径和不存在的文件
    public static MultipartBody.Builder filesToMultipartBody(String key, String[] files, MediaType mediaType) {

        MultipartBody.Builder builderMulti = new MultipartBody.Builder();
        for (String file : files) {
            if (!TextUtils.isEmpty(file)) {
                final File img = new File(file);
                if (img.exists()) {
                    final RequestBody body = RequestBody.create(mediaType, img);

                    builderMulti.addFormDataPart(key, img.getName(), body);
                }
            }
        }
        // FORM sets multipart/form-data; without it the builder keeps its default mixed type.
        builderMulti.setType(MultipartBody.FORM);
        return builderMulti;
    }


    /**
     * index goes to List.add, so it must lie between 0 and the list size or an
     * IndexOutOfBoundsException is thrown; index 0 puts the text before every file part.
     */
    public static void addTextPart(List<MultipartBody.Part> parts, String key, String value, int index) {
        RequestBody pageBody = RequestBody.create(MediaType.parse("text/plain"), value);
        parts.add(index, MultipartBody.Part.createFormData(key, null, pageBody));
    }

    /**
     * Returns the same builder so calls can be chained.
     */
    public static MultipartBody.Builder addTextPart(MultipartBody.Builder builderMulti, String key, String value) {
        RequestBody pageBody = RequestBody.create(MediaType.parse("text/plain"), value);
        builderMulti.addFormDataPart(key, null, pageBody);
        return builderMulti;
    }
}
