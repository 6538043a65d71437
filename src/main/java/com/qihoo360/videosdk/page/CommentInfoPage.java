/*
 * Shows a list of comments for one source id and tag. It reads its mode, source and an optional
 * parent comment from the launch extras. onCreate hooks up the list's next-page callback and a
 * title-bar tap that closes the page, then calls reload. reload resets pageNo to 1, empties the
 * adapter and runs a fresh CommentLoadTask, and every later page request runs another one. The
 * state fields are package-private, so CommentLoadTask in the same package can reach them.
 * onDestroy writes cachedComments back through CommentCache only when cacheChanged is set.
 */
package com.qihoo360.videosdk.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.comment.CommentCache;
import com.qihoo360.videosdk.comment.model.Comment;
import com.qihoo360.videosdk.ui.common.LoadingView;
import com.qihoo360.videosdk.video.view.LoadNextPageListener;
import com.qihoo360.videosdk.video.view.SimpleRefreshListView;
import com.qihoo360.videosdk.view.launch.PageLauncher;

import org.json.JSONObject;

import java.util.List;

/**
 * 评论列表页: the latest comments of a video (mode 1), or the replies to one comment (mode 0),
 * paged by CommentLoadTask.
 */
public class CommentInfoPage extends Activity {

    /**
     * These keys are shared by launch, which writes them, and onCreate, which reads them back, so
     * a rename must change both sides together.
     */
    static final String EXTRA_MODE = "extra_key_comment_mode";
    static final String EXTRA_PARENT = "extra_key_comment_parent";
    static final String EXTRA_SOURCE_ID = "extra_key_comment_source_id";
    static final String EXTRA_SOURCE_TAG = "extra_key_comment_source_tag";

    String hotLabel = "热门评论";
    String latestLabel = "最新评论";
    int mode;
    String sourceId;
    String sourceTag;
    SimpleRefreshListView listView;
    CommentAdapter adapter;
    /**
     * Starts at 1, and reload sets it back to 1 before each fresh load.
     */
    int pageNo = 1;
    Comment parentComment;
    String commentKey;
    boolean cacheLoaded;
    List<Comment> cachedComments;
    /**
     * onDestroy persists cachedComments only while this is true and the list is non-null, so an
     * unchanged cache is not rewritten.
     */
    boolean cacheChanged;
    ImageView commentIconView;
    private LoadingView loadingView;

    /** Opens the page; with no replies yet the list shows its empty state at once. */
    public static void launch(Context context, int mode, Comment parent, String sourceId, String sourceTag, boolean noReplies) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_MODE, mode);
        // The parent comment travels as its JSON text, and onCreate rebuilds it with
        // Comment.fromJson. If the parent or its JSON is null, no parent extra is written.
        if (parent != null && parent.getJson() != null) {
            extras.putString(EXTRA_PARENT, parent.getJson().toString());
        }
        extras.putString(EXTRA_SOURCE_ID, sourceId);
        extras.putString(EXTRA_SOURCE_TAG, sourceTag);
        // PageLauncher opens the page with these extras, so this method never starts the activity
        // itself.
        PageLauncher.openCommentPage(context, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosdk_activity_commentlist);
        // An empty bundle stands in for missing extras, so every read below falls back to its
        // default instead of throwing.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // If no mode was passed, the page uses mode 1, the latest comments of the video.
        mode = extras.getInt(EXTRA_MODE, 1);
        sourceId = extras.getString(EXTRA_SOURCE_ID);
        sourceTag = extras.getString(EXTRA_SOURCE_TAG);
        // A malformed or unparsable parent string leaves parentComment null instead of failing
        // onCreate.
        try {
            String parent = extras.getString(EXTRA_PARENT);
            if (parent != null) {
                parentComment = Comment.fromJson(new JSONObject(parent));
            }
        } catch (Exception e) {
        }
        listView = (SimpleRefreshListView) findViewById(R.id.commentlist_refreshlist);
        loadingView = (LoadingView) findViewById(R.id.commentlist_loading);
        commentIconView = (ImageView) findViewById(R.id.commentlist_zanbtn);
        listView.setOnLoadNextPageListener(new LoadNextPageListener() {
            @Override
            public void onLoadNextPage() {
                // Each page request builds a new task; this line does not change pageNo itself.
                new CommentLoadTask(CommentInfoPage.this).execute(new String[]{""});
            }
        });
        findViewById(R.id.commentlist_title_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reload();
    }

    @Override
    protected void onDestroy() {
        if (cacheChanged && cachedComments != null) {
            CommentCache.saveComments(this, commentKey, cachedComments);
        }
        super.onDestroy();
    }

    /**
     * Both the first load and any refresh come through here. Resetting pageNo first makes the next
     * task fetch page 1 again.
     */
    void reload() {
        pageNo = 1;
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        new CommentLoadTask(this).execute(new String[]{""});
    }

    void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation();
    }

    void stopRefresh() {
        loadingView.stopAnimation();
        loadingView.setVisibility(View.GONE);
    }

    void setEmptyState(boolean empty) {
        if (empty) {
            // The adapter is created lazily here when the first thing to show is the empty state.
            if (adapter == null) {
                adapter = new CommentAdapter(this);
                listView.setAdapter(adapter);
            }
            // In the empty state the list holds only the "暂无评论" placeholder, and anything shown
            // before is cleared.
            adapter.clear();
            adapter.add("暂无评论");
            adapter.notifyDataSetChanged();
        } else if (adapter != null && adapter.remove("暂无评论")) {
            adapter.notifyDataSetChanged();
        }
    }
}
