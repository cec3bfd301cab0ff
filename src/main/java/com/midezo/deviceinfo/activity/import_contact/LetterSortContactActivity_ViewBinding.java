package com.midezo.deviceinfo.activity.import_contact;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class LetterSortContactActivity_ViewBinding implements Unbinder {
  private LetterSortContactActivity target;

  @UiThread
  public LetterSortContactActivity_ViewBinding(LetterSortContactActivity target) {
    // Binds against the window's decor view, so all four views must be in the layout set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterSortContactActivity_ViewBinding(LetterSortContactActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterSortView.class);
    target.tvMidLetter = Utils.findRequiredViewAsType(source, R.id.mid_letter, "field 'tvMidLetter'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterSortContactActivity target = this.target;
    // A second unbind is a state error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them after unbinding.
    target.mRecyclerView = null;
    target.rightLetter = null;
    target.tvMidLetter = null;
    target.pb = null;
  }
}
