/*
 * Singleton comparator ordering work entries by startYear from newest to oldest; compare(2011,
 * 2014) returns 3.
 */
package fi.beltavio.curriculumvitae;

import java.util.Comparator;

public final class WorkStartYearComparator
        implements Comparator<CvEntry> {

    public final static WorkStartYearComparator INSTANCE = new
            WorkStartYearComparator();

    private WorkStartYearComparator() {
    }

    public final int compare(CvEntry work, CvEntry work2) {
        return work2.startYear - work.startYear;
    }
}
