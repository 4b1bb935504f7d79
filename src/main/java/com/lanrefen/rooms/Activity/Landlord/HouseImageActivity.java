/*
 * Shows the photos of a house, with the first path in a large preview and every path in a grid.
 * The last grid cell opens a photo picker, and any other cell opens HouseImageDetailActivity. Both
 * screens report back through onActivityResult under REQUEST_CODE_CHOOSE and are told apart by
 * result code: picked paths are appended to mListImage, while a 12321 result replaces it. setData
 * then rebuilds the grid and the preview. Leaving through the back icon or the back key returns
 * mListImage to the caller under image, with result code GO_MAIN_REQUEST.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Adapter.ImageGridViewAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Interface.ImageIterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.MyGridView;
import com.lanrefen.rooms.View.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class HouseImageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_setImage)
    ImageView idSetImage;
    @Bind(R.id.id_number)
    LinearLayout idNumber;
    @Bind(R.id.houseimage_back)
    ImageView houseimageBack;
    @Bind(R.id.id_releaseGridView)
    MyGridView idReleaseGridView;
    /**
     * The picker and the detail page share this request code, and onActivityResult separates them
     * by RESULT_OK versus 12321.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int GO_MAIN_REQUEST = 1231;
    /**
     * The current list of image paths; it starts as the caller's imageList extra and is the list
     * returned on exit.
     */
    private ArrayList<String> mListImage = new ArrayList<>();
    private ImageGridViewAdapter mImageGridViewAdapter;
    /**
     * Holds a copy of the last list sent by the adapter's callback and is used only to refresh the
     * preview.
     */
    private ArrayList<String> mlist = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_houseimage;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        houseimageBack.setOnClickListener(this);
        mListImage = intent.getStringArrayListExtra("imageList");
        // Expects imageList to hold at least one path, because its first entry becomes the
        // preview.
        Glide.with(this)
                .load(mListImage.get(0))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.default_image)
                .into(idSetImage);

        mImageGridViewAdapter = new ImageGridViewAdapter(this, mListImage);
        idReleaseGridView.setAdapter(mImageGridViewAdapter);
        idReleaseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the last child cell starts the picker, and any other cell opens the
                // detail page at that index.
                if (position == (parent.getChildCount() - 1) && mListImage.size() < mListImage.size() + 1) {
                    pickPhotos();
                } else {
                    Intent intent = new Intent(HouseImageActivity.this, HouseImageDetailActivity.class);
                    intent.putStringArrayListExtra("setimage", mListImage);
                    // The index is sent as a String, not an int.
                    intent.putExtra("position", String.valueOf(position));
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                }
            }
        });
    }

    private void pickPhotos() {
        setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void openIntent() {
                Camera();
            }
        });
        // The listener is registered before openPermission is called, and Camera runs only when
        // that listener's openIntent fires.
        openPermission(new int[]{6, 3});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is registered again on every resume. Because onActivityResult runs before
        // onResume, an adapter replaced by setData gets the callback on the following resume.
        mImageGridViewAdapter.setImageterface(new ImageIterface() {
            @Override
            public void getImageList(ArrayList<String> list) {
                // The incoming list replaces mlist's contents, and its first path becomes the
                // preview.
                if (mlist.size() != 0) {
                    mlist.clear();
                }
                //获取发过来list遍历添加到mlist
                for (int i = 0; i < list.size(); i++) {
                    mlist.add(list.get(i));
                }
                Log.d("www1456", list.size() + "");
                Log.d("www123", mlist.get(0) + "");
                Log.d("www", mlist.size() + "");
                Glide.with(context)
                        .load(mlist.get(0))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(idSetImage);

            }
        });
    }

    private void Camera() {
        if (mListImage.size() == 9) {
            showToast("最多只能选择9张图片");
        } else if (mListImage.size() <= 9) {
            // The picker allows only the room left up to nine images, so with 4 images already
            // present the user may pick 5 more.
            int ximagenum = 9 - mListImage.size();
            Matisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(
                            new CaptureStrategy(true, "com.lanrefen.rooms.fileprovider"))
                    .maxSelectable(ximagenum)
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .gridExpectedSize(
                            getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            setData(Matisse.obtainPathResult(data));
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 12321) {
            if (mListImage.size() != 0) {
                mListImage.clear();
            }
            setData(data.getStringArrayListExtra("image"));
        }
    }

    private void setData(List<String> strings) {
        for (int i = 0; i < strings.size(); i++) {
            mListImage.add(strings.get(i));
        }
        // Builds a new adapter on the updated list, sets it on the grid, and then reloads the
        // preview from the first path. This needs mListImage to be non-empty after the new paths
        // are added.
        mImageGridViewAdapter = new ImageGridViewAdapter(this, mListImage);
        idReleaseGridView.setAdapter(mImageGridViewAdapter);
        mImageGridViewAdapter.notifyDataSetChanged();
        Glide.with(this)
                .load(mListImage.get(0))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.default_image)
                .into(idSetImage);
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
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体和图标颜色是否为深色
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.houseimage_back:
                Intent data = new Intent();
                data.putStringArrayListExtra("image", mListImage);
                // Both exit paths send the same payload, so the caller gets the edited list
                // whether the back icon or the back key is used.
                setResult(GO_MAIN_REQUEST, data);
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only the key-down event of the back key. It finishes with the list as the result
        // and returns false without passing the event on to the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent data = new Intent();
            data.putStringArrayListExtra("image", mListImage);
            setResult(GO_MAIN_REQUEST, data);
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
