package com.midezo.deviceinfo.activity.take_photo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.R2;
import com.midezo.deviceinfo.adpter.PhotoAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.PhotoInfo;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.midezo.deviceinfo.utils.DateFormatUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the photos sent from one device, identified by the "currentImei" extra, grouped by day
 * with the newest day first. It doubles as a multi-select delete screen, and the "select_mode"
 * flag switches f_take_photo between taking a photo and deleting.
 */
public class TakePhotoActivity extends BasePresenterActivity<PhotoPresenter> implements PhotoContract.IView {
    private static final String TAG = "TakePhotoActivity";
    @BindView(R2.id.recy_take_photo)
    RecyclerView recy;
    @BindView(R2.id.status_view)
    StatusView statusView;
    @BindView(R2.id.twink_take_photo)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R2.id.f_take_photo)
    FilletButton f_take_photo;
    @BindView(R2.id.f_take_photo2)
    FilletButton f_take_photo2;

    @Inject
    Picasso picasso;
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;

    /**
     * mPhotoMapsCopy is the same TreeMap instance, not a copy, so clearing either one clears both.
     */
    private Map<String, List<PhotoResponse.PhotoData>> mPhotoMaps;
    private Map<String, List<PhotoResponse.PhotoData>> mPhotoMapsCopy;

    /**
     * photos holds only the most recent page; photos_l, photos_t and photos_d are parallel lists
     * (URL, formatted time, id) that grow across pages and must stay index-aligned for the pager.
     */
    private List<PhotoResponse.PhotoData> photos;
    private List<PhotoInfo> photoInfos;
    private ArrayList<String> photos_l;
    private ArrayList<String> photos_t;
    private ArrayList<String> photos_d;
    private PhotoAdapter mPhotoAdapter;

    private boolean select_mode;
    private boolean isChoice;
    private boolean isRefresh;

    /**
     * This counts take-photo clicks so that a timeout check can tell whether it still belongs to
     * the latest request.
     */
    private int clickCount = 0;
    private int page = 0;
    private boolean isShowDelete = false;
    private String currentImei = null;
    private boolean gettingPhoto;
    private boolean fromMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        // currentImei may be null if the extra is missing; it is passed as-is to getPhotos and to
        // the DeviceInfo lookup.
        currentImei = getIntent().getStringExtra("currentImei");
        fromMore = getIntent().getBooleanExtra("fromMore",false);
        // Injection must run before mPresenter and picasso are used below, otherwise both are
        // still null.
        DaggerPhotoComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        photos = new ArrayList<>();
        photos_t=new ArrayList<>();
        photos_l=new ArrayList<>();
        photos_d=new ArrayList<>();
        photoInfos = new ArrayList<>();
        //使用TreeMap实现时间排序
        mPhotoMapsCopy = mPhotoMaps = new TreeMap<String, List<PhotoResponse.PhotoData>>(
                new Comparator<String>() {
                    @Override
                    public int compare(String obj1, String obj2) {
                        // 降序排序
                        return obj2.compareTo(obj1);
                    }
                });

        // The adapter shares photoInfos by reference, so later changes to that list only need a
        // notify call, not a new adapter.
        mPhotoAdapter = new PhotoAdapter(this, photoInfos,picasso);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(mPhotoAdapter);
        mPresenter.onStart();
        mPhotoAdapter.setCallback(new PhotoAdapter.photoCallback() {
            @Override
            public void show(int position) {
                if (!select_mode) {
                    // The grid position can exceed the number of distinct URLs, because duplicate
                    // URLs are skipped in getPhotoSuccess. It is clamped to the last item; if
                    // photos_l is empty this yields -1.
                    if(position>=photos_l.size()){
                        position=photos_l.size() - 1;
                    }
                    Intent intent = new Intent(TakePhotoActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", position);
                    intent.putStringArrayListExtra("photos", photos_l);
                    intent.putStringArrayListExtra("current_photo_time",photos_t);
                    intent.putStringArrayListExtra("current_photo_id",photos_d);
                    // Request code 123 is matched in onActivityResult, where a returned photo id
                    // triggers deletion.
                    startActivityForResult(intent,123);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 0;
                mPresenter.getPhotos("",page, currentImei);
                // isRefresh is set after the request is issued, so this relies on the result
                // arriving asynchronously, after the flag is set.
                isRefresh = true;
                initSelectMode();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // An empty last page means there is nothing more to load, so the page number stops
                // advancing.
                if (photos.size() > 0) {
                    page++;
                    mPresenter.getPhotos("",page, currentImei);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        mPresenter.getPhotos("",page, currentImei);
    }

    // 默认刷新需要退出编辑模式
    private void initSelectMode() {
        if (select_mode) {
            select_mode = false;
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
            hidView(false);
            setChoiceText(false);
            f_take_photo.setText(R.string.device_msg_take_photo).refresh();
            mPhotoAdapter.setSelectStyle(select_mode);
            mPhotoAdapter.notifyGridAdapter();
        }
    }

    /**
     * Besides returning the title resource, this installs the title bar listeners, so it must be
     * called after titlebarView exists.
     */
    @Override
    public int getTitleText() {
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                back2Main();
            }

            @Override
            public void rightClick() {
                // Toggling select mode also disables pull-to-refresh and load-more, so the list
                // cannot be replaced while items are selected.
                select_mode = !select_mode;
                mPhotoAdapter.setSelectStyle(select_mode);
                if (select_mode) {
                    mPhotoAdapter.clearSelected();
                    titlebarView.setRightBtnText(true, R.string.cancel);
                    hidView(true);
                    // In select mode the button must be re-enabled, because it may still be greyed
                    // out by a pending 15 s take-photo cooldown.
                    f_take_photo.setBackgroundColor(R.color.TextNext_black, R.color.TextNext_black_a);
                    f_take_photo.setEnabled(true);
                    f_take_photo.setText(R.string.delete).refresh();
                } else {
                    titlebarView.setRightBtnImage(R.drawable.icon_delete);
                    hidView(false);
                    setChoiceText(false);
                    f_take_photo.setText(R.string.device_msg_take_photo).refresh();
                }
                refreshLayout.setEnableLoadmore(!select_mode);
                refreshLayout.setEnableRefresh(!select_mode);
                mPhotoAdapter.notifyDataSetChanged();
            }
        });
        return R.string.device_msg_take_photo2;
    }

    /**
     * When isRefresh is true, all accumulated state is reset first; otherwise the new page is
     * appended. A URL already in photos_l is skipped in the parallel lists but still added to
     * photos, so it is still grouped by day.
     */
    @Override
    public void getPhotoSuccess(List<PhotoResponse.PhotoData> data) {
        if (isRefresh) {
            photos.clear();
            photos_l.clear();
            photos_t.clear();
            photos_d.clear();
            photoInfos.clear();
            mPhotoMaps.clear();
            mPhotoMapsCopy.clear();
            refreshLayout.finishRefreshing();
            mPhotoAdapter.notifyGridAdapter();
            mPhotoAdapter.notifyDataSetChanged();

        } else {
            // Only the current page is kept in photos, so dataClassify adds just the new items to
            // mPhotoMaps.
            photos.clear();
            refreshLayout.finishLoadmore();
        }
        for(int i=0;i<data.size();i++){
            LogUtil.d(TAG, "getPhotoSuccess: "+data.get(i).getTime());
            if(photos_l.contains(data.get(i).getUrl())){
            }else {
                photos_d.add(data.get(i).getId());
                photos_l.add(data.get(i).getUrl());
                photos_t.add(DateFormatUtils.stamp2DateandTime(data.get(i).getTime()));
                LogUtil.i("photodata","time-c"+DateFormatUtils.stampToDateandTime(data.get(i).getTime()));
                LogUtil.i("photodata","time"+data.get(i).getTime());
            }
        }
        photos.addAll(data);
        dataClassify();
        // If nothing remains after grouping, status view 6 is shown and the delete button is
        // hidden.
        if (photoInfos.size() == 0) {
            statusView.show(6, false);
            titlebarView.setRightBtn(false);
        } else {
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
            statusView.dismiss();
            mPhotoAdapter.notifyDataSetChanged();
            if (mPhotoAdapter.gridAdapter != null) {
                mPhotoAdapter.gridAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void deleteSuccess() {
        // A successful delete reloads from page 0 through the refresh listener, which also leaves
        // select mode.
        refreshLayout.startRefresh();
        ToastUtil.showShortToast(R.string.delete_success);
    }

    @Override
    public void noNet() {
        // The full-screen status 8 is shown only when no photos are displayed; otherwise a toast
        // is used, so the existing list stays visible.
        if (photos.size() == 0) {
            statusView.show(8, false);
        } else {
            ToastUtil.showShortToast(R.string.please_open_network);
        }
    }

    /**
     * 发送拍照指令后作出的提示
     */
    @Override
    public void showTint() {
        showLongToast(getResources().getString(R.string.send_take_photo_success));
    }

    /**
     * Groups photos by the trimmed day string from stamp2Date into the descending TreeMap, then
     * rebuilds photoInfos with one entry per day. Lexicographic descending order matches
     * newest-first only if stamp2Date produces a fixed-width date format.
     */
    public void dataClassify() {
        mPhotoAdapter.setSelectSize(photos_l.size());
        for (int i = 0; i < photos.size(); i++) {
            String data = DateFormatUtils.stamp2Date(photos.get(i).getTime());
            data=data.trim();
            if (mPhotoMaps.containsKey(data)) {
                mPhotoMaps.get(data).add(photos.get(i));
            } else {
                // In this branch containsKey was false, so get() returns null here and a new list
                // is always created.
                List<PhotoResponse.PhotoData> sameDataList = mPhotoMaps.get(data);
                if (sameDataList == null) {
                    sameDataList = new ArrayList<>();
                }
                sameDataList.add(photos.get(i));
                mPhotoMaps.put(data, sameDataList);
            }
        }
        // photoInfos is rebuilt only when there is at least one group; with an empty map its old
        // contents remain.
        if (mPhotoMaps.size() > 0) {
            photoInfos.clear();
        }
        for (String key : mPhotoMaps.keySet()) {
            // photoInfos holds PhotoInfo objects, so these contains checks against a String or a
            // List do not match them by type.
            if (!photoInfos.contains(key) && !photoInfos.contains(mPhotoMaps.get(key))) {
                photoInfos.add(new PhotoInfo(key, mPhotoMaps.get(key)));
            }
        }
    }

    /**
     * Storage permission is requested on every tap. Both the take-photo and delete paths go
     * through doTakePhoto only after it is granted.
     */
    @OnClick(R2.id.f_take_photo)
    @SuppressLint("CheckResult")
    void takePhoto() {
        new RxPermissions(this)
                .request(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    doTakePhoto();
                } else {
                    RxPermissionUtils.showInfoDialog(TakePhotoActivity.this,
                            getString(R.string.prompt_grant_sdcard_permission),null);
                }
            }
        });

    }

    // 15s后恢复拍照按钮
    private Runnable retakePhoto = new Runnable() {
        @Override
        public void run() {
            if (f_take_photo != null) {
                if (!select_mode) {
                    f_take_photo.setText(R.string.device_msg_take_photo);
                }
                f_take_photo.setBackgroundColor(R.color.TextNext_black, R.color.TextNext_black_a);
                f_take_photo.setEnabled(true);
                f_take_photo.refresh();
            }
        }
    };

    private void doTakePhoto(){
        if (select_mode) {
            f_take_photo.setBackgroundColor(R.color.TextNext_black, R.color.TextNext_black_a);
            // Any pending cooldown is cancelled so that the delete button stays enabled.
            f_take_photo.removeCallbacks(retakePhoto);
            f_take_photo.setEnabled(true);
            f_take_photo.refresh();
            DialogUtils.showNormalDialog(context, getString(R.string.delete_photo), String.format(getString(R.string.fmt_delete_ask),
                    mPhotoAdapter.getDeleteList().size()), (dialog, which) -> {
                // With nothing selected, confirming the dialog does nothing.
                if (mPhotoAdapter.getDeleteList().size() == 0) return;
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < mPhotoAdapter.getDeleteList().size(); i++) {
                    ids.add(mPhotoAdapter.getDeleteList().get(i).getId());
                }
                mPresenter.delete(ids);
            }, null);
        } else {
            f_take_photo.setEnabled(false);
            f_take_photo.setText(R.string.send_take_photo_stop_btn);
            f_take_photo.setBackgroundColor(R.color.TextNext_black_a_grey, R.color.TextNext_black_a_grey);
            // The button stays disabled for 15000 ms (15 s) to prevent repeated photo commands.
            f_take_photo.postDelayed(retakePhoto, 15000);
            clickCount++;
            // flag captures this click's number. The 50000 ms (50 s) timeout toast appears only if
            // no "photograph" event arrived and no later click happened in between.
            final int flag = clickCount;
            gettingPhoto = true;
            mPresenter.takePhoto();
            // 50s内没有收到照片则提示超时
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gettingPhoto && flag == clickCount) {
                        ToastUtil.showShortToast(R.string.request_timeout_retry_later);
                    }
                }
            }, 50000);
        }
    }

    @OnClick(R2.id.f_take_photo2)
    void totalSelection() {
        // Select-all is ignored when there is nothing to select.
        if (photoInfos.size() == 0) {
            return;
        }
        if (!isChoice) {
            f_take_photo2.setText(R.string.select_none).refresh();
            //清空选择列表中的所有选择
            if (mPhotoAdapter.getDeleteList() != null && mPhotoAdapter.getDeleteList().size() != 0) {
                mPhotoAdapter.clearSelected();
            }
            mPhotoAdapter.setTotalSelection(true);
            mPhotoAdapter.notifyDataSetChanged();
            mPhotoAdapter.notifyGridAdapter();
        } else {
            f_take_photo2.setText(R.string.select_all).refresh();
            if (mPhotoAdapter.getDeleteList() != null && mPhotoAdapter.getDeleteList().size() != 0) {
                mPhotoAdapter.clearSelected();
            }
            mPhotoAdapter.setTotalSelection(false);
            mPhotoAdapter.notifyDataSetChanged();
            mPhotoAdapter.notifyGridAdapter();
        }
        // isChoice records whether everything is currently selected, so the next tap does the
        // opposite.
        isChoice =!isChoice;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pager returns the id of the photo to delete in SELECTED_PHOTOS; an empty value means
        // nothing should be deleted.
        if(requestCode==123&&data!=null) {
            String res=data.getStringExtra("SELECTED_PHOTOS");
            if(TextUtils.isEmpty(res)){
                return;
            }
            List<String> current_res=new ArrayList<>();
            current_res.add(res);
            mPresenter.delete(current_res);
        }
    }

    /**
     * EventBus is registered only while the activity is in the foreground, so photo-arrival events
     * received while paused are missed until the next refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        String msg=msgEvent.getType();
        switch (msg){
            // A new photo arrived: reload from page 0 and stop the 50 s timeout toast.
            case "photograph":
                page = 0;
                gettingPhoto = false;
                isRefresh = true;
                mPresenter.getPhotos("",page, currentImei);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back2Main();
    }

    /**
     * Before leaving, the device is reloaded from the database into DataCache. MoreActivity is
     * reopened only when this screen was not opened from it.
     */
    private void back2Main() {
        DeviceInfo di = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load(currentImei);
        if (di != null) {
            dataCache.setDevice(di);
            dataCache.updateDevice(di);
        }
        if (!fromMore) {
            Intent i = new Intent();
            i.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.sydetia.studentcard.guard.activities.morefunction.MoreActivity");
            i.putExtra("fromPhoto", true);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(i);
        }
        finish();
        AppManager.removeActivity(this);
    }

    private void initRightButton(boolean numShow) {
    }


    /**
     * Despite the parameter name, visible controls whether the select-all button is shown.
     * Selection is reset to none each time.
     */
    private void hidView(boolean visible) {
        mPhotoAdapter.setTotalSelection(false);
        f_take_photo2.setVisibility(visible ? View.VISIBLE : View.GONE);
        f_take_photo2.refresh();
    }


    /**
     * Keeps isChoice in step with the select-all button label.
     */
    public void setChoiceText(boolean isAll) {
        if (!isAll) {
            isChoice = false;
            f_take_photo2.setText(R.string.select_all).refresh();
        } else {
            isChoice = true;
            f_take_photo2.setText(R.string.select_none).refresh();
        }
    }
}
