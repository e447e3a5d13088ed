package mireTec.matrix;

import mireTec.graphic.Triangle;
import mireTec.graphic.Vertex3D;

/**
 * This class is the master matrix(root matrix)
 */

public class Matrix 
{
	/**
	 * 4x4 homogeneous matrices. Points are treated as (x,y,z,1), and row 3 is never applied to
	 * them.
	 */
	protected static final Integer MAX = 4;
	protected Double [][] matrix;
	/**
	 * Constructor
	 */
	public Matrix()
	{
		// Entries start as null, and using them would throw on unboxing. loadIdentity() must run
		// before any other use.
		this.matrix = new Double [MAX][MAX];
	}
	
	/**
	 * Constructor
	 * @param values: matrix values
	 */
	public Matrix(Double [][]values)
	{
		// Keeps the given array itself. It must be at least 4x4 with no null entries.
		this.matrix = values;
	}
	/**
	 * Load the identity matrix
	 */
	public void loadIdentity()
	{
		initZeros(this.matrix);
		for (int k = 0; k < MAX; k ++)
		{
			this.matrix [k][k] = 1.0; 
		}
	}
	
	/**
	 * This method initializes the matrix in zeros
	 * @param matrix: matrix to initialize 
	 */
	private void initZeros(Double [][]matrix)
	{
		for (int i = 0; i < MAX; i++)
		{
			for (int j = 0; j < MAX; j++)
			{
				matrix [i][j] = 0.0;
			}
		}
	}
	/**
	 * this method transforms a triangle using the transform matrix
	 * @param triangle: triangle to transform
	 */
	public void transform(Triangle triangle) 
	{
		changePoint(triangle.getTrianglePointI());
		changePoint(triangle.getTrianglePointJ());
		changePoint(triangle.getTrianglePointK());
		triangle.updateNCt();
	}
	private void changePoint(Vertex3D p)
	{
		Double xT_I = p.getPointX();
		Double yT_I = p.getPointY();
		Double zT_I = p.getPointZ();

		// apply the matrix (with its translation column) to the point
		Double x = matrix[0][0]*xT_I+matrix[0][1]*yT_I+matrix[0][2]*zT_I+1*matrix[0][3];
		Double y = matrix[1][0]*xT_I+matrix[1][1]*yT_I+matrix[1][2]*zT_I+1*matrix[1][3];
		Double z = matrix[2][0]*xT_I+matrix[2][1]*yT_I+matrix[2][2]*zT_I+1*matrix[2][3];

		p.setX(x);
		p.setY(y);
		p.setZ(z);
	}
	/**
	 * this method is to multiply 2 matrices
	 * @param other: matrix to multiply 
	 */
	public void multiply(Matrix other)
	{
		Double [][] result = new Double [MAX][MAX];
		initZeros(result);

		for (int j = 0; j < MAX; j++)
		{
			for (int k = 0; k < MAX; k++)
			{
				for (int i = 0; i < MAX; i++)
				{
					// this = this x other. Applied to a point, the result performs other's
					// transformation first, then this one's. other is left unchanged.
					result[i][j] += this.matrix[i][k] * other.getValue(k,j);
				}
			}
		}
		this.matrix = result;
	}
	private Double getValue(int k, int j) 
	{
		return (matrix [k][j]);
	}
}
