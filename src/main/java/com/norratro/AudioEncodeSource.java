package com.norratro;

import java.nio.ByteBuffer;

/*
 * 功能描述 :     
 * <1> 向编码器提供 声音源数据
 * <2> 向外抛出 编码好的 声音编码数据 
 * 特别注明 : 
 * <1> 声音编码类的 对象 通过 此接口类， AudioEncodeSource 和外部 对象进行数据交互        
 * <2> 被用于 AudioEncodeThread 类的 对象 内部，AacEncoder 对象 和  AudioEncodeThread 对象通过 
 * 		source 进行数据交互                
 */
public interface AudioEncodeSource {
	/*
	 * 描述 ： 获取声音采集源的 声音通道数量
	 * 参数 ： 无
	 * 返回 ： 该声音采集源的 声音通道数量  
	 */
	int getChannelCount();

	/*
	 * 描述 ： 获取声音采集源的 编码比特率
	 * 参数 ： 无
	 * 返回 ： 该声音采集源的 比特率  
	 */
	int getBitrate();

	/*
	 * 描述 ： 获取声音采集源的 采样率
	 * 参数 ： 无
	 * 返回 ： 该声音采集源的 采样率  
	 */
	int getSampleRate();

	/*
	 * 描述 ： 获取声音采集源的 最大包大小
	 * 参数 ： 无
	 * 返回 ： 该声音采集源的 最大包大小 
	 */
	int getMaxInputSize();

	/*
	 * 描述 ： 获取 原始 声音包 的 时间戳
	 * 参数 ： 无
	 * 返回 ： 该原始 声音包 的 时间戳  
	 */
	long getPresentationTime();

	/*
	 * 描述 ： 获取 原始 声音数据
	 * 参数 ： 
	 * 	<1> buffer    声音数据 buffer 地址
	 * 	<2> maxsize   buffer 的 最大长度
	 * 返回 ： 该原始 声音实际获取的 数据 大小  
	 */
	int readPcm(ByteBuffer buffer, int maxsize);

	/*
	 * 描述 ： 输出编码好的 声音数据
	 * 参数 ： 
	 * 	<1> buffer    待输出的 声音编码 buffer 地址
	 * 	<2> offset    buffer 中有效数据的 offset
	 *  <3> size      buffer 中有效数据的 大小
	 * 	<4> pts       时间戳
	 *  <5> type      类型
	 * 						 1 ---> 编码器输出的第一帧
	 * 						 2 ---> 之后的编码数据   
	 * 返回 ： 0 为成功； 负数 为失败 
	 */
	int writeEncodedFrame(ByteBuffer buffer, int offset, int size, long pts, int type);

	/*
	 * 描述 ： 报告错误信息
	 * 参数 ： 
	 * 	<1> error    错误信息
	 * 返回 ： 0
	 */
	int onError(int error);
	
	/*
	 * 描述 ： 获取该音频输入源是否暂停
	 * 参数 ： 无
	 * 返回 ： 是否暂停
	 */
	boolean isPaused();
}
