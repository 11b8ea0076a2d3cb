package fi.beltavio.curriculumvitae;

import java.util.Comparator;

/**
 * Orders entries newest start year first by subtracting years; fine for four-digit years.
 */
public final class StartYearDescComparator implements Comparator {
    public static final StartYearDescComparator INSTANCE;

    @Override
    public final int compare(final Object first, final Object second) {
        int returnVal;
        final CvEntry firstEntry = (CvEntry) first;
        final CvEntry secondEntry = (CvEntry) second;
        final int RESULT_NONE = Education.RESULT_NONE;
        // For example 2018 vs 2015 gives -3, so 2018 comes first.
        returnVal = (secondEntry.startYear - firstEntry.startYear);
        return returnVal;
    }

    static {
        final StartYearDescComparator comparator = new StartYearDescComparator();
        INSTANCE = comparator;
    }

    private StartYearDescComparator() {
        super();
    }
}
