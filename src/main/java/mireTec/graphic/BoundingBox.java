/*
 * Holds an axis-aligned box as six bounds, read from an array in the order xMin, xMax, yMin, yMax,
 * zMin, zMax. Each center is the midpoint of one pair, e.g. xMin -2 and xMax 6 give 2. The
 * transform methods shift both bounds of one axis by the same amount, so the box's size never
 * changes.
 */
package mireTec.graphic;

public class BoundingBox {

	private Double xMin;
	private Double xMax;
	private Double yMin;
	private Double yMax;
	private Double zMin;
	private Double zMax;
	
    public BoundingBox(Double[] f) {
		xMin = f[0];
		xMax = f[1];
		yMin = f[2];
		yMax = f[3];
		zMin = f[4];
		zMax = f[5];
	}
    
    public Double getxMax() {
		return xMax;
	}

	public Double getxMin() {
		return xMin;
	}

	public Double getyMax() {
		return yMax;
	}

	public Double getyMin() {
		return yMin;
	}

	public Double getzMax() {
		return zMax;
	}

	public Double getzMin() {
		return zMin;
	}
	
	public Double getCenterX() {
		return (xMax+xMin)/2D;
	}
	
	public Double getCenterY() {
		return (yMax+yMin)/2D;
	}
	
	public Double getCenterZ() {
		return (zMax+zMin)/2D;
	}
	
	public void transformX(Double i) {
		xMin += i;
		xMax += i;
	}
	
	public void transformY(Double i) {
		yMin += i;
		yMax += i;
	}
	
	public void transformZ(Double i) {
		zMin += i;
		zMax += i;
	}
}
