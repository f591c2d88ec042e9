/*
 * Draws thin lines between the cells of a grid RecyclerView. getItemOffsets reserves space around
 * each cell, below it for the row line and a share of the column gap on each side. onDraw reads
 * those same sizes back from the layout manager and paints them with one fill paint, so the two
 * methods must stay in step. The column count comes from a GridLayoutManager; any other layout
 * manager counts as one column and gets no column lines. Instances come only from the Builder,
 * whose spans default to zero (no lines) and colour to transparent.
 */
package com.quavifen.gshangtong.widget.numKeyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 网格分割线（GridLayoutManager），由 Builder 创建
 * horizontalSpan is the thickness of the lines between rows, verticalSpan that of the lines
 * between columns. Every cell is taken to span one column (the number keyboard's twelve keys).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    /**
     * When false, no line is drawn (and no space kept) below the last row.
     */
    private final boolean showLastLine;
    private final Paint paint;

    private GridDividerItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position; its offsets are left as
        // RecyclerView passed them in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        // Splits the column lines so that every cell keeps the same width.
        outRect.left = column * verticalSpan / spanCount;
        // With spanCount 3 and verticalSpan 3 px, columns 0, 1 and 2 get left/right of 0/2, 1/1
        // and 2/0, so each cell gives up 2 px and every gap between neighbours adds up to 3 px.
        outRect.right = verticalSpan - (column + 1) * verticalSpan / spanCount;
        // The last row is the one holding the last item: with 12 items in 3 columns, (12 - 1) / 3
        // = 3, so positions 9 to 11 form it.
        boolean lastRow = position / spanCount == (itemCount - 1) / spanCount;
        outRect.bottom = lastRow && !showLastLine ? 0 : horizontalSpan;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Margins are added because the reserved decoration space lies outside the child's
            // margins.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // These are the offsets set in getItemOffsets for this child, so a side whose share is
            // 0 gets no line.
            int leftGap = layoutManager.getLeftDecorationWidth(child);
            int rightGap = layoutManager.getRightDecorationWidth(child);
            int bottomGap = layoutManager.getBottomDecorationHeight(child);
            // Line below the cell, across its side gaps so the crossings are filled.
            if (bottomGap > 0) {
                c.drawRect(left - leftGap, bottom, right + rightGap, bottom + bottomGap, paint);
            }
            if (leftGap > 0) {
                c.drawRect(left - leftGap, top, left, bottom, paint);
            }
            if (rightGap > 0) {
                c.drawRect(right, top, right + rightGap, bottom, paint);
            }
        }
    }

    /**
     * A span count of 1 makes every column index 0 and both side offsets 0.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    public static class Builder {
        private final Context mContext;
        private int horizontalSpan;
        private int verticalSpan;
        private int color = Color.TRANSPARENT;
        private boolean showLastLine = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public Builder setHorizontalSpan(@DimenRes int horizontalSpan) {
            // The argument is a dimension resource id, resolved to pixels at once with the
            // Builder's context.
            this.horizontalSpan = mContext.getResources().getDimensionPixelSize(horizontalSpan);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int verticalSpan) {
            this.verticalSpan = mContext.getResources().getDimensionPixelSize(verticalSpan);
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /**
         * Each call makes a new decoration from the current settings.
         */
        public GridDividerItemDecoration build() {
            return new GridDividerItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
