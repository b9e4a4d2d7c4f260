/*
 * Paint subclass whose mode-taking constructors install a PorterDuffXfermode for the given blend
 * mode.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class XfermodePaint extends Paint {

	public XfermodePaint() {
	}

	public XfermodePaint(int flags) {
		super(flags);
	}

	public XfermodePaint(PorterDuff.Mode mode) {
		setXfermode(new PorterDuffXfermode(mode));
	}

	public XfermodePaint(int flags, PorterDuff.Mode mode) {
		super(flags);

		setXfermode(new PorterDuffXfermode(mode));
	}
	/**
	 * Overridden with an empty body, so text locale changes are ignored.
	 */
	@Override
	public void setTextLocales(@NonNull LocaleList locales) {

	}
}
