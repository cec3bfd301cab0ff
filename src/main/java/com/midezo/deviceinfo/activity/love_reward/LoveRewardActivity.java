/*
 * Screen that lets the user adjust a reward count and send it. onCreate binds views, builds the
 * component to inject mPresenter, and starts the presenter, whose load result arrives in
 * initReward. The plus and minus icons change the local reward field. The send button passes that
 * value to the presenter, which reports back through showRewardSuccess or a toast.
 */
package com.midezo.deviceinfo.activity.love_reward;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;

/**爱心奖励
 */

public class LoveRewardActivity extends BasePresenterActivity<LoveRewardPresenter>
        implements LoveRewardContract.IView{

    @BindView(R.id.tv_reward_count)
    TextView tvRewardCount;
    @BindView(R.id.iv_add_reward)
    ImageView ivAddReward;
    @BindView(R.id.iv_subtract_reward)
    ImageView ivSubTractReward;
    @BindView(R.id.fb_send_reward)
    FilletButton fbSendReward;

    /**
     * Local count shown in tvRewardCount. It is overwritten by the server value in initReward and
     * sent as-is by sendReward.
     */
    private int reward = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_reward);
        // Binding comes before inject and onStart because the presenter's reply calls initReward,
        // which writes tvRewardCount.
        ButterKnife.bind(this);
        // The activity is passed as both ActivityModule arguments. mPresenter stays null until
        // inject returns, so onStart must follow it.
        DaggerLoveRewardComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        mPresenter.onStart();
    }

    @Override
    public int getTitleText() {
        return R.string.title_love_reward;
    }

    @Override
    public void showRewardSuccess() {
        ToastUtil.showShortToast(R.string.set_reward_success);
    }

    @Override
    public void showRewardFailed() {

    }

    @Override
    public void initReward(int totalReward) {
        // Stored without clamping; the 0 to 99 limits apply only in the click handlers.
        reward = totalReward;
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(R.id.iv_subtract_reward)
    public void subtractReward(){
        // Decrement, then clamp, so clicking at 0 leaves 0.
        reward -- ;
        if (reward < 0){
            reward = 0;
        }
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(R.id.iv_add_reward)
    public void addReward(){
        // Increment, then clamp, so clicking at 99 leaves 99.
        reward ++ ;
        if (reward > 99){
            reward = 99;
        }
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(R.id.fb_send_reward)
    public void sendReward(){
        // Sends the current local count; the displayed value is left unchanged afterwards.
        mPresenter.sendReward(reward);
    }
}
