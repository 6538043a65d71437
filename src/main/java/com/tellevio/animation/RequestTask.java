/*
 * Runnable that decodes one fixed request via decodeImage and sets its state to RunOk on a zero
 * result, else RunErr.
 */
package com.tellevio.animation;

class RequestTask implements Runnable {
	final ImageManager loader;
	private FrameRequest request;
	
	public RequestTask(ImageManager loader, FrameRequest request) {
		this.loader = loader;
		this.request = null;
		this.request = request;
	}

	@Override
	public void run() {
		int ret = loader.decodeImage(request);
		if(ret!=0){ // fail
			request.state = DecodeState.RunErr;
		}else{
			request.state = DecodeState.RunOk;
		}
	}

}
