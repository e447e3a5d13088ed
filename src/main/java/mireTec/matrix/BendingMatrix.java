/*
 * Bends a triangle's vertices in place. For each vertex, two matrix entries are set from a
 * function of one chosen coordinate, then the first three rows of the 4x4 matrix, including its
 * translation column, are applied, and the triangle recomputes its normal and center. Matrix
 * entries start as null, so loadIdentity must run before transform.
 */
package mireTec.matrix;

import mireTec.graphic.Triangle;
import mireTec.graphic.Vertex3D;

/**
 * This class is to create a bending matrix
 *
 */
public class BendingMatrix extends Matrix {

	/**
	 * These fields are static, so degree, variable and function set on one instance hold for every
	 * BendingMatrix.
	 */
	private static int independentVar;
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
	public BendingMatrix()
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
	 * @param variable: is the variable (x,y or z) the bending depends on
	 */
	public void setVariable(int variable)
	{
		independentVar = variable;
	}
	@Override
	public void transform(Triangle triangle) 
	{
		bending(triangle.getTrianglePointI());
		bending(triangle.getTrianglePointJ());
		bending(triangle.getTrianglePointK());
		triangle.updateNCt();
	}
	private void bending(Vertex3D p)
	{
		pointI = p.getPointX();
		pointJ = p.getPointY();
		pointK = p.getPointZ();

		// With function 2, degree 2, variable 0 and x = π on an identity matrix: f = 2,
		// matrix[1][0] = 2 - 2cos(π/2) = 2 and matrix[0][0] = 2sin(π/2) = 2. The point then
		// becomes x' = 2π and y' = y + 2π.
		switch(independentVar)
		{
		case 0:
			// With function 0 and a zero coordinate, f is 0 and x/f is NaN, which spreads into the
			// point.
			matrix[1][0] = (getFunctionValue(pointI)-getFunctionValue(pointI)*Math.cos(pointI/getFunctionValue(pointI)));
			matrix[0][0] = (getFunctionValue(pointI)*Math.sin(pointI/getFunctionValue(pointI)));
			break;
		case 1:
			matrix[2][1] = (getFunctionValue(pointJ)-getFunctionValue(pointJ)*Math.cos(pointJ/getFunctionValue(pointJ)));
			matrix[1][1] = (getFunctionValue(pointJ)*Math.sin(pointJ/getFunctionValue(pointJ)));
			break;
		default:
			// Entries set here stay in the matrix after the call, even if the variable is later
			// changed.
			matrix[0][2] = (getFunctionValue(pointK)-getFunctionValue(pointK)*Math.cos(pointK/getFunctionValue(pointK)));
			matrix[2][2] = (getFunctionValue(pointK)*Math.sin(pointK/getFunctionValue(pointK)));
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
	 * 
	 * @param kind: 0: f(x)=a*x, 1: f(x)=1/(a*x), otherwise f(x)=a
	 */
	public void setFunction (int kind)
	{
		function = kind;
	}

	private Double getFunctionValue (Double point)
	{
		switch (function)
		{
		case 0:
			return (degree*point);
		case 1: 
			
			return (1/(degree*point));
		default:
			return (degree);
		}
	}
}
