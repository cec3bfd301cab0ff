/*
 * Drop-down popup that lists strings in a vertical RecyclerView with divider lines, backed by a
 * SpinerAdapter. The constructor inflates the layout and creates the adapter, so setItemListener
 * and setData can be called right after construction. setData hands the list and selected index to
 * the adapter and refreshes the whole list; item clicks reach the listener through the adapter.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.R;
import com.lk.baselibrary.adapter.SpinerAdapter;

import java.util.List;

public class SpinnerPopWindow extends PopupWindow {

    private Context mContext;
    private RecyclerView mListView;
    private SpinerAdapter adapter;

    public SpinnerPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void setItemListener(IOnItemSelectListener listener) {
        adapter.setItemClickListener(listener);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.view_spinner, null);
        setContentView(view);
        // Wrap-content size lets the popup take the width and height of its list.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events such as back while shown.
        setFocusable(true);
        // A fully transparent background means the popup draws nothing of its own around the list.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        mListView = view.findViewById(R.id.spinner_listview);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mListView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new SpinerAdapter(mContext);
        mListView.setAdapter(adapter);
    }

    /**
     * Sets the background on the list, not on the popup window.
     */
    public void setBackgroudn(int background){
        mListView.setBackgroundResource(background);
    }

    /**
     * Passes the data to the adapter, then notifyDataSetChanged redraws every row.
     */
    public void setData(List<String> list, int selIndex) {
        adapter.refreshData(list, selIndex);
        adapter.notifyDataSetChanged();
    }
    public interface IOnItemSelectListener {
        void onItemClick(View view,int pos);
    }
}
