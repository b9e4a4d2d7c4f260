/*
 * Combines a gesture-listener base with a view touch listener whose onTouch always returns false,
 * so touches are never consumed here.
 */
package cn.zalmevex.chat.recovery;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener extends GestureDetector.SimpleOnGestureListener
	implements View.OnTouchListener{
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return  false;
	}
}
