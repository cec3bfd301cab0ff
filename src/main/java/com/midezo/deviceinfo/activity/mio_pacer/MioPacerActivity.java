/*
 * Shows a device's step count, target, calories and distance for one selected day, with a progress
 * ring. onCreate binds the views, injects the presenter and cache, and asks the presenter for
 * today's numbers. The presenter answers through viewGetSetpSuccess or viewGetSetpFailed, which
 * fill the texts and the ring. The shared selectDate drives every query. The previous-day and
 * next-day rows and the calendar popup move it, then re-query the presenter and enable or disable
 * the next-day row and the target editor. The target dialog is offered only while selectDate lies
 * within one day of the current time.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CalendarPopView;
import com.lk.baselibrary.customview.CalendarView;
import com.lk.baselibrary.customview.CircleProgreseView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ScreenUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

public class MioPacerActivity extends BasePresenterActivity<MicPacerPersenter> implements MocPacerContract.IView,
        TitlebarView.BtnClickListener, CalendarView.OnItemClickListener {
    Random random;
    int value;
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(R.id.ll_lastday)
    LinearLayout llLastDay;
    @BindView(R.id.ll_nextday)
    LinearLayout llNextDay;

    @BindView(R.id.tv_today)
    TextView tvToady;

    @BindView(R.id.tv_moc_current_count)
    TextView tvMicCurrentCount;
    @BindView(R.id.ll_set_traget_step)
    LinearLayout llSetTragetSetp;
    @BindView(R.id.tv_sale_kaluli)
    TextView tvCalorie;
    /**
     * Built on the first showTragetMocCountDialog call and reused on later calls.
     */
    private MaterialDialog mInputDialog;
    @BindView(R.id.tv_longwalk)
    TextView tvDistance;
    @BindView(R.id.tv_traget_moc_count)
    TextView tvTragetMicCount;
    @BindView(R.id.circle_progress_view)
    CircleProgreseView circleProgressView;
    /**
     * Parses the yyyy-MM-dd strings from returnDate back into a Date at midnight in the default
     * time zone.
     */
    private SimpleDateFormat sdf;
    /**
     * The day on screen; it starts as the current instant, and every presenter query sends it
     * formatted as yyyy-MM-dd.
     */
    private Date selectDate = new Date();
    private CalendarPopView calendarPopView;
    @BindView(R.id.ll_choosedate)
    LinearLayout lLChooseDate;
    @BindView(R.id.cl_chooseday)
    RelativeLayout clChooseDay;
    private long currentTimeInMillis;
    private long selectTimeInMillis = System.currentTimeMillis();
    /**
     * Replaced by a new dialog on each showDialog call.
     */
    private TxDialog txDialog;
    @BindView(R.id.rl_micfoot)
    RelativeLayout rlMicFoot;//布局整体,设置顶部距离
    @BindView(R.id.iv_edit_traget)
    ImageView ivEditTraget;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mio_pacer);
        // Binding must follow setContentView so that the layout's views exist. Injection must come
        // before the query below, which uses mPresenter and cache.
        ButterKnife.bind(this);
        DaggerMocPacerComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule()).build().inject(this);
        String currentDate = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The screen opens on today, with no later day to move to, so the next-day row starts
        // disabled.
        llNextDay.setEnabled(false);
        titlebarView.setRightBtnText(true, R.string.mio_pacer_broad);
        titlebarView.setTitleBarClickListener(this);
        calendarPopView = new CalendarPopView(this, this);
        // The user's openid and access token and the device IMEI go with every query, along with
        // the formatted day.
        mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccessToken(), currentDate, cache.getDevice().getImei());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlMicFoot.getLayoutParams();
        // Pushes the content block down by a fifth of the screen height; for example, a 2000 px
        // tall screen gives a 400 px top margin.
        layoutParams.topMargin = ScreenUtil.getPhoneHeight(this) / 5;
        rlMicFoot.setLayoutParams(layoutParams);

    }

    @Override
    public int getTitleText() {
        return R.string.mio_pacer_titile;
    }


    @Override
    public void showTragetMocCountDialog() {

        // The dialog is built once; later calls show it again only if it is not already on screen.
        // Input is limited to 15 characters and may not be empty.
        if (mInputDialog == null) {
            mInputDialog = new MaterialDialog.Builder(this)
                    .title(R.string.target_step_count)
                    .inputRange(0, 15)
                    .input(getString(R.string.please_input_target_step_count), null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                            executeSet(input.toString());

                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .build();
            mInputDialog.setCanceledOnTouchOutside(true);
            mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            mInputDialog.show();
        } else {
            if (!mInputDialog.isShowing()) {
                mInputDialog.show();
            }
        }
    }

    /**
     * Empty input only shows a toast. Otherwise the text is parsed as an int and sent to the
     * presenter, which reports back through viewSetSuccessTragetCount.
     */
    private void executeSet(String input) {
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showShortToast(R.string.please_input_target_step_count);
        } else {
            mPresenter.setTragetMicCount(Integer.parseInt(input), cache.getUser().getOpenid(), cache.getUser().getAccessToken(), cache.getDevice().getImei());
        }
    }

    @Override
    public void viewSetSuccessTragetCount(String input) {
        // Views are touched only on the UI thread. The selected day is then queried again so that
        // the counts and the ring reflect the new target.
        runOnUiThread(() -> {
            tvTragetMicCount.setText(input);
            ToastUtil.showShortToast(R.string.target_set_success);
            mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccessToken(), DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void viewGetSetpSuccess(MicPacerResponse response) {
        // A null data block or a zero value shows 0 or 0.0.
        tvMicCurrentCount.setText(response.getData() == null || response.getData().getNum() == 0 ? "0" : "" + response.getData().getNum());
        tvTragetMicCount.setText(response.getData() == null || response.getData().getTarget() == 0 ? "0" : "" + response.getData().getTarget());

        tvCalorie.setText(Double.toString(response.getData() == null || response.getData().getCalorie() == 0 ? 0.0 : response.getData().getCalorie()));
        tvDistance.setText(Double.toString(response.getData() == null || response.getData().getDistance() == 0 ? 0.0 : response.getData().getDistance()));
        // The ring percent is num/target rounded to two decimals and scaled by 100. For example,
        // 3000 of 4000 gives 0.75 and then 75. Past the target it exceeds 100: 6000 of 5000 gives
        // 120. A zero target skips the division and empties the ring.
        if (response.getData() != null && response.getData().getTarget() > 0) {
            float a = (float) response.getData().getNum() / response.getData().getTarget();
            // Locale.US keeps a dot as the decimal separator, which Double.parseDouble needs; a
            // locale that writes a comma would make the parse throw.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

            int i = (int) (Double.parseDouble(df.format(a)) * 100);

            LogUtil.d("CircleProgress", "" + i);
            circleProgressView.setProgress(i);
        } else {
            circleProgressView.setProgress(0f);
        }
    }

    /**
     * A failed query resets every figure and the ring to zero.
     */
    @Override
    public void viewGetSetpFailed(MicPacerResponse response) {
        tvMicCurrentCount.setText("0");
        tvTragetMicCount.setText("0");
        tvCalorie.setText("0.0");
        tvDistance.setText("0.0");
        circleProgressView.setProgress(0);
    }

    @Override
    public void showShortToast(int stringId) {
        ToastUtil.showShortToast(stringId);
    }

    @Override
    public void showShortToast(String content) {
        ToastUtil.showShortToast(content);
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishSelf() {
        super.finishSelf();
    }

    /**
     * Four rows share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.ll_set_traget_step, R.id.ll_lastday, R.id.ll_nextday, R.id.ll_choosedate})
    public void setUpTraget(View view) {
        int id = view.getId();
        if (id == R.id.ll_set_traget_step) {
            // The target can only be set for today
            if (Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000) {
                // The dialog is prefilled with the target currently shown. Only non-negative whole
                // numbers reach executeSet.
                showDialog(getString(R.string.target_step_count), tvTragetMicCount.getText().toString(), getString(R.string.please_input_target_step_count), 101, (content, dialog) -> {
                    // Empty, non-numeric or negative values only show a toast and leave the
                    // dialog open.
                    int target;
                    try {
                        target = Integer.parseInt(content);
                    } catch (NumberFormatException e) {
                        target = -1;
                    }
                    if (target >= 0) {
                        executeSet(content);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, R.string.please_input_correct_target_step_count, Toast.LENGTH_SHORT).show();
                    }
                }, null);
            } else {
                ToastUtil.showLongToast(R.string.set_today_step_count_target_only);
            }

        } else if (id == R.id.ll_lastday) {
            // Clears the ring before querying, so the previous day's progress is not shown while
            // the new day loads. Stepping back always leaves a later day, so next-day is enabled
            // first and disabled again only if the new date is still within a day of now.
            circleProgressView.setProgress(0);
            llNextDay.setEnabled(true);
            try {
                selectDate = sdf.parse(returnDate("last"));
                if ((Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000)) {
                    llNextDay.setEnabled(false);
                } else {
                    if (selectDate.getTime() < new Date().getTime()) {

                    } else {
                        llNextDay.setEnabled(false);
                    }
                }
                // The target editor stays available only for a date within a day of now.
                setTragetEnable((Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This runs after the try, so a parse failure queries the unchanged date again. The
            // label always shows the date string here, even for today.
            mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccessToken(), DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());
            tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());


        } else if (id == R.id.ll_nextday) {
            try {
                // Moves one day forward. Next-day stays enabled only while the new date is more
                // than a day before now.
                selectDate = sdf.parse(returnDate("next"));
                if ((Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000)) {
                    llNextDay.setEnabled(false);
                } else {
                    if (selectDate.getTime() <= new Date().getTime()) {
                        llNextDay.setEnabled(true);
                    } else {
                        llNextDay.setEnabled(false);
                    }
                }
                setTragetEnable((Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000));
                // Within a day of now, the label reads the today string instead of a date.
                if  ((Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000)) {
                    tvToady.setText(R.string.today);
                } else {
                    tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
                }
                // The query sits inside the try, so a failed parse sends no request.
                mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccessToken(), DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.ll_choosedate) {
            // Toggles the calendar popup below the date row; a picked date arrives in OnItemClick.
            if (calendarPopView.isShowing()) {
                calendarPopView.dismiss();
            } else {
                calendarPopView.showAsDropDown(clChooseDay);
            }
        }
    }

    /**
     * Shows the edit icon and makes the target row clickable when b is true; hides and disables
     * them otherwise.
     */
    private void setTragetEnable(boolean b) {
        if (b) {
            ivEditTraget.setVisibility(View.VISIBLE);
            llSetTragetSetp.setEnabled(true);
        } else {
            ivEditTraget.setVisibility(View.GONE);
            llSetTragetSetp.setEnabled(false);
        }
    }

    /**
     * Shifts selectDate by 86,400,000 ms (one day), back for "last" and forward for "next", and
     * formats the result as yyyy-MM-dd. Any other argument leaves result at 0, the epoch.
     */
    public String returnDate(String where) {
        long time = selectDate.getTime();
        long result = 0L;
        if (where.equals("last")) {
            result = time - 24 * 60 * 60 * 1000;
        }
        if (where.equals("next")) {
            result = time + 24 * 60 * 60 * 1000;
        }

        return DateFormat.format("yyyy-MM-dd", result).toString();

    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // The title bar's right button opens MocBoradActivity.
        jump2activity(new Intent(MioPacerActivity.this, MocBoradActivity.class));
    }

    /**
     * Each call builds a fresh TxDialog with a numeric keyboard, leftString as the prefilled text
     * and editHind as the hint.
     */
    public void showDialog(String title, String leftString, String editHind, int type, TxDialog.OnDialogPostiveClick postiveClick, TxDialog.OnDialogCancelClick cancelClick) {
        txDialog = new TxDialog(MioPacerActivity.this);
        txDialog.setType(101).setTitle(title).setEdContent(leftString).setKeyBoradType(InputType.TYPE_CLASS_NUMBER).setHint(editHind).setPostiveClick(postiveClick).setCancelClick(cancelClick);

        txDialog.show();
    }


    @Override
    public void OnItemClick(Date time) {
        selectDate = time;
        if (Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000) {
            llNextDay.setEnabled(false);
        } else {
            if (selectDate.getTime() <= new Date().getTime()) {
                llNextDay.setEnabled(true);
            } else {
                llNextDay.setEnabled(false);
            }
        }
        if  ((Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000)) {
            tvToady.setText(R.string.today);
        } else {
            tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
        }
        setTragetEnable((Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 60 * 60 * 1000));
        mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccessToken(), DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());
        calendarPopView.dismiss();
    }

    /**
     * The remaining view callbacks have no effect on this screen.
     */
    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void jump2activity(Class c) {

    }

    @Override
    public void jump2activityWithData(String key, Parcelable parcelable, Class c) {

    }

    @Override
    public void showLoading(int stringId) {

    }

    @Override
    public void showLongToast(String content) {

    }
}
