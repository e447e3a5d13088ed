/*
 * Renders a mesh into an ARGB image of fixed size and applies geometric transforms to its
 * triangles in place. setMesh and setLightPosition must run before drawObject, because the mesh,
 * the main light and the specular light start out null. drawObject sorts the triangles by mean Z
 * and projects each one onto the image through the bounding box. When culling is on, it skips
 * faces whose normal does not point toward +Z, then fills or outlines each remaining face in a
 * colour built from diffuse, ambient and optional specular terms. Only centerAt also shifts the
 * bounding box; the other transforms change just the triangles, so the projection keeps the old
 * box.
 */
package mireTec.graphic;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import mireTec.matrix.BendingMatrix;
import mireTec.matrix.RotateMatrix;
import mireTec.matrix.ScaleMatrix;
import mireTec.matrix.ShearMatrix;
import mireTec.matrix.TapperingMatrix;
import mireTec.matrix.TranslateMatrix;
import mireTec.matrix.TwistingMatrix;

public class ObjectDraw {
	
	/**
	 * False while drawObject runs, and true once a full image has been drawn.
	 */
	private boolean hasImage;
	private boolean reflection;
	private BufferedImage bufferedImage;
	private int maxWidth;
	private int maxHeight;
	private Mesh mesh;
	private BoundingBox boundingBox;
	/**
	 * Compared with "WireFrame" in setTriangleLight; any other value fills the polygons.
	 */
	private String polygonMode;
	private Color meshColor;
	private Graphics2D graphicsObj;
	private Light light;
	private Light specularLight;
	private Light ambientLight;
	/**
	 * Diffuse weights per channel, each multiplying the mesh colour in the getLighted methods.
	 */
	private Double Kr;
	private Double Kg;
	private Double Kb;

	/**
	 * Ks weights the specular term and Ka the ambient light; Q is the exponent applied to the
	 * specular cosine.
	 */
	private Double Ks;
	private Double Ka;
	private Double Q;
	
	private boolean backFaceCulling;
	
	private boolean blending;
	/**
	 * Opacity for SRC_OVER blending, used only while blending is on.
	 */
	private float alpha;
	
	public ObjectDraw(int w, int h) {
		maxWidth = w;
		maxHeight = h;
		hasImage = false;
		reflection = true;
		backFaceCulling = true;
		blending = false;
		
		initMesh();
		initLight();
	}
	
	private void initMesh() {
		mesh = null;
		polygonMode = "FlatShading";
		meshColor = Color.BLUE.brighter();
	}

	/**
	 * The ambient light starts black, so the ambient term stays zero until setAmbientColor runs;
	 * the main and specular lights are created by setLightPosition.
	 */
	private void initLight() {
		
		ambientLight = new Light(0D,0D,0D);
		
		Kr = 1D;
		Kg = 1D;
		Kb = 1D;
		
		Ks = .5D;
		Ka = .1D;
		Q  = 4D;
		
		alpha = .5F;
	}
	
	public void drawObject() {
		hasImage = false;
		Vector<Triangle> ts = this.mesh.getTriangles();
		// Sorts the mesh's own vector in place by ascending mean Z, so triangles with larger mean
		// Z are painted later, over the ones before them.
		Collections.sort(ts, new CompareTriangle(CompareTriangle.COMPARE_Z));
		display(ts);
		hasImage = true;
	}

	private void display(Vector<Triangle> ts) {
		// Each call makes a new image and Graphics2D, so nothing from an earlier drawing or
		// composite remains.
		createBuffer();
		
		Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			int[] xPoints = getMappedXPoint(triangle);
			int[] yPoints = getMappedYPoint(triangle);
			setTriangleLight(xPoints, yPoints, triangle);
		}
	}

	private void setTriangleLight(int[] xPoints, int[] yPoints, Triangle triangle) {
		Vertex3D normal = triangle.getNormal();

		boolean hasToPaint = true;
		// With culling on, a face whose normal has a Z of zero or less is skipped; for example,
		// normal (0,0,-1) is never drawn.
		if (backFaceCulling && normal.getPointZ() <= 0D) {
			hasToPaint = false;
		}

		if (hasToPaint) {

			// l runs from the triangle's center to the light. Its normalized dot product with the
			// normal, clamped at 0, is the diffuse intensity.
			Vertex3D l = this.light.minus(triangle.getCenter());
			Double intensity = normal.dotProduct(l.normalize());
			intensity = Math.max(0D, intensity);

			// null rather than 0 tells the colour methods to leave the specular term out entirely.
			Double reflect = null;
			if (reflection) {
				reflect = getReflection(normal, l);
			}

			this.graphicsObj.setColor(getColor(intensity, reflect));

			if (polygonMode.equals("WireFrame")) {
				this.graphicsObj.drawPolygon(xPoints, yPoints, 3);
			} else {
				
				if(blending) {
					// The composite stays set on graphicsObj, so every later fill in this drawing
					// is blended as well.
					this.graphicsObj.setComposite(makeComposite());
				}
				
				this.graphicsObj.fillPolygon(xPoints, yPoints, 3);
			}
		}
	}
	
	public void setBlendingOn(boolean b) {
		blending = b;
	}
	
	private Composite makeComposite() {
        return(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
	}
	
	/**
	 * Scales a normalized copy of the normal by 2·(N·L) and subtracts the normalized L to get the
	 * mirror direction R. It then takes the cosine between R and the normalized specular light and
	 * raises it to Q; for example, a cosine of 0.5 with Q 4 gives 0.0625.
	 */
	private Double getReflection(Vertex3D normal, Vertex3D l) {
		Vertex3D n = normal.clone();
		// A face turned away from the light (N·L <= 0) gives R = -L, so no specular term.
		Double nDotL = Math.max(0D, n.dotProduct(l.normalize()));
		Vertex3D aux = n.clone().normalize();
		aux.setX(aux.getPointX() * (2D * nDotL));
		aux.setY(aux.getPointY() * (2D * nDotL));
		aux.setZ(aux.getPointZ() * (2D * nDotL));
		Vertex3D R = aux.minus(l.normalize());
		
		// The specular light's position vector itself serves as the direction, not its offset from
		// the triangle.
		Double specularR = this.specularLight.normalize().dotProduct(R);
		
		// Returning 0 here keeps pow away from non-positive bases, which would give a negative
		// result for odd Q or NaN for fractional Q.
		if(specularR <= 0D) {
			return 0D;
		}
		
		return Math.pow(specularR, Q);
	}

	/**
	 * Each channel is clamped only after all its terms are summed, so a bright
	 * diffuse-plus-specular sum saturates at 255.
	 */
	private Color getColor(Double i, Double reflection) {
		int r = getLightedRed(i, Kr, reflection);
		int g = getLightedGreen(i, Kg, reflection);
		int b = getLightedBlue(i, Kb, reflection);

		r = checkColor(r);
		g = checkColor(g);
		b = checkColor(b);

		return new Color(r, g, b);
	}

	/**
	 * Sums the diffuse term K·mesh·light·i/255, the ambient term Ka·ambient truncated to int, and,
	 * when reflection is given, Ks·reflection·specular. For example, K 1, mesh 200, light 255 and
	 * i 0.5 give 100, ambient 0 adds nothing, and Ks 0.5, reflection 0.2 and specular 255 add
	 * 25.5, so the result is 125.
	 */
	private int getLightedRed(Double i, Double K, Double reflection) {		
		if(reflection != null) {
			return (int)(((K * this.meshColor.getRed() * this.light.getiR() * i ) / 255D) + 
					(int)((Ka * this.ambientLight.getiR())) + 
					(Ks * reflection * this.specularLight.getiR()));
		}
		
		return (int)(((K * this.meshColor.getRed() * this.light.getiR() * i ) / 255D) + 
				(int)((Ka * this.ambientLight.getiR())));
	}
	
	/**
	 * Same formula as getLightedRed, applied to the green channel.
	 */
	private int getLightedGreen(Double i, Double K, Double reflection) {
		if(reflection != null) {
			return (int)(((K * this.meshColor.getGreen() * this.light.getiG() * i ) / 255D) + 
					(int)((Ka * this.ambientLight.getiG())) + 
					(Ks * reflection * this.specularLight.getiG()));
		}
		
		return (int)(((K * this.meshColor.getGreen() * this.light.getiG() * i ) / 255D) + 
				(int)((Ka * this.ambientLight.getiG())));
	}

	/**
	 * Same formula as getLightedRed, applied to the blue channel.
	 */
	private int getLightedBlue(Double i, Double K, Double reflection) {
		if(reflection != null) {
			return (int)(((K * this.meshColor.getBlue() * this.light.getiB() * i ) / 255D) + 
					(int)((Ka * this.ambientLight.getiB())) + 
					(Ks * reflection * this.specularLight.getiB()));
		}
		return (int)(((K * this.meshColor.getBlue() * this.light.getiB() * i ) / 255D) + 
				(int)((Ka * this.ambientLight.getiB())));
	}

	public void setLightColor(Color c) {
		this.light.setRGB(c.getRed(), c.getGreen(), c.getBlue());
	}

	public void setAmbientColor(Color c) {
		this.ambientLight.setRGB(c.getRed(), c.getGreen(), c.getBlue());
	}

	public void setSpecularColor(Color c) {
		this.specularLight.setRGB(c.getRed(), c.getGreen(), c.getBlue());
	}

	public void setReflectionOn(boolean r) {
		this.reflection = r;
	}

	/**
	 * Clamps to 0–255, the range java.awt.Color accepts; for example, 300 becomes 255 and -4
	 * becomes 0.
	 */
	private int checkColor(int i) {
		if (i > 255) {
			i = 255;
		}
		if (i < 0) {
			i = 0;
		}
		return i;
	}

	public boolean hasImage() {
		return this.hasImage;
	}
	

	/**
	 * Shifts every triangle and the bounding box by the negated box center plus the offset, so the
	 * box center ends at (-x, -y, -z). For example, a center X of 2 with x 1 shifts by -3 and
	 * leaves the center at -1.
	 */
	public void centerAt(double x, double y, double z) {
		Double xCenter = this.boundingBox.getCenterX() + x;
		Double yCenter = this.boundingBox.getCenterY() + y;
		Double zCenter = this.boundingBox.getCenterZ() + z;
		
		Vector<Triangle> ts = this.mesh.getTriangles();
		Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			triangle.transform(-xCenter, -yCenter, -zCenter);
		}
		
		this.boundingBox.transformX(-xCenter);
		this.boundingBox.transformY(-yCenter);
		this.boundingBox.transformZ(-zCenter);
	}

	/**
	 * Maps xMin to column 0 and xMax to maxWidth linearly; for example, a box from -1 to 1 with
	 * width 400 puts 0 at 200. Points outside the box land off the image.
	 */
	private int getX(Double t) {
		return (int) (((t - boundingBox.getxMin()) / (boundingBox.getxMax() - boundingBox.getxMin())) * maxWidth);
	}

	/**
	 * Like getX but flipped, because image rows grow downward: yMin goes to maxHeight and yMax to
	 * row 0.
	 */
	private int getY(Double t) {
		return (int)(maxHeight - (((t - boundingBox.getyMin()) / (boundingBox.getyMax() - boundingBox.getyMin())) * maxHeight));
	}

	public int[] getMappedXPoint(Triangle t) {
		int[] x = new int[3];

		Double a = t.getTrianglePointI().getPointX();
		Double b = t.getTrianglePointJ().getPointX();
		Double c = t.getTrianglePointK().getPointX();

		x[0] = getX(a);
		x[1] = getX(b);
		x[2] = getX(c);

		return x;
	}

	public int[] getMappedYPoint(Triangle t) {
		int[] y = new int[3];

		Double a = t.getTrianglePointI().getPointY();
		Double b = t.getTrianglePointJ().getPointY();
		Double c = t.getTrianglePointK().getPointY();

		y[0] = getY(a);
		y[1] = getY(b);
		y[2] = getY(c);

		return y;
	}
	
	public BufferedImage getBufferedImage() {
		return bufferedImage;
	}
	
	/**
	 * Keeps the mesh's own box object rather than a copy, so centerAt also moves the box returned
	 * by Mesh.getBoundingBox.
	 */
	public void setMesh(Mesh m) {
		mesh = m;
		this.boundingBox = this.mesh.getBoundingBox();
	}
	
	public BoundingBox getBoundingBox() {
		return boundingBox;
	}
	
	public void setPolygonMode(String p) {
		polygonMode = p;
	}
	
	public void setMeshColor(Color m) {
		meshColor = m;
	}
	
	private void createBuffer() {
		// A new TYPE_INT_ARGB image starts fully transparent, so pixels that no triangle covers
		// stay transparent.
		bufferedImage = new BufferedImage(maxWidth, maxHeight, BufferedImage.TYPE_INT_ARGB);
		graphicsObj = bufferedImage.createGraphics();
		
		graphicsObj.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphicsObj.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
	}
	
	public boolean hasMesh() {
		return mesh != null;
	}
	
	/**
	 * Kept as a field and reset to identity on each call, so factors do not pile up inside the
	 * matrix; the triangles still keep every earlier scaling.
	 */
	private ScaleMatrix scaleMatrix = new ScaleMatrix();
	
	public void setScale(Double scale) {
		scaleMatrix.loadIdentity();
		scaleMatrix.scale(scale);
		Vector<Triangle> ts = this.mesh.getTriangles();
		Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			scaleMatrix.transform(triangle);
		}
	}
	
	public void setKr(Double k) {
		Kr = k;
	}
	
	public void setKg(Double k) {
		Kg = k;
	}
	
	public void setKb(Double k) {
		Kb = k;
	}
	
	public void setKs(Double k) {
		Ks = k;
	}
	
	public void setKa(Double k) {
		Ka = k;
	}
	
	public void setQ(Double q) {
		Q = q;
	}
	
	public void setAlpha(Float f) {
		alpha = f;
	}

	/**
	 * Places the main and specular lights together at a compass point 5000 units out, in front (z
	 * 5000) when v is true and behind (z -5000) otherwise. A code that sets only x or only y keeps
	 * the box center for the other one. Unknown codes keep both center values, so only z moves.
	 * "S" sets x to 0 instead of the center.
	 */
	public void setLightPosition(String c, boolean v) {
		Double x = boundingBox.getCenterX();
		Double y = boundingBox.getCenterY();
		Double z = 5000D;

		if(!v) {
			z = -5000D;
		}
		
		switch (c){
	        case "N":
	            y = 5000D;
	            
	            break;
	        case "NE":
	        	x = 5000D;
	            y = 5000D;
	            
	            break;
	        case "E":
	            x = 5000D;
	            
	            break;
	        case "SE": 
	        	x = 5000D;
	            y = -5000D;
	            break;
	        case "S": 
	            x = 0D;
	        	y = -5000D;
	            break;
	        case "SW":
	            x = -5000D;
	        	y = -5000D;
	            break;
	        case "W":
	            x = -5000D;
	            break;
	        case "NW": 
	            x = -5000D;
	            y = 5000D;
	            break;
		}
		
		// The colours chosen for the old lights carry over to the new ones.
		Light oldLight = light;
		Light oldSpecular = specularLight;
		light = new Light(x,y,z);
		specularLight = new Light(x,y,z);
		// Colours are copied only when lights existed before; on the first call both lights keep
		// their starting white of 255.
		if(oldLight != null) {
			light.setRGB(oldLight.getiR(), oldLight.getiG(), oldLight.getiB());
			specularLight.setRGB(oldSpecular.getiR(), oldSpecular.getiG(), oldSpecular.getiB());
		}
	}



	public void setBackFaceCulling(boolean s) {
		backFaceCulling = s;
	}
	

	/**
	 * Builds a fresh translation matrix on each call and applies it to every triangle in place.
	 */
	public void translate(Double xT, Double yT, Double zT) {
        TranslateMatrix translateMatrix = new TranslateMatrix();
        translateMatrix.loadIdentity();
        translateMatrix.translate(xT,yT,zT);
        Vector<Triangle> ts = this.mesh.getTriangles();

		Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			translateMatrix.transform(triangle);
		}
	}

    /**
     * The X, Y and Z rotations are combined into one matrix, applied once to each triangle.
     */
    public void rotate(Double xR, Double yR, Double zR) {
        Vector<Triangle> ts = this.mesh.getTriangles();
        
        RotateMatrix rotateX = new RotateMatrix();
        rotateX.loadIdentity();
        rotateX.setAngleX(xR);
        
        RotateMatrix rotateY = new RotateMatrix();
        rotateY.loadIdentity();
        rotateY.setAngleY(yR);
        rotateX.multiply(rotateY);
        
        RotateMatrix rotateZ = new RotateMatrix();
        rotateZ.loadIdentity();
        rotateZ.setAngleZ(zR);
        rotateX.multiply(rotateZ);

        Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			rotateX.transform(triangle);
		}
	}


	/**
	 * Gives the matrix the bounding box, then resets it to identity before each triangle rather
	 * than once for all.
	 */
	public void tappering (int v, boolean f) {
		TapperingMatrix tapperingMatrix = new TapperingMatrix();
		tapperingMatrix.setVariable(v);
		tapperingMatrix.setfunction(f);
		tapperingMatrix.setMax(this.boundingBox);

		Vector<Triangle> ts = this.mesh.getTriangles();

		Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			tapperingMatrix.loadIdentity();
			tapperingMatrix.transform(triangle);
		}

	}

	/**
	 * Builds one shear matrix and applies it to all triangles in place.
	 */
	public void setShear (Double sx, Double sy, Double sz) {
		ShearMatrix shearMatrix = new ShearMatrix();
		shearMatrix.loadIdentity();
		shearMatrix.setShear(sx,sy,sz);
		Vector<Triangle> ts = this.mesh.getTriangles();

		Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			shearMatrix.transform(triangle);
		}

	}

	/**
	 * Follows the same pattern as tappering, with a degree and a function code added; the matrix
	 * is reset to identity before every triangle.
	 */
	public void twisting (int v, Double d, int f) {
		TwistingMatrix twistingMatrix = new TwistingMatrix();
		twistingMatrix.setFunction(f);
		twistingMatrix.setDegree(d);
		twistingMatrix.setVariable(v);
		twistingMatrix.setMax(this.boundingBox);

		Vector<Triangle> ts = this.mesh.getTriangles();

		Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			twistingMatrix.loadIdentity();
			twistingMatrix.transform(triangle);
		}
	}

	/**
	 * Unlike tappering and twisting, passes no bounding box to its matrix.
	 */
	public void bending (int v, Double d, int f) {
		BendingMatrix bendingMatrix = new BendingMatrix();
		bendingMatrix.setFunction(f);
		bendingMatrix.setDegree(d);
		bendingMatrix.setVariable(v);

		Vector<Triangle> ts = this.mesh.getTriangles();

		Iterator<Triangle> it = ts.iterator();
		while (it.hasNext()) {
			Triangle triangle = it.next();
			bendingMatrix.loadIdentity();
			bendingMatrix.transform(triangle);
		}
	}
}
