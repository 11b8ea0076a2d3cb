package fi.beltavio.curriculumvitae;

import java.util.Comparator;

/**
 * Orders CvEntry items by start year, newest first, by subtracting the years.
 */
public final class JobStartYearComparator implements Comparator {

    public final static JobStartYearComparator INSTANCE = new JobStartYearComparator();

    private JobStartYearComparator() {
    }

    public final int compare(Object obj, Object obj2) {
        CvEntry job = (CvEntry) obj;
        CvEntry job2 = (CvEntry) obj2;
        return job2.startYear - job.startYear;

    }
}
