package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.List;

/**
 * One side (start or end) of a WidgetRun in the solver's dependency graph: the run it belongs to,
 * its margin, the nodes it is placed against and the nodes placed against it.
 */
public class DependencyNode implements Observer {
    public final WidgetRun run;
    public int margin;
    public final List<Observer> dependencies = new ArrayList<>();
    public final List<DependencyNode> targets = new ArrayList<>();

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    /**
     * A change here is passed on to everything placed against this node.
     */
    @Override
    public void onUpdate(Observer subject) {
        for (Observer dependency : dependencies) {
            dependency.onUpdate(this);
        }
    }
}
