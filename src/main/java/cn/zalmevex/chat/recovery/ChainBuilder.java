/*
 * Walks a chain of ConstraintWidget objects along one orientation, starting at the widget given to
 * the constructor and following end anchors only while the next widget's start anchor points back.
 * On the way it adds up counts, sizes, margins and weights, and records the head, tail, first and
 * last widgets that match its tests. build() runs the walk at most once, and the public fields and
 * getters hold results only after that call. The walk also clears each visited widget's L and K
 * entries for the orientation, then sets previous.L to the next visited widget and lastWidget.K to
 * the next counted MATCH_CONSTRAINT widget.
 */
package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChainBuilder {

    /**
     * Start of the walk; the local variable in buildChain shadows it, so this field keeps the
     * start and becomes resultWidget unless a horizontal centered chain is built.
     */
    public ConstraintWidget widget;

    /**
     * Index into the per-orientation arrays; it also picks the anchor pair, orientation * 2 and
     * the one after it.
     */
    public int orientation;

    /**
     * Consulted only when orientation is 0, to choose endWidget as resultWidget.
     */
    public boolean isCentered = false;

    /**
     * Most recent widget counted in matchConstraintCount; each newly counted one is written into
     * this widget's K entry before replacing it.
     */
    public ConstraintWidget lastWidget;

    public ConstraintWidget firstWidget;

    /**
     * First widget whose strictfp__2() is not 8; tailWidget is the last such widget.
     */
    public ConstraintWidget headWidget;

    public ConstraintWidget tailWidget;

    public ConstraintWidget resultWidget;

    /**
     * Widget where the walk stopped, whatever its strictfp__2() value, so it can differ from
     * tailWidget.
     */
    public ConstraintWidget endWidget;

    /**
     * 总重
     */
    public float totalWeight = 0;

    /**
     * 设置了具有MATCH_CONSTRAINT的WIDGET集合
     */
    public ArrayList<ConstraintWidget> matchConstraintWidgets;

    /**
     * 链上widget数量,包括gone
     */
    public int visitedCount;
    /**
     * 链可见widget数量,不包括gone
     */
    public int counter;
    /**
     * 链总长度
     */
    public int totalSize;
    /**
     * 链总margin
     */
    public int totalMargin;

    /**
     * MATCH_CONSTRAINT部件的数量
     */
    public int matchConstraintCount;

    /**
     * 含有权值
     */
    public boolean hasWeight;

    /**
     * 是否含有正match_Constraint
     */
    public boolean hasPositiveMatch;
    /**
     * 是否有负Match_Constraint
     */
    public boolean hasNegativeMatch;
    /**
     * 同时含有正、负Match_Constraint
     */
    public boolean isBalanced;

    /**
     * Set true at the start of the walk and cleared by any counted MATCH_CONSTRAINT widget that
     * has a nonzero value in the checked fields or a nonzero c.
     */
    public boolean allSimple;
    /**
     * Guards build(), because every counter only grows and a second walk would double the totals.
     */
    public boolean built;


    /**
     * Only stores the arguments; nothing is measured until build() is called.
     */
    public ChainBuilder(ConstraintWidget widget, int orientation, boolean isCentered) {
        this.widget = widget;
        this.orientation = orientation;
        this.isCentered = isCentered;
    }


    /**
     * 部件在该方向上是否为可见的MATCH_CONSTRAINT(值为0或3)
     * <p>
     * 若orientation==0是水平方向
     * <p>
     * 否者 此方向是竖直方向
     *
     * @param widget      链上部件
     * @param orientation 方向[允许值为0,1]
     * @return true or false
     */
    public static boolean isMatchConstraint(ConstraintWidget widget, int orientation) {

        // 类似下面情况
        // <Button
        //      app:layout_width="0dp"
        //      app:layout_height="wrap_content"/>
        return widget.strictfp__2() != 8
                && widget.instanceof__2[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && (widget.const__2[orientation] == 0 || widget.const__2[orientation] == 3);
    }

    /**
     * 构建链表的可见widget数，以及长度尺寸
     */
    private void buildChain() {
        // For orientation 1 this gives anchors 2 and 3. The anchor at offset + 1 is followed
        // forward, and the one at offset must point back to the current widget.
        int offset = orientation * 2;
        ConstraintWidget first = widget;
        this.allSimple = true;
        ConstraintWidget previous = first;
        boolean done = false;
        ConstraintWidget widget = first;
        while (!done) {
            this.visitedCount++;
            // Cleared on every visited widget, including those with strictfp__2() equal to 8, so
            // only links set by this walk remain.
            widget.L[orientation] = null;
            widget.K[orientation] = null;
            if (widget.strictfp__2() != 8) {
                this.counter++;
                if (this.orientation == 0) {
                    if (widget.if__9(orientation) != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        // A fixed size is added only when if__9 does not report MATCH_CONSTRAINT;
                        // margins on both sides are always added, and the ends are trimmed after
                        // the loop.
                        this.totalSize += widget.for__6(orientation);
                    }
                    this.totalSize += widget.protected__2[offset].for__3();
                    this.totalSize += widget.protected__2[offset + 1].for__3();
                } else {
                    if (widget.if__9(orientation) != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        this.totalSize += widget.for__6(orientation);
                    }
                    this.totalSize += widget.protected__2[offset].for__3();
                    this.totalSize += widget.protected__2[offset + 1].for__3();
                }
                this.totalMargin += widget.protected__2[offset].for__3();
                this.totalMargin += widget.protected__2[offset + 1].for__3();

                if (this.headWidget == null) {
                    this.headWidget = widget;
                }
                this.tailWidget = widget;
                // MATCH_CONSTRAINT部件(值为0、2或3)统计数量与权值
                if (widget.instanceof__2[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Values 0, 2 and 3 count toward matchConstraintCount, but only 0 and 3 pass
                    // isMatchConstraint and enter the list. A weight of 0 counts as positive, and
                    // only weights above 0 are summed.
                    if ((widget.const__2[this.orientation] == 0)
                            || (widget.const__2[this.orientation] == 3)
                            || (widget.const__2[this.orientation] == 2)) {
                        this.matchConstraintCount++;
                        if (widget.J[this.orientation] > 0) {
                            this.totalWeight += widget.J[this.orientation];
                        }
                        if (isMatchConstraint(widget, this.orientation)) {
                            if (widget.J[this.orientation] < 0) {
                                this.hasNegativeMatch = true;
                            } else {
                                this.hasPositiveMatch = true;
                            }
                            if (this.matchConstraintWidgets == null) {
                                this.matchConstraintWidgets = new ArrayList<ConstraintWidget>();
                            }
                            this.matchConstraintWidgets.add(widget);
                        }
                        if (this.firstWidget == null) {
                            this.firstWidget = widget;
                        }
                        if (this.lastWidget != null) {
                            this.lastWidget.K[this.orientation] = widget;
                        }
                        this.lastWidget = widget;
                    }
                    // 若为水平方向
                    if (this.orientation == 0) {
                        if (widget.catch__2 != 0) {
                            this.allSimple = false;
                        } else {
                            if (widget.final__2 != 0 || widget.float__2 != 0) {
                                allSimple = false;
                            }
                        }
                    } else {
                        if (widget.class__2 != 0) {
                            this.allSimple = false;
                        } else {
                            if (widget.super__2 != 0 || widget.throw__2 != 0) {
                                this.allSimple = false;
                            }
                        }
                    }
                    if (widget.c != 0) {
                        this.allSimple = false;
                        this.hasWeight = true;
                    }
                }
            }
            // On the first pass previous is the widget itself, so no link points a widget at
            // itself.
            if (previous != widget) {
                previous.L[this.orientation] = widget;
            }
            // 查找与当前部件相互连接的下一个部件
            ConstraintAnchor nextAnchor = widget.protected__2[offset + 1].try__3;
            ConstraintWidget next = null;
            if (nextAnchor != null) {
                next = nextAnchor.int__3;
                // 如果其左anchor所指的目标不为null 且此该目标的左anchour所指目标就是这家伙那么，返回此目标
                if (next.protected__2[offset].try__3 == null
                        || next.protected__2[offset].try__3.int__3 != widget) {
                    next = null;
                }
            }
            if (next != null) {
                previous = widget;
                widget = next;
            } else {
                done = true;
            }
        }

        // Removes the outer margins of the end widgets. Example: fixed sizes 100 and 50 with every
        // margin 8 give 182 in the loop, minus 8 and 8, which leaves 166, while totalMargin stays
        // 32.
        if (this.headWidget != null) {
            this.totalSize -= this.headWidget.protected__2[offset].for__3();
        }
        if (this.tailWidget != null) {
            this.totalSize -= this.tailWidget.protected__2[offset + 1].for__3();
        }
        this.endWidget = widget;
        if (this.orientation == 0 && isCentered) {
            this.resultWidget = this.endWidget;
        } else {
            this.resultWidget = this.widget;
        }
        // True only when the list holds both a negative and a non-negative weight.
        this.isBalanced = this.hasPositiveMatch && this.hasNegativeMatch;
    }

    public ConstraintWidget getLastWidget() {
        return this.lastWidget;
    }

    public ConstraintWidget getTailWidget() {
        return this.tailWidget;
    }

    public float getTotalWeight() {
        return this.totalWeight;
    }

    public ConstraintWidget getFirstWidget() {
        return this.firstWidget;
    }

    public ConstraintWidget getWidget() {
        return this.widget;
    }

    public ConstraintWidget getHeadWidget() {
        return this.headWidget;
    }

    public ConstraintWidget getResultWidget() {
        return this.resultWidget;
    }

    public ConstraintWidget getEndWidget() {
        return this.endWidget;
    }

    /**
     * Calling this again does nothing, so the fields keep the totals from the first walk.
     */
    public void build() {
        if (!built) {
            buildChain();
        }
        built = true;
    }


}
