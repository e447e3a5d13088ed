package mireTec.graphic;

/**
 * This class represents a 3D coordinate point.
 */

public class Vertex3D 
{
	private Double x;
	private Double y;
	private Double z;
	/**
	 * Cached. The constructor, the setters and the transform methods recompute it.
	 */
	private Double length;
	/**
	 * Constructor
	 * @param px: x value of the point
	 * @param py: y value of the point
	 * @param pz: z value of the point
	 */
	public Vertex3D(Double px, Double py, Double pz)
	{
		// All three values are unboxed in computeLength(), so none may be null.
		this.x = px;
		this.y = py;
		this.z = pz;
		computeLength();
	}
	/**
	 * 
	 * @return the x value
	 */
	public Double getPointX()
	{
		return this.x;
	}
	/**
	 * 
	 * @return the y value
	 */
	public Double getPointY()
	{
		return this.y;
	}
	/**
	 * 
	 * @return the z value
	 */
	public Double getPointZ()
	{
		return this.z;
	}
	/**
	 * Setter to x point
	 */
	public void setX(Double value)
	{
		this.x = value;
		computeLength();
	}
	/**
	 * Setter to y Point
	 */
	public void setY(Double value)
	{
		this.y = value;
		computeLength();
	}
	/**
	 * Setter to z Point
	 */
	public void setZ(Double value)
	{
		this.z = value;
		computeLength();
	}
	/** 
	 * this method transform only (X) value
	 * @param xNewValue: value added to x
	 */
	public void transformX(Double xNewValue)
	{
		this.x += xNewValue;
		computeLength();
	}
	/** 
	 * this method transform only (Y) value
	 * @param yNewValue: value added to y
	 */
	public void transformY(Double yNewValue)
	{
		this.y += yNewValue;
		computeLength();
	}
	/** 
	 * this method transform only (Z) value
	 * @param zNewValue: value added to z
	 */
	public void transformZ(Double zNewValue)
	{
		this.z += zNewValue;
		computeLength();
	}
	/**
	 * This method computes the vector lenght.
	 */
	private void computeLength()
	{
		// e.g. (3,4,0) gives a length of 5.
		Double xSq = this.x * this.x;
		Double ySq = this.y * this.y;
		Double zSq = this.z * this.z;
		this.length = Math.sqrt(xSq + ySq + zSq);
	}
	/**
	 * 
	 * @return the normalize vector
	 */
	public Vertex3D normalize()
	{
		// Returns a new vertex and leaves this one unchanged. A zero length gives NaN components.
		Double nx = this.x/this.length;
		Double ny = this.y/this.length;
		Double nz = this.z/this.length;
		return(new Vertex3D(nx, ny, nz));
	}
	/**
	 * 
	 * @param other: vertex to make the substraction
	 * @return the result of the substraction (new vector)
	 */
	public Vertex3D minus(Vertex3D other)
	{
		Double rX = this.x - other.getPointX();
		Double rY = this.y - other.getPointY();
		Double rZ = this.z - other.getPointZ();
		return(new Vertex3D(rX, rY, rZ));
	}
	/**
	 * This method computes the cross product between 2 vectors.
	 * @param other to make the cross product
	 * @return the result of new vector
	 */
	public Vertex3D crossProduct(Vertex3D other)
	{
		Double cx = this.y*other.getPointZ() -this.z*other.getPointY();
		// Computed with its sign reversed and negated below. For example, (0,0,1) x (1,0,0): cy =
		// -1, so the result is (0,1,0).
		Double cy = this.x*other.getPointZ() -this.z*other.getPointX();
		Double cz = this.x*other.getPointY() -this.y*other.getPointX();
		return(new Vertex3D(cx, (-1*cy), cz));
	}
	/**
	 * This method computes the Dot Product between 2 Vectors.
	 * @param p: the other vector
	 * @return the dot product
	 */
	public Double dotProduct(Vertex3D p)
	{
		Double px = x * p.getPointX();
		Double py = y * p.getPointY();
		Double pz = z * p.getPointZ();
		return px + py + pz;
	}
	/**
	 * 
	 * @return an identical new vector position in memory
	 */
	@Override
	public Vertex3D clone()
	{
		return(new Vertex3D(x, y, z));
	}
}
