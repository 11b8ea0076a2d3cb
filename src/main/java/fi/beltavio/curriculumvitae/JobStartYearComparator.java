/*
 * Singleton comparator ranking later start years first; 2010 versus 2012 yields 2, so 2012 leads.
 */
package fi.beltavio.curriculumvitae;

import java.util.Comparator;

public final class JobStartYearComparator implements Comparator<CvEntry> {

    public final static JobStartYearComparator INSTANCE = new JobStartYearComparator();

    private JobStartYearComparator() {
    }

    public final int compare(CvEntry job, CvEntry job2) {
        return job2.startYear - job.startYear;

    }
}
