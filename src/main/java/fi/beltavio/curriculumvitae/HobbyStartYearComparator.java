/*
 * Singleton ordering of CvEntry objects by start year, newest first: compare(2018, 2021) returns
 * 3.
 */
package fi.beltavio.curriculumvitae;

import java.util.Comparator;

public final class HobbyStartYearComparator implements Comparator<CvEntry> {

    public final static HobbyStartYearComparator INSTANCE = new HobbyStartYearComparator();

    private HobbyStartYearComparator() {
    }

    public final int compare(CvEntry hobby, CvEntry hobby2) {
        return hobby2.startYear - hobby.startYear;

    }
}
