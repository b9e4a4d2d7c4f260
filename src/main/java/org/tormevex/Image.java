/*
 * Wraps a native image object from the "jpeg-mini" library through a long handle. The constructor
 * creates the native object, the accessors pass the handle to native methods, and release frees it
 * and sets the handle to zero.
 */
package org.tormevex;

public class Image
{
	// Handle to the native image object; 0 once released
	public long nativeHandle;

	
	static {
	    String jpegMiniLibName = "jpeg-mini";
	    
	    System.loadLibrary(jpegMiniLibName);
	}

	public Image()
	{
	    this.nativeHandle = nativeInit();
	}

	@Override
	public void finalize() throws Throwable
	{
		super.finalize();
		this.release();
	}

	public void release()
	{
		// The zero check means an explicit release followed by finalize frees the native object
		// only once.
		if(this.nativeHandle != 0)
		{
			this.nativeRelease(this.nativeHandle);
			this.nativeHandle = 0;
		}
	}
	
	public long getSize()
	{
		return this.nativeSize(this.nativeHandle);
	}
	
	public boolean isImage()
	{
		return this.nativeIsImage(this.nativeHandle);
	}

	public long getHi(long line)
	{
		return this.nativeHi(this.nativeHandle, line);
	}

	public long getTi(long entry)
	{
		return this.nativeTi(this.nativeHandle, entry);
	}

	public void read(String imagePath)
	{
		// Any Exception from the native read is caught and dropped, so this method gives callers
		// no sign of failure.
		try
		{
			this.nativeRead(this.nativeHandle, imagePath);
		}
		catch(Exception e)
		{
		}
	}

	private native long nativeInit();
	private native void nativeRelease(long nativeHandle);
	private native long nativeSize(long nativeHandle);
	private native boolean nativeIsImage(long nativeHandle);
	private native long nativeHi(long nativeHandle, long line);
	private native long nativeTi(long nativeHandle, long entry);
	private native void nativeRead(long nativeHandle, String imagePath);
}
