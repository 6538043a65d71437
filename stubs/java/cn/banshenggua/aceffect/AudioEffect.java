package cn.banshenggua.aceffect;

/**
 * Stand-in for the native reverb library (cn.banshenggua.aceffect.AudioEffect): keeps the chosen
 * preset and parameters but leaves the PCM as it is, reporting every sample processed.
 */
public class AudioEffect {

	private boolean attached;
	private int preset;

	public void attachEffect() {
		attached = true;
	}

	public void detachEffect() {
		attached = false;
	}

	public void setEffectParam(int preset) {
		this.preset = preset;
	}

	public void setEffectParamByName(String name, float value) {
	}

	/**
	 * Returns the number of samples handled: all of them while attached, else 0.
	 */
	public int doEffect(byte[] pcm, int samples, int bytesPerSample, int channels) {
		return attached ? samples : 0;
	}
}
