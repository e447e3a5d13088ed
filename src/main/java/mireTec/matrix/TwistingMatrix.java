package mireTec.matrix;

import mireTec.graphic.BoundingBox;
import mireTec.graphic.Triangle;
import mireTec.graphic.Vertex3D;

/**
 * This class is to create a Twisting matrix
 */
public class TwistingMatrix extends Matrix
{
	/**
	 * Static, so all instances share these settings.
	 */
	private static int independentVar;
	private static BoundingBox boundingBox;
	private static Double max = 1.0;
	private static Double degree;
	private static Double pointI;
	private static Double pointJ;
	private static Double pointK;
	private static Double xAux;
	private static Double yAux;
	private static Double zAux;
	private static int function;
	/**
	 * Constructor
	 */
	public TwistingMatrix()
	{
	}
	/**
	 * 
	 * @param value: the degrees to rotate 
	 */
	public void setDegree(Double value)
	{
		degree = value;
	}
	/**
	 * 
	 * @param variable: is the variable (x,y or z) to rotate
	 */
	public void setVariable(int variable)
	{
		independentVar = variable;
	}
	/**
	 * 
	 * @param box: boundingBox from the mesh
	 */
	public void setMax (BoundingBox box)
	{
		boundingBox = box;
	}
	@Override
	public void transform(Triangle triangle)
	{
		twisting(triangle.getTrianglePointI());
		twisting(triangle.getTrianglePointJ());
		twisting(triangle.getTrianglePointK());
		triangle.updateNCt();
	}

	private void twisting(Vertex3D p)
	{
		pointI = p.getPointX();
		pointJ = p.getPointY();
		pointK = p.getPointZ();

		switch(independentVar)
		{
		case 0:
			// The box maximum is read per point, so setMax() must be called first.
			max = boundingBox.getxMax();
			// Turns y and z about the x axis by f(x). With function 1, degree 1, max 10 and x 5
			// the angle is pi/2, so y' = -z and z' = y.
			matrix[1][1] = Math.cos(getFunctionValue(pointI));
			matrix[1][2] = -Math.sin(getFunctionValue(pointI));
			matrix[2][1] = Math.sin(getFunctionValue(pointI));
			matrix[2][2] = Math.cos(getFunctionValue(pointI));
			break;
		case 1:
			max = boundingBox.getyMax();
			matrix[0][0] = Math.cos(getFunctionValue(pointJ));
			matrix[0][2] = Math.sin(getFunctionValue(pointJ));
			matrix[2][0] = -Math.sin(getFunctionValue(pointJ));
			matrix[2][2] = Math.cos(getFunctionValue(pointJ));
			break;
		case 2:
			max = boundingBox.getzMax();
			matrix[0][0] = Math.cos(getFunctionValue(pointK));
			matrix[0][1] = -Math.sin(getFunctionValue(pointK));
			matrix[1][0] = Math.sin(getFunctionValue(pointK));
			matrix[1][1] = Math.cos(getFunctionValue(pointK));
			break;
		// Any other variable leaves the matrix as loaded.
		default:
			break;
		}
		// apply the matrix (with its translation column) to the point
		xAux = matrix[0][0]*pointI+matrix[0][1]*pointJ+matrix[0][2]*pointK+1*matrix[0][3];
		yAux = matrix[1][0]*pointI+matrix[1][1]*pointJ+matrix[1][2]*pointK+1*matrix[1][3];
		zAux = matrix[2][0]*pointI+matrix[2][1]*pointJ+matrix[2][2]*pointK+1*matrix[2][3];

		p.setX(xAux);
		p.setY(yAux);
		p.setZ(zAux);
	}

	/**
	 * this method is to set the function to rotate using one coordinate
	 * @param kind: 0: f(x)=a*x, 1: f(x)=a*(pi/max)*x, 2: f(x)=1/(a*x), 3: f(x)=sin(x), 4: f(x)=cos(x), otherwise f(x)=x*x
	 */
	public void setFunction (int kind)
	{
		function = kind;
	}

	// rotation angle for the given coordinate
	private Double getFunctionValue (Double point)
	{
		switch (function)
		{
		case 0:
			return (degree*point);
		case 1:
			return (degree*(Math.PI/max)*point);
		case 2: 
			// At point 0 this is infinite, and sin or cos of it gives NaN coordinates.
			return (1/(degree*point));
		case 3:
			return (Math.sin(point));
		case 4:
			return (Math.cos(point));
		default:
			return (point*point);
		}
	}
}
