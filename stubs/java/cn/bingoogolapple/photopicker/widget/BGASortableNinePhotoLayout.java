// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout (the variant typed on ypx ImageItem): a
// 3-column grid of photo thumbnails with a delete badge on each, a "+" cell while fewer than the
// maximum (9) are shown, and drag-to-reorder; taps and moves go to the Delegate.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Collections;

public class BGASortableNinePhotoLayout extends RecyclerView {
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<ImageItem> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ImageItem model, ArrayList<ImageItem> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ImageItem model, ArrayList<ImageItem> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<ImageItem> models);
    }

    /**
     * These are fixed here, while the library's layout lets the maximum item count
     * (setMaxItemCount) and the column count be set, with 9 and 3 as their defaults.
     */
    private static final int MAX_COUNT = 9, COLUMNS = 3;
    private ArrayList<ImageItem> data = new ArrayList<>();
    private Delegate delegate;
    private final Adapter<ViewHolder> adapter;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setNestedScrollingEnabled(false);
        adapter = new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(cell()) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                bind((FrameLayout) holder.itemView, holder);
            }

            @Override
            public int getItemCount() {
                // The "+" cell shows whenever fewer than 9 photos are in the grid, while the
                // library can also hide it when plus is disabled or the layout is not editable.
                return data.size() + (data.size() < MAX_COUNT ? 1 : 0);
            }
        };
        setAdapter(adapter);
        // Dragging is always on here, while the library turns reordering on or off through
        // setSortable.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            private int from = -1, to = -1;

            @Override
            public int getMovementFlags(RecyclerView rv, ViewHolder vh) {
                return vh.getBindingAdapterPosition() < data.size() ? super.getMovementFlags(rv, vh) : 0;
            }

            @Override
            public boolean onMove(RecyclerView rv, ViewHolder vh, ViewHolder target) {
                int a = vh.getBindingAdapterPosition(), b = target.getBindingAdapterPosition();
                if (a < 0 || b < 0 || b >= data.size()) return false;
                if (from < 0) from = a;
                to = b;
                Collections.swap(data, a, b);
                adapter.notifyItemMoved(a, b);
                return true;
            }

            @Override
            public void onSwiped(ViewHolder vh, int direction) {
            }

            @Override
            public void clearView(RecyclerView rv, ViewHolder vh) {
                super.clearView(rv, vh);
                int f = from, t = to;
                from = to = -1;
                if (f >= 0 && f != t) {
                    post(() -> { // after the drag has let go of the grid
                        if (delegate != null) delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, f, t, data);
                        else adapter.notifyDataSetChanged();
                    });
                }
            }
        }).attachToRecyclerView(this);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private FrameLayout cell() {
        FrameLayout f = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int w, int h) {
                super.onMeasure(w, w); // square cells
            }
        };
        MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        f.setLayoutParams(new GridLayoutManager.LayoutParams(lp));
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        f.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setTextSize(36);
        plus.setTextColor(Color.parseColor("#999999"));
        plus.setGravity(Gravity.CENTER);
        plus.setBackgroundColor(Color.parseColor("#F2F2F2"));
        f.addView(plus, new FrameLayout.LayoutParams(-1, -1));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0x99000000);
        delete.setBackground(round);
        f.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        return f;
    }

    private void bind(FrameLayout cell, ViewHolder holder) {
        ImageView image = (ImageView) cell.getChildAt(0);
        View plus = cell.getChildAt(1), delete = cell.getChildAt(2);
        int position = holder.getBindingAdapterPosition();
        boolean isAdd = position >= data.size();
        plus.setVisibility(isAdd ? VISIBLE : GONE);
        delete.setVisibility(isAdd ? GONE : VISIBLE);
        if (isAdd) {
            Glide.with(image).clear(image);
            image.setImageDrawable(null);
        } else {
            Glide.with(image).load(data.get(position).getPath()).into(image);
        }
        cell.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (delegate == null || p < 0) return;
            if (p >= data.size()) delegate.onClickAddNinePhotoItem(this, v, p, data);
            else delegate.onClickNinePhotoItem(this, v, p, data.get(p), data);
        });
        delete.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (delegate != null && p >= 0 && p < data.size()) delegate.onClickDeleteNinePhotoItem(this, v, p, data.get(p), data);
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<ImageItem> photos) {
        data = photos != null ? photos : new ArrayList<>();
        adapter.notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getData() {
        return data;
    }

    public void removeItem(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        adapter.notifyDataSetChanged();
    }
}
