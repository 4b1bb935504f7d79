/*
 * Manages an ordered list of image paths whose entry 0 is shown large as the cover, with all
 * entries in a grid. The list arrives through the launching intent and is shared with
 * ImageGridViewAdapter1. It grows through the Matisse picker or is reordered by
 * HouseImageDetailActivity. Both come back through onActivityResult under request code 23 and are
 * told apart by result code. The adapter's callback reports the current list and the indices of
 * deleted images. The back button and the back key both return the list and those indices with
 * result code 1231, then finish.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.lanrefen.rooms.Adapter.ImageGridViewAdapter1;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.HasMapBeng;
import com.lanrefen.rooms.Interface.ImageIterface1;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.MyGridView;
import com.lanrefen.rooms.View.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseImageActivity1 extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.id_title)
    RelativeLayout idTitle;

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    @Bind(R.id.id_setImage)
    ImageView idSetImage;

    @Bind(R.id.id_number)
    LinearLayout idNumber;

    @Bind(R.id.id_releaseGridView)
    MyGridView idReleaseGridView;

    @Bind(R.id.houseimage_back)//返回按钮
            ImageView houseimageBack;

    /**
     * Shared by the Matisse picker and the detail screen; onActivityResult separates them by
     * result code, RESULT_OK versus 12321.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private ArrayList<String> mListImage = new ArrayList<>();
    /**
     * Taken from the HasMapBeng in the "bd" bundle and handed to the adapter unchanged.
     */
    private HashMap<Integer, String> mHashMap2 = new HashMap<Integer, String>();
    private ImageGridViewAdapter1 mImageGridViewAdapter;
    /**
     * Copy of the latest list the adapter reported through its callback.
     */
    private ArrayList<String> mlist = new ArrayList<>();
    private String imageID = "" ;//图片id集合
    private static final int GO_MAIN_REQUEST = 1231;
    /**
     * Sent back to the caller under the "imageID" extra.
     */
    private ArrayList<Integer> mListString = new ArrayList<>();//删除图片的下标集合

    @Override
    protected int setLayoutId() {
        return R.layout.activity_houseimage;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        houseimageBack.setOnClickListener(this);

        // The "imageList" extra must hold at least one path, because entry 0 is loaded as the
        // cover just below. The "bd" bundle must carry a "map" entry.
        mListImage = intent.getStringArrayListExtra("imageList");
        Bundle bd = intent.getBundleExtra("bd");
        HasMapBeng map = (HasMapBeng) bd.getSerializable("map");
        mHashMap2 = map.getMap();

        Glide.with(this).load(mListImage.get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image).into(idSetImage);//默认为第一张为封面

        mImageGridViewAdapter = new ImageGridViewAdapter1(this,mListImage,mHashMap2);
        idReleaseGridView.setAdapter(mImageGridViewAdapter);

        idReleaseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the last child cell of the grid opens the picker. Any other cell opens
                // the detail screen for that position.
                if (position == parent.getChildCount()-1 && mListImage.size()<mListImage.size()+1){//当最后一个为空白的格子时才执行相机的调用，现在是一到了空白格子就添加图片的时候
                    pickPhotos();
                }else {
                    Intent intent = new Intent(HouseImageActivity1.this,HouseImageDetailActivity.class);
                    intent.putStringArrayListExtra("setimage",mListImage);
                    intent.putExtra("position",String.valueOf(position));
                    // The position is sent as a string, and the detail screen parses it back with
                    // Integer.valueOf.
                    intent.putExtra("type","0");//0 显示设为封面按钮，1 隐藏
                    startActivityForResult(intent,REQUEST_CODE_CHOOSE);
                }
            }
        });

        /**
         * 设置删除和重新设置封面回调接口
         */
        mImageGridViewAdapter.setImageterface(new ImageIterface1() {
            @Override
            public void getImageList(ArrayList<String> list, List<Integer> listPosition) {
                //如果图片集合里面有数据那清空里面的数据并添加新的数据
                if(mlist.size() != 0) {
                    mlist.clear();
                }
                for (int i = 0;i<list.size();i++) {
                    mlist.add(list.get(i));
                }
                Glide.with(context).load(mlist.get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(idSetImage);   //设置首页房源图片为第一张图片

                /**
                 * 如果删除的图片下标集合有数据，清空并添加新的数据
                 */
                if (listPosition.size()!=0) {
                    mListString.clear();
                    for (int i = 0;i<listPosition.size();i++) {
                        mListString.add(listPosition.get(i));
                        LogUtils.e("删除的图片下标集合="+ mListString.get(i));
                    }
                }
            }
        });
    }

    /**
     * 相机权限
     */
    private void pickPhotos() {
        // The listener's openIntent is what finally runs Camera. The listener is registered before
        // openPermission is called, and the int array is passed to the base class as it is.
        setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void openIntent() {
                Camera();
            }
        });
        openPermission(new int[]{6, 3});
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 打开相机
     */
    private void Camera() {
        // At most nine images are kept. With exactly nine, only a toast is shown. With more than
        // nine, neither branch runs and nothing happens.
        if (mListImage.size() == 9){
            showToast("");
        } else if (mListImage.size() <= 9){
            // Lets the picker add only what fits, for example 4 images held gives selectMax 5.
            int selectMax = 9 - mListImage.size();
            Matisse.from(this)
                    .choose(MimeType.ofAll(), false)//图片、视频、全部
                    .countable(true)//显示选中的数据
                    .capture(true)//拍照
                    .captureStrategy(new CaptureStrategy(true, "com.lanrefen.rooms.fileprovider"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同，用于适配7.0系统 必须设置
                    .maxSelectable(selectMax)//最大数量
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))////图片过滤参数:宽,高，大小
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//展示的大小位置
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//横竖切换
                    .thumbnailScale(0.85f)//缩略图比例
                    .imageEngine(new GlideEngine())//加载引擎
                    .forResult(REQUEST_CODE_CHOOSE);//requestCode
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the current list.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {//照相机和相册
            setData(Matisse.obtainPathResult(data));
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 12321) {//重新设置图片
            if(mListImage.size() != 0) {
                mListImage.clear();
            }
            ArrayList<String> image = data.getStringArrayListExtra("image");
            setData(image);
        }
    }

    /**
     * 设置adper
     * @param path
     */

    private void setData(List<String> path) {
        // Appends in the order given. Callers that replace the list clear it before calling.
        for (int i = 0;i<path.size();i++) {
            mListImage.add(path.get(i));
        }
        // The adapter holds the same list and keeps the listener that reports deletions. The cover
        // reloads from entry 0, so the list must be non-empty at this point.
        mImageGridViewAdapter.notifyDataSetChanged();
        Glide.with(this).load(mListImage.get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image).into(idSetImage);//重新设置图片走这里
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
        // Binding must follow super.onCreate so that the layout views exist; the bound toolbar is
        // then passed to ImmersionBar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);//沉浸式
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    /**
     * 界面跳转的回调方法
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.houseimage_back://返回按钮
                /**
                 * 返回主界面的时候把图片数据传递到主界面
                 */
                Intent intent = new Intent();
                intent.putStringArrayListExtra("image",mListImage);
                intent.putIntegerArrayListExtra("imageID",mListString);
                setResult(GO_MAIN_REQUEST,intent);
                this.finish();
                break;
        }
    }

    /**
     * 点击返回按钮的时候把图片传递到首页
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            /**
             * 返回主界面的时候把图片数据传递到主界面
             */
            Intent intent = new Intent();
            intent.putStringArrayListExtra("image",mListImage);
            intent.putIntegerArrayListExtra("imageID",mListString);
            setResult(GO_MAIN_REQUEST,intent);
            this.finish();
            // Returning false without calling super stops the default back handling, so finish and
            // setResult above are the only effect. Key events other than a back press go to super.
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
