/*
 * Immutable pair of ints that is equal to another pair only when both values match.
 */
package app.scan;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof IntPair)) {
            return false;
        }
        IntPair other = (IntPair) object;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        // XOR keeps equal pairs on equal hashes; swapped pairs such as (2,5) and (5,2) share hash
        // 7 but are not equal.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        // Prints first followed by second in parentheses, for example 2(5).
        return this.first + "(" + this.second + ')';
    }
}
