package cn.zalmevex.chat.recovery;

import javax.servlet.jsp.JspEngineInfo;

public class EngineInfoAdapter extends JspEngineInfo {

	public final JspEngineInfo engineInfo;

	/**
	 * Create new instance using the provided <code>JspEngineInfo</code>
	 * implementation as underlying engine info.
	 * 
	 * @param engineInfo an initialized <code>JspEngineInfo</code> implementation
	 * to use as underlying engine info.
	 */
	public EngineInfoAdapter(final JspEngineInfo engineInfo) {
		// Not null-checked, so a null fails only on the first delegated call.
		this.engineInfo = engineInfo;
	}

	@Override
	public String getSpecificationVersion() {
		return this.engineInfo.getSpecificationVersion();
	}

}
