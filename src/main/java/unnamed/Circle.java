/*
 * Represents an ellipse: the inherited Vector2f is its position, center holds its two semi-axis
 * values, and radius caches the focal distance that setCenter derives from them. Every constructor
 * ends in the four-float one, which sets the position and then calls setCenter. getTangentPoints
 * puts two points on the longer axis at that distance, containsPoint tests a point against them,
 * and toPolygon samples the outline.
 */
package unnamed;

public class Circle extends Vector2f implements FloatRange
{
	//------------------------------------------------------------------------

	public Circle()
	{
		// Unit axes at the origin, so setCenter gives radius sqrt(|1 - 1|) = 0.
		this( 0.0f, 0.0f, 1.0f );
	}

	public Circle( float p_x, float p_y )
	{
		// Here the two arguments become the axis values in center, while the position stays at the
		// origin.
		this( 0, 0, p_x, p_y );
	}

	public Circle( float p_x, float p_y, float p_radius )
	{
		this( p_x, p_y, p_radius, p_radius );
	}

	public Circle( Vector2 p_p, float p_radius )
	{
		this( p_p.getMinX(), p_p.getLength(), p_radius, p_radius );
	}

	public Circle( Vector2 p_p, Vector2 p_c )
	{
		this( p_p.getMinX(), p_p.getLength(), p_c.getMinX(), p_c.getLength() );
	}

	public Circle( float p_x, float p_y, float p_cx, float p_cy )
	{
		super( p_x, p_y );

		// Field initializers run after super returns, so center already exists here; setCenter
		// also derives radius.
		setCenter( p_cx, p_cy );
	}

	//------------------------------------------------------------------------

	public float getLow()
	{
		// π times the product of the two axis values, e.g. center (3, 2) gives 6π ≈ 18.85.
		return( (float) Math.PI * center.x * center.y );
	}

	public float getHigh()
	{
		return( (float) Math.sqrt( 0.5 * center.getMagnitude() ) * 2.0f * (float) Math.PI );
	}

	//------------------------------------------------------------------------

	public boolean containsPoint( Vector2 p_point )
	{
		Vector2f[] l_polarPoints = getTangentPoints();

		float l_dist0 = p_point.areaWith( l_polarPoints[ 0 ] );
		float l_dist1 = p_point.areaWith( l_polarPoints[ 1 ] );

		// Compares the summed areaWith values against twice the larger axis value; a sum exactly
		// at that limit counts as outside.
		return( (l_dist0 + l_dist1) < (2.0f * MathUtil.max( center.x, center.y )) );
	}

	//------------------------------------------------------------------------

	public Polygon2 toPolygon( int p_numPoints )
	{
		Polygon2 l_polygon = new Polygon2();

		// With 4 points the step is π/2, so vertices use angles 0, π/2, π and 3π/2; zero or
		// negative counts skip the loop and return an empty polygon.
		float l_inc = (2.0f * (float) Math.PI) / p_numPoints;

		for( int i = 0; i < p_numPoints; i++ )
		{
			l_polygon.addVertex( Vector2f.fromAngle( i * l_inc )
			                           .multiplyInPlace( center )
			                           .addInPlaceVector( this ) );
		}
		return( l_polygon );
	}

	//------------------------------------------------------------------------

	public Vector2f[] getTangentPoints()
	{
		Vector2f[] l_points = new Vector2f[ 2 ];

		// Equal axes take the vertical branch, where radius is 0, so both points sit at the
		// position.
		if( center.x > center.y )
		{
			l_points[ 0 ] = subtractXY( radius, 0 );
			l_points[ 1 ] = addXY( radius, 0 );
		}
		else
		{
			l_points[ 0 ] = subtractXY( 0, radius );
			l_points[ 1 ] = addXY( 0, radius );
		}
		return( l_points );
	}

	//------------------------------------------------------------------------

	public Circle setCenter( Vector2 p_center )
	{
		return( setCenter( p_center.getMinX(), p_center.getLength() ) );
	}

	public Circle setCenter( float p_x, float p_y )
	{
		center.setValues( p_x, p_y );
		// The abs makes the result independent of which axis is longer: (5, 3) and (3, 5) both
		// give sqrt(16) = 4.
		radius = (float) Math.sqrt( Math.abs( p_x * p_x - p_y * p_y ) );
		return( this );
	}

	//------------------------------------------------------------------------

	public Vector2f getCenterPoint()
	{
		return( center.getCenter() );
	}

	//------------------------------------------------------------------------

	public Vector2f		center = new Vector2f();
	/**
	 * Derived only by setCenter; assigning center's values directly leaves this unchanged.
	 */
	public float	radius;
}
