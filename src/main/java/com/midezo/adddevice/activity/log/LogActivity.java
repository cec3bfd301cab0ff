/*
 * Shows the log files reported by LogcatHelper as a list of checkboxes and uploads the ticked ones
 * to a server in one multipart request. The activity and LogFileAdapter share one list of
 * LogFileEntity objects. The adapter writes each tick into an entity's checked flag, and
 * doUploadLogFiles reads those flags when the upload button is pressed. The result of the upload
 * is shown only as a toast.
 */
package com.midezo.adddevice.activity.log;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.midezo.adddevice.R;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.RequestHelper;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.NetModule;
import com.lk.baselibrary.utils.LogcatHelper;
import com.lk.baselibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LogActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is the same list instance the adapter holds, so checked flags the adapter writes are
     * seen here without copying.
     */
    private List<LogFileEntity> list;
    private RecyclerView recyclerView;
    private LogFileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//添加全屏
        setContentView(R.layout.activity_log);
        list = new ArrayList<>();
        // A null array leaves the list empty, so the screen shows no rows. Otherwise rows follow
        // the array's order.
        File[] logFiles = LogcatHelper.getInstance(getApplicationContext()).getLogFiles();
        if (logFiles != null) {
            for (File file : logFiles) {
                list.add(new LogFileEntity(file));
            }
        }
        recyclerView = findViewById(R.id.rv_log_files);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this list by reference, which links its checkbox state to
        // doUploadLogFiles.
        adapter = new LogFileAdapter(this, list);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_upload).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_upload) {
            doUploadLogFiles();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void doUploadLogFiles() {
        List<String> filePathList = new ArrayList<>();

        // Collects the absolute paths of ticked entries in list order. For example, if rows 0 and
        // 2 of three are ticked, two paths are collected.
        for (LogFileEntity entity : list) {
            if (entity.checked) {
                filePathList.add(entity.logFile.getAbsolutePath());
                Log.e("TAG", "log file=" + entity.toString());
            }
        }

        // With nothing ticked, the user gets a toast and no request is built or sent.
        if (filePathList.size() == 0) {
            ToastUtil.toastLong(LogActivity.this, R.string.please_selcet_upload_file);
            return;
        }

        // The path list is copied into an array because files2Parts takes a String array.
        String[] files = new String[filePathList.size()];
        for (int i = 0; i < filePathList.size(); i++) {
            files[i] = filePathList.get(i);
        }

        Map<String, RequestBody> params = new HashMap<>();
        // Adds a fixed value under the key mac as a UTF-8 plain-text part, alongside the file
        // parts.
        params.put("mac", RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), "888888888888"));
        List<MultipartBody.Part> fileParts = RequestHelper.files2Parts("files", files,
                MediaType.parse("application/octet-stream"));
        // A new Retrofit instance is built on every upload, using BaseUrl's auth URL and the
        // client from NetModule. Gson converts the response, and the RxJava2 adapter lets the call
        // be returned as an observable stream.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.getBRVideoAuthUrl())
                .client(NetModule.createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        JokeNetApi jokeNetApi = mRetrofit.create(JokeNetApi.class);

        // The request runs on the IO scheduler and its result comes back on the main thread, where
        // the toasts are shown. Any error, including a network failure, goes to the second
        // consumer.
        jokeNetApi.uploadLogToServer(params, fileParts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse stringBaseResponse) throws Exception {
                        // The response body is not inspected, so any response that parses counts
                        // as success.
                        ToastUtil.toastLong(LogActivity.this, R.string.log_upload_success);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.toastLong(LogActivity.this, R.string.log_upload_fail);
                    }
                });
    }

}
