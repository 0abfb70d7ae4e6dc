/*
 * Holds one candidate found on a scan row: its code, its bits array, and two points built from the
 * start and end columns at that row number.
 */
package app.scan;

import decode.ScanPoint;

/**
 * A candidate with its code, counts and its start and end points on one row.
 */
public final class Candidate {
    public final int code;
    public final int[] bits;
    public final ScanPoint[] patterns;

    public Candidate(int code, int start, int end, int rowNumber, int[] bits) {
        this.code = code;
        this.bits = bits;
        patterns = new ScanPoint[]{
                new ScanPoint(start, (float) rowNumber),
                new ScanPoint(end, (float) rowNumber)
        };
    }

    /**
     * Equality and hash use only code, so two candidates whose points or bits differ still count
     * as the same entry in a hash set or map.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Candidate)) {
            return false;
        }

        Candidate other = (Candidate) object;
        return this.code == other.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }
}
