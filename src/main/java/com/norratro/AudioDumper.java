/*
 * Writes encoded AAC and raw PCM to files in external storage for debugging, opening each file on
 * first use. AAC frames get a 7-byte ADTS header in front, while PCM is copied as is. Both writers
 * are gated by isDumpAllowed and a per-format flag. An open or write failure sets writeFailed.
 */
package com.norratro;

import android.os.Environment;

import com.nativecore.log.NativeLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioDumper {

    private static final String DUMP_TAG = "dump";
    private boolean enabled = true;
    private boolean writeFailed = false;
	private int bytesWritten = 0;
    private boolean aacDumpEnabled = true;
    private boolean pcmDumpEnabled = false;
    private String aacPath = Environment.getExternalStorageDirectory() + "/test.aac";
    private FileOutputStream aacStream = null;
    private String pcmPath = Environment.getExternalStorageDirectory() + "/test.pcm";
    private FileOutputStream pcmStream = null;
    
    /**
     * Both dump methods check this gate first. It returns false, so each returns 0 without reading
     * its buffer.
     */
    private boolean isDumpAllowed() {
		return false;
	}
    
    /**
     * Returns null when the file can't be opened. Callers then skip the write and try opening
     * again on their next call.
     */
    private FileOutputStream openStream(final String path) {
    	FileOutputStream stream = null;
    	
    	try {
			stream = new FileOutputStream(path);
			NativeLogger.debug(DUMP_TAG, "encoded output will be saved as " + path);
		} catch (IOException e) {
			writeFailed = true;
		}
    	
    	return stream;
    }
    
    /**
     * Example: packetLen 107 (100 payload bytes plus the header) gives byte 3 = 0x80, byte 4 = 13
     * and byte 5 = 0x7F, spreading the 13-bit length over bytes 3 to 5.
     */
    private void writeAdtsHeader(final byte[] packet, int packetLen) {  
        int profile = 2; // AAC LC  
        int freqIdx = 4; // 3:     48000Hz  4: 44.1KHz  
        int middleChannels = 2; // CPE  
        
        // fill in ADTS data  
        packet[0] = (byte) 0xFF;  
        packet[1] = (byte) 0xF9;  
        // With profile 2, index 4 and 2 channels this is (1 << 6) + (4 << 2) + 0 = 80.
        packet[2] = (byte) (((profile-1)<<6) + (freqIdx<<2) +(middleChannels>>2));  
        packet[3] = (byte) (((middleChannels&3)<<6) + (packetLen>>11));  
        packet[4] = (byte) ((packetLen&0x7FF) >> 3);  
        packet[5] = (byte) (((packetLen&7)<<5) + 0x1F);  
        packet[6] = (byte) 0xFC;  
    } 
    
    public int dumpAac(ByteBuffer enc, int offset, int size) {  
    	int ret = 0;
    	
    	if (!isDumpAllowed() || !aacDumpEnabled) return ret;

    	// Stops writing once 1 MiB has been counted. The count grows even when the file fails to
    	// open.
    	if (bytesWritten < 1024*1024) {
    		bytesWritten += size;
    		
    		if (aacStream == null) aacStream = openStream(aacPath);
    		
    		if (aacStream != null) {
		    	byte[] content = new byte[size + 7];
		        writeAdtsHeader(content, size + 7);
		        // Copies size payload bytes after the header, then sets enc's position back to
		        // offset for the caller.
		        enc.get(content, 7, size);
		        ((Buffer) enc).position(offset);
		        
		        try {  
		        	aacStream.write(content);
		        } catch (IOException e) {
		          writeFailed = true;  
		          NativeLogger.warn(DUMP_TAG, "failed writing debug data to file");
		          ret = -1;
		        }  
    		}
    	}
    	
        return ret;
    }  
    
    public int dumpPcm(ByteBuffer pcm, int size) {  
    	int ret = 0;
    	
    	if (!isDumpAllowed() || !pcmDumpEnabled) return ret;

    	if (pcmStream == null) pcmStream = openStream(pcmPath);
		
		if (pcmStream != null) {
			byte[] content = new byte[size];
	    	// Reads from the buffer's current position and advances it, so size must not exceed
	    	// the remaining bytes.
	    	pcm.get(content);
	    	
	        try {  
	        	pcmStream.write(content);
	        } catch (IOException e) {
	          writeFailed = true;  
	          NativeLogger.warn(DUMP_TAG, "failed writing debug data to file");
	          ret = -1;
	        }
		}
    	
        return ret;
    }

}
