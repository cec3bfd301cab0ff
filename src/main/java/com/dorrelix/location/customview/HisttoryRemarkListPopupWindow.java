/*
 * Shows a full-width drop-down list of history remarks under an anchor view. The constructor
 * inflates the layout and wires a RecyclerView to a HistoryRemarkAdapter. Row taps travel from the
 * adapter to this popup, which forwards them to the caller's OnRemarkItemClick. The header's
 * clear-all icon reports through OnBtnDeleteClick. Rows are replaced through refresh. clear
 * empties the adapter and closes the popup.
 */
package com.dorrelix.location.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.location.R;
import com.dorrelix.location.function.school_guardian.adapter.HistoryRemarkAdapter;
import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

/**
 * 历史备注列表弹窗
 */

public class HisttoryRemarkListPopupWindow extends PopupWindow implements HistoryRemarkAdapter.OnRemarkItemClick {
    private ImageView btnDeltete;
    private LayoutInflater layoutInflater;
    private HistoryRemarkAdapter.OnRemarkItemClick listener;
    private List<HistoryRemark> types;
    private Context context;
    private View traget;
    /**
     * Receives row positions forwarded from the adapter. It must be set before any row is tapped,
     * because remarkItemClick calls it without a null check.
     */
    private OnRemarkItemClick onRemarkItemClick;
    private OnBtnDeleteClick onBtnDeleteClick;
    private HistoryRemarkAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout headerLL;

    public HisttoryRemarkListPopupWindow(Context context, View traget) {
        // Both fields are assigned before initPop runs, because initPop builds the adapter and the
        // divider from context and showPosition later anchors to traget.
        this.context = context;
        this.traget = traget;
        layoutInflater = LayoutInflater.from(context);
        View layout = layoutInflater.inflate(R.layout.historyremark_llayout, null);
        setContentView(layout);
        initPop(layout);
    }

    public List<HistoryRemark> getTypes() {
        return types;
    }

    /**
     * Only this field changes. The list is not passed on to the adapter, so the rows shown change
     * only through refresh.
     */
    public void setTypes(List<HistoryRemark> types) {
        this.types = types;
    }

    public void setOnBtnDeleteClick(OnBtnDeleteClick onBtnDeleteClick) {
        this.onBtnDeleteClick = onBtnDeleteClick;
    }

    public void setOnRemarkItemClick(OnRemarkItemClick onRemarkItemClick) {
        this.onRemarkItemClick = onRemarkItemClick;
    }

    private void initPop(View layout) {
        headerLL = (RelativeLayout) layout.findViewById(R.id.rl_search_header);
        btnDeltete = (ImageView) layout.findViewById(R.id.iv_clear_all_remark);
        recyclerView = (RecyclerView) layout.findViewById(R.id.recy_history);
        // The adapter gets the types field as it is at construction time, and the constructor has
        // not assigned that field.
        adapter = new HistoryRemarkAdapter(context, types);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds a 1-pixel divider below every row, using LineDecoration.
        recyclerView.addItemDecoration(new LineDecoration(context, R.color.c_333333, 1));

        // 获取屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The popup spans the full width, and its height follows the list content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popuWindow外的背景
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());

        // The popup itself is the adapter's click target, so it can relay positions to the outer
        // listener.
        adapter.setOnRemarkItemClick(this);

        btnDeltete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the clear icon does nothing until setOnBtnDeleteClick has been called.
                if (onBtnDeleteClick != null)
                    onBtnDeleteClick.btnDelteClick();
            }
        });

    }

    public void showPosition() {
        // Anchors the popup directly below traget, with no offset.
        showAsDropDown(traget);
    }

    /**
     * The adapter is emptied before dismiss, so the next show starts with no rows until refresh is
     * called.
     */
    public void clear(){
        adapter.clear();
        dismiss();
    }

    @Override
    public void remarkItemClick(int position) {
        onRemarkItemClick.remarkItemClick(position);
    }


    public interface OnRemarkItemClick {
        void remarkItemClick(int position);
    }

    public interface OnBtnDeleteClick {
        void btnDelteClick();
    }


    public void isShowHeader(boolean show) {
        if (show){
            headerLL.setVisibility(View.VISIBLE);
        }else {
            // GONE also removes the header's space, so the list moves up.
            headerLL.setVisibility(View.GONE);
        }
    }

    public void refresh(List<HistoryRemark> remarks) {
        // Rows change only through this method, because setTypes never reaches the adapter.
        adapter.refresh(remarks);
    }
}
