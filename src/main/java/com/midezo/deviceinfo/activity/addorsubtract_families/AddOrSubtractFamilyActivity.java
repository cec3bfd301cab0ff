/*
 * Lets the user pick members from the list passed in the launching Intent under "memebers", then
 * adds or removes the picked ones as one batch, depending on the "do_option" extra ("add" or
 * "subtract"). onCreate reads both extras first, injects the presenter, binds views, and shows
 * either the list or an empty-state view. Row taps toggle members in familySet. The title bar's
 * right button turns that set into a JSON array of uuids for the presenter, whose success callback
 * shows a toast, sets RESULT_OK and closes the screen.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.AddOrSubtractAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddOrSubtractFamilyActivity extends BasePresenterActivity<AddOrSubtractFamilyPresenter> implements AddOrSubtractFamilyContract.IView, AddOrSubtractAdapter.OnMemeberItemClick, TitlebarView.BtnClickListener {
    @BindView(R.id.rv_a_or_s_family)
    RecyclerView rvAorSFamily;
    @BindView(R.id.sv_family)
    StatusView statusView;

    /**
     * Members currently selected. A HashSet holds each member at most once, and it finds members
     * through UuidListBean's equals and hashCode.
     */
    private Set<VideoFamilyResponse.UuidListBean> familySet;
    private AddOrSubtractAdapter addOrSubtractAdapter;
    /**
     * The adapter gets this same list object, so positions reported by memeberItemClick index
     * straight into it.
     */
    private List<VideoFamilyResponse.UuidListBean> uuidListBeanList;
    private String option;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取群组成员
        uuidListBeanList = getIntent().getParcelableArrayListExtra("memebers");
        //获取操作方式
        option = getIntent().getStringExtra("do_option");

        setContentView(R.layout.activity_add_or_subtract_family);
        // Builds a component on top of the application-wide AppComponent and fills mPresenter.
        // This must happen before any title-bar click reaches rightClick, which calls mPresenter.
        DaggerAddOrSubtractFamilyComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule(this,this)).baseModule(new BaseModule()).build().inject(this);
        ButterKnife.bind(this);
        // The selection always starts empty on each onCreate.
        initSet();
        //显示确认按钮
        titlebarView.setRightBtnText(true,R.string.sure);
        titlebarView.setTitleBarClickListener(this);

        // A null or empty list shows only the empty-state view, but the adapter below is still
        // created with the same (possibly null) list.
        if(uuidListBeanList!=null&&uuidListBeanList.size()!=0){
            statusView.setVisibility(View.GONE);
            rvAorSFamily.setVisibility(View.VISIBLE);
            for(VideoFamilyResponse.UuidListBean uuidBean:uuidListBeanList){
                Log.d("uuidBean",uuidBean.getRelationship()+uuidBean.getPhone());
            }
        }else {
            statusView.setVisibility(View.VISIBLE);
            statusView.show(14,false);//显示空状态
            rvAorSFamily.setVisibility(View.GONE);
        }
        // The adapter receives the option together with the list, and reports row taps back
        // through memeberItemClick.
        addOrSubtractAdapter =new AddOrSubtractAdapter(this,uuidListBeanList,option);
        addOrSubtractAdapter.setOnMemeberItemClick(this);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        rvAorSFamily.setLayoutManager(layoutManager);
        LineDecoration decoration = new LineDecoration(this, context.getResources().getColor(R.color.line_color), 1);
        decoration.setMarginLeft(10);
        rvAorSFamily.addItemDecoration(decoration);
        rvAorSFamily.setAdapter(addOrSubtractAdapter);
    }

    private void initSet() {
        familySet =new HashSet<>();
        if(uuidListBeanList!=null)
            if(option.equals("subtract")){
                familySet.clear();
            }else if(option.equals("add")){
                familySet.clear();
            }
    }

    @Override
    public int getTitleText() {
        // Only "subtract" gives the delete title. "add", any other value or a null option gives
        // the add-or-subtract title, and the null check keeps a missing extra from throwing here.
        return option!=null&&option.equals("subtract")?R.string.title_delete_memeber:R.string.title_add_or_subtract_family;
    }

    @Override
    public void memeberItemClick(int position) {
        // Each tap flips membership: tapping position 2 twice adds that member and then removes
        // it. notifyItemChanged redraws just that row.
        if(!familySet.contains(uuidListBeanList.get(position)))
            familySet.add(uuidListBeanList.get(position));
        else
            familySet.remove(uuidListBeanList.get(position));
        addOrSubtractAdapter.notifyItemChanged(position);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // With nothing selected, only a toast appears and no request is sent.
        if(familySet.size()!=0&&!familySet.isEmpty()) {
            Set<String> uUidList = getUUidList();
            // Gson writes the Set<String> as a JSON array, for example uuids "a" and "b" become
            // ["a","b"], in HashSet iteration order. An option other than "add" or "subtract"
            // sends nothing.
            String json = new Gson().toJson(uUidList);
            if (option.equals("add")) {
                mPresenter.addVideoFamily(json);
            } else if (option.equals("subtract")) {
                mPresenter.removeVideoFamily(json);
            }
        }else {
            ToastUtil.showShortToast(R.string.please_select_member);
        }
    }

    /**
     * Maps the selected members to their uuids. Two members sharing a uuid collapse to one entry,
     * because the result is a Set.
     */
    private Set<String> getUUidList() {
        Set<String> uUidList=new HashSet<>();
        for(VideoFamilyResponse.UuidListBean uuidBean:familySet){
            uUidList.add(uuidBean.getUuid());
        }
        return uUidList;
    }

    @Override
    public void showDeleteResult() {
        ToastUtil.showShortToast(R.string.delete_success);
        // RESULT_OK tells the launching screen that membership changed; it is set before finish so
        // the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAddResult() {
        ToastUtil.showShortToast(R.string.add_success);
        setResult(RESULT_OK);
        finish();
    }
}
