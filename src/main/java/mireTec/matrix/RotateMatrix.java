package mireTec.matrix;

/**
 * This class is to create a rotation matrix
 */
public class RotateMatrix extends Matrix 
{
	/**
	 * Constructor
	 */
	public RotateMatrix()
	{
	}

	/**
	 * this method sets the angle to rotate the mesh in X-axis
	 * @param angle: angle to rotate
	 */
	public void setAngleX(Double angle)
	{
		// Writes only the x and z rows and columns, so points turn in the x-z plane with y
		// unchanged. The angle is in radians.
		matrix[0][0]=  Math.cos(angle);
		matrix[0][2]=  Math.sin(angle);

		matrix[2][0]= -Math.sin(angle);
		matrix[2][2]=  Math.cos(angle);
	}
	
	/**
	 * this method sets the angle to rotate the mesh in Y-axis
	 * @param angle: angle to rotate
	 */
	public void setAngleY(Double angle)
	{
		// Turns points in the y-z plane with x unchanged. After setAngleX, entry [2][2] is
		// overwritten by this call.
		matrix[1][1]=  Math.cos(angle);
		matrix[1][2]=  Math.sin(angle);

		matrix[2][1]= -Math.sin(angle);
		matrix[2][2]=  Math.cos(angle);
	}
	
	/**
	 * this method sets the angle to rotate the mesh in Z-axis
	 * @param angle: angle to rotate
	 */
	public void setAngleZ(Double angle)
	{
		// Turns points in the x-y plane with z unchanged, x toward y for a positive angle.
		matrix[0][0]=  Math.cos(angle);
		matrix[0][1]= -Math.sin(angle);

		matrix[1][0]=  Math.sin(angle);
		matrix[1][1]=  Math.cos(angle);
	}
}
