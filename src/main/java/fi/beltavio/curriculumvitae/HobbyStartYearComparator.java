package fi.beltavio.curriculumvitae;

import java.util.Comparator;

/**
 * Orders CvEntry items by start year, newest first, using plain subtraction of the years.
 */
public final class HobbyStartYearComparator implements Comparator {

    public final static HobbyStartYearComparator INSTANCE = new HobbyStartYearComparator();

    private HobbyStartYearComparator() {
    }

    public final int compare(Object obj, Object obj2) {
        CvEntry hobby = (CvEntry) obj;
        CvEntry hobby2 = (CvEntry) obj2;
        return hobby2.startYear - hobby.startYear;

    }
}
