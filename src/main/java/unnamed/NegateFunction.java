package unnamed;

/**
 * The negation function {@code -}.
 *
 */
public final class NegateFunction
    extends AbstractFunction
{

    /**
     * {@link NegateFunction} instance. Use this instead of creating new instances of {@link NegateFunction}'s.
     */
    public static final FormulaFunction INSTANCE = new NegateFunction();

    public MarkerInterface evaluate( final int targetRow, final int targetColumn, final MarkerInterface value )
    {
        final double coerced;

        try
        {
            final MarkerInterface target = ValueOps.resolve( value, targetRow, targetColumn );
            coerced = ValueOps.toDouble( target );
        }
        catch ( final ArgException e )
        {
            return e.getResult();
        }

        if ( coerced == 0 )
        {
            return IntegerValue.ZERO;
        }

        return new IntegerValue( -coerced );
    }

    /**
     * Disallow caller to create their own instances
     */

    private NegateFunction()
    {
    }
}
