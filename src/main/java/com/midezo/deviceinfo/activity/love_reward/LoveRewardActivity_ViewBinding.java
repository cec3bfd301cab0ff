/*
 * Connects LoveRewardActivity's layout views to its fields and click handlers, and undoes that
 * link on unbind. The constructor looks up each required view and stores it in the activity field.
 * For the two icons and the send button it also keeps a reference in a view field, so unbind can
 * later remove that view's click listener.
 */
package com.midezo.deviceinfo.activity.love_reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class LoveRewardActivity_ViewBinding implements Unbinder {
  private LoveRewardActivity target;

  private View view2131427754;

  private View view2131427802;

  private View view2131427682;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; onCreate calls
   * setContentView before ButterKnife.bind.
   */
  @UiThread
  public LoveRewardActivity_ViewBinding(LoveRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveRewardActivity_ViewBinding(final LoveRewardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is not found under source, and the description string
    // names the field, and method where present, in that failure.
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_reward, "field 'ivAddReward' and method 'addReward'");
    target.ivAddReward = Utils.castView(view, R.id.iv_add_reward, "field 'ivAddReward'", ImageView.class);
    view2131427754 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced, so rapid taps can count fewer times than pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtract_reward, "field 'ivSubTractReward' and method 'subtractReward'");
    target.ivSubTractReward = Utils.castView(view, R.id.iv_subtract_reward, "field 'ivSubTractReward'", ImageView.class);
    view2131427802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtractReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_send_reward, "field 'fbSendReward' and method 'sendReward'");
    target.fbSendReward = Utils.castView(view, R.id.fb_send_reward, "field 'fbSendReward'", FilletButton.class);
    view2131427682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReward();
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw IllegalStateException. Removing the
   * listeners stops the views from calling back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoveRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardCount = null;
    target.ivAddReward = null;
    target.ivSubTractReward = null;
    target.fbSendReward = null;

    view2131427754.setOnClickListener(null);
    view2131427754 = null;
    view2131427802.setOnClickListener(null);
    view2131427802 = null;
    view2131427682.setOnClickListener(null);
    view2131427682 = null;
  }
}
