package mireTec.graphic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JProgressBar;

/**
 * This parser gets a file with .sur extension and load the mesh.
 */

public class SurFileParser
{
	private String filePath;
	private Incidence incidence;
	private Mesh mesh;
	private Double xi, xf, yi, yf, zi, zf;
	private JProgressBar progress;
	/**
	 * Constructor
	 * @param name: file path (including name with .sur extension)
	 * @param jP: progress bar updated while loading
	 */
	public SurFileParser(String name, JProgressBar jP)
	{
		this.filePath = name;
		this.progress = jP;
		progress.setMinimum(0);
		progress.setMaximum(100);
		updateProgress(0);
	}
	
	private void updateProgress(int percent)
	{
		progress.setValue(percent);
		// Paints the bar at once instead of waiting for a queued repaint, so progress can show
		// while load() keeps the calling thread busy.
		progress.update(progress.getGraphics());
	}

	/**
	 * This method load the mesh
	 * @throws IOException
	 */
	public void load()throws IOException
	{
		// Sections are found by exact header lines. readLine() returns null at end of file, so
		// each header searched for must be present, except the optional front volume.
		File file = new File(this.filePath);
		FileReader reader = new FileReader(file);
		try(BufferedReader fileReader = new BufferedReader(reader))
		{
			// find element groups
			String line = fileReader.readLine();
			// Skips every line before the group header. The line after it holds the group count as
			// its last token.
			while(!line.equals("*ELEMENT GROUPS"))
				line = fileReader.readLine();
			line = fileReader.readLine();
			Integer elementGroups = getElementGroups(line);
			updateProgress(10);
			// find triangle count
			Integer incidenceCount = 0;
			// One line per element group follows. Its second token is that group's triangle count,
			// and the counts are summed.
			for(Integer i=0; i<elementGroups; i++)
			{
				line = fileReader.readLine();
				incidenceCount+=getIncidenceCount(line);
			}
			updateProgress(25);

			// triangle triads
			line = fileReader.readLine();
			while(!line.equals("*INCIDENCE"))
				line = fileReader.readLine();
			// skip the line following *INCIDENCE
			fileReader.readLine();
			this.incidence = new Incidence();
			// Reads one triangle line per counted triangle. A blank line closes a group and is
			// skipped. The loop also stops once every group has been closed.
			for(Integer j=0; j<incidenceCount&&elementGroups>0; j++)
			{
				line = fileReader.readLine();
				if(line.equals("")) // a blank line ends an element group
				{
					elementGroups--;
					line = fileReader.readLine();
				}
				Integer [] p = getTriangle(line);
				this.incidence.setIncidence(p);
			}
			updateProgress(45);

			// search the coordinate count
			while(!line.equals("*COORDINATES"))
				line = fileReader.readLine();
			
			// The line after *COORDINATES holds the point count as its last token.
			line = fileReader.readLine();

			Vector<Vertex3D> points = new Vector<Vertex3D>();
			// Minimum bounds start at MAX_VALUE and maximum bounds at -MAX_VALUE, so the first
			// point sets both. With zero points they stay inverted.
			xi = Double.MAX_VALUE;
			xf = -Double.MAX_VALUE;
			yi = Double.MAX_VALUE;
			yf = -Double.MAX_VALUE;
			zi = Double.MAX_VALUE;
			zf = -Double.MAX_VALUE;
			updateProgress(55);
			// getPoint() widens these bounds as a side effect, so they must be reset before this
			// loop.
			Integer coordinateCount = getCoordinateCount(line);
			for(Integer k=0; k<coordinateCount; k++)
			{
				line = fileReader.readLine();
				points.add(getPoint(line));
			}
			// A null line here means the file has no front volume after the coordinates. The
			// bounds gathered from the points then stand in for it.
			line = fileReader.readLine();
			while(line != null && !line.equals("*FRONT_VOLUME"))
				line = fileReader.readLine();
			BoundingBox boundingBox = null;
			Double [] frontVolume = new Double[6];
			if(line != null)
			{
				line = fileReader.readLine();
				// Six numbers in the order xMin, xMax, yMin, yMax, zMin, zMax, the same order the
				// else branch fills.
				frontVolume = getBoundingBox(line);
				boundingBox = new BoundingBox(frontVolume);
			}
			else
			{
				// no front volume in the file: use the bounds of the read points
				frontVolume[0] = this.xi;
				frontVolume[1] = this.xf;
				frontVolume[2] = this.yi;
				frontVolume[3] = this.yf;
				frontVolume[4] = this.zi;
				frontVolume[5] = this.zf;
				boundingBox = new BoundingBox(frontVolume);
			}
			
			updateProgress(70);
			this.mesh = new Mesh(this.incidence, points, boundingBox);
			this.mesh.create();
			// Progress reaches 100 only after the mesh has been built.
			if(reader != null)
			{
				reader.close();
				updateProgress(100);
			}
		}
		
	}
	/**
	 * 
	 * @return the mesh loaded from the file
	 */
	public Mesh getMesh()
	{
		return this.mesh;
	}
	private Double[] getBoundingBox(String line)
	{
		StringTokenizer st = new StringTokenizer(line);
		Double bB[] = new Double[6];
		bB[0] = Double.valueOf(st.nextToken());
		bB[1] = Double.valueOf(st.nextToken());
		bB[2] = Double.valueOf(st.nextToken());
		bB[3] = Double.valueOf(st.nextToken());
		bB[4] = Double.valueOf(st.nextToken());
		bB[5] = Double.valueOf(st.nextToken());
		return bB;
	}

	/**
	 * The first token on a point line is skipped. The next three are x, y and z.
	 */
	private Vertex3D getPoint(String line)
	{
		StringTokenizer st = new StringTokenizer(line);
		st.nextToken();
		Double aux[] = new Double[3];
		aux[0] =  Double.valueOf(st.nextToken());
		aux[1] =  Double.valueOf(st.nextToken());
		aux[2] =  Double.valueOf(st.nextToken());
		xi = Math.min(xi,aux[0]);
		xf = Math.max(xf,aux[0]);
		yi = Math.min(yi,aux[1]);
		yf = Math.max(yf,aux[1]);
		zi = Math.min(zi,aux[2]);
		zf = Math.max(zf,aux[2]);
		return new Vertex3D(aux[0], aux[1], aux[2]);
	}

	/**
	 * Returns the last token as an integer, or 0 for a blank line.
	 */
	private Integer getCoordinateCount(String line)
	{
		Integer c = 0;
		StringTokenizer st = new StringTokenizer(line);
		while (st.hasMoreTokens())
			c = Integer.valueOf(st.nextToken());
		return c;
	}

	private Integer[] getTriangle(String line)
	{
		Integer [] p = new Integer[3];
		StringTokenizer st = new StringTokenizer(line);
		p[0] =  Integer.valueOf(st.nextToken());
		p[1] =  Integer.valueOf(st.nextToken());
		p[2] =  Integer.valueOf(st.nextToken());
		return p;
	}

	private Integer getElementGroups(String line)
	{
		Integer g = 0;
		StringTokenizer st = new StringTokenizer(line);
		while (st.hasMoreTokens())
			g = Integer.valueOf(st.nextToken());
		return g;
	}

	/**
	 * The first token is skipped. The second is the triangle count of the group.
	 */
	private Integer getIncidenceCount(String line)
	{
		StringTokenizer st = new StringTokenizer(line);
		st.nextToken();
		return Integer.valueOf(st.nextToken());
	}
}
