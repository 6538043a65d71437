/*
 * Supplies the emoji cells of one grid page: each Emoji in the list becomes one cell. The cell is
 * sized by the Emoji's type from the FaceManager dimensions and filled from the bitmap cache or
 * from its drawable resource. FaceView builds one adapter per page and stores the group's tab
 * index in pageIndex, which PageChangeListener reads to find a page's tab. The type from
 * getItemViewType chooses both the sizes set when a view is inflated and the fill rules applied on
 * every bind.
 */
package com.bralefen.sdk.imchat.face.faceview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.imchat.face.manager.EmojiBitmapCache;
import com.bralefen.sdk.imchat.face.manager.FaceManager;
import com.bralefen.sdk.imchat.face.model.Emoji;

import java.util.List;

/**
 * The Class FaceAdapter.
 * 
 */
public class FaceAdapter extends BaseAdapter {

  /** The context. */
  private Context context;

  /** The adaaper count. */
  public int count = 0;

  /** The face vec. */
  private List<Emoji> faces;

  /** The inflater. */
  private LayoutInflater inflater;

  /** The holder. */
  private ViewHolder holder = null;

  /** The pageindex. */
  public int pageIndex;

  /**
   * Instantiates a new face adaaper.
   * 
   * @param context the context
   * @param vec the vec
   * @param pageindex the pageindex
   */
  public FaceAdapter(Context context, List<Emoji> vec, int pageindex) {
    // The list must be non-null. count is taken from its size once, here, so getCount keeps that
    // value even if the list changes later.
    this.inflater = LayoutInflater.from(context);
    this.faces = vec;
    this.pageIndex = pageindex;
    this.count = vec.size();
    this.context = context;
  }

  /**
   * Gets the count.
   * 
   * @return the count
   */
  @Override
  public int getCount() {
    return count;
  }

  /**
   * Gets the item.
   * 
   * @param position the position
   * @return the item
   */
  @Override
  public Object getItem(int position) {
    return faces.get(position);
  }

  /**
   * Gets the item id.
   * 
   * @param position the position
   * @return the item id
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * {@inheritDoc}
   * 
   * @see android.widget.BaseAdapter#getItemViewType(int)
   */
  @Override
  public synchronized int getItemViewType(int position) {
    // Positions past the end of the list fall back to type 0 instead of throwing. Otherwise the
    // Emoji's own type is returned, and it must be 0 or 1 to stay within the two types declared by
    // getViewTypeCount.
    if (faces.size() > position) {
      return faces.get(position).type;
    } else {
      return 0;
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see android.widget.BaseAdapter#getViewTypeCount()
   */
  @Override
  public int getViewTypeCount() {
    // Two view types make the list recycle normal and gif cells separately, so a view sized for
    // one kind is only handed back for the same kind.
    return 2;
  }

  /**
   * Gets the view.
   * 
   * @param position the position
   * @param convertView the convert view
   * @param parent the parent
   * @return the view
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Emoji face = faces.get(position);
    int itemType = getItemViewType(position);
    // item type 0: normal face, 1: gif face
    if (convertView == null) {
      // Normal faces get a square icon of FaceManager.faceSize and a square container of
      // faceLayoutSize. The holder is kept in the view's tag so a recycled view can skip the
      // lookups.
      if (itemType == 0) {
        holder = new ViewHolder();
        convertView = inflater.inflate(R.layout.hj_ui_item_face, null);
        holder.icon = (ImageView) convertView.findViewById(R.id.face_imageview);
        holder.container = convertView.findViewById(R.id.face_layout);
        holder.vipIcon = (ImageView) convertView.findViewById(R.id.face_imageview_vip);
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
        iconParams.width = FaceManager.faceSize;
        iconParams.height = FaceManager.faceSize;
        holder.icon.setLayoutParams(iconParams);
        RelativeLayout.LayoutParams coParams = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
        coParams.width = FaceManager.faceLayoutSize;
        coParams.height = FaceManager.faceLayoutSize;
        holder.container.setLayoutParams(coParams);
        convertView.setTag(holder);
      } else if (itemType == 1) {
        // Gif faces inflate the same layout but use the rectangular gif width and height for both
        // the icon and its container.
        holder = new ViewHolder();
        convertView = inflater.inflate(R.layout.hj_ui_item_face, null);
        holder.icon = (ImageView) convertView.findViewById(R.id.face_imageview);
        holder.container = convertView.findViewById(R.id.face_layout);
        holder.vipIcon = (ImageView) convertView.findViewById(R.id.face_imageview_vip);
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
        iconParams.width = FaceManager.gifWidth;
        iconParams.height = FaceManager.gifHeight;
        holder.icon.setLayoutParams(iconParams);
        RelativeLayout.LayoutParams coParams = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
        coParams.width = FaceManager.gifLayoutWidth;
        coParams.height = FaceManager.gifLayoutHeight;
        holder.container.setLayoutParams(coParams);
        convertView.setTag(holder);
      }
    } else {
      // A recycled view already carries the sizes for its type, so only its holder is taken back.
      holder = (ViewHolder) convertView.getTag();
    }

    if (itemType == 0) {
      // Normal faces never show the vip badge. The delete key is recognised by its drawable and
      // drawn from that resource, and an empty name gives a blank cell. Any other face is tagged
      // on its icon and drawn from the cached bitmap when one exists, falling back to its
      // resource.
      holder.vipIcon.setVisibility(View.GONE);
      if (face.resId == R.drawable.hj_ui_delete_button) {
        holder.icon.setImageResource(face.resId);
      } else if (TextUtils.isEmpty(face.name)) {
        holder.icon.setImageDrawable(null);
      } else {
        holder.icon.setTag(face);
        if (EmojiBitmapCache.getBitmap(face.name) != null) {
          holder.icon.setImageBitmap(EmojiBitmapCache.getBitmap(face.name));
        } else {
          holder.icon.setImageResource(face.resId);
        }
      }
    } else if (itemType == 1) {
      // A gif face is unlocked when its level is at most the user level read now; for example,
      // level 3 with user level 5. It is then drawn the same way as a normal face, with no badge.
      if (face.level <= UserUtils.getUserLevel()) {
        holder.vipIcon.setVisibility(View.GONE);
        if (face.resId == R.drawable.hj_ui_delete_button) {
          holder.icon.setImageResource(face.resId);
        } else if (TextUtils.isEmpty(face.name)) {
          holder.icon.setImageDrawable(null);
        } else {
          holder.icon.setTag(face);
          if (EmojiBitmapCache.getBitmap(face.name) != null) {
            holder.icon.setImageBitmap(EmojiBitmapCache.getBitmap(face.name));
          } else {
            holder.icon.setImageResource(face.resId);
          }
        }
      } else {
        // Locked gif faces show the vip badge. Unless they are the delete key or blank, they are
        // drawn at 40% opacity.
        holder.vipIcon.setVisibility(View.VISIBLE);
        if (face.resId == R.drawable.hj_ui_delete_button) {
          holder.icon.setImageResource(face.resId);
        } else if (TextUtils.isEmpty(face.name)) {
          holder.icon.setImageDrawable(null);
        } else {
          holder.icon.setTag(face);
          if (EmojiBitmapCache.getBitmap(face.name) != null) {
            holder.icon.setImageBitmap(EmojiBitmapCache.getBitmap(face.name));
          } else {
            holder.icon.setImageResource(face.resId);
          }
          holder.icon.setAlpha(0.4F);
        }
      }
    }
    return convertView;
  }
}
