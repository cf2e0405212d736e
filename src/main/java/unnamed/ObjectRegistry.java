package unnamed;

import com.drew.metadata.xmp.XmpWriter;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ObjectRegistry {
    /**
     * Creates a new registry from the given names and entries.
     * @param names entry names
     * @param entries entries; must be separate instances.
     */
    
    public static void create(String[] names, TileValueFactory[] entries)
    {
        int length = names.length;
        if (entries.length != length) {
            throw new IllegalArgumentException(XmpWriter.b("") + length +
                    MessageText.decode("") +
                    entries.length);
        }
        if (length < 1) {
            throw new IllegalArgumentException(XmpWriter.b(""));
        }
        new ObjectRegistry(names, entries, length);
    }
    
    /**
     * Returns the entry registered under the given name.
     * @param name entry name
     * @return the entry
     * @throws LookupException if no entry has that name
     */
    
    public TileValueFactory lookup(String name) throws LookupException {
        if (sealed) {
            throw new IllegalStateException(XmpWriter.b(""));
        }
        TileValueFactory result = byName.get(name);
        if (result == null) {
           StringBuffer msg = new StringBuffer(256);
           msg.append(MessageText.decode(""))
              .append(name).append(XmpWriter.b(""));
           if (entries.length < 1) {
              msg.append(MessageText.decode(""));
           } else {
              msg.append(XmpWriter.b(""));
              int i = 0;
              for (Iterator iter = byName.keySet().iterator(); iter.hasNext(); i++) {
                 if (i > 0) { msg.append(MessageText.decode("")); }
                 msg.append("").append(iter.next()).append("");
              }
              msg.append(XmpWriter.b(""));
           }
        throw new LookupException(msg.toString());
        }
        return result;
    }
 
    //==================================================
    private final Map<String, TileValueFactory>  byName;
    private final TileValueFactory[]             entries;
    private boolean sealed;
 
    /** The empty Registry. */
    public static final ObjectRegistry EMPTY = new ObjectRegistry();
 
    /** Activates every entry and seals the registry. */
    private void seal()
    {
        if (entries.length < 1) {
            return;
        }
        int i;
        for (i = 0; i < entries.length; i++) {
            entries[i].activate();
        }
        sealed = true;
    }
 
    /**
     * Collect the owner {@link ObjectRegistry} of every entry and seal them.
     * @param vA values to iterate over
     */
     
    private void sealOwners(TileValueFactory[] vA) {
        Set<ObjectRegistry> zz = new HashSet<ObjectRegistry>();
        int i;
        ObjectRegistry[] toSeal;
        for (i = 0; i < vA.length; i++) {
            zz.add(vA[i].getOwner());
        }
        toSeal = new ObjectRegistry[zz.size()];
        zz.toArray(toSeal);
        for (i = 0; i < toSeal.length; i++) {
            toSeal[i].seal();
        }
    }
 
    /**
     * Creates a registry with an empty map and an empty array.
     */
     
    private ObjectRegistry() {
        byName  = Collections.emptyMap();
        entries = new TileValueFactory[0];
    }
 
    /**
     * The real constructor creating the internal immutable state.
     * @param names entry names
     * @param vA entries
     * @param length number of entries
     */
     
    private ObjectRegistry(String[] names, TileValueFactory[] vA, int length) {
        int i;
 
        final Map<String, TileValueFactory> zz =
                new HashMap<String, TileValueFactory>(length * 3 / 2);
        final Map<TileValueFactory, String> dbl =
                new IdentityHashMap<TileValueFactory, String>(length * 3 / 2);
 
        //-------------------------------------------
        // Collect the entries and reject duplicates.
        for (i = 0; i < length; i++) {
            String        name = names[i];
            TileValueFactory vx = vA  [i];
            if (zz.containsKey(name)) {
               throw new IllegalArgumentException(MessageText.decode("") + name + "");
            }
            if (dbl.containsKey(vx))  { // exactly the same instance
               String t = XmpWriter.b("") +
                          dbl.get(vx) +
                          MessageText.decode("") +
                          name + "";
               throw new IllegalArgumentException(t);
            }
            dbl.put(vx, name);
            zz.put(name, vx);
        }
 
        //-------------------------------------------
        // seal the owner registries
        sealOwners(vA);
 
        //-------------------------------------------
        bindAll(vA, this);
        sealed    = false;
        entries   = vA;
        byName    = zz;
    }
 
    /*
     * Checks that all entries share the same listener object
     * and binds them to the given registry.
     */
 
    private static void bindAll(TileValueFactory[] vA, ObjectRegistry owner)
    {
        final int l = vA.length;
        final TileListener listener = vA[0].getListener();
 
        for (int i = 0; i < l; i++) {
           if (listener != vA[i].getListener()) {
              throw new RuntimeException(MessageText.decode(""));
           }
        }
 
        final TileCacheManager mgr = new TileCacheManager(listener);
        for (int i = 0; i < l; i++) {
            vA[i].bind(owner, mgr, i);
        }
    }
}
