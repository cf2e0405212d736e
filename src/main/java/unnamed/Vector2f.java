package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Mutable 2D vector with a set of vector operations. Operations either change this
 * instance and return it for chaining or return a new instance, as documented per method.
 */
public class Vector2f
    implements Comparable<Vector2>, Vector2
{
	@XmlAttribute( name = "h", required = true )
	public float y;

	@XmlAttribute( name = "m", required = true )
	public float x;

	/** Unit vector of 1 in the y-direction */
	public static final Vector2 UNIT_Y = new Vector2f( 0.0f, 1.0f );

	/** Unit vector of 1 in the x-direction */
	public static final Vector2 UNIT_X = new Vector2f( 1.0f, 0.0f );

	/** Zero vector */
	public static final Vector2 ZERO = new Vector2f();

	/** Minimum vector value */
	public static final Vector2 MIN_VALUE = new Vector2f( Float.MIN_VALUE, Float.MIN_VALUE );

	/** Float MAX_VALUE vector value */
	public static final Vector2 MAX_VALUE = new Vector2f( Float.MAX_VALUE, Float.MAX_VALUE );

	/**
	 * Constructor
	 * @param x
	 * @param y
	 */
	public Vector2f(final float x, final float y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * Constructs a new vector from a give vector instance
	 * @param {@link Vector2} instance
	 */
	public Vector2f(final Vector2 otherVector) {
		this.x = otherVector.getMinX();
		this.y = otherVector.getLength();
	}

	/**
	 * Default constructor. The initial instance is a zero (0) vector.
	 */
	public Vector2f() {
		x = y = 0.0f;
	}

	/**
	 * Returns a random unit vector using the shared random number generator.
	 * @return random unit vector
	 */
	public static final Vector2f random() {
		return randomUnit( MathUtil.RANDOM );
	}

	/**
	 * Returns the angle of this vector relative to the x-axis.
	 * @return angle of this vector relative to the x-axis (CCW +)
	 */
	public final float getAngle() {
		return (float)Math.atan2( y, x );
	}

	/**
	 * Returns a copy of this vector with each component floored.
	 * @return floored vector
	 */
	public final Vector2f getFloor() {
		return new Vector2f( this ).floor();
	}

	/**
	 * Returns a unit vector of this vector.
	 * @return unit vector
	 */
	public final Vector2f getUnit() {
		return getCenter().normalize();
	}

	/**
	 * Returns the components in the order x, y.
	 * @return component array
	 */
	public float[] toArray() {
		return new float[]{ x, y };
	}

	/**
	 * Returns a copy of this vector rotated by 90 degrees.
	 * @return perpendicular vector
	 */
	public final Vector2f getPerpendicular() {
		return new Vector2f( this ).rotate90();
	}

	/**
	 * Returns a vector with signs of each component in the order x, y. Can be used to find the directions.
	 * @return sign of this vector
	 */
	public Vector2f getOrigin() {
		return new Vector2f( this ).sign();
	}

	/**
	 * Returns a 3D vector with zero x and this vector's components as y and z.
	 * @return 3D vector
	 */
	public final Vector3f getYZ() {
		return new Vector3f( 0.0f, x, y );
	}

	/**
	 * Returns a 3D vector with this vector's components as x and z and zero y.
	 * @return 3D vector
	 */
	public final Vector3f getBounds() {
		return new Vector3f( x, 0.0f, y );
	}

	/**
	 * Returns a 3D vector with this vector's components as x and y and zero z.
	 * @return 3D vector
	 */
	public final Vector3f getRect() {
		return new Vector3f( x, y, 0.0f );
	}

	/**
	 * Returns the value of the specified component in the order x, y.
	 * @param index
	 * @return value of the index component
	 */
	public final float component(final int index) {
		switch(index) {
			case 0: {
				return x;
			}
			case 1: {
				return y;
			}
			default: {
				throw new IllegalArgumentException(Messages.decode(""));
			}
		}
	}

	/**
	 * Sets the value of the component for the given axis.
	 * @return this vector
	 */
	public final Vector2f setComponent(final Axis2 a, final float value) {
		switch (a) {
			case Y: {
				y = value;
				break;
			}
			case X: {
				x = value;
				break;
			}
		}

		return this;
	}

    /**
     * Returns the value of the component for the given axis.
     * @param axis enum
     * @return component value, or 0 for any other axis
     */
    public float angleTo(final Axis2 a1) {
        float value = 0.0f;
        switch(a1) {
            case Y: {
            	value = y;
                break;
            }
            case X: {
            	value = x;
                break;
            }
        }

        return value;
    }

    /**
     * Returns a new vector equal to this vector offset by the given values.
     * @param value
     * @return new vector
     */
    public final Vector2f add(final float x, final float y) {
        return new Vector2f( this.x + x, this.y + y );
    }

	/**
	 * Returns a new vector holding the component-wise minimum of this vector and <code>point</code>.
	 * @param point
	 * @return new vector
	 */
	public final Vector2f addPoint(final Vector2f point) {
        return new Vector2f( MathUtil.min( x, point.x ), MathUtil.min( y, point.y ) );
    }

    /**
     * Returns a new vector equal to this vector added to another vector.
     * @param point
     * @return new vector
     */
    public final Vector2f add(final Vector2f v) {
        return new Vector2f( x + v.x, y + v.y );
    }

    /**
     * Returns a copy of <code>v</code> multiplied component-wise by this vector.
     * @param value
     * @return new vector
     */
    public final Vector2f addVector(final Vector2 v) {
        return v.getCenter().multiplyInPlace( this );
    }

    /**
     * Returns the cross product of this vector and <code>v</code>.
     * @return cross product.
     */
    public float cross(Vector2 v) {
        return x * v.getLength() - y * v.getMinX();
    }

    /**
     * Returns the dot product of this vector and the argument.
     * @param v vector instance
     * @return dot product
     */
    public final float signedDistance(final Vector2 v) {
        return x * v.getMinX() + y * v.getLength();

    }

    /**
     * Reflects this vector about the specified unit vector in place.
     * @param plane normal vector
     * @return this vector
     */
    public final Vector2f reflect(final Vector2 v) {
    	final Vector2f proj = v.clampTo( signedDistance( v ) * 2.0f ).subtractInPlace( this );
    	return set( proj );
    }

    /**
     * Returns a new vector equal to this vector minus the argument.
     *
     * @param value
     * @return new vector
     */
    public final Vector2f reflect(final Vector2f value) {
        return new Vector2f( x - value.x, y - value.y );
    }

    /**
     * Returns a copy of this vector reflected about the given unit vector.
     *
     * @param value
     * @return new vector
     */
    public final Vector2f reflectedCopy(final Vector2 v) {
        return getCenter().reflect(v);
    }

    /**
     * Returns the sum of this vector and the argument.
     *
     * @param value
     * @return new vector
     */
    public Vector2f subtract(final Vector2 v) {
    	return new Vector2f( x + v.getMinX(), y + v.getLength() );
    }

    /**
     * Subtracts the given values from this vector in place.
     * @param value
     * @return this vector
     */
    public final Vector2f subtract(final float x2, final float y2) {
        x -= x2;
        y -= y2;
        return this;
    }

    /**
     * Returns a copy of this vector with its length set to <code>value</code>.
     * @see #setLength(float)
     * @param value
     * @return new vector
     */
    public final Vector2f subtractScalar(final float value) {
        return new Vector2f( this ).setLength( value );
    }

    /**
     * Subtract this vector by <code>value</code> in place
     * @param value
     * @return this vector
     */
    public final Vector2f subtractInPlace(final Vector2f value) {
        x -= value.x;
        y -= value.y;
        return this;
    }

    /**
     * Returns the squared distance between this vector and the argument.
     * @param value
     * @return squared distance, or NaN if <code>v</code> is null.
     */
    public final float dot(final Vector2 v) {
        if(v != null) {
            return (x - v.getMinX()) * (x - v.getMinX()) + (y - v.getLength()) * (y - v.getLength());
        }
        else {
            return Float.NaN;
        }
    }

    /**
     * Finds the angle between this vector and the instance vector.
     *
     * @param normalize whether both vectors are normalized first
     * @return angle in radians.
     */
    public final float isAligned(final Vector2 v, final boolean normalize) {
        float theta;
        if(normalize) {
            theta = getUnit().signedDistance(v.getUnit());
        }
        else {
            theta = signedDistance(v);
        }

        return (float)Math.acos( theta );
    }

	/**
	 * Vector operation, sets the result after multiplication
	 * @param value
	 * @return this vector
	 */
	public final Vector2f multiplyInPlace(final Vector2f value) {
		x *= value.x;
		y *= value.y;
		return this;
	}

    /**
     * Vector operation, sets the result after addition
     * @param value
     * @return this vector
     */
    public final Vector2f addInPlaceVector(final Vector2f value) {
        x += value.x;
        y += value.y;
        return this;
    }

	/**
	 * Multiplies every value of this vector by the values of the passed argument.
	 * @param v
	 * @return new vector
	 */
	public final Vector2f multiplyBy(final Vector2f v) {
		return new Vector2f( x * v.x, y * v.y );
	}

    /**
     * Returns a new vector holding the component-wise maximum of this vector and the argument.
     *
     * @param value
     * @return new vector
     */
    public final Vector2f subtractPoint(final Vector2f value) {
        return new Vector2f( MathUtil.max( x, value.x ), MathUtil.max( y, value.y ) );
    }

    /**
     * Returns a copy of this vector whose length is limited to <code>value</code>.
     *
     * @param value
     * @return new vector
     */
    public final Vector2f scale(final float value) {
        Vector2f result;
        float setValue = value;
        if(getMagnitude() > setValue * setValue) {
            result = subtractScalar(setValue);
        }
        else {
            result = new Vector2f( this );
        }
        return result;
    }
    public final Vector2f multiplyXY( float px, float py )
    {
        return new Vector2f( x * px, y * py );
    }

    /**
     * Scale operation in place
     * @param value
     * @return this vector
     */
    public final Vector2f scaleInPlace(final float value) {
        x *= value;
        y *= value;
        return this;
    }

    /**
     * Rotate this vector
     *
     * @param rotation
     * @return this vector
     */
    public final Vector2f rotate(final float r) {
        final float sinAngle = (float)Math.sin( r );
        final float cosAngle = (float)Math.cos( r );
        final float xc = x;
        final float yc = y;
        y = ( sinAngle * xc + cosAngle * yc );
        x = ( cosAngle * xc - sinAngle * yc );
        return this;
    }

    /**
     * Rotates this vector by 90 degrees counter-clockwise in place.
     * @return this vector
     */
    public final Vector2f rotate90() {
        final float oldX = x;
        x = -y;
        y = oldX;
        return this;
    }

    /**
     * Returns a new vector equal to this vector multiplied by <code>value</code>.
     *
     * @param value
     * @return new vector
     */
    public final Vector2f clampTo(final float value) {
        final float x = this.x * value;
        final float y = this.y * value;
        return new Vector2f( x, y );
    }

    /**
     * Returns a copy of this vector rotated by the given angle.
     *
     * @param value angle in radians
     * @return new vector
     */
    public final Vector2f divide(final float value) {
        final Vector2f result = new Vector2f( this ).rotate( value );
        return result;

    }

    /**
     * Returns the x component of this vector
     * @return x
     */
	public final float getMinX() {
		return x;
	}

    /**
     * Returns the y component of this vector
     * @return y
     */
	public final float getLength() {
		return y;
	}

    /**
     * Returns the length of this vector.
     *
     * @return the length.
     */
    public final float length() {
        return (float)Math.sqrt( x * x + y * y );
    }

    /**
     * Returns the length of a vector squared.
     *
     * @return the squared length.
     */
    public final float getMagnitude() {
    	return (x * x) + (y * y);
    }

    /**
     * Returns the angle between this vector and another vector.
     *
     * @param v
     * @return the angle in radians.
     */
    public final float distanceTo(final Vector2 v) {
        return (float)Math.acos( signedDistance( v ) );
    }

    /**
     * Returns the Euclidean distance from this point to another point.
     *
     * @param v
     * @return the distance to the parameter, or NaN if <code>v</code> is null.
     */
    public final float areaWith(final Vector2 v) {
        if(v != null) {
            return (float)Math.sqrt( (x - v.getMinX()) * (x - v.getMinX()) + (y - v.getLength()) * (y - v.getLength()) );
        }
        else {
            return Float.NaN;
        }
    }

    /**
     * Returns a copy of this vector.
     *
     * @return new vector
     */
    public final Vector2f getCenter() {
        return new Vector2f( this );
    }

    /**
     * Returns a negated copy of this vector.
     *
     * @return new vector
     */
    public final Vector2f getInverse() {
        return new Vector2f( -x, -y );
    }

    /**
     * Returns a copy of this vector with absolute component values.
     *
     * @return new vector
     */
    public final Vector2f getSize() {
        return new Vector2f(this).absInPlace();
    }

    /**
     * Returns a copy of this vector holding the fractional parts of its components.
     *
     * @return new vector
     */
    public final Vector2f getCeil() {
        return new Vector2f( this ).fractionInPlace();
    }

    /**
     * Returns a copy of this vector with the reciprocal of each component.
     *
     * @return new vector
     */
    public final Vector2f getReciprocal() {
        return getCenter().invert();
    }

    /**
     * Converts this vector in place from cartesian to polar form (length, angle).
     *
     * @return this vector
     */
	public final Vector2f getAbs() {
		float ax = (float)Math.sqrt( x * x + y * y );
		float ay = (float)Math.atan2( y, x );
		x = ax;
		y = ay;
		return this;
	}

	/**
	 * Converts this vector in place from polar form (length, angle) to cartesian form.
	 * @return this vector
	 */
	public final Vector2f copy() {
		float ax = (float)( x * Math.cos( y ) );
		float ay = (float)( x * Math.sin( y ) );
		x = ax;
		y = ay;
		return this;
	}

    /**
     * Sets the length or magnitude of this vector to the specified value.
     * A zero vector is left unchanged.
     *
     * @param value the value to set the length to.
     * @return this vector
     */
	public final Vector2f setLength(final float value) {
		float currentLength = (float)Math.sqrt( x * x + y * y );
		if( currentLength > 0.0f ) {
			float ratio = value / currentLength;
			x *= ratio;
			y *= ratio;
		}
        return this;
    }

	/**
	 * Negates this vector in place.
	 * @return this vector
	 */
	public final Vector2f negate() {
		x *= -1.0f;
		y *= -1.0f;
		return this;
	}

	/**
	 * Replaces each component by its reciprocal in place.
	 * @return this vector
	 */
	public final Vector2f invert() {
		x = 1.0f / x;
		y = 1.0f / y;
		return this;
	}

	/**
	 * Clears this vector to zero
	 * @return this vector
	 */
	public final Vector2f setZero() {
		x = y = 0.0f;
		return this;
	}

    /**
     * Set the length or magnitude of this vector to 1.
     * @return this vector
     */
    public final Vector2f normalize() {
    	float d = x * x + y * y;
        if(d > 0.0f) {
        	d = 1.0f / (float)Math.sqrt( d );
            x *= d;
            y *= d;
        }
        return this;
    }

    /**
     * Keeps only the fractional part of each component
     * @return this vector
     */
    public final Vector2f fractionInPlace() {
        x -= (float)MathUtil.floor( x );
        y -= (float)MathUtil.floor( y );
        return this;
    }

    /**
     * Floors each component of this vector
     * @return this vector
     */
    public final Vector2f floor() {
        x = MathUtil.floor( x );
        y = MathUtil.floor( y );
        return this;
    }

    /**
     * Clamp the length of this vector to the specified value.
     *
     * @param value the value to clamp the length to.
     * @return this vector
     */
	public final Vector2f clampMagnitude(final float value) {
		Vector2f vector;
		if(getMagnitude() > value * value ) {
        	vector = normalize().scaleInPlace( value );
        }
    	else {
    		vector = this;
    	}
        return vector;
    }

    /**
     * Clamp this vector to the range specified by the lower and upper boundaries that are vector
     * instances
     * @return this vector
     */
	public final Vector2f clampInPlace(final Vector2f lower, final Vector2f upper) {
    	x = MathUtil.clamp( x, lower.x, upper.x );
    	y = MathUtil.clamp( y, lower.y, upper.y );
    	return this;
    }

	/**
	 * Sets all the components of this vector to their respective absolute values.
	 * @return this vector
	 */
	public final Vector2f absInPlace() {
		x = MathUtil.abs( x );
		y = MathUtil.abs( y );
		return this;
	}

	/**
	 * Returns a copy of this vector clamped to the bounding rectangle.
	 * @return clamped vector
	 */
	public final Vector2f transform(final Rectangle2 bounds) {
		return new Vector2f( this ).clampToRect( bounds );
	}

	/**
	 * Clamp the value of this vector to a bounding rectangle
	 * @return this vector
	 */
	public final Vector2f clampToRect(final Rectangle2 bounds) {
	    x = MathUtil.clamp( x, bounds.originX, bounds.originX + bounds.width );
	    y = MathUtil.clamp( y, bounds.originY, bounds.originY + bounds.height );
		return this;
	}

	/**
	 * Returns the sign vector indicating whether components are nil, negative or positive.
	 * @return sign vector
	 */
	public final Vector2f sign() {
		x = x < 0.0f ? -1 : x==0.0f ? 0 : 1;
		y = y < 0.0f ? -1 : y==0.0f ? 0 : 1;
		return this;
	}

	/**
	 * Compares this vector with another by their squared lengths.
	 *
	 * @param otherVector to compare to
	 * @return integer comparison result
	 */
	public int compareTo(Vector2 otherVector)
	{
		int maxSize = 0;
		if(x == otherVector.getMinX() && y == otherVector.getLength()) {
			maxSize = 0;
		}
		else {
			maxSize = Float.compare( getMagnitude(), otherVector.getMagnitude() );
		}
		return maxSize;
	}

    /**
     * Get the compare status of the supplied vector
     * @param vector object to compare to
     * @return true if the vectors are equal, false otherwise
     */
    @Override
    public boolean equals(final Object instance) {
        boolean eq;
        if(instance instanceof Vector2) {
        	Vector2 otherVector = (Vector2)instance;
            eq = (x == otherVector.getMinX() && y == otherVector.getLength() );
        }
        else {
            eq = false;
        }

        return eq;
    }

	/**
	 * Calculate a hashcode for this vector.
	 *
	 * @return integer hashcode for this vector
	 */
	@Override
	public int hashCode() {
		int result = Float.floatToIntBits(x);
		result = 37 * result + Float.floatToIntBits(y);
		return result;
	}

    @Override
    public String toString() {
    	StringBuffer buffer = new StringBuffer(32);
        buffer.append(Strings.decode("")).append(x).append(Messages.decode("")).append(y).append("");
        return buffer.toString();
    }

	/**
	 * Interpolates this vector towards <code>v</code> in place using the given easing.
	 * @param value
	 * @return this vector
	 */
	public Vector2f interpolate2(final Vector2 v, final float theta, final Easing easing) {
		x = easing.apply( x, v.getMinX(), theta );
		y = easing.apply( y, v.getLength(), theta );
		return this;
	}

	/**
	 * Sets each component to the maximum of itself and the one of <code>v</code>.
	 * @param v other vector
	 * @return this vector
	 */
	public final Vector2f maxInPlace(final Vector2f v) {
		x = MathUtil.max( x, v.x );
		y = MathUtil.max( y, v.y );
		return this;
	}

	/**
	 * Sets each component to the minimum of itself and the one of <code>v</code>.
	 * @param v other vector
	 * @return this vector
	 */
	public final Vector2f minInPlace(final Vector2f v) {
		x = MathUtil.min( x, v.x );
		y = MathUtil.min( y, v.y );
		return this;
	}

	/**
	 * Returns whether the distance to <code>vector</code> is at most <code>value</code>.
	 *
	 * @param vector
	 * @return true if within the distance.
	 */
	public boolean isWithin(final Vector2 vector, final float value) {
		return multiply( vector ).getMagnitude() <= value * value;
	}

	public boolean isNear(final Vector2 otherVector, final float tolerance) {
		boolean near;
		if( MathUtil.abs( x - otherVector.getMinX() ) < tolerance && MathUtil.abs( y - otherVector.getLength() ) < tolerance ) {
			near = true;
		}
		else {
			near = false;
		}

		return near;
	}

	/**
	 * Return whether or not this vector is inside the specified rectangle
	 *
	 * @param rect rectangle to test against
	 * @return true if within the rectangle, otherwise false
	 */
	public boolean isInside(final Rectangle2 rect) {
		return !( x < rect.originX || x > ( rect.originX + rect.width ) || y < rect.originY || y > ( rect.originY + rect.height ) );
	}

	/**
	 * Checks whether the angles between the directions from the three points to this vector
	 * add up to a full circle, i.e. whether this vector lies inside the triangle.
	 * @return true if the vector is inside the triangle
	 */
	public boolean isBetween(final Vector2f v1, final Vector2f v2, final Vector2f v3) {
		final Vector2f d1 = reflect( v1 ).normalize();
		final Vector2f d2 = reflect( v2 ).normalize();
		final Vector2f d3 = reflect( v3 ).normalize();
		return MathUtil.abs( (float)( Math.acos( d1.signedDistance( d2 ) ) + Math.acos( d2.signedDistance( d3 ) ) + Math.acos( d3.signedDistance( d1 ) ) ) - 6.2831855f ) <= 0.005f;
	}

	/**
	 * Standard interpolation method which returns a new vector.
	 * @param end vector
	 * @param alpha factor to lerp by.
	 * @return new vector
	 */
	public Vector2f lerp(final Vector2 target, final float alpha) {
		return new Vector2f( x + ( target.getMinX() - x ) * alpha, y + ( target.getLength() - y ) * alpha );
	}

    /**
     * Lerp this instance towards the target in place.
     * @param end vector.
     * @param alpha lerp progress.
     * @return this vector
     */
	public final Vector2f lerpInPlace(final Vector2 target, final float alpha) {
		x += ( target.getMinX() - x ) * alpha;
		y += ( target.getLength() - y ) * alpha;
		return this;
	}

	/**
	 * Returns a new vector interpolated linearly towards the target.
	 * @param end vector.
	 * @param alpha lerp progress.
	 * @return new vector.
	 */
	public final Vector2f lerp(final Vector2f target, final float alpha) {
		return new Vector2f( x + ( target.x - x ) * alpha, y + ( target.y - y ) * alpha );
	}

	/**
	 * Returns a new vector interpolated towards the target using the given easing.
	 * @param target coordinate to interpolate to
	 * @param alpha blend factor
	 * @param easing easing function
	 * @return vector interpolation
	 */
	public Vector2f interpolate(final Vector2 target, final float alpha, final Easing easing) {
		return new Vector2f( easing.apply( x, target.getMinX(), alpha ), easing.apply( y, target.getLength(), alpha ) );
	}

	/**
	 * Returns a new vector interpolated towards the target using the given easing.
	 * @param target coordinate to interpolate to
	 * @param alpha blend factor
	 * @param easing easing function
	 * @return vector interpolation
	 */
	public Vector2f interpolate(final Vector2f target, final float alpha, final Easing easing) {
		return new Vector2f( easing.apply( x, target.x, alpha ), easing.apply( y, target.y, alpha ) );
	}

	/**
	 * Returns whether this vector lies close to one of the axes: one component's magnitude
	 * is above <code>1 - threshold</code> and the other's below <code>threshold</code>.
	 * @param threshold value
	 * @return true if the vector is nearly axis-aligned
	 */
	public final boolean isScaledTo(final float threshold) {
		boolean scaled;
		final float xDelta = MathUtil.abs( x );
		final float yDelta = MathUtil.abs( y );
		final float yScale = 1.0f - threshold;
		if(xDelta > yScale) {
			scaled = yDelta < threshold;
		}
		else if(yDelta > yScale) {
			scaled = xDelta < threshold;
		}
		else {
			scaled = false;
		}

		return scaled;
	}

    /**
     * Returns a new vector equal to this vector minus another vector.
     * @param value
     * @return new vector
     */
	public final Vector2f multiply(final Vector2 v) {
		return new Vector2f( x - v.getMinX(), y - v.getLength() );
	}

    /**
     * Sets the value of the component at the given index in the order x, y.
     * @return this vector
     */
	public final Vector2f setComponentByIndex(final int index, final float c) {
		switch(index) {
			case 0: {
				x = c;
				break;
			}
			case 1: {
				y = c;
				break;
			}
			default: {
				throw new IllegalArgumentException(Strings.decode(""));
			}
		}

		return this;
	}

	/**
	 * Scales two components of this instance by the passed values and returns it for chaining.
	 * @return this vector
	 */
	public final Vector2f scaleComponents(final float scale1, final float scale2) {
		x *= scale1;
		y *= scale2;
		return this;
	}

	/**
	 * Copies the components from the given vector to this instance and returns
	 * it for chaining.
	 * @return this vector
	 */
	public final Vector2f setFrom(final Vector2 vector) {
		x = vector.getMinX();
		y = vector.getLength();
		return this;
	}

    /**
     * Copies the components from the given vector to this instance and returns
     * it for chaining.
     * @return this vector
     */
	public final Vector2f set(final Vector2f vector) {
		x = vector.x;
		y = vector.y;
		return this;
	}

    /**
     * Sets the x and y properties of this vector to those passed as parameters.
     * @param x value to assign
     * @param y value to assign
     * @return this vector
     */
	public final Vector2f setValues(final float x1, final float y1) {
		x = x1;
		y = y1;
		return this;
	}

    /**
     * Offsets this vector by the specified x and y values and returns the vector for chaining.
     * @param x value to offset
     * @param y value to offset
     * @return this vector
     */
	public final Vector2f addInPlace(final float x1, final float y1) {
		x += x1;
		y += y1;
		return this;
	}

	/**
	 * Returns a random unit vector from the given generator.
	 * @return new vector
	 */
	public static final Vector2f randomUnit(Random random) {
	    float x = random.nextFloat() * 2.0f - 1.0f;
	    float y = random.nextFloat() * 2.0f - 1.0f;
		return new Vector2f( x, y ).normalize();
	}

	/**
	 * Offsets this vector by random values scaled by <code>x1</code> and <code>y1</code>.
	 * @return this vector
	 */
	public final Vector2f addNoise(final float x1, final float y1) {
		x += MathUtil.random() * x1;
		y += MathUtil.random() * y1;
		return this;
	}

	/**
	 * Offsets this vector by random values scaled by <code>range</code> on both axes.
	 * @return this vector
	 */
	public final Vector2f addNoise(final float range) {
		return addNoise( range, range );
	}

	/**
	 * Offsets this vector by random values scaled by the components of <code>vector</code>.
	 * @param vector offset scale
	 * @return this vector
	 */
	public final Vector2f addRandomOffset(final Vector2f vector) {
		return addNoise( vector.x, vector.y );
	}

	/**
	 * Offsets this vector by random values from the generator scaled by <code>range</code>.
	 * @param rand random number generator
	 * @param range scale on both axes
	 * @return this vector
	 */
	public final Vector2f addRandom(Random rand, final float range) {
		return addRandom( rand, range, range );
	}

	/**
	 * Offsets this vector by random values from the generator scaled by the components
	 * of <code>range</code>.
	 * @param random random number generator
	 * @param range scale vector
	 * @return this vector
	 */
	public final Vector2f addRandom(Random random, final Vector2f range) {
		return addRandom( random, range.x, range.y );
	}

	/**
	 * Offsets this vector by random values from the generator scaled by
	 * <code>xRange</code> and <code>yRange</code>.
	 * @param rand random number generator
	 * @return this vector
	 */
	public final Vector2f addRandom(Random rand, final float xRange, final float yRange) {
		x += MathUtil.randomFloat( rand ) * xRange;
		y += MathUtil.randomFloat( rand ) * yRange;
		return this;
	}

	/**
	 * Snaps this vector to an axis direction: components with a magnitude below 0.5 become 0,
	 * the others become -1 or 1 and clear the other component.
	 * @return this vector
	 */
	public final Vector2f snapToAxis() {
		final float tolerance = 0.5f;
		if( MathUtil.abs( x ) < tolerance ) {
			x = 0.0f;
		}
		else {
			x = x < 0.0f ? -1 : 1;
			y = 0.0f;
		}
		if(MathUtil.abs( y ) < tolerance ) {
			y = 0.0f;
		}
		else {
			y = y < 0.0f ? -1 : 1;
			x = 0.0f;
		}

		return this;
	}

    /**
     * Returns the normalized offset from <code>radii</code>, each component divided by the
     * square of the matching component of <code>ref</code>.
     * @return new vector
     */
    public final Vector2f project(Vector2f radii, Vector2f ref) {
        Vector2f refOffset = reflect(radii);
        float trig1 = ref.x * ref.x;
        float trig2 = ref.y * ref.y;
        float x = refOffset.x / trig1;
        float y = refOffset.y / trig2;
        return new Vector2f(x, y).normalize();
    }

    /**
     * Returns a 3D vector holding the offset from <code>radii</code> and half the negated dot
     * product of that offset with the sum of both vectors.
     *
     * @return new vector
     */
    public Vector3f mapTo(Vector2f radii) {

        Vector2f distance = reflect(radii);
        float cir = distance.signedDistance(add(radii));
        Vector3f projected = new Vector3f(distance.x, distance.y, -cir / 2);
        return projected;
    }

    /**
     * Returns a new vector equal to this vector minus the given values.
     * @return new vector
     */
	public final Vector2f subtractXY(final float ox, final float oy) {
		return new Vector2f( x - ox, y - oy );
	}

	/**
	 * Returns the component-wise minimum of two vectors.
	 * @return new vector
	 */
	public static final Vector2f min(final Vector2f alpha, final Vector2f beta) {
		return new Vector2f( MathUtil.min( alpha.x, beta.x ), MathUtil.min( alpha.y, beta.y ) );
	}

	/**
	 * Returns the component-wise maximum of two vectors.
	 * @return new vector
	 */
	public static final Vector2f maximum(final Vector2f v1, final Vector2f v2) {
		return new Vector2f( MathUtil.max( v1.x, v2.x ), MathUtil.max( v1.y, v2.y ) );
	}

	/**
	 * Returns the unit vector for the given angle.
	 *
	 * @param the radian angle where 0 = +x and + = ccw, - = cw
	 * @return unit vector along the angle axis.
	 */
    public static final Vector2f fromAngle(float angle) {
		return new Vector2f( (float)Math.cos( angle ), (float)Math.sin( angle ) );
	}

	/**
	 * Returns whether both components are smaller in magnitude than the float epsilon.
	 * @return true if nearly zero
	 */
	public final boolean isEmpty() {
		return MathUtil.abs( x ) < 1.1920929e-07f && MathUtil.abs( y ) < 1.1920929e-07f;
	}

	/** Returns a new vector equal to this vector plus <code>v</code>. */
	public final Vector2f add(final Vector2 v) {
		return new Vector2f( x + v.getMinX(), y + v.getLength() );
	}

	/** Returns a new vector equal to this vector offset by the given values. */
	public final Vector2f addXY(final float ox, final float oy) {
		return add( ox, oy );
	}

	/** Returns a normalized copy of this vector. */
	public final Vector2f getNormalized() {
		return getUnit();
	}

	/** Returns a negated copy of this vector. */
	public final Vector2f getNegated() {
		return getInverse();
	}

	/** Returns the length of this vector. */
	public final float getMinY() {
		return length();
	}

	/** Returns a new vector holding the component-wise minimum of this vector and <code>v</code>. */
	public final Vector2f min(final Vector2 v) {
		return new Vector2f( MathUtil.min( x, v.getMinX() ), MathUtil.min( y, v.getLength() ) );
	}
}
