// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): the
// kinds of item animation an adapter may run.
package com.zhouyou.recyclerview.adapter;

public enum AnimationType {
    ALPHA, SCALE, SLIDE_IN_BOTTOM, SLIDE_IN_LEFT, SLIDE_IN_RIGHT
}
