// Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity: full-screen, swipeable preview of the
// given photos (paths or URLs) with "n/N" on top, a tick to (un)choose the current photo (unless it is
// a just-taken photo) up to the max count, and optionally a delete button. The chosen photos come back
// in the result (EXTRA_SELECTED_PHOTOS) when the page closes.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Unlike the library's preview page, which shows each photo in a zoomable view, this one shows
 * plain fit-to-screen images under a text bar laid over the top.
 */
public class BGAPhotoPickerPreviewActivity extends ComponentActivity {
    public static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String PREVIEW = "EXTRA_PREVIEW_PHOTOS", MAX = "EXTRA_MAX_CHOOSE_COUNT",
            POSITION = "EXTRA_CURRENT_POSITION", TAKE = "EXTRA_IS_FROM_TAKE_PHOTO", DELETE = "EXTRA_IS_SHOW_DELETE";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(PREVIEW, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(MAX, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(POSITION, position);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(TAKE, fromTakePhoto);
            return this;
        }

        public IntentBuilder isShowDelete(boolean showDelete) {
            intent.putExtra(DELETE, showDelete);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    private ArrayList<String> photos, selected;
    private ViewPager2 pager;
    private TextView title, tick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        photos = in.getStringArrayListExtra(PREVIEW);
        if (photos == null) photos = new ArrayList<>();
        selected = in.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (selected == null) selected = new ArrayList<>();
        int max = in.getIntExtra(MAX, 1);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on a photo closes the page here and returns the chosen photos, while the
                // library's page shows or hides its title bar on a tap.
                image.setOnClickListener(v -> finish());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Glide.with(holder.itemView).load(photos.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        root.addView(pager, -1, -1);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        bar.setPadding(32, 48, 32, 24);
        title = text("");
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        if (in.getBooleanExtra(DELETE, false)) {
            bar.addView(text("删除"));
            bar.getChildAt(1).setOnClickListener(v -> delete());
        }
        tick = text("");
        if (!in.getBooleanExtra(TAKE, false)) bar.addView(tick);
        tick.setOnClickListener(v -> {
            String p = photos.get(pager.getCurrentItem());
            if (selected.contains(p)) selected.remove(p);
            else if (selected.size() < max) selected.add(p);
            else Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            refresh();
        });
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        setContentView(root);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        pager.setCurrentItem(in.getIntExtra(POSITION, 0), false);
        refresh();
    }

    private TextView text(String s) {
        TextView tv = new TextView(this);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(24, 8, 24, 8);
        return tv;
    }

    private void refresh() {
        if (photos.isEmpty()) return;
        int p = pager.getCurrentItem();
        title.setText((p + 1) + "/" + photos.size());
        tick.setText(selected.contains(photos.get(p)) ? "☑ 选择" : "☐ 选择");
    }

    private void delete() {
        int p = pager.getCurrentItem();
        selected.remove(photos.remove(p));
        pager.getAdapter().notifyItemRemoved(p);
        if (photos.isEmpty()) finish();
        else refresh();
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
        super.finish();
    }
}
