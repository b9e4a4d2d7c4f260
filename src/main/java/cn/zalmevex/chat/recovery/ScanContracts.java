package cn.zalmevex.chat.recovery;

import java.util.List;

public interface ScanContracts
{
	/**
	 * Presenter side: copies (onScanBatch), deletes (onScanFinished) or moves (onScanError) the given
	 * paths; each answers the view callback of the same name.
	 */
	public interface ScanListener extends Presenter<ScanCallback>
	{
		void onScanFinished(List<String> paramList);

		void onScanBatch(List<String> paramList, String paramString);

		void onScanError(List<String> paramList, String paramString);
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
