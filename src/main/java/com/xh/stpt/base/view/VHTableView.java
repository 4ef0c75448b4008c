package com.xh.stpt.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.VHBaseAdapter;

import java.util.ArrayList;

/**
 * Table filled from a VHBaseAdapter: a title row, an optional PJ (summary) row and the content
 * rows. The first two columns (three when asked) stay in place, the others scroll sideways
 * together; the content rows scroll up and down under the title. Each column is as wide as its
 * widest cell and each row as tall as its tallest. A tap on a row goes to the adapter's
 * OnClickContentRowItem.
 */
public class VHTableView extends LinearLayout {

    public interface BottomListener {
        /**
         * Called when the rows are scrolled to their end.
         */
        void bottom();
    }

    private VHBaseAdapter adapter;
    private int fixedColumns;
    private boolean showPJ;
    private View[] titleViews;
    private BottomListener bottomListener;
    private LinearLayout titleFixed, titleCells, pjFixed, pjCells, bodyFixed, bodyCells;
    private ScrollView scroll;
    private ArrayList<ObservableScrollView> sideScrolls = new ArrayList<>();
    private ObservableScrollView.ScrollViewListener sync = new ObservableScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            for (ObservableScrollView other : sideScrolls) {
                if (other != scrollView) other.scrollTo(x, 0);
            }
        }
    };

    public VHTableView(Context context) {
        this(context, null);
    }

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleFixed = new LinearLayout(context);
        titleCells = new LinearLayout(context);
        pjFixed = new LinearLayout(context);
        pjCells = new LinearLayout(context);
        bodyFixed = new LinearLayout(context);
        bodyFixed.setOrientation(VERTICAL);
        bodyCells = new LinearLayout(context);
        bodyCells.setOrientation(VERTICAL);
        addPart(this, titleFixed, titleCells);
        addPart(this, pjFixed, pjCells);
        if (scrollsRows()) {
            scroll = new ScrollView(context);
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            addPart(scroll, bodyFixed, bodyCells);
            scroll.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (bottomListener != null && !v.canScrollVertically(1)) {
                        bottomListener.bottom();
                    }
                }
            });
        } else {
            addPart(this, bodyFixed, bodyCells);
        }
    }

    /**
     * Whether the content rows scroll inside the table; MyVHTableView shows them all instead.
     */
    protected boolean scrollsRows() {
        return true;
    }

    /**
     * @param threeFixed keep the first three columns in place instead of two
     * @param showPJ     show the adapter's PJ row under the titles
     */
    public void setAdapter(VHBaseAdapter adapter, boolean threeFixed, boolean showPJ) {
        this.adapter = adapter;
        this.fixedColumns = threeFixed ? 3 : 2;
        this.showPJ = showPJ;
        build();
    }

    /**
     * Rebuilds the table from the adapter's current data.
     */
    public void upData() {
        build();
    }

    /**
     * Rebuilds the table from the adapter and moves the sort arrow of the titles (the view tagged
     * with its column index) to column clickindex, pointing down for "desc" and up otherwise.
     * areatype is not needed: clickindex already counts any extra column.
     */
    public void upData(VHBaseAdapter adapter, int clickindex, String orderby, String areatype) {
        this.adapter = adapter;
        build();
        for (int c = 0; c < titleViews.length; c++) {
            ImageView arrow = (ImageView) titleViews[c].findViewWithTag("" + c);
            if (arrow == null) continue;
            arrow.setVisibility(c == clickindex ? VISIBLE : INVISIBLE);
            arrow.setImageResource("desc".equals(orderby) ? R.mipmap.d : R.mipmap.u);
        }
    }

    /**
     * Scrolls the content so that row (counted from 0) is at the top; other values are ignored.
     */
    public void scrollto(final int row) {
        if (row < 0 || row >= bodyFixed.getChildCount()) return;
        post(new Runnable() {
            @Override
            public void run() {
                scroll.smoothScrollTo(0, bodyFixed.getChildAt(row).getTop());
            }
        });
    }

    public void setBottomListener(BottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroll != null && scroll.canScrollVertically(direction);
    }

    private void addPart(ViewGroup parent, LinearLayout fixed, LinearLayout cells) {
        LinearLayout part = new LinearLayout(getContext());
        part.addView(fixed);
        ObservableScrollView side = new ObservableScrollView(getContext());
        side.setHorizontalScrollBarEnabled(false);
        side.addView(cells);
        side.setOnScrollViewListener(sync);
        sideScrolls.add(side);
        part.addView(side, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        parent.addView(part);
    }

    private void build() {
        int columns = adapter.getContentColumn();
        int rows = adapter.getContentRows();
        for (LinearLayout l : new LinearLayout[]{titleFixed, titleCells, pjFixed, pjCells, bodyFixed, bodyCells}) {
            l.removeAllViews();
        }
        int[] widths = new int[columns];
        titleViews = new View[columns];
        for (int c = 0; c < columns; c++) {
            titleViews[c] = adapter.getTitleView(c, this);
        }
        int titleHeight = measure(titleViews, widths);
        View[] pjViews = new View[showPJ ? columns : 0];
        for (int c = 0; c < pjViews.length; c++) {
            pjViews[c] = adapter.getPJView(c, this);
        }
        int pjHeight = measure(pjViews, widths);
        View[][] cells = new View[rows][columns];
        int[] heights = new int[rows];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                cells[r][c] = adapter.getTableCellView(r, c, null, this);
            }
            heights[r] = measure(cells[r], widths);
        }

        place(titleViews, widths, titleHeight, titleFixed, titleCells);
        place(pjViews, widths, pjHeight, pjFixed, pjCells);
        for (int r = 0; r < rows; r++) {
            final int row = r;
            LinearLayout rowFixed = new LinearLayout(getContext());
            LinearLayout rowCells = new LinearLayout(getContext());
            place(cells[r], widths, heights[r], rowFixed, rowCells);
            OnClickListener click = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.OnClickContentRowItem(row, v);
                }
            };
            rowFixed.setOnClickListener(click);
            rowCells.setOnClickListener(click);
            bodyFixed.addView(rowFixed);
            bodyCells.addView(rowCells);
        }
    }

    /**
     * Measures the views of one row at their natural size, widens the columns to fit them and
     * returns the row's height.
     */
    private int measure(View[] views, int[] widths) {
        int height = 0;
        for (int c = 0; c < views.length; c++) {
            views[c].measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            widths[c] = Math.max(widths[c], views[c].getMeasuredWidth());
            height = Math.max(height, views[c].getMeasuredHeight());
        }
        return height;
    }

    private void place(View[] views, int[] widths, int height, LinearLayout fixed, LinearLayout cells) {
        for (int c = 0; c < views.length; c++) {
            (c < fixedColumns ? fixed : cells).addView(views[c], new LayoutParams(widths[c], height));
        }
    }
}
