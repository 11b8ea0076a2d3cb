/*
 * Singleton ordering by start year, highest first; for 2016 and 2019 compare returns 3.
 */
package fi.beltavio.curriculumvitae;

import java.util.Comparator;

public final class SkillStartYearComparator implements Comparator<CvEntry> {

    public final static SkillStartYearComparator INSTANCE = new SkillStartYearComparator();

    private SkillStartYearComparator() {
    }

    public final int compare(CvEntry skill, CvEntry skill2) {
        return skill2.startYear - skill.startYear;

    }
}
