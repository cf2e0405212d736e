/*
 * A mutable three-component float vector whose public x, y and z fields are bound as required XML
 * attributes, and which also implements Extent so it can be mixed with other Extent values. Many
 * operations come in pairs: an in-place form such as negate, normalize, rotateX or clamp changes
 * the fields and returns this for chaining, while a copying form such as negated, normalizedCopy,
 * rotatedX or clampedToBox builds a new Vector3f and then runs the in-place form on it. Random
 * helpers draw either from a supplied Random or from MathUtil. Shared constants hold the zero,
 * unit and extreme vectors.
 */
package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class Vector3f
   implements Extent, Comparable<Extent>
{
	

	@XmlAttribute(required=true)
    public float x;
	

	@XmlAttribute(required=true)
    public float y;
	

	@XmlAttribute(required=true)
    public float z;
	
	

	public Vector3f(float x, float y, float z)
    {
        super();
        this.x = x;
        this.y = y;
        this.z = z;
    }
	
	

	/**
	 * Reads the source only through the Extent getters, so any Extent can be copied; copy() and
	 * most copying forms start from this constructor.
	 */
	public Vector3f(Extent v)
    {
        super();
        x = v.getX();
        y = v.getY();
        z = v.getZ();
    }
	
	

	/**
	 * Leaves all three components at 0, which ZERO relies on; XML binding also needs a no-argument
	 * constructor to create the object before it fills the attributes.
	 */
	public Vector3f()
    {
    }

	
	

	/**
	 * Builds a unit vector in the XY plane from an angle in radians: angle 0 gives (1,0,0), and
	 * angle π/2 gives about (0,1,0) once cos rounds to a tiny value.
	 */
	public static final Vector3f fromAngleXY(float angle)
    {
        return new Vector3f((float)Math.cos(angle),
            (float)Math.sin(angle), 0.0f);
    }

	

	/**
	 * Same as fromAngleXY but in the XZ plane; the sine goes to z and y stays 0.
	 */
	public static final Vector3f fromAngleXZ(float angle)
    {
        return new Vector3f((float)Math.cos(angle),
            0.0f, (float)Math.sin(angle));
    }

	

	/**
	 * Same pattern in the YZ plane: cosine to y, sine to z, and x stays 0.
	 */
	public static final Vector3f fromAngleYZ(float angle)
    {
        return new Vector3f(0.0f, (float)Math.cos(
            angle), (float)Math.sin(angle));
    }

	
	

	public float[] toArray3()
    {
        return new float[] { x, y, z };
    }
	
	

	/**
	 * Appends the given fourth value, so (1,2,3).toArray4(1) gives {1,2,3,1}.
	 */
	public float[] toArray4(float w)
    {
        return new float[] { x, y, z, w };
    }
	
	

	/**
	 * Takes the larger value on each axis separately: (1,5,-2) and (3,0,-4) give (3,5,-2), which
	 * need not equal either input.
	 */
	public static final Vector3f maxOf(Extent a, Extent b)
    {
        return new Vector3f(MathUtil.max(a.getX(), 
            b.getX()), MathUtil.max(a.getY(), b.getY()),
            MathUtil.max(a.getZ(), b.getZ()));
    }
	 

	/**
	 * Takes the smaller value on each axis: the same inputs give (1,0,-4).
	 */
	public static final Vector3f minOf(Extent a, Extent b)
    {
        return new Vector3f(MathUtil.min(a.getX(), 
            b.getX()), MathUtil.min(a.getY(), b.getY()),
            MathUtil.min(a.getZ(), b.getZ()));
    }

	
	

	public Vector3f copy()
    {
        return new Vector3f(this);
    }
	

	/**
	 * Returns this same object rather than a copy, so changes made through the result show up in
	 * this vector.
	 */
	public Extent asExtent()
    {
        return this;
    }

	

	/**
	 * Flips the sign of the fields in place; negated() leaves this vector alone and returns a new
	 * one.
	 */
	public final Vector3f negate()
    {
        x      *= -1.0f;
        y      *= -1.0f;
        z      *= -1.0f;
        return this;
    }
	

	public final Vector3f negated()
    {
        return new Vector3f(-x, -y, -z);
    }

	
	

	/**
	 * Returns a new vector and leaves both operands unchanged; addInPlace writes the sum into this
	 * instead.
	 */
	public final Vector3f add(Vector3f other)
    {
        return new Vector3f(x + other.x, 
        	y + other.y, z + other.z);
    }
	

	public final Vector3f addInPlace(Vector3f other)
    {
        x += other.x;
        y += other.y;
        z += other.z;
        
        return this;
    }
	

	/**
	 * Like add, but accepts any Extent through its getters.
	 */
	public Vector3f plus(Extent other)
    {
        return new Vector3f(x + other.getX(), 
        	y + other.getY(), z + other.getZ());
    }
	

	public final Vector3f minus(float ox, float oy,
			float oz)
    {
        return new Vector3f(x - ox, y - oy, 
        	z - oz);
    }

	

	public final Vector3f difference(Vector3f other)
    {
        return new Vector3f(x - other.x, 
        	y - other.y, z - other.z);
    }

	

	public final Vector3f subtractInPlace(float ox, 
			float oy, float oz)
    {
        x -= ox;
        y -= oy;
        z -= oz;
        
        return this;
    }
	

	/**
	 * Despite the name, this changes this vector in place and returns it; difference() is the form
	 * that allocates a new vector.
	 */
	public final Vector3f subtract(Vector3f other)
    {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        
        return this;
    }
	
	

	public final Vector3f offset(float ox, float oy,
			float oz)
    {
        return new Vector3f(x + ox, y + oy, 
        	z + oz);
    }
	

	/**
	 * Changes this vector in place but is typed to return Extent, so Vector3f-only methods need a
	 * cast after it.
	 */
	public final Extent addComponents(float dx, float dy, float dz)
    {
        x += dx;
        y += dy;
        z += dz;
        
        return this;
    }
	

	public final Extent setToZero()
    {
        z = 0.0f;
        y = 0.0f;
        x = 0.0f;
        
        return this;
    }
	
	

	/**
	 * Multiplies component by component in place: (1,2,3) times (2,0,-1) gives (2,0,-3).
	 */
	public Vector3f multiplyBy(Vector3f other)
    {
        x *= other.x;
        y *= other.y;
        z *= other.z;
        return this;
    }
	 

	/**
	 * The parameters shadow the fields, so the explicit this. prefix is what makes the fields the
	 * targets.
	 */
	public Vector3f scale(float x, float y, float z)
    {
        this.x *= x;
        this.y *= y;
        this.z *= z;
        
        return this;
    }
	

	public Vector3f scaleBy(float scalar)
    {
        x *= scalar;
        y *= scalar;
        z *= scalar;
        
        return this;
    }
	

	/**
	 * Float division never throws, so a zero component becomes an infinity, e.g. (2,0,-4) becomes
	 * (0.5, Infinity, -0.25).
	 */
	public final Vector3f reciprocal()
    {
        x = 1.0f / x;
        y = 1.0f / y;
        z = 1.0f / z;
        return this;
    }
	

	public final Vector3f reciprocalCopy()
    {
        return copy().reciprocal();
    }
	

	/**
	 * Writes this × other into the given result and returns it, so no new vector is allocated:
	 * (1,0,0) × (0,1,0) gives (0,0,1).
	 */
	public final Vector3f crossInto(Extent other,
			Vector3f result)
    {
        float ex = other.getX();
        float ey = other.getY();
        float ez = other.getZ();
        
        result.x = y   * ez - ey   * z;
        result.y = z   * ex - ez   * x;
        result.z = x   * ey - ex   * y;
        
        return result;
    }   
	

	public final float dot(Vector3f other)
    {
        return x   * other.x + y   * 
        	other.y + z * other.z;
    }

	
	 

	/**
	 * Each component must be strictly smaller in magnitude than the same fixed threshold; a
	 * component exactly at that threshold counts as non-zero.
	 */
	public final boolean isZero()
    {
        return (MathUtil.abs(x) < 1.1920929e-07F) && 
               (MathUtil.abs(y) < 1.1920929e-07F) &&
               (MathUtil.abs(z) < 1.1920929e-07F);
    }
	
	

	/**
	 * Blends linearly toward other: scalar 0 gives this, 1 gives other, and (0,0,0) toward
	 * (10,2,4) at 0.25 gives (2.5,0.5,1).
	 */
	public final Vector3f lerpedVec(Vector3f other,
			float scalar)
    {
        return new Vector3f(x + (other.x - x) * 
        	scalar, y + (other.y - y) * scalar, 
        		z + (other.z - z) * scalar);
    }
	

	public final Vector3f lerped(Extent other,
			float scalar)
    {
        return new Vector3f(x + (other.getX() - x) * 
        	scalar, y + (other.getY() - y) * scalar, 
        		z + (other.getZ() - z) * scalar);
    }

	
	 

	/**
	 * Each axis runs separately through easing.apply(start, end, scalar), so the easing curve
	 * controls the blend on every axis.
	 */
	public final Vector3f interpolated(Vector3f other,
			float scalar, Easing easing)
    {
        return new Vector3f(easing.apply(x, other.x, scalar), 
        	easing.apply(y, other.y, scalar), easing.apply(z, 
        		other.z, scalar));
    }

	
	 

	// Randomly swaps pairs of components, amount times.
	public Vector3f shuffleAxes(int amount)
    {
		float temp;
		
		// An amount of zero or less runs no passes and leaves the vector unchanged.
		for (int i = 0; i < amount; i++)
		{
			// Results 0, 1 and 2 swap the xy, xz and yz pairs; any other value leaves that pass
			// without a swap.
			switch (MathUtil.randomInt(3))
			{
			case 0:
				temp = x;
				x = y;
				y = temp;
				
				break;
				
			case 1:
				temp = x;
				x = z;
				z = temp;
				
				break;
				
			case 2:
				temp = y;
				y = z;
				z = temp;
				
				break;
			}
		}
		
        return this;
    }
	

	/**
	 * Adds a separate MathUtil.nextRandom(gen) draw to each axis, scaled by that axis's own
	 * factor; passing the same seeded generator repeats the offsets.
	 */
	public final Vector3f addRandom(Random gen,
			float vx, float vy, float vz)
    {
        x += MathUtil.nextRandom(gen) * vx;
        y += MathUtil.nextRandom(gen) * vy;
        z += MathUtil.nextRandom(gen) * vz;
        
        return this;
    }
	
	 

	/**
	 * Same as addRandom but draws from MathUtil.random() rather than a caller-supplied generator,
	 * so results can't be replayed with a seed.
	 */
	public final Vector3f addRandomScaled(float vx, float vy, float vz)
    {
        x += MathUtil.random() * vx;
        y += MathUtil.random() * vy;
        z += MathUtil.random() * vz;
        
        return this;
    }
	
	 

	/**
	 * Uses one scale for all three axes; the draws are still separate for each axis.
	 */
	public final Vector3f addRandomUniform(Random gen, float scalar)
    {
        return addRandom(gen, scalar, scalar, scalar);
    }
	

	public final Vector3f addRandomByVector(Random gen, Vector3f scale)
    {
        return addRandom(gen, scale.x, scale.y, scale.z);
    }
    
    

	public final Vector3f addRandomVector(Vector3f scale)
    {
        return addRandomScaled(scale.x, scale.y, scale.z);
    }
	
	  

	public final Vector3f addRandomScalar(float scalar)
    {
        return addRandomScaled(scalar, scalar, scalar);
    }
	
	

	/**
	 * Rotates about the X axis, so x stays as it is; zt holds the new z so that y is still
	 * computed from the old z. (0,1,0) by π/2 gives about (0,0,-1).
	 */
	public final Vector3f rotateX(float rad)
    {
        float cos = (float)Math.cos(rad);
        float sin = (float)Math.sin(rad);
        float zt  = cos * z - sin * y;
        
        y         = sin * z + cos * y;
        z         = zt;
        
        return this;
    }   
	

	/**
	 * Rotates about the Y axis, keeping y; (1,0,0) by π/2 gives about (0,0,1).
	 */
	public final Vector3f rotateY(float rad)
    {
        float cos = (float)Math.cos(rad);
        float sin = (float)Math.sin(rad);
        float xt  = cos * x - sin * z;
        
        z         = sin * x + cos * z;
        x         = xt;
        
        return this;
    }
	

	/**
	 * Rotates about the Z axis, keeping z; (1,0,0) by π/2 gives about (0,1,0).
	 */
	public final Vector3f rotateZ(float rad)
    {
        float cos = (float)Math.cos(rad);
        float sin = (float)Math.sin(rad);
        float xt  = cos * x - sin * y;
        
        y         = sin * x + cos * y;
        x         = xt;
        
        return this;
    }
	
	 

	/**
	 * With a unit-length axis a, each output equals a(a·v) + (v − a(a·v))cos + (a × v)sin; a
	 * longer axis scales these terms. Axis (0,0,1), v (1,0,0) and π/2 give about (0,1,0), matching
	 * rotateZ.
	 */
	public final Vector3f rotateAroundAxis(Extent axis,
			float rad)
    {
        float x1 = axis.getX();
        float y1 = axis.getY();
        float z1 = axis.getZ();
        
        // The old components are copied first because all three outputs read them, and the fields
        // are only written at the end.
        float x2 = x;
        float y2 = y;
        float z2 = z;
        
        float xx_ = x1 * x2;
        float xy_ = x1 * y2;
        float xz_ = x1 * z2;
        
        float yx_ = y1 * x2;
        float yy_ = y1 * y2;
        float yz_ = y1 * z2;
        
        float zx_ = z1 * x2;
        float zy_ = z1 * y2;
        float zz_ = z1 * z2;
        
        double sin = Math.sin(rad);
        double cos = Math.cos(rad);
        
        float x3 = (float)(x1 * (xx_ + yy_ + zz_) + (x2 
        	* (y1 * y1 + z1 * z1) - x1 * (yy_ + zz_)) * 
        		cos + (- zy_ + yz_) * sin);
        float y3 = (float)(y1 * (xx_ + yy_ + zz_) + (y2 * (x1 * x1 + z1 * z1) - 
        	y1 * (xx_ + zz_)) * cos + (zx_ - xz_) * sin);
        float z3 = (float)(z1 * (xx_ + yy_ + zz_) + (z2 * (x1 * x1 + y1 * y1)
                - z1 * (xx_ + yy_)) * cos + (- yx_ + xy_) * sin);
        
        x = x3;
        y = y3;
        z = z3;
        
        return this;
    }   
	
	

	/**
	 * Overload of difference for any Extent; it returns a new vector and changes neither operand.
	 */
	public final Vector3f difference(Extent other)
    {
        return new Vector3f(x - other.getX(), 
            y - other.getY(), z - other.getZ());
    }
	
	 

	public final Vector3f scaledToLength(float scalar)
    {
        Vector3f result = new Vector3f(this);
        
        result.withLength(scalar);
        
        return result;
    }
	
	

	/**
	 * Divides the target length by the current length and scales by the ratio: (3,4,0) with 10
	 * gives ratio 2, so (6,8,0). A negative target flips the direction, and a zero vector stays
	 * zero.
	 */
	public final Vector3f withLength(float scalar)
    {
        float lenSornt = (float)Math.sqrt(x * x + y * y + z * z);

        if (lenSornt > 0)
        {
            scalar /= lenSornt;

            x *= scalar;
            y *= scalar;
            z *= scalar;
        }
        
        return this;
    }
	
	

	public final float length()
    {
        return (float)Math.sqrt(x   * x + y  * y + z * z);
    }

	
	 

	/**
	 * Takes acos of the plain dot product, so it is only an angle when both vectors are unit
	 * length; rounding past ±1 makes Math.acos return NaN.
	 */
	public final float angleTo(Extent b)
    {
        return (float)Math.acos(dotWith(b));
    }   

	
	 

	public final float angleBetween(Extent b, 
			boolean isNormalized)
    {
        // When the inputs may not be unit length, normalized copies are compared instead: (2,0,0)
        // and (0,3,0) give acos(0), about π/2.
        if (!isNormalized)
        {
            return((float) Math.acos(normalizedCopy().dot(
            	b.normalizedCopy())));
        }
        else
        {
            return((float) Math.acos(dotWith(b)));
        }
    }
     
	

	public final Vector3f reflect(Extent normal)
    {
        // Computes normal·2(v·n) − v and stores it in this. With normal (0,1,0) and v (1,1,0): dot
        // 1, scaled (0,2,0), minus v gives (-1,1,0). For a Vector3f normal, scaled builds a new
        // vector, so subtract changes only that temporary.
        return set(normal.scaled(dotWith(normal) * 2).subtract(this));
    }
	

	public final Vector3f reflected(Extent normal)
    {
        return copy().reflect(normal);
    }

	
	 

	/**
	 * In-place counterpart of lerped: each field moves the given fraction of its distance to the
	 * target.
	 */
	public final Vector3f lerp(Extent target, 
			float amount)
    {
        x += (target.getX() - x) * amount;
        y += (target.getY() - y) * amount;
        z += (target.getZ() - z) * amount;
        
        return this;
    }

	

	/**
	 * Despite the name this returns a new vector; interpolateInPlace writes the same eased values
	 * into this.
	 */
	public final Vector3f interpolate(Extent target, 
			float scalar, Easing easing)
    {
        return new Vector3f(easing.apply(x, 
        	target.getX(), scalar), easing.apply(y, 
        		target.getY(), scalar), 
        			easing.apply(z, target.getZ(), 
        				scalar));
    }

	

	public final Vector3f interpolateInPlace(Extent target, 
			float scalar, Easing easing)
    {
        x = easing.apply(x, target.getX(), scalar);
        y = easing.apply(y, target.getY(), scalar);
        z = easing.apply(z, target.getZ(), scalar);
        
        return this;
    }
	 

	/**
	 * atan2 measures from +x toward +y over (-π, π]: (0,1,0) gives π/2 and (-1,0,0) gives π.
	 */
	public final float angleXY()
    {
        return (float)Math.atan2(y, x);
    }
	 

	public final float angleXZ()
    {
        // Measured from +x toward +z.
        return (float)Math.atan2(z, x);
    }
	 

	public final float angleYZ()
    {
        // The argument order measures from +z toward +y, unlike the other two angle methods.
        return (float)Math.atan2(y, z);
    }

	
	 

	// Stores the radius in x, the yaw in y and the pitch in z.
	public final Vector3f toSpherical()
    {
        // A near-zero x is replaced by the threshold value so that z / xs stays finite; the zero
        // vector becomes (1.1920929e-07, 0, 0).
        float xs = (Math.abs(x) <= 1.1920929e-07F) ? 
        	1.1920929e-07F : x;
        float dist = (float)Math.sqrt(xs * xs + y * y + z * z);
        
        // The pitch comes from asin(y / dist), so it stays within [-π/2, π/2].
        float sinr   = y / dist;
        float rot    = (float)Math.asin(sinr);
        float aspect = z / xs;
        float yt     = (float)Math.atan(aspect);
        
        // atan alone only covers (-π/2, π/2), so a negative xs shifts the yaw by 3.1415927F into
        // the other half-plane: (-1,0,0) becomes (1, π, 0).
        if (xs < 0)
        {
            yt += 3.1415927F;
        }

        set(dist, yt, rot);
        
        return this;
    }

	
	 

	/**
	 * Returns a new vector for this × other with any Extent on the right; cross does the same for
	 * a Vector3f through its fields.
	 */
	public final Vector3f crossWith(Extent other)
    {
        return (new Vector3f(y * other.getZ()
            - other.getY() * z,
            z * other.getX() - other.getZ()
            * x, x * other.getY()
            - other.getX() * y));
    }
	

	public final Vector3f cross(Vector3f other)
    {
        return new Vector3f(y   * other.z - other.y   
        	* z, z   * other.x - other.z   * x, x   
        		* other.y - other.x   * y);
    }

	
	

	public final Vector3f crossInPlace(Vector3f other)
    {
        // The new x and y are held in temporaries because the new z still needs the old x and y;
        // changing this order would corrupt the result.
        float xt = y * other.z - other.y * z;
        float yt = z * other.x - other.z * x;
        
        z = x * other.y - other.x * y;
        y = yt;
        x = xt;

        return this;
    }
	
	

	/**
	 * A null argument gives NaN rather than an exception; NaN fails every < or > test. (1,2,3) to
	 * (4,6,3) gives 9 + 16 = 25.
	 */
	public final float squaredDistance(Extent v)
    {
        if (v != null)
        {
            float distX = x - v.getX(), distY = 
            	y - v.getY(), distZ = z - v.getZ();
            
            return distX * distX + distY * distY + distZ * distZ;
        }
        else
        {
            return Float.NaN;
        }
    }

	
	 

	/**
	 * Same as squaredDistance plus a square root, so the example above gives 5; null again gives
	 * NaN.
	 */
	public final float distance(Extent v)
    {
        if (v != null)
        {
        	float distX = x - v.getX(), distY = 
            	y - v.getY(), distZ = z - v.getZ();
            
            return (float)Math.sqrt(distX * distX + distY * distY + distZ * distZ);
        }
        else
        {
        	return Float.NaN;
        }
    }

	
 
	// Replaces each component with its absolute value.
	public final Vector3f ceil()
    {
        x = MathUtil.abs(x);
        y = MathUtil.abs(y);
        z = MathUtil.abs(z);
        
        return this;
    }
    

	/**
	 * Runs each component through MathUtil.floor in place; floored() does the same on a copy.
	 */
	public final Vector3f floor()
    {
        x = MathUtil.floor(x);
        y = MathUtil.floor(y);
        z = MathUtil.floor(z);
        return this;
    }
	
	 

	/**
	 * Keeps the smaller value on each axis, changing this vector; max does the same with the
	 * larger value.
	 */
	public final Vector3f min(Extent bv)
    {
        x = MathUtil.min(x, bv.getX());
        y = MathUtil.min(y, bv.getY());
        z = MathUtil.min(z, bv.getZ());
        
        return this;
    }

	
	 

	public final Vector3f max(Extent bv)
    {
        x = MathUtil.max(x, bv.getX());
        y = MathUtil.max(y, bv.getY());
        z = MathUtil.max(z, bv.getZ());
        
        return this;
    }
	
	

	public Vector3f set(Vector3f newValues)
    {
        x = newValues.x;
        y = newValues.y;
        z = newValues.z;
        
        return this;
    }
    
	

	/**
	 * Copies only x and y from the 2D vector; z keeps its previous value.
	 */
	public Vector3f setFromVector23(Vector2f newValues)
    {
        x = newValues.x;
        y = newValues.y;
        
        return this;
    }
	
	

	public Vector3f setFrom(Extent newValues)
    {
        x = newValues.getX();
        y = newValues.getY();
        z = newValues.getZ();
        
        return this;
    }
	
	

	public Vector3f set(float nx, float ny,
			float nz)
    {
        x = nx;
        y = ny;
        z = nz;
        
        return this;
    }
	
	

	public final float getX()
    {
        return x;
    }
	

	public final float getY()
    {
        return y;
    }
	

	public final float getZ()
    {
        return z;
    }

	

	/**
	 * Indexes 0, 1 and 2 map to x, y and z; any other index throws IllegalArgumentException.
	 */
	public final float getComponent(int i)
    {
        switch (i)
        {
            case 0:
                return x;
                
            case 1:
                return y;
                
            case 2:
                return z;
                
            default:
                throw new IllegalArgumentException(NoiseTables.text(""));
        }
    }
	

	public final float getComponent(Axis a)
    {
        switch (a)
        {
            case X:        return x;
            case Y:        return y;
            case Z:        return z;
            default:    throw new IllegalArgumentException();
        }
    }
	

	/**
	 * Unlike getComponent, an index outside 0 to 2 throws nothing and leaves the vector unchanged.
	 */
	public final Vector3f setComponent(int i, float value)
    {
        switch (i)
        {
            case 0:
                x = value;
                
                break;
                
            case 1:
                y = value;
                
                break;
                
            case 2:
                z = value;
                
                break;
        }
        
        return this;
    }
	

	public final Vector3f setAxis(Axis a, float value)
    {
        switch (a)
        {
            case X:
                x = value;
                
                break;
                
            case Y:
                y = value;
                
                break;
                
            case Z:
                z = value;
                
                break;
        }
        
        return this;
    }

	

	public final float dotWith(Extent v)
    {
        return x   * v.getX() + y   * v.getY() + z * v.getZ();
    }

	
	

	/**
	 * Skips the square root; clampLength, clampedLength and compareTo compare squared lengths for
	 * this reason.
	 */
	public final float lengthSquared()
    {
        return(x   * x + y   * y + z * z);
    }
	
	

	public boolean nearlyEquals(Extent vector, 
			float epsilon)
    {
        // Every axis must differ by strictly less than epsilon, so an epsilon of 0 returns false
        // even for identical vectors.
        if (MathUtil.abs(x - vector.getX()) < epsilon && 
            MathUtil.abs(y - vector.getY()) < epsilon && 
            MathUtil.abs(z - vector.getZ()) < epsilon)
        {
            return true;
        }

        return false;
    }
	

	// Interprets x as the radius, y as the yaw and z as the pitch.
	public final Vector3f toCartesian()
    {	
        // All new values come from the old fields before any are written back. (1, π, 0) gives xt
        // 1, nx cos π = -1, ny 0 and nz about 0, which undoes the toSpherical example.
        float xt = (float)(x * Math.cos(z));
        float nx = (float)(xt * Math.cos(y));
        float ny = (float)(x * Math.sin(z));
        float nz = (float)(xt * Math.sin(y));
        
        x = nx;
        y = ny;
        z = nz;
        
        return this;
    }

	

	/**
	 * Multiplies by the inverse length: (0,3,4) has length 5, so each field is scaled by 0.2,
	 * giving (0,0.6,0.8). A zero-length vector is left as it is.
	 */
	public final Vector3f normalize()
    {
        float der = (float)Math.sqrt(x * x + y * y + z * z);
        
        if (der > 0.0f)
        {
            der = 1.0f / der;
            
            x *= der;
            y *= der;
            z *= der;
        }
        
        return this;
    } 
	
	

	public final Vector3f normalizedCopy()
    {
        return new Vector3f(this).normalize();
    }
	 

	/**
	 * Subtracts the floored value from each component; with a floor that rounds toward negative
	 * infinity, 2.75 gives 0.75 and -1.25 also gives 0.75.
	 */
	public final Vector3f fraction()
    {
        x -= (float)MathUtil.floor(x);
        y -= (float)MathUtil.floor(y);
        z -= (float)MathUtil.floor(z);
        
        return this;
    }
	 

	public final Vector3f fractionCopy()
    {
        return new Vector3f(this).fraction();
    }
	
	

	/**
	 * Limits each axis to its own [min, max] range through MathUtil.clamp, in place.
	 */
	public final Vector3f clamp(Vector3f min, Vector3f max)
    {
    	this.x = MathUtil.clamp(this.x, min.x, max.x);
    	
        this.y = MathUtil.clamp(this.y, min.y, max.y);
        this.z = MathUtil.clamp(this.z, min.z, max.z);
        
        return this;
    } 
	
	

	/**
	 * Uses the box's min and max corners as the bounds; clampedToBox applies the same to a copy.
	 */
	public final Vector3f clampToBox(BoundingBox box)
	{		
		return clamp(box.getMin(), box.getMax());
	}
	

	public final Vector3f clampedToBox(BoundingBox box)
	{
		return new Vector3f(this).clampToBox(box);
	}
	
	

	public final Vector3f ceiled()
    {
        return(new Vector3f(this).ceil());
    }
    

	public final Vector3f floored()
    {
        return new Vector3f(this).floor();
    }
	
	

	public Vector3f scaled(float scalar)
    {
        return new Vector3f(x * scalar, 
        	y * scalar, z * scalar);
    }
	

	public Vector3f scaledBy(float x, float y, float z)
    {
        return new Vector3f(this.x * x, 
        	this.y * y, this.z * z);
    }
	
	

	public Vector3f multiply(Vector3f vector)
    {
        return new Vector3f(x * vector.x, 
            y * vector.y, z * vector.z);
    }
	

	public final Vector3f rotatedX(float rad)
    {
        return new Vector3f(this).rotateX(rad);
    }
	

	public final Vector3f rotatedY(float rad)
    {
        return new Vector3f(this).rotateY(rad);
    }
	

	public final Vector3f rotatedZ(float rad)
    {
        return new Vector3f(this).rotateZ(rad);
    }
	

	public final Vector3f rotatedAround(Extent axis,
			float rad)
    {
        return new Vector3f(this).rotateAroundAxis(axis, rad);
    }

	

	/**
	 * Java's float % keeps the sign of the dividend, so -5 % 3 gives -2; a divisor of 0 gives NaN.
	 */
	public final Vector3f modulo(float scalar)
    {
        x %= scalar;
        y %= scalar;
        z %= scalar;
        
        return this;
    }
	

	public final Vector3f moduloComponents(float x,
			float y, float z)
    {
        this.x %= x;
        this.y %= y;
        this.z %= z;
        
        return this;
    }
	
	 

	/**
	 * Compares squared lengths to avoid a square root and always returns a new vector: (6,8,0)
	 * with max 5 has 100 > 25, so it gives (3,4,0).
	 */
	public final Vector3f clampedLength(float max)
    {
        if (lengthSquared() > max * max)
        {
        	return scaledToLength(max);
        }
        else
        {
        	return new Vector3f(this);
        }
    }
	
	

	/**
	 * In-place counterpart: normalizes and then scales to max only when the vector is too long,
	 * otherwise it leaves the vector unchanged.
	 */
	public final Vector3f clampLength(float max)
    {
        if (lengthSquared() > max * max)
        {
        	return normalize().scaleBy(max);
        }
        
        return this;
    }
    

	public final Vector3f signCopy()
    {
        return new Vector3f(this).sign();
    }
    

	public Vector3f sign()
    {
        // -0.0f equals 0 and maps to 0; a NaN fails both tests and maps to 1.
        x = (x < 0) ? -1 : ((x == 0) ? 0 : 1);
        y = (y < 0) ? -1 : ((y == 0) ? 0 : 1);
        z = (z < 0) ? -1 : ((z == 0) ? 0 : 1);
        
        return this;
    }
    
    
	
	/**
	 * Draws from the shared MathUtil.RANDOM generator, so calls from different places share its
	 * sequence.
	 */
	public static final Vector3f random()
    {
        return randomUnit(MathUtil.RANDOM);
    }

	

	public static final Vector3f randomUnit(Random gen)
    {
        // Each component starts in [-1, 1) from nextFloat before normalizing; if all three come
        // out exactly 0, normalize leaves the zero vector.
        return (new Vector3f(
            (gen.nextFloat() * 2.0f) - 1.0f, 
            (gen.nextFloat() * 2.0f) - 1.0f,
            (gen.nextFloat() * 2.0f) - 1.0f
        ).normalize());
    }
    
    
	
	/**
	 * Shared instances typed as Extent, so callers see only the Extent methods on them.
	 */
	public static final Extent ZERO = new Vector3f();
	 
	
	public static final Extent UNIT_X = new Vector3f(1.0f, 0.0f, 0.0f);
	 
	
	public static final Extent UNIT_Y = new Vector3f(0.0f, 1.0f, 0.0f);
	 
	
	public static final Extent UNIT_Z = new Vector3f(0.0f, 0.0f, 1.0f);
	 
	
	/**
	 * Holds the most negative finite float on every axis; MAX holds the largest finite float on
	 * every axis.
	 */
	public static final Extent MIN = new Vector3f(
		-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
	 
	
	public static final Extent MAX = new Vector3f(
		Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
    

	@Override
    public String toString()
    {
        // Appends the three components between separator texts returned by the lookup calls.
        StringBuffer result = new StringBuffer(48);
                
        result.append(solvazo.TextTable.text((Object) ""));
        result.append(x);
        result.append(NoiseTables.text(""));
        result.append(y);
        result.append(solvazo.TextTable.text((Object) ""));
        result.append(z);
        result.append("");
        
        return result.toString();
    }

	

	@Override
    public int hashCode()
    {
        // Each step computes result + 37·result + bits, so the running value is multiplied by 38
        // before the next component's bit pattern is added.
        int result = Float.floatToIntBits(x);
        
        result = result + ((result * 37) + Float.floatToIntBits(
                y));

        return result + ((result * 37) + 
            Float.floatToIntBits(z));
    }

	

	@Override
    public boolean equals(Object vector)
    {
        // Accepts any Extent, not only Vector3f, and compares with exact ==, so a NaN component
        // never equals anything, including itself.
        if (vector instanceof Extent)
        {
            Extent result = (Extent)vector;

            return ((x == result.getX()) && 
                (y == result.getY()) && 
                (z == result.getZ()));
        }
        
        return false;
    }
	

	/**
	 * Equal components give 0; otherwise the result orders by squared length, so (1,0,0) and
	 * (0,1,0) also compare as 0.
	 */
	public int compareTo(Extent other)
    {
        if ((x == other.getX()) && 
            (y == other.getY()) && 
            (z == other.getZ())
        ) return 0;
        
        return Float.compare(lengthSquared(), other.lengthSquared());
    }
    
    

    /**
     * Checks each axis against the inclusive range origin ± offset: with origin (0,0,0) and offset
     * (1,2,3), (1,-2,0) is inside but (1.1,0,0) is not. A negative offset leaves that range empty.
     */
    public boolean isWithinRange(Vector3f origin, Vector3f offset)
    {
    	if (x < origin.x - offset.x || x > origin.x + offset.x)
    	{
    		return false;
    	}
    	
    	if (y < origin.y - offset.y || y > origin.y + offset.y)
    	{
    		return false;
    	}
    	
    	if (z < origin.z - offset.z || z > origin.z + offset.z)
    	{
    		return false;
    	}
    	
    	return true;
    }
	
	 

	/**
	 * Drops y and keeps x and z as the 2D components; xy and yz drop z and x in the same way.
	 */
	public final Vector2f projectXZ()
    {
        return new Vector2f(x, z);
    }

	
	 

	public final Vector2f xy()
    {
        return new Vector2f(x, y);
    }
	
	 

	public final Vector2f yz()
    {
        return new Vector2f(y, z);
    }
	

	/**
	 * Returns a new component-wise product with any Extent; multiply does the same for a Vector3f,
	 * and multiplyBy changes this vector instead.
	 */
	public Vector3f multiplyComponents(Extent vector)
    {
        return new Vector3f(x * vector.getX(), 
            y * vector.getY(), z * vector.getZ());
    }
	
	 

	/**
	 * Bounds are inclusive on both corners, so a point lying exactly on a face still counts as
	 * inside.
	 */
	public boolean insideBox(BoundingBox box)
	{
		Vector3f min = box.getMin();
		Vector3f max = box.getMax();
		
		if (x < min.x || x > max.x)
		{
			return false;
		}
		
		if (y < min.y || y > max.y)
		{
			return false;
		}
		
		if (z < min.z || z > max.z)
		{
			return false;
		}
		
		return true;
	}
	
	

	// True if one component is within epsilon of 1 in magnitude and the others within epsilon of 0.
	public final boolean isNearAxis(float epsilon)
    {
        float ax = MathUtil.abs(x);
        float ay = MathUtil.abs(y);
        float az = MathUtil.abs(z);
        
        // Only the first axis in x, y, z order whose magnitude exceeds 1 − epsilon is tested. With
        // epsilon 0.1, (0,0.95,0.02) takes the y branch and returns true.
        if (ax > 1.0f - epsilon)
        {
            if (ay < epsilon)
            {
                return (az < epsilon);
            }
        }
        else if (ay > 1.0f - epsilon)
        {
            if (ax < epsilon)
            {
                return (az < epsilon);
            }
        }
        else if (az > 1.0f - epsilon)
        {
            if (ax < epsilon)
            {
            	return (ay < epsilon);
            }
        }
        
        return false;
    }
	
	 

	// Snaps this vector to a signed unit axis: components below 0.5 become 0, the first other one -1 or 1.
	public final Vector3f snapToAxis()
    {
        // Whichever component reaches 0.5 in magnitude first snaps and zeroes the others, so later
        // checks see 0. (0.6,0.7,0) gives (1,0,0); (0.2,-0.8,0.9) gives (0,-1,0); (0.1,0.2,0.3)
        // gives the zero vector.
        if (MathUtil.abs(x) < 0.5f)
        	x = 0.0f;
        else
        {
            x = (x < 0.0f) ? -1.0f : 1.0f;
            
            z = y = 0.0f;
        }
        
        if (MathUtil.abs(y) < 0.5f)
        	y = 0.0f;
        else
        {
            y = (y < 0.0f) ? -1.0f : 1.0f;
            
            z = x = 0.0f;
        }
        
        if (MathUtil.abs(z) < 0.5f)
        	z = 0.0f;
        else
        {
            z = (z < 0.0f) ? -1.0f : 1.0f;
            
            y = x = 0.0f;
        }
        
        return this;
    }
    
    
}
