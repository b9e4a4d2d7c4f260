package cn.misatix.data.chatrecoverlib.hw.hw;

/**
 * Called by Client.exit with the first code and message, once until resetSocket clears the exit
 * flag.
 */
public interface IClientCallback {

	public void onExit(int errorCode, String message);
}
