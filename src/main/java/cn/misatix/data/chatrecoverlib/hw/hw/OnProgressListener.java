package cn.misatix.data.chatrecoverlib.hw.hw;

/**
 * The scale of percent is left to whoever calls it.
 */
public interface OnProgressListener {
	void progress(double percent);
}
