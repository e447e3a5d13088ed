/*
 * Builds triangles from an Incidence list of vertex-index triples and a shared vertex list, and
 * keeps the bounding box it is given for the renderer. The triangle list stays empty until create
 * runs. Each call to create appends one Triangle per face, so a second call duplicates every face.
 * Each triangle gets clones of its vertices, so moving one triangle moves neither the shared
 * points nor its neighbours.
 */
package mireTec.graphic;

import java.util.Vector;

public class Mesh {

    private Incidence incidence;
    private Vector<Triangle> triangles;
    private Vector<Vertex3D> points;
    private BoundingBox boundingBox;

    public Mesh(Incidence i, Vector<Vertex3D> p, BoundingBox b) {
        this.incidence = i;
        this.points = p;
        this.boundingBox = b;
        this.triangles = new Vector<Triangle>();
    }

    public Vector<Triangle> getTriangles() {
        return triangles;
    }
    
    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public void create() {
        // One flag sets the base for every face. If any index in the list is 0, all indices are
        // read as zero-based. Otherwise each index is reduced by one, so face (1,2,3) uses points
        // 0, 1 and 2.
        boolean zero = this.incidence.isIndexZero();
        for(Integer i = 0; i < this.incidence.getSize(); i++) {
            Integer[] c = this.incidence.get(i); // vertex indices of the triangle
            Vertex3D x,y,z;
            if(zero) {
                x = this.points.elementAt(c[0]).clone();
                y = this.points.elementAt(c[1]).clone();
                z = this.points.elementAt(c[2]).clone();
            } else {
                // indices are 1-based
                x = this.points.elementAt(c[0] - 1).clone();
                y = this.points.elementAt(c[1] - 1).clone();
                z = this.points.elementAt(c[2] - 1).clone();
            }
            Triangle t = new Triangle(x,y,z);
            triangles.add(t);
        }
    }

    /**
     * Prints the nine coordinates of the first five triangles; with fewer than five triangles,
     * elementAt throws ArrayIndexOutOfBoundsException.
     */
    public void TEST_PRINT_TRIANGLES() {
        for(Integer i = 0; i < 5; i++) {
            System.out.println(i + "  T X, X: " + triangles.elementAt(i).getTrianglePointI().getPointX());
            System.out.println(i + "  T X, Y: " + triangles.elementAt(i).getTrianglePointI().getPointY());
            System.out.println(i + "  T X, Z: " + triangles.elementAt(i).getTrianglePointI().getPointZ());
            System.out.println(i + "  T Y, X: " + triangles.elementAt(i).getTrianglePointJ().getPointX());
            System.out.println(i + "  T Y, Y: " + triangles.elementAt(i).getTrianglePointJ().getPointY());
            System.out.println(i + "  T Y, Z: " + triangles.elementAt(i).getTrianglePointJ().getPointZ());
            System.out.println(i + "  T Z, X: " + triangles.elementAt(i).getTrianglePointK().getPointX());
            System.out.println(i + "  T Z, Y: " + triangles.elementAt(i).getTrianglePointK().getPointY());
            System.out.println(i + "  T Z, Z: " + triangles.elementAt(i).getTrianglePointK().getPointZ() + "\n\n");
        }
    }
}
