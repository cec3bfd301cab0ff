package com.dorrelix.mine.function.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

/**
 * Binds MineFragment's views and the click on the message count. unbind undoes this once; a second
 * call throws.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View msgCountView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // One lookup serves both the field and the click handler. The view is also kept in
    // msgCountView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_msg_count, "field 'mTvMsgCount' and method 'openMessages'");
    target.mTvMsgCount = Utils.castView(view, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    msgCountView = view;
    // Debouncing ignores rapid repeat clicks, so a double tap does not open the messages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMessages();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMsgCount = null;
    target.mRecyclerView = null;

    // Clearing the listener stops the view from reaching the fragment through the anonymous
    // handler.
    msgCountView.setOnClickListener(null);
    msgCountView = null;
  }
}
