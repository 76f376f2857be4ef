package unnamed;

public class ProgressState extends StateNode {

    float progress = 0;

    @Override
    public void reset() {
        super.reset();
        progress = 0;
    }

    // Takes the new value when the state is 0 or the value differs; state 1 is stopped first.
    public void setProgress(int percent) {
        if (state == 0 || progress != percent) {
            progress = percent;
            if (state == 1) {
                deactivate();
            }
            activate();
        }
    }

    /**
     * Sets state 2 without deactivate() or activate(). A later setProgress with a different value
     * still calls activate().
     */
    public void markComplete() {
        state = 2;
    }

}
