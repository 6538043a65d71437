/*
 * Lets the user move channels between two grids: a draggable grid of selected channels and a grid
 * of the rest, both loaded from ChannelDao. A click adds the channel to the other adapter at once.
 * After a 50 ms delay, a bitmap snapshot of the clicked cell flies from its window position to the
 * last visible cell of the target grid, on an overlay placed over the decor view. ChannelMoveTask
 * reads this class's package-level grids and adapters directly. On back, a changed selection is
 * saved on a background thread and returned to HomeActivity as a result.
 */
package com.jaltelio.toutiao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.adapter.ChannelAdapter;
import com.jaltelio.toutiao.adapter.ChannelDragAdapter;
import com.jaltelio.toutiao.bean.ChannelItem;
import com.jaltelio.toutiao.db.ChannelDao;
import com.jaltelio.toutiao.util.Statistics;
import com.jaltelio.toutiao.view.DragGrid;
import com.jaltelio.toutiao.view.OtherGridView;

import java.util.ArrayList;

/**
 * 频道管理
 */
public class ChannelActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    public static String TAG = ChannelActivity.class.getSimpleName();

    private TextView titleView;
    private View backButton;
    /**
     * Package-visible, like otherGrid and channelAdapter, because ChannelMoveTask reads these
     * fields directly.
     */
    DragGrid dragGrid;
    ChannelDragAdapter channelAdapter;
    OtherGridView otherGrid;
    ChannelAdapter otherAdapter;
    /* 其它频道列表 */
    ArrayList<ChannelItem> otherChannels = new ArrayList<ChannelItem>();
    /* 用户频道列表 */
    ArrayList<ChannelItem> userChannels = new ArrayList<>();

     boolean animating = false;

    /**
     * Extra key under which onBackPressed returns the selected channel list. The extra is left out
     * when that list is empty.
     */
    public static final String USER_SELECT_KEY="user_select";//key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        // Turns on BaseActivity's swipe-back. The detector already exists because setContentView
        // ran on the line before.
        gestureEnabled=true;

        initViews();
        initData();
    }

    private void initViews() {
        backButton = findViewById(R.id.button_backward);
        titleView = (TextView) findViewById(R.id.text_title);
        dragGrid = (DragGrid) findViewById(R.id.userGridView);
        otherGrid = (OtherGridView) findViewById(R.id.otherGridView);
    }

    /**
     * 初始化频道数据
     */
    private void initData() {
        // The casts require ChannelDao to return ArrayList instances; any other List type throws a
        // ClassCastException here.
        userChannels = (ArrayList<ChannelItem>) ChannelDao.getInstance(this).getSelectedChannels();
        otherChannels = (ArrayList<ChannelItem>) ChannelDao.getInstance(this).getUnselectedChannels();
        //用户栏目
        channelAdapter = new ChannelDragAdapter(this, userChannels);
        dragGrid.setAdapter(channelAdapter);

        //其它栏目
        otherAdapter = new ChannelAdapter(this, otherChannels);
        otherGrid.setAdapter(otherAdapter);

        //设置GridView的点击事件,也就是频道的点击事件
        otherGrid.setOnItemClickListener(this);
        dragGrid.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        titleView.setText(R.string.channel_manage);
    }

    /**
     * 频道列表点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if (animating) {//代表现在正在做动态滚动，先将这次点击的其余未做完的动态滚动事件屏蔽点，容易处理
            return;
        }
        // Both grids share this listener, so the clicked grid's view id decides which way the
        // channel moves.
        switch (parent.getId()) {
            case R.id.userGridView:
                //position为0的默认频道不可移除
               if(position != 0) {
                    final ImageView moveImageView = createViewSnapshot(view);//生成点击项的镜像视图
                    if (moveImageView != null) {
                        TextView newTextView = (TextView) view.findViewById(R.id.text_item);//获取起点坐标
                        final int[] startLocation = new int[2];
                        newTextView.getLocationInWindow(startLocation);
                        final ChannelItem channel = ((ChannelDragAdapter) parent.getAdapter()).getChannel(position);//获取点击的频道内容
                        // The channel is appended to the other adapter before the animation
                        // starts. The target grid therefore already holds the new cell when its
                        // last visible child is measured 50 ms later.
                        otherAdapter.setShowAll(false);
                        otherAdapter.addChannel(channel);//添加到"更多频道"的后面一个
                        // ChannelMoveTask keeps the clicked position so it can mark that source
                        // cell in channelAdapter once the animation has started.
                        new Handler().postDelayed(new ChannelMoveTask(this, moveImageView, startLocation, channel, position), 50L);
                        Statistics.onEvent("channel_delete");
                    }
                }
                break;
            case R.id.otherGridView:
                //移动View
                final ImageView moveImageView = createViewSnapshot(view);

                if (moveImageView != null) {
                    TextView newTextView = (TextView) view.findViewById(R.id.text_item);
                    final int[] startLocation = new int[2];
                    newTextView.getLocationInWindow(startLocation);
                    final ChannelItem channel = ((ChannelAdapter) parent.getAdapter()).getChannel(position);//获取点击的频道内容
                    // Mirrors the user-grid branch. The channel goes into channelAdapter first,
                    // then the delayed task flies the snapshot to dragGrid's last visible cell and
                    // marks the source position in otherAdapter. Unlike that branch, position 0
                    // can be moved here.
                    channelAdapter.setShowAll(false);
                    channelAdapter.addChannel(channel);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Any exception is swallowed, for example a null child when the grid
                            // has no visible cell. The channel then stays added, but no animation
                            // runs and no position is marked.
                            try {
                                int[] endLocation = new int[2];//获取终点的坐标
                                dragGrid.getChildAt(dragGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                animateItemMove(moveImageView, startLocation, endLocation, channel, otherGrid);
                                otherAdapter.setSelectedPosition(position);
                            } catch (Exception localException) {
                            }
                        }
                    }, 50L);
                    Statistics.onEvent("channel_add");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击ITEM移动动画
     */
    final void animateItemMove(View moveView, int[] startLocation, int[] endLocation,
                                final ChannelItem moveChannel, final GridView clickGridView) {
        // initLocation becomes the snapshot's margins inside the overlay. The TranslateAnimation
        // then offsets it from startLocation to endLocation, both of which are window coordinates
        // from getLocationInWindow.
        int[] initLocation = new int[2];
        moveView.getLocationInWindow(initLocation);
        final ViewGroup moveViewGroup = createOverlay();
        final View mMoveView = addOverlayView(moveViewGroup, moveView, initLocation);

        //移动动画
        TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0], endLocation[0],
                startLocation[1], endLocation[1]);
        // Example: a cell whose text sits at (40, 300) and moves to a target at (200, 120) is
        // drawn shifted by 40,300 at the start and by 200,120 at the end, over 300 ms.
        moveAnimation.setDuration(300L);
        AnimationSet moveAnimationSet = new AnimationSet(true);//动画集
        // With no fill-after, the view's drawing returns to its untranslated spot when the set
        // ends. ChannelAnimationListener receives the overlay, the moved view and the clicked grid
        // for the end of the move.
        moveAnimationSet.setFillAfter(false);
        moveAnimationSet.addAnimation(moveAnimation);
        mMoveView.startAnimation(moveAnimationSet);
        moveAnimationSet.setAnimationListener(new ChannelAnimationListener(this, moveViewGroup, mMoveView,clickGridView));
    }

    /**
     * 将移动的视图按初始位置添加到容器中
     */
    private View addOverlayView(ViewGroup moveViewGroup, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        // The view is added first. The new LinearLayout params then replace whatever addView
        // assigned, and their leftMargin and topMargin place the view at x,y inside the
        // full-window overlay.
        moveViewGroup.addView(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 创建覆盖在窗口顶层的动画容器
     */
    private ViewGroup createOverlay() {
        // The decor view is the window's root, so each call adds a fresh full-window layer and the
        // snapshot is not clipped by either grid.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();//放在了屏幕顶部
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        viewGroup.addView(linearLayout);
        return linearLayout;
    }

    /**
     * 生成视图的镜像ImageView
     */
    private ImageView createViewSnapshot(View itemView) {
        //这个就是生成一个View的副本。
        itemView.destroyDrawingCache();//重新buildCache。
        //这个类里面的View需要开启DrawingCache，再getDrawingCache。
        itemView.setDrawingCacheEnabled(true);
        // The bitmap is taken while the cache is enabled, and disabling the cache on the next line
        // releases it. The returned ImageView has no parent yet.
        Bitmap bitmap = Bitmap.createBitmap(itemView.getDrawingCache());
        itemView.setDrawingCacheEnabled(false);//强行销毁cache

        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /**
     * 退出频道编辑页面，将选择的频道栏目保存
     */
    private void saveChannels() {
        // Runs SaveChannelsTask on a new thread so the save does not block the UI thread.
        // onBackPressed finishes without waiting for it.
        new Thread(new SaveChannelsTask(this)).start();
    }

    @Override
    public void onBackPressed() {
        // Only a changed selection produces a result: the list goes back with code RESULT_CHANNEL
        // (210). An unchanged selection takes the default back path with no result set.
        if (channelAdapter.hasChanged()) {
            saveChannels();
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            //传递的数据是对象，需要事先实现了序列化接口
            ArrayList<ChannelItem> selectedChannels = (ArrayList<ChannelItem>) channelAdapter.getChannels();
            if (selectedChannels.size() > 0) {
                intent.putExtra(USER_SELECT_KEY, selectedChannels);
            }
            // An empty list still sets RESULT_CHANNEL, just without the USER_SELECT_KEY extra, so
            // the receiver has to cope with a missing key.
            setResult(HomeActivity.RESULT_CHANNEL,intent);
            finish();
            Log.d(TAG, "数据发生改变");
        } else {
            super.onBackPressed();
        }
        //系统提供一些列的动画效果,退出页面和进入页面效果
        //两个参数：第一个是enterAnim,第二个是exitAnim
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                // The top bar's back button goes through the same save-and-return logic as the
                // hardware back key.
                this.onBackPressed();
                break;
            default:
                break;
        }
    }
}
