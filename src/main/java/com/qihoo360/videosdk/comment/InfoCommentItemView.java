/*
 * A list row for one comment, inflated from layout through inflateItem; onFinishInflate looks up
 * the child views. bindData fills the row and merges server reply and like counts with locally
 * stored ones from CommentStore, keeping the larger value. Tapping the like count runs doZan,
 * which raises and stores the count, animates, notifies zanListener and starts a CommentPostTask.
 * Parent mode hides the reply count.
 */
package com.qihoo360.videosdk.comment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.comment.model.Comment;
import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.ui.common.AvatarIconView;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.TimeUtils2;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 评论列表项View
 */
public class InfoCommentItemView extends RelativeLayout implements
		android.view.View.OnClickListener {
	/**
	 * Used for the overflow check only below Jelly Bean; newer versions read the TextView's max
	 * lines.
	 */
	private int contentMaxLine = 8;

	private AvatarIconView avatar;

	private TextView nameText;

	private TextView zanCountText;

	private TextView replyCountText;

	private TextView contentText;
	private TextView timeText;
	/**
	 * The bound comment; rebinding the same object is skipped when its stored counts are
	 * unchanged.
	 */
	public Comment commentItem;
	String sourceId;
	String sourceTag;
	/**
	 * At most one post task runs at a time; a like made while it runs starts no new task.
	 */
	private AsyncTask zanTask;

	TextView zanAnimView;

	private Listener zanListener;

	private TextView lookAllText;

	private boolean isParentMode;

	public InfoCommentItemView(Context context) {
		super(context);
	}

	public InfoCommentItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static InfoCommentItemView inflateItem(Context context) {
		// The layout root must be this class, or the cast fails; onFinishInflate wires the
		// children during inflation.
		InfoCommentItemView view = (InfoCommentItemView) View.inflate(context,
				R.layout.videosdk_view_comment_item, null);
		return view;
	}

	private void initViews() {
		avatar = (AvatarIconView) findViewById(R.id.citem_avatarv);
		nameText = (TextView) findViewById(R.id.citem_name);
		zanCountText = (TextView) findViewById(R.id.citem_zannum);
		replyCountText = (TextView) findViewById(R.id.citem_commentnum);
		contentText = (TextView) findViewById(R.id.citem_commentcontent);
		timeText = (TextView) findViewById(R.id.citem_timestamp);
		zanAnimView = (TextView) findViewById(R.id.citem_aniview);

		zanCountText.setOnClickListener(this);

		lookAllText = (TextView) findViewById(R.id.citem_lookall);

		Drawable zan_selector = getResources().getDrawable(
				R.drawable.videosdk_ic_zan_selector);
		// The like icon is drawn at half its intrinsic size.
		zan_selector.setBounds(0, 0, zan_selector.getIntrinsicWidth() / 2,
				zan_selector.getIntrinsicHeight() / 2);
		zanCountText.setCompoundDrawables(zan_selector, null, null, null);
	}

	private void playZanAnimation() {

		zanAnimView.setVisibility(View.VISIBLE);

		final AnimationSet animationSet = (AnimationSet) AnimationUtils
				.loadAnimation(getContext(), R.anim.videosdk_add_score_anim);
		animationSet.setFillAfter(true);
		animationSet.setFillBefore(true);

		zanAnimView.startAnimation(animationSet);
		// HideViewRunnable is posted 500 ms later.
		zanAnimView.postDelayed(new HideViewRunnable(this), 500);
	}

	public void bindData(String sourceId, String sourceTag,
			final Comment comment) {
		if (comment == null)
			return;
		try {
			if (comment == this.commentItem) {
				// For the same object, a rebind is skipped only if the stored reply count, like
				// flag and like count all still match what is shown.
				boolean isEqual = CommentStore.getReplyCount(commentItem.commentId) == commentItem.subNum;
				if (isEqual) {
					isEqual = (CommentStore
							.getZanFlag(commentItem.commentId) > 0) == zanCountText
							.isSelected();
				}
				if (isEqual) {
					isEqual = CommentStore.getZanCount(commentItem.commentId) == commentItem.likes;
				}
				if (isEqual)
					return;
			}
			this.commentItem = comment;
			this.sourceId = sourceId;
			this.sourceTag = sourceTag;

			if (comment != null) {
				if (comment.userInfo != null) {
					nameText.setText(comment.userInfo.getDisplayName());
					avatar.clearBitmap();
					avatar.setBorderSize(DisplayUtils2.dip2px(getContext(), 0.5f));
					avatar.setDefaultMeasurement(DisplayUtils2.dip2px(getContext(), 36));
					ImageLoader.getInstance().displayImage(comment.userInfo.imgUrl, avatar);
				}

				int commentNum = CommentStore.getReplyCount(commentItem.commentId);
				// The larger count wins: server 3, local 5 shows "5条回复".
				comment.subNum = Math.max(comment.subNum, commentNum);
				if (isParentMode) {
					replyCountText.setVisibility(View.GONE);
					findViewById(R.id.citem_dian).setVisibility(View.GONE);
				} else {
					if (comment.subNum > 0) {
						replyCountText.setText(comment.subNum + "条回复");

						Drawable zan_selector = getResources().getDrawable(
								R.drawable.videosdk_comment_right_arrow);
						zan_selector.setBounds(0, 0,
								zan_selector.getIntrinsicWidth(),
								zan_selector.getIntrinsicHeight());
						replyCountText.setCompoundDrawables(null, null,
								zan_selector, null);

					} else {
						replyCountText.setText("回复");
						replyCountText.setCompoundDrawables(null, null, null, null);
					}
				}

				replyCountText.setTag(comment);

				boolean selected = CommentStore.getZanFlag(commentItem.commentId) > 0;
				if (selected) {
					zanCountText.setSelected(true);

					// A locally liked comment shows at least 1 like even if the server reports 0.
					if (comment.likes == 0)
						comment.likes = 1;
				} else {
					zanCountText.setSelected(false);
				}

				int localZanNum = CommentStore.getZanCount(commentItem.commentId);
				comment.likes = Math.max(comment.likes, localZanNum);
				zanCountText.setText(comment.likes + "");

				final Date date;
				try {
					SimpleDateFormat dfs = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					// pdate must match "yyyy-MM-dd HH:mm:ss". On failure the stack trace is
					// printed and the previous time text stays, which on a recycled row belongs to
					// another comment.
					date = dfs.parse(comment.pdate);

					final String tips = TimeUtils2.formatTime(getContext(),
							date.getTime(), 1, 1, 1);
					timeText.setText(tips);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String content = comment.content;
				try {
					// Content is URL-decoded as UTF-8; if decoding fails the raw text is kept.
					content = URLDecoder.decode(comment.content, "UTF-8");
				} catch (Exception e) {
				}
				SpannableString ss;
				if (commentItem.replyTo != null && commentItem.replyTo.getDisplayName() != null) {
					StringBuilder sb1 = new StringBuilder();
					sb1.append("回复").append(commentItem.replyTo.getDisplayName()).append(":")
							.append(content);
					ss = new SpannableString(sb1);

					// The colour covers only the name, which follows the two-character prefix: for
					// a three-letter name the span is 2 to 5, and the colon sits at 5.
					int end = 2 + commentItem.replyTo.getDisplayName().length();
					int color = getResources().getColor(R.color.comment_name);
					ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
					ss.setSpan(colorSpan, 2, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					ss = new SpannableString(content);
				}

				contentText.setText(ss);
				this.lookAllText.setVisibility(View.GONE);
				if (!isParentMode) {
					// The overflow estimate compares the single-line text width with the usable
					// width times the line count; with 1000px usable and 8 lines, "look all" shows
					// at 8000px or more.
					int windowW = DisplayUtils2.getScreenWidth(getContext())
							- DisplayUtils2.dip2px(getContext(), 65);
					Paint paint = contentText.getPaint();
					if (paint != null) {
						float textLength = paint.measureText(ss.toString());
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							if (textLength >= 1.0f * windowW
									* contentText.getMaxLines()) {
								this.lookAllText.setVisibility(View.VISIBLE);
							}
						} else {
							if (textLength >= 1.0f * windowW * contentMaxLine) {
								this.lookAllText.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public boolean isZanned() {
		return zanCountText.isSelected();
	}

	public void doZan() {
		// One like per comment, based on the stored flag and the shown like state. The shown count
		// is raised before the post task runs.
		boolean zanguo = CommentStore.getZanFlag(commentItem.commentId) > 0
				|| zanCountText.isSelected();
		if (zanguo) {
			Toast.makeText(getContext(),
					getResources().getString(R.string.comment_zanguo),
					Toast.LENGTH_SHORT).show();
		} else {
			commentItem.likes++;
			zanCountText.setText(commentItem.likes + "");
			zanCountText.setSelected(true);
			playZanAnimation();
			CommentStore.setZanCount(commentItem.commentId, commentItem.likes);
			if (zanListener != null)
				zanListener.onNotify();
			// A new task starts only if none exists or the previous one finished.
			if (zanTask == null
					|| zanTask.getStatus() == android.os.AsyncTask.Status.FINISHED) {
				zanTask = new CommentPostTask(this);
				zanTask.execute(new String[]{""});
			}
		}
	}

	public void hideZanAnimation() {
		if (zanAnimView != null) {
			zanAnimView.clearAnimation();
			zanAnimView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.citem_zannum) {
			doZan();
		}
	}

	@Override
	protected void onFinishInflate() {
		// Child lookup is skipped in the layout editor.
		if (!isInEditMode()) {
			initViews();
		}
		super.onFinishInflate();
	}

	/**
	 * Keeps the field and the TextView in sync for both overflow checks.
	 */
	public void setContentMaxline(int max) {
		this.contentMaxLine = max;
		contentText.setMaxLines(max);
	}

	public void setIsParentMode(boolean isParent) {
		this.isParentMode = isParent;
		// Hides the reply controls at once; bindData hides them again on each bind.
		if (this.isParentMode) {
			replyCountText.setVisibility(View.GONE);
			findViewById(R.id.citem_dian).setVisibility(View.GONE);
		}
	}

	public void setZanListener(Listener listener) {
		this.zanListener = listener;
	}
}
