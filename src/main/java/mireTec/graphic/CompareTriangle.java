/*
 * Orders triangles by the mean of their vertex coordinates on one axis, chosen at construction.
 * Code 0 compares X means and 1 compares Y; any other value, COMPARE_Z included, compares Z.
 */
package mireTec.graphic;

import java.util.Comparator;

public class CompareTriangle implements Comparator<Triangle> {

    public static final Integer COMPARE_X = 0;
    public static final Integer COMPARE_Y = 1;
    public static final Integer COMPARE_Z = 2;

    private Integer compare;

    public CompareTriangle(Integer c) {
        compare = c;
    }

	public int compare(Triangle t1, Triangle t2) {
        // Switching on an Integer unboxes it, so a null code throws NullPointerException.
        switch(compare) {
            case 0 : 
                return t1.getXmean().compareTo(t2.getXmean()); 
            case 1 : 
                return t1.getYmean().compareTo(t2.getYmean()); 
            default : 
                return t1.getZmean().compareTo(t2.getZmean());
        }
    }
}
