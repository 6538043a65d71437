package com.norratro;

import java.nio.ByteBuffer;

/*
 * <1> 存放一个原始音频输入包的 相关索引值
 * <2> 编码器存放音频原始数据包的输入 buffer
 *
 */
class InputBuffer {
	/**
	 * Back-reference to the encode thread that owns this slot.
	 */
	final AudioEncodeThread  owner;		//拥有此 InputBuffer 的 对象
	/**
	 * Index from dequeueInputBuffer, needed again for queueInputBuffer.
	 */
	int   index;						//输入 buffer  在 输入 buffer 队列中的 索引
	ByteBuffer buffer;					//编码器 存放原始 声音数据 的 输入 buffer
	
	InputBuffer(AudioEncodeThread owner) {
		this.owner = owner;
	}
};
