/*
 * Base for swipe-menu list adapters: it holds the items in a list and leaves view creation, holder
 * creation and binding to subclasses through three abstract hooks. The swipe library calls
 * onCreateContentView, then onCompatCreateViewHolder, which attaches click and long-click
 * listeners if they are set. onBindViewHolder forwards to onDataBind. add, delete and
 * setItemDataList change mData and send the matching change notice.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSwipeMenuAdapter<T> extends SwipeMenuAdapter<BaseSwipeMenuAdapter.BaseViewHolder> {

    protected final LayoutInflater mInflater;
    protected List<T> mData;

    private OnItemClickListener listener;

    private OnItemClickListener mClickListener;

    private OnLongItemListener mLongListener;

    protected Context context;

    /**
     * 初始化一些必要的成员
     *
     * @param datas 数据，如果传null，可以在构造方法执行完后调用{@link #add(int, Object)}
     */
    public BaseSwipeMenuAdapter(List<T> datas, Context context) {
        // A null argument becomes a new empty list, so getItemCount can call size safely. A passed
        // list is kept by reference, so add and delete also change the caller's list.
        mData = datas == null ? new ArrayList<T>() : datas;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        return createContentView(viewGroup, i);
    }

    @Override
    public BaseViewHolder onCompatCreateViewHolder(View contentView, int viewType) {
        final BaseViewHolder holder = getHolder(contentView, viewType);

        // 设置点击监听
        if (mClickListener != null) {
            // Listeners are attached only while a holder is created, so a listener set after rows
            // exist does not reach those rows.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects inserts and
                    // removals made since the bind. It returns RecyclerView.NO_POSITION (-1) while
                    // an update is pending.
                    mClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }

        if (mLongListener != null) {
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mLongListener.onLongItemClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no regular click follows it.
                    return true;
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onDataBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 继承使用的创建view
     *
     * @param parent
     * @param viewType
     * @return
     */
    protected abstract View createContentView(ViewGroup parent, int viewType);

    /**
     * 继承使用的创建holder
     *
     * @param itemView
     * @return
     */
    protected abstract BaseViewHolder getHolder(View itemView, int viewType);

    /**
     * 继承使用的数据绑定
     *
     * @param holder
     * @param position
     */
    protected abstract void onDataBind(BaseViewHolder holder, int position);

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields of the subclass holder, so subclasses only declare the
            // fields and call this constructor.
            ButterKnife.bind(this, itemView);
        }

    }

    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void delete(int position) {
        // remove(int) removes by index. An out-of-range position throws before any notice is sent.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setItemDataList(List<T> data) {
        // If data is the same list as mData, clear empties it before addAll and no items remain. A
        // null data throws after the old items are already cleared.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Item点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Item长点击回调
     */
    public interface OnLongItemListener {
        void onLongItemClick(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mClickListener = l;
    }

    public void setOnLongItemListener(OnLongItemListener l) {
        this.mLongListener = l;
    }


}
