package fi.beltavio.curriculumvitae;

import java.io.Serializable;
import java.util.ArrayList;

/*
SectionData is used for storing CV data. It is designed for storing one or more CvEntry objects
 */
public class SectionData implements Serializable {
    /**
     * Key and label are fixed at construction; only value and items change.
     */
    private final String key,label;
    private String value;
    /**
     * Starts empty so addItem works before any setItems call.
     */
    private ArrayList<CvEntry> items  = new ArrayList<>(); //Empty array

    //Function to truncate items list
    //For example: if value is "2" then items list will be limited to two items
    public void truncateItems(){
        // Value must hold an integer count here, or this throws NumberFormatException.
        int listMaxItems = Integer.parseInt(value);
        ArrayList<CvEntry> truncatedList = new ArrayList<>();

        // Entries are kept by their position field, not their list order, so positions should run
        // from 0 with no gaps.
        if(listMaxItems < items.size()) {
            for (CvEntry cvEntry : items) {
                if (cvEntry.position < listMaxItems) {
                    truncatedList.add(cvEntry);
                }
            }

            //Set truncated list
            items = truncatedList;
        }

    }


    //Constructor
    public SectionData(String key, String value, String label){
         this.key = key;
         this.value = value;
         this.label = label;
    }

    //Method to add objects to items list
    public void addItem(CvEntry item){
         items.add(item);
    }

    //Method to clear items list
    public void clearItems(){
         items.clear();
    }

    //Setters and getters
    public String getValue(){
         return value;
    }
    public ArrayList<CvEntry> getItems(){
         return items;
    }

    public String getLabel(){
         return label;
    }

    public String getKey(){
        return key;
    }

    public void setValue(String value){
        this.value = value;
    }

    public void setItems(ArrayList<CvEntry> list){
        // Stores the list passed in, so later changes the caller makes to that list show up here.
        this.items = list;
    }
}
