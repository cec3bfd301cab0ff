package com.dorrelix.mine.function.msg_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.ApkUtils;

import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * Screen with four message cards. Three cards open activities by class name inside this app's
 * package, and one opens MsgActivity.
 */
public class MsgCenterFragment extends BaseFragment implements MsgCenterContract.View {
    @BindView(R2.id.tv_homework_count)
    TextView tvHomeworkCount;
    @BindView(R2.id.tv_campus_count)
    TextView tvCampusCount;
    @BindView(R2.id.tv_award_count)
    TextView tvAwardCount;

    @Inject
    MsgCenterPresenter mMsgCenterPresenter;

    public static MsgCenterFragment newInstance() {
        MsgCenterFragment msgCenterFragment = new MsgCenterFragment();
        Bundle args = new Bundle();
        msgCenterFragment.setArguments(args);
        return msgCenterFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before createView, so the presenter exists before any view
        // work. The module hands this fragment to the presenter as its view.
        DaggerMsgCenterComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .msgCenterPresenterModule(new MsgCenterPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg_center, container, false);
    }

    @Override
    public void setPresenter(MsgCenterPresenter presenter) {
        // The presenter calls this during injection, and null is rejected. The injector then
        // assigns the same presenter instance to the field again.
        mMsgCenterPresenter = Preconditions.checkNotNull(presenter);
    }

    @OnClick(R2.id.card_homework_msg)
    void homework() {
        Intent intent = new Intent();
        // The class is resolved by name at runtime. If no matching activity is declared,
        // startActivity throws ActivityNotFoundException.
        intent.setClassName(ApkUtils.getAppInfo(getActivity()).getPkName(), "com.midezo.deviceinfo.activity.home_work.HomeworkActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @OnClick(R2.id.card_school_msg)
    void campus() {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(getActivity()).getPkName(), "com.midezo.deviceinfo.activity.campus_msg.CampusMsgActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @OnClick(R2.id.card_award_msg)
    void award() {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(getActivity()).getPkName(), "com.midezo.deviceinfo.activity.award.AwardActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @OnClick(R2.id.card_device_msg)
    void msgCenter(){
        Jump2Activity(MsgActivity.class);
    }

    /**
     * The badge is hidden for zero or negative counts. The text is still updated, so it is right
     * when the badge shows again.
     */
    public void setHomeworkCount(int count){
        tvHomeworkCount.setVisibility(count>0?View.VISIBLE:View.GONE);
        tvHomeworkCount.setText(String.valueOf(count));
    }
    public void setCampusCount(int count){
        tvCampusCount.setVisibility(count>0?View.VISIBLE:View.GONE);
        tvCampusCount.setText(String.valueOf(count));
    }
    public void setAwardCount(int count){
        tvAwardCount.setVisibility(count>0?View.VISIBLE:View.GONE);
        tvAwardCount.setText(String.valueOf(count));
    }
}
