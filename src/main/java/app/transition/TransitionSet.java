/*
 * A transition that groups child transitions and runs them either all at once or one after
 * another, forwarding its settings to every child. start attaches one shared TransitionSetListener
 * to each child and sets pendingCount to the child count. That listener calls begin once and calls
 * end when the count reaches zero. When playTogether is false, SequentialStartListener instances
 * chain each child to the one before it, and only the first child is started directly. The set's
 * start delay is not forwarded when set; it is added to the children in createAnimators.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import app.database.entries.EntryDatabaseImpl;
import app.epicenter.EpicenterCallback;
import app.motion.PathMotion;

public class TransitionSet extends Transition {

    /**
     * Bit set of settings already applied to the set: 1 interpolator, 2 sequential, 4 epicenter
     * callback, 8 path motion; addTransition reads it so later children get the same settings.
     */
    public int flags = 0;
    /**
     * Children not yet ended in the current run; start sets it and TransitionSetListener
     * decrements it.
     */
    public int pendingCount = 0;

    public ArrayList<Transition> transitions = new ArrayList<>();
    /**
     * When false, start runs the children in list order, each one after the previous one ends.
     */
    public boolean playTogether = true;
    /**
     * Makes begin happen only once per run; TransitionSetListener sets it on the first child start
     * and clears it when the last child ends.
     */
    public boolean started = false;

    public TransitionSet() {
    }

    @Override
    public final Transition clone() {
        // Each child is cloned into a new list and reparented to the clone, so the clone and this
        // set share no children.
        TransitionSet clone = (TransitionSet) super.clone();
        clone.transitions = new ArrayList<>();
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition child = this.transitions.get(i).clone();
            clone.transitions.add(child);
            child.parent = clone;
        }
        return clone;
    }

    @Override
    public final void setDuration(long duration) {
        // A negative duration is stored on the set but not forwarded, so the children keep their
        // own durations; e.g. -1 leaves them unchanged.
        this.duration = duration;
        if (duration >= 0 && this.transitions != null) {
            int numTransitions = this.transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                this.transitions.get(i).setDuration(duration);
            }
        }
    }

    @Override
    public final String toStringWithIndent(String indent) {
        // Each child goes on its own line, two spaces deeper than the set, and nests further for
        // child sets.
        String result = super.toStringWithIndent(indent);
        for (int i = 0; i < this.transitions.size(); ++i) {
            result += "\n" + this.transitions.get(i).toStringWithIndent(indent + "  ");
        }
        return result;
    }

    /**
     * Adds a child transition to this set and passes on the settings already made on the set.
     *
     * @param transition the child transition to be added to the TransitionSet.
     */
    public final void addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        // Same rule as setDuration: only a duration of zero or more is passed to the new child.
        if (this.duration >= 0) {
            transition.setDuration(this.duration);
        }
        if ((flags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & 2) != 0) {
            transition.setSequential();
        }
        if ((flags & 4) != 0) {
            transition.setEpicenterCallback(epicenterCallback);
        }
        if ((flags & 8) != 0) {
            transition.setPathMotion(pathMotion);
        }
    }

    @Override
    public final void addListener(CopyClickListener listener) {
        super.addListener(listener);
    }

    @Override
    public final void capturePropagationValues(TransitionValues transitionValues) {
        // Propagation values are gathered from every child, without the target checks used for
        // start and end values.
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // The set must accept the view before any child is asked. Each child that accepts writes
        // into the shared TransitionValues and is added to its targets list.
        if (isValidTarget(transitionValues.view)) {
            Iterator<Transition> iterator = this.transitions.iterator();

            while (iterator.hasNext()) {
                Transition child = iterator.next();
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targets.add(child);
                }
            }
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        // Mirrors captureStartValues, for end values.
        if (isValidTarget(transitionValues.view)) {
            Iterator<Transition> iterator = this.transitions.iterator();

            while (iterator.hasNext()) {
                Transition child = iterator.next();
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targets.add(child);
                }
            }
        }
    }

    @Override
    public final void resumeTarget(View sceneRoot) {
        super.resumeTarget(sceneRoot);
        int numTransitions = this.transitions.size();

        for (int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).resumeTarget(sceneRoot);
        }

    }

    @Override
    public final void removeListener(CopyClickListener listener) {
        super.removeListener(listener);
    }

    @Override
    public final void pause(ViewGroup sceneRoot) {
        // Pausing cascades to every child, so pausing a running set, as SceneTransitionHelper
        // does, reaches all of its children.
        super.pause(sceneRoot);
        int numTransitions = this.transitions.size();

        for (int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).pause(sceneRoot);
        }

    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        // The flag is set even with no children yet, so children added later get this
        // interpolator.
        this.flags |= 1;
        if (this.transitions != null) {
            int numTransitions = this.transitions.size();

            for (int i = 0; i < numTransitions; ++i) {
                ((Transition) this.transitions.get(i)).setInterpolator(interpolator);
            }
        }

        this.interpolator = interpolator;
    }

    @Override
    public final void start() {
        // An empty set still calls begin and end immediately, so listeners see a complete run.
        if (this.transitions.isEmpty()) {
            this.begin();
            this.end();
        } else {
            // One listener instance is shared by all children and counts their ends against
            // pendingCount.
            TransitionSetListener listener = new TransitionSetListener(this);
            Iterator<Transition> iterator = this.transitions.iterator();

            while (iterator.hasNext()) {
                Transition child = iterator.next();
                child.addListener(listener);
            }

            // Set before any child starts, so a child that ends at once is counted against the
            // full total.
            this.pendingCount = this.transitions.size();
            if (!this.playTogether) {
                // Child i starts from a listener on child i-1. For example, three children get two
                // chaining listeners, and only the first child is started here.
                for (int i = 1; i < this.transitions.size(); ++i) {
                    Transition previousTransition = this.transitions.get(i - 1);
                    Transition nextTransition = this.transitions.get(i);
                    previousTransition.addListener(new SequentialStartListener(this, 2, nextTransition));
                }

                Transition firstTransition = this.transitions.get(0);
                if (firstTransition != null) {
                    firstTransition.start();
                }
            } else {
                iterator = this.transitions.iterator();

                while (iterator.hasNext()) {
                    Transition child = iterator.next();
                    child.start();
                }
            }

        }
    }

    @Override
    public final void createAnimators(
            ViewGroup sceneRoot,
            EntryDatabaseImpl startValues,
            EntryDatabaseImpl endValues,
            ArrayList<TransitionValues> startValuesList,
            ArrayList<TransitionValues> endValuesList
    ) {
        // The set's start delay is added to each child's own positive delay: to every child when
        // playTogether is true, to the first child only otherwise. For example, a set delay of 100
        // with a child delay of 50 gives 150, and a child with no positive delay gets 100. A set
        // delay of zero or less changes nothing.
        long startDelay = this.startDelay;

        for (int i = 0; i < this.transitions.size(); ++i) {
            Transition child = this.transitions.get(i);
            if (startDelay > 0 && (this.playTogether || i == 0)) {
                long childStartDelay = child.startDelay;
                if (childStartDelay > 0) {
                    child.setStartDelay(childStartDelay + startDelay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }

    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Only stored here; the children receive it in createAnimators.
        this.startDelay = startDelay;
    }

    @Override
    public final void addTarget(View view) {
        // The view becomes a target of every child and is also recorded on the set.
        for (int i = 0; i < this.transitions.size(); ++i) {
            this.transitions.get(i).addTarget(view);
        }
        targetViews.add(view);
    }

    @Override
    public final void removeTarget(View view) {
        for (int i = 0; i < this.transitions.size(); ++i) {
            this.transitions.get(i).removeTarget(view);
        }
        targetViews.remove(view);
    }

    @Override
    public final void setSequential() {
        // Recorded in flags so later children are made sequential too; this leaves playTogether
        // unchanged.
        this.flags |= 2;
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).setSequential();
        }
    }

    @Override
    public final void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        // Unlike the interpolator, the callback is also stored through the superclass before being
        // forwarded.
        super.setEpicenterCallback(epicenterCallback);
        this.flags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); ++i) {
                this.transitions.get(i).setEpicenterCallback(epicenterCallback);
            }
        }
    }

    @Override
    public final void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
        this.flags |= 8;
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).setPathMotion(pathMotion);
        }
    }
}
