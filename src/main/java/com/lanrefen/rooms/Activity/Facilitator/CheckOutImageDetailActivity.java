/*
 * Full-screen pager over a list of image URLs. The "setimage" extra supplies the list, the
 * "position" extra gives the page to open, and a counter shows the current page out of the total.
 * Each page is a zoomable PhotoView created on demand and removed when the pager drops it, and a
 * page-change listener keeps the counter in step.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.HackyViewPager;
import com.lanrefen.rooms.View.PhotoView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 验收图片大图浏览："setimage" 图片地址，"position" 打开的第几张
 */
public class CheckOutImageDetailActivity extends BaseActivity {
    private ArrayList<String> mListImage;
    private TextView idCount;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_checkoutimagedetail;
    }

    @Override
    protected void initView() {
        mListImage = getIntent().getStringArrayListExtra("setimage");
        // The position arrives as a string, so Integer.valueOf throws on a missing or non-numeric
        // value. The list extra must also be present, because its size is read next.
        int position = Integer.valueOf(getIntent().getStringExtra("position"));
        idCount = (TextView) findViewById(R.id.id_Count);
        ((TextView) findViewById(R.id.id_Total)).setText(String.valueOf(mListImage.size()));
        // The counter is 1-based: a position of "2" shows 3.
        idCount.setText(String.valueOf(position + 1));
        findViewById(R.id.back_image_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        HackyViewPager pager = (HackyViewPager) findViewById(R.id.id_HackyViewPager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mListImage.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
                // Glide's SOURCE disk cache keeps the downloaded original; a failed load shows
                // default_image.
                Glide.with(CheckOutImageDetailActivity.this).load(mListImage.get(position))
                        .error(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(photoView);
                // The PhotoViewAttacher adds zoom gestures to the page's PhotoView.
                new PhotoViewAttacher(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the PhotoView itself, so the test is whether the two are
                // the same object.
                return view == object;
            }
        });
        // This runs after setAdapter so that the starting index falls within the adapter's page
        // count.
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                idCount.setText(String.valueOf(position + 1));
            }
        });
        ImmersionBar.setTitleBar(this, findViewById(R.id.id_toolbar));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
