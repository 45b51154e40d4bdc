// Stand-in for kevin's photo_browse viewer screen (com.kevin.photo_browse): pages through the image
// URLs on black, with "n/total" above; a tap goes to the ClickCallback (or closes the viewer when
// there is none), a long press to its onLongClick.
package com.kevin.photo_browse;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.kevin.photo_browse.callabck.ClickCallback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoBrowseActivity extends Activity {

    static final String EXTRA_URLS = "photo_browse_urls";
    static final String EXTRA_POSITION = "photo_browse_position";
    static ClickCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        ClickCallback clickCallback = callback;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager2 pager = new ViewPager2(this);
        pager.setAdapter(new PhotoAdapter(urls, clickCallback));
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));

        TextView indexTv = new TextView(this);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setGravity(Gravity.CENTER);
        root.addView(indexTv, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        int total = urls.size();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indexTv.setText(total > 1 ? (position + 1) + "/" + total : "");
            }
        });
        setContentView(root);
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> urls;
        private final ClickCallback clickCallback;

        PhotoAdapter(ArrayList<String> urls, ClickCallback clickCallback) {
            this.urls = urls;
            this.clickCallback = clickCallback;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            String url = urls.get(position);
            if (!TextUtils.isEmpty(url)) {
                Picasso.get().load(url).into(imageView);
            }
            imageView.setOnClickListener(v -> {
                if (clickCallback == null) {
                    finish();
                } else {
                    clickCallback.onClick(PhotoBrowseActivity.this, url, holder.getAdapterPosition());
                }
            });
            imageView.setOnLongClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onLongClick(PhotoBrowseActivity.this, url, holder.getAdapterPosition());
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
