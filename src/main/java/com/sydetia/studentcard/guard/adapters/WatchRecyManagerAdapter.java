/*
 * Binds FunctionBean icons and names into rows of a RecyclerView, using the same row layout as the
 * watch manager list. Each row tap hands the item's function type string to
 * OnFunctionItemClickListener. refresh swaps the list and redraws, while setManaerEntityList only
 * swaps it.
 */
package com.sydetia.studentcard.guard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.devicefunctions.FunctionBean;

import java.util.List;

public class WatchRecyManagerAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<FunctionBean> manaerEntityList;
	private OnFunctionItemClickListener onFunctionItemClickListener;

	public void setOnFunctionItemClickListener(OnFunctionItemClickListener onFunctionItemClickListener) {
		this.onFunctionItemClickListener = onFunctionItemClickListener;
	}

	public WatchRecyManagerAdapter(Context context,
								   List<FunctionBean> manaerEntityList) {
		super();
		this.context = context;
		this.manaerEntityList = manaerEntityList;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List<FunctionBean> getManaerEntityList() {
		return manaerEntityList;
	}

	/**
	 * Only the reference changes; no redraw follows until the adapter is notified.
	 */
	public void setManaerEntityList(List<FunctionBean> manaerEntityList) {
		this.manaerEntityList = manaerEntityList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each holder looks up its icon and name views once, in GHolder's constructor.
		return new GHolder(LayoutInflater.from(context).inflate(R.layout.watch_manager_item_layout, parent, false));
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		GHolder gHolder = (GHolder)holder;
		gHolder.mangetItemIv.setImageResource(manaerEntityList.get(position).getFunIcon());
		gHolder.managetItemTv.setText(manaerEntityList.get(position).getFunName());
		// The listener field is checked on each tap, so a listener set after binding still works;
		// the function type is read from the list at tap time, at the position fixed when the row
		// was bound.
		gHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onFunctionItemClickListener != null){
					onFunctionItemClickListener.onFunctionItemClick(manaerEntityList.get(position).getFunctionType());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// The list must not be null; an empty list gives no rows.
		return manaerEntityList.isEmpty() ? 0 :manaerEntityList.size();
	}

	public void refresh(List<FunctionBean> manageList){
		// Replaces the reference and notifies, unlike setManaerEntityList.
		this.manaerEntityList = manageList;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		// Item ids are simply the positions.
		return position;
	}

	class GHolder extends RecyclerView.ViewHolder{
		TextView managetItemTv;
		ImageView mangetItemIv;

		public GHolder(View view) {
			super(view);
			managetItemTv = view.findViewById(R.id.tv_watch_item);
			mangetItemIv = view.findViewById(R.id.iv_watch_item);
		}
	}

	public interface OnFunctionItemClickListener{
		/**
		 * Receives the tapped item's function type string.
		 */
		void onFunctionItemClick(String function);
	}
}
