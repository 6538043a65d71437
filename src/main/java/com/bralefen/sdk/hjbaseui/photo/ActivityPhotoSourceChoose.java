/*
 * Lets the user pick an image from the gallery or take one with the camera. It can then pass the
 * image through the system crop action, and it returns the file path to the calling activity.
 * onCreate reads crop settings from the launching intent and pops up the menu. A menu tap posts a
 * delayed message to the handler, which launches the chosen source with startActivityForResult.
 * onActivityResult then either starts the crop step or sets the result and finishes. The filePath
 * field carries the image path between these steps and is kept in the instance state.
 */
package com.bralefen.sdk.hjbaseui.photo;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralefen.base.BaseActivity;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.FileUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.views.MenuRelativeLayout;

import java.io.File;

public class ActivityPhotoSourceChoose extends BaseActivity implements View.OnClickListener{
	
    MenuRelativeLayout menuLayout = null;
    private RelativeLayout cameraLayout = null;
    private RelativeLayout pickLayout = null;
    private RelativeLayout cancelLayout = null;
    private View bgLayout;
    
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * MSG values below are handler message types and only need to differ from each other.
     */
    private final int REQUEST_PICK = 1001;
    private final int REQUEST_CAMERA = 1002;
    private final int REQUEST_CROP = 1003;
	private final int MSG_PICK = 1;
	private final int MSG_CAMERA = 2;
	private final int MSG_CANCEL = 3;
    
    /**
     * Path of the current image: the camera target before capture, the gallery file after a pick,
     * or the crop output once cropping starts; returnResult hands back whatever it holds at that
     * moment.
     */
    String filePath = "";
    
    /**
     * Crop settings default to a 300x300 output at a 1:1 aspect ratio and are overridden only from
     * intent extras.
     */
    private boolean crop = false;
    private int cropWidth = 300;
    private int cropHeight = 300;
    private int aspectX = 1;
    private int aspectY = 1;
    private Bitmap.CompressFormat fileFormat = Bitmap.CompressFormat.JPEG;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hj_ui_photo_source_choose);
        
        // Restores the path written by onSaveInstanceState, so a camera result that arrives after
        // the activity was re-created still knows which file the photo went to.
        if(savedInstanceState != null && savedInstanceState.getString("filePath") != null){
        	filePath = savedInstanceState.getString("filePath");
        }
        loadIntentExtras();
        initViews();
    }
    
    private void loadIntentExtras(){
    	Intent intent = this.getIntent();
    	if(intent == null){
    		return;
    	}
    	// Every other extra is read only when "crop" is present; a caller sending width=600
    	// without a "crop" extra still gets the 300 default.
    	if(!intent.hasExtra("crop")){
    		return;
    	}
    	crop = intent.getBooleanExtra("crop", false);
        if(intent.hasExtra("width")){
        	cropWidth = intent.getIntExtra("width", 300);
        }
        if(intent.hasExtra("height")){
        	cropHeight = intent.getIntExtra("height", 300);
        }
        if(intent.hasExtra("aspectX")){
        	aspectX = intent.getIntExtra("aspectX", 1);
        }
        if(intent.hasExtra("aspectY")){
        	aspectY = intent.getIntExtra("aspectY", 1);
        }
        if(intent.hasExtra("file_format")){
        	// The extra must hold a Bitmap.CompressFormat, otherwise this cast throws
        	// ClassCastException.
        	fileFormat = (Bitmap.CompressFormat)intent.getSerializableExtra("file_format");
        }
    }
    
    private void initViews(){    	
    	bgLayout = findViewById(R.id.layout_bg);
    	menuLayout = (MenuRelativeLayout)findViewById(R.id.layout_menu);
    	cameraLayout = (RelativeLayout)findViewById(R.id.layout_camera);
    	pickLayout = (RelativeLayout)findViewById(R.id.layout_pick);
    	cancelLayout = (RelativeLayout)findViewById(R.id.layout_cancel);
    	
    	cameraLayout.setOnClickListener(this);
    	pickLayout.setOnClickListener(this);
    	cancelLayout.setOnClickListener(this);
    	bgLayout.setOnClickListener(this);
    	
    	// Durations in milliseconds; the 200 ms dismiss time is the same delay onClick waits
    	// before acting.
    	menuLayout.setMenuPopTime(300);
    	menuLayout.setMenuDismissTime(200);
    	
    	menuLayout.PopMenu();
    }


    @Override
    public void onClick(View view) {
        // 延迟200ms处理，与菜单消失时长一致
    	if(view.getId() == R.id.layout_camera){
    		handler.sendEmptyMessageDelayed(MSG_CAMERA, 200);
    	} else if(view.getId() == R.id.layout_pick){
    		handler.sendEmptyMessageDelayed(MSG_PICK, 200);
    	} else if(view.getId() == R.id.layout_cancel){
    		// Cancel and background taps both dismiss the menu before the delayed MSG_CANCEL
    		// closes the activity with RESULT_CANCELED; the camera and pick taps leave the menu
    		// shown.
    		menuLayout.DismissMenu();
    		handler.sendEmptyMessageDelayed(MSG_CANCEL, 200);
    	} else if(view.getId() == R.id.layout_bg){
    		menuLayout.DismissMenu();
    		handler.sendEmptyMessageDelayed(MSG_CANCEL, 200);
    	}
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	outState.putString("filePath", filePath);
    }
    
    @Override
    public void finish() {
    	if(bgLayout != null){
    		bgLayout.setBackgroundColor(getResources().getColor(R.color.hj_ui_transparent));
    	}
    	super.finish();
    }
	
	protected Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case MSG_PICK:{
				Intent pickIntent = new Intent(Intent.ACTION_PICK);  
				pickIntent.setType("image/*");
				startActivityForResult(pickIntent, REQUEST_PICK);
				break;
			}
			case  MSG_CAMERA:{
				// The chosen path is passed as EXTRA_OUTPUT, so the camera writes its image to
				// that file.
				String captureTempFilePath = FileUtils.getTakePictureFilePath(ActivityPhotoSourceChoose.this.getApplicationContext());
				Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
		        takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(captureTempFilePath)));  
		    	startActivityForResult(takePicIntent, REQUEST_CAMERA);
		        // Kept in the field because the REQUEST_CAMERA branch of onActivityResult never
		        // reads the result intent and relies on this path to return or crop the photo.
		        filePath = captureTempFilePath;
				break;
			}
			case MSG_CANCEL :{
				ActivityPhotoSourceChoose.this.setResult(RESULT_CANCELED);
				ActivityPhotoSourceChoose.this.finish();
				break;
			}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, camera or crop sets no result and falls through to finish, so the
		// caller receives RESULT_CANCELED, Android's default when no result was set.
		if(requestCode == REQUEST_PICK){
			if(resultCode == RESULT_CANCELED){
				
			} else {
	            Uri uri = data.getData();
	            if(uri != null){
		            // Resolves a content URI to a file path through the MediaStore DATA column;
		            // the cursor is closed in finally even if reading fails.
		            String[] proj = { MediaStore.Images.Media.DATA };
		            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
					if(cursor != null){
						try{
			                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			                if(column_index >= 0 && cursor.moveToFirst()){
			                	filePath = cursor.getString(column_index);
			                }
						} finally {
							cursor.close();
						}
					}
	            }
	            // Fallback when the query gave nothing: a URI whose path names an existing file is
	            // used as the path directly.
	            if(TextUtils.isEmpty(filePath) && uri != null 
	            		&& !TextUtils.isEmpty(uri.getPath()) 
	            		&& new File(uri.getPath()).exists()){
	            	filePath = uri.getPath();
	            }
				if(!TextUtils.isEmpty(filePath)){
					if(crop){
						// Returning here skips the finish at the end, keeping the activity alive
						// to receive the REQUEST_CROP result.
						startCrop();
						return;
					} else {
						returnResult();
					}
				} else {
					ToastUtils.showShort(this, "从相册获取图片失败");					
					this.setResult(RESULT_CANCELED);
				}
			}
		} else if(requestCode == REQUEST_CAMERA){
			if(resultCode == RESULT_CANCELED){
			} else {
				if(crop){
					startCrop();
					return;
				} else {
					returnResult();
				}
			}
		} else if(requestCode == REQUEST_CROP){
			if(resultCode == RESULT_CANCELED){
			} else {
				// filePath was already switched to the crop output file in startCrop, so the
				// result reports the cropped image.
				returnResult();
			}
		}
		finish();
	}
	
	private void returnResult(){
		// The caller reads the path from the "file" extra of a RESULT_OK intent.
		Intent intent= new Intent();   
	    intent.putExtra("file", filePath);
	    this.setResult(RESULT_OK, intent);
	}
	
	private void startCrop(){
		try{
	        Intent cropIntent = new Intent("com.android.camera.action.CROP");
	        cropIntent.setDataAndType(Uri.fromFile(new File(filePath)), "image/*");
	        cropIntent.putExtra("crop", "true");
	        cropIntent.putExtra("aspectX", aspectX);
	        cropIntent.putExtra("aspectY", aspectY);
	        cropIntent.putExtra("outputX", cropWidth);
	        cropIntent.putExtra("outputY", cropHeight);
	        cropIntent.putExtra("noFaceDetection", true);
	        cropIntent.putExtra("return-data", false);
	        String cropFileName = FileUtils.getTakePictureFilePath(this.getApplicationContext());
	        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropFileName)));
			
			startActivityForResult(cropIntent, REQUEST_CROP);
			// Assigned only after startActivityForResult succeeds, so if the launch throws, for
			// example when no activity handles the crop action, filePath still names the uncropped
			// image and the catch returns that instead.
			filePath = cropFileName;
		} catch (Exception e) {
			e.printStackTrace();
	    	returnResult();
	    	finish();
		}
	}
}
