/*
 * Singleton comparator putting later start years first: for 2020 and 2015 it returns 2015 - 2020 =
 * -5.
 */
package fi.beltavio.curriculumvitae;

import java.util.Comparator;

public final class EducationStartYearComparator implements Comparator<CvEntry> {

    public final static EducationStartYearComparator INSTANCE = new EducationStartYearComparator();

    private EducationStartYearComparator() {
    }

    public final int compare(CvEntry education, CvEntry education2) {
        return education2.startYear - education.startYear;

    }
}
