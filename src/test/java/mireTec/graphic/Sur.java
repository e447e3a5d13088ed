package mireTec.graphic;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JProgressBar;

/**
 * Writes .sur texts to temporary files and loads them as a caller does.
 */
final class Sur {

	private Sur() {
	}

	static String write(String text) throws IOException {
		File file = File.createTempFile("mesh", ".sur");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	static Mesh load(String text) throws IOException {
		SurFileParser parser = new SurFileParser(write(text), new JProgressBar());
		parser.load();
		return parser.getMesh();
	}

	/**
	 * One element group of triangle lines ("i j k") over point lines ("x y z"), numbered from 1,
	 * with a *FRONT_VOLUME line unless volume is null.
	 */
	static String text(String[] triangles, String[] points, String volume) {
		StringBuilder s = new StringBuilder("*ELEMENT GROUPS\n 1\n 1 " + triangles.length + " Tri3\n*INCIDENCE\n<NONE>\n");
		for (String t : triangles) {
			s.append(t).append('\n');
		}
		s.append("*COORDINATES\n ").append(points.length).append('\n');
		for (int i = 0; i < points.length; i++) {
			s.append(i + 1).append(' ').append(points[i]).append('\n');
		}
		if (volume != null) {
			s.append("*FRONT_VOLUME\n").append(volume).append('\n');
		}
		return s.toString();
	}
}
