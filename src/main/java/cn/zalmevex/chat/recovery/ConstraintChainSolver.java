/*
 * Groups the children of a constraint container into chains of connected widgets per orientation
 * and uses them to size a wrap-content container. solveChains gives up unless every child passes
 * isWrapDependent and none is a Flow. It then sorts guidelines, helpers and unconstrained widgets
 * into horizontal and vertical buckets and seeds chains from those buckets and from the parent's
 * anchors through addToChain. addToChain follows anchor dependents and folds chains together when
 * a widget already belongs to one. Chains tied across both orientations are merged with the help
 * of findChainById. Finally the widest horizontal chain and the tallest vertical chain fix the
 * container's wrap-content width and height.
 */
package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.Flow;
import androidx.constraintlayout.solver.widgets.Guideline;
import androidx.constraintlayout.solver.widgets.HelperWidget;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;

public class ConstraintChainSolver {

    public static final boolean WRAP_DEBUG = false;
    public static final boolean DEBUG = false;

    /**
     * An axis counts as wrap dependent when the child's behaviour on it is FIXED or WRAP_CONTENT,
     * or MATCH_PARENT while the container's same axis is not WRAP_CONTENT. Any other child
     * behaviour, such as MATCH_CONSTRAINT, makes that axis independent. One dependent axis is
     * enough for true, so a child that is MATCH_CONSTRAINT wide but FIXED tall still returns true,
     * and only a child that is independent on both axes returns false.
     */
    public static boolean isWrapDependent(ConstraintWidget.DimensionBehaviour horizontal, ConstraintWidget.DimensionBehaviour vertical,
                                          ConstraintWidget.DimensionBehaviour horizontalHelper, ConstraintWidget.DimensionBehaviour verticalHelper) {
        boolean isWrapDependentHorizontal = true;
        if (horizontalHelper != ConstraintWidget.DimensionBehaviour.FIXED && horizontalHelper != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                (horizontalHelper != ConstraintWidget.DimensionBehaviour.MATCH_PARENT ||
                        horizontal == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT)) {
            isWrapDependentHorizontal = false;
        }

        boolean isWrapDependentVertical = true;
        if (verticalHelper != ConstraintWidget.DimensionBehaviour.FIXED && verticalHelper != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                (verticalHelper != ConstraintWidget.DimensionBehaviour.MATCH_PARENT ||
                        vertical == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT)) {
            isWrapDependentVertical = false;
        }

        return isWrapDependentHorizontal || isWrapDependentVertical;
    }

    /**
     * Returns false before changing anything if any child is not wrap dependent or is a
     * Flow. Returns true only when at least one wrap-content dimension was switched to FIXED
     * from chain measurement.
     */
    public static boolean solveChains(ConstraintWidgetContainer layout, BasicMeasure.Measurer layoutWidget) {
        ArrayList<ConstraintWidget> widgets = layout.getChildren();
        int widgetsCount = widgets.size();

        // check if widgets wrap dependent
        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget widget = widgets.get(i);
            boolean isWrap = isWrapDependent(layout.getHorizontalDimensionBehaviour(), layout.getVerticalDimensionBehaviour(), widget.getHorizontalDimensionBehaviour(), widget.getVerticalDimensionBehaviour());
            // Because of this early return, every child that reaches the sorting loop below is
            // wrap dependent on at least one axis.
            if (!isWrap) {
                return false;
            }
            if (widget instanceof Flow) {
                return false;
            }
        }
        // One grouping attempt is counted whenever the early checks pass, even if the method later
        // returns false.
        if (layout.mMetrics != null) {
            layout.mMetrics.grouping = layout.mMetrics.grouping + 1;
        }
        // Each bucket stays null until it gets its first member, so the seeding passes below check
        // for null instead of looping over empty lists.
        ArrayList<Guideline> horizontalPassGuidelines = null;
        ArrayList<HelperWidget> horizontalPassHelpers = null;
        ArrayList<Guideline> verticalPassGuidelines = null;
        ArrayList<HelperWidget> verticalPassHelpers = null;
        ArrayList<ConstraintWidget> horizontalSolvingPass = null;
        ArrayList<ConstraintWidget> verticalSolvingPass = null;

        // sort guidelines, helpers and unconstrained widgets into the horizontal and vertical passes
        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget widget = widgets.get(i);
            boolean isWrap = isWrapDependent(layout.getHorizontalDimensionBehaviour(), layout.getVerticalDimensionBehaviour(), widget.getHorizontalDimensionBehaviour(), widget.getVerticalDimensionBehaviour());
            if (!isWrap) {
                ConstraintWidgetContainer.measure(widget, layoutWidget, layout.mMeasure, BasicMeasure.Measure.SELF_DIMENSIONS);
            }

            if (widget instanceof Guideline) {
                Guideline guideline = (Guideline) widget;
                // A guideline with orientation 0 is queued for the vertical pass and one with
                // orientation 1 for the horizontal pass. Any other orientation value queues it
                // nowhere.
                if (guideline.getOrientation() == 0) {
                    if (verticalPassGuidelines == null) {
                        verticalPassGuidelines = new ArrayList<>();
                    }
                    verticalPassGuidelines.add(guideline);
                }
                if (guideline.getOrientation() == 1) {
                    if (horizontalPassGuidelines == null) {
                        horizontalPassGuidelines = new ArrayList<>();
                    }
                    horizontalPassGuidelines.add(guideline);
                }
            }
            if (widget instanceof HelperWidget) {
                // Barriers use the opposite mapping to guidelines: orientation 0 goes to the
                // horizontal pass and orientation 1 to the vertical pass.
                if (widget instanceof Barrier) {
                    Barrier helper = (Barrier) widget;
                    if (helper.getOrientation() == 0) {
                        if (horizontalPassHelpers == null) {
                            horizontalPassHelpers = new ArrayList<>();
                        }
                        horizontalPassHelpers.add(helper);
                    }
                    if (helper.getOrientation() == 1) {
                        if (verticalPassHelpers == null) {
                            verticalPassHelpers = new ArrayList<>();
                        }
                        verticalPassHelpers.add(helper);
                    }
                } else {
                    // Any helper that is not a barrier joins both helper buckets, so it is chained
                    // once per orientation.
                    HelperWidget helper = (HelperWidget) widget;
                    if (horizontalPassHelpers == null) {
                        horizontalPassHelpers = new ArrayList<>();
                    }
                    horizontalPassHelpers.add(helper);
                    if (verticalPassHelpers == null) {
                        verticalPassHelpers = new ArrayList<>();
                    }
                    verticalPassHelpers.add(helper);
                }
            }
            // Widgets with no target on their left and right anchors are queued separately so they
            // still get a horizontal chain; guidelines and barriers are left out since they are
            // handled above.
            if (widget.mLeft.mTarget == null && widget.mRight.mTarget == null) {
                if (!(widget instanceof Guideline) && !(widget instanceof Barrier)) {
                    if (horizontalSolvingPass == null) {
                        horizontalSolvingPass = new ArrayList<>();
                    }
                    horizontalSolvingPass.add(widget);
                }
            }
            // The vertical check also requires the baseline anchor to be unconnected, matching the
            // three anchors that addToChain follows vertically.
            if (widget.mTop.mTarget == null && widget.mBottom.mTarget == null &&
                    widget.mBaseline.mTarget == null) {
                if (!(widget instanceof Guideline) && !(widget instanceof Barrier)) {
                    if (verticalSolvingPass == null) {
                        verticalSolvingPass = new ArrayList<>();
                    }
                    verticalSolvingPass.add(widget);
                }
            }
        }
        // One list holds chains of both orientations. Each chain's orientation tells them apart,
        // and the merge step and the wrap passes filter on it.
        ArrayList<WidgetGroup> listOfChains = new ArrayList<>();

        // traverse the guidelines and build the list of chains (horizontally)
        if (horizontalPassGuidelines != null) {
            // Seeding order matters. A widget reached first keeps the chain it joined, and a later
            // seed that reaches it reuses that chain or is folded into it by addToChain.
            for (Guideline inGuidelineList : horizontalPassGuidelines) {
                addToChain(inGuidelineList, 0, listOfChains, null);
            }
        }

        // traverse the helper widgets chain and build the list of chains (horizontally)
        if (horizontalPassHelpers != null) {
            for (HelperWidget helper : horizontalPassHelpers) {
                // addToChain always returns a chain, creating one if needed, so chain is never
                // null here.
                WidgetGroup chain = addToChain(helper, 0, listOfChains, null);
                helper.addDependents(listOfChains, 0, chain);
                chain.cleanup(listOfChains);
            }
        }
        // Each anchor depending on the parent's LEFT, RIGHT and CENTER anchors seeds a
        // horizontal chain from its owner; null means none.
        ConstraintAnchor anchorLeft = layout.getAnchor(ConstraintAnchor.Type.LEFT);
        if (anchorLeft.getDependents() != null) {
            for (ConstraintAnchor inAnchor : anchorLeft.getDependents()) {
                addToChain(inAnchor.mOwner, 0, listOfChains, null);
            }
        }
        ConstraintAnchor anchorRight = layout.getAnchor(ConstraintAnchor.Type.RIGHT);
        if (anchorRight.getDependents() != null) {
            for (ConstraintAnchor inAnchor : anchorRight.getDependents()) {
                addToChain(inAnchor.mOwner, 0, listOfChains, null);
            }
        }
        // The CENTER anchor's dependents are seeded here for the horizontal pass and again below
        // with orientation 1 for the vertical pass.
        ConstraintAnchor anchorCenter = layout.getAnchor(ConstraintAnchor.Type.CENTER);
        if (anchorCenter.getDependents() != null) {
            for (ConstraintAnchor inAnchor : anchorCenter.getDependents()) {
                addToChain(inAnchor.mOwner, 0, listOfChains, null);
            }
        }
        // check the lonely objects
        if (horizontalSolvingPass != null) {
            // Widgets free on both horizontal sides come last, so each one ends up in some
            // horizontal chain even if no earlier seed reached it.
            for (ConstraintWidget widget : horizontalSolvingPass) {
                addToChain(widget, 0, listOfChains, null);
            }
        }
        // traverse the guidelines and build the list of chains (vertically)
        if (verticalPassGuidelines != null) {
            for (Guideline inGuideline : verticalPassGuidelines) {
                addToChain(inGuideline, 1, listOfChains, null);
            }
        }

        // traverse the helper widgets chain and build the list of chains (vertically)
        if (verticalPassHelpers != null) {
            for (HelperWidget helper : verticalPassHelpers) {
                WidgetGroup  chain = addToChain(helper, 1, listOfChains, null);
                helper.addDependents(listOfChains, 1, chain);
                chain.cleanup(listOfChains);
            }
        }
        // The vertical pass repeats the horizontal order with orientation 1: guidelines, helpers,
        // the TOP, BASELINE, BOTTOM and CENTER dependents, then widgets with no vertical
        // connection.
        ConstraintAnchor anchorTop = layout.getAnchor(ConstraintAnchor.Type.TOP);
        if (anchorTop.getDependents() != null) {
            for (ConstraintAnchor inAnchor : anchorTop.getDependents()) {
                addToChain(inAnchor.mOwner, 1, listOfChains, null);
            }
        }
        ConstraintAnchor
                anchorBaseline = layout.getAnchor(ConstraintAnchor.Type.BASELINE);
        if (anchorBaseline.getDependents() != null) {
            for (ConstraintAnchor inAnchor : anchorBaseline.getDependents()) {
                addToChain(inAnchor.mOwner, 1, listOfChains, null);
            }
        }
        ConstraintAnchor
                anchorBottom = layout.getAnchor(ConstraintAnchor.Type.BOTTOM);
        if (anchorBottom.getDependents() != null) {
            for (ConstraintAnchor inAnchor : anchorBottom.getDependents()) {
                addToChain(inAnchor.mOwner, 1, listOfChains, null);
            }
        }
        ConstraintAnchor
                anchorCenterVertical = layout.getAnchor(ConstraintAnchor.Type.CENTER);
        if (anchorCenterVertical.getDependents() != null) {
            for (ConstraintAnchor inAnchor : anchorCenterVertical.getDependents()) {
                addToChain(inAnchor.mOwner, 1, listOfChains, null);
            }
        }
        // check the lonely objects
        if (verticalSolvingPass != null) {
            for (ConstraintWidget widget : verticalSolvingPass) {
                addToChain(widget, 1, listOfChains, null);
            }
        }

        // for flagged widgets, move the horizontal chain into the vertical one and mark it as both
        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget widget = widgets.get(i);
            if (widget.oppositeDimensionsTied()) {
                WidgetGroup chainOne = findChainById(listOfChains, widget.horizontalGroup);
                WidgetGroup chainTwo = findChainById(listOfChains, widget.verticalGroup);
                if (chainOne == null || chainTwo == null) {
                    continue;
                }
                chainOne.moveTo(0, chainTwo);
                // The merged chain gets orientation 2. Neither wrap pass below skips it, because
                // they filter out only 1 and 0, so it is measured for both width and height.
                chainTwo.setOrientation(2);
                listOfChains.remove(chainOne);
            }
        }

        // With one chain or none the layout is left untouched and false is returned, though
        // mMetrics.grouping has already been counted.
        if (listOfChains.size() <= 1) {
            return false;
        }

        // Stays null when the container is not WRAP_CONTENT wide or no horizontal chain measures
        // above zero, and the return value is built from it.
        WidgetGroup chainHorizontalDrivenByWrapWidget = null;
        // horizontal wrap width pass
        if (layout.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int chainWrapWidth =  0;

            // search for the chain with the largest width
            for (WidgetGroup chain : listOfChains) {
                if (chain.getOrientation() == 1) { // ignore vertical chains
                    continue;
                }
                // Every candidate is reset to non-authoritative before it is measured, so only the
                // single winner chosen below ends up authoritative.
                chain.setAuthoritative(false);
                int chainWidth = chain.measureWrap(layout.getSystem(), 0);
                // The strict comparison keeps the first of equal widths and never picks a chain
                // that measures 0. For widths 120, 300 and 300, the second chain wins and the
                // container becomes 300 wide.
                if (chainWidth > chainWrapWidth) {
                    chainWrapWidth = chainWidth;
                    chainHorizontalDrivenByWrapWidget = chain;
                }
            }
            // Reached only when some chain measured above zero. Otherwise the container keeps its
            // WRAP_CONTENT width.
            if (chainHorizontalDrivenByWrapWidget != null) {
                layout.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                layout.setWidth(chainWrapWidth);
                chainHorizontalDrivenByWrapWidget.setAuthoritative(true);
            }
        }
        WidgetGroup chainVerticalDrivenByWrapWidget = null;
        // Mirrors the width pass for height. It measures with orientation 1, skips horizontal
        // chains and again keeps the first of equal heights; the width pass has already set the
        // horizontal behaviour and width, and this pass does not change them.
        if (layout.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int chainWrapHeight =  0;
            for (WidgetGroup chain : listOfChains) {
                // search for the chain with the largest height
                if (chain.getOrientation() == 0) { // ignore horizontal chains
                    continue;
                }
                chain.setAuthoritative(false);
                int chainHeight = chain.measureWrap(layout.getSystem(), 1);
                if (chainHeight > chainWrapHeight) {
                    chainWrapHeight = chainHeight;
                    chainVerticalDrivenByWrapWidget = chain;
                }
            }
            if (chainVerticalDrivenByWrapWidget != null) {
                layout.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                layout.setHeight(chainWrapHeight);
                chainVerticalDrivenByWrapWidget.setAuthoritative(true);
            }
        }
        return chainHorizontalDrivenByWrapWidget != null || chainVerticalDrivenByWrapWidget != null;
    }

    /**
     * Linear scan that returns the first chain whose id matches, or null when none does, which
     * includes an empty list. Callers must handle null, as the merge loop in solveChains does.
     */
    public static WidgetGroup findChainById(ArrayList<WidgetGroup> chainList, int id) {
        int chainCount = chainList.size();
        for (int i = 0; i < chainCount; i++) {
            WidgetGroup chain = chainList.get(i);
            if (id == chain.getId()) {
                return chain;
            }
        }
        return null;
    }

    /**
     * Puts the widget into a chain for the given orientation and returns that chain, never null.
     * Orientation 0 reads and writes horizontalGroup; any other value uses verticalGroup. The
     * stored id decides the case: -1 means the widget has no chain yet; an id equal to the passed
     * chain's means the widget was already added; any other id makes the listed chain with that id
     * the target. A newly added widget takes the chain's id, and its anchors' dependents are
     * followed with the same chain.
     */
    public static WidgetGroup addToChain(ConstraintWidget widget, int orientation, ArrayList<WidgetGroup> listOfChains, WidgetGroup chain) {
        int chainId = orientation == 0 ? widget.horizontalGroup : widget.verticalGroup;
        if (chainId != -1 && (chain == null || chainId != chain.getId())){
            // the widget already belongs to another chain, so find it inside the list and use it instead
            for (int i = 0; i < listOfChains.size(); i++) {
                // If no listed chain has the stored id, chain keeps the caller's value, and a null
                // value is replaced further down.
                WidgetGroup candidate = listOfChains.get(i);
                if (candidate.getId() == chainId) {
                    // The caller's chain is moved into the found chain and removed from the list,
                    // so both end up as one entry.
                    if (chain != null) {
                        chain.moveTo(orientation, candidate);
                        listOfChains.remove(chain);
                    }
                    chain = candidate;
                    break;
                }
            }

        } else if (chainId != -1) {
            // Reached only when chain is non-null and already carries the widget's id. The widget
            // was added earlier, so returning here stops the anchor walk from passing through it
            // again.
            return chain;
        }
        if (chain == null) {
            // if this widget has no other chain, either create a new one if not already been part of another
            if (widget instanceof HelperWidget) {
                // A helper with no chain first tries to join the chain of one of its dependents,
                // looked up by id in the list. An id of -1, or an id not found in the list, falls
                // through to a new chain.
                int id = ((HelperWidget) widget).findGroupInDependents(orientation);
                if (id != -1) {
                    for (int i = 0; i < listOfChains.size(); i++) {
                        WidgetGroup candidate = listOfChains.get(i);
                        if (candidate.getId() == id) {
                            chain = candidate;
                            break;
                        }
                    }
                }
            }
            if (chain == null) {
                // create a new one
                chain = new WidgetGroup(orientation);
            }
            listOfChains.add(chain);
        }
        if (chain.add(widget)) {
            // only handle newly added widget chain assignation
            if (widget instanceof Guideline) {
                Guideline guidelineContainer = (Guideline) widget;
                // A guideline's own anchor is followed with the other orientation value: a
                // guideline with orientation 0 is walked with 1, and any other orientation with 0.
                guidelineContainer.getAnchor().findDependents((guidelineContainer.getOrientation() == 0 ? 1 : 0), listOfChains, chain);
            }
            if (orientation == 0) {
                // The id is stored before dependents are followed, so when the walk comes back to
                // this widget, the early return above ends it.
                widget.horizontalGroup = chain.getId();
                widget.mLeft.findDependents(orientation, listOfChains, chain);
                widget.mRight.findDependents(orientation, listOfChains, chain);
            } else {
                widget.verticalGroup = chain.getId();
                // The top, baseline and bottom anchors are followed, which are the same three
                // anchors the vertical unconstrained check in solveChains tests.
                widget.mTop.findDependents(orientation, listOfChains, chain);
                widget.mBaseline.findDependents(orientation, listOfChains, chain);
                widget.mBottom.findDependents(orientation, listOfChains, chain);
            }
            // The center anchor is walked in both orientations.
            widget.mCenter.findDependents(orientation, listOfChains, chain);
        }
        return chain;
    }
}
