/*
 * Shows photos grouped by date in a RecyclerView, where each row holds a date title and a grid
 * filled by an inner GridAdapter over that row's photo list. Each row passes its grid a running
 * offset, the count of photos in all earlier rows, so a thumbnail tap reports its position across
 * the whole flattened list to photoCallback. In selection mode (setSelectStyle) each thumbnail
 * shows a toggle, and toggles add or remove photos in the shared seletePhotos list that
 * getDeleteList returns. setTotalSelection marks every photo checked or unchecked, and
 * notifyGridAdapter then redraws the rows so the toggles follow.
 */
package com.midezo.deviceinfo.adpter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.bean.PhotoInfo;
import com.midezo.deviceinfo.customview.PhotoGridView;
import com.midezo.deviceinfo.customview.SquareImageView;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder>
{

    /**
     * Counts thumbnails bound while select-all is on. Zero means the next such bind clears the
     * selection list first, and a bind with select-all off resets it to zero.
     */
    private int code;
    private LayoutInflater infalter;
    private Picasso picasso;
    private Context ctx;
    private List<PhotoInfo> datas;
    private boolean isTotalSelection;
    /**
     * Set together with isTotalSelection by setTotalSelection, and set false by any toggle change.
     * getDeleteList rebuilds from check flags only while both are true, that is, while no toggle
     * has changed since select-all.
     */
    private boolean mTotalSelection;
    private boolean isSelect;
    /**
     * Holds only the grid adapter of the most recently bound row.
     */
    public GridAdapter gridAdapter;
    /**
     * Photos currently selected, shared by every row's grid. contains and remove match entries by
     * PhotoData's equals.
     */
    private List<PhotoResponse.PhotoData> seletePhotos;
    /**
     * Total photo count from setSelectSize. A toggle change compares the selection size with it to
     * choose the choice text.
     */
    private int all_item_size;
    private photoCallback callback;

    public void setCallback(photoCallback callback)
    {
        this.callback = callback;
    }

    public PhotoAdapter(Context ctx, List<PhotoInfo> datas, Picasso picasso)
    {
        this.ctx = ctx;
        this.picasso = picasso;
        this.datas = datas;
        infalter = LayoutInflater.from(ctx);
        seletePhotos = new ArrayList<PhotoResponse.PhotoData>();
        code = 0;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = infalter.inflate(R.layout.item_gridview, parent, false);

        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position)
    {

        holder.tvTitle.setText(datas.get(position).getDate());

        final List<PhotoResponse.PhotoData> sa = datas.get(position).getDatas();

        // Offset of this row's first photo in the flattened list, the sum of the photo counts of
        // earlier rows. With rows of 3 and 5 photos, row 2 gets 8, so its second thumbnail reports
        // 8 + 1 = 9 when tapped.
        int index = 0;
        for(int i = 0; i < holder.getLayoutPosition(); i++){
            index += datas.get(i).getDatas().size();
        }
        // Every bind builds a fresh GridAdapter, so a recycled row never keeps its old grid's
        // adapter.
        gridAdapter = new GridAdapter(ctx, sa, index);

        holder.gbGridView.setAdapter(gridAdapter);
    }

    @Override
    public int getItemCount()
    {
        return datas.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.tv_item_date)
        TextView tvTitle;
        @BindView(R.id.gb_item_photo)
        PhotoGridView gbGridView;

        public PhotoHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setSelectStyle(boolean isSelect){
        this.isSelect = isSelect;
    }
    /**
     * Adapts one date row's photo list for a PhotoGridView. index is the row's offset into the
     * flattened list, and the selection state lives in the outer adapter's fields.
     */
    public class GridAdapter extends BaseAdapter
    {
        private Context mContext;
        private int index;
        private int index2;
        private LayoutInflater mInflater;
        private List<PhotoResponse.PhotoData> mDatas;

        public GridAdapter(Context context, List<PhotoResponse.PhotoData> datas, int index)
        {
            this.mContext = context;
            this.mDatas = datas;
            mInflater = LayoutInflater.from(mContext);
            this.index = index;
        }

        @Override
        public int getCount()
        {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {

            final GridViewHolder viewHolder;

            // A new cell is inflated and its holder stored in the tag, so recycled cells skip the
            // lookups. The context must be an Activity for the display cast.
            if (convertView == null)
            {
                convertView = mInflater.inflate(R.layout.item_photo, null);
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels; // 屏幕宽度
                // Each cell gets a quarter of the screen width after 30 px are taken off, in
                // integer division. For example, 1080 px gives (1080 - 30) / 4 = 262 px.
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                        (width - 30) / 4, AbsListView.LayoutParams.WRAP_CONTENT
                );
                convertView.setLayoutParams(param);// 生成一个GrideView的布局参数
                viewHolder = new GridViewHolder();
                viewHolder.imageView = (SquareImageView) convertView.findViewById(R.id.item_square_imageview);
                viewHolder.tog = (ToggleButton) convertView.findViewById(R.id.item_square_tog);
                convertView.setTag(viewHolder);
            } else
            {
                viewHolder = (GridViewHolder) convertView.getTag();
            }
            // Loads on every bind so a recycled cell shows its current photo.
            picasso.load(mDatas.get(position).getThumbURL()).into(viewHolder.imageView);
            // The listener is replaced on each bind so a recycled cell reports its current
            // position, as the flattened index index + position.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null){
                        callback.show(index + position);
                    }
                }
            });
            //判断是否为编辑状态
            boolean switchON = isSelect;
            if (switchON)
            {
                viewHolder.tog.setVisibility(View.VISIBLE);
                // Detached first so setting the state below does not reach the previous listener.
                viewHolder.tog.setOnCheckedChangeListener(null);
                viewHolder.tog.setTag(position);
                // While select-all is on, each bound photo is added to the list once, and the
                // first such bind after code was zero clears the list beforehand. With select-all
                // off, the list is cleared only when code is non-zero, which happens once on
                // leaving select-all, so manual picks survive later binds.
                if (isTotalSelection)
                {
                    if (code == 0)
                    {
                        seletePhotos.clear();
                    }
                    if (!seletePhotos.contains(mDatas.get(position)))
                        seletePhotos.add(mDatas.get(position));
                    code++;
                }else
                {
                    if (code != 0)
                        seletePhotos.clear();
                    code = 0;
                }
                // The toggle and check flag follow the selection list on every bind.
                viewHolder.tog.setChecked(seletePhotos.contains(mDatas.get(position)));
                mDatas.get(position).setCheck(viewHolder.tog.isChecked());
                viewHolder.tog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                        // Reads the toggle instead of b. The position stored in the tag picks the
                        // photo whose check flag changes, while add and remove use the position
                        // captured at bind time.
                        boolean isChecked = viewHolder.tog.isChecked();
                        mDatas.get((int) viewHolder.tog.getTag()).setCheck(isChecked);
                        if (isChecked)
                        {
                            seletePhotos.add(mDatas.get(position));
                        } else
                        {
                            seletePhotos.remove(mDatas.get(position));
                        }
                        // The all-selected text is chosen only when the selection size equals the
                        // total and is not zero. For example, 12 of 12 gives true, and 0 of 0
                        // gives false. The host must be a TakePhotoActivity for the cast.
                        if (all_item_size == seletePhotos.size() && seletePhotos.size() != 0)
                        {
                            // 所有照片都已选中
                            ((TakePhotoActivity) mContext).setChoiceText(true);
                            mTotalSelection = false;
                        } else {
                            ((TakePhotoActivity) mContext).setChoiceText(false);
                            mTotalSelection = false;
                        }
                    }
                });
                // Outside select-all, an unchecked photo is removed from the list again. The call
                // has no effect when the photo is absent.
                if (!isTotalSelection && !viewHolder.tog.isChecked())
                    seletePhotos.remove(mDatas.get(position));
            } else
            {
                // Outside selection mode the toggle is hidden and the selection list is left
                // untouched.
                viewHolder.tog.setVisibility(View.GONE);
            }
            return convertView;
        }

        public class GridViewHolder
        {
            SquareImageView imageView;
            ToggleButton tog;
        }
    }

    /**
     * Returns the live selection list, so callers see later changes to it. After select-all with
     * no toggle changed since, the list is first rebuilt from every photo whose check flag is set,
     * in row order and then grid order.
     */
    public List<PhotoResponse.PhotoData> getDeleteList()
    {
        // 如果全选，重新处理集合数据
        if (isTotalSelection && mTotalSelection)
        {
            seletePhotos.clear();
            for (int i = 0; i < datas.size(); i++)
            {
                List<PhotoResponse.PhotoData> datas1 = datas.get(i).getDatas();
                for (int j = 0; j < datas1.size(); j++)
                {
                    if (datas1.get(j).isCheck())
                        seletePhotos.add(datas1.get(j));
                }
            }
        }
        return seletePhotos;
    }

    /**
     * Refreshes the last bound grid and then every row. Because rebinding builds new grid
     * adapters, all grids redraw with the current isSelect and selection.
     */
    public void notifyGridAdapter()
    {
        if (gridAdapter != null)
            gridAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * Empties the selection only. The photos' check flags stay as they are.
     */
    public void clearSelected() {
        seletePhotos.clear();
    }

    /**
     * Sets both select-all flags and every photo's check flag to b. The toggles change only once
     * the grids are bound again, for example through notifyGridAdapter.
     */
    public void setTotalSelection(boolean b)
    {
        this.isTotalSelection = b;
        this.mTotalSelection = b;
        for (PhotoInfo info : datas)
            for (PhotoResponse.PhotoData photo : info.getDatas())
                photo.setCheck(b);
    }

    public void setSelectSize(int all_size)
    {
        this.all_item_size = all_size;
    }

    /**
     * Receives the flattened index of a tapped thumbnail.
     */
    public interface photoCallback{
        void show(int position);
    }
}
