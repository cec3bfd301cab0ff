// Stand-in for vlayout's DelegateAdapter (com.alibaba.android:vlayout is served only for the old
// support library): the nested Adapter base, an androidx RecyclerView.Adapter that names its
// LayoutHelper.
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * vlayout's DelegateAdapter holds and lays out a list of these adapters; this outer class holds
 * none.
 */
public class DelegateAdapter {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
