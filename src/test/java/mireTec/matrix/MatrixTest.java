/*
 * Applies Matrix objects to a triangle and checks the moved vertices and the triangle's cached
 * mean z.
 */
package mireTec.matrix;

import static org.junit.Assert.assertEquals;

import mireTec.graphic.Triangle;
import mireTec.graphic.Vertex3D;

import org.junit.Test;

public class MatrixTest {

	@Test
	public void callersMatrixTransformsATriangle() {
		Triangle t = new Triangle(new Vertex3D(1D, 1D, 1D), new Vertex3D(0D, 0D, 0D), new Vertex3D(1D, 0D, 0D));
		Matrix identity = new Matrix();
		identity.loadIdentity();
		identity.transform(t);
		assertEquals(1, t.getTrianglePointI().getPointX(), 0);

		Matrix translate = new Matrix(new Double[][] {{1D, 0D, 0D, 1D}, {0D, 1D, 0D, 2D}, {0D, 0D, 1D, 3D}, {0D, 0D, 0D, 1D}});
		Matrix scale = new Matrix(new Double[][] {{2D, 0D, 0D, 0D}, {0D, 2D, 0D, 0D}, {0D, 0D, 2D, 0D}, {0D, 0D, 0D, 1D}});
		// translate x scale: scales first, then translates
		translate.multiply(scale);
		// Point I (1,1,1) is scaled to (2,2,2), then shifted by (1,2,3) to (3,4,5).
		translate.transform(t);

		Vertex3D p = t.getTrianglePointI();
		assertEquals(3, p.getPointX(), 0);
		assertEquals(4, p.getPointY(), 0);
		assertEquals(5, p.getPointZ(), 0);
		// The other corners go to (1,2,3) and (3,2,3), so the z values 5, 3 and 3 give a mean of
		// 11/3.
		assertEquals((5D + 3 + 3) / 3, t.getZmean(), 1e-12);
	}
}
