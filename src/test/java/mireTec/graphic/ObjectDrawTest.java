package mireTec.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

/**
 * A 100x100 image over the box -2..2: the triangle (-1,-1) (1,-1) (0,2) at z 0 covers pixel
 * (50,50), its bottom edge runs along row 75, and pixel (5,5) stays outside. Its centre is the
 * origin, so a light at the box centre in front gives an intensity of exactly 1. TILTED has the
 * same outline with its normal turned toward +y, along (0,1,2).
 */
public class ObjectDrawTest {

	private static final String VOLUME = "-2 2 -2 2 -2 2";
	private static final String FRONT = "-1 -1 0\n1 -1 0\n0 2 0";
	private static final String TILTED = "-1 -1 0.5\n1 -1 0.5\n0 2 -1";
	private static final String BACK = "-1 -1 1\n0 2 1\n1 -1 1";

	private static ObjectDraw draw(String points) throws Exception {
		String[] p = points.split("\n");
		String[] t = new String[p.length / 3];
		for (int i = 0; i < t.length; i++) {
			t[i] = (3 * i + 1) + " " + (3 * i + 2) + " " + (3 * i + 3);
		}
		ObjectDraw draw = new ObjectDraw(100, 100);
		draw.setMesh(Sur.load(Sur.text(t, p, VOLUME)));
		draw.setLightPosition("C", true);
		return draw;
	}

	private static Color pixel(ObjectDraw draw, int x, int y) {
		draw.drawObject();
		return new Color(draw.getBufferedImage().getRGB(x, y), true);
	}

	@Test
	public void fillsWithDiffuseAmbientAndSpecularClamped() throws Exception {
		ObjectDraw draw = draw(FRONT);
		assertFalse(draw.hasImage());

		// mesh (0,0,255), white lights: 255*1 diffuse + (int)(0.1*255) ambient + 0.5*1^4*255 specular
		assertEquals(new Color(152, 152, 255), pixel(draw, 50, 50));
		assertTrue(draw.hasImage());
		assertEquals(0, draw.getBufferedImage().getRGB(5, 5));
	}

	@Test
	public void wireFrameDrawsEdgesOnly() throws Exception {
		ObjectDraw draw = draw(FRONT);
		draw.setPolygonMode("WireFrame");

		assertEquals(0, pixel(draw, 50, 50).getAlpha());
		assertEquals(new Color(152, 152, 255), new Color(draw.getBufferedImage().getRGB(50, 75)));
	}

	@Test
	public void lightsAndColoursFollowTheRules() throws Exception {
		ObjectDraw draw = draw(FRONT);
		draw.setMeshColor(new Color(200, 100, 50));
		draw.setLightColor(new Color(255, 128, 255));
		draw.setAmbientColor(new Color(100, 50, 0));
		draw.setKg(2D);
		draw.setKb(.5D);
		draw.setKa(.2D);
		draw.setReflectionOn(false);
		// K * mesh * light / 255 + (int)(Ka * ambient)
		assertEquals(new Color(220, 110, 25), pixel(draw, 50, 50));

		draw.setReflectionOn(true);
		draw.setSpecularColor(new Color(0, 255, 100));
		draw.setKs(.4D);
		// plus Ks * 1 * specular
		assertEquals(new Color(220, 212, 65), pixel(draw, 50, 50));
		// moving the light keeps its colours
		draw.setLightPosition("C", true);
		assertEquals(new Color(220, 212, 65), pixel(draw, 50, 50));

		// from the north the diffuse is 0.949, and R = 2(N.L)N - L gives a specular base of 0.8
		draw = draw(TILTED);
		draw.setLightPosition("N", true);
		assertEquals(new Color(77, 77, 255), pixel(draw, 50, 50));
		draw.setQ(2D);
		assertEquals(new Color(106, 106, 255), pixel(draw, 50, 50));

		// from behind only the ambient term is left
		draw.setLightPosition("C", false);
		assertEquals(new Color(25, 25, 25), pixel(draw, 50, 50));
	}

	@Test
	public void blendingFillsTranslucentForThatPassOnly() throws Exception {
		ObjectDraw draw = draw(FRONT);
		draw.setBlendingOn(true);
		draw.setAlpha(.25F);

		Color c = pixel(draw, 50, 50);
		assertEquals(64, c.getAlpha(), 1);
		assertEquals(152, c.getRed(), 1);
		assertEquals(255, c.getBlue(), 1);

		draw.setBlendingOn(false);
		assertEquals(255, pixel(draw, 50, 50).getAlpha());
	}

	@Test
	public void backFaceCullingSkipsFacesTurnedAway() throws Exception {
		ObjectDraw draw = draw(BACK);
		assertEquals(0, pixel(draw, 50, 50).getAlpha());

		draw.setBackFaceCulling(false);
		// turned away from the light: no diffuse, no specular, ambient only
		assertEquals(new Color(25, 25, 25), pixel(draw, 50, 50));
	}

	@Test
	public void higherMeanZIsDrawnOnTop() throws Exception {
		ObjectDraw draw = draw(BACK + "\n" + FRONT);
		draw.setBackFaceCulling(false);

		assertEquals(new Color(25, 25, 25), pixel(draw, 50, 50));
	}
}
