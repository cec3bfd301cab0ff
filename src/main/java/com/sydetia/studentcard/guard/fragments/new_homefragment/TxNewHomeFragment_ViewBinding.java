/*
 * Binds the views of a TxNewHomeFragment layout to that fragment's fields and routes clicks on
 * eighteen of those views to its optionsClick method, using the Butterknife runtime helpers. The
 * constructor looks up each required view in the source view by resource id, casts it to the
 * field's type and stores it on the target. Clickable views are also kept in this object's own
 * fields so their listeners can be removed later. Every listener hands the clicked View to the
 * same optionsClick, which must tell them apart from that view. unbind reverses all of this once.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.sydetia.studentcard.guard.R;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.MarqueeText;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the owner can release every binding through one unbind call; an instance
 * serves a single target and cannot be reused after unbind.
 */
public class TxNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TxNewHomeFragment target;

  /**
   * This and the following View fields hold each view that got a click listener, so unbind can
   * detach exactly those listeners; the views are kept here because the rl_close_wx_notification
   * and tv_device_edit views have no matching field on the fragment.
   */
  private View clickLastAddress;

  private View clickHeader;

  private View clickBindButton;

  private View clickWeChat;

  private View clickCall;

  private View clickMore;

  private View clickWatchSetting;

  private View clickAddWatch;

  private View clickAddOrChange;

  private View clickOpenHomeNotification;

  private View clickOpenWx;

  private View clickVideoOrPbBook;

  private View clickCalcHeart;

  private View clickCalcTemp;

  private View clickTempRoot;

  private View clickHeartRoot;

  private View clickCloseWxNotification;

  private View clickDeviceEdit;

  /**
   * Runs on the UI thread, as the annotation marks, because it reads views and sets listeners.
   * Every lookup is required: Butterknife's Utils throws IllegalStateException, quoting the field
   * or method description, when an id is absent from source. castView throws likewise when the
   * found view is not of the requested class. A layout change that removes or retypes one of these
   * ids therefore fails here at bind time rather than later as a null field.
   */
  @UiThread
  public TxNewHomeFragment_ViewBinding(final TxNewHomeFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener; it carries the found view
    // through the cast into the fragment field, the save into this object's click field and the
    // listener registration.
    View view;
    // Display-only views are fetched and cast in one step with findRequiredViewAsType, since they
    // need no listener; for example tv_remain_battery must resolve to a TextView or binding stops
    // with an exception.
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_remain_battery, "field 'tvBattery'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.last_location_time, "field 'tvLastTime'", TextView.class);
    // Views with both a field and a click handler are found untyped first and then cast for the
    // field; the same object goes into clickLastAddress and gets the listener, so the field and
    // the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.last_position_address_tv, "field 'tvLastAddress' and method 'optionsClick'");
    target.tvLastAddress = Utils.castView(view, R.id.last_position_address_tv, "field 'tvLastAddress'", MarqueeText.class);
    clickLastAddress = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable step posted by the previous click, and that gate is shared by all its instances,
    // so rapid taps on any of these views yield a single optionsClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through unchanged; the anonymous class captures the final target
        // parameter, not this.target, so it would still reach the fragment after unbind clears the
        // field, which is why unbind also removes each listener.
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_child_header, "field 'ivHeader' and method 'optionsClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_child_header, "field 'ivHeader'", CircleImageView.class);
    clickHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_remain_battery, "field 'ivBattery'", ImageView.class);
    target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
    target.tvDeviceImei = Utils.findRequiredViewAsType(source, R.id.tv_device_imei, "field 'tvDeviceImei'", TextView.class);
    target.bgaHomeworkLayout = Utils.findRequiredViewAsType(source, R.id.bga_homework, "field 'bgaHomeworkLayout'", BGABadgeLinearLayout.class);
    target.bgaFlowerLayout = Utils.findRequiredViewAsType(source, R.id.bga_red_flower, "field 'bgaFlowerLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fill_bind_btn, "field 'filletButton' and method 'optionsClick'");
    target.filletButton = Utils.castView(view, R.id.fill_bind_btn, "field 'filletButton'", FilletButton.class);
    clickBindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_weichat, "field 'lLWeiChat' and method 'optionsClick'");
    target.lLWeiChat = Utils.castView(view, R.id.ll_item_weichat, "field 'lLWeiChat'", LinearLayout.class);
    clickWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_callphone, "field 'lLCall' and method 'optionsClick'");
    target.lLCall = Utils.castView(view, R.id.ll_callphone, "field 'lLCall'", LinearLayout.class);
    clickCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'lLMore' and method 'optionsClick'");
    target.lLMore = Utils.castView(view, R.id.ll_more, "field 'lLMore'", LinearLayout.class);
    clickMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // Both the bound-state and unbound-state containers are required lookups, so the layout must
    // contain both ids whichever state is on screen.
    target.llBindView = Utils.findRequiredViewAsType(source, R.id.ll_bind_view, "field 'llBindView'", LinearLayout.class);
    target.rlUnBindView = Utils.findRequiredViewAsType(source, R.id.rl_unbind, "field 'rlUnBindView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_setting, "field 'llWatchSetting' and method 'optionsClick'");
    target.llWatchSetting = Utils.castView(view, R.id.ll_watch_setting, "field 'llWatchSetting'", LinearLayout.class);
    clickWatchSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // The Banner is only bound here; it gets no listener, so taps on it never reach optionsClick
    // through this class.
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_add_watch, "field 'llAddWatch' and method 'optionsClick'");
    target.llAddWatch = Utils.castView(view, R.id.ll_add_watch, "field 'llAddWatch'", LinearLayout.class);
    clickAddWatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_or_change, "field 'ivAddOrChangeBaby' and method 'optionsClick'");
    target.ivAddOrChangeBaby = Utils.castView(view, R.id.iv_add_or_change, "field 'ivAddOrChangeBaby'", ImageView.class);
    clickAddOrChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // Of the three notification-area views bound around here, only tv_home_open_notification below
    // gets a click listener; ivOpenNotification and ivCloseHomeNotification are field-only.
    target.bgaLlNotificationCenter = Utils.findRequiredViewAsType(source, R.id.bga_ll_notification_center, "field 'bgaLlNotificationCenter'", BGABadgeLinearLayout.class);
    target.ivOpenNotification = Utils.findRequiredViewAsType(source, R.id.iv_open_notification, "field 'ivOpenNotification'", ImageView.class);
    target.ivCloseHomeNotification = Utils.findRequiredViewAsType(source, R.id.iv_close_notification, "field 'ivCloseHomeNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_open_notification, "field 'tvOpenHomeNotification' and method 'optionsClick'");
    target.tvOpenHomeNotification = Utils.castView(view, R.id.tv_home_open_notification, "field 'tvOpenHomeNotification'", TextView.class);
    clickOpenHomeNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.rlChildNofification = Utils.findRequiredViewAsType(source, R.id.rl_child_notification, "field 'rlChildNofification'", RelativeLayout.class);
    target.rlWxNotification = Utils.findRequiredViewAsType(source, R.id.rl_wx_notification, "field 'rlWxNotification'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_wx_notification, "field 'tvOpenWx' and method 'optionsClick'");
    target.tvOpenWx = Utils.castView(view, R.id.tv_open_wx_notification, "field 'tvOpenWx'", TextView.class);
    clickOpenWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlTitle'", RelativeLayout.class);
    target.llAdversting = Utils.findRequiredViewAsType(source, R.id.ll_adversting, "field 'llAdversting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pbook_or_video, "field 'lLVideoOrPbBook' and method 'optionsClick'");
    target.lLVideoOrPbBook = Utils.castView(view, R.id.ll_pbook_or_video, "field 'lLVideoOrPbBook'", LinearLayout.class);
    clickVideoOrPbBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.bgaPbVideo = Utils.findRequiredViewAsType(source, R.id.bga_pb_video, "field 'bgaPbVideo'", BGABadgeLinearLayout.class);
    target.ivPbVideo = Utils.findRequiredViewAsType(source, R.id.iv_pb_video, "field 'ivPbVideo'", ImageView.class);
    target.tvPbVideo = Utils.findRequiredViewAsType(source, R.id.tv_pb_video, "field 'tvPbVideo'", TextView.class);
    target.tvBtnHeart = Utils.findRequiredViewAsType(source, R.id.tv_btn_heart, "field 'tvBtnHeart'", TextView.class);
    target.tvBtnTemp = Utils.findRequiredViewAsType(source, R.id.tv_btn_temp, "field 'tvBtnTemp'", TextView.class);
    target.tvHeartReportTime = Utils.findRequiredViewAsType(source, R.id.tv_heart_report_time, "field 'tvHeartReportTime'", TextView.class);
    target.tvTempReportTime = Utils.findRequiredViewAsType(source, R.id.tv_temp_report_time, "field 'tvTempReportTime'", TextView.class);
    target.tvHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_value, "field 'tvHeartValue'", TextView.class);
    target.tvTempValue = Utils.findRequiredViewAsType(source, R.id.tv_temp_value, "field 'tvTempValue'", TextView.class);
    // btn_calc_heart and btn_calc_temp are cast to LinearLayout, so the layout must declare them
    // as LinearLayout or a subclass; declaring either as a Button would make castView throw.
    view = Utils.findRequiredView(source, R.id.btn_calc_heart, "field 'btnCalcHeart' and method 'optionsClick'");
    target.btnCalcHeart = Utils.castView(view, R.id.btn_calc_heart, "field 'btnCalcHeart'", LinearLayout.class);
    clickCalcHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calc_temp, "field 'btnCalcTemp' and method 'optionsClick'");
    target.btnCalcTemp = Utils.castView(view, R.id.btn_calc_temp, "field 'btnCalcTemp'", LinearLayout.class);
    clickCalcTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // The temperature and heart root containers also forward clicks to optionsClick, so a tap on a
    // root and a tap on its calc view both arrive there and are told apart only by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.rl_temp_root, "field 'rlTempRoot' and method 'optionsClick'");
    target.rlTempRoot = Utils.castView(view, R.id.rl_temp_root, "field 'rlTempRoot'", RelativeLayout.class);
    clickTempRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_root, "field 'rlHeartRoot' and method 'optionsClick'");
    target.rlHeartRoot = Utils.castView(view, R.id.rl_heart_root, "field 'rlHeartRoot'", RelativeLayout.class);
    clickHeartRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // The description names only the method because no fragment field receives this view; it lives
    // only in clickCloseWxNotification so unbind can reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_close_wx_notification, "method 'optionsClick'");
    clickCloseWxNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // Same listener-only pattern for tv_device_edit, kept in clickDeviceEdit for unbind.
    view = Utils.findRequiredView(source, R.id.tv_device_edit, "method 'optionsClick'");
    clickDeviceEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before it is cleared so the rest of the method can still reach
    // the fragment.
    TxNewHomeFragment target = this.target;
    // A second call finds target null and throws IllegalStateException, so unbind may run only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check so that any repeat call fails at the check above, even if a
    // later line in this method throws.
    this.target = null;

    // Nulls every fragment field assigned in the constructor so the fragment no longer holds the
    // released views; any use of them afterwards sees null.
    target.tvBattery = null;
    target.tvNickName = null;
    target.tvLastTime = null;
    target.tvLastAddress = null;
    target.ivHeader = null;
    target.ivBattery = null;
    target.ivLocationType = null;
    target.tvDeviceImei = null;
    target.bgaHomeworkLayout = null;
    target.bgaFlowerLayout = null;
    target.filletButton = null;
    target.lLWeiChat = null;
    target.lLCall = null;
    target.lLMore = null;
    target.llBindView = null;
    target.rlUnBindView = null;
    target.llWatchSetting = null;
    target.bannerAd = null;
    target.llAddWatch = null;
    target.ivAddOrChangeBaby = null;
    target.bgaLlNotificationCenter = null;
    target.ivOpenNotification = null;
    target.ivCloseHomeNotification = null;
    target.tvOpenHomeNotification = null;
    target.rlChildNofification = null;
    target.rlWxNotification = null;
    target.tvOpenWx = null;
    target.rlTitle = null;
    target.llAdversting = null;
    target.lLVideoOrPbBook = null;
    target.bgaPbVideo = null;
    target.ivPbVideo = null;
    target.tvPbVideo = null;
    target.tvBtnHeart = null;
    target.tvBtnTemp = null;
    target.tvHeartReportTime = null;
    target.tvTempReportTime = null;
    target.tvHeartValue = null;
    target.tvTempValue = null;
    target.btnCalcHeart = null;
    target.btnCalcTemp = null;
    target.rlTempRoot = null;
    target.rlHeartRoot = null;

    // Each stored click view loses its listener before its reference is dropped; this relies on
    // every click field being set, which holds because the constructor throws on any missing view,
    // so no binder exists with a partial set.
    clickLastAddress.setOnClickListener(null);
    clickLastAddress = null;
    clickHeader.setOnClickListener(null);
    clickHeader = null;
    clickBindButton.setOnClickListener(null);
    clickBindButton = null;
    clickWeChat.setOnClickListener(null);
    clickWeChat = null;
    clickCall.setOnClickListener(null);
    clickCall = null;
    clickMore.setOnClickListener(null);
    clickMore = null;
    clickWatchSetting.setOnClickListener(null);
    clickWatchSetting = null;
    clickAddWatch.setOnClickListener(null);
    clickAddWatch = null;
    clickAddOrChange.setOnClickListener(null);
    clickAddOrChange = null;
    clickOpenHomeNotification.setOnClickListener(null);
    clickOpenHomeNotification = null;
    clickOpenWx.setOnClickListener(null);
    clickOpenWx = null;
    clickVideoOrPbBook.setOnClickListener(null);
    clickVideoOrPbBook = null;
    clickCalcHeart.setOnClickListener(null);
    clickCalcHeart = null;
    clickCalcTemp.setOnClickListener(null);
    clickCalcTemp = null;
    clickTempRoot.setOnClickListener(null);
    clickTempRoot = null;
    clickHeartRoot.setOnClickListener(null);
    clickHeartRoot = null;
    clickCloseWxNotification.setOnClickListener(null);
    clickCloseWxNotification = null;
    // After this last listener is removed the binder holds no views and no fragment.
    clickDeviceEdit.setOnClickListener(null);
    clickDeviceEdit = null;
  }
}
