/*
 * Shows the nickname of the bound Wx account passed in the "wxNick" intent extra, and lets the
 * user unbind it after a confirmation dialog. onCreate sets the layout, injects mPresenter through
 * the Dagger component, then binds views with ButterKnife. Confirming calls the presenter's
 * unBindWx. The presenter then calls back unBindSuccess, which posts an UnBindWxEvent, sets
 * RESULT_OK and finishes, or unBindFail, which shows a toast.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.UnBindWxEvent;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;

import org.greenrobot.eventbus.EventBus;

public class BindWxMessageActivity extends BasePresenterActivity<BindWxMessagePresenter> implements BindWxMessageContract.IView {
    @BindView(R.id.tv_wx_nick)
    TextView tvWxNick;

    @Override
    public int getTitleText() {
        return R.string.device_msg_wx_message;
    }

    @BindView(R.id.fb_unBindWx)
    FilletButton fbUnBindWx;

    /**
     * Replaced in onCreate by the intent extra, and becomes null if that extra is absent.
     */
    private String wxNick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx_message);
        // Injection must finish before any click handler runs, because unbindWx relies on
        // mPresenter.
        DaggerBindWxMessageComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build().inject(this);
        // Must follow setContentView, since binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        wxNick = getIntent().getStringExtra("wxNick");
        // A null or empty nickname leaves whatever text the layout gives the view.
        if (wxNick != null && !wxNick.equals("")) {
            tvWxNick.setText(wxNick);
        }
    }


    @OnClick(R.id.fb_unBindWx)
    void unbindWx() {

        // The message is built from the text view's current text rather than from wxNick, and ends
        // with a closing quote character.
        DialogUtils.showNormalDialog(this, getString(R.string.unbind_wechat), getString(R.string.sure_unbind_wechat)+tvWxNick.getText().toString()+"\"", getString(R.string.sure), getString(R.string.cancel),
                (materialDialog, which) -> {
                    // Only the positive button starts the unbind; the negative callback just
                    // dismisses the dialog.
                    if (which == DialogAction.POSITIVE) {
                        mPresenter.unBindWx();
                    }
                }, ((materialDialog, which) -> {
                    materialDialog.dismiss();
                })
        );

    }

    @Override
    public void unBindSuccess() {
        // Posted on the default EventBus so other subscribers learn the account was unbound,
        // before this screen closes with RESULT_OK.
        UnBindWxEvent event = new UnBindWxEvent();
        event.setUnbind(true);
        EventBus.getDefault().post(event);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void unBindFail() {
        // Wrapped in runOnUiThread so the toast is shown correctly whatever thread calls this.
        BindWxMessageActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(R.string.wechat_unbind_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
