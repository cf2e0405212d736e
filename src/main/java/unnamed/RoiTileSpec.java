package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;
import java.util.Vector;

public class RoiTileSpec extends jj2000.j2k.ModuleSpec
{
	// Maps an option name to its kind, or -1 when unknown
	private int parseKind(String kindStr) {
		if ( kindStr.equals(LabelText.decode("")))
			return 1;
		else if ( kindStr.equals(SpecText.decode("")))
			return 0;
		else if ( kindStr.equals(LabelText.decode("")))
			return 3;
		else if ( kindStr.equals(SpecText.decode("")))
			return 4;
		else if ( kindStr.equals(LabelText.decode("")))
			return 2;
		return -1;
	}

  /**  
    * Constructor.
    * @param nt number of tiles.
    * @param nc number of components.
    * @param ts specification type; must be 1.
    */

   
   public RoiTileSpec(int nt,int nc,byte ts) 
     {	
       super(nt,nc,ts);	
	if(ts!=1)
	  throw new Error(SpecText.decode(""));
   }
	
   /**
    * Constructor.
    * @param nt     number of tiles.
    * @param nc     number of components.
    * @param maxVal upper bound for the layer value.
    * @param levels level specification.
    * @param ts     specification type.
    * @param wp     writer parameters.
    * @param specs  specification string, or null.
    */
   
    
   public RoiTileSpec(int nt, int nc, int maxVal,
                      jj2000.j2k.IntegerSpec levels, byte ts,
                      J2KImageWriteParamJava wp, String specs)
   {
	    super(nt, nc, ts);
	    specified = specs;
       //---------------------------------------------
	    if (specs==null) { // no options
           int r = (wp.getROIs()==null) ? parseKind(SpecText.decode(""))
                                        : parseKind(LabelText.decode(""));
            if (r == -1)
               throw new IllegalArgumentException(new StringBuffer(SpecText.decode(""))
                  .append(specs).append("").toString());
            OrderEntry[] nrt = new OrderEntry[1];
            nrt[0] = new OrderEntry(
                r,
                0,
                nc,
                0,
                (levels.getMax()+1),
                maxVal);
            setDefault(nrt);
            return;
       }
       //---------------------------------------------
	
	int currParam=0;
	OrderEntry[] nrt;
	boolean[] comps=null;
	OrderEntry ct=null;
	StringTokenizer stk=new StringTokenizer(specs);
	String tok;
	int ts_type=0;
	boolean tok_exp=false;
	Vector<OrderEntry> rt=new Vector<OrderEntry>();
	while(stk.hasMoreTokens()){
	    tok=stk.nextToken();
	    switch(tok.charAt(0)){
		
	    case 't': 
		// End of options for previous tile specs or component spec
		
		if(rt.size()>0){
		    // Set last tile specification
		    ct.compEnd=nc;
		    ct.layerEnd=maxVal;
		    ct.levelEnd=(levels.getMax()+1);
		    nrt=new OrderEntry[rt.size()];
		    rt.copyInto(nrt);
		    // Set tile/component specification on components
		    if(ts_type==0)
		 	setDefault(nrt);
		 	 
		    else if(ts_type==2){
			for(int i=comps.length-1; i>=0; i--){
			    if(comps[i])
				setTileDef(i, nrt);
			}
		    }
		    
		}
		
		// Reset parsing variables
		rt.removeAllElements();
		currParam=-1;
		tok_exp=false;
		
		// Parse specification option
		comps=parseIdx(tok, nTiles);
		ts_type=2;
		
		break;
	    
	    default:
		// Check if a value is expected
		if(tok_exp){
		    // Get parameter value
		    int val;
		    try{
			val=new Integer(tok).intValue();
		    } catch (NumberFormatException e){
			throw new IllegalArgumentException(LabelText.decode("")+specs);
		    }
		    
		    // Put parameter into parameter list
		    switch(currParam){
		    case 0:
			// Check range
			if(val<0 || val>levels.getMax()+1)
			    throw new IllegalArgumentException(SpecText.decode(""));
			// Set value
			ct.levelStart=val;
			break;
		    case 1:
			// Check range
			if(val<0 || val>nc)
			    throw new IllegalArgumentException(LabelText.decode(""));
			// Set value
			ct.compStart=val;
			break;
		    case 2:
			// Check range
			if (val<0)
			    throw new IllegalArgumentException(SpecText.decode(""));
			// Adjust
			if(val>maxVal)
			    val=maxVal;
			// Set value
			ct.layerEnd=val;
			break;
		    case 3:
			// Check range
			if(val<0)
			    throw new IllegalArgumentException(LabelText.decode(""));
			// Adjust
			if(val>levels.getMax()+1)
			    val=levels.getMax()+1;
			// Set value
			ct.levelEnd=val;
			break;
		    case 4:
			// Check range
			if(val<0)
			    throw new IllegalArgumentException(SpecText.decode(""));
			// Adjust
			if(val>nc)
			    val=nc;
			// Set value
			ct.compEnd=val;
			break;
		    default:
		    }
		    // Next parameter
		    if(currParam<4){
			currParam++;
			tok_exp=true;
		    }
		    else if(currParam==4){
			currParam=0;
			tok_exp=false;
		    }
		    else{
			throw new Error(LabelText.decode("")+specs);
		    }
		}
		else{
		    // Parse kind
		    int r = parseKind(tok);
		    if (r == -1)
			throw new IllegalArgumentException(
			   new StringBuffer(SpecText.decode(""))
			      .append(tok).append("").toString());
		    // A value is expected for the next call
		    tok_exp=true;
		    currParam=0;
		    if (rt.size() == 0)
			ct=new OrderEntry(r,0,nc,0,(levels.getMax()+1),maxVal);
		    else
			ct=new OrderEntry(r,0,nc,0,(levels.getMax()+1),maxVal);

		    // Add to list of tile/component specific parameter
		    rt.addElement(ct);
		}
	    }
	}
    
	// No specification found: use a single default entry
	if ( rt.size() == 0 ) {
		int r;
		if (wp.getROIs()==null) {
			r = parseKind(LabelText.decode(""));
		} else {
			r = parseKind(SpecText.decode(""));
		}
	
			  if (r == -1)
				throw new IllegalArgumentException(
				   new StringBuffer(LabelText.decode(""))
					  .append(specs).append("")
					      .toString());
			  OrderEntry[] nrt1 = new OrderEntry[1];
			  nrt1[0] = new OrderEntry(
				  r,
				  0,
				  nc,
				  0,
				  (levels.getMax()+1),
				  maxVal);
			  setDefault(nrt1);
		return;
	}

	// Put last specification
	ct.compEnd=nc;
	ct.layerEnd=maxVal;
	ct.levelEnd=(levels.getMax()+1);
	    
	nrt=new OrderEntry[rt.size()];
	rt.copyInto(nrt);
	    
	// Set tile/component specification on components
	if(ts_type==0)
		setDefault(nrt);
	else if(ts_type==2){
		for(int i=comps.length-1; i>=0; i--){
		    if(comps[i])
			setTileDef(i, nrt);
		}
	}

	int k=0;
	// No default yet: count the unset tile/component entries
	if (getDefault() == null) {
		for(int i=nt-1;i>=0;i--){
			for(int j=nc-1;j>=0;j--){
				if(this.specValType[i][j] == 0){
					k++;
				}
			}
		}
		if(k == 0) {
			setDefault(getTileCompVal(0,0));
			switch (this.specValType[0][0]) {
			case 1:
				for(int i=nt-1;i>=0;i--) {
					if(this.specValType[i][0] == 1)
						this.specValType[i][0] = 0;
				}
				this.compDef[0] = null;
			break;
			case 2:
				for(int i=nc-1;i>=0;i--) {
					if(this.specValType[0][i] == 2)
						this.specValType[0][i] = 0;
				}
				this.tileDef[0] = null;
			break;
			case 3:
			this.specValType[0][0] = 0;
			tileCompVal.put(LabelText.decode(""),null);
			break;
			default:
			}
		}
		else { // k != 0
			int r;
			if (wp.getROIs()==null) {
				r = parseKind(SpecText.decode(""));
			} else {
				r = parseKind(LabelText.decode(""));
			}
		
				if (r == -1)
				throw new IllegalArgumentException(
				   new StringBuffer(SpecText.decode(""))
					  .append(specs).append("")
					      .toString());
			OrderEntry[] nrt2 = new OrderEntry[1];
			nrt2[0] = new OrderEntry(
				r,
				0,
				nc,
				0,
				(levels.getMax()+1),
				maxVal);
			setDefault(nrt2);
		}
	}
  }
  
}
