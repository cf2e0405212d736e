/*
 * Smooths a model backed by a TriangleMesh by repeatedly moving each vertex to the mean position
 * of its neighbours. The vertexCount argument sets the number of passes. After the passes the mesh
 * is updated and normalized.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MeshSmoother implements Relaxer
{
    public MeshSmoother()
    {
    }
    
    public void smoothMesh( TriangleMesh mesh, int vertexCount )
    {
        smooth( new ComposedList(mesh).collect(), vertexCount );
    }
    
    public void smooth(Model model, int vertexCount )
    {
        Collection<TransformedImage> vertices = model.getVertices();
        
        // Models whose source is not a TriangleMesh are rejected before any vertex moves.
        if ( !( model.getSource() instanceof TriangleMesh ) )
        {
            throw new IllegalArgumentException( ErrorMessages.decode("") );
        }
        
        TriangleMesh mesh = (TriangleMesh)model.getSource();
        
        HashMap<TransformedImage,Vector3f> averages = new HashMap<>( vertices.size() );

        // each pass moves every vertex to the average position of its neighbours
        for ( int i = 0; i < vertexCount; i++ )
        {
            // All averages are computed from positions before the pass and written afterwards, so
            // the order of vertices does not change the result.
            averages.clear();
            
            for ( TransformedImage vertex : vertices )
            {
                Vector3f newPosition = new Vector3f();
                List<GraphNode> neighbors = ( (GraphNode)vertex ).getNeighbours();
                
                for ( GraphNode neighbor : neighbors )
                {
                    newPosition.addInPlace( neighbor );
                }
                // A vertex with no neighbours gets a scale of 1.0f / 0, which is infinity, and
                // scaling the zero sum by it gives NaN coordinates.
                newPosition.scaleBy( 1.0f / neighbors.size() );
                averages.put( vertex, newPosition );
            }

            for ( TransformedImage vertex : averages.keySet() )
            {
                mesh.vertices.get( vertex ).set( averages.get( vertex ) ); 
            }
            
            // Runs after each pass's writes and before the next pass reads neighbour positions.
            mesh.rehashMaps();
        }
        
        mesh.update();
        
        mesh.normalize();
    }
}
