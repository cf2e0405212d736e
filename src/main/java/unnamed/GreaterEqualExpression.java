package unnamed;

/**
 * Expression that represents the <i>greater than or equal</i> operator.
 * 
 */
public final class GreaterEqualExpression
    extends BooleanType
{
    /**
     * Evaluates both operands. Returns the undefined marker if either is undefined,
     * otherwise whether the first operand is greater than or equal to the second.
     */
    @Override
    public Object getValue( final Context context )
        throws EvalException
    {
        final Object value1 = children[0].getValue( context );

        if ( value1 == EvalSentinels.UNDEFINED )
        {
            return EvalSentinels.UNDEFINED;
        }

        final Object value2 = children[1].getValue( context );

        if ( value2 == EvalSentinels.UNDEFINED )
        {
            return EvalSentinels.UNDEFINED;
        }

        if ( value1 == value2 )
        {
            return Boolean.TRUE;
        }

        if ( value1 == null || value2 == null )
        {
            return Boolean.FALSE;
        }

        return compare( value1, value2 ) >= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Creates a new instance of this class.
     * 
     * @param type
     *        the node type
     */
    public GreaterEqualExpression( int type )
    {
        super( type );
    }

}
