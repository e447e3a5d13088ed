/*
 * Loads small .sur texts through SurFileParser and checks the triangles, corner order and bounding
 * box it builds, and the error for a missing path.
 */
package mireTec.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.FileNotFoundException;
import java.util.Vector;

import javax.swing.JProgressBar;

import org.junit.Test;

public class SurFileParserTest {

	private static void assertVertex(double x, double y, double z, Vertex3D v) {
		assertEquals(x, v.getPointX(), 1e-9);
		assertEquals(y, v.getPointY(), 1e-9);
		assertEquals(z, v.getPointZ(), 1e-9);
	}

	private static void assertBox(BoundingBox box, double xMin, double xMax, double yMin, double yMax, double zMin, double zMax) {
		assertEquals(xMin, box.getxMin(), 0);
		assertEquals(xMax, box.getxMax(), 0);
		assertEquals(yMin, box.getyMin(), 0);
		assertEquals(yMax, box.getyMax(), 0);
		assertEquals(zMin, box.getzMin(), 0);
		assertEquals(zMax, box.getzMax(), 0);
	}

	@Test
	public void loadsOneBasedGroupsWithFrontVolume() throws Exception {
		// A free line precedes the first section and a blank line sits among the incidence lines;
		// each of the two groups holds one triangle.
		String path = Sur.write("written by a mesher\n"
				+ "*ELEMENT GROUPS\n 2\n 1 1 Tri3\n 2 1 Tri3\n"
				+ "*INCIDENCE\n<NONE>\n1 2 3\n\n2 4 3\n"
				+ "*COORDINATES\n 4\n1 0 0 0\n2 1 0 0\n3 0 1 0\n4 1 1 2\n"
				+ "*FRONT_VOLUME\n-1 2 -3 4 -5 6\n");
		JProgressBar bar = new JProgressBar();
		SurFileParser parser = new SurFileParser(path, bar);
		parser.load();

		assertEquals(100, bar.getValue());
		Vector<Triangle> ts = parser.getMesh().getTriangles();
		assertEquals(2, ts.size());
		// The second triangle, 2 4 3, takes its points numbered from 1 in that order: (1,0,0),
		// (1,1,2), (0,1,0).
		assertVertex(1, 0, 0, ts.get(1).getTrianglePointI());
		assertVertex(1, 1, 2, ts.get(1).getTrianglePointJ());
		assertVertex(0, 1, 0, ts.get(1).getTrianglePointK());
		// The *FRONT_VOLUME line is read as xMin xMax yMin yMax zMin zMax.
		assertBox(parser.getMesh().getBoundingBox(), -1, 2, -3, 4, -5, 6);
	}

	@Test
	public void loadsZeroBasedAndBoxesThePointsWithoutFrontVolume() throws Exception {
		// With an index 0 among the triangles, the expected corners read every index from 0, so 1
		// 2 3 gives the second to fourth points.
		Mesh mesh = Sur.load(Sur.text(new String[] {"1 2 3", "0 1 2"},
				new String[] {"0 -1 2", "3 0 0", "0 4 -5", "1 1 1"}, null));

		assertVertex(3, 0, 0, mesh.getTriangles().get(0).getTrianglePointI());
		assertVertex(1, 1, 1, mesh.getTriangles().get(0).getTrianglePointK());
		assertVertex(0, -1, 2, mesh.getTriangles().get(1).getTrianglePointI());
		// Without a front volume the box spans the points: x 0 to 3, y -1 to 4, z -5 to 2.
		assertBox(mesh.getBoundingBox(), 0, 3, -1, 4, -5, 2);
	}

	@Test
	public void missingFileFails() {
		SurFileParser parser = new SurFileParser("no/such/mesh.sur", new JProgressBar());
		assertThrows(FileNotFoundException.class, parser::load);
	}
}
