package mireTec.matrix;

/**
 * This class is to create a scale matrix
 */

public class ScaleMatrix extends Matrix
{
	/**
	 * Constructor
	 */
	public ScaleMatrix()
	{
		
	}
	
	/**
	 * this method sets the value to scale in each axis
	 * @param scale: scale value
	 */
	public void scale(Double scale)
	{
		// With identity elsewhere, a scale of 2 maps (1,2,3) to (2,4,6).
		matrix[0][0] = scale;
		matrix[1][1] = scale;
		matrix[2][2] = scale;
	}
	
}
