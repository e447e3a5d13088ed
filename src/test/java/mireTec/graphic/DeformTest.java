package mireTec.graphic;

import static org.junit.Assert.assertEquals;

import java.util.function.Consumer;

import org.junit.Test;

/**
 * Each deformation moves the first vertex of a one-triangle mesh as its matrix says.
 */
public class DeformTest {

	private static final double PI = Math.PI;

	private static Mesh mesh;
	private static ObjectDraw draw;

	private static void assertMoved(String volume, String point, Consumer<ObjectDraw> job, double x, double y, double z) throws Exception {
		mesh = Sur.load(Sur.text(new String[] {"1 2 3"}, new String[] {point, "1 0 0", "0 1 0"}, volume));
		draw = new ObjectDraw(100, 100);
		draw.setMesh(mesh);
		job.accept(draw);
		Vertex3D v = mesh.getTriangles().get(0).getTrianglePointI();
		assertEquals("x", x, v.getPointX(), 1e-9);
		assertEquals("y", y, v.getPointY(), 1e-9);
		assertEquals("z", z, v.getPointZ(), 1e-9);
	}

	@Test
	public void centerAtMovesMeshAndBox() throws Exception {
		// box centre (2,1,1) plus offset (1,0,0): everything shifts by -(3,1,1)
		assertMoved("0 4 0 2 0 2", "0 0 0", d -> d.centerAt(1, 0, 0), -3, -1, -1);
		assertEquals(-1, draw.getBoundingBox().getCenterX(), 0);
		assertEquals(0, draw.getBoundingBox().getCenterY(), 0);
		assertEquals(0, draw.getBoundingBox().getCenterZ(), 0);
		// the moved vertex's cached length follows it
		Vertex3D n = mesh.getTriangles().get(0).getTrianglePointI().normalize();
		assertEquals(1, n.dotProduct(n), 1e-9);
	}

	@Test
	public void scaleDoesNotAccumulateInTheMatrix() throws Exception {
		assertMoved(null, "1 2 3", d -> { d.setScale(2D); d.setScale(3D); }, 6, 12, 18);
	}

	@Test
	public void translateMovesVerticesAndCachedCentre() throws Exception {
		assertMoved(null, "1 2 3", d -> d.translate(5D, -1D, 3D), 6, 1, 6);
		assertEquals((6 + 3 + 3) / 3D, mesh.getTriangles().get(0).getZmean(), 1e-9);
	}

	@Test
	public void rotateTurnsByZThenYThenXAngle() throws Exception {
		// z angle in the x-y plane: (-2,1,3); y angle in the y-z plane: (-2,3,-1); then x angle in
		// the x-z plane
		assertMoved(null, "1 2 3", d -> d.rotate(PI / 2, PI / 2, PI / 2), -1, 3, 2);
	}

	@Test
	public void shear() throws Exception {
		assertMoved(null, "1 2 3", d -> d.setShear(1D, 2D, 3D), 1 + 2 + 3, 2 + 2 + 6, 3 + 6 + 3);
	}

	@Test
	public void tapperingByVariableAndFunction() throws Exception {
		String box = "0 10 0 5 0 4";
		// x 4 of max 10: (10-4)/10 scales y and z
		assertMoved(box, "4 1 2", d -> d.tappering(0, false), 4, .6, 1.2);
		assertMoved(box, "4 1 2", d -> d.tappering(1, false), 3.2, 1, 1.6);
		// z 2 of max 4: 4-2 scales x and y
		assertMoved(box, "4 1 2", d -> d.tappering(2, true), 8, 2, 2);
		assertMoved(box, "4 1 2", d -> d.tappering(3, true), 4, 1, 2);
	}

	@Test
	public void twistingByVariableAndFunction() throws Exception {
		String box = "-10 10 -10 10 -10 10";
		// a*(pi/max)*x: x 5 of max 10 turns y and z by pi/2
		assertMoved(box, "5 1 2", d -> d.twisting(0, 1D, 1), 5, -2, 1);
		// a*y turns z and x
		assertMoved(box, "1 1 2", d -> d.twisting(1, PI / 2, 0), 2, 1, -1);
		// 1/(a*z) turns x and y
		assertMoved(box, "1 3 2", d -> d.twisting(2, 1 / PI, 2), -3, 1, 2);
		assertMoved(box, PI / 2 + " 1 0", d -> d.twisting(0, 1D, 3), PI / 2, Math.cos(1), Math.sin(1));
		assertMoved(box, PI + " 1 0", d -> d.twisting(0, 1D, 4), PI, Math.cos(1), -Math.sin(1));
		assertMoved(box, Math.sqrt(PI / 2) + " 1 2", d -> d.twisting(0, 1D, 5), Math.sqrt(PI / 2), -2, 1);
		assertMoved(box, "1 2 3", d -> d.twisting(3, 1D, 0), 1, 2, 3);
	}

	@Test
	public void bendingByVariableAndFunction() throws Exception {
		// constant a 2 at x pi: a-a*cos(x/a) = 2 into y, a*sin(x/a) = 2 on x
		assertMoved(null, PI + " 1 3", d -> d.bending(0, 2D, 2), 2 * PI, 2 * PI + 1, 3);
		// a*y = 2 at y pi: 2 on y, and 2 into z
		assertMoved(null, "1 " + PI + " 3", d -> d.bending(1, 2 / PI, 0), 1, 2 * PI, 2 * PI + 3);
		// 1/(a*z) = 2/pi at z 1: 2/pi on z and in row x, column z
		assertMoved(null, "1 2 1", d -> d.bending(2, PI / 2, 1), 1 + 2 / PI, 2, 2 / PI);
	}
}
