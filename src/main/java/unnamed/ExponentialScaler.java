package unnamed;

/**
 * This transform scales by a power of 2: the factor is 2 raised to the
 * entry's value divided by 100.
 */
public class ExponentialScaler extends ContextTransform {

    private static final String DEFAULT_VALUE = ""; 

    private static final Log LOG = Log.getLogger(""); 
    
    @Override
    public void apply(ReadContext ctx) {
        
        LOG.trace(Oh.b("") );

        Element e = (Element) ctx.getNode();
        Entry p = (Entry) e.getEntry();
        
        if( p!=null && p.isEnabled() ) {
            
            double value = p.getValue() / 100.0;
            LOG.debug( jj2000.j2k.COn.b(""), Double.valueOf(value) );

            value = Math.pow(2,value);        
            ctx.setScaleX(value); 
            ctx.setScaleY(value);
            ctx.setScale(value);
        }
            
    }

}
