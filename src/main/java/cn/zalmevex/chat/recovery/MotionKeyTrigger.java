/*
 * A MotionLayout keyframe that fires callbacks instead of animating values. loadAttributes fills
 * its fields from the KeyTrigger styleable through MotionKeyTriggerAttributes, and
 * triggerIfCrossed takes each new progress value. It detects a crossing either of the key's
 * progress position or, when a collision view id is set, of the overlap between that view and the
 * animated child. Armed flags make each event fire once until it is re-armed. On an event it
 * notifies the parent MotionLayout and invokes up to three public no-argument methods by name
 * through reflection.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.Debug;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.SplineSet;
import androidx.constraintlayout.widget.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;

public class MotionKeyTrigger extends MotionKeyFrame {
  public static final String NAME = "KeyTrigger";

  public int curveFit = -1;
  public String crossMethodName = null;
  public String negativeCrossMethodName = null;
  public String positiveCrossMethodName = null;
  /**
   * When UNSET, callbacks go to the animated child itself, no collision test is made, and
   * triggerId is still passed to fireTrigger as is.
   */
  public int triggerReceiverId = MotionKeyFrame.UNSET;
  public int triggerId = MotionKeyFrame.UNSET;
  public int collisionViewId = MotionKeyFrame.UNSET;
  /**
   * Resolved from collisionViewId on the first collision check and reused afterwards, so a view
   * replaced later is not picked up.
   */
  public View collisionView = null;
  /**
   * How far progress must move away from position, in either direction, before an event that
   * already fired is re-armed. With position 0.505 and slack 0.1, progress must go below 0.405 or
   * above 0.605.
   */
  public float triggerSlack = 0.1f;
  /**
   * A true flag lets its event fire; firing clears it. pendingPositive guards onCross,
   * pendingNegative guards onNegativeCross, and pendingCross guards onPositiveCross together with
   * fireTrigger's cross flag.
   */
  public boolean pendingPositive = true;
  public boolean pendingNegative = true;
  public boolean pendingCross = true;
  /**
   * Starts at 0, so the first call tests for a crossing between 0 and the given progress.
   */
  public float lastPosition;
  /**
   * Stays NaN until a frame position is read. While it is NaN every product and distance test is
   * false, so the progress path never fires.
   */
  public float position = Float.NaN;

  /**
   * When true, both rectangles are mapped through each view's transform before the overlap test.
   */
  public boolean postLayoutCollision = false;

  public RectF collisionRect = new RectF();
  public RectF triggerRect = new RectF();
  /**
   * Looked up by name on first use and cached. While the lookup fails, the field stays null and
   * the lookup is retried on the next event.
   */
  public Method crossMethod;
  public Method negativeCrossMethod;
  public Method positiveCrossMethod;
  public static final String TAG = "KeyTrigger";
  public static final int KEY_TYPE = 5;



  /**
   * Sets the inherited type to KEY_TYPE and creates an empty customValues map; setCustomAttribute
   * ignores custom attributes anyway.
   */
  public MotionKeyTrigger() {
    super.type = KEY_TYPE;
    customValues = new HashMap<>();
  }

  @Override
  public void loadAttributes(Context context, AttributeSet attrs) {
    // The TypedArray is recycled here after reading, because applyAttributes does not recycle it.
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyTrigger);
    MotionKeyTriggerAttributes.applyAttributes(this, a, context);
    a.recycle();
  }

  public int getCurveFit() {
    return curveFit;
  }

  /**
   * A trigger carries no animated values, so custom attributes, spline values and names are all
   * ignored.
   */
  @Override
  public void setCustomAttribute(String tag, Object att) {}

  @Override
  public void addValues(HashMap<String, SplineSet> values) {}

  @Override
  public void addNames(HashSet<String> names) {}

  // Fires the trigger and the reflective callbacks when the progress or the collision view crosses this key.
  public void triggerIfCrossed(float position, View fixedChild) {
    // posXNeg drives onCross, negXPos drives onNegativeCross, and cross drives onPositiveCross and
    // fireTrigger's flag.
    boolean posXNeg;
    boolean negXPos;
    boolean cross = true;
    if (collisionViewId != MotionKeyFrame.UNSET) {
      if (collisionView == null) {
        // The collision view is looked up through the child's parent, which must be a ViewGroup.
        collisionView = ((ViewGroup) fixedChild.getParent()).findViewById(collisionViewId);
      }

      computeBounds(collisionRect, collisionView, postLayoutCollision);
      computeBounds(triggerRect, fixedChild, postLayoutCollision);

      // intersect overwrites collisionRect with the overlap. This is harmless because both
      // rectangles are refilled at the start of every call.
      if (collisionRect.intersect(triggerRect)) {
        // While the views overlap, onCross and onPositiveCross fire once on entry, and the
        // negative flag is re-armed for the next exit.
        if (pendingPositive) {
          pendingPositive = false;
          posXNeg = true;
        } else {
          posXNeg = false;
        }

        if (pendingCross) {
          pendingCross = false;
          cross = true;
        } else {
          cross = false;
        }

        pendingNegative = true;
        negXPos = false;
      } else {
        // Without overlap, onCross fires once on leaving (only after an entry) and onNegativeCross
        // fires once per stretch of non-overlap; the positive flag is re-armed for the next entry.
        if (!pendingPositive) {
          pendingPositive = true;
          posXNeg = true;
        } else {
          posXNeg = false;
        }

        if (pendingNegative) {
          pendingNegative = false;
          negXPos = true;
        } else {
          negXPos = false;
        }

        pendingCross = true;
        cross = false;
      }
    } else {
      if (pendingPositive) {
        // A negative product means the previous and current progress lie on opposite sides of
        // position, in either direction. With position 0.505, moving from 0.4 to 0.6 gives 0.095 ×
        // -0.105 < 0. Landing exactly on position gives 0 and does not count.
        if ((position - this.position) * (lastPosition - this.position) < 0.0F) {
          pendingPositive = false;
          posXNeg = true;
        } else {
          posXNeg = false;
        }
      } else {
        if (Math.abs(position - this.position) > triggerSlack) {
          pendingPositive = true;
        }
        posXNeg = false;
      }

      if (pendingNegative) {
        float offset = position - this.position;
        // The same crossing test, limited to ending below position, which is a downward crossing.
        if ((lastPosition - this.position) * offset < 0.0F && offset < 0.0F) {
          pendingNegative = false;
          negXPos = true;
        } else {
          negXPos = false;
        }
      } else {
        if (Math.abs(position - this.position) > triggerSlack) {
          pendingNegative = true;
        }
        negXPos = false;
      }

      if (pendingCross) {
        float offset = position - this.position;
        // A crossing that ends above position keeps cross at its initial true; every other path
        // clears it.
        if ((lastPosition - this.position) * offset < 0.0F && offset > 0.0F) {
          pendingCross = false;
        } else {
          cross = false;
        }
      } else {
        if (Math.abs(position - this.position) > triggerSlack) {
          pendingCross = true;
        }
        cross = false;
      }
    }
    lastPosition = position;
    boolean motionTriggered = negXPos || posXNeg || cross;
    // The parent must be a MotionLayout. It receives triggerId, whether the positive-direction
    // event fired, and the current progress.
    if (motionTriggered) {
      ((MotionLayout) fixedChild.getParent()).fireTrigger(triggerId, cross, position);
    }

    View viewCollision = fixedChild;
    // Callbacks go to the animated child unless a receiver id names another view in the same
    // MotionLayout.
    if (triggerReceiverId != MotionKeyFrame.UNSET) {
      viewCollision = ((MotionLayout) fixedChild.getParent()).findViewById(triggerReceiverId);
    }

    if (negXPos && negativeCrossMethodName != null) {
      if (negativeCrossMethod == null) {
        try {
          // getMethod finds only public methods with no parameters, inherited ones included.
          negativeCrossMethod = viewCollision.getClass().getMethod(negativeCrossMethodName);
        } catch (NoSuchMethodException e) {
          String error =
              "Could not find method \""
                  + negativeCrossMethodName
                  + "\"on class "
                  + viewCollision.getClass().getSimpleName()
                  + " "
                  + Debug.getName(viewCollision);
          Log.e(TAG, error);
        }
      }

      try {
        // Any failure of the call, including exceptions thrown by the target, is caught and
        // logged.
        negativeCrossMethod.invoke(viewCollision);
      } catch (Exception e) {
        String error =
            "Exception in call \""
                + negativeCrossMethodName
                + "\"on class "
                + viewCollision.getClass().getSimpleName()
                + " "
                + Debug.getName(viewCollision);
        Log.e(TAG, error, e);
      }
    }

    if (cross && positiveCrossMethodName != null) {
      if (positiveCrossMethod == null) {
        try {
          positiveCrossMethod = viewCollision.getClass().getMethod(positiveCrossMethodName);
        } catch (NoSuchMethodException e) {
          String error =
              "Could not find method \""
                  + positiveCrossMethodName
                  + "\"on class "
                  + viewCollision.getClass().getSimpleName()
                  + " "
                  + Debug.getName(viewCollision);
          Log.e(TAG, error);
        }
      }

      try {
        positiveCrossMethod.invoke(viewCollision);
      } catch (Exception e) {
        String error =
            "Exception in call \""
                + positiveCrossMethodName
                + "\"on class "
                + viewCollision.getClass().getSimpleName()
                + " "
                + Debug.getName(viewCollision);
        Log.e(TAG, error, e);
      }
    }

    // Fires on a crossing in either direction, and on both entry into and exit from overlap.
    if (posXNeg && crossMethodName != null) {
      if (crossMethod == null) {
        try {
          crossMethod = viewCollision.getClass().getMethod(crossMethodName);
        } catch (NoSuchMethodException e) {
          String error =
              "Could not find method \""
                  + crossMethodName
                  + "\"on class "
                  + viewCollision.getClass().getSimpleName()
                  + " "
                  + Debug.getName(viewCollision);
          Log.e(TAG, error);
        }
      }

      try {
        crossMethod.invoke(viewCollision);
      } catch (Exception e) {
        String error =
            "Exception in call \""
                + crossMethodName
                + "\"on class "
                + viewCollision.getClass().getSimpleName()
                + " "
                + Debug.getName(viewCollision);
        Log.e(TAG, error, e);
      }
    }
  }

  private void computeBounds(RectF rect, View view, boolean postLayout) {
    // Layout bounds are in the parent's coordinates and ignore translation, scale and rotation.
    // With postLayout they are also mapped through the view's matrix.
    rect.top = view.getTop();
    rect.bottom = view.getBottom();
    rect.left = view.getLeft();
    rect.right = view.getRight();
    if (postLayout) {
      Matrix matrix = view.getMatrix();
      matrix.mapRect(rect);
    }
  }

  /**
   * Translates KeyTrigger styleable indexes into local ATTR_ codes, so applyAttributes can switch
   * on fixed constants.
   */
  public static class MotionKeyTriggerAttributes {
    public static SparseIntArray attrIndexMap = new SparseIntArray();
    public static final int ATTR_FRAME_POSITION = 8;
    public static final int ATTR_NEGATIVE_CROSS = 1;
    public static final int ATTR_POSITIVE_CROSS = 2;
    public static final int ATTR_ON_CROSS = 4;
    public static final int ATTR_TRIGGER_SLACK = 5;
    public static final int ATTR_TRIGGER_ID = 6;
    public static final int ATTR_MOTION_TARGET = 7;
    public static final int ATTR_TRIGGER_COLLISION = 9;
    public static final int ATTR_POST_LAYOUT_COLLISION = 10;
    public static final int ATTR_TRIGGER_RECEIVER = 11;

    static {

      attrIndexMap.append(R.styleable.KeyTrigger_framePosition, ATTR_FRAME_POSITION);
      attrIndexMap.append(R.styleable.KeyTrigger_onCross, ATTR_ON_CROSS);
      attrIndexMap.append(R.styleable.KeyTrigger_onNegativeCross, ATTR_NEGATIVE_CROSS);
      attrIndexMap.append(R.styleable.KeyTrigger_onPositiveCross, ATTR_POSITIVE_CROSS);
      attrIndexMap.append(R.styleable.KeyTrigger_motionTarget, ATTR_MOTION_TARGET);
      attrIndexMap.append(R.styleable.KeyTrigger_triggerId, ATTR_TRIGGER_ID);
      attrIndexMap.append(R.styleable.KeyTrigger_triggerSlack, ATTR_TRIGGER_SLACK);
      attrIndexMap.append(
          R.styleable.KeyTrigger_motion_triggerOnCollision, ATTR_TRIGGER_COLLISION);
      attrIndexMap.append(
          R.styleable.KeyTrigger_motion_postLayoutCollision, ATTR_POST_LAYOUT_COLLISION);
      attrIndexMap.append(R.styleable.KeyTrigger_triggerReceiver, ATTR_TRIGGER_RECEIVER);
    }

    public static void applyAttributes(
        MotionKeyTrigger k, TypedArray a, Context context) {
      final int N = a.getIndexCount();

      for (int i = 0; i < N; i++) {
        int attr = a.getIndex(i);
        // SparseIntArray.get returns 0 for an index not in the map, which matches no case and
        // falls to default.
        switch (attrIndexMap.get(attr)) {
          case ATTR_NEGATIVE_CROSS:
            k.negativeCrossMethodName = a.getString(attr);
            break;
          case ATTR_POSITIVE_CROSS:
            k.positiveCrossMethodName = a.getString(attr);
            break;
          case ATTR_ON_CROSS:
            k.crossMethodName = a.getString(attr);
            break;
          case ATTR_TRIGGER_SLACK:
            k.triggerSlack = a.getFloat(attr, k.triggerSlack);
            break;
          case ATTR_TRIGGER_ID:
            k.triggerId = a.getResourceId(attr, k.triggerId);
            break;
          case ATTR_MOTION_TARGET:
            // Depending on MotionLayout.IS_IN_EDIT_MODE, motionTarget is tried first as a resource id, or read
            // as text whenever the raw value is a string.
            if (MotionLayout.IS_IN_EDIT_MODE) {
              k.targetId =
                  a.getResourceId(attr, k.targetId);
              if (k.targetId == -1) {
                k.targetString = a.getString(attr);
              }
            } else {
              if (a.peekValue(attr).type == TypedValue.TYPE_STRING) {
                k.targetString = a.getString(attr);
              } else {
                k.targetId =
                    a.getResourceId(attr, k.targetId);
              }
            }
            break;
          case ATTR_FRAME_POSITION:
            k.framePosition = a.getInteger(attr, k.framePosition);
            // framePosition 50 gives position (50 + 0.5) / 100 = 0.505.
            MotionKeyTrigger.setPosition(k, (k.framePosition + 0.5f) / 100.0f);
            break;
          case ATTR_TRIGGER_COLLISION:
            k.collisionViewId = a.getResourceId(attr, k.collisionViewId);
            break;
          case ATTR_POST_LAYOUT_COLLISION:
            k.postLayoutCollision = a.getBoolean(attr, k.postLayoutCollision);
            break;
          case ATTR_TRIGGER_RECEIVER:
            k.triggerReceiverId = a.getResourceId(attr, k.triggerReceiverId);
            break;
          default:
            String unused =
                "unused attribute 0x"
                    + Integer.toHexString(attr)
                    + "   "
                    + attrIndexMap.get(attr);
        }
      }
    }
  }

  /**
   * Each static helper sets or reads one field; the setters return the value just assigned.
   */
  public static float setPosition(MotionKeyTrigger x, float y) {
    return x.position = y;
  }

  public static String setCrossMethodName(MotionKeyTrigger x, String y) {
    return x.crossMethodName = y;
  }

  public static String setPositiveCrossMethodName(MotionKeyTrigger x, String y) {
    return x.positiveCrossMethodName = y;
  }

  public static int getTriggerReceiverId(MotionKeyTrigger x) {
    return x.triggerReceiverId;
  }

  public static String setNegativeCrossMethodName(MotionKeyTrigger x, String y) {
    return x.negativeCrossMethodName = y;
  }

  public static boolean isPostLayoutCollision(MotionKeyTrigger x) {
    return x.postLayoutCollision;
  }

  public static int getCollisionViewId(MotionKeyTrigger x) {
    return x.collisionViewId;
  }

  public static int getTriggerId(MotionKeyTrigger x) {
    return x.triggerId;
  }

  public static int setTriggerReceiverId(MotionKeyTrigger x, int y) {
    return x.triggerReceiverId = y;
  }

  public static int setCollisionViewId(MotionKeyTrigger x, int y) {
    return x.collisionViewId = y;
  }

  public static int setTriggerId(MotionKeyTrigger x, int y) {
    return x.triggerId = y;
  }

  public static boolean setPostLayoutCollision(MotionKeyTrigger x, boolean y) {
    return x.postLayoutCollision = y;
  }
}
