/*
 * Holds the values captured for one view during a transition, as a map from property name to
 * value, plus the transitions that took the view as a target. Two instances are equal when they
 * refer to the same view object and hold equal maps; targets plays no part in equals or hashCode.
 */
package app.transition;

import android.view.View;

import com.google.android.gms.internal.ads.lx0;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {

    public final HashMap<String, Object> values = new HashMap<>();

    public final View view;

    public final ArrayList<Transition> targets = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) o;
            if (this.view != that.view) {
                return false;
            }
            if (!values.equals(that.values)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by using only the view and the map: 31 times the view's hash plus the
        // map's hash.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The hex hash in the header comes from hashCode, so equal instances print the same
        // header.
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue = lx0.h(returnValue + "    view = " + view + "\n", "    values:");
        for (String name : values.keySet()) {
            returnValue += "    " + name + ": " + (values.get(name) + "\n");
        }
        return returnValue;
    }
}
