/*
 * Builds per-tile and per-component float settings from a whitespace-separated specification
 * string. Tokens starting with t or c select tile or component indices through parseIdx. The next
 * numeric token is stored as a tile, component or tile-component value, or as the default when
 * nothing is selected, and the selection then resets. Afterwards, if no default was given but
 * every slot holds a value, the (0,0) value becomes the default and the entries of the same kind
 * are cleared.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class ParamParser extends jj2000.j2k.ModuleSpec { 

	/** The default parameter specification */
	private String defaultSpec = new String("");

	/**
	 * Constructor. Parses the specified specification string.
	 *
	 * @param nImgComp The number of image components.
	 *
	 * @param nTiles The number of tiles.
	 *
	 * @param defPrecinct Not used.
	 *
	 * @param pp The specification string, or null for the default one.
	 */
	public ParamParser(int nImgComp, int nTiles, byte decNLev,
	          J2KImageWriteParamJava defPrecinct, String pp) {
		// Super constructor
		super(nImgComp,nTiles,decNLev);
		int i, rt;

		if(pp == null)
			setDefault(new Float(defaultSpec));
		specified = pp;

		final String ppstreams=(pp==null)?defaultSpec:pp;
		StringTokenizer stk = new StringTokenizer(ppstreams);
		// 0: nothing selected, 1: components, 2: tiles, 3: tiles and components
		int parsingState=0;
		String tk;
		boolean tile[]=null;
		boolean comp[]=null;
		float val;

		while (stk.hasMoreTokens()) {
			tk = stk.nextToken().toLowerCase();

			// Only the first character decides a token's role: any token starting with t or c is a
			// selector, and anything else must parse as a float.
			switch (tk.charAt(0)) {
			case 't':
				// Selecting tiles after components moves to state 3; a second tile selector in a
				// row replaces the earlier tile set.
				tile = parseIdx(tk, nTiles);
				if(parsingState==1)
					parsingState = 3;
				else
					parsingState = 2;
				break;
			case 'c':
				comp = parseIdx(tk, nComp);
				if(parsingState==2)
					parsingState = 3;
				else
					parsingState = 1;
				break;
			default:
				try {
					val = Float.valueOf(tk).floatValue();
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException
					            (MessageText.decode("")+tk);
				}
				// Zero and negative values are rejected.
				if (val <= 0.)
					throw new IllegalArgumentException
					            (TextUtils.decode((Object) "")+val);

				switch (parsingState) {
				case 0:
					// Set default
					setDefault(val);
					break;
				case 2:
					for (rt=tile.length-1; rt >= 0; rt--)
					if (tile[rt])
						setTileDef(rt, val);
					break;
				case 1:
					for (rt=comp.length-1; rt >= 0; rt--)
					if (comp[rt])
						setCompDef(rt, val);
					break;
				default: // tiles and components
					// Only pairs where both the tile and the component are selected get the value;
					// for example, with tiles {0} and components {1} selected, only slot (0,1) is
					// set.
					for (rt=tile.length-1; rt >= 0; rt--) {
						for (i=comp.length-1; i >= 0; i--) {
							if (tile[rt] && comp[i])
								setTileCompVal(rt, i, val);
						}
					}
				}
				// A selection applies to one value only, so both are cleared before the next
				// token.
				parsingState=0;
				tile=comp=null;
			}
		}

		// With no default set, a default is derived only when no slot was left unset.
		if(getDefault()==null) {
			int nskip= 0;
			for(int t=nImgComp-1;t>=0; t--){
				for(int c=nTiles-1; c>=0; c--){
					if(specValType[t][c]==0){
						nskip++;
					}
				}			
			}
			if(nskip!=0){
				setDefault(new Float(defaultSpec));
			}
			else{
				// Every slot holds a value here, so the (0,0) value is promoted to the default and
				// the switch clears the entries that share its kind.
				setDefault(getTileCompVal(0,0));
				switch(specValType[0][0]){
				// Kind 1 is a component default, 2 a tile default and 3 an explicit tile-component
				// value, matching the parsing states above.
				case 1:
					for(int t=nImgComp-1;t>=0; t--){
						if(specValType[t][0]==1){
							specValType[t][0]=0;
						}
					}
					compDef[0]=null;
					break;
				case 2:
					for(int c=nTiles-1; c>=0; c--){
						if(specValType[0][c]==2){
							specValType[0][c]=0;
						}
					}
					tileDef[0]=null;
					break;
				case 3:
					specValType[0][0]=0;
					tileCompVal.put(MessageText.decode(""),null);
					break;
				}
			}
		}
	}

	public ParamParser(int nImgComp, int nTiles, byte decNLev) {
		super(nImgComp,nTiles,decNLev);
	}
}
