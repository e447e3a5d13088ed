import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JProgressBar;

import mireTec.graphic.ObjectDraw;
import mireTec.graphic.SurFileParser;

/**
 * Loads a .sur file and writes its flat-shaded rendering to a PNG.
 * Usage: java -cp target/classes example/RenderSur.java file.sur out.png
 */
public class RenderSur {

	public static void main(String[] args) throws Exception {
		JProgressBar bar = new JProgressBar();
		SurFileParser parser = new SurFileParser(args[0], bar);
		parser.load();

		ObjectDraw draw = new ObjectDraw(400, 400);
		draw.setMesh(parser.getMesh());
		draw.setLightPosition("NE", true);
		draw.drawObject();

		ImageIO.write(draw.getBufferedImage(), "png", new File(args[1]));
	}
}
