/*
 * Matches strings that begin with the prefix stored as the inherited pattern, and offers a static
 * factory that creates instances.
 */
package unnamed;

public class PrefixFilter extends AbstractMatcher
{
	@Override
	public boolean matches(String value)
	{
		return(value.startsWith(pattern));
	}
	
	@Factory
	public static ItemMatcher<String> create(String prefix)
	{
		return(new PrefixFilter(prefix));
	}
	
	public PrefixFilter(String prefix)
	{
		super(prefix);
	}

	@Override
	public String describe()
	{
		return(TypeNames.text(""));
	}
}
