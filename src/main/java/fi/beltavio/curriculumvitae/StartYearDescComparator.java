/*
 * Orders CvEntry objects newest start year first. For example, with 2015 as the first entry and
 * 2010 as the second, 2010 - 2015 = -5 puts 2015 first.
 */
package fi.beltavio.curriculumvitae;

import java.util.Comparator;

public final class StartYearDescComparator implements Comparator<CvEntry> {
    public static final StartYearDescComparator INSTANCE = new StartYearDescComparator();

    @Override
    public final int compare(final CvEntry firstEntry, final CvEntry secondEntry) {
        return secondEntry.startYear - firstEntry.startYear;
    }

    private StartYearDescComparator() {
    }
}
