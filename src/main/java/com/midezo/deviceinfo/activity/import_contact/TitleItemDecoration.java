package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.DisplayUtil;

import java.util.List;

/**
 * Draws the index letter as a header above the first contact of each letter.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shares the adapter's list, which must be sorted so each letter's contacts sit together.
     * Otherwise a letter gets a header at every break.
     */
    private final List<ContactModel> data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int padding;
    private final int background;
    private final int textColor;

    public TitleItemDecoration(Context context, List<ContactModel> data) {
        this.data = data;
        titleHeight = DisplayUtil.dip2px(context, 24);
        padding = DisplayUtil.dip2px(context, 16);
        paint.setTextSize(DisplayUtil.dip2px(context, 14));
        background = ContextCompat.getColor(context, R.color.light_gray);
        textColor = ContextCompat.getColor(context, R.color.c_333333);
    }

    private boolean startsGroup(int position) {
        // Compares with the previous item; letters must be non-null.
        return position == 0 || !data.get(position).getLetters().equals(data.get(position - 1).getLetters());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The adapter position is -1 for views being removed, so it is checked before indexing.
        if (position >= 0 && position < data.size() && startsGroup(position)) {
            // Reserves header space above the first item of a group; onDraw paints into it.
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= data.size() || !startsGroup(position)) {
                continue;
            }
            // The header fills the strip just above the child's top. Only visible children get
            // one, so headers scroll with the list.
            int bottom = child.getTop();
            paint.setColor(background);
            c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            paint.setColor(textColor);
            // The baseline lands near the strip's middle: a 48 px strip with 28 px text puts it
            // about 14.7 px above the item.
            c.drawText(data.get(position).getLetters(), padding, bottom - titleHeight / 2f + paint.getTextSize() / 3, paint);
        }
    }
}
