/*
 * Singleton comparator sorting CvEntry items by descending startYear: compare(2000, 2010) returns
 * 10, so 2010 comes first.
 */
package fi.beltavio.curriculumvitae;

import java.util.Comparator;

public final class ReferenceStartYearComparator implements Comparator<CvEntry> {

    public final static ReferenceStartYearComparator INSTANCE = new ReferenceStartYearComparator();

    private ReferenceStartYearComparator() {
    }

    public final int compare(CvEntry reference, CvEntry reference2) {
        return reference2.startYear - reference.startYear;

    }
}
