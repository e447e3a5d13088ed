/*
 * Checks the mesh's debug printout by capturing standard output: a six-triangle mesh should print
 * 45 lines, nine for each of its first five triangles, and a four-triangle mesh should throw.
 */
package mireTec.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MeshTest {

	private static Mesh mesh(int triangles) throws Exception {
		String[] t = new String[triangles];
		String[] p = new String[triangles + 2];
		for (int i = 0; i < p.length; i++) {
			// Point i is (i, 0, 10i); triangle 4 joins the points numbered 5 to 7, p[4] to p[6],
			// so its last printed z is 60.
			p[i] = i + " 0 " + (10 * i);
		}
		for (int i = 0; i < triangles; i++) {
			t[i] = (i + 1) + " " + (i + 2) + " " + (i + 3);
		}
		return Sur.load(Sur.text(t, p, null));
	}

	@Test
	public void printsTheFirstFiveTriangles() throws Exception {
		Mesh mesh = mesh(6);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			mesh.TEST_PRINT_TRIANGLES();
		} finally {
			System.setOut(stdout);
		}
		String[] lines = out.toString().split("\\R+");
		assertEquals(45, lines.length);
		assertEquals("0  T X, X: 0.0", lines[0]);
		assertEquals("4  T Z, Z: 60.0", lines[44]);

		assertThrows(ArrayIndexOutOfBoundsException.class, mesh(4)::TEST_PRINT_TRIANGLES);
	}
}
