package mireTec.graphic;

/**
 * This class represents a triangle of the mesh and handle its information.
 */

public class Triangle 
{
	private Vertex3D i;
	private Vertex3D j;
	private Vertex3D k;
	private Double xMean;
	private Double yMean;
	private Double zMean;
	private Vertex3D normal;
	private Vertex3D centerT;

	/**
	 * Constructor
	 * @param x: triangle vertex 1 
	 * @param y: triangle vertex 2
	 * @param z: triangle vertex 3
	 */
	public Triangle(Vertex3D x, Vertex3D y, Vertex3D z)
	{
		// Vertices are kept by reference, so transform() also moves the caller's Vertex3D objects.
		this.i = x;
		this.j = y;
		this.k = z;
		computeNormal();
		computeCenter();
	}
	/**
	 * This method computes the triangle normal.
	 */
	private void computeNormal()
	{
		// (i-j) x (i-k) is left unnormalized. Its length is twice the triangle's area, and its
		// direction flips if the vertex order is reversed.
		Vertex3D IJ = i.minus(j);
		Vertex3D IK = i.minus(k);
		this.normal = IJ.crossProduct(IK);
	}
	/**
	 * 
	 * @return the triangle normal
	 */
	public Vertex3D getNormal()
	{
		// Normalized on every call. A degenerate triangle has a zero normal, which gives NaN
		// components.
		return this.normal.normalize();
	}
	/**
	 * 
	 * @return the triangle center
	 */
	public Vertex3D getCenter()
	{
		return this.centerT;
	}
	/**
	 * This method computes the center of the triangle.
	 */
	private void computeCenter()
	{
		// Vertex mean, e.g. (0,0,0), (3,0,0), (0,3,0) gives (1,1,0).
		this.xMean = (i.getPointX()+j.getPointX()+k.getPointX())/3;
		this.yMean = (i.getPointY()+j.getPointY()+k.getPointY())/3;
		this.zMean = (i.getPointZ()+j.getPointZ()+k.getPointZ())/3;
		centerT = new Vertex3D(this.xMean, this.yMean, this.zMean);
	}
	/**
	 * 
	 * @return first triangle point
	 */
	public Vertex3D getTrianglePointI()
	{
		return this.i;
	}
	/**
	 * 
	 * @return second triangle point
	 */
	public Vertex3D getTrianglePointJ()
	{
		return this.j;
	}
	/**
	 * 
	 * @return third triangle point
	 */
	public Vertex3D getTrianglePointK()
	{
		return this.k;
	}
	/**
	 * This method translates the triangle.
	 * @param x: value added to the x coordinates
	 * @param y: value added to the y coordinates
	 * @param z: value added to the z coordinates
	 */
	public void transform(double x, double y, double z)
	{
		this.i.transformX(x);	
		this.j.transformX(x);
		this.k.transformX(x);
		this.i.transformY(y);	
		this.j.transformY(y);	
		this.k.transformY(y);	
		this.i.transformZ(z);	
		this.j.transformZ(z);
		this.k.transformZ(z);
		// The cached normal and center do not follow the vertices by themselves. They must be
		// recomputed after any vertex change.
		updateNCt();
	}
	/**
	 * This method updates the center and the normal of the triangle after the triangle have been transform
	 */
	public void updateNCt()
	{
		computeNormal();
		computeCenter();
	}
	/**
	 * 
	 * @return the triangle xMean value
	 */
	public Double getXmean()
	{
		return this.xMean;
	}
	/**
	 * 
	 * @return the triangle yMean value
	 */
	public Double getYmean()
	{
		return this.yMean;
	}
	/**
	 * 
	 * @return the triangle zMean value
	 */
	public Double getZmean()
	{
		return this.zMean;
	}
	/**
	 * 
	 * @return an identical new triangle position in memory
	 */
	@Override
	public Triangle clone()
	{
		// Vertices are copied, and the constructor recomputes the normal and center for the copy.
		return(new Triangle(i.clone(), j.clone(), k.clone()));
	}
}
