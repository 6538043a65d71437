/*
 * Holds one feed entry, such as a live, replay or video post, with its counters, media URLs, flags
 * and a nested origin feed. Gson fills it from JSON, and it moves between Android components as a
 * Parcelable. Most yes/no flags arrive as strings and are read through helpers that treat only
 * "Y", in any case, as true. getPictureList builds and caches a picture list either from
 * pictureList or from the comma-separated image string sized by the extend JSON. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bralefen.sdk.hjbase.network.json.JsonModelParser;
import com.bralefen.sdk.liveinteract.secretlive.bean.PrivacyInfo;

import java.util.ArrayList;
import java.util.List;

public class FeedInfo implements Parcelable {
	/**
	 * Values of the mode field.
	 */
	public static final int MODE_VIDEO = 1;             //普通视频时
	public static final int MODE_RECORDE_VIDEO = 2;     //录制视频时
	public static final int MODE_MV = 3;     //MV视频时

	/**
	 * 	源feed的状态
	 */
	public static final int ORIGIN_STATUS_NORMAL=1;
	public static final int ORIGIN_STATUS_DELETE=2;





	/**
	 * 回放状态 0：直播中REPLAY_STATUS_LIVE  1：回放中  REPLAY_STATUS_NORMAL 2：合成中 REPLAY_STATUS_PREPARING  3：合成失败 REPLAY_STATUS_FAILED
	 * 4:节选中
	 */
	public static final int REPLAY_STATUS_LIVE=0;
	/**
	 * Values of the replay_status field.
	 */
	public static final int REPLAY_STATUS_NORMAL=1;
	public static final int REPLAY_STATUS_PREPARING=2;
	public static final int REPLAY_STATUS_FAILED=3;
	public static final int REPLAY_STATUS_LIVE_CUT=4;
	public static final int REPLAY_STATUS_DELETE=5;

	public String relateid;//关联id
	public String title;
	public String image;//feed封面
	public int praises;//点赞数
	public int watches;//观看数
	public int reposts;//转发数
	public int replies;//评论数
	public String publishtime;
	public String location;//定位
	/**
	 * "extends" is a Java keyword, so the JSON key is mapped to _extends through SerializedName;
	 * the separate extend string is parsed on demand by getExtendBean instead.
	 */
	@SerializedName("extends")
	public ExtendBean _extends;
	public String extend;
	public boolean favorited;//是否已点赞
	public String device;//直播设备
	public String network;
	public String sn;

	public String m3u8;
	//字幕信息
	public String subtitle;
	public String subtitle_index;

	public long duration;//直播时长

	public int width;
	public int height;

	public String mp4;
	public String ratio;
	/**
	 * Read by isPause; only "Y", ignoring case, counts as paused.
	 */
	public String paused;//Y代表回放

	public long reward;//发起人财富值
	public String is_vr;
	public String vr_schema;
	public String vr_type;

	/**
	 * For the string flags below, "Y" in any case means yes; null, empty or any other value means
	 * no.
	 */
	public  String is_privacy;//是否私密直播
	public PrivacyInfo privacy_info;//私密直播信息

	public  String is_faceu;
	public  String is_link;
	public  String is_song;



	public FocusInfo origin;
	public int small_videos;

	/**
	 * 源feed的状态
	 */
	@SerializedName("origin_status")
	public int originStatus;


	public List<PictureBean> pictureList;
	public List<String> tags;//标签
	public List<String> labels;//标签

	public boolean isnew;//新人
	public boolean ishot;//热门
	public String pic_fresh_0;
	public String pic_fresh_1;
	public String pic_hot_0;
	public String pic_hot_1;





	public int replay_status;//回放中(1)
	public String share_redpacket;//是否有发红包
	public RedPacketInfo redpacket_info;//红包信息



	public int mode 	;//1,普通视频feed里有  2,录制视频feed   3 mv视频
	public MVBean mv;



	public float distance; //距离

	/**
	 * Defaults to POINTTYPE_NEWLOCAL here and again in the no-argument constructor; the Parcel
	 * constructor overwrites it with the parcelled value.
	 */
	public int pointType = POINTTYPE_NEWLOCAL;//1 最新本地,2 千人千面,3是unkown,4是标示定位城市
	public final static int POINTTYPE_NEWLOCAL = 1;
	public final static int POINTTYPE_QIANRENQIANMIAN = 2;
	public final static int POINTTYPE_UNKONW = 3;
	public final static int POINTTYPE_CITY = 4;

	public boolean isShuiDi() {
		// True when vr_schema contains "vr_shuidi" anywhere, for example "x_vr_shuidi_1"; null or
		// empty gives false.
		return (!TextUtils.isEmpty(vr_schema) && vr_schema.indexOf("vr_shuidi") != -1);
	}

	public boolean isPause() {
		return (!TextUtils.isEmpty(paused) && "Y".equalsIgnoreCase(paused));
	}

	public boolean isPrivacy() {
		return (!TextUtils.isEmpty(is_privacy) && "Y".equalsIgnoreCase(is_privacy));
	}

	public boolean isRedPacket() {
		return (!TextUtils.isEmpty(share_redpacket) && "Y".equalsIgnoreCase(share_redpacket));
	}

	/**
	 * Writes the "Y"/"N" form that isPrivacy reads back.
	 */
	public void setPrivacy(boolean isPrivacy) {
		if (isPrivacy) {
			is_privacy = "Y";
		} else {
			is_privacy = "N";
		}
	}

	public boolean isVR()
	{
		return (!TextUtils.isEmpty(is_vr) && "Y".equalsIgnoreCase(is_vr));
	}

	/**
	 * Parses the extend string on every call without caching; returns null when extend is empty or
	 * when the parser throws either reflective exception, which is only printed.
	 */
	public ExtendBean getExtendBean() {
		ExtendBean eb = null;
		if(!TextUtils.isEmpty(extend)) {
			try {
				eb = JsonModelParser.fromJson(ExtendBean.class, extend);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}

		return eb;
	}

	/**
	 * A non-empty pictureList is returned as is. Otherwise the list is derived from image and
	 * stored in pictureList, so later calls return that same list even if image changes
	 * afterwards.
	 */
	public List<PictureBean> getPictureList() {
		if (pictureList != null && pictureList.size() > 0) {
			return pictureList;
		}
		if(!TextUtils.isEmpty(image)) {
			// Single image: its size comes from the first extend size entry when there is one,
			// otherwise from the width and height fields; image "a.jpg" with no extend gives one
			// picture sized width x height.
			if (!image.contains(",")) {
				PictureBean picture = new PictureBean();
				picture.image = image;
				picture.size = new SizeBean();
				ExtendBean eb = getExtendBean();
				if (eb != null && eb.size != null && eb.size.size() > 0) {
					picture.size.width = eb.size.get(0).width;
					picture.size.height = eb.size.get(0).height;
				} else {
					picture.size.width = width;
					picture.size.height = height;
				}

				pictureList = new ArrayList<PictureBean>();
				pictureList.add(picture);
			} else {
				// Several images pair with extend sizes by index: "a.jpg,b.jpg" with two size
				// entries yields two pictures. If the counts differ or extend is missing, nothing
				// is built and pictureList is returned as it was, possibly null. split drops
				// trailing empty parts, so "a.jpg,b.jpg," also counts as two.
				String[] pictureArr = image.split(",");
				ExtendBean eb = getExtendBean();
				if (pictureArr != null && pictureArr.length > 0
						&& eb != null && eb.size != null
						&& pictureArr.length == eb.size.size()) {

					pictureList = new ArrayList<PictureBean>();

					for (int i = 0; i < pictureArr.length; i++) {
						PictureBean pictureBean = new PictureBean();
						pictureBean.image = pictureArr[i];
						// Shares the SizeBean instance from the freshly parsed ExtendBean rather
						// than building a new one.
						pictureBean.size = eb.size.get(i);
						pictureList.add(pictureBean);
					}
				}
			}
		}
		return pictureList;
	}

	public boolean isFaceU()
	{
		return (!TextUtils.isEmpty(is_faceu) && "Y".equalsIgnoreCase(is_faceu));
	}

	public boolean isLink()
	{
		return (!TextUtils.isEmpty(is_link) && "Y".equalsIgnoreCase(is_link));
	}

	public boolean isSong()
	{
		return (!TextUtils.isEmpty(is_song) && "Y".equalsIgnoreCase(is_song));
	}


	public FeedInfo() {
		pointType = POINTTYPE_NEWLOCAL;

	}

	public boolean isZhuanfa() {
		return origin != null;
	}

	@Override
	public String toString() {
		return "FeedInfo{" +
				"relateid='" + relateid + '\'' +
				", title='" + title + '\'' +
				", image='" + image + '\'' +
				", praises=" + praises +
				", watches=" + watches +
				", reposts=" + reposts +
				", replies=" + replies +
				", publishtime='" + publishtime + '\'' +
				", location='" + location + '\'' +
				", _extends=" + _extends +
				", extend='" + extend + '\'' +
				", favorited=" + favorited +
				", device='" + device + '\'' +
				", network='" + network + '\'' +
				", sn='" + sn + '\'' +
				", m3u8='" + m3u8 + '\'' +
				", subtitle='" + subtitle + '\'' +
				", subtitle_index='" + subtitle_index + '\'' +
				", duration=" + duration +
				", width=" + width +
				", height=" + height +
				", mp4='" + mp4 + '\'' +
				", ratio='" + ratio + '\'' +
				", paused='" + paused + '\'' +
				", reward=" + reward +
				", is_vr='" + is_vr + '\'' +
				", vr_schema='" + vr_schema + '\'' +
				", vr_type='" + vr_type + '\'' +
				", is_privacy='" + is_privacy + '\'' +
				", privacy_info=" + privacy_info +
				", is_faceu='" + is_faceu + '\'' +
				", is_link='" + is_link + '\'' +
				", is_song='" + is_song + '\'' +
				", origin=" + origin +
				", small_videos=" + small_videos +
				", originStatus=" + originStatus +
				", pictureList=" + pictureList +
				", tags=" + tags +
				", labels=" + labels +
				", isnew=" + isnew +
				", ishot=" + ishot +
				", pic_fresh_0='" + pic_fresh_0 + '\'' +
				", pic_fresh_1='" + pic_fresh_1 + '\'' +
				", pic_hot_0='" + pic_hot_0 + '\'' +
				", pic_hot_1='" + pic_hot_1 + '\'' +
				", replay_status=" + replay_status +
				", share_redpacket='" + share_redpacket + '\'' +
				", redpacket_info=" + redpacket_info +
				", mode=" + mode +
				", mv=" + mv +
				", distance=" + distance +
				", pointType=" + pointType +
				'}';
	}
	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
	 * a field in one without the other shifts every later value. Nested objects load with their
	 * own class loaders, and booleans travel as a byte where non-zero means true.
	 */
	protected FeedInfo(Parcel in) {
		relateid = in.readString();
		title = in.readString();
		image = in.readString();
		praises = in.readInt();
		watches = in.readInt();
		reposts = in.readInt();
		replies = in.readInt();
		publishtime = in.readString();
		location = in.readString();
		_extends = in.readParcelable(ExtendBean.class.getClassLoader());
		extend = in.readString();
		favorited = in.readByte() != 0;
		device = in.readString();
		network = in.readString();
		sn = in.readString();
		m3u8 = in.readString();
		subtitle = in.readString();
		subtitle_index = in.readString();
		duration = in.readLong();
		width = in.readInt();
		height = in.readInt();
		mp4 = in.readString();
		ratio = in.readString();
		paused = in.readString();
		reward = in.readLong();
		is_vr = in.readString();
		vr_schema = in.readString();
		vr_type = in.readString();
		is_privacy = in.readString();
		privacy_info = in.readParcelable(PrivacyInfo.class.getClassLoader());
		is_faceu=in.readString();
		is_link=in.readString();
		is_song = in.readString();
		origin = in.readParcelable(FocusInfo.class.getClassLoader());
		small_videos = in.readInt();
		originStatus=in.readInt();
		// A list written as null comes back as null from createTypedArrayList and
		// createStringArrayList, so pictureList, tags and labels keep a null state across the
		// parcel.
		pictureList = in.createTypedArrayList(PictureBean.CREATOR);
		tags = in.createStringArrayList();
		labels = in.createStringArrayList();
		isnew = in.readByte() != 0;
		ishot = in.readByte() != 0;
		pic_fresh_0 = in.readString();
		pic_fresh_1 = in.readString();
		pic_hot_0 = in.readString();
		pic_hot_1 = in.readString();
		replay_status=in.readInt();
		share_redpacket=in.readString();
		redpacket_info=in.readParcelable(RedPacketInfo.class.getClassLoader());
		mode = in.readInt();
		mv = in.readParcelable(MVBean.class.getClassLoader());
		distance = in.readFloat();
		pointType = in.readInt();
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(relateid);
		dest.writeString(title);
		dest.writeString(image);
		dest.writeInt(praises);
		dest.writeInt(watches);
		dest.writeInt(reposts);
		dest.writeInt(replies);
		dest.writeString(publishtime);
		dest.writeString(location);
		dest.writeParcelable(_extends, flags);
		dest.writeString(extend);
		dest.writeByte((byte) (favorited ? 1 : 0));
		dest.writeString(device);
		dest.writeString(network);
		dest.writeString(sn);
		dest.writeString(m3u8);
		dest.writeString(subtitle);
		dest.writeString(subtitle_index);
		dest.writeLong(duration);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeString(mp4);
		dest.writeString(ratio);
		dest.writeString(paused);
		dest.writeLong(reward);
		dest.writeString(is_vr);
		dest.writeString(vr_schema);
		dest.writeString(vr_type);
		dest.writeString(is_privacy);
		dest.writeParcelable(privacy_info, flags);
		dest.writeString(is_faceu);
		dest.writeString(is_link);
		dest.writeString(is_song);
		dest.writeParcelable(origin, flags);
		dest.writeInt(small_videos);
		dest.writeInt(originStatus);
		dest.writeTypedList(pictureList);
		dest.writeStringList(tags);
		dest.writeStringList(labels);
		dest.writeByte((byte) (isnew ? 1 : 0));
		dest.writeByte((byte) (ishot ? 1 : 0));
		dest.writeString(pic_fresh_0);
		dest.writeString(pic_fresh_1);
		dest.writeString(pic_hot_0);
		dest.writeString(pic_hot_1);
		dest.writeInt(replay_status);
		dest.writeString(share_redpacket);
		dest.writeParcelable(redpacket_info, flags);
		dest.writeInt(mode);
		dest.writeParcelable(mv, flags);
		// pointType is written last, matching the final read in the Parcel constructor.
		dest.writeFloat(distance);
		dest.writeInt(pointType);
	}

	public static final Creator<FeedInfo> CREATOR = new FeedInfoCreator();
}
