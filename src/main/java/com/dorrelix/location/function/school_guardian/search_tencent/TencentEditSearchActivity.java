/*
 * Runs an address search screen where typed text is sent to Tencent's place search, and each
 * result that has coordinates becomes a HistoryRemark row in a RecyclerView. With no query, the
 * list shows the current user's saved remarks, read through greenDAO. Tapping a row stores it as a
 * remark unless the same address and coordinates are already saved for that user. The row is then
 * returned to the caller as the "search_address" extra with RESULT_OK. All callbacks share
 * queryMarkList as the adapter's data, so each path clears or refills it before refreshing the
 * adapter.
 */
package com.dorrelix.location.function.school_guardian.search_tencent;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorrelix.location.R;
import com.dorrelix.location.customview.SearchLineDecoration;
import com.dorrelix.location.function.school_guardian.adapter.HistoryRemarkAdapter;
import com.dorrelix.location.function.school_guardian.search.EditSearchContract;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.HistoryRemarkDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity is its own listener for text edits, row taps, Tencent search responses and AMap
 * input tips, so all of them mutate the same fields on the main object.
 */
public class TencentEditSearchActivity extends BaseActivity implements
    EditSearchContract.IBaseView,
    HttpResponseListener,
    HistoryRemarkAdapter.OnRemarkItemClick,
    Inputtips.InputtipsListener,
    TextWatcher
    {
    @BindView(R.id.cet_search_address)
    ClearEditText clearEditText;
    @BindView(R.id.search_bar_ll)
    LinearLayout llSearch;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;
    @BindView(R.id.iv_clear_all_remark)
    ImageView clearRemark;
    @BindView(R.id.tv_cancel_search)
    TextView cancelTv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_search_header)
    LinearLayout llSearchHeader;

    private InputMethodManager inputMethodManager;
    private HistoryRemarkAdapter historyRemarkAdapter;
    /**
     * Rows currently shown, whether they are saved history or search results; the index passed to
     * remarkItemClick is a position in this list.
     */
    private List<HistoryRemark> queryMarkList;
    private HistoryRemarkDao historyRemarkDao;
    private HistoryRemark selectedMark;
    /**
     * Latest trimmed search text; it starts as "", but onCreate overwrites it with the intent
     * extra, which may be null.
     */
    private String queryStr;
    private PoiSearch poiSearch;
    private List<HistoryRemark> historyRecords;
    private UserInfo userInfo;
    private InputtipsQuery inputtipsQuery;

    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;

    private TencentSearch geocodeSearch;
    private Inputtips adInputTips;

    public TencentEditSearchActivity(){
        queryStr = "";
    }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setNotitlbar();
            super.onCreate(savedInstanceState);
            setContentView(R.layout.historyremark_llayout);
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.c_4d000000));
            ButterKnife.bind(this);
            // Injection must come before the next lines, which read greenDaoManager and dataCache;
            // calling them earlier would throw a NullPointerException.
            DaggerTencentEditSearchComponent.builder()
                    .appComponent(MyApplication.getAppComponent())
                    .build()
                    .inject(this);

            historyRemarkDao = greenDaoManager.getSession().getHistoryRemarkDao();
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            userInfo = dataCache.getUser();
            queryMarkList = new ArrayList<>();
            geocodeSearch = new TencentSearch(this);
            // Caller-supplied starting text; when the extra is absent this is null, and the null
            // checks below handle that case.
            queryStr = getIntent().getStringExtra("search_ad");

            historyRemarkAdapter = new HistoryRemarkAdapter(this ,queryMarkList);
//             set recyclerview adapter with its layoutmanager
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyHistory.setLayoutManager(layoutManager);
            recyHistory.setAdapter(historyRemarkAdapter);
            recyHistory.addItemDecoration(new SearchLineDecoration(this, R.color.c_eaeaea,1));
            // Empty keyword and city; onGetInputtips is registered as the listener for this
            // Inputtips object.
            inputtipsQuery = new InputtipsQuery("", "");
            adInputTips = new Inputtips(this, inputtipsQuery);
            adInputTips.setInputtipsListener(this);

            //      add listener for selectting
            historyRemarkAdapter.setOnRemarkItemClick(this);

//      add listener for search edittext;
            clearEditText.addTextChangedListener(this);

            // The watcher is already attached, so this setText runs afterTextChanged: non-empty
            // text issues doQuery from there, and null or blank text hides the list until
            // showHistoryList shows it again.
            clearEditText.setText(queryStr);
            // Puts the cursor at the end, for example at 5 for "abcde", and at 0 when there is no
            // extra.
            clearEditText.setSelection(queryStr == null ? 0 : queryStr.length());

            llSearchHeader.setVisibility(View.GONE);

            if (queryStr == null || "".equals(queryStr)) {
                showHistoryList();
            } else {
                // Re-reads the trimmed box text, so an extra of "   " falls into the empty branch
                // instead of sending a search.
                queryStr = clearEditText.getText().toString().trim();
                if (queryStr.equals("") || queryStr.length() == 0) {
                    queryMarkList.clear();
                    historyRemarkAdapter.clear();
                    llSearchHeader.setVisibility(View.GONE);
                    recyHistory.setVisibility(View.VISIBLE);
                } else {
                    doQuery(queryStr);
                    tvEmpty.setVisibility(View.GONE);
                }
            }

        }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showToast(int id) {

    }

    // show history found record remarks
    private void showHistoryList() {
        // Loads only the rows whose UserId equals the current user's openid.
        historyRecords = historyRemarkDao.queryBuilder()
                .where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid()))
                .list();
        if (historyRecords != null && historyRecords.size() != 0) {
            // addAll appends rather than replaces; at this point in onCreate the list holds no
            // rows yet, so no rows are duplicated.
            queryMarkList.addAll(historyRecords);
            historyRemarkAdapter.refresh(queryMarkList);
            llSearchHeader.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            llSearchHeader.setVisibility(View.GONE);
            recyHistory.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
        }

        // Shown in both branches, so the empty-state text can appear together with the list area.
        recyHistory.setVisibility(View.VISIBLE);
//        renew to adapter
        historyRemarkAdapter.refresh(queryMarkList);
    }

    @Override
    public void remarkItemClick(int index) {
        // Reads from queryMarkList, so the index must match the list last handed to the adapter.
        selectedMark = queryMarkList.get(index);
        //      query all history notes
        historyRecords = historyRemarkDao.queryBuilder()
                .where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid()))
                .list();
        // A user with no saved rows gets the place inserted directly; otherwise it is inserted
        // only if no row matches all four of address, user, latitude and longitude.
        if (historyRecords==null||historyRecords.isEmpty())        // records no notes for user, insert record for the place
            historyRemarkDao.insertOrReplace(selectedMark);
        else{  // or records have recodes for use, query the place has existed if not ,insert it
            List<HistoryRemark> notes = historyRemarkDao.queryBuilder()
                    .where(HistoryRemarkDao.Properties.Address.eq(selectedMark.getAddress()))
                    .where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid()))
                    .where(HistoryRemarkDao.Properties.Lat.eq(selectedMark.getLat()))
                    .where(HistoryRemarkDao.Properties.Log.eq(selectedMark.getLog()))
                    .list();

            // Only emptiness matters here; if several rows match, the first one just stands for
            // "already saved".
            HistoryRemark note = (notes == null || notes.size() == 0) ? null : notes.get(0);
            if (note == null){
                historyRemarkDao.insertOrReplace(selectedMark);
            }
        }

        // Emptying the list before finish stops the adapter from drawing stale rows while the
        // activity closes.
        queryMarkList.clear();
        historyRemarkAdapter.refresh(queryMarkList);
        clearEditText.setSelection(clearEditText.getText().toString().trim().length());
        clearEditText.clearFocus();
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        //  send the result data to data activity
        Intent intent = new Intent();
        // The selected remark travels back in the result intent under "search_address"; the caller
        // reads it in its result callback.
        intent.putExtra("search_address", selectedMark);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelClick(View view){
        if (view.getId() == R.id.tv_cancel_search) {
            finish();
        }
    }

    @OnClick(R.id.cet_search_address)
    public void cetAddressClick(View view){
        if (view.getId() == R.id.cet_search_address) {
            recyHistory.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_clear_all_remark)
    public void clearRemark(View view){
         if (view.getId() == R.id.iv_clear_all_remark) {
                //      Query all data belonged to us and then delete
             historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid()))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                queryMarkList.clear();
                historyRemarkAdapter.refresh(queryMarkList);
                llSearchHeader.setVisibility(View.GONE);
                recyHistory.setVisibility(View.GONE);
                clearEditText.clearFocus();
                tvEmpty.setVisibility(View.VISIBLE);
                ToastUtil.toastShort(R.string.module_location_history_record_have_deleted);
         }
    }

    @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only clears the list on empty text; searches are started from afterTextChanged, not
            // here.
            queryStr = clearEditText.getText().toString().trim();
            if (queryStr != null && queryStr.isEmpty()) {
                queryMarkList.clear();
                historyRemarkAdapter.refresh(queryMarkList);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // when input is not empty, try to search
            queryStr = clearEditText.getText().toString().trim();
            // Every edit that leaves non-empty text sends a new search; an edit that leaves the
            // box empty hides both the header and the list.
            if (!TextUtils.isEmpty(queryStr)) {
                doQuery(queryStr);
                tvEmpty.setVisibility(View.GONE);
            } else {        // when no input address, show nothing
                queryMarkList.clear();
                queryMarkList = new ArrayList<>();
                historyRemarkAdapter.clear();
                llSearchHeader.setVisibility(View.GONE);
                recyHistory.setVisibility(View.GONE);
            }
        }

        // query to the API
        private void doQuery(String queryStr) {
            // Trims again, so this method can be given untrimmed text.
            queryStr = queryStr.trim();

            SearchParam.Region region = new SearchParam.Region().autoExtend(false); // 搜索范围
            SearchParam param = new SearchParam(queryStr, region);
            // Passing this as the listener means results arrive in onSuccess, and errors in
            // onFailure.
            geocodeSearch.search(param, this);
        }

        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            // Tips become rows only when rCode is 1000 and the list is non-empty; in every other
            // case the tips are only logged below.
            if (rCode == 1000) {// 正确返回
                if (tipList != null && tipList.size() != 0) {

            queryMarkList.clear();

            for (int j = 0; j < tipList.size(); j++) {
                Tip tip = tipList.get(j);
                // Tips without a point are skipped, because a row is useless to the caller without
                // coordinates.
                if (tip.getPoint() == null) continue;
                HistoryRemark mark = new HistoryRemark();
                // For example, name "Library" and district "North District" give "Library (North
                // District)".
                mark.setAdTipName(String.format("%s (%s)", tip.getName(), tip.getDistrict()));
                mark.setUserId(userInfo.getOpenid());
                if (tip.getPoint() != null) {
                    mark.setLog(tip.getPoint().getLongitude());
                    mark.setLat(tip.getPoint().getLatitude());
                }
                if(tip.getAddress()!=null) {
                    mark.setDeticalAddress(tip.getAddress());
                }
                mark.setAddress(tip.getDistrict() + " " + tip.getAddress());

                queryMarkList.add(mark);
            }
            if (tipList == null || tipList.size() == 0) {
                queryMarkList.clear();
                recyHistory.setVisibility(View.GONE);
            } else {
                recyHistory.setVisibility(View.VISIBLE);
                llSearchHeader.setVisibility(View.GONE);
            }
            historyRemarkAdapter.refresh(queryMarkList);
            historyRemarkAdapter.notifyDataSetChanged();
                }

        // Logs every tip, whether or not rows were built from them.
        if (tipList != null) {
            for (int j = 0; j < tipList.size(); j++) {
                LogUtil.d("AddressTips", tipList.get(j).toString());
            }
        }
            }
    }

        @Override
        public void onSuccess(int i, Object object) {
            // The first argument is not read; the response object is cast to SearchResultObject
            // once it is known to be non-null.
            if (object == null) {
                return;
            }
            SearchResultObject searchResult = (SearchResultObject) object;

            if (searchResult.data == null) {
                return;
            }
            // Cleared only after a usable response, so a null response or null data keeps the
            // previous rows on screen.
            queryMarkList.clear();

            for (SearchResultObject.SearchResultData data : searchResult.data) {
                Log.v("SearchDemo", "title:" + data.title + ";" + data.address);
                // Results without coordinates are dropped, just as in onGetInputtips.
                if (data.latLng == null) continue;
                HistoryRemark mark = new HistoryRemark();

                // For a title "Library" in district "North District", this shows "Library (North
                // District)", and the address below becomes "North District Library".
                mark.setAdTipName(String.format("%s (%s)", data.title, data.ad_info.district));
                mark.setUserId(userInfo.getOpenid());
                mark.setLog(data.latLng.longitude);
                mark.setLat(data.latLng.latitude);
                if (data.address != null) {
                    mark.setDeticalAddress(data.address);
                }
                // The stored address combines the district with the place title, while the street
                // address goes into the separate detailed-address field.
                mark.setAddress(data.ad_info.district + " " + data.title);
                queryMarkList.add(mark);
            }

            // data is non-null here, so this branch is taken only for an empty result set, which
            // hides the list.
            if (searchResult.data == null || searchResult.data.size() == 0) {
                queryMarkList.clear();
                recyHistory.setVisibility(View.GONE);
            } else {
                recyHistory.setVisibility(View.VISIBLE);
                llSearchHeader.setVisibility(View.GONE);
            }
            historyRemarkAdapter.refresh(queryMarkList);
        }

        @Override
        public void onFailure(int i, String s, Throwable throwable) {
            // Only logs the code and message; the list keeps whatever rows it showed before.
            Log.e("TAG", "i="+i+",s="+s);
    }
}
