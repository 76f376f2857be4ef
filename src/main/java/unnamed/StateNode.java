/*
 * Forms a tree of nodes with an active flag. Activating a node marks only itself and notifies its
 * direct children through the onActivated hook, while deactivating clears the flag on every
 * descendant recursively, so the children must not form a cycle.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public class StateNode {
    HashSet<StateNode> children = new HashSet<StateNode>(2);
    int state = 0;

    public void addChild(StateNode node) {
        children.add(node);
    }

    public void reset() {
        state = 0;
        children.clear();
    }

    public void deactivate() {
        state = 0;
        Iterator<StateNode> it = children.iterator();
        while (it.hasNext()) {
            it.next().deactivate();
        }
    }

    public void activate() {
        this.state = 1;
        Iterator<StateNode> it = children.iterator();
        while (it.hasNext()) {
            it.next().onActivated();
        }
    }

    public boolean isActive() {
        return this.state == 1;
    }

    public void onActivated() {
    }
}
