package fi.beltavio.curriculumvitae;

import java.util.Comparator;

/**
 * Orders CvEntry items by start year, newest first, using plain subtraction of the years.
 */
public final class LanguageStartYearComparator implements Comparator {

    public final static LanguageStartYearComparator INSTANCE = new LanguageStartYearComparator();

    private LanguageStartYearComparator() {
    }

    public final int compare(Object obj, Object obj2) {
        CvEntry language = (CvEntry) obj;
        CvEntry language2 = (CvEntry) obj2;
        return language2.startYear - language.startYear;

    }
}
