/*
 * Shows a list of image paths full screen in a swipeable pager, starting at the index passed in.
 * Two labels hold the current page number and the total count. A set-as-cover button shows or
 * hides depending on the "type" extra. The pager adapter builds a PhotoView per page and loads it
 * with Glide behind a progress dialog, while the page listener keeps position in step with the
 * shown page. Set-as-cover moves the current image to the front and returns the list with result
 * code 12321, and the back image just finishes.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.HackyViewPager;
import com.lanrefen.rooms.View.PhotoView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class HouseImageDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_title)
    RelativeLayout idTitle;

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    @Bind(R.id.id_HackyViewPager)
    HackyViewPager idHackyViewPager;

    @Bind(R.id.id_Count)
    TextView idCount;

    @Bind(R.id.id_Total)
    TextView idTotal;

    @Bind(R.id.id_number)
    LinearLayout idNumber;

    @Bind(R.id.id_setZT)
    LinearLayout idSetZT;

    @Bind(R.id.back_image_id)
    ImageView backImageId;

    private ProgressDialog dialog;
    private int[] photoId = { R.drawable.ic_action_back, R.drawable.ic_action_back,
    R.drawable.ic_action_back};
    /**
     * Index of the page on screen; starts from the "position" extra and is updated on every page
     * change.
     */
    private int position ;
    /**
     * Matches the result code HouseImageActivity1 checks to replace its list.
     */
    private static final int SET_IMAGE = 12321;
    private static final int REQUEST_CODE_CHOOSE = 23;//调用相机或相册
    private ArrayList<String> mListImage = new ArrayList<>();
    /**
     * Snapshot of mListImage taken just before it is reordered.
     */
    private ArrayList<String> mListPosition = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_houseimagedetail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mListImage = intent.getStringArrayListExtra("setimage");
        // The extra must be a numeric string; a missing or non-numeric value makes Integer.valueOf
        // throw.
        position = Integer.valueOf(intent.getStringExtra("position"));

        String type = intent.getStringExtra("type");
        // Only "1" hides the button. INVISIBLE keeps its space in the layout. The "type" extra
        // must be present, or equals is called on null.
        if (type.equals("1")) {
            idSetZT.setVisibility(View.INVISIBLE);
        } else {
            idSetZT.setVisibility(View.VISIBLE);
        }

        // Shows a one-based page number, for example position 0 of five images gives "1" and "5".
        idCount.setText(String.valueOf(position+1));
        idTotal.setText(String.valueOf(mListImage.size()));

        idSetZT.setOnClickListener(this);
        backImageId.setOnClickListener(this);

        setImage();
    }

    private void setImage() {
        // The adapter has to be set before setCurrentItem, or the pager has no page to jump to.
        idHackyViewPager.setAdapter(new MyAdapter());
        //在显示图片时，获得显示图片的位置放在跳转前获取的是第几张图片，则此处就需要找到哪张图，将其
        //设置为当前页
        idHackyViewPager.setCurrentItem(position);
        idHackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps position on the page shown, so set-as-cover acts on the image actually
                // visible.
                position = i;
                idCount.setText(String.valueOf(i+1));
                int count = idHackyViewPager.getChildCount();
                for (int j = 0; j < count; j++) {
                    View view = idHackyViewPager.getChildAt(j);
                    if (view != null) {
                        try {
                            if (view instanceof PhotoView) {
                                PhotoView imgV = (PhotoView) view;
                                // Attaches a PhotoViewAttacher once to each PhotoView child the pager
                                // currently holds. Exceptions are printed and the loop goes on.
                                if (imgV.getTag(R.id.id_HackyViewPager) == null) {
                                    // The tag under the pager's id marks a PhotoView that already
                                    // has an attacher, so revisiting a page does not attach again.
                                    imgV.setTag(R.id.id_HackyViewPager, new PhotoViewAttacher(imgV));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);//沉浸式
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mListImage.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is built for every page instantiated. The view itself is returned as
            // the page key, which is why isViewFromObject compares identities.
            PhotoView photoview = new PhotoView(container.getContext());
            //使用中,可以获取照片的链接地址url字段，使用Glide进行网络图片加载  显示
            container.addView(photoview, ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
            // The dialog opens before the load starts. Both the ready and the failed callbacks
            // close it, so a failed load does not leave it showing.
            setstartloding();
            Glide.with(context).load(mListImage.get(position))
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new GlideDrawableImageViewTarget(photoview) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> anim) {
                            super.onResourceReady(resource, anim);
                            setstoploding();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            setstoploding();
                        }
                    });
            return photoview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view created for this page when the pager drops it.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * View的点击
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_image_id://跳转到上一界面
                // Finishes with no setResult. HouseImageActivity1 matches neither of its result
                // codes here, so its list stays unchanged.
                this.finish();
                break;
            case R.id.id_setZT://设为封面
                // The list is copied first, so the image at position can still be read after it is
                // removed.
                if (mListPosition.size() != 0) {
                    mListPosition.clear();
                }
                for (int i = 0;i<mListImage.size();i++) {
                    mListPosition.add(mListImage.get(i));
                }
                mListImage.remove(position);
                // Moves the current image to the front. For [a, b, c] at position 2, removing
                // gives [a, b], then inserting copy[2] gives [c, a, b].
                mListImage.add(0,mListPosition.get(position));
                Intent data = new Intent();
                data.putStringArrayListExtra("image",mListImage);
                setResult(SET_IMAGE,data);
                this.finish();
                break;
        }
    }

    private void setstartloding() {
        // A new dialog is made only when none is showing. Pages loading at the same time share one
        // dialog, and the first load to finish closes it.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("正在加载...");
            dialog.show();
        }
    }

    private void setstoploding() {
        // Safe to call more than once; it only dismisses a dialog that is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
