/*
 * Singleton comparator placing entries with higher startYear earlier: compare(1999, 2005) gives 6,
 * so 2005 comes first.
 */
package fi.beltavio.curriculumvitae;

import java.util.Comparator;

public final class LanguageStartYearComparator implements Comparator<CvEntry> {

    public final static LanguageStartYearComparator INSTANCE = new LanguageStartYearComparator();

    private LanguageStartYearComparator() {
    }

    public final int compare(CvEntry language, CvEntry language2) {
        return language2.startYear - language.startYear;

    }
}
