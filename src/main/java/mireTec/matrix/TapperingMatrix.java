package mireTec.matrix;

import mireTec.graphic.BoundingBox;
import mireTec.graphic.Triangle;
import mireTec.graphic.Vertex3D;

/**
 * This class is to create a tappering matrix.
 */
public class TapperingMatrix extends Matrix  
{
	/**
	 * Static, so all instances share the axis, function and box.
	 */
	private static int independentVar;
	private static boolean function;
	private static BoundingBox boundingBox;
	private static Double max = 1.0;
	private static Double pointI;
	private static Double pointJ;
	private static Double pointK;
	private static Double xAux;
	private static Double yAux;
	private static Double zAux;
	
	/**
	 * Constructor
	 */
	public TapperingMatrix()
	{
	}
	/**
	 * 
	 * @param variable: is the variable (x,y or z) to apply the tappering mesh deformation.
	 */
	public void setVariable(int variable)
	{
		independentVar = variable;
	}
	/**
	 * 
	 * @param f: true for f(x) = max-x, false for f(x) = (max-x)/max
	 */
	public void setfunction(boolean f)
	{
		function = f;
	}

	/**
	 * sets the Bounding box from the mesh
	 * @param box: bounding box of mesh
	 */
	public void setMax(BoundingBox box)
	{
		boundingBox = box;
	}

	@Override
	public void transform(Triangle triangle)
	{
		tappering(triangle.getTrianglePointI());
		tappering(triangle.getTrianglePointJ());
		tappering(triangle.getTrianglePointK());
		triangle.updateNCt();
	}

	private void tappering (Vertex3D p)
	{
		pointI = p.getPointX();
		pointJ = p.getPointY();
		pointK = p.getPointZ();

		switch(independentVar)
		{
		case 0:
			// Taken from the box on every point, so setMax() must be called before transform().
			max = boundingBox.getxMax();
			// e.g. max 10 and x 4 give a factor of 0.6 with f false, or 6 with f true, applied to
			// y and z.
			matrix[1][1] = getFunctionValue(pointI);
			matrix[2][2] = getFunctionValue(pointI);
			break;
		case 1:
			max = boundingBox.getyMax();
			matrix[0][0] = getFunctionValue(pointJ);
			matrix[2][2] = getFunctionValue(pointJ);
			break;
		case 2:
			max = boundingBox.getzMax();
			matrix[0][0] = getFunctionValue(pointK);
			matrix[1][1] = getFunctionValue(pointK);
			break;
		// Any other variable leaves the matrix as loaded, so the point gets plain multiplication.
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
	// Methods to Handle the functions
	private Double getFunctionValue(Double point)
	{
		if (function)
		{
			return (max-point);
		}
		else
		{
			// A max of 0 gives infinite or NaN factors.
			return ((max-point)/max);
		}
	}
}
