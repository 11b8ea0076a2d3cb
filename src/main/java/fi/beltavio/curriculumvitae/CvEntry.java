/*
 * Holds one dated CV line, such as a work or education entry, with its years, title and position,
 * and renders it as text.
 */
package fi.beltavio.curriculumvitae;

import java.io.Serializable;

public class CvEntry implements Serializable {
    public int startYear;
    public int endYear;
    public String title;
    public int position;

    public CvEntry(int startYear, int endYear, String title, int position){
        this.startYear = startYear;
        this.endYear = endYear;
        this.title = title;
        this.position = position;
    }

    @Override
    public String toString(){
        // An end year of 0 means the entry has no end year: start 2015 with end 0 prints "2015
        // Title", and end 2019 prints "2015-2019 Title".
        String pattern = endYear == 0 ? "" : "-".concat(Integer.toString(endYear));
        return startYear + pattern + " " + title;
    }
}
