package cn.zalmevex.chat.recovery;

import java.util.List;

public interface ScanContracts
{
	/**
	 * Presenter side: receives batch completion and individual added or removed items.
	 */
	public interface ScanListener extends Presenter<ScanCallback>
	{
		void onBatchDone(List<String> paramList);

		void onItemFound(List<String> paramList, String paramString);

		void onItemRemoved(List<String> paramList, String paramString);
	}

	/**
	 * View side: told about scanned batches, errors and completion.
	 */
	public interface ScanCallback extends MvpView
	{
		void onScanBatch(List<String> paramList);

		void onScanError(List<String> paramList);

		void onScanFinished();
	}
}
