/*
 * Base for a layout run of one widget: it owns a start node, an end node and a dimension node, and
 * links them into dependency lists with nodes of other runs. Once both anchor targets are
 * resolved, resolveDimension computes the size from matchMode and places start and end, using
 * nodes found by resolveTargetStart. Subclasses supply apply, reset, update and isResolved.
 */
package layout.run;

import layout.run.d_2;
import layout.run.f_2;
import layout.run.g_2;
import layout.run.k_2;

public abstract class WidgetRun implements d_2 {
    public int matchMode;
    public k_2 group;
    public int targetOffset;
    public final g_2 dimensionNode = new g_2(this);
    public int orientation = 0;
    public boolean resolved = false;
    public final f_2 startNode = new f_2(this);
    public final f_2 endNode = new f_2(this);
    public int runType = 1;
    public t.f_2 widget;

    /**
     * Resolves this run's size and its start and end nodes once both anchor targets are resolved.
     */
    public final void resolveDimension(t.d_2 constraintAnchor, t.d_2 constraintAnchor2, int axis) {
        f_2 dependencyNode = resolveTargetStart(constraintAnchor);
        f_2 dependencyNode2 = resolveTargetStart(constraintAnchor2);
        if (dependencyNode.j && dependencyNode2.j) {
            int start = dependencyNode.g + constraintAnchor.e();
            int end = dependencyNode2.g - constraintAnchor2.e();
            int available = end - start;
            g_2 dimensionDependency = this.dimensionNode;
            // The size is derived here only while the dimension node is unset and targetOffset is
            // 3; otherwise an already-set size is used as it is.
            if (!dimensionDependency.j && this.targetOffset == 3) {
                int mode = this.matchMode;
                if (mode != 0) {
                    if (mode == 1) {
                        // Mode 1 caps the clamped m value at the available span, for example m 120
                        // with 80 available gives 80.
                        dimensionDependency.d(Math.min(this.clampDimension(dimensionDependency.m, axis), available));
                    }
                    if (mode == 2) {
                        t.f_2 parent = this.widget.U;
                        if (parent != null) {
                            f_2 parentDimension = (axis == 0 ? parent.d : parent.e).dimensionNode;
                            if (parentDimension.j) {
                                float percent = axis == 0 ? this.widget.w : this.widget.z;
                                // Mode 2 takes a fraction of the parent's size on this axis,
                                // rounded by adding 0.5: parent 300 and fraction 0.5 give 150.
                                dimensionDependency.d(this.clampDimension((int) (parentDimension.g * percent + 0.5f), axis));
                            }
                        }
                    } else if (mode == 3) {
                        WidgetRun horizontalRun = this.widget.d;
                        WidgetRun verticalRun;
                        // Mode 3 is skipped when both runs of the widget have targetOffset 3 and
                        // matchMode 3.
                        if (horizontalRun.targetOffset != 3 || horizontalRun.matchMode != 3 || (verticalRun = this.widget.e).targetOffset != 3 || verticalRun.matchMode != 3) {
                            f_2 otherDimension = (axis == 0 ? this.widget.e : horizontalRun).dimensionNode;
                            if (otherDimension.j) {
                                float ratio = this.widget.X;
                                // Ratio X divides the other size on axis 1 and multiplies it on
                                // axis 0: with X 2 and an other size of 200, axis 1 gets 100.
                                dimensionDependency.d(axis == 1 ? (int) (otherDimension.g / ratio + 0.5f) : (int) (ratio * otherDimension.g + 0.5f));
                            }
                        }
                    }
                } else {
                    // Mode 0 fills the whole available span, clamped.
                    dimensionDependency.d(this.clampDimension(available, axis));
                }
            }
            if (!dimensionDependency.j) {
                return;
            }
            int size = dimensionDependency.g;
            // When the size exactly fills the span, the nodes take start and end directly and bias
            // is not used.
            if (size == available) {
                this.startNode.d(start);
                this.endNode.d(end);
                return;
            }
            float bias = axis == 0 ? this.widget.e0 : this.widget.f0;
            // When both anchors resolve to one node, the run is centred on that point: point 50
            // and size 40 give start 30 and end 70.
            if (dependencyNode == dependencyNode2) {
                start = dependencyNode.g;
                end = dependencyNode2.g;
                bias = 0.5f;
            }
            // Leftover space is split by bias and rounded: start 0, end 100, size 40 and bias 0.5
            // give 60 times 0.5 plus 0.5, which is 30.5, so start is 30 and end is 70.
            this.startNode.d((int) ((end - start - size) * bias + (start + 0.5f)));
            this.endNode.d(this.startNode.g + dimensionDependency.g);
        }
    }

    public WidgetRun(t.f_2 widget) {
        this.widget = widget;
    }

    /**
     * Adds dependencyNode2 to the l list of dependencyNode, records the reverse link in the k list
     * of dependencyNode2, and stores margin on the first node.
     */
    public static void addTarget(f_2 dependencyNode, f_2 dependencyNode2, int margin) {
        dependencyNode.l.add(dependencyNode2);
        dependencyNode.f = margin;
        dependencyNode2.k.add(dependencyNode);
    }

    /**
     * Maps the target's type ordinal to a node of the target widget: 1 and 3 give run d's start
     * and end, 2 and 4 give run e's start and end, and 5 gives run e's k. No target, or any other
     * ordinal, gives null.
     */
    public static f_2 resolveTargetStart(t.d_2 constraintAnchor) {
        t.d_2 target = constraintAnchor.f;
        if (target == null) {
            return null;
        }
        int type = target.e.ordinal();
        t.f_2 constraintWidget = target.d;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            return null;
                        }
                        return constraintWidget.e.k;
                    }
                    return constraintWidget.e.endNode;
                }
                return constraintWidget.d.endNode;
            }
            return constraintWidget.e.startNode;
        }
        return constraintWidget.d.startNode;
    }

    /**
     * Works like resolveTargetStart, but the run is chosen by axis (0 picks d, otherwise e), and
     * only ordinals 1 and 2 (start) or 3 and 4 (end) resolve.
     */
    public static f_2 resolveTargetNode(t.d_2 constraintAnchor, int axis) {
        WidgetRun widgetRun;
        t.d_2 target = constraintAnchor.f;
        if (target == null) {
            return null;
        }
        t.f_2 owner = target.d;
        if (axis == 0) {
            widgetRun = owner.d;
        } else {
            widgetRun = owner.e;
        }
        int type = target.e.ordinal();
        if (type != 1 && type != 2) {
            if (type != 3 && type != 4) {
                return null;
            }
            return widgetRun.endNode;
        }
        return widgetRun.startNode;
    }

    /**
     * node now depends on dependencyNode and on this run's dimension node, and is registered in
     * the k lists of dependencyNode and dimensionDependency; factor and dimensionDependency are
     * stored on node.
     */
    public final void addDependency(f_2 node, f_2 dependencyNode, int factor, g_2 dimensionDependency) {
        node.l.add(dependencyNode);
        node.l.add(this.dimensionNode);
        node.h = factor;
        node.i = dimensionDependency;
        dependencyNode.k.add(node);
        dimensionDependency.k.add(node);
    }

    public abstract void apply();

    public abstract void reset();

    public abstract void update();

    /**
     * Raises value to at least u (x on axis 1), but when v (y) is positive the result becomes
     * min(v, value) instead: u 10, v 0 and value 5 give 10.
     */
    public final int clampDimension(int value, int axis) {
        int clamped;
        if (axis == 0) {
            int max = this.widget.v;
            clamped = Math.max(this.widget.u, value);
            if (max > 0) {
                clamped = Math.min(max, value);
            }
            if (clamped == value) {
                return value;
            }
        } else {
            int max = this.widget.y;
            clamped = Math.max(this.widget.x, value);
            if (max > 0) {
                clamped = Math.min(max, value);
            }
            if (clamped == value) {
                return value;
            }
        }
        return clamped;
    }

    /**
     * Returns the dimension node's g, or 0 while its j flag is unset.
     */
    public long getResolvedValue() {
        g_2 dimensionDependency = this.dimensionNode;
        boolean known = dimensionDependency.j;
        long value = 0L;
        if (known) {
            value = dimensionDependency.g;
        }
        return value;
    }

    public abstract boolean isResolved();
}
