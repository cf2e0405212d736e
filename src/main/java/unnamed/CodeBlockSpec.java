/*
 * Stores code-block width and height pairs for a JPEG 2000 encoder as two-element Integer arrays,
 * with the width at index 0 and the height at index 1. The pairs go into the ModuleSpec default,
 * per-component, per-tile and per-tile-component levels. The five-argument constructor parses a
 * whitespace-separated option string: 'c' and 't' tokens select components and tiles, and each
 * following pair of numbers is stored for the current selection. Every setter override, and the
 * parser itself, raises the running maxima that getMaxWidth and getMaxHeight report. getWidthFor
 * and getHeightFor read a pair back by its level.
 */
package unnamed;

import com.drew.metadata.iptc.Iso2022Converter;
import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import jj2000.j2k.ModuleSpec;
import jj2000.j2k.util.MathUtil;

public class CodeBlockSpec extends ModuleSpec
{
    /**
     * Largest height stored so far; it is only ever raised, so replacing a pair with a smaller one
     * does not lower it.
     */
    private int maxHeight;
    private static final String EMPTY_STRING = "";
    private int maxWidth;
    /**
     * Used in place of a null option string before it is tokenized.
     */
    private String defaultSpec;

    /**
     * The type byte picks the level: 0 is the default, 1 the component default for compIdx, 2 the
     * tile default for tileIdx, and 3 the tile-component value. Any other type leaves dims null,
     * so reading index 1 throws NullPointerException. The result is the height, at index 1.
     */
    public int getHeightFor(byte type, int tileIdx, int compIdx)
    {
        Integer[] dims = null;

        switch (type)
        {
            case 0:
            {
                dims = (Integer[]) getDefault();
                break;
            }

            case 1:
            {
                dims = (Integer[]) getCompDef(compIdx);
                break;
            }

            case 2:
            {
                dims = (Integer[]) getTileDef(tileIdx);
                break;
            }

            case 3:
            {
                dims = (Integer[]) getTileCompVal(tileIdx, compIdx);
                break;
            }
        }

        return dims[1];
    }

    /**
     * Called from each setter override, so pairs stored outside the parser also count towards the
     * maxima.
     */
    private void updateMaxima(Integer[] dims)
    {
        if (dims[0] > this.maxWidth)
        {
            this.maxWidth = dims[0];
        }

        if (dims[1] > this.maxHeight)
        {
            this.maxHeight = dims[1];
        }
    }

    /**
     * val must be an Integer[] holding width then height, because it is cast after the parent
     * stores it.
     */
    public void setTileCompVal(int x, int y, Object val)
    {
        super.setTileCompVal(x, y, val);
        Integer[] codedimensions = (Integer[]) val;
        this.updateMaxima(codedimensions);
    }

    public void setDefault(Object val)
    {
        super.setDefault(val);
        Integer[] codedimensions = (Integer[]) val;
        this.updateMaxima(codedimensions);
    }

    public int getMaxHeight()
    {
        return this.maxHeight;
    }

    /**
     * Same level selection as getHeightFor, but returns index 0, the width.
     */
    public int getWidthFor(byte type, int tileIdx, int compIdx)
    {
        Integer[] dims = null;

        switch (type)
        {
            case 0:
            {
                dims = (Integer[]) getDefault();
                break;
            }

            case 1:
            {
                dims = (Integer[]) getCompDef(compIdx);
                break;
            }

            case 2:
            {
                dims = (Integer[]) getTileDef(tileIdx);
                break;
            }

            case 3:
            {
                dims = (Integer[]) getTileCompVal(tileIdx, compIdx);
                break;
            }
        }

        return dims[0];
    }

    public void setTileDef(int c, Object val)
    {
        super.setTileDef(c, val);
        Integer[] codedimensions = (Integer[]) val;
        this.updateMaxima(codedimensions);
    }

    public int getMaxWidth()
    {
        return this.maxWidth;
    }

    /**
     * nt, nc and bms go straight to ModuleSpec; both maxima start at zero.
     */
    public CodeBlockSpec(int nt, int nc, byte bms)
    {
        super(nt, nc, bms);
        this.defaultSpec = "";
        this.maxWidth = 0;
        this.maxHeight = 0;
    }

    public void setCompDef(int c, Object val)
    {
        super.setCompDef(c, val);
        Integer[] codedimensions = (Integer[]) val;
        this.updateMaxima(codedimensions);
    }

    /**
     * Reads tokens left to right. specType records which selectors come before the next pair: 0
     * means none, 1 components only, 2 tiles only, and 3 both.
     */
    public CodeBlockSpec(int nt, int nc, byte bms, J2KImageWriteParamJava wp, String str)
    {
        super(nt, nc, bms);
        this.defaultSpec = "";
        this.maxWidth = 0;
        this.maxHeight = 0;
        // Makes the first pair parsed also the default, so a string that starts with a selector
        // still sets a default value.
        boolean nominalSpec = true;
        this.specified = str;
        String stmp = str;

        if (stmp == null)
        {
            stmp = this.defaultSpec;
        }

        StringTokenizer stk = new StringTokenizer(stmp);
        int specType = 0;
        boolean[] tileSpec = null;
        boolean[] compSpec = null;
        Object elem = null;
        Object tmp = null;

        while (stk.hasMoreTokens())
        {
            stmp = stk.nextToken();

            // The first character decides the token kind: 'c' (99) selects components, 't' (116)
            // selects tiles, and a digit begins a width/height pair. Any other character is
            // rejected.
            switch (stmp.charAt(0))
            {
                case 99:
                {
                    // parseIdx yields one flag per component, and the flagged indices receive the
                    // next pair.
                    compSpec = this.parseIdx(stmp, nComp);

                    // A tile selector seen before this one makes the next pair apply to
                    // tile-component combinations.
                    if (specType == 2)
                    {
                        specType = 3;
                    }
                    else
                    {
                        specType = 1;
                    }

                    break;
                }

                case 116:
                {
                    tileSpec = this.parseIdx(stmp, nTiles);

                    if (specType == 1)
                    {
                        specType = 3;
                    }
                    else
                    {
                        specType = 2;
                    }

                    break;
                }

                default:
                {
                    if (Character.isDigit(stmp.charAt(0)))
                    {
                        // Each of width and height must be a power of two from 4 to 1024, and
                        // their product must not exceed 4096.
                        elem = new Integer[2];

                        try
                        {
                            ((Integer[]) elem)[0] = new Integer(stmp);

                            if (((Integer[]) elem)[0] > 1024)
                            {
                                throw new IllegalArgumentException(MessageCatalog.get(""));
                            }

                            if (((Integer[]) elem)[0] < 4)
                            {
                                throw new IllegalArgumentException(Iso2022Converter.b(""));
                            }

                            // The power-of-two test: for 48, log2 gives 5, and 1 << 5 = 32 ≠ 48,
                            // so it is rejected; 64 gives 1 << 6 = 64 and passes.
                            if (((Integer[]) elem)[0] != 1 << MathUtil.log2(((Integer[]) elem)[0]))
                            {
                                throw new IllegalArgumentException(MessageCatalog.get(""));
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            throw new IllegalArgumentException(Iso2022Converter.b(""));
                        }

                        // A width with no following token, at the end of the string, is rejected
                        // here.
                        try
                        {
                            stmp = stk.nextToken();
                        }
                        catch (NoSuchElementException e)
                        {
                            throw new IllegalArgumentException(MessageCatalog.get(""));
                        }

                        try
                        {
                            ((Integer[]) elem)[1] = new Integer(stmp);

                            if (((Integer[]) elem)[1] > 1024)
                            {
                                throw new IllegalArgumentException(Iso2022Converter.b(""));
                            }

                            if (((Integer[]) elem)[1] < 4)
                            {
                                throw new IllegalArgumentException(MessageCatalog.get(""));
                            }

                            if (((Integer[]) elem)[1] != 1 << MathUtil.log2(((Integer[]) elem)[1]))
                            {
                                throw new IllegalArgumentException(Iso2022Converter.b(""));
                            }

                            // Example: 64 by 64 gives 4096 and passes; 128 by 64 gives 8192 and
                            // fails even though both sides are in range.
                            if (((Integer[]) elem)[0] * ((Integer[]) elem)[1] > 4096)
                            {
                                throw new IllegalArgumentException(MessageCatalog.get(""));
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            throw new IllegalArgumentException(Iso2022Converter.b(""));
                        }

                        if (((Integer[]) elem)[0] > this.maxWidth)
                        {
                            this.maxWidth = ((Integer[]) elem)[0];
                        }

                        if (((Integer[]) elem)[1] > this.maxHeight)
                        {
                            this.maxHeight = ((Integer[]) elem)[1];
                        }

                        if (nominalSpec)
                        {
                            this.setDefault(elem);
                            nominalSpec = false;
                        }

                        // The pair goes to every level the selectors chose. With no selector it
                        // replaces the default, so a later unselected pair overrides an earlier
                        // one.
                        switch (specType)
                        {
                            case 0:
                            {
                                this.setDefault(elem);
                                break;
                            }

                            case 1:
                            {
                                for (int c = compSpec.length - 1; c >= 0; --c)
                                {
                                    if (compSpec[c])
                                    {
                                        this.setCompDef(c, elem);
                                    }
                                }

                                break;
                            }

                            case 2:
                            {
                                for (int t = tileSpec.length - 1; t >= 0; --t)
                                {
                                    if (tileSpec[t])
                                    {
                                        this.setTileDef(t, elem);
                                    }
                                }

                                break;
                            }

                            // Reached for specType 3, covering every flagged tile paired with
                            // every flagged component.
                            default:
                            {
                                for (int t = tileSpec.length - 1; t >= 0; --t)
                                {
                                    for (int c = compSpec.length - 1; c >= 0; --c)
                                    {
                                        if (tileSpec[t] && compSpec[c])
                                        {
                                            this.setTileCompVal(t, c, elem);
                                        }
                                    }
                                }

                                break;
                            }
                        }

                        // the next value is for all tiles and components again
                        specType = 0;
                        tileSpec = null;
                        compSpec = null;
                    }
                    else
                    {
                        // The rejected token is appended to the message. A negative number starts
                        // with '-' and so lands here.
                        throw new IllegalArgumentException(Iso2022Converter.b("") + stmp);
                    }
                }
            }
        }
    }
}
