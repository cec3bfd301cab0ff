/*
 * Draws 1px divider lines under list rows, and leaves a 20px gap after the row at adapter position
 * 1, with a line at each edge of that gap. getItemOffsets reserves the space that onDraw paints
 * into.
 */
package com.midezo.deviceinfo.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;

public class ContactDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Loops over the attached children only, that is, the rows currently laid out.
        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (parent.getChildViewHolder(view).getAdapterPosition() != 1) {
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.line_color));
                c.drawRect(new Rect(0, view.getBottom(), view.getMeasuredWidth(), view.getBottom() + 1), paint);
            } else {
                Rect rect = new Rect(0, view.getBottom(), view.getMeasuredWidth(), view.getBottom() + 1);
                c.drawRect(rect, paint);
                rect.set(0, view.getBottom() + 19, view.getMeasuredWidth(), view.getBottom() + 20);
                c.drawRect(rect, paint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A bottom of 20 for position 1 leaves room for lines at +0 and +19. Every other row gets
        // just enough for one 1px line.
        if (parent.getChildViewHolder(view).getAdapterPosition() == 1) {
            outRect.bottom = 20;
        } else {
            outRect.bottom = 1;
        }
    }
}
