/*
 * Records uncaught exceptions to a log file on external storage, then passes them on. Once init
 * installs the singleton as the default uncaught-exception handler, each crash first runs
 * translateJsonStr, which fills the shared crash-info fields and returns them as JSON. It then
 * runs saveCrashInfo2File, which formats those same fields, the stack trace and the cause chain
 * into a text file. Collection must therefore finish before saving. A failure in either step skips
 * the file but never stops the crash from reaching the previous handler or ending the process.
 */
package com.lk.baselibrary.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.TimestampUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @desc 捕捉程序崩溃信息 并写入日志文件
 */

public class LKSHCrashHandler implements Thread.UncaughtExceptionHandler{

    private static final String TAG = "LKSHCrashHandler";
    /**
     * Directory used by dumpExceptionToSDCard; getInstance sets it to the external storage
     * directory plus /lksh/.
     */
    private static String PATH = "";
    private static String FILE_NAME = "MyCrashBug";
    private static String FILE_NAME_SUFFIX = ".log";
    private static LKSHCrashHandler sInstance = new LKSHCrashHandler();
    /**
     * Default handler that was in place before init; every crash is forwarded to it after logging.
     */
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    /**
     * Application context stored by init; it must be set before a crash, because collecting
     * package and device info uses it.
     */
    private Context mContext;

    /**
     * Crash details written by translateJsonStr and read afterwards by saveCrashInfo2File, so they
     * hold the values of the latest crash only.
     */
    private String crashTime;
    private String appVersion;
    private String networkType;
    private String osVersion;
    private String brand;
    private String manufacturer;
    private String imei;
    private String macAddress;
    private String crashMsg;

    /**
     * Returns the instance created at class load; each call also recomputes PATH from the current
     * external storage directory.
     */
    public static LKSHCrashHandler getInstance(){
        if(sInstance == null){
            synchronized (LKSHCrashHandler.class){
                sInstance = new LKSHCrashHandler();
            }
        }
        PATH = Environment.getExternalStorageDirectory() +"/lksh/";
        return sInstance;
    }

    /**
     * Must be called early for crashes to be logged: it remembers the current default handler so
     * crashes still reach it, then installs this object in its place. Only the application context
     * is kept.
     */
    public void init(Context context){
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = context.getApplicationContext();
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Logging errors are caught here so the crash always proceeds to the chaining step below.
        try{
            // If collection throws, the file write is skipped as well, since it relies on the
            // fields filled here.
            JSONObject jsonObject = translateJsonStr(e);
            saveCrashInfo2File(e,jsonObject);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // The trace also goes to standard error, whether or not the file was written.
        e.printStackTrace();

        // Passing the throwable on lets the earlier handler run; with no earlier handler, the
        // process is killed directly.
        if(mDefaultCrashHandler != null){
            mDefaultCrashHandler.uncaughtException(t,e);
        }else{
            Process.killProcess(Process.myPid());
        }

    }

    /**
     * 封装捕捉到的信息成JsonObject对象
     * @param e 捕获的异常信息
     * @return JsonObject
     */
    private JSONObject translateJsonStr(Throwable e) throws PackageManager.NameNotFoundException, JSONException, IOException {

        // Fills every crash-info field, starting from placeholders that are overwritten below as
        // values are fetched, then copies them into JSON under keys named like the fields.
        String exceptionMsg = null;
        JSONObject crashInfo = new JSONObject();

        // 当程序发生异常时间
        crashTime = TimestampUtil.getChineseCurrentDate();
        // 应用程序版本信息
        appVersion = "";
        // 网络类型
        networkType = NetWorkUtil.getNetworkType(mContext);
        // Android系统版本号
        osVersion = DeviceUtils.getBuildVersion();
        // 手机品牌
        brand = DeviceUtils.getPhoneBrand();
        // 手机Id
        manufacturer = DeviceUtils.getDeviceId(mContext);
        // 手机IMEI
        imei = "";
        // 手机mac地址
        macAddress = "";
        //错误详细信息
        crashMsg = "";

        // The stack trace is rendered into memory through a PrintStream so it can be kept as a
        // string.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try{
            PrintStream printStream = new PrintStream(byteArrayOutputStream);
            e.printStackTrace(printStream);
        }finally {
            byteArrayOutputStream.close();
        }
        exceptionMsg = byteArrayOutputStream.toString();
        crashMsg = exceptionMsg;

        PackageManager pm = mContext.getPackageManager();
        if(pm != null){
            // Throws NameNotFoundException for an unknown package name, which aborts collection
            // and therefore the file write.
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(),PackageManager.GET_ACTIVITIES);
            if(pi != null){
                // Example: package pkg with versionName 1.2 and versionCode 5 gives pkg_1.2_5.
                appVersion  = pi.packageName + "_" +pi.versionName+"_"+pi.versionCode;
            }
        }

        // imei and manufacturer both come from DeviceUtils.getDeviceId, so they hold the same
        // value.
        imei =  DeviceUtils.getDeviceId(mContext);

        // The MAC address is a fixed literal, not read from the device.
        macAddress = "00:00:00:00:00:00";

        crashInfo.put("crashTime", crashTime);
        crashInfo.put("appVersion", appVersion);
        crashInfo.put("networkType", networkType);
        crashInfo.put("osVersion", osVersion);
        crashInfo.put("brand", brand);
        crashInfo.put("manufacturer", manufacturer);
        crashInfo.put("imei", imei);
        crashInfo.put("macAddress", macAddress);
        // putOpt adds the entry only when crashMsg is non-null.
        crashInfo.putOpt("crashMsg", crashMsg);

        return crashInfo;
    }


    /**
     * Dumps the JSON form to PATH; it returns early for a null object or unmounted storage, and
     * logs instead of throwing when the write fails.
     */
    @Deprecated
    private void dumpExceptionToSDCard(JSONObject jsonObject) throws IOException {
        if(jsonObject == null){
            return;
        }

        //如果SD卡不存在或无法使用，则无法把异常信息写入SD卡
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Log.e(TAG,"sdcard unmounted,skip dump exception");
            return;
        }

        File dir  = new File(PATH);
        if(!dir.exists()){
            dir.mkdirs();
        }

        String currentTime = TimestampUtil.getChineseCurrentDate();
        // The name joins PATH, FILE_NAME, the current Chinese-format date and .log, so it depends
        // on getInstance having set PATH.
        File file = new File(PATH+FILE_NAME+currentTime+FILE_NAME_SUFFIX);

        try{
            PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            printWriter.println(jsonObject.toString());
            printWriter.close();
            Log.i(TAG,"save crash logs");
        }catch (Exception e){
            Log.e(TAG,"dump crash info failed");
        }
    }


    /**
     * Writes one key:value line per crash field, then the stack trace, to
     * lksh/log/LKSHCarash<current date>.log under external storage. It reads the fields filled by
     * translateJsonStr, so it must run after that method.
     */
    private void saveCrashInfo2File(Throwable e,JSONObject jsonObject) {

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        printWriter.print("crashTime:" + crashTime + ",\n");
        printWriter.print("appVersion:" + appVersion + ",\n");
        printWriter.print("networkType:" + networkType + ",\n");
        printWriter.print("osVersion:" + osVersion + ",\n");
        printWriter.print("brand:" + brand + ",\n");
        printWriter.print("manufacturer:" + manufacturer + ",\n");
        printWriter.print("imei:" + imei + ",\n");
        printWriter.print("macAddress:" + macAddress + ",\n");
        printWriter.print("errorMsg:\n");

        e.printStackTrace(printWriter);

        // Walks the cause chain, printing each cause's trace after the main one until getCause
        // returns null.
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        printWriter.close();

        String errorMsg = stringWriter.toString();
        // The file name depends only on this date string, so a later crash with the same string
        // replaces the earlier file.
        String currentTime = TimestampUtil.getCurrentDate();
        String fileName = "LKSHCarash"+currentTime+".log";

        // With storage unmounted, nothing is written and nothing is logged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "lksh"
                        + "/log/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(new File(dir,
                        fileName));
                fos.write(errorMsg.getBytes());
                fos.close();
                Log.e(TAG, "程序崩溃，详细信息请查看" + dir.toString() + "/" + fileName);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
