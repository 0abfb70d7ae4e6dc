/*
 * Begins a transition on a scene root by running these steps in order. It marks the root pending,
 * clones the given or default transition, and pauses transitions already running on the root. It
 * then captures values, clears the root's current-scene tag, and registers a listener for pre-draw
 * and attach-state events. Running transitions per root live in a per-thread map held through a
 * weak reference, so the map can be replaced by a new, empty one after collection. pendingScenes
 * is a shared list that stops a second start on a root while that root is still listed.
 */
package app.transition;

import android.view.ViewGroup;

import authenticator.app.otp.mfa.authentication.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import app.collection.ArrayMap;
import app.util.StringUtils;
import app.view.ViewLayoutCompat;
import app.view.ViewRegistry;

public abstract class SceneTransitionHelper {

    public static final DefaultTransition defaultTransition = new DefaultTransition();

    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>
            runningTransitions = new ThreadLocal<>();

    public static final ArrayList<ViewGroup> pendingScenes = new ArrayList<ViewGroup>();

    /**
     * Returns this thread's map, creating and storing a new one when none was stored or the weak
     * reference was cleared; hold the returned map to keep it alive.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningTransitions =
                SceneTransitionHelper.runningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<Transition>> transitions =
                (runningTransitions == null) ? null : runningTransitions.get();
        if (transitions == null) {
            transitions = new ArrayMap<>();
            SceneTransitionHelper.runningTransitions.set(
                    new WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>(transitions));
        }
        return transitions;
    }

    public static void startTransition(ViewGroup sceneRoot, Transition transition) {
        // A root already in pendingScenes, or one not yet laid out, is ignored, and the call then
        // does nothing.
        if (!pendingScenes.contains(sceneRoot)) {
            WeakHashMap viewMap = ViewRegistry.views;
            if (ViewLayoutCompat.isLaidOut(sceneRoot)) {

                pendingScenes.add(sceneRoot);

                if (transition == null) {
                    transition = defaultTransition;
                }
                // The clone, not the passed or default instance, is what gets captured and
                // attached to the root.
                Transition transitionClone = transition.clone();

                ArrayList<Transition> runningTransitions = getRunningTransitions().getOrDefault(sceneRoot, null);
                if (runningTransitions != null && runningTransitions.size() > 0) {
                    // Transitions still running on this root are paused on it before the new
                    // start values are captured.
                    for (Transition runningTransition : runningTransitions) {
                        runningTransition.pause(sceneRoot);
                    }
                }
                if (transitionClone != null) {
                    // Values are read from the root's current state, after any running transitions
                    // on it were paused.
                    transitionClone.captureValues(sceneRoot, true);
                }

                // The previous current-scene tag goes to StringUtils.handleTag before it is
                // cleared, so the root starts this transition with no current scene recorded.
                StringUtils.handleTag(sceneRoot.getTag(R.id.transition_current_scene));

                sceneRoot.setTag(R.id.transition_current_scene, null);

                if (transitionClone != null) {
                    // One listener object, tied to this root and the clone, serves both
                    // registrations.
                    ResponseInfoWrapper mCreateListener = new ResponseInfoWrapper(sceneRoot, transitionClone);
                    sceneRoot.addOnAttachStateChangeListener(mCreateListener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(mCreateListener);
                }
            }
        }
    }

}
