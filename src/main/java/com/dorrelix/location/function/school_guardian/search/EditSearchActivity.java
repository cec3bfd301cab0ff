/*
 * Address search screen. The user types a keyword, and each trimmed, non-empty text change sends
 * an asynchronous Inputtips request. Tips that carry a point become HistoryRemark rows in one
 * list, which otherwise shows the signed-in user's saved search history from greenDAO. Picking a
 * row saves it to that history unless the same user, address and point are already stored. The row
 * is then returned to the caller as the "search_address" extra with RESULT_OK. The adapter is only
 * ever refreshed with queryMarkList, so history rows and tip rows replace each other there.
 */
package com.dorrelix.location.function.school_guardian.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorrelix.location.R;
import com.dorrelix.location.customview.SearchLineDecoration;
import com.dorrelix.location.function.school_guardian.adapter.HistoryRemarkAdapter;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditSearchActivity extends BaseActivity implements EditSearchContract.IBaseView
        , GeocodeSearch.OnGeocodeSearchListener, HistoryRemarkAdapter.OnRemarkItemClick
        , Inputtips.InputtipsListener, TextWatcher {
    @BindView(R.id.rl_search_header)
    LinearLayout llSearchHeader;
    @BindView(R.id.search_bar_ll)
    LinearLayout llSearch;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;
    @BindView(R.id.iv_clear_all_remark)
    ImageView clearRemark;
    @BindView(R.id.tv_cancel_search)
    TextView cancelTv;
    @BindView(R.id.cet_search_address)
    ClearEditText clearEditText;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private GeocodeSearch geocodeSearch;
    private PoiSearch poiSearch;
    private InputMethodManager inputMethodManager;
    private HistoryRemarkAdapter historyRemarkAdapter;
    private UserInfo userInfo;
    private HistoryRemarkDao historyRemarkDao;
    /**
     * Saved history of the current user, reloaded from the database each time it is needed.
     */
    private List<HistoryRemark> historyRecords;
    /**
     * Rows the list shows, either saved history or search tips. It is cleared and refilled in
     * place, but afterTextChanged can also swap in a fresh list, so always refresh the adapter
     * with the field, not a kept reference.
     */
    private List<HistoryRemark> queryMarkList;
    private HistoryRemark selectedMark;
    /**
     * One Inputtips instance is reused for every keyword, and doQuery only swaps its query.
     */
    private Inputtips adInputTips;
    private InputtipsQuery inputtipsQuery;
    /**
     * Latest trimmed text of the search box, kept current by both text watcher callbacks.
     */
    private String queryStr = "";
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNotitlbar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historyremark_llayout);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.c_4d000000));
        ButterKnife.bind(this);
        // Injection fills dataCache and greenDaoManager, which the next lines dereference, so it
        // has to stay ahead of them.
        DaggerEditSearchComponent.builder().appComponent(MyApplication.getAppComponent()).build().inject(this);
        historyRemarkDao = greenDaoManager.getSession().getHistoryRemarkDao();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The user's openid keys every history query, insert and delete below.
        userInfo = dataCache.getUser();
        queryMarkList = new ArrayList<>();
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);

        } catch (AMapException e) {
            e.printStackTrace();
        }

        // Keyword passed in by the caller. It may be absent.
        queryStr = getIntent().getStringExtra("search_ad");
        historyRemarkAdapter = new HistoryRemarkAdapter(this, queryMarkList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyHistory.setLayoutManager(layoutManager);
        recyHistory.setAdapter(historyRemarkAdapter);
        SearchLineDecoration decoration = new SearchLineDecoration(this, R.color.c_eaeaea, 1);
        recyHistory.addItemDecoration(decoration);
        inputtipsQuery = new InputtipsQuery("", "");
        //关键字查询
        adInputTips = new Inputtips(EditSearchActivity.this, inputtipsQuery);
        adInputTips.setInputtipsListener(this);
        historyRemarkAdapter.setOnRemarkItemClick(this);
        // Registered before the setText below, so prefilled text goes through the same watcher
        // path and starts a tip request at once.
        clearEditText.addTextChangedListener(this);

        //设置原本的查询内容
        clearEditText.setText(queryStr);
        // Without a "search_ad" extra queryStr is null only until the setText above: its watchers
        // set it to the box's trimmed text, "" then, so the length below is 0.
        clearEditText.setSelection(queryStr.length());
        // Hidden by default. showHistoryList shows it only when the user has saved rows.
        llSearchHeader.setVisibility(View.GONE);
        // By now the watchers have replaced queryStr with the trimmed box text. An extra of only
        // spaces therefore falls to the history branch, while " park " becomes "park" and is
        // queried again here.
        if (queryStr != null && !"".equals(queryStr)) {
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
        } else {
            showHistoryList();
        }
    }

    private void showHistoryList() {

        // Loads every saved row whose UserId equals the user's openid.
        historyRecords = historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid())).list();
        if (historyRecords != null && historyRecords.size() != 0) {
            // Appended rather than replaced, so any rows already in queryMarkList stay ahead of
            // the history.
            queryMarkList.addAll(historyRecords);
            historyRemarkAdapter.refresh(queryMarkList);
            llSearchHeader.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            llSearchHeader.setVisibility(View.GONE);
            recyHistory.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // The list is shown in both branches. With no history, only the empty label gives content.
        recyHistory.setVisibility(View.VISIBLE);
        historyRemarkAdapter.refresh(queryMarkList);

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showToast(int resourceId) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void remarkItemClick(int position) {
        // Read before the list is cleared below, because position indexes the current
        // queryMarkList.
        selectedMark = queryMarkList.get(position);
        historyRecords = historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid())).list();
        if (historyRecords != null && !historyRecords.isEmpty()) {
            // A row counts as already saved only if address, user, latitude and longitude all
            // match. For example, the same address with a different latitude is stored as a new
            // row.
            List<HistoryRemark> records = historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.Address.eq(selectedMark.getAddress()))
                    .where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid()))
                    .where(HistoryRemarkDao.Properties.Lat.eq(selectedMark.getLat()))
                    .where(HistoryRemarkDao.Properties.Log.eq(selectedMark.getLog()))
                    .list();
            HistoryRemark existing;
            if (records == null || records.size() == 0) {
                existing = null;
            } else {
                existing = records.get(0);
            }

            if (existing == null) {
                historyRemarkDao.insertOrReplace(selectedMark);
            }
        } else {
            // With no rows for this user yet, the match query is skipped and the pick is stored
            // directly.
            historyRemarkDao.insertOrReplace(selectedMark);
        }
        queryMarkList.clear();
        historyRemarkAdapter.refresh(queryMarkList);
        clearEditText.setSelection(clearEditText.getText().toString().trim().length());
        clearEditText.clearFocus();
        inputMethodManager.toggleSoftInput(1, 0);
        // The caller receives the picked row with its tip name, address and point under
        // "search_address".
        Intent intent = new Intent();
        intent.putExtra("search_address", selectedMark);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @OnClick(R.id.tv_cancel_search)
    public void cancelClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                // Closes without setting a result.
                finish();
                break;
        }
    }

    @OnClick(R.id.cet_search_address)
    public void cetAddressClick(View view) {
        switch (view.getId()) {
            case R.id.cet_search_address:
                // Only shows the list. Its contents stay whatever the last history load or tip
                // request left.
                recyHistory.setVisibility(View.VISIBLE);


                break;
        }
    }

    @OnClick(R.id.iv_clear_all_remark)
    public void clearRemark(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_all_remark:
                // Removes all of this user's rows in the database. Entity objects cached by the
                // session are not detached, and the on-screen list is emptied separately below.
                historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid())).buildDelete().executeDeleteWithoutDetachingEntities();
                queryMarkList.clear();
                historyRemarkAdapter.refresh(queryMarkList);
                llSearchHeader.setVisibility(View.GONE);
                // The list stays hidden and the empty label stays shown until new text brings tip
                // results.
                recyHistory.setVisibility(View.GONE);
                clearEditText.clearFocus();
                tvEmpty.setVisibility(View.VISIBLE);
                ToastUtil.toastShort(R.string.module_location_history_record_have_deleted);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empties the results as soon as the trimmed text is empty, for example after clearing the
        // box, before afterTextChanged runs.
        queryStr = clearEditText.getText().toString().trim();
        if (queryStr != null && queryStr.isEmpty()) {
            queryMarkList.clear();
            historyRemarkAdapter.refresh(queryMarkList);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        queryStr = clearEditText.getText().toString().trim();
        // Non-empty text starts a new tip request. An empty box hides both the list and the
        // history header instead of reloading history.
        if (queryStr != null && !queryStr.isEmpty()) {
            doQuery(queryStr);
            tvEmpty.setVisibility(View.GONE);
        } else {
            queryMarkList.clear();
            queryMarkList = new ArrayList<>();
            historyRemarkAdapter.clear();
            llSearchHeader.setVisibility(View.GONE);
            recyHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the shared query with the trimmed keyword and an empty second argument, then
     * requests asynchronously. The answer arrives in onGetInputtips, and whichever answer comes
     * last fills the list.
     */
    private void doQuery(String queryStr) { //搜索关键字
        String newText = queryStr.trim();
        inputtipsQuery = new InputtipsQuery(newText, "");
        adInputTips.setQuery(inputtipsQuery);
        adInputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int majorCode) {
        // Results are handled only when majorCode is 1000. Any other code leaves the list as it
        // was.
        if (majorCode == 1000) {
            // An empty or null tip list also leaves the previous rows in place.
            if (tipList != null && tipList.size() != 0) {
                queryMarkList.clear();
                for (int i = 0; i < tipList.size(); i++) {
                    Tip tip = tipList.get(i);
                    // Tips without a point are skipped, so every listed row has the coordinates
                    // that remarkItemClick matches on.
                    if (tip.getPoint() != null) {
                        HistoryRemark historyRemark = new HistoryRemark();
                        // A tip named "Park" in district "Central" is shown as "Park (Central)".
                        historyRemark.setAdTipName(String.format("%s (%s)", tip.getName(), tip.getDistrict()));
                        historyRemark.setUserId(userInfo.getOpenid());
                        if (tip.getPoint() != null) {
                            historyRemark.setLog(tip.getPoint().getLongitude());
                            historyRemark.setLat(tip.getPoint().getLatitude());
                        }
                        if (tip.getAddress() != null) {
                            historyRemark.setDeticalAddress(tip.getAddress());
                        }
                        // District and address joined by a space, e.g. "Central 1 Main St". This
                        // is also the address field compared in remarkItemClick.
                        historyRemark.setAddress(tip.getDistrict() + " " + tip.getAddress());

                        queryMarkList.add(historyRemark);
                    }

                }

                if (tipList != null && tipList.size() != 0) {
                    recyHistory.setVisibility(View.VISIBLE);
                    llSearchHeader.setVisibility(View.GONE);
                } else {
                    queryMarkList.clear();
                    recyHistory.setVisibility(View.GONE);
                }
                // Rows were refilled in place, so the adapter is refreshed with the same list and
                // then notified.
                historyRemarkAdapter.refresh(queryMarkList);
                historyRemarkAdapter.notifyDataSetChanged();
            }
            // Only runs after a success code; a null tipList logs nothing.
            for (int i = 0; tipList != null && i < tipList.size(); i++) {
                LogUtil.d("AddressTips", tipList.get(i).toString());
            }
        }
    }
}
