/*
 * Stores triangle faces as triples of vertex indices, in insertion order. It records whether any
 * index is zero, so callers can tell zero-based lists from one-based ones. get returns a fresh
 * three-element copy, so changing that copy leaves the stored triple as it was.
 */
package mireTec.graphic;

import java.util.Vector;

public class Incidence {

    private Vector<Integer[]> inc;
    private boolean indexZero;

    public Incidence() {
        inc = new Vector<Integer[]>();
        indexZero = false;
    }
    
    public void setIncidence(Integer[] i) {
    	if(i[0] == 0 || i[1] == 0 || i[2] == 0) {
    		indexZero = true;
    	}
        inc.add(i);
    }
    
    public Integer[] get(Integer index) {
    	Integer[] aux = new Integer[3];
    	aux[0] = this.inc.elementAt(index)[0];
    	aux[1] = this.inc.elementAt(index)[1];
    	aux[2] = this.inc.elementAt(index)[2];
    	return aux;
    }

    public boolean isIndexZero() {
        return indexZero;
    }
    
    public Integer getSize() {
    	return inc.size();
    }
}
