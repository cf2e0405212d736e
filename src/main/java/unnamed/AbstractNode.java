/*
 * Base tree node holding a kind index, an optional label, a parent link and a child array indexed
 * by position. insert places children, accept walks depth first, with the visitor seeing each node
 * before its children, and dump prints the tree with a growing indent. resolve, getValue,
 * invokeWith and getReturnType throw UnsupportedOperationException here, and setValue throws
 * EvalError, so subclasses override the ones they use.
 */
package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

public abstract class AbstractNode extends ObjectConverter implements InvocationChain
{
    public int kind;
    public String label;
    public InvocationChain parent;
    public InvocationChain[] children;    
    
    @Override
    public String toString()
    {
        // kind must be a valid index into Labels.names, or both branches throw.
        if (this.label != null)
        {
            return Labels.names[this.kind] + Separators2.decode("") + this.label + ProviderInfo.b("");
        }
        else
        {
            return Labels.names[this.kind];
        }
    }
    
    public MethodSignature resolve(Context context, Class[] args ) throws EvalException 
    {
        throw new UnsupportedOperationException();
    }
    
    public String describe(String indent )
    {
        String result;

        result = indent + this.toString();

        return result;
    }    
    
    public void append(InvocationChain parent )
    {
        this.parent = parent;
    }
    
    public void reset()
    {
    }

    public void setValue(Context context, Object value ) throws EvalException
    {
        throw new EvalError(MessageFormatter.format(Separators2.decode("")));
    }

    /**
     * Stores the child at the given position, growing the array when needed.
     */
    public void insert(InvocationChain child, int position )
    {
        // The array grows to exactly position + 1 and gaps stay null: inserting at 3 into a
        // length-2 array gives length 4 with slot 2 null.
        if (this.children == null)
        {
            this.children = new InvocationChain[position + 1];
        }
        else if (position >= this.children.length)
        {
            InvocationChain[] newChildren = new InvocationChain[position + 1];

            System.arraycopy(this.children, 0, newChildren, 0, this.children.length);
            this.children = newChildren;
        }        
        this.children[position] = child;
    }    
    
    public void accept(Visitor visitor )
         throws EvalException
    {
        visitor.visit(this);
        // Unlike dump, this loop does not skip null slots, so every position must be filled before
        // a visit.
        if (this.children != null && this.children.length > 0)
        {
            for (int i = 0; i < this.children.length; i++)
            {
                children[i].accept(visitor);
            }
        }
    }
    
    public int size()
    {
        // The count includes null slots left by insert.
        return this.children == null?0:
                this.children.length;
    }
    
    public String describe()
    {
        return this.label;
    }
    
    public void dump(String string )
    {
        System.out.println(this.describe(string));
        if (this.children != null)
        {
            for (int i = 0; i < this.children.length; i++)
            {
                // dump requires every non-null child to be an AbstractNode.
                AbstractNode child = (AbstractNode)this.children[i];
                if (child != null)
                {
                    child.dump(string + ProviderInfo.b(""));
                }
            }
        }        
    }
    
    public Object invokeWith(Context ctx, Class[] types, Object[] values )
            throws EvalException
    {
        throw new UnsupportedOperationException();
    }
    
    public void flush()
    {
    }

    public InvocationChain copy()
    {
        return parent;
    }

    public Object getValue(Context context) throws EvalException
    {
        throw new UnsupportedOperationException();
    }

    public AbstractNode(int kind)
    {
        this.kind = kind;
    }
    
    public InvocationChain select(int index )
    {
        // There is no null or bounds check; with no children this throws.
        return this.children[index];
    }
    
    public boolean isAccessible(Context context) throws EvalException
    {
        return true;
    }
    
    public void setLabel(String string )
    {
        this.label = string;
    }
    
    public Class getReturnType(Context context) throws EvalException
    {
        throw new UnsupportedOperationException();
    }    
}
