package mireTec.matrix;

/**
 * This class is to create a Shear matrix
 */
public class ShearMatrix extends Matrix 
{
	/**
	 * constructor
	 */
	 public ShearMatrix()
	{
	}
	
	/**
	 * this method sets the value to shear in each Axis
	 * @param Sx: shear value in x-axis
	 * @param Sy: shear value in y-axis
	 * @param Sz: shear value in z-axis
	 */
	public void setShear(Double Sx,Double Sy,Double Sz)
	{
		// With an identity diagonal: x' = x+Sx*y+Sx*z, y' = Sy*x+y+Sy*z, z' = Sz*x+Sz*y+z.
		matrix[1][0]=  Sy;
		matrix[2][0]=  Sz;

		matrix[0][1]=  Sx;
		matrix[2][1]=  Sz;

		matrix[0][2]=  Sx;
		matrix[1][2]=  Sy;

	}
}
