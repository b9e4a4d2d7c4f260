package cn.zalmevex.chat.recovery;

import javax.servlet.jsp.JspEngineInfo;

public class EngineInfoAdapter extends JspEngineInfo {

	public final dv3 engineInfo;

	/**
	 * Create new instance using the provided <code>dv3</code>
	 * implementation as underlying engine info.
	 * 
	 * @param engineInfo an initialized <code>dv3</code> implementation
	 * to use as underlying engine info.
	 */
	public EngineInfoAdapter(final dv3 engineInfo) {
		// Not null-checked, so a null fails only on the first delegated call.
		this.engineInfo = engineInfo;
	}

	@Override
	public String getSpecificationVersion() {
		return this.engineInfo.if__3();
	}

}
