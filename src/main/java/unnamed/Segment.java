package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Ajutor pentru geometrie - segment de dreapta */
public class Segment {

  /** Produsul vectorial dintre end şi start. */
  public Vector3f delta() {
    return end.cross(start);
  }
  

  /**
   * Devine segmentul intre punctul A şi B.
   */
  public Segment setEndsFrom(Extent a, Extent b) {
    start = a.copy();
    end = b.copy();
    return this;
  }//f-la setEndsFrom(Extent, Extent)


  /**
   * Devine vectorul dintre punctul A şi B.
   */
  public Segment setEnds(Vector3f a, Vector3f b) {
    start = a;
    end = b;
    return this;
  }


  /** Start */
  public Vector3f start;
  /** Destinaţie     */
  public Vector3f end;

  /** Unit vector pointing from start to end.  */
  public Vector3f unitDirection() {
    return end.difference(start).normalize();
  }//f-la unitDirection


  /** Plug segment into a Ray.  */
  public Ray toRay() {
    return new Ray(start.copy(), end.difference(start).normalize());
  }


  /**
   * Sample along this segment starting at {@link #start}.
   * @param out Output List - may be null
   * @param steps How far apart
   * @param startAtEnd whether the start point is added first
   * @return A list of sample points
   */
  public List<Vector3f> sampleAlong(List<Vector3f> out, float steps, boolean startAtEnd) {
    return sampleAlong(start, end, steps, out, startAtEnd);
  }


  /**
   * Sample along the difference from the first parameter to the second. Steps forward in steps along
   * the diff beginning at the from. The "to" point is always added last, the "from" point only when
   * startAtEnd is set.
   * @param from Smaller end of diff
   * @param to Larger end of diff
   * @param steps How far apart
   * @param out Output List, may be null
   * @param startAtEnd whether the from point is added first
   * @return Output List
   */
  public static final List<Vector3f> sampleAlong(Vector3f from, Vector3f to,
      float steps, List<Vector3f> out, boolean startAtEnd) {
    if ( out == null ) {
      out = new ArrayList<Vector3f>();
    }
    if ( startAtEnd ) {
      out.add(from.copy());
    }
    float dist = from.distance(to);
    if ( dist > steps ) {
      Vector3f d = from.copy();
      Vector3f move = to.difference(from).clampLength(steps);
      while ( dist > steps ) {
        d.addInPlace(move);
        dist -= steps;
        out.add(d.copy());
      }
    }
    out.add(to.copy());
    return out;
  }//f-la sampleAlong(Vector3f, Vector3f, float, List<Vector3f>, boolean)


  /**
   * Hash code that does not depend on the order of the end points.
   */
  public int hashCode() {
    return start.hashCode() + end.hashCode();
  }//f-la hashCode()


  public boolean equals(Object obj) {
    if ( this == obj ) {
      return true;
    }
    if ( ! (obj instanceof Segment) ) {
      return false;
    }
    Segment seg = ((Segment) obj);
    return (start.equals(seg.start) || start.equals(seg.end))
        && (end.equals(seg.end) || end.equals(seg.start));
  }//f-la equals(Object)


  /** Put this segment into toString form.  */
  public String toString() {
    return start.toString() + Separators.separator("") + end.toString();
  }


  
  /** 
   * Distanta patratica begin-end.
   */
  public float distance() {
    return start.squaredDistance(end);
  }//f-la distance()


  /**
   * Distanta dintre start şi end.
   */
  public float dotProduct() {
    return start.distance(end);
  }//f-la dotProduct()


  /** Mijlocul segmentului.  */
  public Vector3f midpoint() {
    return start.add(end).scaleBy(.5f);
  }

  /**
   * Find the closest point (min distance) of this Segment to
   * the given point.
   * 
   * @param point to check against
   * @return closest point on this segment
   */
  public Vector3f closestPointTo(Extent point) {
    Vector3f diff = end.difference(start);
    float t = point.difference(start).dot(diff) / diff.lengthSquared();
    if ( t < 0f ) {
      // Return this segment's start
      return start.copy();
    }
    else if ( t > 1f ) {
      // Return this segments end
      return end.copy();
    }
    else {
      return start.add(diff.scaleBy(t));
    }
  }//f-la closestPointTo(Extent)

  
  
  
  
  /**
   * Intersect this segment with the given one.
   * 
   * @param other Segment
   * @return intersection result
   */
   
   public ColorStop intersect(Segment other) {
     // direction of other segment  
     Vector3f d2 = other.end.difference(other.start);
     // segment end cannot be the start (would be no segment)
     // if direction to end is the zero vector
     if ( d2.isZero() ) {
       return new ColorStop(IntersectKind.PARALLEL, null);
     }
     // direction of this segment
     Vector3f d1 = end.difference(start);
     if ( d1.isZero() ) {
       return new ColorStop(IntersectKind.PARALLEL, null);
     }
     Vector3f r = start.difference(other.start);
     float s, t, b, c, e, f;
     f = r.x * d2.x + r.y * d2.y + r.z * d2.z;
     b = d2.x * d1.x + d2.y * d1.y + d2.z * d1.z;
     c = r.x * d1.x + r.y * d1.y + r.z * d1.z;
     e = d2.x * d2.x + d2.y * d2.y + d2.z * d2.z;
     float denom = (d1.x * d1.x + d1.y * d1.y + d1.z * d1.z) * e - b * b;
     // the denominator should never be negative - but it can approach
     // zero, in practice it hits zero when all points are coincident - lines, 
     // planes, whatever
     if ( MathUtil.abs(denom) < 1.1920929e-07F ) {
       return new ColorStop(IntersectKind.PARALLEL, null);
     }
     // point on this segment closes to intersection with other segment
     s = (f * b - c * e) / denom;
     // point on other segment closes to intersection with this segment
     t = (f + b * s) / e;
     Vector3f thisNear = this.start.add(d1.scaleBy(s)); 
     Vector3f otherNear = other.start.add(d2.scaleBy(t));
     
     return new ColorStop(IntersectKind.INTERSECTING, 
         new Segment(thisNear, otherNear), s, t, null);
  }

  
  
  /**
   * Does this segment have an end point coincident with the given point?
   * @param endPoint to check for, one end or the other of segment
   * @return true if an end point equals the given one
   */
  
  public boolean hasEndpoint(Vector3f endPoint) {
    return start.equals(endPoint) || end.equals(endPoint);
  }

  /**
   * Moves both ends by dx along the normal of start and the direction of this segment,
   * turned to point away from toUp when it is given, then moves start back and end
   * forward by dy along the direction.
   * @param dx distance along the normal
   * @param dy distance along the direction
   * @param toUp point the normal is oriented against, <code>null</code> to keep it
   */
  public Segment transform(float dx, float dy, Vector3f toUp) {
	  Vector3f mid = midpoint();
	  Vector3f ab = unitDirection();
	  Vector3f normal = start.cross(ab).normalize();
	  if ( toUp != null && mid.difference(toUp).dot(normal) < 0f ) {
	    normal.negate();
	  }
	  normal.withLength(dx);
	  start.addInPlace(normal);
	  end.addInPlace(normal);
	  ab.scaleBy(dy);
	  start.subtract(ab);
	  end.addInPlace(ab);
	  return this;
  }//f-la transform(float, float, Vector3f)

  /** Construieste un segment.  */
  public Segment(Vector3f start, Vector3f end) {
    this.start = start;
    this.end = end;
  }//f-la Segment(Vector3f, Vector3f)


  
  public Segment(Extent start, Extent end) {
    this.start = start.copy();
    this.end = end.copy();
  }//f-la Segment(Extent, Extent)
  
  
  public Segment copy() {
    return new Segment(start.copy(), end.copy());
  }//f-la copy()


}
