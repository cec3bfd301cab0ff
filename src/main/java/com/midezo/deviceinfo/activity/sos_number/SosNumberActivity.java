/*
 * Screen that shows three SOS phone slots in a list and saves them through SosNumberPresenter.
 * onCreate sets the layout, injects the presenter, then sets up the title bar and the list. The
 * presenter later pushes slot data in through setListData. The title bar's right button starts a
 * save; the presenter ends it by dismissing the loading dialog or finishing the screen.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.SosNumberAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.utils.KeyBoardUtil;

import java.util.List;

public class SosNumberActivity
        extends BasePresenterActivity<SosNumberPresenter> implements SosNumberContract.IView {

    @BindView(R.id.sos_number_rv_list)
    RecyclerView rvList;

    private SosNumberAdapter numberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_number);
        // Injection must come before initTitle, because the save click handler uses mPresenter.
        DaggerSosNumberComponent.builder().activityModule(new ActivityModule(this, this)).appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        initTitle();
        initRecyclerView();
    }

    private void initTitle() {
        titlebarView.setRightBtnText(true, R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void rightClick() {
                // The loading dialog stays up until the presenter dismisses it or finishes the
                // screen. It is dismissed after a rejected number or a failed request; the screen
                // finishes after a successful save.
                showLoading(R.string.setting);
                mPresenter.save();
                KeyBoardUtil.hideKeyBoard(context, titlebarView);
            }

            @Override
            public void leftClick() {
            }
        });
    }

    private void initRecyclerView() {
        // rvList is filled by SosNumberActivity_ViewBinding and must already be bound here, or
        // these calls hit a null field.
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data; rows arrive when the presenter calls setListData after
        // its query.
        numberAdapter = new SosNumberAdapter(this, null);
        rvList.setAdapter(numberAdapter);
        LineDecoration lineDecoration = new LineDecoration(
                this, ContextCompat.getColor(this, R.color.line_color), 1);
        lineDecoration.needFinalLine(true);
        rvList.addItemDecoration(lineDecoration);
        rvList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getTitleText() {
        return R.string.title_sos_number;
    }

    @Override
    public void setListData(List<SosNumber> list) {
        // Receives the presenter's own list, whose SosNumber objects save() later reads for the
        // phone numbers it sends.
        numberAdapter.setItemDataList(list);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before super closes the screen.
        UIUtils.hideSoftKeyBoard(this);
        super.onBackPressed();
    }
}
