/*
 * Fills an AdapterView with rows of an icon resource and a name taken from ManaerEntity items,
 * reusing row views through a GHolder kept in each view's tag. setManaerEntityList swaps the list
 * but does not redraw by itself.
 */
package com.sydetia.studentcard.guard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.bean.ManaerEntity;

import java.util.List;

public class WatchManagerAdapter extends BaseAdapter{

	private Context context;
	private List<ManaerEntity> manaerEntityList;

	public WatchManagerAdapter(Context context,
			List<ManaerEntity> manaerEntityList) {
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

	public List<ManaerEntity> getManaerEntityList() {
		return manaerEntityList;
	}

	/**
	 * Only the reference changes; callers need notifyDataSetChanged for the rows to update.
	 */
	public void setManaerEntityList(List<ManaerEntity> manaerEntityList) {
		this.manaerEntityList = manaerEntityList;
	}

	@Override
	public int getCount() {
		// isEmpty is called directly, so the list must not be null; an empty list gives zero rows.
		return manaerEntityList.isEmpty() ? 0 :manaerEntityList.size();
	}

	@Override
	public Object getItem(int position) {
		return manaerEntityList.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GHolder holder = null;

		if (convertView == null) {
			// New rows are inflated against the parent without attaching, then the holder caches
			// both child views.
			convertView = LayoutInflater.from(context).inflate(R.layout.watch_manager_item_layout, parent,false);
			holder = new GHolder();
			holder.managetItemTv = convertView.findViewById(R.id.tv_watch_item);
			holder.mangetItemIv = convertView.findViewById(R.id.iv_watch_item);
			convertView.setTag(holder);
		} else {
			holder = (GHolder) convertView.getTag();
		}

		// getManagerIcon must return a drawable resource id, since it goes to setImageResource.
		holder.mangetItemIv.setImageResource(manaerEntityList.get(position).getManagerIcon());
		holder.managetItemTv.setText(manaerEntityList.get(position).getManagerName());

		return convertView;
	}

	class GHolder{
		TextView managetItemTv;
		ImageView mangetItemIv;
	}
}
