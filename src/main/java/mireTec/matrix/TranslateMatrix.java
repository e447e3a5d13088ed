package mireTec.matrix;

/**
 * This class is to create a traslation matrix
 */

public class TranslateMatrix extends Matrix
{
	/**
	 * Constructor
	 */
	public TranslateMatrix()
	{
		super();
	}
	
	/**
	 * This method sets the position to translate in each axis
	 * @param xT: the x value to translate the vector
	 * @param yT: the y value to translate the vector
	 * @param zT: the z value to translate the vector
	 */
	public void translate(Double xT, Double yT, Double zT)
	{
		// Only the translation column is set. Without loadIdentity() first the diagonal is null.
		// (1,2,3) translated by (5,0,0) gives (6,2,3).
		matrix[0][3] = xT;
		matrix[1][3] = yT;
		matrix[2][3] = zT;
	}
}
