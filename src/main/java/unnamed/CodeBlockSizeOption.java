package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import jj2000.j2k.ModuleSpec;
import jj2000.j2k.IntegerSpec;
import jj2000.j2k.util.MathUtil;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class CodeBlockSizeOption extends ModuleSpec {

    /**
     * An empty string
     */
    private static final String EMPTY = "";

    // Specification types tracked while parsing the option argument
    private static final int COMMON_SPEC = 0;
    private static final int COMP_SPEC = 1;
    private static final int TILE_SPEC = 2;
    private static final int TILE_COMP_SPEC = 3;

    private IntegerSpec table;

    public CodeBlockSizeOption(int nTiles, int nComps, byte type, IntegerSpec table) {
        super(nTiles, nComps, type);
        this.table = table;
    }

    /**
     * Creates the code-block size options, parsing the option argument as
     * width and height pairs, optionally preceded by tile ('t') and
     * component ('c') specifications.
     *
     * @param key The option argument that will be parsed, or null
     *
     * @exception IllegalArgumentException If an error occurs parsing the
     * option argument.
     */
    public CodeBlockSizeOption(int nTiles, int nComps, byte type, ParameterList parameterList, IntegerSpec table, J2KImageWriteParamJava param, String key) {

        super(nTiles, nComps, type);

        this.table = table;

        // Default code-block size
        Vector[] defaultValue = new Vector[2];

        // Default code-block size horizontal (width)
        defaultValue[0] = new Vector();
        defaultValue[0].addElement(new Integer(65535));

        // code-block size vertical (height)
        defaultValue[1] = new Vector();
        defaultValue[1].addElement(new Integer(65535));

        // Set the default value
        setDefault(defaultValue);

        // Check if argument has been specified
        if (key == null)
            return;

        StringTokenizer st = new StringTokenizer(key);

        String word = null; // To hold parsed word
        // Lists used to keep track of tile and component index specifications
        boolean[] tileSpec = null;
        boolean[] compSpec = null;
        boolean compValIdxInc = false; // set to true when the next word has already been read

        int state = COMMON_SPEC;
        Vector[] optValues = null;

        while (st.hasMoreTokens() || compValIdxInc) {
            // Variables used to hold parsed values
            optValues = new Vector[2];

            // Read the next word unless it has already been read ahead
            if (compValIdxInc) {
                compValIdxInc = false;
            } else {
                // Get next word
                word = st.nextToken();
            }

            // Check if tile-component specification, if not assume it's 
            // the cb dimensions.
            switch (word.charAt(0)) {
                case 't': // Tile spec
                    tileSpec = parseIdx(word, nTiles);
                    if (state == COMP_SPEC)
                        state = TILE_COMP_SPEC;
                    else
                        state = TILE_SPEC;
                    continue;
                case 'c': // Component spec
                    compSpec = parseIdx(word, nComp);
                    if (state == TILE_SPEC)
                        state = TILE_COMP_SPEC;
                    else
                        state = COMP_SPEC;
                    continue;
                default:
                    if (!Character.isDigit(word.charAt(0))) {
                        // Bad format string, throw exception
                        String msg = fastBlur.xorString(EMPTY);
                        msg += word;
                        throw new IllegalArgumentException(msg);
                    }
            }
            // If reached here, the argument is a list of code-block width
            // and height pairs. Parse the values.
            optValues[0] = new Vector();
            optValues[1] = new Vector();
            do {
                try {
                    Integer value1;
                    value1 = new Integer(word);

                    try {
                        word = st.nextToken();
                    } catch (NoSuchElementException e) {
                        String msg = LocalizedStrings.localize(EMPTY);
                        throw new IllegalArgumentException(msg);
                    }

                    Integer value2;
                    value2 = new Integer(word);

                    if (value1.intValue() != (1 << (MathUtil.log2(value1.intValue()))) ||
                            value2.intValue() != (1 << (MathUtil.log2(value2.intValue())))) {
                        String msg = fastBlur.xorString(EMPTY);
                        throw new IllegalArgumentException(msg);
                    }

                    // If we reached this point we have a valid value.
                    optValues[0].addElement(value1);
                    optValues[1].addElement(value2);
                } catch (NumberFormatException e) {
                    String msg = LocalizedStrings.localize(EMPTY);
                    msg += word;
                    msg += fastBlur.xorString(EMPTY);
                    throw new IllegalArgumentException(msg);
                }

                if (st.hasMoreTokens()) {
                    word = st.nextToken();
                    // If it's a digit loop back
                    if (Character.isDigit(word.charAt(0))) {
                        continue;
                    }

                    compValIdxInc = true; // Signals that the next word has already been read
                    break;
                }
                break;
            } while (true);

            if (state == TILE_COMP_SPEC) {
                // Set the code-block sizes of the given tile-components
                for (int ti = tileSpec.length - 1; ti >= 0; ti--) {
                    if (tileSpec[ti] == false)
                        continue;

                    for (int ci = compSpec.length - 1; ci >= 0; ci--) {
                        if (compSpec[ci] == true) {
                            setTileCompVal(ti, ci, optValues);
                        }
                    } // Loop on all components

                }  // Loop on all tiles
            } else if (state == TILE_SPEC) {
                for (int ti = tileSpec.length - 1; ti >= 0; ti--) {
                    if (tileSpec[ti] == true) {
                        setTileDef(ti, optValues);
                    }
                } // Loop on all tiles
            } else if (state == COMP_SPEC) {
                // Set the code-block sizes of the given components
                for (int ci = compSpec.length - 1; ci >= 0; ci--) {
                    if (compSpec[ci] == true) {
                        setCompDef(ci, optValues);
                    }
                } // Loop on all components
            } else // COMMON_SPEC
                setDefault(optValues);

            // Reset specification type to common specification
            state = COMMON_SPEC;
            tileSpec = null;
            compSpec = null;
        }

    }

    public int getWidth(int i, int j, int k) {

        int val;
        Vector[] vec = null;

        boolean tile_idx_given = false;
        boolean comp_idx_given = false;

        // -1 flags an index that was not specified
        tile_idx_given = (i != -1);
        comp_idx_given = (j != -1);

        if (tile_idx_given && comp_idx_given) {
            val = ((Integer) table.getTileCompVal(i, j)).intValue();
            vec = (Vector[]) getTileCompVal(i, j);
        } else if (tile_idx_given && !comp_idx_given) {
            val = ((Integer) table.getTileDef(i)).intValue();
            vec = (Vector[]) getTileDef(i);
        } else if (!tile_idx_given && comp_idx_given) {
            val = ((Integer) table.getCompDef(j)).intValue();
            vec = (Vector[]) getCompDef(j);
        } else {
            val = ((Integer) table.getDefault()).intValue();
            vec = (Vector[]) getDefault();
        }

        // adjust resolution to account for resolution shift
        val = val - k;

        // if desired resolution level was specified, return it
        if (vec[0].size() > val) return ((Integer) vec[0].elementAt(val)).intValue();

        // else return the last specified one
        return ((Integer) vec[0].elementAt(vec[0].size() - 1)).intValue();

    }

    public int getHeight(int i, int j, int k) {

        int val;
        Vector[] vec = null;

        boolean tile_idx_given = false;
        boolean comp_idx_given = false;

        // -1 flags an index that was not specified
        tile_idx_given = (i != -1);
        comp_idx_given = (j != -1);

        if (tile_idx_given && comp_idx_given) {
            val = ((Integer) table.getTileCompVal(i, j)).intValue();
            vec = (Vector[]) getTileCompVal(i, j);
        } else if (tile_idx_given && !comp_idx_given) {
            val = ((Integer) table.getTileDef(i)).intValue();
            vec = (Vector[]) getTileDef(i);
        } else if (!tile_idx_given && comp_idx_given) {
            val = ((Integer) table.getCompDef(j)).intValue();
            vec = (Vector[]) getCompDef(j);
        } else {
            val = ((Integer) table.getDefault()).intValue();
            vec = (Vector[]) getDefault();
        }

        // adjust resolution to account for resolution shift
        val = val - k;

        // if desired resolution level was specified, return it
        if (vec[1].size() > val) return ((Integer) vec[1].elementAt(val)).intValue();

            // else return the last specified one
        else return ((Integer) vec[1].elementAt(vec[1].size() - 1)).intValue();
    }
}
