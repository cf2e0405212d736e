/*
 * A Transform whose overridden getters and setters all lock on the instance, so each call runs
 * without overlapping other synchronized calls on the same object. Two separate calls are not
 * atomic together; a caller that needs several values to be consistent must synchronize on the
 * instance itself. Copying goes through copyState, which never holds two locks at once. The lock
 * covers only the call itself, not later use of a returned Copyable.
 */
package unnamed;

public class SynchronizedTransform extends Transform 
{
  private static final long serialVersionUID = 1909861009042253704L;

  public SynchronizedTransform()
  {
  }

  public SynchronizedTransform(SynchronizedTransform p)
  {
    // The new object is not yet visible to other threads, so only the source's lock matters here.
    copyState(p, this);
  }

  /**
   * Copies the state through a snapshot, holding one transform's lock at a time, so that two copies in opposite
   * directions can't wait on each other.
   * 
   * @param source Transform used to populate data.
   * @param destination Destination transform for data.
   */
  public static void copyState(SynchronizedTransform source, SynchronizedTransform destination)
  {
    // The snapshot is a plain Transform local to this call, so it needs no lock of its own.
    Transform snapshot = new Transform();
    synchronized (source)
    {
      Transform.copyValues(source, snapshot);
    }
    synchronized (destination)
    {
      Transform.copyValues(snapshot, destination);
    }
  }

  @Override
  public synchronized SynchronizedTransform copy()
  {
    SynchronizedTransform newInstance = new SynchronizedTransform();
    // The lock on this is already held, and copyState takes it again, which Java allows. The new
    // instance's lock is free because no other thread can reach it yet.
    copyState(this, newInstance);
    
    return newInstance;
  }

  @Override
  public synchronized void setOrigin(Copyable p)
  {
    super.setOrigin(p);
  }
  
  @Override
  public synchronized void setDirection(Copyable p)
  {
    super.setDirection(p);
  }
  
  @Override
  public synchronized void setUp(Copyable p)
  {
    super.setUp(p);
  }
  
  @Override
  public synchronized void setRight(Copyable p) 
  {
    super.setRight(p);
  }
  
  @Override
  public synchronized void setPosition(Copyable p) 
  {
    super.setPosition(p);
  }
  
  @Override
  public synchronized void setTarget(Copyable p) 
  {
    super.setTarget(p);
  }
  
  @Override
  public synchronized void setNormal(Copyable p) 
  {
    super.setNormal(p);
  }
  
  @Override
  public synchronized void setCenter(Copyable p) 
  {
    super.setCenter(p);
  }
  
  @Override
  public synchronized void setZoom(double s) 
  {
    super.setZoom(s);
  }
  
  @Override
  public synchronized double getYaw() 
  {
    return super.getYaw();
  }
  
  @Override
  public synchronized double getPitch()
  {
    return super.getPitch();
  }
  
  @Override
  public synchronized double getRoll() 
  {
    return super.getRoll();
  }

  @Override
  public synchronized double getNearDistance() 
  {
    return super.getNearDistance();
  }

  @Override
  public synchronized double getFarDistance() 
  {
    return super.getFarDistance();
  }
  
  @Override
  public synchronized double getFieldOfView() 
  {
    return super.getFieldOfView();
  }
  
  @Override
  public synchronized double getAspectRatio() 
  {
    return super.getAspectRatio();
  }
  
  @Override
  public synchronized double getZoom() 
  {
    return super.getZoom();
  }
  
  @Override
  public synchronized long getModificationCount() 
  {
    return super.getModificationCount();
  }

  @Override
  public synchronized void reset()
  {
    super.reset();
  }

  @Override
  public synchronized String toString()
  {
    return super.toString();
  }

  /**
   * Only this object's lock is taken; obj is read without its own lock.
   */
  @Override
  public synchronized boolean equals(Object obj)
  {
    return super.equals(obj);
  }

  @Override
  public synchronized int hashCode()
  {
    return super.hashCode();
  }

  @Override
  public synchronized Copyable getOrigin()
  {
    return super.getOrigin();
  }

  @Override
  public synchronized Copyable getTarget()
  {
    return super.getTarget();
  }

  @Override
  public synchronized Copyable getRight()
  {
    return super.getRight();
  }

  @Override
  public synchronized Copyable getCenter()
  {
    return super.getCenter();
  }

  @Override
  public synchronized Copyable getNormal()
  {
    return super.getNormal();
  }

  @Override
  public synchronized Copyable getPosition()
  {
    return super.getPosition();
  }

  @Override
  public synchronized Copyable getDirection()
  {
    return super.getDirection();
  }

  @Override
  public synchronized ValueSummary getMatrix()
  {
    return super.getMatrix();
  }

  @Override
  public synchronized Copyable getUp()
  {
    return super.getUp();
  }
}
