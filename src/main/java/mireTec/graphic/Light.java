/*
 * A point in space that also carries an intensity per colour channel, each starting at 255. setRGB
 * replaces all three at once and does no range check.
 */
package mireTec.graphic;

public class Light extends Vertex3D {

    private int iR = 255;
    private int iG = 255;
    private int iB = 255;
    
    public Light(Double t0, Double t1, Double t2) {
        super(t0, t1, t2);
    }

    public int getiB() {
        return iB;
    }

    public int getiG() {
        return iG;
    }

    public int getiR() {
        return iR;
    }
   
    public void setRGB(int r, int g, int b) {
        iR = r;
        iG = g;
        iB = b;
    }
}
