package com.jaltelio.toutiao;

/**
 * This class uses the same layout with type byte 0x0b. Its nine constants fill entries 0 through
 * 8, so 0x7f0b0008 is entry 8.
 */
public final class R$integer {

	public static final int abc_config_activityDefaultDur=0x7f0b0001;
	public static final int abc_config_activityShortDur=0x7f0b0002;
	public static final int abc_max_action_buttons=0x7f0b0000;
	public static final int cancel_button_image_alpha=0x7f0b0003;
	public static final int config_slideAnimTime=0x7f0b0004;
	public static final int mobile_big_image=0x7f0b0005;
	public static final int mobile_no_image=0x7f0b0006;
	public static final int mobile_normal_image=0x7f0b0007;
	public static final int status_bar_notification_info_maxnum=0x7f0b0008;
}
