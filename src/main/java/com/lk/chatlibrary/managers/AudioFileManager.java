/*
 * Caches remote voice clips on external storage and hands callers a local file path. getSoundFile
 * stores the caller's listener as the current one, sets the cache folder on first use, and looks
 * for a file named after the MD5 of the URL. If a non-empty file is there, its path is returned at
 * once. Otherwise the clip is fetched with RxJava on an IO thread, streamed to disk by saveFile,
 * and the path or a failure is delivered on the main thread. The delivery only happens if no newer
 * getSoundFile call has replaced the listener.
 */
package com.lk.chatlibrary.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lk.chatlibrary.utils.EncodeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description:音频文件管理
 */

public class AudioFileManager {

    private static AudioFileManager instance;
    private String basePath;
    /**
     * The listener of the latest getSoundFile call; a download started for an earlier call drops
     * its result.
     */
    private GetFileListener getFileListener;

    public static AudioFileManager getInstance() {
        if (instance == null) {
            synchronized (AudioFileManager.class) {
                if (instance == null) {
                    instance = new AudioFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * The context is not used. The folder is a fixed path under the external storage root, and it
     * is only set once.
     */
    private void setBasePath(Context context) {
        basePath = Environment.getExternalStorageDirectory()+"/watch/record/";
    }

    //取外部缓存地址
    private String getPath(String audioUrl) {
        // The same URL always maps to the same file name, so a clip that has already been
        // downloaded is found again without any index.
        return basePath + EncodeUtil.md5(audioUrl) + ".amr";
    }

    public void getSoundFile(Context context, String audioUrl, GetFileListener getFileListener) {

        // The field is replaced before the lookup, so a download that is still running for an
        // earlier call will find a different listener and drop its result.
        this.getFileListener = getFileListener;
        if (TextUtils.isEmpty(basePath)) {
            setBasePath(context);
        }

        getFile(audioUrl);

    }


    //从缓存取文件
    private void getFile(String audioUrl) {
        // The whole file is read only to check its length. A zero-length cached file counts as
        // missing and is downloaded again.
        if (diskHaveIt(audioUrl)) {
            byte[] bytes = new byte[1024];
            try {
                File file = new File(getPath(audioUrl));
                FileInputStream inputStream = new FileInputStream(file);
                bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bytes.length != 0 && getFileListener != null) {
                //文件已存在 返回文件路径
                getFileListener.onSussess(getPath(audioUrl));
                return;
            }
        }

        //文件不存在 下载
        downLoad(audioUrl);
    }


    /**
     * Checks only that the file exists, not its size or contents.
     */
    public boolean diskHaveIt(String url) {
        String filePath=getPath(url);
        if (!TextUtils.isEmpty(filePath)){
            File file=new File(filePath);
            return file.exists();
        }else {
            return false;
        }
    }


    //将下载的文件保存到磁盘cache
    public void saveFile(String url, InputStream inputStream) throws IOException {
        // The cache folder is created on demand. The file is written directly at its final cache
        // path.
        File file = new File(basePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File target = new File(getPath(url));
        FileOutputStream fos = new FileOutputStream(target);
        // done becomes true only after every byte is written and the stream is closed. Any
        // exception thrown earlier leaves it false for the finally block.
        boolean done = false;
        try {
            byte[] buffer = new byte[1024 * 4];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            done = true;
        } finally {
            if (!done) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                // A partly written file is deleted, so diskHaveIt will not later mistake a broken
                // download for a cached clip. The input stream is closed on both paths.
                target.delete();
            }
            inputStream.close();
        }
    }


    /**
     * 用rxjava 下载 并返回文件路径
     *
     */
    @SuppressLint("CheckResult")
    public void downLoad(String url) {
        // The listener is captured when the download starts, so the result can be matched against
        // the current field when it arrives.
        final GetFileListener listener = getFileListener;
        Flowable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        try {
                            URL imgUrl = new URL(s);
                            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
                            conn.setRequestMethod("GET");
                            // Only a single 302 redirect is followed by hand. Spaces in the
                            // Location header become %20, and only the redirected connection gets
                            // a 5000 ms connect timeout.
                            if (conn.getResponseCode() == 302) {
                                String location = conn.getHeaderField("Location");
                                URL account_url = new URL(location.replaceAll(" ", "%20"));
                                HttpURLConnection connection = (HttpURLConnection) account_url.openConnection();
                                connection.setConnectTimeout(5000);
                                connection.setRequestMethod("GET");
                                saveFile(s, connection.getInputStream());
                                connection.disconnect();

                            } else {
                                saveFile(s, conn.getInputStream());
                                conn.disconnect();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An empty string marks failure for the subscriber. Success returns
                            // the cache path built from the original URL, not from the redirect
                            // target.
                            return "";
                        }

                        return getPath(s);
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Results for a listener that a newer getSoundFile call has replaced are
                        // dropped silently.
                        if (listener != getFileListener) {
                            return;
                        }
                        if (TextUtils.isEmpty(s)) {
                            listener.onFail("no");
                        } else {
                            listener.onSussess(s);
                        }

                    }
                });
    }

    public interface GetFileListener {
        void onSussess(String path);

        void onFail(String error);
    }

}
