/*
 * Axis-aligned box stored as a center (the inherited x, y, z) plus per-axis half-extents in frame,
 * with the min and max corners derived as center minus and plus frame. The methods that change
 * center or frame through set, setFrom, setShape and merge end in recomputeCorners, so the corners
 * follow. Ray and sphere tests read min and max, while overlaps and the triangle test work from
 * center and frame. The box can also emit its surface as triangles into a GeometryBuilder, and it
 * maps to XML with the corners left out.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class BoundingBox extends Vector3f implements ButtonFocusPainter {
	/**
	 * Derived by recomputeCorners and kept out of XML.
	 */
	@XmlTransient
	public Vector3f min, max;

	/**
	 * Half-extent on each axis: a frame of (1,2,3) gives a box 2 by 4 by 6 units around the
	 * center.
	 */
	@XmlElement(required = true)
	public Vector3f frame;

	public boolean isWithinRadius(Vector3f point, float radius) {
		// Squares the radius once so squared distances can be compared without a square root.
		radius *= radius;
		float distance = 0;

		if (point.x < this.min.x) {
			float diff = point.x - this.min.x;
			distance = diff * diff;
		} else if (point.x > this.max.x) {
			float diff = point.x - this.max.x;
			distance += diff * diff;
		}

		if (point.y < this.min.y) {
			float diff = point.y - this.min.y;
			distance += diff * diff;
		} else if (point.y > this.max.y) {
			float diff = point.y - this.max.y;
			distance += diff * diff;
		}

		if (point.z < this.min.z) {
			float diff = point.z - this.min.z;
			distance += diff * diff;
		} else if (point.z > this.max.z) {
			float diff = point.z - this.max.z;
			distance += diff * diff;
		}

		return distance <= radius;
	}

	public BoundingBox merge(BoundingBox other) {
		// Frame is copied first because setFrom rebuilds the corners from it; this box then
		// matches other in center and size.
		this.frame.set(other.frame);
		return this.setFrom(other);
	}

	public final BoundingBox recomputeCorners() {
		// With a null frame the corners are left as they are.
		if (this.frame != null) {
			this.min = this.difference(this.frame);
			this.max = this.add(this.frame);
		}
		return this;
	}

	public GeometryBuilder toPolyhedron() {
		return this.toTriangles(null);
	}

	public boolean intersectsSphere(Sphere sphere) {
		return this.isWithinRadius(sphere, sphere.radius);
	}

	/**
	 * Each face is added by two calls of three corners; when no builder is given, a new Mesh is
	 * created and returned.
	 */
	public GeometryBuilder toTriangles(GeometryBuilder geometry) {
		if (geometry == null) {
			geometry = new Mesh(BufferBoundsException.b(""), 8, 12);
		}

		// Indices 0 to 3 lie on the max-z face and 4 to 7 on the min-z face, each group running
		// (min x, max y), (max x, max y), (max x, min y), (min x, min y).
		Vector3f c[] = new Vector3f[] {
			new Vector3f(this.min.x, this.max.y, this.max.z),
			new Vector3f(this.max.x, this.max.y, this.max.z),
			new Vector3f(this.max.x, this.min.y, this.max.z),
			new Vector3f(this.min.x, this.min.y, this.max.z),

			new Vector3f(this.min.x, this.max.y, this.min.z),
			new Vector3f(this.max.x, this.max.y, this.min.z),
			new Vector3f(this.max.x, this.min.y, this.min.z),
			new Vector3f(this.min.x, this.min.y, this.min.z)
		};

		// Max-z face, split along the c[1]-c[3] diagonal.
		geometry.addQuadWithNormals(c[0], c[1], c[3], null, null, null, null);
		geometry.addQuadWithNormals(c[1], c[2], c[3], null, null, null, null);

		// Min-z face.
		geometry.addQuadWithNormals(c[5], c[4], c[6], null, null, null, null);
		geometry.addQuadWithNormals(c[4], c[7], c[6], null, null, null, null);

		// Max-y face.
		geometry.addQuadWithNormals(c[4], c[5], c[0], null, null, null, null);
		geometry.addQuadWithNormals(c[5], c[1], c[0], null, null, null, null);

		// Min-y face.
		geometry.addQuadWithNormals(c[6], c[7], c[3], null, null, null, null);
		geometry.addQuadWithNormals(c[6], c[3], c[2], null, null, null, null);

		// Min-x face.
		geometry.addQuadWithNormals(c[4], c[0], c[7], null, null, null, null);
		geometry.addQuadWithNormals(c[0], c[3], c[7], null, null, null, null);

		// Max-x face.
		geometry.addQuadWithNormals(c[1], c[5], c[6], null, null, null, null);
		geometry.addQuadWithNormals(c[1], c[6], c[2], null, null, null, null);

		return geometry;
	}

	public BoundingBox setShape(Extent shape) {
		this.frame = shape.copy();
		return this.recomputeCorners();
	}

	public Vector3f intersectRay(Ray ray, float t0, float t1) {
		// The sign of each inverse-direction component picks which plane of that axis the ray
		// enters first.
		Vector3f invDirection = ray.getDirection().reciprocal();

		boolean s1 = invDirection.x < 0,
				s2 = invDirection.y < 0,
				s3 = invDirection.z < 0;

		float tmin, tmax, tymin, tymax, tzmin, tzmax;
		tmin = (((s1) ? this.max : this.min).x - ray.x) * invDirection.x;
		tmax = (((s1) ? this.min : this.max).x - ray.x) * invDirection.x;
		tymin = (((s2) ? this.max : this.min).y - ray.y) * invDirection.y;
		tymax = (((s2) ? this.min : this.max).y - ray.y) * invDirection.y;

		// [tmin, tmax] is narrowed to the overlap of the per-axis intervals, and disjoint
		// intervals mean a miss. With origin (-1,-1,-1), direction (1,1,1) and box
		// (0,0,0)-(1,1,1), every axis gives [1, 2], so with t0 = 0 and t1 = 10 the point at
		// parameter 1 is returned.
		if ((tmin > tymax) || (tymin > tmax)) return null;
		if (tymin > tmin) tmin = tymin;
		if (tymax < tmax) tmax = tymax;

		tzmin = (((s3) ? this.max : this.min).z - ray.z) * invDirection.z;
		tzmax = (((s3) ? this.min : this.max).z - ray.z) * invDirection.z;

		if ((tmin > tzmax) || (tzmin > tmax)) return null;
		if (tzmin > tmin) tmin = tzmin;
		if (tzmax < tmax) tmax = tzmax;

		// The interval must overlap the open range (t0, t1); the point returned is at the entry
		// parameter tmin.
		if ((tmin < t1) && (tmax > t0)) return ray.pointAt(tmin);
		return null;
	}

	/**
	 * Treats the box as centered at the origin with half-extents e: p is the corner with the
	 * smallest dot product along axis and n the corner with the largest.
	 */
	private boolean testAxis(Vector3f axis, float D, Vector3f e) {
		Vector3f p = new Vector3f();
		Vector3f n = new Vector3f();

		if (axis.x > 0) {
			p.x = -e.x;
			n.x = e.x;
		} else {
			p.x = e.x;
			n.x = -e.x;
		}

		if (axis.y > 0) {
			p.y = -e.y;
			n.y = e.y;
		} else {
			p.y = e.y;
			n.y = -e.y;
		}

		if (axis.z > 0) {
			p.z = -e.z;
			n.z = e.z;
		} else {
			p.z = e.z;
			n.z = -e.z;
		}

		// A box wholly on the positive side gives false, a box that straddles the plane gives
		// true, and a box wholly on the negative side gives false.
		if (axis.dot(p) + D > 0) return false;
		if (axis.dot(n) + D >= 0) return true;
		else return false;
	}

	/**
	 * Returns a copy of frame, the half-extents, not the inherited center.
	 */
	public final Vector3f getCenter() {
		return this.frame.copy();
	}

	public boolean overlaps(BoundingBox other) {
		// Boxes overlap when every axis's center gap is at most the sum of the half-extents:
		// centers 3 apart with half-extents 1 and 2 touch and count.
		Vector3f diff = other.difference(this);

		return (MathUtil.abs(diff.x) <= this.frame.x + other.frame.x)
				&& (MathUtil.abs(diff.y) <= this.frame.y + other.frame.y)
				&& (MathUtil.abs(diff.z) <= this.frame.z + other.frame.z);
	}

	@Override
	public Vector3f copy() {
		return this.copyBox();
	}

	public BoundingBox copyBox() {
		return new BoundingBox(this);
	}

	/**
	 * After widening the corners, the center becomes their midpoint and frame becomes half their
	 * span, so min (0,0,0) and max (2,4,6) give center (1,2,3) and frame (1,2,3).
	 */
	public BoundingBox fitToShape(Extent shape) {
		this.min.min(shape);
		this.max.max(shape);

		this.set(this.min.lerpedVec(this.max, .5F));
		this.frame.set(this.max.difference(this.min).scaleBy(.5F));

		return this;
	}
	
	/**
	 * Projects two triangle vertices onto one axis and compares the interval with the box radius
	 * r: with p = 3, q = 5 and r = 2, [3, 5] lies above r, so the axis separates.
	 */
	private boolean separatedOnAxis(float p1, float p2, float q1, float q2, float triangle1, float triangle2, float triangle3, float triangle4, float triangle5, float triangle6) {
	    float p = p1 * triangle1 + p2 * triangle2;
	    float q = p1 * triangle3 + p2 * triangle4;
	
	    float r, mx, mn;
	
	    if (p<q) {mn=p;mx=q;}else{mn=q;mx=p;}
	    r = q1 * triangle5 + q2 * triangle6;

	    return mn > r || mx < -r;
	}

	public final Vector3f getMax() {
		return this.max.copy();
	}

	@Override
	public BoundingBox setFrom(Extent source) {
		this.x = source.getX();
		this.y = source.getY();
		this.z = source.getZ();
		this.recomputeCorners();
		return this;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(TextDecoder.decode("")).append(super.toString())
				.append(BufferBoundsException.b("")).append(this.frame);
		return buffer.toString();
	}

	public BoundingBox(Extent center, Extent shape) {
		super(center);
		this.setShape(shape);
	}

	public boolean intersects(Extent extent) {
		return extent.insideBox(this);
	}

	public final Vector3f getMin() {
		return this.min.copy();
	}

	public BoundingBox(BoundingBox other) {
		// Because getCenter yields the half-extents, other becomes the center and its frame the
		// shape.
		this(other, other.getCenter());
	}

	// Axis of least penetration towards the given point, signed by the side the point lies on.
	public Vector3f contactNormal(Extent point) {
		// Rebases the point on the box center before measuring penetration.
		point = point.difference(this);
		Vector3f penetration = this.frame.difference(point.ceiled());
		Vector3f sign = point.signCopy();
		Vector3f normal = Vector3f.UNIT_X.scaled(sign.x);
		float depth = penetration.x;

		if (penetration.y < depth) {
			depth = penetration.y;
			normal = Vector3f.UNIT_Y.scaled(sign.y);
		}

		// Comparisons are strict, so ties go to the earlier axis: x before y before z.
		if (penetration.z < depth) {
			normal = Vector3f.UNIT_Z.scaled(sign.z);
		}

		return normal;
	}

	@Override
	public Vector3f set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.recomputeCorners();
		return this;
	}

	public BoundingBox() {
		this.setShape(new Vector3f());
	}

	public boolean intersectsTriangle(Triangle triangle) {
		// Separating-axis test in box-centered space; the first axis found to separate returns
		// false.
		Vector3f v0 = triangle.vertexA.difference(this);
		Vector3f v1 = triangle.vertexB.difference(this);
		Vector3f v2 = triangle.vertexC.difference(this);

		Vector3f f0 = v1.difference(v0), f1 = v2.difference(v1), f2 = v0.difference(v2);
		// Nine axes cross each triangle edge with x, y and z, and the ceiled() edge components
		// weight the half-extents.
		Vector3f a00 = f0.ceiled();
		if (this.separatedOnAxis(f0.z, -f0.y, a00.z, a00.y, v0.y, v0.z, v2.y, v2.z, this.frame.y, this.frame.z)) return false;
		if (this.separatedOnAxis(-f0.z, f0.x, a00.z, a00.x, v0.x, v0.z, v2.x, v2.z, this.frame.x, this.frame.z)) return false;
		if (this.separatedOnAxis(f0.y, -f0.x, a00.y, a00.x, v1.x, v1.y, v2.x, v2.y, this.frame.x, this.frame.y)) return false;

		Vector3f a11= f1.ceiled();
		if (this.separatedOnAxis(f1.z, -f1.y, a11.z, a11.y, v0.y, v0.z, v2.y, v2.z, this.frame.y, this.frame.z)) return false;
		if (this.separatedOnAxis(-f1.z, f1.x, a11.z, a11.x, v0.x, v0.z, v2.x, v2.z, this.frame.x, this.frame.z)) return false;
		if (this.separatedOnAxis(f1.y, -f1.x, a11.y, a11.x, v0.x, v0.y, v1.x, v1.y, this.frame.x, this.frame.y)) return false;

		Vector3f a22 = f2.ceiled();
		if (this.separatedOnAxis(f2.z, -f2.y, a22.z, a22.y, v0.y, v0.z, v1.y, v1.z, this.frame.y, this.frame.z)) return false;
		if (this.separatedOnAxis(-f2.z, f2.x, a22.z, a22.x, v0.x, v0.z, v1.x, v1.z, this.frame.x, this.frame.z)) return false;
		if (this.separatedOnAxis(f2.y, -f2.x, a22.y, a22.x, v1.x, v1.y, v2.x, v2.y, this.frame.x, this.frame.y)) return false;

		// Box face axes: the triangle's spread on each axis is checked against that half-extent.
		if ((MathUtil.min(v0.x,v1.x,v2.x)>this.frame.x) || (MathUtil.max(v0.x,v1.x,v2.x)<-this.frame.x)) return false;
		if ((MathUtil.min(v0.y,v1.y,v2.y)>this.frame.y) || (MathUtil.max(v0.y,v1.y,v2.y)<-this.frame.y)) return false;
		if ((MathUtil.min(v0.z,v1.z,v2.z)>this.frame.z) || (MathUtil.max(v0.z,v1.z,v2.z)<-this.frame.z)) return false;

		// The last axis is the triangle normal, tested as the plane through v0.
		Vector3f normal = f0.cross(f1);
		if (!this.testAxis(normal, -normal.dot(v0), this.frame)) return false;	
		return true;
	}

	public BoundingBox(Extent shape, float size) {
		super(shape);
		// Half-extent size on every axis, so size 1 spans two units per axis.
		this.setShape(new Vector3f(size, size, size));
	}

	public BoundingBox(float size) {
		this(new Vector3f(), size);
	}

	public static final BoundingBox fromMinMax(Vector3f min, Vector3f max) {
		Vector3f lower = Vector3f.minOf(min, max);
		Vector3f upper = Vector3f.maxOf((Extent) min, (Extent) max);
		// With min (0,0,2) and max (4,2,6), the center is (2,1,4) and frame is (2,1,2).
		return new BoundingBox(lower.lerpedVec(upper, .5F), upper.difference(lower).scaleBy(.5F));
	}
}
