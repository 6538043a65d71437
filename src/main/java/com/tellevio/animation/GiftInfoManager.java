package com.tellevio.animation;

import android.util.JsonReader;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a gift's config.ini into image and segment records, expands them into a flat timeline of
 * frames and maps a playback time to a frame file.
 */
public class GiftInfoManager {
	private static final String TAG = "MTGiftInfoManager";
	private List<GiftImageInfo> images = null;
	private List<FrameInfo> frames = null;
	private String basePath = "";
	/**
	 * Integer.MIN_VALUE marks that no playback time has been seen yet, so the first getFramePath
	 * call sets the origin.
	 */
	private long startTime = Integer.MIN_VALUE;
	private boolean stopped = false;
	public boolean loopEnabled = false;
	
	public GiftInfoManager() {
		images = new ArrayList<GiftImageInfo>();
		frames = new ArrayList<FrameInfo>();
	}
	
	// Reads the gift configuration information.
	public int loadConfig(String basePath) {
		String jsonString = "";
		// The file is read line by line and joined without separators, so JSON must not rely on
		// line breaks inside strings.
		String filePath = basePath + "/" + "config.ini"; 
		
		FileInputStream fisConfig = null;
		InputStreamReader isrConfig = null;
		try {
			fisConfig = new FileInputStream(filePath);
			isrConfig = new InputStreamReader(fisConfig);
			BufferedReader bufferReader = new BufferedReader(isrConfig);
			String mimeTypeLine = null;
			while ((mimeTypeLine = bufferReader.readLine()) != null) {
				jsonString += mimeTypeLine;
			}
			bufferReader.close();
			isrConfig.close();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		// basePath is stored before buildFrames because every frame path is built from it.
		this.basePath = basePath;
		int result = parseJson(jsonString);
		if(result==0) {
			result = buildFrames();
		}
		return result;
	}
	
	// Stops the gift animation.
	public int stop() {
		stopped = true;
		return 0;
	}
	
	// Sets the stopped flag.
	public int setStopped(boolean stopped) {
		this.stopped = stopped;
		return 0;
	}
	
	// Retrieves the frame file corresponding to the current frame: Pass currentPlayedTimeMs 
	// as the current playing point and retrieve the full path of the frame file that you must display.
	public String getFramePath(long currentPlayedTimeMs) {
		String path = null;
		if(!frames.isEmpty()) {
			if (Integer.MIN_VALUE == startTime) {
				startTime = currentPlayedTimeMs;
			}
			long offsetMs = currentPlayedTimeMs - startTime;
			long firstFrameDuration = (long) frames.get(0).duration;
			// Use first frame duration as search interval;
			long index = offsetMs/firstFrameDuration;
			if (index < frames.size()) {
				FrameInfo frameInfo = frames.get((int)index);
				if (null != frameInfo) {
					int flag = compareFrame(frameInfo, offsetMs);
					if (0 == flag) {
						path = frameInfo.path;
					}
					else if (flag<0) {
						// If flag<0 then search the earlier frames;
						for (int i=(int)(index-1); i>=0; --i) {
							frameInfo = frames.get(i);
							if (null != frameInfo) {
								flag = compareFrame(frameInfo, offsetMs);
								if (0 == flag) {
									path = frameInfo.path;
									break;
								}
							}
							else {
								break;
							}
						}
					}
					else if (flag>0) {
						// If flag>0 then search the later frames;
						for (int i=(int)(index+1); i<frames.size(); ++i) {
							frameInfo = frames.get(i);
							if (null != frameInfo) {
								flag = compareFrame(frameInfo, offsetMs);
								if (0 == flag) {
									path = frameInfo.path;
									break;
								}
							}
							else {
								break;
							}
						}
					}
				}
				else {
					// If the estimated frame is missing then search all frames from the first one;
					for (int i=0; i<frames.size(); ++i) {
						frameInfo = frames.get(i);
						if (null != frameInfo) {
							if (0 == compareFrame(frameInfo, offsetMs)) {
								path = frameInfo.path;
								break;
							}
						}
						else {
							break;
						}
					}
				}
			}
		}
		
		return path;
	}
	
	// Retrieves all frame paths.
	public List<String> getFramePaths() {
		List<String> paths = new ArrayList<String>();
		for (int i=0; i<frames.size(); ++i) {
			FrameInfo frameInfo = frames.get(i);
			String path = "";
			if ((null != frameInfo) && !(path = frameInfo.path).isEmpty()) {
				paths.add(path);
			}
		}
		return paths;
	}
	
	// Retrieves the total number of images.
	public int getImageCount() {
		return images.size();
	}
	
	// Retrieves the starting Y axis position of the specified image.
	public double getStartY(int imageIndex) {
		GiftImageInfo imageInfo = images.get(imageIndex);
		if (null != imageInfo) {
			return imageInfo.startY;
		}
		else {
			return 0;
		}
	}
	
	// Retrieves the flag of specified image that indicate if the specified image must be mirrored.
	public int getInverse(int imageIndex) {
		GiftImageInfo imageInfo = images.get(imageIndex);
		if (null != imageInfo) {
			return imageInfo.inverse;
		}
		else {
			return 0;
		}
	}
	
	// Retrieves the width of the specified image.
	public int getWidth(int imageIndex) {
		GiftImageInfo imageInfo = images.get(imageIndex);
		if (null != imageInfo) {
			return imageInfo.width;
		}
		else {
			return 0;
		}
	}
	
	// Retrieves the height of the specified image.
	public int getHeight(int imageIndex) {
		GiftImageInfo imageInfo = images.get(imageIndex);
		if (null != imageInfo) {
			return imageInfo.height;
		}
		else {
			return 0;
		}
	}
	
	// Retrieves the base path of frame path.
	public String getBasePath() {
		return basePath;
	}
	
	private int compareFrame(FrameInfo frameInfo, long offsetMs) {
		// Both ends are inclusive, so a time exactly on a boundary matches the earlier frame.
		if(offsetMs>=(long)frameInfo.startTime && offsetMs<=(long)(frameInfo.startTime+frameInfo.duration)){//frame is in current time
			return 0;
		}else if(offsetMs<(long)frameInfo.startTime){ //current time previous frame time
			return -1;
		}else if(offsetMs>(long)(frameInfo.startTime+frameInfo.duration)){//current time latter the frame time
			return 1;
		}else{
			// Only reached when a value is NaN, because every comparison with NaN is false.
			return -2; // unknown
		}
	}
	
	/**
	 * Returns 0 on success, -19 for empty input and -17 for any unknown key, wrong structure or
	 * read error. Images read before an error stay in the list.
	 */
	private int parseJson(String jsonString) {
		// Use android JsonReader to parse JSON file.
		if (jsonString.isEmpty()) {
			return -19;
		}
		
        JsonReader reader = new JsonReader(new StringReader(jsonString));
        try {
			reader.beginObject();
			// Only the first key of the top-level object is checked; it must be imageList.
			if (reader.nextName().equals("imageList")) {
				reader.beginArray();
				while (reader.hasNext()) {
					// Read a image
					GiftImageInfo imageInfo = new GiftImageInfo(this);
					reader.beginObject();
					while (reader.hasNext()) {
						String name = reader.nextName();
						switch (name) {
						case "animationDuration":
							imageInfo.animationDuration = reader.nextDouble();
							break;
						case "imageHeight":
							imageInfo.height = reader.nextInt();
							break;
						case "imageWidth":
							imageInfo.width = reader.nextInt();
							break;
						case "giftId":
							imageInfo.giftId = reader.nextString();
							break;
						case "giftStartY":
							imageInfo.startY = reader.nextDouble();
							break;
						case "giftDescInverse":
							imageInfo.descInverse = reader.nextInt();
							break;
						case "inverse":
							imageInfo.inverse = reader.nextInt();
							break;
						case "giftDescSpace":
							imageInfo.descSpace = reader.nextInt();
							break;
						case "giftDescDirection":
							imageInfo.descDirection = reader.nextInt();
							break;
						case "giftImageIdentity":
							imageInfo.giftImageIdentity = reader.nextString();
							break;
						case "animation":
							imageInfo.animation = new ArrayList<AnimationSegment>();
							reader.beginArray();
							while (reader.hasNext()) {
								// Read a animation segment
								AnimationSegment segment = new AnimationSegment(this);
								reader.beginObject();
								while (reader.hasNext()) {
									switch (reader.nextName()) {
									case "startTime":
										segment.startTime = reader.nextDouble();
										break;
									case "duration":
										segment.duration = reader.nextDouble();
										break;
									case "repeatNum":
										segment.repeatNum = reader.nextInt();
										break;
									case "from":
										segment.from = reader.nextInt();
										break;
									case "end":
										segment.end = reader.nextInt();
										break;
									default:
										// Unsupported name
										Log.e(TAG, "parseJson: unkown name:");
										return -17;
									} 
								}
								reader.endObject();
								imageInfo.animation.add(segment);
							}
							reader.endArray();
							break;
						default:
							// Unsupported name
							Log.e(TAG, "parseJson: have no animation");
							return -17;
						}
					}
					reader.endObject();
					images.add(imageInfo);
				}

				reader.endArray();
			}
			else {
				Log.e(TAG, "parseJson: name is not imagelist");
				return -17;
			}
			reader.endObject();
			
			reader.close();
        } catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, "parseJson: error fatal");
			return -17;
        }
        
		return 0;
	}
	
	/**
	 * Times in the config are in seconds and frames store milliseconds. For example, from=1,
	 * end=10, duration=2 and startTime=0 give frames of 200 ms starting at 0, 200, …, 1800 ms.
	 */
	private int buildFrames() {
		if (images.isEmpty()) {
			return -21;
		}
		
		int result = 0;
		for (int i=0; i<images.size(); ++i) {
			GiftImageInfo imageInfo = images.get(i);
			if (null != imageInfo) {
				// Throws if an image has no "animation" key, since the list is then null.
				for (int j=0; j<imageInfo.animation.size(); ++j) {
					AnimationSegment segment = imageInfo.animation.get(j);
					if (null != segment) {
						double frameCount = segment.end - segment.from + 1;
						double eachDurationInSegment = segment.duration/frameCount;
						double referedDuration = segment.startTime;
						int repeat = 0;
						// With looping off, a single segment plays once and several segments still
						// use repeatNum, so a repeatNum of 0 adds no frames.
						if (loopEnabled) {
							repeat = segment.repeatNum;
						}
						else {
							if (imageInfo.animation.size()<=1) {
								// Play the frames only once when looping is off 
								// and there is only one segment found. 
								repeat = 1;
							}
							else {
								repeat = segment.repeatNum;
							}
						}
						for (int k=0; k<repeat; ++k) {
							// Loop all repeats; 
							double baseDuration = referedDuration + k*segment.duration;
							for (int m=segment.from; m<=segment.end; ++m) {
								// Loop all frames to be appended in this segment;
								FrameInfo frame = new FrameInfo(this);
								frame.index = m;
								frame.startTime = baseDuration + (m-segment.from)*eachDurationInSegment;
								frame.startTime *= 1000;
								frame.duration = eachDurationInSegment*1000;
								frame.path = basePath + "/" + imageInfo.giftImageIdentity 
										+ "/" + imageInfo.giftImageIdentity + "_"
										+ frame.index + ".png";
								frames.add(frame);
							}
						}
					}
					else {
						// Skip the rest of this image's segments but report the error.
						result = -18;
						break;
					}
				}
			}
			else {
				// A null image stops the build for all later images but still returns the result
				// so far.
				break;
			}
		}
		return result;
	}
	
	public int setLoopEnabled(boolean enabled) {
		loopEnabled = enabled;
		return 0;
	}
	
	/**
	 * Resets everything to the state after construction so the manager can load another config.
	 */
	public void clear() {
		if (null != frames) {
			frames.clear();
		}
		if (null != images) {
			for (int i=0; i<images.size(); ++i) {
				GiftImageInfo imageInfo = images.get(i);
				if (null != imageInfo) {
					if (null != imageInfo.animation) {
						imageInfo.animation.clear();
						imageInfo.animation = null;
					}
				}
			}
			images.clear();
		}
		basePath = "";
		startTime = Integer.MIN_VALUE;
		stopped = false;
		loopEnabled = false;
	}
	
	/**
	 * After release, the lists are null and every method that uses them will throw.
	 */
	public void release() {
		clear();
		images = null;
		frames = null;
	}
}
