/*
 * RingBuilder is a vector built from basisStart, with origin holding the normalized basisEnd
 * direction as the axis, offsetY and offsetX as the radii at the two ends, and scale as the
 * length. buildRing places sides points on a circle around each of two end centres, then emits
 * side faces and optional cap fans into the given GeometryBuilder. When none is given, it creates
 * a new Mesh sized for the result.
 */
package unnamed;

public class RingBuilder extends Vector3f
{
    public Vector3f origin;
    public float offsetX;
    public float offsetY;
    public float scale;
    
    public RingBuilder( Extent basisStart, Extent basisEnd, float startVector, float pathRadius, float scaleBy )
    {
        super( basisStart );
        origin = basisEnd.normalizedCopy();
        this.offsetX = startVector;
        this.offsetY = pathRadius;
        this.scale = scaleBy;
    }
    
    public GeometryBuilder buildRingDefault( int sides )
    {
        return buildRingWithPhase( sides, 0.0f );
    }    
    
    public GeometryBuilder buildRingWithPhase( int sides, float sign )
    {
        return buildRing( null, sides, sign, true, true );
    }
    
    public GeometryBuilder buildRing( GeometryBuilder targetBuilder, int sides, float sign, boolean topExposed, boolean bottomExposed )
    {
        // A nudged copy of this vector is crossed with the axis and normalized; rotating the
        // result about origin gives each spoke direction.
        Extent extensionBasis = offset( 0.01f, 0.01f, 0.01f ).crossWith( (Extent)origin.normalizedCopy() ).normalize();
        Vector3f bottomCenter = origin.scaled( scale * 0.5f );
        Vector3f topCenter = difference( bottomCenter );
        Vector3f endCenter = add( bottomCenter );
        Vector3f[] startVertices = new Vector3f[sides];
        Vector3f[] endVertices = new Vector3f[sides];
        // For 6 sides the step is 2π / 6 ≈ 1.047 radians; sign adds the same phase to every angle.
        float angleIncrement = (2.0f * (float)Math.PI) / (float)sides;

        for ( int i = 0; i < sides; i++ )
        {
            float rotationAngle = i*angleIncrement + sign;
            Extent startVector = extensionBasis.rotatedAround( origin, rotationAngle );
            // The two ends use different radii, so unequal offsetX and offsetY give a tapered
            // ring.
            startVertices[i] = startVector.scaled( offsetY ).addInPlace( topCenter );
            endVertices[i] = startVector.scaled( offsetX ).addInPlace( endCenter );
        }
        
        int vertexCount = sides*2 + 2;
        // With 8 sides and both caps this is 16 + 8 + 8 = 32; both counts only size a newly
        // created Mesh.
        int quadCount = sides*2 + ( topExposed ? sides : 0 ) + ( bottomExposed ? sides : 0 );
        
        if ( targetBuilder == null )
        {
            targetBuilder = new Mesh( MeshKind.decode(""), vertexCount, quadCount );
        }
        
        // two faces per side, plus one face per side for each exposed cap
        for ( int i = 0, j = 1; i < sides; i++, j++ )
        {
            // Wrapping j to 0 joins the last side to the first.
            if ( j == sides ) 
            {
                j = 0;
            }
            
            // Each side is split into two three-point faces, with the remaining arguments left
            // null.
            targetBuilder.addQuadWithNormals( startVertices[i], endVertices[i], startVertices[j], null, null, null, null);            
            targetBuilder.addQuadWithNormals( startVertices[j], endVertices[i], endVertices[j], null, null, null, null );
            
            // bottomExposed adds a fan face at topCenter, and topExposed adds one at endCenter.
            if ( bottomExposed )
            {
                targetBuilder.addQuadWithNormals( topCenter, startVertices[i], startVertices[j], null, null, null, null );
            }

            if ( topExposed )
            {
                targetBuilder.addQuadWithNormals( endVertices[i], endCenter, endVertices[j], null, null, null, null );
            }
        }
        
        return targetBuilder;        
    }
    
    
}
