/*
 * ButterKnife binding for TopUpActivity. The constructor finds the recharge image and the jump
 * button in the view tree, stores them in the activity's fields and routes the button's clicks to
 * jumpTopupScreenCut. unbind clears all three links.
 */
package com.midezo.deviceinfo.activity.topup_center;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  private View fbJumpTopUpView;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming the field, if the layout has no view with this id.
    target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_rechage, "field 'ivRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fb_jump_topup, "field 'fbJumpTopUp' and method 'jumpTopupScreenCut'");
    target.fbJumpTopUp = Utils.castView(view, R.id.fb_jump_topup, "field 'fbJumpTopUp'", FilletButton.class);
    fbJumpTopUpView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens only
    // one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTopupScreenCut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecharge = null;
    target.fbJumpTopUp = null;

    // Removing the listener drops the button's reference back to this binding and, through it, to
    // the activity.
    fbJumpTopUpView.setOnClickListener(null);
    fbJumpTopUpView = null;
  }
}
